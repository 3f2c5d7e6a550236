/*
 * Binds ranking entries into BaseQuickAdapter rows: avatar, display name, amount and rank number.
 * Amount and rank are written only when present, so a null value leaves the reused row's earlier
 * text in place.
 */
package com.caltedor.myapplication.live.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.bean.MoneyRankBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyRankAdapter extends BaseQuickAdapter<MoneyRankBean.DataBean.RankBean, BaseViewHolder> {


    public MyRankAdapter(@Nullable List<MoneyRankBean.DataBean.RankBean> data) {
        super(R.layout.moneyrank_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyRankBean.DataBean.RankBean item) {
        CircleImageView iv_rank_head = helper.getView(R.id.iv_rank_head);
        MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(item.getHead_img()), iv_rank_head);
        // A null name is mapped to "" first, so a null or empty
        // name falls back to replacePhone.
        String username = item.getUser_name() == null ? "" : item.getUser_name()+"";
        if(TextUtils.isEmpty(username)){
            username = MyMethodUtils.replacePhone(item.getPhone()+"");
        }
        helper.setText(R.id.tv_rankname, username);
        // Concatenation turns a null amount into "null", which skips the update; an amount of 12.5
        // is shown as "12.5" followed by the fixed unit suffix.
        String money = item.getAmount()+"";
        if(!money.equals("null")){
            helper.setText(R.id.tv_rank_noney, money+"元");
        }
        // Rank gets the same null check: a rank of 3 is shown as "3", and a null rank is not
        // written.
        String rank = item.getRank()+"";
        if(!rank.equals("null")){
            helper.setText(R.id.tv_rank_num, rank);
        }

    }
}
