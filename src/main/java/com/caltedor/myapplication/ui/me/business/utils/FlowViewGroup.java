/*
 * Keeps its children in step with an adapter and places them in rows. setAdapter registers a
 * change callback and fills at once, and each fill drops all children and asks the adapter for
 * fresh views. onMeasure runs the wrapping pass to size the group. onLayout repeats the same pass
 * against its final width to position each child.
 */
package com.caltedor.myapplication.ui.me.business.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.caltedor.myapplication.ui.me.business.adapter.TagFlowAdapter;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits. The
 * children come from a TagFlowAdapter and are rebuilt whenever it reports a change.
 */
public class FlowViewGroup extends ViewGroup {
    private TagFlowAdapter adapter;

    public FlowViewGroup(Context context) {
        super(context);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagFlowAdapter adapter) {
        // adapter must be non-null: it is dereferenced on the next line, and fill() relies on it
        // too.
        this.adapter = adapter;
        adapter.setOnDataChangedListener(new TagFlowAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                fill();
            }
        });
        fill();
    }

    private void fill() {
        // Removing everything first means no view is reused, so the adapter must return views that
        // have no other parent, or addView throws.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child goes on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The lineWidth > 0 test keeps a child wider than maxWidth on its own row instead of
            // leaving an empty row. For example, with maxWidth 100 and widths 60 then 50, 60+50 >
            // 100, so the second child starts row two, giving width 60 and height h1+h2.
            if (bounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last row, which the loop never flushes; resolveSize then caps the totals at
        // an AT_MOST limit or uses an EXACTLY size as given.
        width = Math.max(width, lineWidth);
        height += lineHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed from (0,0) in this group's own coordinates, with no padding or
        // margins applied.
        int maxWidth = r - l;
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Applies the same wrap rule as onMeasure, but against the laid-out width instead of
            // the spec size, so the rows can differ when those two widths differ.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
