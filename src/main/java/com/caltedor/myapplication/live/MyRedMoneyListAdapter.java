package com.caltedor.myapplication.live;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.bean.RedMoneyListBean;

import java.util.List;

/**
 * The red packets waiting in a live room, one icon each; a tap on the icon opens the packet.
 */
public class MyRedMoneyListAdapter extends BaseQuickAdapter<RedMoneyListBean.DataBean.RedpackListBean, BaseViewHolder> {
    public MyRedMoneyListAdapter(@Nullable List<RedMoneyListBean.DataBean.RedpackListBean> data) {
        super(R.layout.layout_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedMoneyListBean.DataBean.RedpackListBean item) {
        helper.setImageResource(R.id.img_file_one, R.drawable.pack_money);
        helper.addOnClickListener(R.id.img_file_one);
    }
}
