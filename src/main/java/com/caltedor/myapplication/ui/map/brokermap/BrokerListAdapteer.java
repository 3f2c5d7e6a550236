/*
 * Adapter that renders one broker per row from layout_broker_item. convert fills the avatar, name,
 * title and company for each item and marks the phone view as a child-click target that the
 * hosting activity handles.
 */
package com.caltedor.myapplication.ui.map.brokermap;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class BrokerListAdapteer extends BaseQuickAdapter<BrokerInfoBean.DataBean.UsersBean, BaseViewHolder> {
    public BrokerListAdapteer (@Nullable List<BrokerInfoBean.DataBean.UsersBean> data) {
        // Passes the row layout and the caller's list to the base adapter, which shows whatever
        // that list holds.
        super(R.layout.layout_broker_item, data);
    }

    @Override
    protected void convert (BaseViewHolder helper, BrokerInfoBean.DataBean.UsersBean itemBean) {
        ImageView img_broker_head= helper.getView(R.id.img_broker_head);
        TextView tv_broker_name = helper.getView(R.id.tv_broker_name);
        TextView tv_broker_crot = helper.getView(R.id.tv_broker_crot);
        TextView tv_broker_phone = helper.getView(R.id.tv_broker_phone);
        TextView tv_title_broker = helper.getView(R.id.tv_title_broker);
        // Loads the avatar URL through getImageUrl, crops it with GlideCircleTransform, and shows
        // touxiang until the image arrives. The application context ties the load to the app
        // rather than to the activity.
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(itemBean.getHead_img()))
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .placeholder(R.drawable.touxiang)
                .into(img_broker_head);
        tv_broker_name.setText(itemBean.getReal_name());
        tv_title_broker.setText(itemBean.getWriting());
        tv_broker_crot.setText(itemBean.getCompany_name());
        // Registers tv_broker_phone so its taps reach the adapter's OnItemChildClickListener with
        // this row's position.
        helper.addOnClickListener(R.id.tv_broker_phone);
    }
}
