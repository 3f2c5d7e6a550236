/*
 * Binds each client track record into a follow-up timeline row by writing its content and follow
 * date into two text views.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerInfoNewBean;

public class TimeStepFollowAdapter extends BaseQuickAdapter<CustomerInfoNewBean.DataBean.ClientTracksBean, BaseViewHolder> {
    private Context context;

    public TimeStepFollowAdapter(Context context) {
        super(R.layout.item_success_time_step_type2_new);
        this.context = context;
    }


    /**
     * Only these two texts are set, so a recycled row always shows the current record's content
     * and date.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, CustomerInfoNewBean.DataBean.ClientTracksBean item) {
        helper.setText(R.id.tv_note, item.getContent());
        helper.setText(R.id.tv_created, item.getFollow_date());
    }
}
