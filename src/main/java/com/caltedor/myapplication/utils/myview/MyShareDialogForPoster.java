/*
 * Bottom-sheet poster share dialog that reports which entry was tapped, 0 for ll_share_wechat and
 * 1 for ll_share_friend, to an OnChoseClickListenner, and closes on cancel. The Activity
 * constructor places the window, inflates the layout and binds its views. dismiss releases the
 * binding and onStart binds again, so the same dialog can be shown, dismissed and shown again.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;

//海报分享弹窗
public class MyShareDialogForPoster extends Dialog {
    private String topImgUrl = "";
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.img_pyq)
    ImageView imgPyq;
    @BindView(R.id.ll_share_friend)
    LinearLayout llShareFriend;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_share_cancle)
    TextView tvShareCancle;
    private Activity context;

    private Unbinder bind;

    private OnChoseClickListenner onClickListenner;
    private Bitmap bitmap;

    public MyShareDialogForPoster(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); //dialog显示在底部
        window.setWindowAnimations(R.style.dialogStyle2);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initViewTwo(context);

    }


    public MyShareDialogForPoster(@NonNull Context context) {
        // Only calls the Dialog constructor, so context stays null and onStart never binds a
        // dialog built this way.
        super(context);
    }

    private void initViewTwo(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dialog_poster, null, false);
        // Binding the inflated view before setContentView fills the fields immediately.
        bind = ButterKnife.bind(this, view);
        setContentView(view);
    }

    //选择微信分享还是朋友圈分享
    public interface OnChoseClickListenner{
        void onClick(int position);
    }

    public void setOnChoseClickListenner(OnChoseClickListenner onClickListenner) {
        this.onClickListenner = onClickListenner;
    }


    /**
     * ll_code and ll_delete are bound as fields but get no click handling here.
     */
    @OnClick({R.id.ll_share_wechat,
            R.id.ll_share_friend, R.id.tv_share_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case  R.id.ll_share_wechat:

                // Precondition: setOnChoseClickListenner has been called before the dialog is
                // shown.
                onClickListenner.onClick(0);
                break;

            case R.id.ll_share_friend:
                onClickListenner.onClick(1);

                break;
            case R.id.tv_share_cancle:
                // Dismissing also releases the view binding, see dismiss below.
                this.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // The bindings are released on every dismiss and bound again when the dialog is shown.
        super.dismiss();
        // Resetting bind to null keeps a second dismiss from calling unbind again, which throws
        // once bindings are cleared.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binds again against the window's decor view after a dismiss. The context check skips
        // dialogs from the Context constructor, where bind is also null.
        if (bind == null && context != null) {
            bind = ButterKnife.bind(this);
        }
    }
}
