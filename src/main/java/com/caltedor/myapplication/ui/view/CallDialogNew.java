package com.caltedor.myapplication.ui.view;

import android.content.Context;

/**
 * 拨打电话确认框 of the building and rent details (same as CallDialog).
 */
public class CallDialogNew extends CallDialog {

    public CallDialogNew(Context context) {
        super(context);
    }
}
