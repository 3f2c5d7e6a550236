/*
 * Binds upload entries to image cells exactly as the other upload adapter does, but passes 18 as
 * the second argument to GlideRoundTransform. Each cell loads its URL with Glide and shows a
 * delete overlay only when the entry asks for it. Taps on the image or on the overlay go to the
 * child-click listener.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.bean.UpLoadBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;

public class UploadImgAdapter2 extends BaseQuickAdapter<UpLoadBean, BaseViewHolder> {

    public UploadImgAdapter2() {
        super(R.layout.item_upload_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpLoadBean item) {
        ImageView img = helper.getView(R.id.img_file);
        RelativeLayout rl_delete = helper.getView(R.id.rl_delete);
        // Appending an empty string turns a null URL into the text null before logging.
        Log.e("==convert==",item.getUrl()+"");
        Glide.with(img.getContext()).load(item.getUrl()).transform(new GlideRoundTransform(img.getContext(),18)).into(img);
        helper.addOnClickListener(R.id.rl_delete);
        helper.addOnClickListener(R.id.img_file);
        // Both branches set visibility because recycled holders may still carry the previous
        // item's state.
        if (item.isShowDelete()) {
            rl_delete.setVisibility(View.VISIBLE);
        } else {
            rl_delete.setVisibility(View.GONE);
        }
    }


}
