/*
 * Adapter for the landmark column. Each row shows the landmark name, and the item's getChenck flag
 * alone decides the text colour and the image's selected state.
 */
package com.caltedor.myapplication.huanxinchat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.TwomenwBean;

import java.util.List;

/**
 * Landmark column of the region picker; each landmark's check flag decides its highlight.
 */
public class DemandMapScAdapter extends BaseQuickAdapter<TwomenwBean.DataBean.DistrictsBean.LandmarksBean, BaseViewHolder> {
    public DemandMapScAdapter(@Nullable List<TwomenwBean.DataBean.DistrictsBean.LandmarksBean> data) {
        super(R.layout.first_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwomenwBean.DataBean.DistrictsBean.LandmarksBean item) {
        // The click target is tv_item while the name goes into tv_first, so taps are reported for
        // tv_item.
        helper.addOnClickListener(R.id.tv_item);
        helper.setText(R.id.tv_first, item.getLandmark_name());
        TextView tv = helper.getView(R.id.tv_first);
        ImageView imageView = helper.getView(R.id.image_dl);
        // Checked landmarks use title_color, and unchecked ones homeblack.
        tv.setTextColor(MyApplication.getContext().getResources().getColor(item.getChenck() ? R.color.title_color : R.color.homeblack));
        // The same flag drives the image's selected state, which its drawable can reflect.
        imageView.setSelected(item.getChenck());
    }
}
