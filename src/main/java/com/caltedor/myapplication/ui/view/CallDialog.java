/*
 * Builds a fresh AlertDialog on each showWidthNumber call from the stored context. Cancelling does
 * nothing, while confirming runs the optional listener and then dials the given number.
 */
package com.caltedor.myapplication.ui.view;

import android.app.AlertDialog;
import android.content.Context;

import com.caltedor.myapplication.utils.MyMethodUtils;

/**
 * 拨打电话确认框: shows the number; 呼叫 tells the listener and opens the dialer.
 */
public class CallDialog {
    private Context context;

    public interface onSureListener {
        void onSure();
    }

    public CallDialog(Context context) {
        this.context = context;
    }

    public void showWidthNumber(final String number, final onSureListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(number)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (dialog, which) -> {
                    // The listener may be null; the call below still goes ahead.
                    if (listener != null) {
                        listener.onSure();
                    }
                    // Runs after the listener on every confirm, so the listener cannot stop the
                    // call.
                    MyMethodUtils.CallProperty(context, number);
                })
                .show();
    }
}
