/*
 * Adapter for the brand categories list: each row shows a thumbnail, a name and a brand name. Taps
 * on ll_item are reported to the adapter's child-click listener.
 */
package com.caltedor.myapplication.brand.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MainBeanNew;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

//品牌类目
public class BrandMainAdapter extends BaseQuickAdapter<MainBeanNew.DataBean.BrandsBean, BaseViewHolder> {
    public BrandMainAdapter(@Nullable List<MainBeanNew.DataBean.BrandsBean> data) {
        super(R.layout.layout_brand_main_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBeanNew.DataBean.BrandsBean item) {
        helper.addOnClickListener(R.id.ll_item);
        ImageView img = helper.getView(R.id.img);
        TextView tvName=helper.getView(R.id.tv1);
        TextView tv_2=helper.getView(R.id.tv2);
        // tv2 shows brand_name, while tv1 shows name.
        tv_2.setText(item.getBrand_name());
        tvName.setText(item.getName());

        // The image path goes through MyMethodUtils.getImageUrl and is loaded with the application
        // context rather than the activity.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).into(img);

    }
}
