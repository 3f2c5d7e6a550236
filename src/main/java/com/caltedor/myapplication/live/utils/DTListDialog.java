/*
 * Shows a plain dialog whose whole content is one ListView, filled from a string array, and
 * reports each tap back together with the dialog itself. Both setters return the dialog, so a
 * caller can chain them before showing it.
 */
package com.caltedor.myapplication.live.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A dialog that lists choices (the player's view modes); a tap goes to the item click listener.
 */
public class DTListDialog extends Dialog {
    public interface OnItemClickListener {
        void onItemClick(DTListDialog listDialog, View view, int position);
    }

    /**
     * Created once in the constructor; each setItems call replaces its adapter and its click
     * listener.
     */
    private final ListView listView;

    public DTListDialog(Context context) {
        super(context);
        listView = new ListView(context);
        setContentView(listView);
    }

    public DTListDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    /**
     * Each row uses the platform's one-line text layout. The listener is not checked here, so a
     * null listener only fails when a row is tapped.
     */
    public DTListDialog setItems(String[] items, final OnItemClickListener listener) {
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position passed on is the index into the items array; the row id is dropped.
                listener.onItemClick(DTListDialog.this, view, position);
            }
        });
        return this;
    }
}
