/*
 * Adapter for the district column. It labels each row with its district name and gives the row at
 * the stored position the highlight colours. Every other row gets the normal colours.
 */
package com.caltedor.myapplication.huanxinchat.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.TwomenwBean;

import java.util.List;

/**
 * District column of the region picker; the chosen district is highlighted.
 */
public class DemandMapAdapter extends BaseQuickAdapter<TwomenwBean.DataBean.DistrictsBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, since positions start at 0, so no row is highlighted until
     * setMyPosition is called.
     */
    private int position = -1;

    public DemandMapAdapter(@Nullable List<TwomenwBean.DataBean.DistrictsBean> data) {
        super(R.layout.first_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwomenwBean.DataBean.DistrictsBean item) {
        // Makes taps on tv_first reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_first);
        helper.setText(R.id.tv_first, item.getDistrict_name());
        TextView tv_first = helper.getView(R.id.tv_first);
        // The comparison uses the holder's current layout position, so the highlight follows the
        // row index, not a particular district object.
        if (position == helper.getLayoutPosition()) {
            tv_first.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
            tv_first.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
        } else {
            tv_first.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
            tv_first.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.hdbg));
        }
    }

    /**
     * Only stores the index. Rows change colour when they are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setMyPosition(int position) {
        this.position = position;
    }
}
