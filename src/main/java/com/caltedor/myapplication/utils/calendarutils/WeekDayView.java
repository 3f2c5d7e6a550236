/*
 * Draws a one-row calendar header: seven weekday labels, Sunday first, each centred in an
 * equal-width column. Weekend labels get their own colour, and optional rules run along the top
 * and bottom edges. onMeasure fixes the height, either the exact size the parent gives or 30 dp.
 * onDraw lays the text out within that height, so changing the stroke width only needs a redraw.
 */
package com.caltedor.myapplication.utils.calendarutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 日历表头: the seven weekday names, Sunday first, between two lines of mStrokeWidth px.
 */
public class WeekDayView extends View {
    /**
     * Index 0 and 6 are the weekend columns that onDraw colours with mWeekendColor; the array
     * order also fixes each label's column.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Raw pixels, not dp; a value of 0 or less skips both rules in onDraw.
     */
    private int mStrokeWidth = 1;
    private int mTopLineColor = Color.parseColor("#CCE4F2");
    private int mWeekdayColor = Color.parseColor("#1FC2F3");
    private int mWeekendColor = Color.parseColor("#fa4451");

    public WeekDayView(Context context) {
        super(context);
    }

    public WeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmStrokeWidth(int mStrokeWidth) {
        this.mStrokeWidth = mStrokeWidth;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than EXACTLY (wrap_content or unspecified) falls back to 30 dp, e.g. 90
        // px at density 3.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (getResources().getDisplayMetrics().density * 30);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (mStrokeWidth > 0) {
            paint.setColor(mTopLineColor);
            paint.setStrokeWidth(mStrokeWidth);
            canvas.drawLine(0, 0, width, 0, paint);
            canvas.drawLine(0, height, width, height, paint);
        }
        // 14 sp, so it follows the user's font-size setting; it is set again on each draw.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
        // Integer division leaves the remainder of width / 7 unused on the right, e.g. 1080 px
        // gives 154 px columns and 2 px spare.
        int columnWidth = width / 7;
        for (int i = 0; i < WEEK.length; i++) {
            paint.setColor(i == 0 || i == 6 ? mWeekendColor : mWeekdayColor);
            // Centres the label in its column: for column 2 with 154 px columns and a 40 px label,
            // x = 308 + 57 = 365.
            float x = i * columnWidth + (columnWidth - paint.measureText(WEEK[i])) / 2;
            // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down until the glyphs' vertical centre sits at the view's middle.
            float y = height / 2f - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(WEEK[i], x, y, paint);
        }
    }
}
