/*
 * Draws one month as a grid of seven columns and six rows and lets the user pick a day by tapping.
 * onDraw lays out the selected year and month with DateUtils and records the cell size.
 * onTouchEvent turns a short tap into doClickAction, which maps the point back to a day by
 * inverting the onDraw formula. The selected year, month and day are the state that drawing,
 * tapping and the month buttons all share.
 */
package com.caltedor.myapplication.utils.calendarutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;

/**
 * 月历: a six-row grid of the shown month's days, Sunday first. A tap on a day selects it and
 * calls DateClick; onLeftClick/onRightClick show the month before/after. Months are 0-11.
 */
public class MonthDateView extends View {
    private static final int NUM_COLUMNS = 7;
    private static final int NUM_ROWS = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDayColor = Color.parseColor("#000000");
    private int mSelectDayColor = Color.parseColor("#FFFFFF");
    private int mSelectBGColor = Color.parseColor("#1FC2F3");
    private int mCurrentColor = Color.parseColor("#ff0000");
    /**
     * Today's date, read once when the view is built. It is highlighted only while the selected
     * year and month match it.
     */
    private int mCurrYear, mCurrMonth, mCurrDay;
    private int mSelYear, mSelMonth, mSelDay;
    /**
     * Cell size in pixels, set in onDraw and read by doClickAction.
     */
    private int mColumnSize, mRowSize;
    private DateClick dateClick;
    private int downX, downY;
    private final int touchSlop;

    public interface DateClick {
        void onClickOnDate();
    }

    public MonthDateView(Context context) {
        this(context, null);
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Calendar calendar = Calendar.getInstance();
        mCurrYear = calendar.get(Calendar.YEAR);
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DATE);
        setSelectYearMonth(mCurrYear, mCurrMonth, mCurrDay);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height the grid takes width × 6 / 7, e.g. a width of 700 gives 600.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * NUM_ROWS / NUM_COLUMNS;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mColumnSize = getWidth() / NUM_COLUMNS;
        mRowSize = getHeight() / NUM_ROWS;
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
        int monthDays = DateUtils.getMonthDays(mSelYear, mSelMonth);
        int weekNumber = DateUtils.getFirstDayWeek(mSelYear, mSelMonth);
        for (int day = 1; day <= monthDays; day++) {
            // Day 1 sits in its weekday's column. For a month starting on a Wednesday (weekNumber
            // 3), day 1 is cell 3 at row 0, column 3, and day 5 is cell 7 at row 1, column 0.
            int cell = day + weekNumber - 1;
            int column = cell % NUM_COLUMNS;
            int row = cell / NUM_COLUMNS;
            String text = String.valueOf(day);
            float x = mColumnSize * column + (mColumnSize - paint.measureText(text)) / 2;
            // Subtracting half of ascent plus descent centres the glyphs vertically on the cell's
            // middle line.
            float y = mRowSize * row + mRowSize / 2f - (paint.ascent() + paint.descent()) / 2;
            // The selected day wins over today's color. It gets a filled circle with a radius of
            // half the smaller cell side less 2 px, and its text is drawn on top in the
            // selected-day text color.
            if (day == mSelDay) {
                paint.setColor(mSelectBGColor);
                canvas.drawCircle(mColumnSize * column + mColumnSize / 2f, mRowSize * row + mRowSize / 2f,
                        Math.min(mColumnSize, mRowSize) / 2f - 2, paint);
                paint.setColor(mSelectDayColor);
            } else if (day == mCurrDay && mCurrYear == mSelYear && mCurrMonth == mSelMonth) {
                paint.setColor(mCurrentColor);
            } else {
                paint.setColor(mDayColor);
            }
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // DOWN must be consumed, or the matching UP never arrives.
                return true;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // Counts as a tap only if the finger moved less than touchSlop on both axes. The
                // midpoint of down and up picks the cell.
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    performClick();
                    doClickAction((upX + downX) / 2, (upY + downY) / 2);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void doClickAction(int x, int y) {
        // Before the first draw both sizes are 0, and the divisions below would throw.
        if (mColumnSize == 0 || mRowSize == 0) {
            return;
        }
        int row = y / mRowSize;
        int column = x / mColumnSize;
        // Inverts onDraw's mapping: with weekNumber 3, row 1, column 2 gives 7 + 2 + 1 - 3 = day
        // 7. Blank cells before day 1 or after the last day fall outside the range and are
        // ignored.
        int day = row * NUM_COLUMNS + column + 1 - DateUtils.getFirstDayWeek(mSelYear, mSelMonth);
        if (day < 1 || day > DateUtils.getMonthDays(mSelYear, mSelMonth)) {
            return;
        }
        setSelectYearMonth(mSelYear, mSelMonth, day);
        invalidate();
        if (dateClick != null) {
            dateClick.onClickOnDate();
        }
    }

    private void setSelectYearMonth(int year, int month, int day) {
        mSelYear = year;
        mSelMonth = month;
        mSelDay = day;
    }

    /** 上一月 */
    public void onLeftClick() {
        int year = mSelYear;
        int month = mSelMonth - 1;
        if (month < 0) {
            month = 11;
            year--;
        }
        // Clamps the kept day to the new month's length, e.g. the 31st turns into the 30th or the
        // last day of February. DateClick is not called.
        setSelectYearMonth(year, month, Math.min(mSelDay, DateUtils.getMonthDays(year, month)));
        invalidate();
    }

    /** 下一月 */
    public void onRightClick() {
        int year = mSelYear;
        int month = mSelMonth + 1;
        if (month > 11) {
            month = 0;
            year++;
        }
        setSelectYearMonth(year, month, Math.min(mSelDay, DateUtils.getMonthDays(year, month)));
        invalidate();
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    public void setmDayColor(int mDayColor) {
        this.mDayColor = mDayColor;
        invalidate();
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }
}
