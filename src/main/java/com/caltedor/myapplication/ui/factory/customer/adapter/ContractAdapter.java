/*
 * Shows a customer's contacts, one row each, with name, optional remark and a circular avatar.
 * Chat and call icons appear only when the contact can be reached that way. Taps on those icons
 * reach the adapter's child-click listener.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerInfoNewBean;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class ContractAdapter extends BaseQuickAdapter<CustomerInfoNewBean.DataBean.ContactsBean, BaseViewHolder> {


    public ContractAdapter() {
        super(R.layout.item_contract);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerInfoNewBean.DataBean.ContactsBean item) {
        helper.setText(R.id.tv_name, item.getClient_name());
        // setGone with false hides the view entirely, so a contact without remarks leaves no blank
        // line.
        if (TextUtils.isEmpty(item.getClient_remarks())) {
            helper.setGone(R.id.tv_remark,false);
        } else {
            helper.setGone(R.id.tv_remark,true);
            helper.setText(R.id.tv_remark, item.getClient_remarks());
        }

        helper.addOnClickListener(R.id.img_chat);
        helper.addOnClickListener(R.id.img_call);
        ImageView image = helper.getView(R.id.img_head);
        // Chat is offered only when the contact has a non-empty hx_id.
        if(TextUtils.isEmpty(item.getHx_id())){
            helper.setGone(R.id.img_chat,false);
        }else {
            helper.setGone(R.id.img_chat,true);
        }

        // Call is offered only when the phone list has entries; the list itself must not be null,
        // or size throws.
        if(item.getClient_phones().size()==0){
            helper.setGone(R.id.img_call,false);
        }else {
            helper.setGone(R.id.img_call,true);
        }

        Glide.with(image.getContext()).load(MyMethodUtils.getImageUrl(item.getClient_avatar()))
                .placeholder(R.drawable.touxiang)
                .transform(new GlideCircleTransform(image.getContext()))
                .into(image);


    }
}
