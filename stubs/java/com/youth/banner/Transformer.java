package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Stand-in for Banner 1.4's page animations: only the one the app uses. */
public class Transformer {

    public static final ViewPager.PageTransformer ZoomOutSlide = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            if (position >= -1 && position <= 1) {
                // Unlike the library's version, no pivot or sideways translation is set.
                float scale = Math.max(0.85f, 1 - Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
            }
        }
    };
}
