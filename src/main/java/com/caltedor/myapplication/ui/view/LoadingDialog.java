/*
 * Dialog that plays the loading_dialog_anim frame animation in an undimmed square window a third
 * of the screen width, and touches outside do not close it. Every constructor runs init. show
 * restarts the animation and dismiss stops it, so the frames run only while the dialog is up.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.caltedor.myapplication.R;

public class LoadingDialog extends Dialog {
    private AnimationDrawable drawable;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        // The no-title feature has to be requested before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(inflate);
        ImageView mIVShow = inflate.findViewById(R.id.iv_show);
        drawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.loading_dialog_anim);
        mIVShow.setBackgroundDrawable(drawable);
        drawable.start();
        // No dimming; a square a third of the screen width
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0;
        // A display 1080 pixels wide gives a window of 360 by 360.
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 3;
        attributes.height = context.getResources().getDisplayMetrics().widthPixels / 3;
        // Only outside touches are blocked; other ways of cancelling follow the constructor's
        // cancelable setting.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // The animation is restarted on each show because dismiss stops it.
        super.show();
        if (drawable != null) {
            drawable.start();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (drawable != null) {
            drawable.stop();
        }
    }

}
