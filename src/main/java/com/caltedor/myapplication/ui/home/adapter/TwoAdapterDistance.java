/*
 * Lists distance options with a meter suffix and highlights the selected row by text color only,
 * leaving the background unchanged. An index of -1 means no row is selected. setMyPosition only
 * stores the index, so a refresh is needed before convert repaints the rows. Taps on tv_first
 * reach the BaseQuickAdapter item-child click listener.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.MakeBuildDefault;

import java.util.List;

public class TwoAdapterDistance extends BaseQuickAdapter<MakeBuildDefault.DataBean.PositionBean.DistanceBean, BaseViewHolder> {
    private int position=-1;
    public TwoAdapterDistance(@Nullable List<MakeBuildDefault.DataBean.PositionBean.DistanceBean> data) {
        super(R.layout.first_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeBuildDefault.DataBean.PositionBean.DistanceBean item) {
        helper.addOnClickListener(R.id.tv_first);
        helper.setText(R.id.tv_first, item.getDistance() + " 米");
        TextView tv_first = helper.getView(R.id.tv_first);

        // Compared against the layout position, so the index must count rows as laid out.
        if (position == helper.getLayoutPosition()) {
            tv_first.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
        } else {
            tv_first.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));

        }
    }

    public void setMyPosition(int position) {
        this.position = position;
    }
}
