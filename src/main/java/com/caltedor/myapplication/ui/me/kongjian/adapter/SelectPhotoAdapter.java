/*
 * Shows one image per path string through a placeholder-backed loader, and forwards delete and
 * image taps to the caller's child click listener.
 */
package com.caltedor.myapplication.ui.me.kongjian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class SelectPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SelectPhotoAdapter() {
        super(R.layout.select_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The delete and image clicks arrive with the position, so a caller can remove or open
        // that entry.
        helper.addOnClickListener(R.id.rl_delete);
        helper.addOnClickListener(R.id.img_file);
        ImageView img = helper.getView(R.id.img_file);
        // The raw path is turned into a full URL first, and the placeholder drawable shows until
        // the load finishes.
        MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(item),img,R.drawable.moren);
    }
}
