package com.caltedor.myapplication.ui.addresList.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.ui.addresList.bean.PhoneListBean;

import java.util.List;

/**
 * Section list adapter: rows whose isHeader is true use sectionHeadResId, and all other rows use
 * layoutResId.
 */
public class PhoneListAdapter extends BaseSectionQuickAdapter<PhoneListBean, BaseViewHolder> {
    /**
     * @param layoutResId      The layout resource id of each item.
     * @param sectionHeadResId The section head layout id for each item
     * @param data             The initial data
     */
    public PhoneListAdapter(int layoutResId, int sectionHeadResId, List<PhoneListBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneListBean item) {

    }

    @Override
    protected void convertHead(BaseViewHolder helper, PhoneListBean item) {

    }
}
