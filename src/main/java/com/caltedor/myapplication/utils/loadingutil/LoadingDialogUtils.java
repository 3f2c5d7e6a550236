/*
 * Keeps one shared LoadingDialog bound to the Context it was built for. Showing it on a different
 * Context dismisses the old dialog and builds a new one. hide only dismisses it, while unInit also
 * drops both references.
 */
package com.caltedor.myapplication.utils.loadingutil;

import android.content.Context;

import com.caltedor.myapplication.ui.view.LoadingDialog;

/**
 * 加载框: one LoadingDialog per screen; unInit() forgets it.
 */
public class LoadingDialogUtils {
    private static LoadingDialog loadingDialog;
    private static Context dialogContext;

    public static void showDialogLogin(Context context) {
        // Contexts are compared by identity, so a new screen always gets its own dialog rather
        // than reusing one tied to a previous screen.
        if (loadingDialog == null || dialogContext != context) {
            hideDialogLogin();
            loadingDialog = new LoadingDialog(context);
            dialogContext = context;
        }
        // Repeated show calls while the dialog is visible do nothing.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public static void hideDialogLogin() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static void unInit() {
        hideDialogLogin();
        loadingDialog = null;
        dialogContext = null;
    }
}
