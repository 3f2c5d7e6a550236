/*
 * A GridView that measures its height as if it had nearly unlimited room, so all rows are laid out
 * at full height instead of scrolling inside the grid; the width spec passes through unchanged.
 */
package com.caltedor.myapplication.ui.factory.customer.view;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the grid take its full height so it can sit inside a scrolling parent
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting Integer.MAX_VALUE right by two gives 536870911, which fits in the size bits
        // that MeasureSpec leaves beside its two mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
