/*
 * Binds one titled section of a building's brand info, each carrying its own list of entries shown
 * in a vertical nested list. The section's type string picks the row layout: "7" gets the three
 * columns of BuildingBeandItemAdapterNew, and any other value gets the name/value pair of
 * BuildingBeandItemAdapter.
 */
package com.caltedor.myapplication.brand.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.brand.bean.BulidingBrandBean;

import java.util.List;

public class BuildingBrandAdapter extends BaseQuickAdapter<BulidingBrandBean.DataBeanX, BaseViewHolder> {

    public BuildingBrandAdapter(@Nullable List<BulidingBrandBean.DataBeanX> data) {
        super(R.layout.layout_building_brand_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BulidingBrandBean.DataBeanX item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        RecyclerView rv_item = helper.getView(R.id.rv_item);
        // A fresh vertical layout manager and adapter are set on each bind, so a recycled row
        // never keeps the previous section's rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getContext());
        rv_item.setLayoutManager(linearLayoutManager);
        List<BulidingBrandBean.DataBeanX.DataBean> list = item.getData();
        // The type is compared as a string, so a type of "07" or " 7" falls through to the
        // name/value layout.
        if (item.getType().equals("7")) {
            BuildingBeandItemAdapterNew buildingBeandItemAdapter = new BuildingBeandItemAdapterNew(list);
            rv_item.setAdapter(buildingBeandItemAdapter);
        } else {
            BuildingBeandItemAdapter buildingBeandItemAdapter = new BuildingBeandItemAdapter(list);
            rv_item.setAdapter(buildingBeandItemAdapter);
        }
    }
}
