/*
 * Fills each layout_extension_item row from an ExtensionBean entry: title, date text and time go
 * into three TextViews, and ll_item is registered as a child click target, whose clicks
 * ExtensionFragment handles.
 */
package com.caltedor.myapplication.ui.me.reportform.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.reportform.bean.ExtensionBean;

import java.util.List;

public class ExtensionFormAdapter extends BaseQuickAdapter<ExtensionBean.DataBeanX.DataBean, BaseViewHolder> {
    public ExtensionFormAdapter(@Nullable List<ExtensionBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_extension_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionBean.DataBeanX.DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTitle.setText(item.getTitle());
        tvDate.setText(item.getDate_text());
        tvTime.setText(item.getTime());
        // Without this registration ExtensionFragment's item-child listener would receive no
        // clicks from the row.
        helper.addOnClickListener(R.id.ll_item);
    }

}
