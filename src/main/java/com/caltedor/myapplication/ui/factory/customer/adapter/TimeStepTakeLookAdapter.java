/*
 * Fills each look-building row of a customer timeline with building name, channel and creation
 * day, and shows either the note text or an add-note button. Taps on the add-note button and on
 * ct_recepet go to the hosting screen. A nested adapter draws striped rent rows.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerInfoNewBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//时间步骤带看
public class TimeStepTakeLookAdapter extends BaseQuickAdapter<CustomerInfoNewBean.DataBean.LookBuildingBean, BaseViewHolder> {

    private Context context;

    public TimeStepTakeLookAdapter(Context con) {
        super(R.layout.item_success_time_step_type1_new);
        context = con;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, CustomerInfoNewBean.DataBean.LookBuildingBean item) {
        helper.setText(R.id.tv_cusname, item.getLook_building_name());
        helper.setText(R.id.tv_channel, item.getChannel_name());
        // Registering these ids sends their taps to the item child click listener set on this
        // adapter, so the hosting screen decides what each tap does.
        helper.addOnClickListener(R.id.tv_add_note);
        helper.addOnClickListener(R.id.ct_recepet);

        String created_at = item.getCreated_at();

        // BaseViewHolder.setGone shows the view when given true and hides it when given false, so
        // an empty or null note shows only the add button and a non-empty one shows only the note
        // text.
        if (TextUtils.isEmpty(item.getInt_content())) {
            helper.setGone(R.id.tv_add_note,true);
            helper.setGone(R.id.tv_note,false);
        } else {
            helper.setGone(R.id.tv_note,true);
            helper.setGone(R.id.tv_add_note,false);
            helper.setText(R.id.tv_note,item.getInt_content());
        }

        //时间格式转换
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // created_at must match "yyyy-MM-dd HH:mm:ss"; if parsing fails, tv_time shows the raw
        // created_at text.
        try {
            Date date = sdf.parse(created_at);
            // The same variable is reassigned to a date-only pattern, so the shown value keeps the
            // day and drops the time of day.
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            helper.setText(R.id.tv_time, sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time, created_at);
        }
    }


    public class TakePinAdapter extends BaseQuickAdapter<CustomerInfoNewBean.DataBean.LookBuildingBean.LookRentBean, BaseViewHolder> {

        public TakePinAdapter() {
            super(R.layout.layout_item_pin);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerInfoNewBean.DataBean.LookBuildingBean.LookRentBean item) {
            helper.setText(R.id.tv_area, item.getArea());
            // Shows floor number over total floors, for example 3 and 20 give the text 3/20.
            helper.setText(R.id.tv_pincontrol, item.getFloor_num() + "/" + item.getFloor());
            helper.setText(R.id.tv_price, item.getRent());
            // Rows alternate by adapter position: positions 0, 2, 4 get #f5f5f5 and positions 1,
            // 3, 5 get white.
            if (helper.getAdapterPosition() % 2 == 0) {
                helper.setBackgroundColor(R.id.ll_rent, Color.parseColor("#f5f5f5"));
            } else {
                helper.setBackgroundColor(R.id.ll_rent, Color.WHITE);
            }
        }
    }
}
