package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Stand-in for NewbieGuide's callback after a page layout is inflated. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
