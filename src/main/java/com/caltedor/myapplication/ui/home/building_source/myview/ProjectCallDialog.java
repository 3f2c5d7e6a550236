/*
 * Alert dialog with a title, a message containing the service number and two buttons. The negative
 * button only closes the dialog; the positive button passes the same number, with the dialog's
 * context, to MyMethodUtils.CallProperty.
 */
package com.caltedor.myapplication.ui.home.building_source.myview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caltedor.myapplication.utils.MyMethodUtils;

/**
 * 项目不在列表中: offers to call the service line, which adds the project.
 */
public class ProjectCallDialog extends AlertDialog {
    /**
     * Kept in one constant so the number shown in the message and the number passed to
     * CallProperty cannot diverge.
     */
    private static final String SERVICE_PHONE = "400-0000000";

    public ProjectCallDialog(final Context context) {
        super(context);
        setTitle("没有找到项目？");
        setMessage("请致电客服 " + SERVICE_PHONE + " 添加项目");
        // A null listener still closes the dialog on tap, because AlertDialog buttons dismiss it
        // by default.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "呼叫", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyMethodUtils.CallProperty(context, SERVICE_PHONE);
            }
        });
    }
}
