/*
 * Binds building entries into layout_clue_track_item1 rows. Each row shows the name, the visit
 * count, the dwell time, the rank and a thumbnail loaded with Glide.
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
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class ClueDetailsTwoAdapter extends BaseQuickAdapter<ClueDetailsTwoBean.DataBean.BuildingsBean, BaseViewHolder> {

    public ClueDetailsTwoAdapter(@Nullable List<ClueDetailsTwoBean.DataBean.BuildingsBean> data) {
        super(R.layout.layout_clue_track_item1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClueDetailsTwoBean.DataBean.BuildingsBean item) {
        TextView tvName = helper.getView(R.id.name);
        ImageView ivImg = helper.getView(R.id.img_find);
        TextView tvNum = helper.getView(R.id.shuju);
        TextView tvTime = helper.getView(R.id.time);
        TextView tvRanking = helper.getView(R.id.tv_paiming);
        MyLog.e("测试数据为什么不显示"+item.getName());
        tvName.setText(item.getName());
        // For example, a view_count of 5 shows as "访问了5次".
        tvNum.setText("访问了" + item.getView_count() + "次");
        tvTime.setText("停留了" + item.getView_duration_text());
        // Appending "" makes the rank a String, so setText displays it instead of reading a number
        // as a resource id.
        tvRanking.setText(item.getRank() + "");
        // The thumbnail value goes through MyMethodUtils.getImageUrl before loading, and no
        // placeholder or error image is set.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).into(ivImg);
    }
}
