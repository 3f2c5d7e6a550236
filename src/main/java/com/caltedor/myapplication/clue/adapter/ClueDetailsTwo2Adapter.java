/*
 * Binds rent listings into layout_clue_track_item2 rows. Each row shows the project name, a visit
 * count, a dwell time, a rank, the first image, area, floor, rent and decoration status.
 */
package com.caltedor.myapplication.clue.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.bean.ClueDetailsTwoBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class ClueDetailsTwo2Adapter extends BaseQuickAdapter<ClueDetailsTwoBean.DataBean.RentsBean, BaseViewHolder> {

    public ClueDetailsTwo2Adapter(@Nullable List<ClueDetailsTwoBean.DataBean.RentsBean> data) {
        super(R.layout.layout_clue_track_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClueDetailsTwoBean.DataBean.RentsBean item) {
        TextView tvName = helper.getView(R.id.name);
        ImageView ivImg = helper.getView(R.id.img_find);
        TextView tvNum = helper.getView(R.id.shuju);
        TextView tvTime = helper.getView(R.id.time);
        TextView tvScale = helper.getView(R.id.scale);
        TextView tvFloor = helper.getView(R.id.tv2);
        TextView tvPrice = helper.getView(R.id.tv3);
        TextView tvYear = helper.getView(R.id.tv4);
        TextView tvRanking = helper.getView(R.id.tv_paiming);
        tvName.setText(item.getProject_name());
        // The counts carry Chinese labels; for example, a view_count of 3 shows as "访问了3次", and
        // the duration text is prefixed with "停留了".
        tvNum.setText("访问了" + item.getView_count() + "次");
        tvTime.setText("停留了" + item.getView_duration_text());
        // Appending "" makes the rank a String, so setText shows it as text rather than treating a
        // number as a resource id.
        tvRanking.setText(item.getRank() + "");
        // images must not be null, because size() is called on it directly.
        List<ClueDetailsTwoBean.DataBean.RentsBean.ImagesBean> images = item.getImages();
        // Only the first image is shown. If there are no images, the row's image is cleared.
        if (images.size() > 0) {
            Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(images.get(0).getImage())).into(ivImg);
        } else {
            Glide.with(MyApplication.getContext()).load((String) null).into(ivImg);
        }
        // The area, rent and other fields are shown as the bean returns them, with no formatting
        // here.
        tvScale.setText(item.getAreaUnit2());
        tvFloor.setText(item.getFloor_text());
        tvPrice.setText(item.getRentUnit2());
        tvYear.setText(item.getDec_status());
    }
}
