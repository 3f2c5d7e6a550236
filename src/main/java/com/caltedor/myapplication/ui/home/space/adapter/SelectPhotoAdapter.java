/*
 * Turns each string in the list into a row that shows the matching image with rounded corners and
 * reports taps on its delete area and on the image.
 */
package com.caltedor.myapplication.ui.home.space.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class SelectPhotoAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public SelectPhotoAdapter() {
        super(R.layout.select_photo);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registers both ids as child-click targets, so taps reach the adapter's item child click
        // listener rather than the row's own click.
        helper.addOnClickListener(R.id.rl_delete);
        helper.addOnClickListener(R.id.img_file);
        ImageView imageView=helper.getView(R.id.img_file);
        // The item string is turned into a loadable path by MyMethodUtils.getImageUrl before Glide
        // sees it.
        String filePath= MyMethodUtils.getImageUrl(item);
        // Uses the application context for the load; the placeholder shows until the image
        // arrives, dontAnimate skips the fade-in, and 12 is passed to the rounding transform.
        Glide.with(MyApplication.getContext()).load(filePath).dontAnimate().placeholder(R.drawable.moren).transform(new GlideRoundTransform(MyApplication.getContext(),12)).into(imageView);
    }
}
