/*
 * Shows one key/value pair per row of layout_archlves_item, with the key in tv_left and the value
 * in tv2. ArchIvesNewAdapter creates one instance per section to fill that section's inner list.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.DetatilsBean;

import java.util.List;

public class ArchIvesNewTwoAdapter extends BaseQuickAdapter<DetatilsBean.DataBeanX.ModelBean.DataBean, BaseViewHolder> {


    public ArchIvesNewTwoAdapter(@Nullable List<DetatilsBean.DataBeanX.ModelBean.DataBean> data) {
        super(R.layout.layout_archlves_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetatilsBean.DataBeanX.ModelBean.DataBean item) {
        TextView title=helper.getView(R.id.tv_left);
        TextView name=helper.getView(R.id.tv2);

        // Both texts are set on every bind, so a recycled row never shows part of a previous pair.
        title.setText(item.getKey());
        name.setText(item.getValue());
    }
}
