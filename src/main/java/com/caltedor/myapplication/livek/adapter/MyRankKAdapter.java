package com.caltedor.myapplication.livek.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.livek.bean.MoneyRankKBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyRankKAdapter extends BaseQuickAdapter<MoneyRankKBean.DataBean.RankBean, BaseViewHolder> {

    public MyRankKAdapter(@Nullable List<MoneyRankKBean.DataBean.RankBean> data) {
        super(R.layout.moneyrank_item_k, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyRankKBean.DataBean.RankBean item) {
        CircleImageView circleImageView= helper.getView(R.id.iv_rank_head);
        String url = MyMethodUtils.getImageUrl(item.getHead_img());
        MyMethodUtils.loadImageForHead(url, circleImageView);
        // The phone fallback applies to a null or empty name.
        String userName = "" + item.getUser_name();
        if (TextUtils.isEmpty(item.getUser_name())) {
            userName = MyMethodUtils.replacePhone("" + item.getPhone());
        }
        helper.setText(R.id.tv_rankname,userName);
        // A null amount shows nothing. Otherwise it is shown with the yuan suffix, e.g. 12.5 becomes
        // "12.5元".
        String money = "" + item.getAmount();
        if (!money.equals("null")) {
            helper.setText(R.id.tv_rank_noney, money + "元");
        } else {
            helper.setText(R.id.tv_rank_noney, "");
        }
        // A null rank turns into "null" here and shows nothing.
        String rank = "" + item.getRank();
        if (!rank.equals("null")) {
            helper.setText(R.id.tv_rank_num, rank);
        } else {
            helper.setText(R.id.tv_rank_num, "");
        }
    }
}
