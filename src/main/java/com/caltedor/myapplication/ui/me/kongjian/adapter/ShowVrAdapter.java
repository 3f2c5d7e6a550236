/*
 * Shows one panorama group per row: a thumbnail loaded from the group's image path and a selection
 * marker that is visible only when the item reports it is synced.
 */
package com.caltedor.myapplication.ui.me.kongjian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.bean.ImagAndVrKBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class ShowVrAdapter extends BaseQuickAdapter<ImagAndVrKBean.DataBean.GroupBeanX, BaseViewHolder> {
    public ShowVrAdapter() {
        super(R.layout.select_photo_vr);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagAndVrKBean.DataBean.GroupBeanX item) {
        // Thumbnail taps reach the caller's child click listener along with the position.
        helper.addOnClickListener(R.id.img_file);
        ImageView img = helper.getView(R.id.img_file);
        // Visibility is set in both branches so that a recycled holder does not keep a marker from
        // an earlier row.
        if (item.isSync()) {
            helper.setVisible(R.id.rl_select, true);
        } else {
            helper.setVisible(R.id.rl_select, false);
        }
        String loadingImgUrl = MyMethodUtils.getImageUrl(item.getGroup().getImgPath());
        // dontAnimate stops Glide's cross-fade, so a reused row swaps its image straight away.
        Glide.with(MyApplication.getContext()).load(loadingImgUrl).dontAnimate().into(img);

    }
}
