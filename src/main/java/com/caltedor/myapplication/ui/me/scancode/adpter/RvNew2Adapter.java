/*
 * Shows each Rents1Bean entry of a DevBean as one row of layout_rv_item, with the entry's left
 * text in the first label and its right text in the second.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.DetatilsBean;

import java.util.List;

public class RvNew2Adapter extends BaseQuickAdapter<DetatilsBean.DataBeanX.ModelBean.ServiceBean.DevBean.Rents1Bean, BaseViewHolder> {

    public RvNew2Adapter(@Nullable List<DetatilsBean.DataBeanX.ModelBean.ServiceBean.DevBean.Rents1Bean> data) {
        super(R.layout.layout_rv_item, data);

    }

    /**
     * Both labels are set on every bind, so a recycled row never keeps text from its previous
     * entry.
     */
    @Override
    protected void convert(BaseViewHolder helper, DetatilsBean.DataBeanX.ModelBean.ServiceBean.DevBean.Rents1Bean item) {

        TextView tvTitle = helper.getView(R.id.tv1);
        TextView tvContent = helper.getView(R.id.tv2);


        tvTitle.setText(item.getLeft());
        tvContent.setText(item.getRight());
    }
}
