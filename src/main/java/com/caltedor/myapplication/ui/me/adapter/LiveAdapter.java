/*
 * Binds live-stream rows: host avatar, name, rounded cover image, and a state-dependent time line
 * with a state icon and button. Status 1 is a scheduled stream shown with its planned start,
 * status 0 is live with its start time, and any other value is a replay with its end time and
 * duration. Timestamps arrive in seconds and are converted to milliseconds for a per-row Calendar.
 * getMinite zero-pads the minute so times read as hour:mm.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.bean.DataBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LiveAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {


    private Context context;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public LiveAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        // A null item binds nothing, so the row keeps whatever its views already show.
        if (item != null) {
            Calendar instance = Calendar.getInstance();
            //头像
            Glide.with(context).load(MyMethodUtils.getImageUrl(item.getHead_img())).asBitmap().placeholder(R.drawable.head_boy2).into((ImageView) helper.getView(com.hyphenate.easeui.R.id.img_head));
            //昵称
            helper.setText(R.id.tv_nickname, item.getLive_name());
            //直播间封面图
            Glide.with(context).load(MyMethodUtils.getImageUrl(item.getLive_img())).asBitmap().placeholder(R.drawable.page_background2)
                    .transform(new GlideRoundTransform(context, 12)).into((ImageView) helper.getView(R.id.img_live));

            // The button tv_maketime is enabled only in this scheduled state; the other two states
            // disable it.
            if (item.getStatus() == 1) {
                //预约
                helper.setVisible(R.id.tv_maketime, true);
                // setGone with false takes tv_livetime out of the layout, while setVisible with
                // true shows tv_maketime in its place.
                helper.setGone(R.id.tv_livetime, false);
                ((TextView) helper.getView(R.id.tv_maketime)).setEnabled(true);

                // Times are epoch seconds, hence the multiplication by 1000L; the long literal
                // keeps the product from overflowing int.
                instance.setTime(new Date(item.getPlan_start_time() * 1000L));
                helper.setText(R.id.tv_maketime, "直播详情");
                // Calendar.MONTH is zero-based, so 1 is added; the two ints are summed before the
                // "-" turns the rest into string concatenation, so MONTH 0 prints as "1-".
                helper.setText(R.id.tv_live_mes, instance.get(Calendar.MONTH) + 1 + "-" + instance.get(Calendar.DAY_OF_MONTH) + "  " + instance.get(Calendar.HOUR_OF_DAY) + ":" + getMinite(instance));
                helper.setImageResource(R.id.img_live_state, R.drawable.page_ready);
            } else if (item.getStatus() == 0) {
                //直播
                ((TextView) helper.getView(R.id.tv_maketime)).setEnabled(false);
                helper.setVisible(R.id.tv_livetime, true);
                helper.setGone(R.id.tv_maketime, false);
                // In the live state the time goes into tv_livetime and the status line gets a
                // fixed label instead of the time.
                instance.setTime(new Date(item.getLive_start_time() * 1000L));
                //播放时间
                helper.setText(R.id.tv_livetime, instance.get(Calendar.MONTH) + 1 + "-" + instance.get(Calendar.DAY_OF_MONTH) + "  " + instance.get(Calendar.HOUR_OF_DAY) + ":" + getMinite(instance));
                //直播状态
                helper.setText(R.id.tv_live_mes, "正在直播");
                helper.setImageResource(R.id.img_live_state, R.drawable.page_ing);
            } else {
                ((TextView) helper.getView(R.id.tv_maketime)).setEnabled(false);
                helper.setVisible(R.id.tv_maketime, true);
                helper.setGone(R.id.tv_livetime, false);
                //回放
                helper.setText(R.id.tv_maketime, "查看回放");
                helper.setImageResource(R.id.img_live_state, R.drawable.page_back);
                instance.setTime(new Date(item.getLive_end_time() * 1000L));
                // Live duration is in seconds and divided by 60 with integer division, so 150
                // seconds shows as 2 minutes.
                int i = item.getLive_time() / 60;
                helper.setText(R.id.tv_live_mes, instance.get(Calendar.MONTH) + 1 + "-" + instance.get(Calendar.DAY_OF_MONTH) + "  " + instance.get(Calendar.HOUR_OF_DAY) + ":" + getMinite(instance) + "共播了" + i + "/分钟");
            }
            // Child click listeners are registered for every state, after the visibility and
            // enabled flags above are set.
            helper.addOnClickListener(R.id.tv_maketime);
            //进入直播间
            helper.addOnClickListener(R.id.rl_into);
            //头像
            helper.addOnClickListener(com.hyphenate.easeui.R.id.img_head);
        }

    }

    /*把分钟数字补充完整*/
    private String getMinite(Calendar instance) {
        // A single-digit minute gets a leading zero, so 5 becomes "05" while 42 stays "42".
        String m = String.valueOf(instance.get(Calendar.MINUTE));
        if (m.length() == 1) {
            return "0" + m;
        } else {
            return m;
        }
    }
}
