/*
 * Binds each ClientUserBean in the list to one layout_my_details_item row, filling the avatar,
 * name, role label, company and created_at text. The only interaction it wires up is a child click
 * on the rv_hx block. The library reports that click to whatever OnItemChildClickListener the host
 * sets on this adapter.
 */
package com.caltedor.myapplication.huanxinchat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.NeedDetailBean;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class MyDetailsAdapter extends BaseQuickAdapter<NeedDetailBean.DataBean.ClientUserBean,BaseViewHolder> {
    public MyDetailsAdapter(@Nullable List<NeedDetailBean.DataBean.ClientUserBean> data) {
        super( R.layout.layout_my_details_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedDetailBean.DataBean.ClientUserBean item) {
        ImageView headView=helper.getView(R.id.img_find_head);
        TextView nameTextView=helper.getView(R.id.tv_quick_name);
        TextView userType=helper.getView(R.id.tv_quick_user_type);
        TextView tvCompany=helper.getView(R.id.tv_comcompany);
        TextView tvDetails=helper.getView(R.id.tv_details);
        RelativeLayout rvChat=helper.getView(R.id.rv_hx);
        // The avatar URL is built from getHead_img through getImageUrl and drawn through
        // GlideCircleTransform, with head_boy2 shown until the load finishes.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getHead_img())).transform(new GlideCircleTransform(MyApplication.getContext())).
               placeholder(R.drawable.head_boy2).into(headView);
        nameTextView.setText(item.getTrue_name());
        // Only user_type 3 gets "开发商"; every other value, including 0 or an unknown code, falls
        // through to "经纪人".
        if(item.getUser_type()==3){
            userType.setText("开发商");
        }else{
            userType.setText("经纪人");
        }
        tvCompany.setText(item.getCompany_name());
        tvDetails.setText(item.getCreated_at());
        helper.addOnClickListener(R.id.rv_hx);
    }
}
