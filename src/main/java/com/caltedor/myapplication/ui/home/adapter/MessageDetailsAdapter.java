/*
 * Declares a RecyclerView adapter over Vholder that reports zero items. A RecyclerView using it
 * therefore shows nothing and never asks it to create or bind a holder.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.caltedor.myapplication.utils.Vholder;

public class MessageDetailsAdapter extends RecyclerView.Adapter<Vholder> {


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public Vholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(Vholder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
