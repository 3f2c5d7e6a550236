package com.caltedor.myapplication.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 拨号说明: tells how the customer's call goes through (the number is hidden behind the platform).
 */
public class DialogUtils1 {

    public static void showCallDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("为保护客户隐私，电话将通过平台转接")
                .setPositiveButton("知道了", null)
                .show();
    }
}
