/*
 * Shows two-column rows from CustomerDetailsBean rent entries, putting getLeft in tv1 and getRight
 * in tv2.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.CustomerDetailsBean;

import java.util.List;

public class RvAdapter extends BaseQuickAdapter<CustomerDetailsBean.DataBeanX.ModelBean.DataBean.Rents1Bean, BaseViewHolder> {
    public RvAdapter(@Nullable List<CustomerDetailsBean.DataBeanX.ModelBean.DataBean.Rents1Bean> data) {
        super(R.layout.layout_rv_item, data);
    }

    /**
     * No click listeners are registered, so rows are display-only.
     */
    @Override
    protected void convert(final BaseViewHolder helper, CustomerDetailsBean.DataBeanX.ModelBean.DataBean.Rents1Bean item) {
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        tv1.setText(item.getLeft());
        tv2.setText(item.getRight());
    }
}
