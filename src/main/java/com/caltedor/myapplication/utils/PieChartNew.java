/*
 * Turns PieChart into a ring by stroking the arcs with a width of one eighth of the square, e.g. a
 * 400 px side gives a 50 px ring.
 */
package com.caltedor.myapplication.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 环形图: the same slices as PieChart, drawn as a ring.
 */
public class PieChartNew extends PieChart {

    public PieChartNew(Context context) {
        super(context);
    }

    public PieChartNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setUpPaint(float size) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 8);
    }
}
