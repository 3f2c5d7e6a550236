/*
 * Renders one building card in a brand's horizontal list: the district and landmark joined by a
 * middle dot, the building name, and a thumbnail loaded through Glide.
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
import com.caltedor.myapplication.brand.bean.BrandPresecBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class BrandPresecItemAdapter extends BaseQuickAdapter<BrandPresecBean.DataBean.BrandBean.BuildingsBean, BaseViewHolder> {

    public BrandPresecItemAdapter(@Nullable List<BrandPresecBean.DataBean.BrandBean.BuildingsBean> data) {
        super(R.layout.layout_presec_item_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandPresecBean.DataBean.BrandBean.BuildingsBean item) {
        // This only registers ll_item for child clicks. The tap is handled by the listener that
        // BrandPresecAdapter sets on this adapter, which opens the building details.
        helper.addOnClickListener(R.id.ll_item);
        ImageView img = helper.getView(R.id.img_head);
        TextView textView = helper.getView(R.id.tv_name);
        TextView tv_map = helper.getView(R.id.tv_map);

        // For district "A" and landmark "B" the label reads "A·B".
        tv_map.setText(item.getDistrict_name() + "·" + item.getLandmark_name());
        textView.setText(item.getName());
        // The brand placeholder icon covers loading, a failed load and a null thumbnail URL alike.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).
                placeholder(R.drawable.icon_brand_zw)
                .error(R.drawable.icon_brand_zw)
                .fallback(R.drawable.icon_brand_zw)
                .into(img);

    }
}
