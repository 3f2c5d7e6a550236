package com.caltedor.myapplication.ui.view;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * 底部选择框: a titled list of strings; the choice goes to the listener with the title, which
 * tells the lists of one screen apart.
 */
public class FactorySelectDialog {
    private Context context;
    private selectListener listener;

    public interface selectListener {
        void select(String value, String title);
    }

    public FactorySelectDialog(Context context, selectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showWidthDatas(final List<String> datas, final String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(datas.toArray(new String[0]), (dialog, which) -> listener.select(datas.get(which), title))
                .setNegativeButton("取消", null)
                .show();
    }
}
