/*
 * Bottom sheet that shares a web link to one of five social platforms through the Umeng share SDK,
 * and offers a delete action for a list item. For sharing, the caller sets the link, thumbnail,
 * title and text with the four-string setData. For deleting, the caller sets the item and its
 * position with the other setData, plus setOnDeleteListener, then shows the dialog. A platform
 * click goes through shareTo. shareTo checks that the client app is installed, turns a bare link
 * into a full address, and dismisses the sheet when the SDK reports success, failure or cancel.
 */
package com.caltedor.myapplication.utils.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.bean.MyAdviceBookBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

//分享弹窗
public class BookShareDialogNew extends Dialog {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_friend)
    LinearLayout llShareFriend;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_qqzone)
    LinearLayout llShareQqzone;
    @BindView(R.id.ll_share_weibo)
    LinearLayout llShareWeibo;
    /**
     * The hosting activity. shareTo builds both the SDK check and the ShareAction from it.
     */
    private Activity context;
    private SHARE_MEDIA type;

    private String sharUrl;
    private String sharImgUrl;
    private String sharTittle;
    @BindView(R.id.tv_share_cancle)
    TextView tvShareCancle;
    /**
     * Rebuilt on every shareTo call, so it only ever holds the latest share.
     */
    private UMWeb web;

    private String shareContent;
    private String userId;

    private MyAdviceBookBean.DataBean bean;
    /**
     * Index passed back to onDeleted so that the caller can remove the matching row.
     */
    private int positon;
    private onDeteListener listener;

    public BookShareDialogNew(@NonNull Activity context) {
        super(context);
        // init uses its parameter, not this field, which is assigned only after init returns.
        init(context);
        this.context = context;
    }

    private void init(Context context) {
        //创建View并填充视图
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dialog_share_new, null, false);
        // Binds against the inflated view rather than the dialog window, so the views are found
        // before setContentView attaches them.
        ButterKnife.bind(this, view);
        //设置Content
        setContentView(view);
        //背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        //解决 Dialog不能完全占满父容器问题
        Window window = getWindow();
        //从底部弹出
        window.setGravity(Gravity.BOTTOM);
        //进出动画
        window.setWindowAnimations(R.style.dialogStyle2);
        // Clearing the decor padding and setting a MATCH_PARENT width let the sheet span the
        // screen from edge to edge. The WRAP_CONTENT height keeps it only as tall as its content.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }

    /*
    * 设置删除回调
    * */
    public void setOnDeleteListener(onDeteListener listener) {
        this.listener = listener;
    }

    public void setData(MyAdviceBookBean.DataBean bean, int positon) {
        this.bean = bean;
        this.positon = positon;
    }

    @OnClick({R.id.ll_share_wechat, R.id.ll_share_friend, R.id.ll_share_qq, R.id.ll_share_qqzone, R.id.ll_share_weibo,
            R.id.tv_share_cancle, R.id.ll_edit, R.id.delete})
    public void onClick(View view) {
        Log.e("tag", "=====分享的图片地址===" + sharImgUrl);
        switch (view.getId()) {
            // Each platform row stores its SHARE_MEDIA in type and shares the same four values
            // that the string setData stored.
            case R.id.ll_share_wechat:
                type = SHARE_MEDIA.WEIXIN;
                shareTo(type, sharTittle, shareContent, sharImgUrl, sharUrl);
                break;
            case R.id.ll_share_friend:
                type = SHARE_MEDIA.WEIXIN_CIRCLE;
                shareTo(type, sharTittle, shareContent, sharImgUrl, sharUrl);

                break;
            case R.id.ll_share_qq:
                type = SHARE_MEDIA.QQ;
                shareTo(type, sharTittle, shareContent, sharImgUrl, sharUrl);
                break;
            case R.id.ll_share_qqzone:
                type = SHARE_MEDIA.QZONE;
                shareTo(type, sharTittle, shareContent, sharImgUrl, sharUrl);
                break;
            case R.id.ll_share_weibo:
                type = SHARE_MEDIA.SINA;
                shareTo(type, sharTittle, shareContent, sharImgUrl, sharUrl);
                break;
            case R.id.tv_share_cancle:
                dismiss();
                break;
            // The edit row is wired for clicks, but nothing happens when it is clicked.
            case R.id.ll_edit:

                break;
            case R.id.delete:
                MyLog.e("删除执行了。。。。");
                // The sheet is not dismissed here after a delete.
                listener.onDeleted(positon);
                break;
        }
    }

    private void shareTo(SHARE_MEDIA media, String title, String desc, String imgUrl, String link) {
        // If the platform's app is not installed, the user gets a toast, nothing is shared, and
        // the sheet stays open.
        if (!UMShareAPI.get(context).isInstall(context, media)) {
            ToastUtils.showShort("客户端未安装");
            return;
        }

        MyLog.e("测试全景分享链接https://www.share-site.example/tour/测试" + link);

        UMImage image = new UMImage(context, imgUrl);//网络图片
        /*
         * 链接不含http时，手动补全域名
         * */
        if (!link.contains("http")) {
            web = new UMWeb("https://www.share-site.example/tour/" + link);
        } else {
            web = new UMWeb(link);
        }

        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        web.setThumb(image);  //缩略图

        /*
        * 回调
        * */
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
                dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(context, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
                dismiss();
            }
        };

        ShareAction shareAction = new ShareAction(context);
        // The platform, the content and the callback are all set on the action before share()
        // starts it.
        shareAction.setPlatform(media).withMedia(web).setCallback(umShareListener).share();

    }

    /*
    * 设置分享相关的参数
    *
    * */
    public void setData(String sharUrl, String sharImgUrl, String sharTittle, String shareContent) {
        this.sharUrl = sharUrl;
        this.sharImgUrl = sharImgUrl;
        this.sharTittle = sharTittle;
        this.shareContent = shareContent;
    }

    /**
     * The caller implements this to remove the item at the given position. The delete click calls
     * it.
     */
    public interface onDeteListener {
        void onDeleted(int positon);
    }
}
