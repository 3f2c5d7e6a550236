/*
 * Binds rows that can be accepted or refused, through BaseQuickAdapter. Each row shows the company
 * name and creation time. The item's status decides which action buttons appear and whether the
 * refuse button can be clicked.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.MessageTeamBean;

public class MessageTeamAdapter extends BaseQuickAdapter<MessageTeamBean.DataBean,BaseViewHolder> {
    /**
     * The caller supplies the row layout.
     */
    public MessageTeamAdapter(int layoutResId ) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTeamBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getCompany_name());
        helper.setText(R.id.tv_meg_time,item.getCreated_at());
        int status = item.getStatus();
        TextView tv_agree = helper.getView(R.id.tv_agree);
        TextView tv_fuse = helper.getView(R.id.tv_fuse);
        // Status 0 shows both buttons with refuse enabled. Status 1 hides accept and shows a
        // disabled refuse button reading "已接受". Any other value does the same with "已拒绝". Every
        // branch sets visibility, enabled state and text, because recycled rows keep the previous
        // row's values.
        if (status==0){
            tv_agree.setVisibility(View.VISIBLE);
            tv_fuse.setVisibility(View.VISIBLE);
            tv_fuse.setEnabled(true);
            tv_fuse.setText("拒绝");
        }else if (status==1){
            tv_agree.setVisibility(View.GONE);
            tv_fuse.setVisibility(View.VISIBLE);
            tv_fuse.setEnabled(false);
            tv_fuse.setText("已接受");
        }else {
            tv_agree.setVisibility(View.GONE);
            tv_fuse.setVisibility(View.VISIBLE);
            tv_fuse.setEnabled(false);
            tv_fuse.setText("已拒绝");
        }
        // Registers both buttons for the adapter's child click callback, so whoever sets that
        // listener must tell them apart by view id.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_fuse);
    }
}
