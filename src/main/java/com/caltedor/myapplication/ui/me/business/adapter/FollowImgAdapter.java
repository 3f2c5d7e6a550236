/*
 * Shows a list of image paths as pictures, each loaded through MyMethodUtils.getImageUrl with a
 * placeholder, and reports taps on an image or its delete control as child clicks.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class FollowImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public FollowImgAdapter() {
        super(R.layout.activity_follow_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Positions from these clicks index the adapter's string list.
        helper.addOnClickListener(R.id.rl_delete);
        helper.addOnClickListener(R.id.img_file);
        ImageView img_file = helper.getView(R.id.img_file);

        MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(item),img_file,R.drawable.moren);

    }
}
