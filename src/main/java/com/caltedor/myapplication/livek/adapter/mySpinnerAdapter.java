/*
 * Supplies spinner rows from a list of strings, each shown in the tv_redtype text view of
 * R.layout.item. setDatas swaps in a list and calls notifyDataSetChanged so the spinner redraws.
 * getView reuses recycled row views by keeping their holder in the view tag.
 */
package com.caltedor.myapplication.livek.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltedor.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class mySpinnerAdapter extends BaseAdapter {

    List<String> datas = new ArrayList<>();
    Context mContext;

    public mySpinnerAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list passed to setDatas counts as empty, so the spinner shows no rows.
        return datas == null ? 0 :datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas == null ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHodler viewHodler = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // by setTag saves another findViewById.
        if(view == null){
            viewHodler = new ViewHodler();
            view = LayoutInflater.from(mContext).inflate(R.layout.item,null);
            viewHodler.mTextView = view.findViewById(R.id.tv_redtype);
            view.setTag(viewHodler);
        }else{
            viewHodler = (ViewHodler) view.getTag();
        }
        viewHodler.mTextView.setText(datas.get(i));
        return view;
    }
    private static class ViewHodler{
        TextView mTextView;
    }
}
