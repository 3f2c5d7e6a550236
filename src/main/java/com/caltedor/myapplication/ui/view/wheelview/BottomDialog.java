/*
 * Moves the window to the bottom edge and widens it to the full screen width each time content is
 * set through this View overload.
 */
package com.caltedor.myapplication.ui.view.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹窗: its content spans the screen's width at the bottom.
 */
public class BottomDialog extends Dialog {

    /**
     * The theme passed in sets the window's look; this class changes only position and size.
     */
    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(@NonNull View view) {
        // Content is set first, so the window settings below are applied after it.
        super.setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clears the decor view's padding, so the content truly reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once written back to the window.
        window.setAttributes(attributes);
    }
}
