/*
 * Binds one name/value row of a building brand section, putting the entry's name in tv_second and
 * its value in tv_third. BuildingBrandAdapter uses it for every section whose type is not "7".
 */
package com.caltedor.myapplication.brand.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.brand.bean.BulidingBrandBean;

import java.util.List;

public class BuildingBeandItemAdapter extends BaseQuickAdapter<BulidingBrandBean.DataBeanX.DataBean, BaseViewHolder> {
    public BuildingBeandItemAdapter(@Nullable List<BulidingBrandBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_building_brand_item_item, data);
    }

    /**
     * Reads the two views by id each time, so the row layout must contain both tv_second and
     * tv_third.
     */
    @Override
    protected void convert(BaseViewHolder helper, BulidingBrandBean.DataBeanX.DataBean item) {
        TextView tv_second = helper.getView(R.id.tv_second);
        TextView tv_third = helper.getView(R.id.tv_third);
        tv_second.setText(item.getName());
        tv_third.setText(item.getValue());
    }
}
