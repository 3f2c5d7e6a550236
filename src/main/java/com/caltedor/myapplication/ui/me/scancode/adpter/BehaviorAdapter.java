/*
 * Renders a timeline of behaviour records. Each row shows a creation time, a sentence with the
 * building name in bold, and a nested list of listings drawn by BehaviorTwoAdapter. A separator
 * view appears only for records that have no listings. Every bind creates a new child adapter and
 * layout manager for the inner RecyclerView.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.BehaviorBean;

import java.util.List;

public class BehaviorAdapter extends BaseQuickAdapter<BehaviorBean.DataBeanX.RecordBean, BaseViewHolder> {

    public BehaviorAdapter(@Nullable List<BehaviorBean.DataBeanX.RecordBean> data) {
        super(R.layout.layout_behavior_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BehaviorBean.DataBeanX.RecordBean item) {

        TextView tv_first=helper.getView(R.id.tv_name);
        TextView tv_second=helper.getView(R.id.tv_content);
        RecyclerView rv= helper.getView(R.id.list);
        // With nested scrolling off, the inner list moves with the outer timeline instead of
        // scrolling by itself.
        rv.setNestedScrollingEnabled(false);

        tv_first.setText(item.getCreated_at());
        View vie= helper.getView(R.id.view);
        //将getString()中的楼盘名加粗显示
        String uname=item.getBuilding_name();
        // tv_second always shows the text; when it contains the building name only the first match
        // is bold, e.g. index 3 and a 4-character name give a bold span 3 to 7.
        if(item.getString().contains(uname)){
            // indexOf returns the same first match that contains() just confirmed, so fits is
            // never -1 here.
            int fits=item.getString().indexOf(uname);
            SpannableString spannableString=new SpannableString(item.getString());
            int fitl=uname.length();
            // The span end is exclusive, so fits+fitl stops right after the name's last character.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),fits,fits+fitl,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_second.setText(spannableString);
        }else {
            tv_second.setText(item.getString());
        }

        // getData() is used without a null check, so each record needs a non-null list, which is
        // empty when it has no listings.
        List<BehaviorBean.DataBeanX.RecordBean.DataBean>  list=item.getData();
        if (list.size()!=0){
            vie.setVisibility(View.GONE);
        }else {
            vie.setVisibility(View.VISIBLE);
        }


        // A separate BehaviorTwoAdapter per bind keeps each record's listings apart when timeline
        // rows are recycled.
        BehaviorTwoAdapter bcAdapter=new BehaviorTwoAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        rv.setAdapter(bcAdapter);
    }
}
