/*
 * Shows text through one shared Toast on MyApplication.getContext(). Each show cancels the
 * previous toast first, so rapid messages replace each other, and a gravity once set stays for all
 * later toasts.
 */
package com.caltedor.myapplication.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.caltedor.myapplication.MyApplication;

/**
 * One Toast for the whole app: a new text replaces the one still showing.
 */
public class ToastUtils {
    private static Toast toast;
    /**
     * A gravity of -1 marks that none was set, which leaves the system position.
     */
    private static int gravity = -1, xOffset, yOffset;

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** The gravity applies to every toast shown afterwards. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void show(CharSequence text, int duration) {
        cancel();
        // Toast.makeText needs a thread with a Looper, so callers should be on the main thread.
        toast = Toast.makeText(MyApplication.getContext(), text, duration);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
