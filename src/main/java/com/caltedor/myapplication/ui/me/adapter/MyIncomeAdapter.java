/*
 * Binds each income record to an income_item row, writing the type, a plus-signed amount and the
 * creation time into three text views, and blanking any view whose value is null.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.bean.IncomeBean;

import java.util.List;

public class MyIncomeAdapter extends BaseQuickAdapter<IncomeBean.DataBean, BaseViewHolder> {
    public MyIncomeAdapter(@Nullable List<IncomeBean.DataBean> data) {
        super(R.layout.income_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean.DataBean item) {
        // Concatenating with "" turns a null value into the text "null", which the check below
        // catches; a stored string "null" is blanked the same way.
        String amount_type = ""+item.getAmount_type();
        if(!amount_type.equals("null")){
            helper.setText(R.id.tv_1, amount_type);
        }else {
            helper.setText(R.id.tv_1, "");
        }

        String amount = ""+item.getAmount();
        if (!amount.equals("null")) {
            // For example, an amount of 12.5 is shown as "+12.5".
            amount= "+" + amount;
            helper.setText(R.id.tv_2, amount);
        }else {
            helper.setText(R.id.tv_2, "");
        }

        String created_at = ""+item.getCreated_at();
        if (!created_at.equals("null")) {
            helper.setText(R.id.tv_3, created_at);
        }else {
            helper.setText(R.id.tv_3, "");
        }

    }

}
