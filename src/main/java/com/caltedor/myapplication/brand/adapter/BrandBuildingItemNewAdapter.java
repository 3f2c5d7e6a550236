/*
 * Variant adapter over the same item type and layout that shows only a title and cover image and
 * hides the tv_map line. Taps on ll_item are still passed to the adapter's child-click listener.
 */
package com.caltedor.myapplication.brand.adapter;

import android.support.annotation.Nullable;
import android.view.View;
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
public class BrandBuildingItemNewAdapter extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.DataBean, BaseViewHolder> {
    public BrandBuildingItemNewAdapter(@Nullable List<BuildingDetailsBean.StatisticsBean.DataBean> data) {
        super(R.layout.layout_presec_item_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingDetailsBean.StatisticsBean.DataBean item) {
        helper.addOnClickListener(R.id.ll_item);
        ImageView img = helper.getView(R.id.img);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvMap = helper.getView(R.id.tv_map);
        // Hidden on every bind, so the shared layout's location line never appears in this list.
        tvMap.setVisibility(View.GONE);

        tvName.setText(item.getTitle());
        // Uses the cover field where the other building adapter uses thumb_img. The path goes
        // through MyMethodUtils.getImageUrl and is loaded with the application context.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getCover())).into(img);

    }
}
