/*
 * Builds one list dialog at construction time, and each show() call reopens that same dialog. A
 * tap passes the row's index in TYPES to the listener, so the order of TYPES fixes the number each
 * type sends.
 */
package com.caltedor.myapplication.ui.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 客户类型筛选: 0 经纪人, 1 开发商, 2 潜在客户, 3 全部客户.
 */
public class ChooseTypeDialog {
    private static final String[] TYPES = {"经纪人", "开发商", "潜在客户", "全部客户"};
    /**
     * Created once in the constructor, so show() can be called again without rebuilding the
     * dialog.
     */
    private AlertDialog dialog;

    public interface mLisenter {
        void click(int type);
    }

    public ChooseTypeDialog(Context context, final mLisenter lisenter) {
        dialog = new AlertDialog.Builder(context)
                .setItems(TYPES, (d, which) -> lisenter.click(which))
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
