/*
 * Binds plain String items to layout_three_item, showing nothing from the string and only
 * registering R.id.item for child clicks.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;

import java.util.List;

public class AgencyThreeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AgencyThreeAdapter(@Nullable List<String> data) {
        super(R.layout.layout_three_item, data);
    }

    /**
     * Child clicks reach whatever OnItemChildClickListener is set on this adapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.item);

    }
}
