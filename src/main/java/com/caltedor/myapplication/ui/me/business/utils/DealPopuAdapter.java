/*
 * Binds each customer-type entry to a one-text row showing its value, with blue text when its
 * boolean flag is true and grey otherwise. Taps on the text are sent to the list's item-child
 * click listener.
 */
package com.caltedor.myapplication.ui.me.business.utils;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.BasucsBean;

import java.util.List;

public class DealPopuAdapter extends BaseQuickAdapter<BasucsBean.DataBean.CustomerTypeBean, BaseViewHolder> {
    public DealPopuAdapter(@Nullable List<BasucsBean.DataBean.CustomerTypeBean> data) {
        super(R.layout.text_business_po, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BasucsBean.DataBean.CustomerTypeBean item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        helper.addOnClickListener(R.id.tv_text);
        tv_text.setText(item.getValue());
        // Only the text colour follows the flag here; the row's background stays as the layout
        // sets it.
        if (item.isBool()) {
            tv_text.setTextColor(Color.parseColor("#FF3961D5"));
        } else {
            tv_text.setTextColor(Color.parseColor("#FF999999"));

        }

    }
}
