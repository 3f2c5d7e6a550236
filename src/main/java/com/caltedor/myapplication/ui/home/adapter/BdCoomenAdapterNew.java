/*
 * Binds building-details statistics entries into a row layout chosen by the caller, showing only
 * each entry's name in tv_left.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;

import java.util.List;

public class BdCoomenAdapterNew extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.DataBean, BaseViewHolder> {


    /**
     * There is no default layout, so the caller must pass one that has a view with id tv_left.
     */
    public BdCoomenAdapterNew(int layoutResId, @Nullable List<BuildingDetailsBean.StatisticsBean.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingDetailsBean.StatisticsBean.DataBean item) {
        // Only the name is bound here; getValue is never read.
        helper.setText(R.id.tv_left,item.getName());



    }
}
