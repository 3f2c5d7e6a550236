/*
 * Shows each company search result as a row with its name and marks the row container as clickable
 * for child-click callbacks.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;

import java.util.List;

/**
 * Company search results; tapping a row is reported as a child click on ll_item.
 */
public class MyComPanyAdapter extends BaseQuickAdapter<SearchCompanyBean.DataBean.CompaniesBean, BaseViewHolder> {
    public MyComPanyAdapter(@Nullable List<SearchCompanyBean.DataBean.CompaniesBean> data) {
        // BaseQuickAdapter uses an empty list when data is null, so an empty result renders no
        // rows.
        super(R.layout.item_mycompany, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCompanyBean.DataBean.CompaniesBean item) {
        // A null company name sets empty text on the row.
        helper.setText(R.id.tv_company_name, item.getCompany_name());
        // The click goes to whatever listener the screen sets with setOnItemChildClickListener,
        // with the row position.
        helper.addOnClickListener(R.id.ll_item);
    }
}
