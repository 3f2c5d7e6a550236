/*
 * Adapter for a brand's buildings. Each row shows the name, address, image and rent figures, an
 * optional description, commission and type line, and a horizontal strip of type labels. Taps on
 * ll_item go to the adapter's child-click listener. Rows are recycled, so every optional view is
 * set to visible or gone on each bind, not only when hidden.
 */
package com.caltedor.myapplication.brand.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.brand.bean.BrandDetilsBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class BrandDetilsAdapter extends BaseQuickAdapter<BrandDetilsBean.DataBean.BuildingBean, BaseViewHolder> {
    public BrandDetilsAdapter(@Nullable List<BrandDetilsBean.DataBean.BuildingBean> data) {
        super(R.layout.layout_brand_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandDetilsBean.DataBean.BuildingBean item) {
        helper.addOnClickListener(R.id.ll_item);
        TextView tvName = helper.getView(R.id.tv_buildingName);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvManer = helper.getView(R.id.tv_manyer);

        ImageView imgBg = helper.getView(R.id.img_bg);
        TextView tvBuldingType = helper.getView(R.id.tv_building_type);
        TextView tvMap = helper.getView(R.id.tv_map);
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        RecyclerView rvBrandBiaoqian = helper.getView(R.id.rv_brand_biaoqian);

        tvName.setText(item.getName());
        // A new layout manager and BrandBQAdapter are created on each bind, so the label strip
        // always shows this item's getTypeLabel list and never one from a recycled row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBrandBiaoqian.setLayoutManager(linearLayoutManager);
        BrandBQAdapter brandBQAdapter = new BrandBQAdapter(item.getTypeLabel());
        rvBrandBiaoqian.setAdapter(brandBQAdapter);


        // Empty text hides the description. This value, like the commission and type fields below,
        // is used here as a non-null string.
        if (!item.getBrief_introduction().equals("")) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getBrief_introduction());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        if (item.getCommission_month().equals("")) {
            tvManer.setVisibility(View.GONE);
        } else {
            tvManer.setText(item.getCommission_month());
            tvManer.setVisibility(View.VISIBLE);
        }
        // The type line joins the value and its unit and is hidden only when both are empty; for
        // example "12" and "" give "12", which is shown. A null part becomes the text "null", so
        // the line is then always shown.
        String buildingType = item.getTypeMsg()+item.getTypeMsgUnit();
        if (!buildingType.equals("")) {
            tvBuldingType.setText(buildingType);
            tvBuldingType.setVisibility(View.VISIBLE);
        } else {
            tvBuldingType.setVisibility(View.GONE);
        }
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).into(imgBg);
        tvMap.setText(item.getAddress());
        // Rent value and unit go into separate views and are set without any empty check.
        tv1.setText(item.getRentMsg());
        tv2.setText(item.getRentMsgUnit());

    }


}
