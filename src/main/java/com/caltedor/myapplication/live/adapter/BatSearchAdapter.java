/*
 * Binds building search results into BaseQuickAdapter rows, one BuildingsBean per row. The library
 * calls convert for each visible row, often on a reused holder, so every field is rewritten each
 * time. A tap on the row container is routed back through the adapter's child-click mechanism.
 */
package com.caltedor.myapplication.live.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.bean.BatSearchBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class BatSearchAdapter extends BaseQuickAdapter<BatSearchBean.DataBean.BuildingsBean, BaseViewHolder> {


    public BatSearchAdapter(@Nullable List<BatSearchBean.DataBean.BuildingsBean> data) {
        super(R.layout.layout_bat_searchitem,data);

    }
 
    @Override
    protected void convert(BaseViewHolder helper, BatSearchBean.DataBean.BuildingsBean item) {
        ImageView img_type = helper.getView(R.id.img_type);
        TextView tv_street = helper.getView(R.id.tv_street);
        TextView tv_district = helper.getView(R.id.tv_district);
        ImageView img_yes = helper.getView(R.id.img_yes);

        // Loads the thumbnail through Glide with the application context, so the request is not
        // tied to one screen.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).into(img_type);
        // Joins district and landmark with a middle dot, so "A" and "B" show as "A·B".
        tv_district.setText(item.getDistrict_name()+"·"+item.getLandmark_name());
        img_yes.setSelected(item.getIsshow());
        tv_street.setText(item.getName());
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // Registering ll_item makes a tap on it reach the OnItemChildClickListener set on this
        // adapter.
        helper.addOnClickListener(R.id.ll_item);
    }

}
