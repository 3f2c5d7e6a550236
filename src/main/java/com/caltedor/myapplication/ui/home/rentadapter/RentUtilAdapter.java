/*
 * Shows each rent-information entry from the details header as one layout_rent_funoicn row, with
 * the entry's name in tv_name and its value in tv_name1.
 */
package com.caltedor.myapplication.ui.home.rentadapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.rentbean.RentdetailsBean;

import java.util.List;

public class RentUtilAdapter extends BaseQuickAdapter<RentdetailsBean.DataBeanX.HeadBean.RentInformationBean, BaseViewHolder> {


    public RentUtilAdapter(@Nullable List<RentdetailsBean.DataBeanX.HeadBean.RentInformationBean> data) {

        super(R.layout.layout_rent_funoicn, data);
    }


                @Override
    protected void convert(BaseViewHolder helper, RentdetailsBean.DataBeanX.HeadBean.RentInformationBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvName1 = helper.getView(R.id.tv_name1);
        // Both texts are set on every bind, so a reused holder never keeps the previous row's
        // strings.
        tvName.setText(item.getName());
        tvName1.setText(item.getValue());


                }


            }
