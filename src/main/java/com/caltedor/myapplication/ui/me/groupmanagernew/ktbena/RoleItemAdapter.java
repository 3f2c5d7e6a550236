/*
 * Shows each role config entry as one row of the layout_roleitem_item layout. The row displays the
 * entry's title and takes one of two background shades, chosen by whether the entry's bg value is
 * even or odd.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;

import java.util.List;

public class RoleItemAdapter extends BaseQuickAdapter<RoleBean.DataBean.ConfigBean,BaseViewHolder> {


    public RoleItemAdapter(@Nullable List<RoleBean.DataBean.ConfigBean> data) {
        super(R.layout.layout_roleitem_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean.DataBean.ConfigBean item) {
        TextView tv_role_item=helper.getView(R.id.tv_role_item);
        LinearLayout ll_top=helper.getView(R.id.ll_top);
        tv_role_item.setText(item.getTitle());
        // Even bg values, including 0 and negative evens such as -2, get the grey shade. Odd
        // values get white, including negatives such as -3, whose remainder is -1 rather than 0.
        // The text and ll_top are painted together so the whole row shows one shade.
        if(item.getBg()%2==0){
            tv_role_item.setBackgroundColor(Color.parseColor("#FBFBFB"));
            ll_top.setBackgroundColor(Color.parseColor("#FBFBFB"));
        }else{
            tv_role_item.setBackgroundColor(Color.parseColor("#ffffff"));
            ll_top.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
