/*
 * SwipeRefreshLayout that can be told which child scrolls, so pull-to-refresh follows that view's
 * scroll position.
 */
package com.caltedor.myapplication.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ScrollSwipeRefreshLayout extends SwipeRefreshLayout {
    private ViewGroup mChildViewGroup;

    public ScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getViewGroup() {
        return mChildViewGroup;
    }

    public void setViewGroup(ViewGroup mChildViewGroup) {
        this.mChildViewGroup = mChildViewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        // With a view group set, the refresh gesture is allowed only while its scrollY is 0;
        // otherwise the superclass decides.
        if(mChildViewGroup  != null) {
            return mChildViewGroup .getScrollY() > 0;
        }
        else {
            return super.canChildScrollUp();
        }
    }



}
