/*
 * Lists the stations of a train line from MakeBuildDefault's position data, each row showing the
 * station name and a selection icon from the first_item_1 layout. A row is highlighted only when
 * its bean reports checked, so selection lives in the data list and shows after the adapter is
 * refreshed.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;

import java.util.List;

public class ThreeAdapterLine extends BaseQuickAdapter<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean, BaseViewHolder> {

    private int position = -1;

    public ThreeAdapterLine(@Nullable List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean> data) {
        super(R.layout.first_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean item) {
        // tv_item is registered for child clicks, letting the adapter's listener learn which
        // station row was tapped.
        helper.addOnClickListener(R.id.tv_item);

        helper.setText(R.id.tv_first, item.getStation_name());
        TextView tv = helper.getView(R.id.tv_first);
        ImageView imageView = helper.getView(R.id.image_dl);

        // Setting both colour and icon state in each branch clears whatever a recycled holder
        // showed before.
        if (item.isChecked()) {
            tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
            imageView.setSelected(true);
        } else {
            // Unchecked stations use homeblack text and a deselected icon.
            tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
            imageView.setSelected(false);
        }
    }

    public void setMyPosition(int position) {
        this.position = position;
    }
}
