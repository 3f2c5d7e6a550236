package com.caltedor.myapplication.ui.home.adapter;

import android.animation.TimeInterpolator;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Turns ViewPager pages about the Y axis, like faces of a rotating cube, with each page pivoting
 * on the edge it shares with its neighbour.
 */
public class StereoPagerTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATE_Y = 90f;
    /**
     * Maps an offset from 0 to 1 to degrees. Below 0.7 it is 0.343 × input × 90, so 0.5 gives
     * about 15.4°. From 0.7 on it is input⁴ × 90. Both formulas give about 21.6° at 0.7, and the
     * result reaches 90° at 1.
     */
    private static final TimeInterpolator sInterpolator = new TimeInterpolator() {
        @Override public float getInterpolation(float input) {
            if (input < 0.7) {
                return (float) Math.pow(0.7, 3) * input * MAX_ROTATE_Y;
            } else {
                return (float) Math.pow(input, 4) * MAX_ROTATE_Y;
            }
        }
    };

    /**
     * Pixel width used as the pivot X for pages on the left of center.
     */
    private final float pageWidth;

    public StereoPagerTransformer(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setPivotX(0);
            page.setRotationY(MAX_ROTATE_Y);
        } else if (position <= 0) { // [-1,0]
            // A left-side page pivots on its right edge with a negative angle, while a right-side
            // page pivots at x 0 with a positive angle, so the two turn about their shared edge.
            page.setPivotX(pageWidth);
            page.setRotationY(-sInterpolator.getInterpolation(-position));
        } else if (position <= 1) { // (0,1]
            page.setPivotX(0);
            page.setRotationY(sInterpolator.getInterpolation(position));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setRotationY(MAX_ROTATE_Y);
        }
    }
}
