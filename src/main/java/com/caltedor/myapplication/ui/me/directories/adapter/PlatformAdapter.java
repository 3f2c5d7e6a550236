/*
 * Binds each company entry of a PlatformBean response to item_telephone_directory. Company name,
 * industry, scale and building name fill four TextViews, and Glide loads the image URL into
 * iv_image, showing phone_group_3 until the image arrives. Registering R.id.ct as a clickable
 * child is what routes taps on that area to the host's OnItemChildClickListener; PlatformFragment
 * uses this to open the company's details.
 */
package com.caltedor.myapplication.ui.me.directories.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.directories.bean.PlatformBean;

import java.util.List;

public class PlatformAdapter extends BaseQuickAdapter<PlatformBean.DataBeanX.DataBean,BaseViewHolder> {

    public PlatformAdapter(@Nullable List<PlatformBean.DataBeanX.DataBean> data) {
        super(R.layout.item_telephone_directory,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean.DataBeanX.DataBean item) {
        // The click registration runs on every bind, so a recycled holder always reports its
        // current position.
        helper.addOnClickListener(R.id.ct);
        TextView tv_company_name = helper.getView(R.id.tv_company_name);
        TextView tv_industry = helper.getView(R.id.tv_type);
        TextView tv_scale = helper.getView(R.id.tv_scale);
        TextView tv_building_name = helper.getView(R.id.tv_building_name);
        ImageView iv_image = helper.getView(R.id.iv_image);
        tv_company_name.setText(item.getCompany_name());
        tv_industry.setText(item.getIndustry());
        tv_scale.setText(item.getScale());
        tv_building_name.setText(item.getBuilding_name());
        Glide.with(MyApplication.getContext()).load(item.getImage_url()).placeholder(R.drawable.phone_group_3).into(iv_image);

    }
}
