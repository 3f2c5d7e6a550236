/*
 * Draws the letters in equal rows down the view's height and maps a touch's y position to a row.
 * While the finger is down, each move into a new row reports that letter once and highlights it; a
 * release or cancel clears the highlight and reports onNoChooseLetter. The choose field is shared
 * by drawing and touch handling, and every touch ends with a redraw.
 */
package com.caltedor.myapplication.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引栏: A-Z and #, top to bottom; touching or sliding reports the letter under the finger,
 * lifting reports onNoChooseLetter.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted; otherwise an index into LETTERS.
     */
    private int choose = -1;
    private OnChooseLetterChangedListener listener;

    public interface OnChooseLetterChangedListener {
        void onChooseLetter(String s);

        void onNoChooseLetter();
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnChooseLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Row height, e.g. a 540 px tall bar gives 540 / 27 = 20 px per letter.
        float singleHeight = getHeight() / (float) LETTERS.length;
        // The text size is the smaller of 80% of a row and 12 sp, so letters never overlap on
        // short bars. With 20 px rows and scaledDensity 2.0 this gives min(16, 24) = 16 px.
        paint.setTextSize(Math.min(singleHeight * 0.8f, getResources().getDisplayMetrics().scaledDensity * 12));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#4A90E2") : Color.parseColor("#666666"));
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // The baseline sits three quarters down each row, e.g. row 0 of a 20 px row draws at y
            // = 15.
            canvas.drawText(LETTERS[i], x, singleHeight * (i + 1) - singleHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a row, e.g. y = 270 on a 540 px bar gives 270 / 540 * 27 = 13.5, truncated
        // to 13, which is "N".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.onNoChooseLetter();
                }
                break;
            default:
                // Reports only when the row changes, so moving within one letter sends no repeated
                // callbacks; positions below the last row are ignored.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onChooseLetter(LETTERS[index]);
                    }
                }
                break;
        }
        invalidate();
        // Always consumes, so the view keeps receiving move events after the first touch.
        return true;
    }
}
