/*
 * Binds list entries into BaseQuickAdapter rows: thumbnail, name, creation time, a status icon and
 * an approval label. Taps on ll_item and item_to_top are registered as child clicks for the owning
 * screen to handle. Because holders are reused, the label's original text colors are cached on the
 * view itself and restored when needed.
 */
package com.caltedor.myapplication.live.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.bean.ListBatBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class MyListAdapter extends BaseQuickAdapter<ListBatBean.DataBeanX.DataBean, BaseViewHolder> {


    public MyListAdapter(@Nullable List<ListBatBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_bat_item,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListBatBean.DataBeanX.DataBean item) {
        LinearLayout item_to_top = helper.getView(R.id.item_to_top);
        ImageView img_bg = helper.getView(R.id.img_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_yesno = helper.getView(R.id.tv_yesno);
        ImageView tv_y = helper.getView(R.id.tv_y);



        LinearLayout ll_item = helper.getView(R.id.ll_item);
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.item_to_top);
        // GlideRoundTransform rounds the thumbnail; the application context keeps the load
        // independent of any single screen.
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).transform(new GlideRoundTransform(MyApplication.getContext())).into(img_bg);
        tv_name.setText(item.getLive_name());
        tv_time.setText(item.getCreated_at());
        // This text is replaced below for approval status 0 or 1 and hidden for 2, so it stays
        // visible only for other approval values.
        tv_yesno.setText(item.getStatusStr());
        // Status 2 and 1 each pick one of the two icons; any other status leaves the image the
        // reused view last held.
        if (item.getStatus() == 2) {
            tv_y.setImageDrawable(MyApplication.getContext().getResources().getDrawable(R.drawable.icon3_no));
        }else if(item.getStatus() == 1){
            tv_y.setImageDrawable(MyApplication.getContext().getResources().getDrawable(R.drawable.icon3_yes));
        }


        //是否通过
        if (tv_yesno.getTag(R.id.tv_yesno) == null) {
            tv_yesno.setTag(R.id.tv_yesno, tv_yesno.getTextColors());
        }
        if (item.getApproval_status() == 0) {
            // Restoring the cached colors stops a row reused after showing status 1 from keeping
            // that fixed color.
            tv_yesno.setTextColor((ColorStateList) tv_yesno.getTag(R.id.tv_yesno));
            tv_yesno.setText(item.getStatusApprovalStr());
            tv_yesno.setVisibility(View.VISIBLE);

        } else  if (item.getApproval_status() == 1) {
            tv_yesno.setTextColor(Color.parseColor("#29BB9C"));
            tv_yesno.setText(item.getStatusApprovalStr());
            tv_yesno.setVisibility(View.VISIBLE);
        } else  if (item.getApproval_status() == 2) {
            // The label is hidden rather than cleared; status 0 and 1 set it back to VISIBLE,
            // which a reused row needs.
            tv_yesno.setVisibility(View.GONE);

        }

    }

}
