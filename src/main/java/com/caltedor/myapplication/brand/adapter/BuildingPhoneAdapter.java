/*
 * Binds one contact row for a building: a display name, a phone number, and a head image loaded
 * through Glide with head_boy2 as its loading placeholder. The call button is registered for child
 * clicks. The caller supplies the layout id, so any layout holding these view ids can be used.
 */
package com.caltedor.myapplication.brand.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.hyphenate.easeui.R;

import java.util.List;

public class BuildingPhoneAdapter extends BaseQuickAdapter<BuildingDetailsBean.StatisticsBean.DataBean.PhoneBean, BaseViewHolder> {
    public BuildingPhoneAdapter(int layoutResId, @Nullable List<BuildingDetailsBean.StatisticsBean.DataBean.PhoneBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingDetailsBean.StatisticsBean.DataBean.PhoneBean item) {
        // img_head is resolved through the imported easeui R, while the other views use the app's
        // own R. The image view in the layout must therefore carry the id that the easeui constant
        // resolves to.
        ImageView img_head = helper.getView(R.id.img_head);
        TextView tv_bd_mangername = helper.getView(com.caltedor.myapplication.R.id.tv_bd_mangername);
        TextView tv_phone = helper.getView(com.caltedor.myapplication.R.id.tv_phone);
        TextView tv_yes_phone = helper.getView(com.caltedor.myapplication.R.id.tv_yes_phone);


        // This only registers the view. A tap on tv_yes_phone reaches whatever child-click
        // listener the owner of this adapter sets.
        helper.addOnClickListener(com.caltedor.myapplication.R.id.tv_yes_phone);

        // An empty username falls back to the fixed label 招商电话, so the row always shows a heading.
        if (item.getUsername().equals("")) {
            tv_bd_mangername.setText("招商电话");
        } else {
            tv_bd_mangername.setText(item.getUsername());
        }

        tv_phone.setText(item.getPhone());

        //设置img_head
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item.getHead_img()))
                .placeholder(com.caltedor.myapplication.R.drawable.head_boy2)
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .into(img_head);
    }
}
