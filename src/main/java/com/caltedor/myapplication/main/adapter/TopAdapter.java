/*
 * Fills each top home-page row with an article's title, creation time, category name and cover
 * image, and registers the row container for child-click events.
 */
package com.caltedor.myapplication.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MainBeanNew;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class TopAdapter extends BaseQuickAdapter<MainBeanNew.DataBean.ArticleBean, BaseViewHolder> {


    public TopAdapter(@Nullable List<MainBeanNew.DataBean.ArticleBean> data) {
        super(R.layout.layout_top_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBeanNew.DataBean.ArticleBean item) {

        // Clicks on rl_item reach the adapter's item-child click listener, not the plain item
        // click listener.
        helper.addOnClickListener(R.id.rl_item);
        TextView tv_title = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView image = helper.getView(R.id.img_bg);
        TextView tv_text = helper.getView(R.id.textTv);
        tv_title.setText(item.getTitle());
        tv_time.setText(item.getCreated_time());

        tv_text.setText(item.getCategory_name());
        // The cover path goes through getImageUrl before loading. Glide is tied to the application
        // context, so the load is not paused or cleared with an activity's lifecycle.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getCover())).into(image);

    }
}
