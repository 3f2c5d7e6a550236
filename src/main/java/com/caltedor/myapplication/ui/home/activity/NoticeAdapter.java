/*
 * Binds each notice feed entry to a row showing the username, creation time, content and head
 * image. The image URL is built from the entry's head_img through MyMethodUtils, which also
 * performs the load.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.DataBean.FeedsBean, BaseViewHolder> {
    /**
     * The list may be null. NoticeFragment passes null and adds rows later with addData.
     */
    public NoticeAdapter(@Nullable List<NoticeBean.DataBean.FeedsBean> data) {
        super(R.layout.noticeadapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.DataBean.FeedsBean item) {
        // The library's setters return the holder, so the three text fields can be set in one
        // chain.
        helper.setText(R.id.tv_notice_head, item.getUsername())
                .setText(R.id.tv_notice_date, item.getCreated_at())
                .setText(R.id.tv_notice_content, item.getContent());
        ImageView iv_notice_head = helper.getView(R.id.iv_notice_head);
        MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getHead_img()),iv_notice_head);
    }
}
