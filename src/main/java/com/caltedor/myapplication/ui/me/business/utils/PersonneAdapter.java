/*
 * Binds each sub-account user to a layout_clue_account_item row. The row shows the user's real
 * name, in blue when the user's color flag is true and in grey otherwise.
 */
package com.caltedor.myapplication.ui.me.business.utils;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.SubAccountBean;

import java.util.List;

public class PersonneAdapter extends BaseQuickAdapter<SubAccountBean.DataBean.UsersBean, BaseViewHolder> {
    public PersonneAdapter(@Nullable List<SubAccountBean.DataBean.UsersBean> data) {
        super(R.layout.layout_clue_account_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SubAccountBean.DataBean.UsersBean item) {
        // The name view is registered as a child-click target, so taps on it reach the list's
        // item-child click listener along with the row position.
        helper.addOnClickListener(R.id.name);
        TextView tvNam = helper.getView(R.id.name);
        tvNam.setText(item.getReal_name());
        if (item.isColor()) {
            tvNam.setTextColor(Color.parseColor("#FF3961D5"));
        } else {
            tvNam.setTextColor(Color.parseColor("#FF999999"));

        }
    }


}
