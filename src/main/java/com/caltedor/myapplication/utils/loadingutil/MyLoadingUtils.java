/*
 * Keeps one spinner progress dialog in a static field that is shared across the app process.
 * showProgressDialog builds the dialog the first time it is needed and shows it. dialogDismiss, or
 * the dialog's own dismiss and cancel listeners, clear the field so that the next call builds a
 * fresh dialog for the current activity.
 */
package com.caltedor.myapplication.utils.loadingutil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * ProgressDialog管理
 *
 */
public class MyLoadingUtils {

    private static ProgressDialog pDialog;

    /**
     * 显示加载框
     */
    public static void showProgressDialog(String title, boolean canceled, Activity activity) {
        // Title, cancelability and activity take effect only when the dialog is created. While an
        // earlier dialog is still held, later calls reuse it with its old message and owning
        // activity.
        if(pDialog==null){
            pDialog = new ProgressDialog(activity);
            pDialog.setCancelable(canceled);  // 设置进度条是否可以按退回键取消
            pDialog.setMessage(title);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        if(!pDialog.isShowing()) {
            pDialog.show();
        }

        pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check stops a dismiss from an older dialog from clearing a newer
                // one now stored in the field.
                if (pDialog == dialog) {
                    pDialog = null;
                }
            }
        });
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (pDialog == dialog) {
                    pDialog = null;
                }
            }
        });
    }

    /**
     * 关闭加载框
     */
    public static void dialogDismiss() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
}
