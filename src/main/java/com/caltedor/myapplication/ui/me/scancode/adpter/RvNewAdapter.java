/*
 * Shows each rents1 entry of a service record as one row of layout_rv_item, with left text in the
 * first label and right text in the second; PersonalBusinessAdapter builds one per bound row for
 * template 0 records that have entries.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.DetatilsBean;

import java.util.List;

public class RvNewAdapter extends BaseQuickAdapter<DetatilsBean.DataBeanX.ModelBean.ServiceBean.IntBean.Rents1Bean, BaseViewHolder> {

    public RvNewAdapter(@Nullable List<DetatilsBean.DataBeanX.ModelBean.ServiceBean.IntBean.Rents1Bean> data) {
        super(R.layout.layout_rv_item, data);

    }

    /**
     * Both labels are set on every bind, so a recycled row keeps no earlier text.
     */
    @Override
    protected void convert(BaseViewHolder helper, DetatilsBean.DataBeanX.ModelBean.ServiceBean.IntBean.Rents1Bean item) {

        TextView tvTitle = helper.getView(R.id.tv1);
        TextView tvContent = helper.getView(R.id.tv2);


        tvTitle.setText(item.getLeft());
        tvContent.setText(item.getRight());
    }
}
