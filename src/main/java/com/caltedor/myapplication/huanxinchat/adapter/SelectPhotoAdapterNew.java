/*
 * Shows one thumbnail per String path in a select_photo cell, with moren as the placeholder. Taps
 * on the image and on rl_delete are reported to the host's child-click listener.
 */
package com.caltedor.myapplication.huanxinchat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class SelectPhotoAdapterNew extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Starts with no data; the host supplies the paths later through the adapter's data methods.
     */
    public SelectPhotoAdapterNew( ) {
        super(R.layout.select_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.rl_delete);
        helper.addOnClickListener(R.id.img_file);
        ImageView fileView=helper.getView(R.id.img_file);
        MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(item),fileView,R.drawable.moren);
    }
}
