/*
 * Lists district names in a single-selection column. The selected row gets title_color text on a
 * white background, and the others get homeblack text on hdbg. The index starts at -1, which
 * matches no row, and changes only through setMyPosition. convert reads it on each bind, so the
 * caller must refresh the adapter after setting it. Taps on tv_first go to the BaseQuickAdapter
 * item-child click listener.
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

public class TwoAdapterBc extends BaseQuickAdapter<MakeBuildDefault.DataBean.PositionBean.DistrictsBean, BaseViewHolder> {
    private int position=-1;
    public TwoAdapterBc(@Nullable List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean> data) {
        super(R.layout.first_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeBuildDefault.DataBean.PositionBean.DistrictsBean item) {
        helper.addOnClickListener(R.id.tv_first);
        helper.setText(R.id.tv_first, item.getDistrict_name());
        TextView tv_first = helper.getView(R.id.tv_first);

        // Both color and background are set in each branch, so recycled rows lose an earlier
        // highlight.
        if (position == helper.getLayoutPosition()) {
            tv_first.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
            tv_first.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
        } else {
            tv_first.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
            tv_first.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.hdbg));
        }
    }

    public void setMyPosition(int position) {
        this.position = position;
    }
}
