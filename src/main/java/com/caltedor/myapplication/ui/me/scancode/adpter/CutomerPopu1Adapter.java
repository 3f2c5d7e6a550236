/*
 * Draws each stage option as a chip whose text colour and background show whether it is selected.
 * Taps on the chip are registered as child clicks for whatever listener the host sets.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.Bean2;

import java.util.List;

public class CutomerPopu1Adapter extends BaseQuickAdapter<Bean2.DataBeanXX.StageBean, BaseViewHolder> {

    public CutomerPopu1Adapter(@Nullable List<Bean2.DataBeanXX.StageBean> data) {
        super(R.layout.text_business_po, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean2.DataBeanXX.StageBean item) {

        TextView tv_data=helper.getView(R.id.tv_text);
        helper.addOnClickListener(R.id.tv_text);
        tv_data.setText(item.getValue());
        // isIsbool() marks the selected option, which gets #FF3961D5 text on tv_bg1; other options
        // get #FF999999 text on tv_bg. Both branches set colour and background, so a recycled chip
        // never keeps the other state.
        if(item.isIsbool()){
            tv_data.setTextColor(Color.parseColor("#FF3961D5"));
            tv_data.setBackgroundResource(R.drawable.tv_bg1);
        }else{
            tv_data.setTextColor(Color.parseColor("#FF999999"));
            tv_data.setBackgroundResource(R.drawable.tv_bg);
        }
    }
}
