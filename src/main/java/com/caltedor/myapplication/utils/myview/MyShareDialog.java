/*
 * Bottom-sheet share dialog that shows a header image, lets the user pick a replacement photo, and
 * reports share, code and delete taps to one listener as a numeric type plus a URL or a bitmap.
 * The (Activity, int, String, boolean) constructor places the window, inflates the layout, binds
 * the views and loads the header image. The (Activity, int) constructor inflates without binding,
 * so the view fields stay null. The caller sets the listener and uses setIsMyBook and loadTopPic
 * to choose what the ll_share_wechat entry sends.
 */
package com.caltedor.myapplication.utils.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.QiniuUtils;

public class MyShareDialog extends Dialog {
    /**
     * Header image URL. It is sent with type 1 when isMyBook is true and always with type 2, and
     * is replaced after a successful image change or by loadTopPic(String).
     */
    private String topImgUrl = "";
    @BindView(R.id.iv_headview)
    ImageView ivHeadview;
    @BindView(R.id.changeheadview)
    TextView changeheadview;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.img_pyq)
    ImageView imgPyq;
    @BindView(R.id.ll_share_friend)
    LinearLayout llShareFriend;
    @BindView(R.id.tv_share_cancle)
    TextView tvShareCancle;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    private Activity context;
    @BindView(R.id.tv_nochange)
    TextView tvNochange;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    private Unbinder bind;

    private OnClickListenner onClickListenner;
    /**
     * Chooses the type 1 payload: true sends topImgUrl, false sends the bitmap given to
     * loadTopPic(Bitmap), which stays null until that call.
     */
    private boolean isMyBook;
    private Bitmap thisbitmap;
    private boolean isSharApplet = false;
    private Bitmap bitmap;

    public MyShareDialog(@NonNull Activity context, int themeResId, String topImgUrl, boolean isSharApplet) {
        super(context, themeResId);
        this.topImgUrl = topImgUrl;
        this.context = context;
        this.isSharApplet = isSharApplet;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); //dialog显示在底部
        window.setWindowAnimations(R.style.dialogStyle2);  //添加动画
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width along the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Runs after topImgUrl is assigned, because initView loads the header image from it.
        initView(context);
    }

    //正常情况下的点击回调
    public interface OnClickListenner{
        /**
         * Types 1 (when isMyBook is true), 2, 3 and 4 arrive here; types 3 and 4 carry an empty
         * string.
         */
        void onClick(int type, String url);
        /**
         * Only type 1 uses this overload, when isMyBook is false; the bitmap is null unless
         * loadTopPic(Bitmap) ran first.
         */
        void onClick(int type, Bitmap file);
    }

    public void setOnClickListenner(OnClickListenner onClickListenner) {
        this.onClickListenner = onClickListenner;
    }

    public MyShareDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.isSharApplet = isSharApplet;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); //dialog显示在底部
        window.setWindowAnimations(R.style.dialogStyle2);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Only inflates and sets the layout with no binding, so methods that touch view fields
        // depend on the binding that initView does.
        initViewTwo(context);

    }

    private void initViewTwo(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dialog_withhead, null, false);
        setContentView(view);
    }

    public MyShareDialog(@NonNull Context context) {
        // Plain dialog: no window placement, no content and no binding.
        super(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dialog_withhead, null, false);
        // Binding against the inflated view before setContentView fills the fields, so
        // loadImageTop can use ivHeadview right away.
        bind = ButterKnife.bind(this, view);
        MyMethodUtils.loadImageTop(topImgUrl,ivHeadview);
        setContentView(view);
    }

    @OnClick({R.id.changeheadview, R.id.ll_share_wechat,
            R.id.ll_share_friend, R.id.tv_share_cancle,R.id.ll_delete,R.id.ll_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择图片并更换头图
            case R.id.changeheadview:
                // While the pick and upload run, outside taps cannot cancel the dialog and the
                // change button is hidden so it cannot start twice; the callback restores both.
                this.setCanceledOnTouchOutside(false);
                rlLoading.setVisibility(View.VISIBLE);
                changeheadview.setVisibility(View.GONE);
                QiniuUtils.selectPhotoWithScrop(context, new QiniuUtils.OnUpToQiNiuListenner() {
                    @Override
                    public void onUp(boolean isSuccess, String localPath) {
                        // On failure topImgUrl and the shown image stay unchanged, but the
                        // overlay, the button and outside-tap cancel are still restored.
                        if (isSuccess){
                        String imageUrl = MyMethodUtils.getImageUrl(localPath);
                        MyLog.e("获取的更换以后的图片地址是"+imageUrl);
                        topImgUrl = imageUrl;
                        MyMethodUtils.loadImageTop(imageUrl,ivHeadview);}
                        rlLoading.setVisibility(View.GONE);
                        changeheadview.setVisibility(View.VISIBLE);
                        MyShareDialog.this.setCanceledOnTouchOutside(true);

                    }
                });
                break;
            case  R.id.ll_share_wechat:
                // Example: after setIsMyBook(false) and loadTopPic(bmp) this sends onClick(1,
                // bmp); with isMyBook true it sends onClick(1, topImgUrl).
                if (isMyBook){
                    onClickListenner.onClick(1,topImgUrl);
                }else {
                    onClickListenner.onClick(1,bitmap);
                }

                break;

            case R.id.ll_share_friend:
                onClickListenner.onClick(2,topImgUrl);

                break;
            case R.id.tv_share_cancle:
                this.dismiss();
                break;
                case R.id.ll_code:

                    // The empty string selects the String overload. ll_code has no field in this
                    // class; its listener exists only in the binding.
                    onClickListenner.onClick(3,"");
                    break;
            case R.id.ll_delete:

                    onClickListenner.onClick(4,"");

                break;
            default:
                break;
        }
    }

    public void setIsMyBook(boolean isMyBook) {
        this.isMyBook = isMyBook;
    }

    /**
     * Stores the URL for later share taps and hides the loading overlay; it does not reload
     * ivHeadview.
     */
    public void loadTopPic(String topImgUrl) {
        MyLog.e("这里执行了么"+topImgUrl);
        this.topImgUrl = topImgUrl;
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * Stores the bitmap that the ll_share_wechat entry sends when isMyBook is false, and hides the
     * loading overlay.
     */
    public void loadTopPic(Bitmap bitmap) {
        MyLog.e("这里执行了么"+bitmap);
        this.bitmap = bitmap;
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * Hides the change button and the loading overlay, leaving the current header image in place.
     */
    public void setNoChange() {
        changeheadview.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * Makes the delete entry visible; its taps report type 4.
     */
    public void gonWechatCircle() {
        llDelete.setVisibility(View.VISIBLE);
    }
}
