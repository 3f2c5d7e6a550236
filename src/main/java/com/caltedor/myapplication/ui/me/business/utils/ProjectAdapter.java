/*
 * Binds each building entry from the sub-account data to a layout_clue_account_item row. The row
 * shows the entry's name, in blue when its color flag is true and in grey otherwise.
 */
package com.caltedor.myapplication.ui.me.business.utils;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.SubAccountBean;

import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<SubAccountBean.DataBean.BuildingDataBean, BaseViewHolder> {
    public ProjectAdapter(@Nullable List<SubAccountBean.DataBean.BuildingDataBean> data) {
        super(R.layout.layout_clue_account_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SubAccountBean.DataBean.BuildingDataBean item) {
        // Taps on the name view are delivered as child clicks, so they reach the list's item-child
        // click listener along with the row position.
        helper.addOnClickListener(R.id.name);
        TextView tvNam = helper.getView(R.id.name);
        tvNam.setText(item.getName());
        if (item.isColor()) {
            tvNam.setTextColor(Color.parseColor("#FF3961D5"));
        } else {
            tvNam.setTextColor(Color.parseColor("#FF999999"));

        }
    }


}
