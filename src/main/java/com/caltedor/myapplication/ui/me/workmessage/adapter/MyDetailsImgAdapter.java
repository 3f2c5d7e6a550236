/*
 * Shows image path strings as Glide-loaded images in layout_ima_item cells, with each path
 * resolved through MyMethodUtils.getImageUrl. It uses the same layout and binding as
 * FindImagAdapter, and taps on img_item reach the host through OnItemChildClickListener.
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

/**
 * 我的详情图片
 */
public class MyDetailsImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public MyDetailsImgAdapter(@Nullable List<String> data) {
        super(R.layout.layout_ima_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_item=helper.getView(R.id.img_item);
        //加载图片
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item))
                .into(img_item);

        // Registering img_item is what lets the host's child-click listener receive image taps.
        helper.addOnClickListener(R.id.img_item);

    }
}
