/*
 * Wraps one RecyclerView item view and caches its child views by id, so repeated binds of the same
 * holder call findViewById once per found id.
 */
package com.caltedor.myapplication.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Vholder extends RecyclerView.ViewHolder {

    public View itemView;
    // per-holder cache of looked-up child views
    private SparseArray<View> vholder;

    private Vholder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        vholder = new SparseArray<View>();
    }

    /**
     * Resource id 0 is never valid, so it is rejected up front; attachToRoot false applies the
     * parent's layout params but leaves adding the view to RecyclerView.
     */
    public static Vholder create(int ITEM_LAYOUT_ID, ViewGroup parent, Context context) {
        if (ITEM_LAYOUT_ID == 0)
            throw new RuntimeException("资源id不正确");
       View itemView = LayoutInflater.from(context).inflate(ITEM_LAYOUT_ID, parent, false);
        return new Vholder(itemView);
    }

    public static Vholder create(View view) {
        if (view == null)
            throw new RuntimeException("view不能为空");
        return new Vholder(view);
    }

    /**
     * Checks the cache first and falls back to findViewById, storing the result. A missing child
     * is stored as null, which get also returns for an absent key, so it is searched again on
     * every call. The cast is unchecked: asking for the wrong view type fails at the caller's
     * assignment.
     */
    public <V extends View> V getViewById(int id) {
        View v = vholder.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            vholder.put(id, v);
        }
        return (V) v;
    }
}
