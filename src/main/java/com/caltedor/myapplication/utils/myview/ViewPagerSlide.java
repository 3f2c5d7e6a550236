package com.caltedor.myapplication.utils.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose touch paging can be switched off; isSlide starts false.
 */
public class ViewPagerSlide extends ViewPager{
    private boolean isSlide = false;

    public ViewPagerSlide(Context context){

        super(context);

    }

    public ViewPagerSlide(Context context,AttributeSet set){

        super(context,set);

    }

    public void setSlide(boolean isSlide){

        this.isSlide = isSlide;

    }

    @Override

    public boolean onInterceptTouchEvent(MotionEvent event){

        // When isSlide is false, touches are neither intercepted nor consumed, so children still
        // get them and swipes never change the page. When true, the pager's own handling decides.
        return isSlide && super.onInterceptTouchEvent(event);

    }

    @Override

    public boolean onTouchEvent(MotionEvent event){

        return isSlide && super.onTouchEvent(event);

    }

}
