/*
 * Keeps every added activity on one static stack shared by the whole process. removeActivity takes
 * an activity off, and finishAllActivity finishes each one still running and then empties the
 * stack.
 */
package com.caltedor.myapplication.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序Activity管理类: the open screens, so that leaving the app can finish them all.
 */
public class AppManager {
    /**
     * Static, so every AppManager instance shares the same stack.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Created on first use and then returned each time.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        while (activityStack.remove(activity)) ;
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            // Skips null entries and activities already finishing, so none is finished twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied afterwards, so the finished activities are no longer referenced.
        activityStack.clear();
    }
}
