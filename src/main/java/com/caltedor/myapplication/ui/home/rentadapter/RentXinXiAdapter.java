/*
 * Lists the same info-entry type as the policy adapter, but in layout_rentdetails_xinxi rows that
 * have a single pair of text views, so there is no type-based switching.
 */
package com.caltedor.myapplication.ui.home.rentadapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.rentbean.RentdetailsBean;

import java.util.List;

public class RentXinXiAdapter extends BaseQuickAdapter<RentdetailsBean.DataBeanX.InfoBean.DataBean, BaseViewHolder> {


    public RentXinXiAdapter(@Nullable List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data) {

        super(R.layout.layout_rentdetails_xinxi, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RentdetailsBean.DataBeanX.InfoBean.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // The value goes into the view with id tv_name1, so this layout uses tv_name1 for the
        // value text.
        TextView tvContent = helper.getView(R.id.tv_name1);
        tvName.setText(item.getName());
        tvContent.setText(item.getValue());
    }
}
