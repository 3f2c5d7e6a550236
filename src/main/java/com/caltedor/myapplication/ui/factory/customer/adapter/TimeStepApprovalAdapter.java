/*
 * Binds each trial record of a customer into a timeline row: date, type name and user name, a grid
 * of file images, and a list of approval steps inflated into a container. Each bind gives the grid
 * a fresh MyGridViewAdapter over the record's file URLs. Tapping a grid cell opens
 * LookBigImageActivity for that URL with a shared-element transition. The context passed in must
 * be a CustomerInfoActivity, because it is cast to one for the transition.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.CustomerInfoActivity;
import com.caltedor.myapplication.ui.factory.customer.LookBigImageActivity;
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerInfoBean;
import com.caltedor.myapplication.ui.factory.customer.view.MyGridView;

import java.util.List;

public class TimeStepApprovalAdapter extends BaseQuickAdapter<CustomerInfoBean.DataBean.ClientTrialsBean, BaseViewHolder> {
    private Context context;


    public TimeStepApprovalAdapter(Context context) {
        super(R.layout.item_success_time_step_type3);
        this.context = context;
    }


    /**
     * Marked for API 21 because nested scrolling on the grid view and scene-transition options
     * exist only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, CustomerInfoBean.DataBean.ClientTrialsBean item) {
        //设置适配器
        MyGridView gridView = helper.getView(R.id.glview);
        MyGridViewAdapter adapter = new MyGridViewAdapter(gridView.getContext());
        gridView.setAdapter(adapter);
        gridView.setNestedScrollingEnabled(true);
        helper.setText(R.id.tv_created, item.getTrial_date());
        helper.setText(R.id.tv_descriable, item.getTrial_type_name());
        helper.setText(R.id.tv_name1, item.getTrial_user_name());
        helper.addOnClickListener(R.id.ll_photo);
        //获取数据设置数据
        final List<String> files = item.getFiles();
        adapter.addDatas(files);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, LookBigImageActivity.class);
                // The listener indexes files, the same list handed to the grid adapter, so the
                // tapped position maps straight to its URL.
                intent.putExtra("url", files.get(position));
                // 共享元素转场，名字为 "img"
                ActivityOptions ao = ActivityOptions.makeSceneTransitionAnimation((CustomerInfoActivity) context, view, "img");
                context.startActivity(intent, ao.toBundle());
            }
        });


        //设置审批数据
        List<CustomerInfoBean.DataBean.TrailList> trial_lists = item.getTrial_lists();
        LinearLayout container = helper.getView(R.id.ll_approval_container);
        // Rows are recycled, so the old children must be removed first. Otherwise approval steps
        // from earlier records would pile up above the new ones.
        container.removeAllViews();
        // The approval list must not be null. An empty list hides the whole container.
        if (trial_lists.size() > 0) {
            container.setVisibility(View.VISIBLE);
            for (CustomerInfoBean.DataBean.TrailList list : trial_lists) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_shenpi_item, null, false);
                container.addView(view);
                TextView tvName = view.findViewById(R.id.tv_reception_name);
                TextView tvStatus = view.findViewById(R.id.tv_customer_status);


                TextView tvDate = view.findViewById(R.id.tv_date);
                view.findViewById(R.id.view);
                tvName.setText(list.getTrial_name());
                tvStatus.setText(list.getTrial_status());
                // A step without a date sets its date view to INVISIBLE, which keeps the view's
                // space in the layout.
                if (TextUtils.isEmpty(list.getTrial_date())) {
                    tvDate.setVisibility(View.INVISIBLE);

                } else {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(list.getTrial_date());
                }

            }
        } else {
            container.setVisibility(View.GONE);
        }


    }

}
