/*
 * Draws PieChartBean slices in the largest square at the view's top-left corner. Slices start at
 * twelve o'clock and go clockwise, each sweeping its percent of 360 degrees. setUpPaint picks the
 * paint style before drawing: filled wedges here, a stroke in a subclass.
 */
package com.caltedor.myapplication.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图: one filled sector per PieChartBean, its angle a percentage of the circle. The first
 * slice is drawn in the slice's color, the others in lighter tints of it.
 */
public class PieChart extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF oval = new RectF();
    protected List<PieChartBean> date = new ArrayList<>();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(List<PieChartBean> date) {
        this.date = date;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0 || date == null) {
            return;
        }
        setUpPaint(size);
        // A stroke is centred on its path, so insetting by half its width keeps a ring inside the
        // square.
        float inset = paint.getStyle() == Paint.Style.STROKE ? paint.getStrokeWidth() / 2 : 0;
        oval.set(inset, inset, size - inset, size - inset);
        float start = -90;
        for (int i = 0; i < date.size(); i++) {
            PieChartBean bean = date.get(i);
            // A share of 25 sweeps 90 degrees. Shares are not scaled to their total, so a total
            // under 100 leaves a gap.
            float sweep = bean.getAngle() * 360f / 100f;
            // Alpha drops by 120 per slice to a floor of 60, giving 255, 135, then 60. The bean
            // color's own alpha is replaced.
            int alpha = Math.max(60, 255 - i * 120);
            int color = bean.getColor();
            paint.setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawArc(oval, start, sweep, paint.getStyle() == Paint.Style.FILL, paint);
            start += sweep;
        }
    }

    protected void setUpPaint(float size) {
        paint.setStyle(Paint.Style.FILL);
    }
}
