/*
 * Renders one row per advice book in a selectable list: a choose-state icon, title, thumbnail,
 * creation day, content and a visitor summary. convert picks the visitor area from the item's
 * status and count. It shows either a notice text, or up to three visitor avatars with the latest
 * message. Because rows are recycled, each visitor branch sets the visibility of the notice, strip
 * and avatars explicitly rather than relying on earlier state.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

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

public class ChooseAdviceListAdapter extends BaseQuickAdapter<MyAdviceBookBean.DataBean,BaseViewHolder> {
    private Context context;

    public ChooseAdviceListAdapter(Context context) {
        super(R.layout.item_choose_advicebooslist);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyAdviceBookBean.DataBean item) {


        // An isSelect of 0 means unchosen and shows the empty circle; any other value shows the
        // filled one.
        if(item.getIsSelect()==0){
            helper.setImageResource(R.id.img_choose,R.drawable.kehu_icon_circle_no);

        }else {
            helper.setImageResource(R.id.img_choose,R.drawable.kehu_icon_circle_yes);
        }
        int status = item.getStatus();
        helper.setText(R.id.tv_towhom,item.getShare_title());

        LinearLayout layout = helper.getView(R.id.ll_data);
        TextView tv_advice = helper.getView(R.id.tv_advice); // 无人打开
        ImageView head1 = helper.getView(R.id.head1);
        ImageView head2 = helper.getView(R.id.head2);
        ImageView head3 = helper.getView(R.id.head3);
        ImageView img_projectimg = helper.getView(R.id.iv_projectimg);
        MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getThumb_img()),img_projectimg);

        String createdAt = item.getCreated_at();
        // The stored time is parsed including seconds and then formatted with the date pattern
        // alone, so made_time shows only the year-month-day part.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(createdAt);
            //获取时间
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
            // This is a new Date with the same millisecond value, so it formats to the same text
            // as date itself.
            Date date2 = new Date(date.getTime());
            helper.setText(R.id.made_time,formatter2.format(date2));

        } catch (ParseException e) {
            // unparseable date: made_time is left as it is
        }
        helper.setText(R.id.tv_content,item.getShare_content());


        // Status 1 always gets the fixed notice instead of visitor data, whatever the count is.
        if (status == 1) {
            layout.setVisibility(View.GONE);
            tv_advice.setVisibility(View.VISIBLE);
            tv_advice.setText("全景方案无法记录更多访客信息，推荐您使用小程序方案");
        } else {
            layout.setVisibility(View.VISIBLE);

            int count = item.getCount(); // count =0 无人打开 ，count=1 有一个人浏览 count=其他 按照顺序放置头像 超过三个，展示3个头像，并展示最新留言（apapter中做展示）
            // A count of 0 or below means no visitors, so the notice replaces the avatar strip.
            if (count < 1) {
                layout.setVisibility(View.GONE);
                tv_advice.setVisibility(View.VISIBLE);
                tv_advice.setText("暂无用户访问记录");
            } else if (count < 2) {
                tv_advice.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                head1.setVisibility(View.VISIBLE);
                head2.setVisibility(View.GONE);
                head3.setVisibility(View.GONE);
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(0).getHeadimgurl()), head1); // 1
                helper.setText(R.id.tv_message, item.getMessage());
            } else if (count < 3) {
                tv_advice.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                head1.setVisibility(View.VISIBLE);
                head2.setVisibility(View.VISIBLE);
                head3.setVisibility(View.GONE);
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(0).getHeadimgurl()), head1); // 1
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(1).getHeadimgurl()), head2); // 2
                helper.setText(R.id.tv_message, item.getMessage());

            } else {
                // Three or more visitors show only the first three users; for example, a count of
                // 7 still fills just head1 to head3.
                tv_advice.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                head1.setVisibility(View.VISIBLE);
                head2.setVisibility(View.VISIBLE);
                head3.setVisibility(View.VISIBLE);
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(0).getHeadimgurl()), head1); // 1
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(1).getHeadimgurl()), head2); // 2
                helper.setText(R.id.tv_message, item.getMessage());
                MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.getUser().get(2).getHeadimgurl()), head3); // 3
                helper.setText(R.id.tv_message,item.getMessage());
            }
        }

    }
}
