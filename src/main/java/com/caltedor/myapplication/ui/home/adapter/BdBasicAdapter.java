/*
 * Binds each statistics entry of a building-details response into the bdinfobasic_item row,
 * writing three of the entry's fields into three TextViews.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;

import java.util.List;

public class  BdBasicAdapter extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.DataBean, BaseViewHolder> {

    public BdBasicAdapter(@Nullable List<BuildingDetailsBean.StatisticsBean.DataBean> data) {
        super(R.layout.bdinfobasic_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingDetailsBean.StatisticsBean.DataBean item) {
       // Appending an empty string turns each getter's value into a string before it is set,
       // whatever type the getter returns.
       helper.setText(R.id.tv_first,item.getSettled()+"");
       helper.setText(R.id.tv_second,item.getPeople_num()+"");
       helper.setText(R.id.tv_third,item.getIndustry()+"");
    }
}
