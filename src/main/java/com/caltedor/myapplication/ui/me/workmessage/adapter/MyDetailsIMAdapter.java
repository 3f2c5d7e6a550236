/*
 * Shows client users as rows with a round Glide avatar (head_boy2 as placeholder), true name, a
 * fixed role label, company name and creation time. Taps on rv_hx go to the host's
 * OnItemChildClickListener, which decides what a row tap does.
 */
package com.caltedor.myapplication.ui.me.workmessage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.bean.MyDetailsBean;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class MyDetailsIMAdapter extends BaseQuickAdapter<MyDetailsBean.DataBean.ClientUserBean,BaseViewHolder> {
    public MyDetailsIMAdapter(@Nullable List<MyDetailsBean.DataBean.ClientUserBean> data) {
        super(R.layout.layout_my_details_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDetailsBean.DataBean.ClientUserBean item) {

        //头像
        ImageView img_find_head=helper.getView(R.id.img_find_head);
        //名字
        TextView tv_find_name=helper.getView(R.id.tv_find_name);
        //职位
        TextView tv_find_position=helper.getView(R.id.tv_find_position);
        //哪个公司
        TextView tv_find_company=helper.getView(R.id.tv_find_company);
        //活动时间
        TextView tv_find_details=helper.getView(R.id.tv_details);
        RelativeLayout rv_hx=helper.getView(R.id.rv_hx);

        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item.getHead_img()))
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .placeholder(R.drawable.head_boy2)
                .into(img_find_head);
        //名字
        tv_find_name.setText(item.getTrue_name());
        //设置职位
        tv_find_position.setText("经纪人");
        //公司
        tv_find_company.setText(item.getCompany_name());
        //设置时间
        tv_find_details.setText(item.getCreated_at());

        // Registers rv_hx so that its taps reach the host's child-click listener.
        helper.addOnClickListener(R.id.rv_hx);

    }
}
