/*
 * Binds each DataBean of a hot-spots page to one item_hot_spots row: the text fields are set as
 * received and the thumbnail is loaded by Glide into img_building.
 */
package com.caltedor.myapplication;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 周边热点: one building a row; a tap on the row comes through rl_item.
 */
public class HotSpotsAdapter extends BaseQuickAdapter<HotSpotsBean.DataBeanX.DataBean, BaseViewHolder> {

    public HotSpotsAdapter(List<HotSpotsBean.DataBeanX.DataBean> data) {
        super(R.layout.item_hot_spots, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSpotsBean.DataBeanX.DataBean item) {
        // Registers rl_item with BaseQuickAdapter, which reports its taps through the adapter's
        // item-child click listener together with the row position.
        helper.addOnClickListener(R.id.rl_item);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_address, item.getAddress());
        // distance is a String and is shown unchanged, so any unit or rounding must already be
        // part of the response.
        helper.setText(R.id.tv_distance, item.getDistance());
        ImageView image = helper.getView(R.id.img_building);
        // Uses the application context, so the load is not tied to an activity's lifecycle; the
        // stored thumb_img goes through getImageUrl before loading.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img()))
                .transform(new GlideRoundTransform(MyApplication.getContext())).into(image);
    }
}
