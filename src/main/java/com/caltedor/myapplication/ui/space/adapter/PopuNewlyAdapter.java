/*
 * Binds each RentSortBean to a row of layout_popup_item, showing its name and marking whether it
 * is chosen. convert sets the text, then uses the bean's getIs flag to pick a text colour and to
 * show or hide the img_yes mark. Clicks on the rv_item container go to the adapter's child-click
 * listener, so the hosting code changes the flag and refreshes the list.
 */
package com.caltedor.myapplication.ui.space.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.space.bean.RentSortBean;

import java.util.List;

public class PopuNewlyAdapter extends BaseQuickAdapter<RentSortBean, BaseViewHolder> {

    public PopuNewlyAdapter(@Nullable List<RentSortBean> data) {
        super(R.layout.layout_popup_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentSortBean item) {
        helper.addOnClickListener(R.id.rv_item);
        RelativeLayout rvItem = helper.getView(R.id.rv_item);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView imgYes = helper.getView(R.id.img_yes);
        tvName.setText(item.getName());
        // Both branches set the colour and the visibility because row views are recycled; setting
        // them in only one branch would leave a previous bean's highlight on the row.
        if (item.getIs()){
            tvName.setTextColor(Color.parseColor("#FFF5A623"));
            imgYes.setVisibility(View.VISIBLE);
        }else {
            tvName.setTextColor(Color.parseColor("#FFBBBBBB"));
            imgYes.setVisibility(View.GONE);

        }
    }

}
