/*
 * Shows each statistics entry of a building-details response as a pair, with the entry's name in
 * tv_left and its value in tv_right.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;

import java.util.List;

public class BdCoomenAdapter extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.DataBean, BaseViewHolder> {

    /**
     * Uses the bdinfo_item row layout by default.
     */
    public BdCoomenAdapter(@Nullable List<BuildingDetailsBean.StatisticsBean.DataBean> data) {
        super(R.layout.bdinfo_item,data);
    }
    /**
     * Accepts any row layout, but convert still looks up tv_left and tv_right, so the layout must
     * contain views with both ids.
     */
    public BdCoomenAdapter(int layoutResId, @Nullable List<BuildingDetailsBean.StatisticsBean.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingDetailsBean.StatisticsBean.DataBean item) {
        helper.setText(R.id.tv_left,item.getName());
        helper.setText(R.id.tv_right,item.getValue());
    }
}
