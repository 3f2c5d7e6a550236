/*
 * Changes how a ViewPager animates page changes by using reflection to swap its private mScroller
 * field for a MyScroller with an AccelerateInterpolator and the given duration.
 */
package com.caltedor.myapplication.utils;

import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;

import java.lang.reflect.Field;

public class ScrollUtils {

    public static void setViewPagerScrollSpeed(ViewPager mViewPager,int duration){
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            MyScroller scroller = new MyScroller(mViewPager.getContext(), new AccelerateInterpolator());
            mScroller.set(mViewPager,scroller);
            scroller.setmDuration(duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
