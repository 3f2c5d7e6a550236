package com.caltedor.myapplication.businesscard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.businesscard.bean.TagListBean;

/**
 * Tag rows: a tap on the row picks the tag, a tap on tv_edit edits it.
 */
public class TagAdapter extends BaseQuickAdapter<TagListBean.DataBean, BaseViewHolder> {
    public TagAdapter() {
        super(R.layout.item_chat_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagListBean.DataBean item) {
        helper.setText(R.id.tv_tag, item.getSync());
        helper.addOnClickListener(R.id.tv_edit);
    }
}
