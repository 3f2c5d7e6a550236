/*
 * The panel takes over a gesture only once vertical travel passes the touch slop and exceeds
 * horizontal travel. With edge set, the touch must also start in the top or bottom tenth: at a
 * height of 1800, y below 180 or above 1620. Short drags spring back to zero offset.
 */
package com.komi.slider;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Slider's swipe-to-close: the activity's content is moved into a panel that follows
 * a vertical drag and finishes the activity when let go past a third of its height.
 */
public class SliderUtils {

    public static void attachActivity(final Activity activity, SliderConfig config) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.setBackgroundColor(config.secondaryColor);
        SliderPanel panel = new SliderPanel(activity, config);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            panel.addView(child);
        }
        content.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class SliderPanel extends FrameLayout {
        private final Activity activity;
        private final SliderConfig config;
        private final int touchSlop;
        private float downX, downY;
        private boolean dragging;

        SliderPanel(Activity activity, SliderConfig config) {
            super(activity);
            this.activity = activity;
            this.config = config;
            touchSlop = ViewConfiguration.get((Context) activity).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                boolean nearEdge = downY < getHeight() / 10f || downY > getHeight() * 0.9f;
                if (config.edge && !nearEdge) {
                    return false;
                }
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dy = ev.getRawY() - downY, dx = ev.getRawX() - downX;
                dragging = Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx);
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            float dy = ev.getRawY() - downY;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    setTranslationY(dy);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (Math.abs(dy) > getHeight() / 3f) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    } else {
                        animate().translationY(0).start();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
