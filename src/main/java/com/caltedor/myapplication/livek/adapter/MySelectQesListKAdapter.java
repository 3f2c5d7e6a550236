/*
 * Binds each question row of a selectable question list: a sent marker shown when hasChose is "1",
 * a numbered label, the question text, and a selected or unselected check image. Clicks on delete,
 * edit and the selection area are registered as child clicks, so the owning screen handles them
 * through the adapter's child-click listener.
 */
package com.caltedor.myapplication.livek.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.livek.bean.SelectQuesListKBean;

import java.util.List;

public class MySelectQesListKAdapter extends BaseQuickAdapter<SelectQuesListKBean.DataBean,BaseViewHolder>{

    public MySelectQesListKAdapter(@Nullable List<SelectQuesListKBean.DataBean> data) {
        super(R.layout.select_ques_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectQuesListKBean.DataBean item) {
        String hasChose = item.getHasChose();
        TextView view = helper.getView(R.id.tv_hassend);
        // Any value other than "1" hides the marker with GONE, so it takes no space in the row.
        if (hasChose.equals("1")){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_delete_ques);
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.ll_isShelect);
        ImageView iv_select = helper.getView(R.id.iv_select);
        // The label counts from one by layout position, so the first row reads 问题1 and the fifth
        // reads 问题5.
        helper.setText(R.id.tv_quesnum, "问题"+(helper.getLayoutPosition()+1));
        helper.setText(R.id.tv_ques, item.getQuestion());
        if (item.isSelect()){
            iv_select.setImageResource(R.drawable.page_select_yes);
        }else {
            iv_select.setImageResource(R.drawable.page_select_no);
        }

    }
}
