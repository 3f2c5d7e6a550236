package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Stand-in for NewbieGuide's controller: shows the pages one after another as a full-screen
 * overlay on the activity's content; a tap moves to the next page and removes the guide after the
 * last. How often a label was shown is counted in SharedPreferences "NewbieGuide".
 */
public class Controller {
    private final Builder builder;
    private FrameLayout overlay;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        if (builder.activity == null || builder.activity.isFinishing() || builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int shown = sp.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        sp.edit().putInt(builder.label, shown + 1).apply();
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(builder.activity);
        // The dim colour is fixed and no highlighted areas are cut out, whereas NewbieGuide uses
        // each page's own background colour and draws its highlights.
        overlay.setBackgroundColor(Color.parseColor("#b2000000"));
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(current + 1);
            }
        });
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    private void showPage(int index) {
        if (overlay == null) {
            return;
        }
        if (index >= builder.pages.size()) {
            remove();
            return;
        }
        if (current >= 0) {
            GuidePage old = builder.pages.get(current);
            if (old.exitAnimation != null && overlay.getChildCount() > 0) {
                overlay.getChildAt(0).startAnimation(old.exitAnimation);
            }
        }
        overlay.removeAllViews();
        current = index;
        GuidePage page = builder.pages.get(index);
        View view = LayoutInflater.from(builder.activity).inflate(page.layoutRes, overlay, false);
        overlay.addView(view);
        if (page.enterAnimation != null) {
            view.startAnimation(page.enterAnimation);
        }
        if (page.onLayoutInflatedListener != null) {
            page.onLayoutInflatedListener.onLayoutInflated(view, this);
        }
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }

    private void remove() {
        if (overlay == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
