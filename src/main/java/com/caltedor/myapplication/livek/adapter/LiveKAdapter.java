/*
 * Fills one row of the live-stream list from a LiveKBean item. It loads the host's avatar and the
 * cover image, then sets the state text, icon and time according to the item's status. Status 1
 * shows the planned start time, status 0 the actual start time, and any other value shows a replay
 * label plus the end time and the duration. Each branch sets the visibility of both tv_maketime
 * and tv_live_time, so a recycled row never keeps the previous item's layout.
 */
package com.caltedor.myapplication.livek.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.livek.bean.LiveKBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 全部直播的适配器
 *
 */
public class LiveKAdapter extends BaseQuickAdapter<LiveKBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Context used by Glide and by the rounded-corner transform.
     */
    private Context context;

    public LiveKAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveKBean.DataBeanX.DataBean item) {
        if(item!=null) {
            // Both objects are fresh for each row and are reused for the one timestamp that the
            // chosen branch formats.
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            // The avatar view id comes from the easeui library's R class, so the row layout must
            // contain that id; the placeholder shows until the image loads.
            Glide.with(context).load(MyMethodUtils.getImageUrl(item.getHead_img())).asBitmap().placeholder(R.drawable.head_boy2).into((ImageView) helper.getView(com.hyphenate.easeui.R.id.img_head));
            helper.setText(R.id.tv_live_name, item.getLive_name());
            // The cover is drawn through GlideRoundTransform with argument 12, with its own
            // placeholder.
            Glide.with(context).load(MyMethodUtils.getImageUrl(item.getLive_img())).asBitmap().placeholder(R.drawable.page_background2).transform(new BitmapTransformation[]{new GlideRoundTransform(context,12)}).into((ImageView) helper.getView(R.id.img_live));
            // In BaseViewHolder, setGone(id, false) removes a view from layout, while
            // setVisible(id, true) shows it.
            if (item.getStatus() == 1) {//待直播
                helper.setGone(R.id.tv_maketime, false);
                helper.setVisible(R.id.tv_live_time, true);
                ((TextView) helper.getView(R.id.tv_maketime)).setEnabled(true);
                // Timestamps are in seconds; multiplying by the long 1000L gives milliseconds and
                // keeps the product in long range even if the getter returns int.
                date.setTime(item.getPlan_start_time() * 1000L);
                calendar.setTime(date);
                helper.setText(R.id.tv_live_mes, "未开播");
                // Calendar months start at 0, and the left-to-right addition does MONTH + 1 as
                // arithmetic before any text joins; MONTH 2, day 5, hour 9, minute 7 gives "3-5
                // 9:07", with the hour unpadded.
                helper.setText(R.id.tv_live_time, calendar.get(Calendar.MONTH) + 1 + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "  " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + getMinite(calendar));

                helper.setImageResource(R.id.img_live_state, R.drawable.page_ready);

            } else if (item.getStatus() == 0) {//直播中
                ((TextView) helper.getView(R.id.tv_maketime)).setEnabled(false);
                // The live case formats the actual start time instead of the planned one.
                helper.setVisible(R.id.tv_live_time, true);
                helper.setGone(R.id.tv_maketime, false);
                date.setTime(item.getLive_start_time() * 1000L);
                calendar.setTime(date);
                helper.setText(R.id.tv_live_time, calendar.get(Calendar.MONTH) + 1 + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "  " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + getMinite(calendar));

                helper.setText(R.id.tv_live_mes, "正在直播");
                helper.setImageResource(R.id.img_live_state, R.drawable.page_ing);

            } else {//回放
                ((TextView) helper.getView(R.id.tv_maketime)).setEnabled(false);
                // The replay case shows tv_maketime with the replay label and hides tv_live_time,
                // so the time moves into tv_live_mes.
                helper.setVisible(R.id.tv_maketime, true);
                helper.setGone(R.id.tv_live_time, false);
                helper.setText(R.id.tv_maketime, "查看回放");
                helper.setImageResource(R.id.img_live_state, R.drawable.page_back);
                date.setTime(item.getLive_end_time() * 1000L);
                calendar.setTime(date);
                // Same month-day hour:minute format, followed by the duration text exactly as the
                // item supplies it.
                helper.setText(R.id.tv_live_mes, calendar.get(Calendar.MONTH) + 1 + "-"
                        + calendar.get(Calendar.DAY_OF_MONTH) + "  "
                        + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                        + getMinite(calendar) + "共播了" + item.getLive_time());
            }
        }
    }
    /**
     * Pads one-digit minutes with a leading zero: 7 becomes "07", and 42 stays "42".
     */
    private String getMinite(Calendar calendar){
        String minute=String.valueOf(calendar.get(Calendar.MINUTE));
        if(minute.length()==1){
            minute="0"+minute;
        }
        return minute;
    }
}
