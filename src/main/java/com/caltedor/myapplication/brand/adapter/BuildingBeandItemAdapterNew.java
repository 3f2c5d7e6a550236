/*
 * Binds one three-column row for the sections of type "7" chosen by BuildingBrandAdapter. It fills
 * tv_second, tv_third and tv_grde from the entry's settled, industry and people_num values.
 */
package com.caltedor.myapplication.brand.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.brand.bean.BulidingBrandBean;

import java.util.List;

public class BuildingBeandItemAdapterNew extends BaseQuickAdapter<BulidingBrandBean.DataBeanX.DataBean, BaseViewHolder> {
    public BuildingBeandItemAdapterNew(@Nullable List<BulidingBrandBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_building_brand_item_item_new, data);
    }

    /**
     * This shares its entry type with BuildingBeandItemAdapter but reads different fields, so name
     * and value are not shown in this layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, BulidingBrandBean.DataBeanX.DataBean item) {
        TextView tv_second = helper.getView(R.id.tv_second);
        TextView tv_third = helper.getView(R.id.tv_third);
        TextView tv_grde = helper.getView(R.id.tv_grde);
        tv_second.setText(item.getSettled());
        tv_third.setText(item.getIndustry());
        tv_grde.setText(item.getPeople_num());
    }
}
