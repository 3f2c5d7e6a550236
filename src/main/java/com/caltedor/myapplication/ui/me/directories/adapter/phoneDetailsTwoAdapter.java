/*
 * Binds the nested DataBean rows of a "客户资料" block into layout_phone_details_item_two: a label in
 * tv1, a value in tv2, and an optional creator name in tv3. Only "联系人" and "公司电话" rows paint tv2
 * in #FF3961D5. PhoneDetailsAdapter compares against that color to decide whether a tap dials, so
 * the color also marks a row as callable. Every other row gets back the original colors saved on
 * tv2 the first time it was bound.
 */
package com.caltedor.myapplication.ui.me.directories.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.directories.bean.PhoneDetailsBean;

import java.util.List;

public class phoneDetailsTwoAdapter extends BaseQuickAdapter<PhoneDetailsBean.DataBeanX.ModelBean.DataBean, BaseViewHolder> {

    public phoneDetailsTwoAdapter(@Nullable List<PhoneDetailsBean.DataBeanX.ModelBean.DataBean> data) {
        super(R.layout.layout_phone_details_item_two,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneDetailsBean.DataBeanX.ModelBean.DataBean item) {
        TextView tv1 = helper.getView(R.id.tv1);
        final TextView tv2 = helper.getView(R.id.tv2);
        // The tag, keyed by R.id.tv2, stores the layout's own ColorStateList on the first bind of
        // this view, before any highlight is applied. Later binds of a recycled view keep that
        // value, so the last branch can restore it after the view was painted blue.
        if (tv2.getTag(R.id.tv2) == null) {
            tv2.setTag(R.id.tv2, tv2.getTextColors());
        }
        TextView tv3 = helper.getView(R.id.tv3);
        // tv2 is registered on every row, plain ones included. The color check in
        // PhoneDetailsAdapter is what filters the taps.
        helper.addOnClickListener(R.id.tv2);
        if (item.getKey().equals("联系人")) {
            tv1.setText(item.getKey());
            // The contact label is the name, or the phone when the name is empty, with "(title)"
            // added when the title is non-empty. Examples: name "A" with title "B" gives "A(B)";
            // an empty name, phone "123" and an empty title give "123". The name, title and
            // create_name getters must be non-null.
            if (!item.getContacts_name().equals("")){
                if (!item.getContacts_title().equals("")){
                    tv2.setText(item.getContacts_name()+"("+item.getContacts_title()+")");
                }else {
                    tv2.setText(item.getContacts_name());
                }
            }else {
                if (!item.getContacts_title().equals("")){
                    tv2.setText(item.getContacts_phone()+"("+item.getContacts_title()+")");
                }else {
                    tv2.setText(item.getContacts_phone());
                }
            }
            tv2.setTextColor(Color.parseColor("#FF3961D5"));
            // tv3 is shown only for contacts with a non-empty create_name, and hidden in every
            // other case so recycled rows don't keep a stale name.
            if (!item.getCreate_name().equals("")){
                tv3.setVisibility(View.VISIBLE);
                tv3.setText(item.getCreate_name());
            }else {
                tv3.setVisibility(View.GONE);
            }
        }else if (item.getKey().equals("公司电话")){
            tv1.setText(item.getKey());
            tv2.setText(item.getValue());
            tv2.setTextColor(Color.parseColor("#FF3961D5"));
            tv3.setVisibility(View.GONE);
        }else {
            tv1.setText(item.getKey());
            tv2.setText(item.getValue());
            tv2.setTextColor((ColorStateList) tv2.getTag(R.id.tv2));
            tv3.setVisibility(View.GONE);
        }
    }
}
