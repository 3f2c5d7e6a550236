/*
 * Binds each stage entry from the business data to a one-text row, showing its value and styling
 * it from its boolean flag. Rows whose flag is true get blue text and the tv_bg1 background, and
 * the rest get grey text and tv_bg.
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

public class CutomerPopuAdapter extends BaseQuickAdapter<BasucsBean.DataBean.StageBean, BaseViewHolder> {
    public CutomerPopuAdapter(@Nullable List<BasucsBean.DataBean.StageBean> data) {
        super(R.layout.text_business_po, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BasucsBean.DataBean.StageBean item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        // Registering tv_text as a child click makes taps on it reach the list's item-child click
        // listener rather than its item click listener.
        helper.addOnClickListener(R.id.tv_text);

        tv_text.setText(item.getValue());
        if (item.isBool()) {
            tv_text.setTextColor(Color.parseColor("#FF3961D5"));
            tv_text.setBackgroundResource(R.drawable.tv_bg1);
        } else {
            tv_text.setTextColor(Color.parseColor("#FF999999"));
            tv_text.setBackgroundResource(R.drawable.tv_bg);
        }
    }
}
