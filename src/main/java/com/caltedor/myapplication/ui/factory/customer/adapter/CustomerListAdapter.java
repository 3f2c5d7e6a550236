/*
 * Binds each client record into one row of a BaseQuickAdapter list, filling name, created and
 * updated times, largest area and price, viewing count and a colored follow status. The library
 * calls convert on every bind, so the text is rewritten each time, and taps on the status view go
 * to the adapter's child click listener.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.bean.ClientListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomerListAdapter extends BaseQuickAdapter<ClientListBean.DataBean.ClientsBean, BaseViewHolder> {


    public CustomerListAdapter() {
        super(R.layout.item_customer_list_new);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ClientListBean.DataBean.ClientsBean item) {
        helper.addOnClickListener(R.id.tv_look_status);
        helper.setText(R.id.tv_client_name, item.getClient_name());
        String created_at = item.getCreated_at();
        String updated_at = item.getUpdated_at();
        // Both timestamps must match yyyy-MM-dd HH:mm:ss and are reformatted without seconds, so a
        // time of 09:30:15 is shown as 09:30. If either fails to parse, only the stack trace is
        // printed and neither date view is set.
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        Date date2;
        try {
            date1 = formate.parse(created_at);
            date2 = formate.parse(updated_at);
            //然后我们运用SimpleDateFormat类把这些Date变成我们想要的字符串类型
            SimpleDateFormat formate2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String string1 = formate2.format(date1);
            String string2 = formate2.format(date2);

            helper.setText(R.id.tv_created, string1 + "  创建");
            helper.setText(R.id.tv_update, string2 + "  更新跟进");
        } catch (ParseException e) {
            e.printStackTrace();
        }


        helper.setText(R.id.tv_area, item.getMax_area() + "m²");

        helper.setText(R.id.tv_price, item.getMax_price() + "元");


        // A take_num of 3 gives "已带看3次", while zero gets the fixed label.
        if (item.getTake_num() == 0) {
            helper.setText(R.id.tv_lookstatus, "未带看");
        } else {
            helper.setText(R.id.tv_lookstatus, "已带看" + item.getTake_num() + "次");
        }
        // 1 跟进中, 4 流失, 5 成交
        switch (item.getStatus()) {
            // Each status code sets its own label and a text color parsed from a hex string. Any
            // other value sets neither.
            case 1:
                helper.setText(R.id.tv_follow, "跟进中");
                helper.setTextColor(R.id.tv_follow, Color.parseColor("#29bb9c"));
                break;
            case 4:
                helper.setText(R.id.tv_follow, "流失");
                helper.setTextColor(R.id.tv_follow, Color.parseColor("#4A4A4A"));


                break;
            case 5:
                helper.setText(R.id.tv_follow, "成交");
                helper.setTextColor(R.id.tv_follow, Color.parseColor("#F5A623"));

                break;

        }
    }
}
