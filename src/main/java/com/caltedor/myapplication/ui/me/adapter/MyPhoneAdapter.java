/*
 * Shows each phone-number string in a phoneitem row and makes the row's delete icon a child click
 * target.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;

import java.util.List;

public class MyPhoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyPhoneAdapter(@Nullable List<String> data) {
        super(R.layout.phoneitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_phone, item);
        // Taps on iv_delete go to the adapter's item-child click listener, which the adapter's
        // owner sets, rather than to the row click.
        helper.addOnClickListener(R.id.iv_delete);

    }
}
