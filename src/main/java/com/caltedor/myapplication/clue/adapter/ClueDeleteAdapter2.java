/*
 * Adapter that inflates fragment_footprint_item once for each String in its list.
 */
package com.caltedor.myapplication.clue.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.bean.ObjectBean;
import com.caltedor.myapplication.ui.me.workmessage.fragment.FootprintKAdapterNew;

import java.util.ArrayList;
import java.util.List;

public class ClueDeleteAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<ObjectBean.RentsBean> list = new ArrayList<>();
    private FootprintKAdapterNew footprintAdapterNew;

    public ClueDeleteAdapter2(@Nullable List<String> data) {
        // BaseQuickAdapter inflates this layout for every item in data.
        super(R.layout.fragment_footprint_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
