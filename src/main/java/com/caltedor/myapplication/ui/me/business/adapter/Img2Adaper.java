/*
 * Binds image path strings to the shared follow-image layout, loading each through Glide after
 * passing it to MyMethodUtils.getImageUrl.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class Img2Adaper extends BaseQuickAdapter<String, BaseViewHolder> {
    public Img2Adaper(@Nullable List<String> data) {
        super(R.layout.activity_follow_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The delete overlay is in the layout but is hidden on every bind.
        RelativeLayout rl_delete = helper.getView(R.id.rl_delete);

        // Image taps are forwarded as child clicks to the owner's listener.
        helper.addOnClickListener(R.id.img_file);
        rl_delete.setVisibility(View.GONE);
        ImageView img_file = helper.getView(R.id.img_file);

        // Glide takes the application context, so requests are not tied to an activity lifecycle.
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item))
                .into(img_file);

    }
}
