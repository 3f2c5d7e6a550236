/*
 * Wraps two common view chores: a typed view lookup, where an unchecked cast lets the caller's
 * assignment choose the type, and hiding the soft keyboard for the window that holds a given view.
 */
package com.caltedor.myapplication.live.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 视图相关的工具类。
 */
public class ViewUtil {

    public static <T> T findViewById(Activity activity, @IdRes int id) {
        return (T) activity.findViewById(id);
    }

    public static <T> T findViewById(View view, @IdRes int id) {
        return (T) view.findViewById(id);
    }

    public static void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
