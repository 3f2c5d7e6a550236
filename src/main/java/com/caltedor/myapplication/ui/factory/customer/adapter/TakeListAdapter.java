/*
 * Binds each viewing-history record into a row: reception name, building name, the client name or
 * a placeholder, either a bind link or the ct view depending on is_relation, and the created and
 * updated dates. Three views send taps to the adapter's child click listener, and three text views
 * are underlined through their paint flags.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.bean.TakeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TakeListAdapter extends BaseQuickAdapter<TakeBean.DataBean, BaseViewHolder> {


    public TakeListAdapter() {
        super(R.layout.item_takehistory);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeBean.DataBean item) {
        // The bind link, the ct view and ct_recepet all report taps through the adapter's child
        // click listener. The hosting screen tells them apart by view id.
        helper.addOnClickListener(R.id.tv_bind_customer);
        helper.addOnClickListener(R.id.ct);
        helper.addOnClickListener(R.id.ct_recepet);
        TextView tvBind = helper.getView(R.id.tv_bind_customer);
        TextView tvRecepet = helper.getView(R.id.tv_reception_name);
        TextView tvDetails = helper.getView(R.id.tv_customer_details);

        // The underline flag is added to the paint's existing flags, which are kept.
        tvBind.getPaint().setFlags(tvBind.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRecepet.getPaint().setFlags(tvRecepet.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvDetails.getPaint().setFlags(tvDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线


        helper.setText(R.id.tv_reception_name, item.getReception_name());
        helper.setText(R.id.tv_buildname, item.getLook_building_name());

        // An empty or null client name is shown as "暂无".
        if (TextUtils.isEmpty(item.getClient_name())) {
            helper.setText(R.id.tv_customer_company, "暂无");
        } else {
            helper.setText(R.id.tv_customer_company, item.getClient_name());

        }
        // An is_relation of exactly 1 removes the bind link and shows ct, and any other value does
        // the reverse. Exactly one of the two is visible after each bind.
        if (item.getIs_relation() == 1) {
            helper.setGone(R.id.tv_bind_customer, false);
            helper.setGone(R.id.ct, true);

        } else {
            helper.setGone(R.id.ct, false);
            helper.setGone(R.id.tv_bind_customer, true);
        }


        String created_at = item.getCreated_at();
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        Date date2;
        // Times must match yyyy-MM-dd HH:mm:ss. They are shown as the date only, with "·"
        // separators. If either fails to parse, both date views are cleared.
        try {
            date1 = formate.parse(created_at);
            date2 = formate.parse(item.getUpdated_at());
            //然后我们运用SimpleDateFormat类把这些Date变成我们想要的字符串类型
            SimpleDateFormat formate2 = new SimpleDateFormat("yyyy·MM·dd");
            String string1 = formate2.format(date1);
            String string2 = formate2.format(date2);

            helper.setText(R.id.tv_created, string1 + "  创建");
            helper.setText(R.id.tv_update, string2 + "  最近跟进");
        } catch (ParseException e) {
            e.printStackTrace();
            // Clearing both views on failure keeps a recycled row from showing the previous
            // record's dates.
            helper.setText(R.id.tv_created, "");
            helper.setText(R.id.tv_update, "");
        }

    }
}
