/*
 * Builds its layout in code: a title, a content line and a row of two equal buttons in a 280 dp
 * wide white column. The setters return this so a dialog is set up in one chain. Until
 * setCommonClick is called, either button just dismisses. After it, each button calls its own
 * listener instead.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用确认框: title, content and two buttons, built with chained setters, e.g.
 * new CommonDialog(ctx).setTitle("提示").setContent(..).setLeftText("取消").setRightText("确定")
 * .setCommonClick(left, right).show(). Each button hands the dialog to its listener.
 */
public class CommonDialog extends Dialog {
    /**
     * Created in the constructor, so every setter can be called before show().
     */
    private TextView tvTitle, tvContent, tvLeft, tvRight;

    public interface DialogClickListener {
        void Click(Dialog dialog);
    }

    public CommonDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // density converts dp to pixels; at 3.0, the 16 dp padding becomes 48 px and the width 840
        // px.
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvTitle = text(context, 17, Color.parseColor("#333333"), pad);
        tvContent = text(context, 14, Color.parseColor("#666666"), pad);
        LinearLayout buttons = new LinearLayout(context);
        tvLeft = text(context, 16, Color.parseColor("#999999"), pad);
        tvRight = text(context, 16, Color.parseColor("#4A90E2"), pad);
        // Width 0 with weight 1 on both buttons splits the row in half whatever their text
        // lengths.
        buttons.addView(tvLeft, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tvRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tvTitle);
        root.addView(tvContent);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Default actions, so a dialog shown without setCommonClick still closes from either
        // button.
        tvLeft.setOnClickListener(v -> dismiss());
        tvRight.setOnClickListener(v -> dismiss());
    }

    /**
     * Shared factory for the four text views: centred text, size in sp, equal padding on all
     * sides.
     */
    private static TextView text(Context context, int sp, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public CommonDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CommonDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public CommonDialog setLeftText(String text) {
        tvLeft.setText(text);
        return this;
    }

    public CommonDialog setRightText(String text) {
        tvRight.setText(text);
        return this;
    }

    /**
     * Only the right button's colour can be changed after construction.
     */
    public CommonDialog setRightTextColor(int color) {
        tvRight.setTextColor(color);
        return this;
    }

    /**
     * Replaces the default dismiss actions, so the dialog stays open unless a listener calls
     * dismiss on the Dialog it is handed.
     */
    public CommonDialog setCommonClick(final DialogClickListener left, final DialogClickListener right) {
        tvLeft.setOnClickListener(v -> left.Click(this));
        tvRight.setOnClickListener(v -> right.Click(this));
        return this;
    }
}
