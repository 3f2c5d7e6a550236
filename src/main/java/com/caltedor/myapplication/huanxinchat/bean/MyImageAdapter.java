/*
 * Draws each URL string into an img_file_one cell, passing it through getImageUrl and loading it
 * with Glide. MyReleasedAdapter uses this adapter for a post's picture grid.
 */
package com.caltedor.myapplication.huanxinchat.bean;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class MyImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public MyImageAdapter(@Nullable List<String> data) {
        super(R.layout.layout_img,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView=helper.getView(R.id.img_file_one);
        // A null entry skips the load, but the cell is still bound and still clickable.
        if(item!=null){
            Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item)).into(imageView);
        }
        // MyReleasedAdapter's child-click listener answers this click by opening the photo viewer.
        helper.addOnClickListener(R.id.img_file_one);
    }
}
