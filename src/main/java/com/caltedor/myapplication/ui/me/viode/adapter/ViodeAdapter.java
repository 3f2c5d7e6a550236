/*
 * Fills each row of the video list with a JZVideoPayerLayout player set up from one ViodeBean
 * item. The player gets the item's URL and title, its cover image loaded with Glide, the play
 * count and the duration, and the item id it sends when playback starts.
 */
package com.caltedor.myapplication.ui.me.viode.adapter;

import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.viode.bean.ViodeBean;
import com.caltedor.myapplication.ui.me.viode.utils.JZVideoPayerLayout;

import java.util.List;

public class ViodeAdapter extends BaseQuickAdapter<ViodeBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it holds the player of the row bound most recently, or null
     * before any bind.
     */
    public JZVideoPayerLayout video;
    private TextView tv_time;
    private TextView tv_ci;

    public ViodeAdapter(@Nullable List<ViodeBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_viode_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViodeBean.DataBeanX.DataBean item) {
        video = helper.getView(R.id.video);
        // Registers the player as a child-click target, so the adapter's child click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.video);
        tv_time = helper.getView(R.id.tv_time);
        tv_ci = helper.getView(R.id.tv_ci);
        // These static settings apply to every player, not only this row, and are set again on
        // each bind.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        video.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        JZVideoPlayer.setVideoImageDisplayType(1);
        video.setUp(item.getUrl(), 1, item.getTitle());
        video.titleTextView.setTextSize(12);
        Glide.with(MyApplication.getContext()).load(item.getCover()).into(video.thumbImageView);
        JZVideoPayerLayout.TOOL_BAR_EXIST=true;
        video.current1.setText(item.getPlay_count()+"次播放");
        video.total2.setText(item.getDuration());
        video.getId(item.getId());

    }

}
