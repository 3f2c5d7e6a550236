/*
 * A ScrollView over a vertical column of equal-height text rows, with OFFSET blank rows padded at
 * each end. The scroll offset divided by the row height gives the selected index. onScrollChanged
 * updates it, recolours the rows and notifies the listener. After a release, the view scrolls
 * smoothly to that index, so it rests on whole rows. setItems rebuilds the rows and must be called
 * before any selection is read.
 */
package com.caltedor.myapplication.ui.view.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择: shows 2 * OFFSET + 1 rows with the selected item in the middle; a scroll snaps to the
 * nearest item and reports it to the listener.
 */
public class WheelView extends ScrollView {
    /**
     * Blank rows above and below the list, so the first and last items can still reach the middle
     * row.
     */
    private static final int OFFSET = 2;
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    /**
     * 40 dp per row, e.g. 80 px at density 2.0.
     */
    private int itemHeight;
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (getResources().getDisplayMetrics().density * 40);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /** 设置数据和初始选中项 */
    public void setItems(List<String> list, int index) {
        // Previous items and rows are dropped, so each call fully replaces the list.
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            views.addView(createView(""));
        }
        for (String item : items) {
            views.addView(createView(item));
        }
        for (int i = 0; i < OFFSET; i++) {
            views.addView(createView(""));
        }
        // Clamps the start index to the list. An empty list gives min(index, -1) = -1, then max(0,
        // -1) = 0.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        refreshColors();
        // Posted because the view has no layout yet during setItems; scrolling by selectedIndex
        // rows puts that item in the middle, since the top pad is OFFSET rows.
        post(() -> scrollTo(0, selectedIndex * itemHeight));
    }

    private TextView createView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to exactly five rows (2 * OFFSET + 1) whatever the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounds to the nearest row, e.g. with 80 px rows, t = 130 gives 1.625, which rounds to 2.
        int index = Math.round(t / (float) itemHeight);
        // Fires only on a real change and within the list, so blank padding rows are never
        // reported.
        if (index != selectedIndex && index >= 0 && index < items.size()) {
            selectedIndex = index;
            refreshColors();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Waits 100 ms after release or cancel, then scrolls smoothly to the row
            // onScrollChanged last chose.
            postDelayed(() -> smoothScrollTo(0, selectedIndex * itemHeight), 100);
        }
        return handled;
    }

    @Override
    public void fling(int velocityY) {
        // A fling travels a third as fast, so it crosses fewer rows.
        super.fling(velocityY / 3);
    }

    private void refreshColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex + OFFSET
                    ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
