/*
 * Adapter for building entries that shows each one's name, district with landmark, and thumbnail.
 * Taps on the ll_item view are reported to the adapter's child-click listener.
 */
package com.caltedor.myapplication.brand.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

//品牌写字楼详情item
public class BrandBuildingItemAdapter extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.DataBean, BaseViewHolder> {
    public BrandBuildingItemAdapter(@Nullable List<BuildingDetailsBean.StatisticsBean.DataBean> data) {
        super(R.layout.layout_presec_item_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingDetailsBean.StatisticsBean.DataBean item) {
        // Registers ll_item so taps on it reach the adapter's item-child click listener, with no
        // per-view listener needed.
        helper.addOnClickListener(R.id.ll_item);
        ImageView img = helper.getView(R.id.img);
        TextView tvName = helper.getView(R.id.tv_name);
        // tv_map gets the district and the landmark joined by a middle dot, so "X" and "Y" give
        // "X·Y". A null part is printed as "null".
        TextView tvMap = helper.getView(R.id.tv_map);
        //区域 · 地标
        tvMap.setText(item.getDistrict_name()+"·"+item.getLandmark_name());

        tvName.setText(item.getName());
        // Loads with the application context, so the request is not tied to the activity's
        // lifecycle. The thumbnail path is passed through MyMethodUtils.getImageUrl first.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).into(img);

    }
}
