/*
 * Shows one remark per row, reusing the tag row layout item_chat_tag.
 */
package com.caltedor.myapplication.businesscard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.businesscard.bean.RemarkBean;

/**
 * Remark history rows: the text and when it was written.
 */
public class RemarkAdapter extends BaseQuickAdapter<RemarkBean.DataBean, BaseViewHolder> {
    public RemarkAdapter() {
        super(R.layout.item_chat_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemarkBean.DataBean item) {
        // Here tv_edit shows the creation time rather than an edit action, so any change to
        // item_chat_tag affects both adapters that use it.
        helper.setText(R.id.tv_tag, item.getContent());
        helper.setText(R.id.tv_edit, item.getCreated_at());
    }
}
