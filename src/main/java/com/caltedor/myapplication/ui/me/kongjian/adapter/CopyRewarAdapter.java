/*
 * Binds each BuildingCommissionBean to a layout_copy_item row. It loads the thumbnail URL built by
 * MyMethodUtils.getImageUrl into img_rent with Glide, fills in the name and commission text, and
 * marks img_ccken selected from the bean's isIsshow flag. Clicks on rl_img are reported through
 * the base adapter's child-click listener.
 */
package com.caltedor.myapplication.ui.me.kongjian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.bean.CopyBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class CopyRewarAdapter extends BaseQuickAdapter<CopyBean.DataBean.BuildingCommissionBean, BaseViewHolder> {
    private boolean is = false;

    public CopyRewarAdapter(@Nullable List<CopyBean.DataBean.BuildingCommissionBean> data) {
        super(R.layout.layout_copy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyBean.DataBean.BuildingCommissionBean item) {
        helper.addOnClickListener(R.id.rl_img);
        ImageView imgCcken = helper.getView(R.id.img_ccken);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView imgRent = helper.getView(R.id.img_rent);
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item.getThumb_img()))
                .into(imgRent);
        tvName.setText(item.getName());
        tvContent.setText(item.getCommission());
        // Selection is read from the bean on every bind, so after isIsshow changes the row must be
        // rebound, for example by notifying the adapter, before the change shows.
        imgCcken.setSelected(item.isIsshow());


    }

    public void setviow(boolean is) {
        this.is = is;
    }
}
