/*
 * Binds one shared-advice row: title, thumbnail, creation day, content, and a visitor area chosen
 * by the item's status and visit count. The visitor area shows either a single text notice or one
 * to three visitor avatars with a message. Clicks on three child views are registered with the
 * base adapter and reach whichever item-child click listener the owner sets. The context passed in
 * is only stored.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.bean.MyAdviceBookBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdviceListAdapter extends BaseQuickAdapter<MyAdviceBookBean.DataBean, BaseViewHolder> {

    private Context context;

    public AdviceListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAdviceBookBean.DataBean item) {
       // Status 1 selects the fixed-notice layout below; every other value goes through the
       // visit-count branches.
       final int type = item.getStatus();
        helper.setText(R.id.tv_towhom, item.getShare_title());
        // addOnClickListener does not handle the click here; it forwards taps on these ids to the
        // adapter's OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.rl_share);
        helper.addOnClickListener(R.id.ll_todetails);
        helper.addOnClickListener(R.id.ll_analyse);
        LinearLayout linearLayout = helper.getView(R.id.ll_data);
        TextView tv_advice = helper.getView(R.id.tv_advice);
        ImageView head1 = helper.getView(R.id.head1);
        ImageView head2 = helper.getView(R.id.head2);
        ImageView head3 = helper.getView(R.id.head3);
        ImageView imageView = helper.getView(R.id.iv_projectimg);
        MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getThumb_img()), imageView);

        String dateString = item.getCreated_at();
        // created_at must match the full date-time pattern; it is reparsed and reformatted to keep
        // only the year-month-day part.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            helper.setText(R.id.made_time, formatter.format(new Date(date.getTime())));
        } catch (ParseException e) {
        }
        helper.setText(R.id.tv_content, item.getShare_content());
        // Status 1 hides the visitor block entirely and shows only the fixed notice in tv_advice.
        if (type == 1) {
            linearLayout.setVisibility(View.GONE);
            tv_advice.setVisibility(View.VISIBLE);
            tv_advice.setText("全景方案无法记录更多访客信息，推荐您使用小程序方案");

        } else {
            linearLayout.setVisibility(View.VISIBLE);
            int count = item.getCount();
            // The count picks how many avatars show, capped at three: count 0 shows the notice, 1
            // shows head1, 2 shows head1 and head2, and 5 shows all three.
            if (count < 1) {
                linearLayout.setVisibility(View.GONE);
                tv_advice.setVisibility(View.VISIBLE);
                tv_advice.setText("暂无用户访问记录");

            } else if (count < 2) {
                tv_advice.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                // Each branch sets all three avatar visibilities explicitly, because row views are
                // reused and would otherwise keep the previous row's state.
                head1.setVisibility(View.VISIBLE);
                head2.setVisibility(View.GONE);
                head3.setVisibility(View.GONE);
                // Avatars are read by index from the user list, so that list is expected to hold
                // at least as many entries as the branch shows.
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(0).getHeadimgurl()), head1);
                helper.setText(R.id.tv_message, item.getMessage());

            } else if (count < 3) {
                tv_advice.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                head1.setVisibility(View.VISIBLE);
                head2.setVisibility(View.VISIBLE);
                head3.setVisibility(View.GONE);
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(0).getHeadimgurl()), head1);
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(1).getHeadimgurl()), head2);
                helper.setText(R.id.tv_message, item.getMessage());
            } else {
                tv_advice.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                head1.setVisibility(View.VISIBLE);
                head2.setVisibility(View.VISIBLE);
                head3.setVisibility(View.VISIBLE);
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(0).getHeadimgurl()), head1);
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(1).getHeadimgurl()), head2);
                helper.setText(R.id.tv_message, item.getMessage());
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(2).getHeadimgurl()), head3);
                helper.setText(R.id.tv_message, item.getMessage());
            }
        }
    }
}
