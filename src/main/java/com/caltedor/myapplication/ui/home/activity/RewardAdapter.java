/*
 * Shows each ListSelectBean as one text row and styles the row from the item's selected flag. It
 * also marks the text view as a child click target, so the adapter's child-click listener receives
 * taps on it.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.ListSelectBean;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<ListSelectBean, BaseViewHolder> {
    public RewardAdapter(@Nullable List<ListSelectBean> data) {
        // Every row inflates the same R.layout.text layout. The data list is handed to
        // BaseQuickAdapter as is.
        super(R.layout.text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSelectBean item) {
        //判断是否被选中
        boolean isSelect = item.isSelect();
        TextView tv_text = helper.getView(R.id.tv_text);
        // Both branches set the text color and the background. Rows are recycled, so a row that
        // showed a selected item must be reset when it shows an unselected one.
        if (isSelect) {
            tv_text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
            tv_text.setBackgroundResource(R.drawable.values_text_bg);
        } else {
            // A plain white background color replaces the drawable that the selected branch may
            // have left on a recycled view.
            tv_text.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
            tv_text.setTextColor(MyApplication.getContext().getResources().getColor(R.color.make_select_black));
        }
        helper.setText(R.id.tv_text, item.getName());

        //Set the click event in the Adapter
        helper.addOnClickListener(R.id.tv_text);
    }
}
