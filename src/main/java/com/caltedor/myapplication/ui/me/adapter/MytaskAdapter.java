/*
 * Binds each task record to a task_item row, filling in the price, project name and
 * district—landmark address, then showing either a review-status badge or a remaining-time panel
 * depending on status. Only rows whose status is not 0, 1 or 2 get the remaining-time panel.
 * Tapping that panel opens TaskDetailsActivity with the task's id, worth, name, address and
 * remaining hours as extras.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.TaskDetailsActivity;
import com.caltedor.myapplication.ui.me.bean.TaskListBean;

import java.util.List;

public class MytaskAdapter extends BaseQuickAdapter<TaskListBean.DataBean, BaseViewHolder> {
    /**
     * Reset to "null" at the start of each address step, so it only ever holds the address of the
     * row currently being bound.
     */
    private String taskaddress="null";

    public MytaskAdapter(@Nullable List<TaskListBean.DataBean> data) {
        super(R.layout.task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean item) {

        // Each value is built with "" so that a null reads as "null"; these final strings are also
        // captured by the click listener below.
        final String residueTime = "" + item.getResidueTime();
        final String taskReview_id = "" + item.getTask_id();
        final String worth = "" + item.getWorth();

        //价格
        if (!worth.equals("null")) {
            // A worth of 30 is shown as "30元", with the yuan suffix.
            helper.setText(R.id.tv_price, worth + "元");
        }

        int status = item.getStatus();

        //项目名称
        final String project_name = "" + item.getProject_name();
        if (!project_name.equals("null")) {
            helper.setText(R.id.tv_projectname, project_name);
        }

        //地理位置
        final String district = "" + item.getDistrict();
        final String landmark = "" + item.getLandmark();
        taskaddress = "null";
        // Both parts are needed; if either is null, the address view is blanked and taskaddress
        // stays "null", and that text is what the address extra carries.
        if (!district.equals("null") && !landmark.equals("null")) {
            taskaddress =district+"—"+landmark;
            helper.setText(R.id.tv_district_landmark, district + "—" + landmark);
        } else {
            helper.setText(R.id.tv_district_landmark, "");
        }

        RelativeLayout taskDetailsView = helper.getView(R.id.rl_lefttime_into);
        RelativeLayout rl_checstatus = helper.getView(R.id.rl_checstatus);
        ImageView iv_check_status = helper.getView(R.id.iv_check_status);
        // Statuses 0, 1 and 2 show the button_loser, button_success and button_loading badges and
        // hide the remaining-time panel. Each branch sets both visibilities because a recycled row
        // may still show the other state.
        if(status==0){
            rl_checstatus.setVisibility(View.VISIBLE);
            taskDetailsView.setVisibility(View.GONE);
            iv_check_status.setImageResource(R.drawable.button_loser);
        }else if (status == 1) {
            rl_checstatus.setVisibility(View.VISIBLE);
            taskDetailsView.setVisibility(View.GONE);
            iv_check_status.setImageResource(R.drawable.button_success);
        }else if(status==2){
            rl_checstatus.setVisibility(View.VISIBLE);
            taskDetailsView.setVisibility(View.GONE);
            iv_check_status.setImageResource(R.drawable.button_loading);
        } else {
            rl_checstatus.setVisibility(View.GONE);
            taskDetailsView.setVisibility(View.VISIBLE);
            // With a residueTime of 5, the label reads "剩余5小时", meaning five hours remaining.
            helper.setText(R.id.tv_lefttime, "剩余" + residueTime + "小时");
            // address of this item, not of the item bound last
            final String address = taskaddress;
            taskDetailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent is started from the application context, which has no activity
                    // task, so FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
                    Intent intent = new Intent(MyApplication.getContext(), TaskDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("taskid、", taskReview_id);
                    intent.putExtra("taskworth", worth);
                    intent.putExtra("taskname", project_name);
                    intent.putExtra("taskaddress", address);
                    intent.putExtra("lefttime", residueTime);
                    MyApplication.getContext().startActivity(intent);
                }
            });

        }

    }

}
