/*
 * Binds one archive key/value pair to layout_archives_item_new, with the key in tv2, the value in
 * name and R.id.ll registered for child clicks.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.ArchivesBean;

import java.util.List;

public class ArchivesItemTwoAdapter extends BaseQuickAdapter<ArchivesBean.DataBeanX.ModelBean.DataBean, BaseViewHolder> {

    public ArchivesItemTwoAdapter(@Nullable List<ArchivesBean.DataBeanX.ModelBean.DataBean> data) {
        super(R.layout.layout_archives_item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArchivesBean.DataBeanX.ModelBean.DataBean item) {
        helper.addOnClickListener(R.id.ll);

        TextView name = helper.getView(R.id.name);
        TextView tv2 = helper.getView(R.id.tv2);
        tv2.setText(item.getKey());
        // No other branch resets the text colour, so a row without a phone_url keeps whatever
        // colour the view already has.
        if (item.getPhone_url() != null){
            name.setTextColor(Color.parseColor("#FF3072F5"));

        }

        name.setText(item.getValue());
    }
}
