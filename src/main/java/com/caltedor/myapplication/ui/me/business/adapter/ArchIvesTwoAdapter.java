/*
 * Binds one key/value pair of a customer-detail section to layout_archlves_item, with the key in
 * name and the value in tv2.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.CustomerDetailsBean;

import java.util.List;

public class ArchIvesTwoAdapter extends BaseQuickAdapter<CustomerDetailsBean.DataBeanX.ModelBean.DataBean, BaseViewHolder> {

    public ArchIvesTwoAdapter(@Nullable List<CustomerDetailsBean.DataBeanX.ModelBean.DataBean>
                                  data) {
        super(R.layout.layout_archlves_item, data);
    }


    /**
     * Both fields are set on every bind, so a recycled row shows no text from a previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, CustomerDetailsBean.DataBeanX.ModelBean.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView tv2 = helper.getView(R.id.tv2);

        name.setText(item.getKey());
        tv2.setText(item.getValue());
    }
}
