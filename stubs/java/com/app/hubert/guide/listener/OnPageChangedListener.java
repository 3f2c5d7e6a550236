package com.app.hubert.guide.listener;

/** Stand-in for NewbieGuide's page callback. */
public interface OnPageChangedListener {
    void onPageChanged(int page);
}
