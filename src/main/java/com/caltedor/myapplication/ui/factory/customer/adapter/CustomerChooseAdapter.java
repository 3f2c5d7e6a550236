/*
 * Fills each row of a customer selection list with the name, chosen state, creation time, area and
 * price limits, how often the customer was taken to view, and a colored follow-up status. Taps on
 * the code icon in each row reach the child-click listener.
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

public class CustomerChooseAdapter extends BaseQuickAdapter<ClientListBean.DataBean.ClientsBean, BaseViewHolder> {

    public CustomerChooseAdapter() {
        super(R.layout.item_customer_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientListBean.DataBean.ClientsBean item) {
        helper.addOnClickListener(R.id.img_code);
        helper.setText(R.id.tv_client_name, item.getClient_name());
        // A select value of 0 shows the empty circle; any other value counts as chosen.
        if(item.getSelect()==0){
            helper.setImageResource(R.id.img_choose,R.drawable.kehu_icon_circle_no);

        }else {
            helper.setImageResource(R.id.img_choose,R.drawable.kehu_icon_circle_yes);
        }
        String time = item.getCreated_at();

        // The full timestamp is reformatted to minutes and given a suffix, so only the seconds are
        // lost. If parsing fails, the exception is printed and tv_time keeps its previous text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(time);
            //获取时间
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            helper.setText(R.id.tv_time, formatter2.format(date) + "  创建");
        } catch (ParseException e) {
            e.printStackTrace();
        }
         // The raw values are shown with unit suffixes: square meters for area and yuan for price.
         helper.setText(R.id.tv_area,item.getMax_area()+"m²");
        helper.setText(R.id.tv_price,item.getMax_price()+"元");
        int takeNum = item.getTake_num();
        // Zero gives the not-yet-taken label; otherwise the count is appended, so 3 reads as taken
        // 3 times.
        if(takeNum==0){
            helper.setText(R.id.tv_lookstatus,"未带看");
        }else {
            helper.setText(R.id.tv_lookstatus,"已带看"+takeNum+"次");
        }
        
        int status = item.getStatus();
        // Only statuses 1, 4 and 5 are mapped. Any other value sets nothing, so a recycled row
        // keeps its previous status text and color.
        switch (status) {
            case 1:
                helper.setText(R.id.tv_takestatus, "跟进中");
                helper.setTextColor(R.id.tv_takestatus, Color.parseColor("#4A90E2"));
                break;
            case 4:
                helper.setText(R.id.tv_takestatus, "流失");
                helper.setTextColor(R.id.tv_takestatus, Color.parseColor("#4A4A4A"));
                break;
            case 5:
                helper.setText(R.id.tv_takestatus, "成交");
                helper.setTextColor(R.id.tv_takestatus, Color.parseColor("#F5A623"));
                break;
        }
    }
}
