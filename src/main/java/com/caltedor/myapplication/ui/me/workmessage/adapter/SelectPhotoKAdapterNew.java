/*
 * Binds each image path to a cell: it loads the resolved URL into the cell image with a
 * placeholder, and registers both the delete area and the image as child click targets so the
 * host's item-child click listener can tell them apart by view id.
 */
package com.caltedor.myapplication.ui.me.workmessage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class SelectPhotoKAdapterNew extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectPhotoKAdapterNew() {
        super(R.layout.activity_select_photo_adapter_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.rl_delete);
        helper.addOnClickListener(R.id.img_file);

        ImageView iv = helper.getView(R.id.img_file);
        MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(item), iv, R.drawable.moren);
    }
}
