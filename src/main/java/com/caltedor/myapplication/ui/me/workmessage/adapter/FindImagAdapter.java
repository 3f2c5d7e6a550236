/*
 * Shows a list of image path strings, one Glide-loaded image per cell, with each path resolved
 * through MyMethodUtils.getImageUrl. FindKAdapter places it in a three-column grid and uses the
 * img_item child click to open PhotoKActivty.
 */
package com.caltedor.myapplication.ui.me.workmessage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class FindImagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public FindImagAdapter(@Nullable List<String> data) {
        super(R.layout.layout_ima_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
      ImageView img_item=helper.getView(R.id.img_item);
        //加载图片
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item))
                .into(img_item);

        // Makes img_item taps reach whatever OnItemChildClickListener the owning code sets.
        helper.addOnClickListener(R.id.img_item);

    }
}
