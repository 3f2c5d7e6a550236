/*
 * Abstract source of tag views: subclasses report the count, the items, the ids and a view for
 * each position, and notifyDataSetChanged forwards to the single registered listener.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.view.View;

/**
 * Adapter of a FlowViewGroup: one view per tag. notifyDataSetChanged makes the group rebuild its
 * children.
 */
public abstract class TagFlowAdapter {

    public interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Only one listener is held; a later call replaces it, and with none set, notifyDataSetChanged
     * does nothing.
     */
    private OnDataChangedListener onDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    public abstract View getView(int position);

    public void notifyDataSetChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }
}
