/*
 * Adapts a list of buildings to layout_building_item rows for BaseQuickAdapter. convert fills each
 * row with a thumbnail loaded by Glide, the building name and the address. It also marks the row's
 * single-choice image as selected from the item's isshow flag. Taps on rl_item are reported
 * through the adapter's child click listener.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class LoginBuildingAdapter extends BaseQuickAdapter<BuildingLoginBean.DataBean.BuildingsBean,BaseViewHolder> {
    private int post1;

    /**
     * Hands the list and the row layout to the base adapter; the annotation allows a null list.
     */
    public LoginBuildingAdapter(@Nullable List<BuildingLoginBean.DataBean.BuildingsBean> data) {
        super(R.layout.layout_building_item, data);
    }

    public void IsShow(int post){
        this.post1 = post;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingLoginBean.DataBean.BuildingsBean item) {
        // Registers rl_item as a child click target, so taps reach the host's item child click
        // listener instead of a listener set inside the row.
        helper.addOnClickListener(R.id.rl_item);
        ImageView img_VIP = helper.getView(R.id.img_building);
        TextView tv_Title = helper.getView(R.id.title);
        TextView tv_name = helper.getView(R.id.tv_rent);
        ImageView img_dian = helper.getView(R.id.img_login_danxuan);
        // Glide is given the application context, so loads are not tied to an activity's
        // lifecycle. The URL comes from MyMethodUtils.getImageUrl applied to the thumbnail path.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).into(img_VIP);
        tv_Title.setText(item.getName());
        tv_name.setText(item.getAddress());
        MyLog.e("测试是否真的没有变化"+item.isIsshow());
        // The selected state is set in both branches because rows are reused; without the else, a
        // recycled row could keep an earlier row's selection.
        if(item.isIsshow()){
            img_dian.setSelected(true);
        }else{
            img_dian.setSelected(false);
        }

    }
}
