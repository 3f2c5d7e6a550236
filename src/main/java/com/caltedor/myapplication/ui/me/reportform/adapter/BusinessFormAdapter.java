/*
 * Fills each layout_business_item row from a BusinessBean entry: title, date text and time go into
 * three TextViews, and ll_item is registered as a child click target, whose clicks
 * BusinessFragment handles.
 */
package com.caltedor.myapplication.ui.me.reportform.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.reportform.bean.BusinessBean;

import java.util.List;

public class BusinessFormAdapter extends BaseQuickAdapter<BusinessBean.DataBeanX.DataBean, BaseViewHolder> {
    public BusinessFormAdapter(@Nullable List<BusinessBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_business_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBean.DataBeanX.DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTitle.setText(item.getTitle());
        tvDate.setText(item.getDate_text());
        tvTime.setText(item.getTime());
        // Without this registration the fragment's OnItemChildClickListener would never fire for
        // this row.
        helper.addOnClickListener(R.id.ll_item);
    }
}
