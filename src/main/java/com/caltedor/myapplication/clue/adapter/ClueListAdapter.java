/*
 * Binds clue messages into layout_clue_list_item rows. Each row shows the message, the sender's
 * name, type and avatar, and the time, plus an indicator that is visible only for unread items.
 */
package com.caltedor.myapplication.clue.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.bean.ClueListBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClueListAdapter extends BaseQuickAdapter<ClueListBean.DataBeanX.DataBean, BaseViewHolder> {

    public ClueListAdapter(@Nullable List<ClueListBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_clue_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClueListBean.DataBeanX.DataBean item) {
        // Taps on ll_item are delivered through the adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_item);
        LinearLayout llPosition1 = helper.getView(R.id.ll_position1);
        TextView tvMessage = helper.getView(R.id.tv_message);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvText = helper.getView(R.id.tv_type);
        TextView tvTime = helper.getView(R.id.tv_time);
        CircleImageView ivImg = helper.getView(R.id.img_find_head);
        tvMessage.setText(item.getMsg());
        // getUser() is dereferenced several times, so every item must carry a user.
        tvName.setText(item.getUser().getShow_name());
        tvTime.setText(item.getCreated_time());
        tvText.setText(item.getUser().getType_name());
        // If the avatar fails to load, the touxiang drawable is shown instead.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getUser().getHead_img())).error(R.drawable.touxiang).into(ivImg);
        // Any read value other than 1 shows the indicator. Both branches set visibility so a
        // reused row never keeps the last item's state.
        if (item.getRead() == 1) {  // 已读时隐藏
            llPosition1.setVisibility(View.GONE);
        } else {
            llPosition1.setVisibility(View.VISIBLE);
        }
    }
}
