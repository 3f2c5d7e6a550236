/*
 * Binds each withdrawal record to the same income_item layout used for income, showing the type, a
 * minus-signed amount and the creation time.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.bean.WithidrawBean;

import java.util.List;

public class MyWithDrawAdapter extends BaseQuickAdapter<WithidrawBean.DataBean, BaseViewHolder> {
    public MyWithDrawAdapter(@Nullable List<WithidrawBean.DataBean> data) {
        super(R.layout.income_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithidrawBean.DataBean item) {

        // A null value becomes the text "null" here; in that case the view is simply not written,
        // whereas the income rows set it to empty text.
        String amount_type = ""+item.getAmount_type();
        if(!amount_type.equals("null")){
            helper.setText(R.id.tv_1, amount_type);

        }

        String amount = ""+item.getAmount();
        if (!amount.equals("null")) {
            // An amount of 50 is shown as "-50".
            amount= "-" + amount;
            helper.setText(R.id.tv_2, amount);
        }

        String created_at = ""+item.getCreated_at();
        if (!created_at.equals("null")) {
            helper.setText(R.id.tv_3, created_at);
        }

    }

}
