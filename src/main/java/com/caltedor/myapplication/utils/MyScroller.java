/*
 * A Scroller that gives every scroll one fixed duration, 1000 ms until setmDuration changes it.
 */
package com.caltedor.myapplication.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller whose every scroll takes mDuration ms, for a slower ViewPager page change.
 */
public class MyScroller extends Scroller {
    private int mDuration = 1000;

    public MyScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setmDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is dropped, so a ViewPager's own timing is replaced. A new
        // setmDuration value applies from the next scroll.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
