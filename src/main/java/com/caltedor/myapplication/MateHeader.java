/*
 * A horizontal LinearLayout, built in code without XML, that centers a spinner and a grey label
 * side by side.
 */
package com.caltedor.myapplication;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载更多: the list footer, a small spinner and "加载中...".
 */
public class MateHeader extends LinearLayout {

    public MateHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12dp in pixels; at density 3.0 this is 36 px, with the fraction dropped by the int cast.
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        setPadding(pad, pad, pad, pad);
        ProgressBar progressBar = new ProgressBar(context);
        // Twice the padding, so 24dp: 72 px at density 3.0.
        int size = pad * 2;
        addView(progressBar, new LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.parseColor("#999999"));
        // Left padding only, to leave a gap between the label and the spinner.
        textView.setPadding(pad, 0, 0, 0);
        addView(textView);
    }
}
