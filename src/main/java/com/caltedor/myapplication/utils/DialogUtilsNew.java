package com.caltedor.myapplication.utils;

import android.app.Activity;

import com.caltedor.myapplication.ui.view.LoadingDialog;

/**
 * 加载中弹窗: callers make it with new DialogUtilsNew() and then call the method
 * DialogUtilsNew(activity), which builds the dialog; then show()/dismiss() per request.
 */
public class DialogUtilsNew {
    private LoadingDialog loadingDialog;
    private Activity activity;

    public void DialogUtilsNew(Activity activity) {
        this.activity = activity;
        loadingDialog = new LoadingDialog(activity);
    }

    public void show() {
        if (loadingDialog != null && !activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
