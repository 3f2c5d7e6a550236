package com.caltedor.myapplication.live.utils;

import android.content.Context;

/**
 * Unit conversions for the live screens.
 */
public class DTUtils {
    public static int dpToPxInt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
