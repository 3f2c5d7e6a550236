/*
 * Shows and hides the soft keyboard through the system InputMethodManager. okKey makes an EditText
 * hide the keyboard when the user presses send, done or Enter.
 */
package com.caltedor.myapplication.ui.me.business.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.myapplication.utils.MyLog;

/**
 * 打开关闭软键盘
 */

public class SoftUtil {

    public static void  showSoft(Context context,View view){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag 0 asks for the keyboard with no extra show options. The view is normally the
        // one that should receive the text input.
        imm.showSoftInput(view, 0);
    }


    public static void hideSoftInput(Context context,View view){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE) ;
        // The keyboard is closed for the window that the given view belongs to, so any view
        // attached to that window can be passed here.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }


    public static void okKey(final Context context, final EditText view){

        view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter branch checks that event is not null because IME actions such as send
                // and done can arrive without a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    MyLog.e("tag","=====键盘确定键===");
                    hideSoftInput(context,view);
                    // Returning false even when the action matches means the action is not
                    // reported as consumed, so the editor's default handling still runs after the
                    // keyboard is hidden.
                    return false;
                }

                return false;
            }
        });

    }


}
