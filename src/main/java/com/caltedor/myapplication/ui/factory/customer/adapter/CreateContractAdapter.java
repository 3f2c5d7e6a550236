/*
 * Lists the contacts entered on the add-contact screen. It reuses the contact row layout but
 * blanks the phone text, and shows a delete icon only when the item asks for it. Taps on the
 * delete and call icons reach the adapter's child-click listener.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.AddContractActivity;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class CreateContractAdapter extends BaseQuickAdapter<AddContractActivity.CommitBean, BaseViewHolder> {


    public CreateContractAdapter() {
        super(R.layout.item_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddContractActivity.CommitBean item) {
        helper.setText(R.id.tv_name, item.getClient_name());
        // setVisible with false makes the phone text invisible but keeps its space in the row,
        // unlike setGone.
        helper.setVisible(R.id.tv_phone,false);
        if(item.isShowDelete()){
            helper.setGone(R.id.img_delete,true);
        }else {
            helper.setGone(R.id.img_delete,false);
        }
        helper.addOnClickListener(R.id.img_delete);

        ImageView image = helper.getView(R.id.img_head);

        if (TextUtils.isEmpty(item.getClient_remarks())) {
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, item.getClient_remarks());
        }

        // an empty string still splits into one element, so check it first
        if (TextUtils.isEmpty(item.getClient_phone()) || item.getClient_phone().split(",").length==0) {
            // This branch also catches strings made only of commas: ",,".split(",") drops trailing
            // empty strings and returns zero elements, while "a," still yields one.
            helper.setGone(R.id.img_call, false);
        } else {
            helper.setGone(R.id.img_call, true);
        }
        // The call listener is registered even when the icon is gone, but a gone view cannot be
        // tapped.
        helper.addOnClickListener(R.id.img_call);
        Glide.with(image.getContext()).load(MyMethodUtils.getImageUrl(item.getClient_avatar()))
                .placeholder(R.drawable.touxiang)
                .transform(new GlideCircleTransform(image.getContext()))
                .into(image);
    }
}
