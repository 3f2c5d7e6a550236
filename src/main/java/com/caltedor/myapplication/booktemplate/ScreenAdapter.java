package com.caltedor.myapplication.booktemplate;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales an activity's display metrics so that the screen width equals designWidthDp dp (the
 * poster templates are laid out for that width); cancelAdaptScreen restores the system values.
 */
public class ScreenAdapter {
    public static void adaptScreen(Activity activity, int designWidthDp) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = (float) system.widthPixels / designWidthDp;
        metrics.density = density;
        metrics.scaledDensity = density * (system.scaledDensity / system.density);
        metrics.densityDpi = (int) (160 * density);
    }

    public static void cancelAdaptScreen(Activity activity) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = system.density;
        metrics.scaledDensity = system.scaledDensity;
        metrics.densityDpi = system.densityDpi;
    }
}
