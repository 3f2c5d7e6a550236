/*
 * Shows each SpaceNewBean as a name with a tick. When getIs() is true the tick shows and the name
 * is coloured #315AA6; when false the tick is hidden and the name is greyed to #BBBBBB.
 */
package com.caltedor.myapplication.ui.me.kongjian.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.bean.SpaceNewBean;

import java.util.List;

public class PopuNewlyKAdapter extends BaseQuickAdapter<SpaceNewBean, BaseViewHolder> {

    public PopuNewlyKAdapter(@Nullable List<SpaceNewBean> data) {
        super(R.layout.layout_spacemanger_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceNewBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivYes = helper.getView(R.id.yes_icon);
        // Taps on item_hh go to the base adapter's child-click listener.
        helper.addOnClickListener(R.id.item_hh);
        tvName.setText(item.getName());
        // Both branches set visibility and colour because recycled rows keep the previous item's
        // state.
        if (item.getIs()) {
            ivYes.setVisibility(View.VISIBLE);
            tvName.setTextColor(Color.parseColor("#315AA6"));
        } else {
            ivYes.setVisibility(View.GONE);
            tvName.setTextColor(Color.parseColor("#BBBBBB"));

        }
    }
}
