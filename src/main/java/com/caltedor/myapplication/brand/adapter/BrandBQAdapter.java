/*
 * Adapter that shows each string of a label list as its own row, inflating layout_layout_brand_bq
 * per item and writing the string into tv_bq.
 */
package com.caltedor.myapplication.brand.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;

import java.util.List;

//品牌标签
public class BrandBQAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BrandBQAdapter(@Nullable List<String> data) {
        super(R.layout.layout_layout_brand_bq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvBq = helper.getView(R.id.tv_bq);
        tvBq.setText(item);

    }
}
