/*
 * Binds each account's real name into a layout_clue_account_item row, blue when the item's flag is
 * set and grey otherwise. Taps on the name reach the host through the adapter's child-click
 * listener.
 */
package com.caltedor.myapplication.clue.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.bean.AccountBean;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountBean.DataBean, BaseViewHolder> {
    private List<AccountBean.DataBean> list = new ArrayList<>();


    public AccountAdapter(@Nullable List<AccountBean.DataBean> data) {
        super(R.layout.layout_clue_account_item, data);
        // data must not be null here, since addAll throws NullPointerException on a null list.
        list.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean.DataBean item) {
        TextView tvName = helper.getView(R.id.name);
        tvName.setText(item.getReal_name());
        helper.addOnClickListener(R.id.name);
        // Both branches set the colour so that a reused row never keeps the previous account's
        // colour.
        if (item.isIs()) {
            tvName.setTextColor(Color.parseColor("#FF3961D5"));
        } else {
            tvName.setTextColor(Color.parseColor("#FF999999"));
        }
    }
}
