/*
 * Binds each SpacItemBean.DataBeanX.DataBean to a row of layout_rentlist_item. convert fills in
 * the name, type, location and rounded image, and sets each badge and label from the item's flags
 * and strings. Clicks on img_nes1 and ll_item1 go to the adapter's child-click listener. The row
 * only draws the cart state from getShopCartStatus, so changing that state is left to the listener
 * and a refresh. Each visibility is set in both branches because rows are recycled.
 */
package com.caltedor.myapplication.ui.space.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.space.bean.SpacItemBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class SpaceListAdapter extends BaseQuickAdapter<SpacItemBean.DataBeanX.DataBean, BaseViewHolder> {

    public SpaceListAdapter(@Nullable List<SpacItemBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_rentlist_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SpacItemBean.DataBeanX.DataBean item) {
        helper.addOnClickListener(R.id.img_nes1);
        helper.addOnClickListener(R.id.ll_item1);
        ImageView imgTejia = helper.getView(R.id.img_tejia);
        ImageView imgBulding = helper.getView(R.id.img_bulding);
        TextView tvBuldingName = helper.getView(R.id.tv_bulding_name);
        TextView tvType1 = helper.getView(R.id.tv_type1);
        TextView tvType2 = helper.getView(R.id.tv_type2);
        TextView tvMap = helper.getView(R.id.tv_map);
        TextView tvText1 = helper.getView(R.id.tv_text1);
        ImageView imgNews = helper.getView(R.id.img_news);
        TextView tvText2 = helper.getView(R.id.tv_text2);
        TextView tvText3 = helper.getView(R.id.tv_text3);
        ImageView imgYes = helper.getView(R.id.img_yes);

        // User type 2 hides both img_nes1 and ll_yes, and any other type shows them again, which
        // restores a recycled row that was last hidden.
        if (MyMethodUtils.getUserType()==2){
            helper.getView(R.id.img_nes1).setVisibility(View.GONE);
            helper.getView(R.id.ll_yes).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.img_nes1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_yes).setVisibility(View.VISIBLE);
        }
        ImageView imgMyrent = helper.getView(R.id.img_myrent);

        // Loads the first entry of the item's image list through MyMethodUtils.getImageUrl as a
        // bitmap. img_1 shows until the image arrives, and GlideRoundTransform is applied with 12
        // as its argument; the application context ties the request to the app rather than to an
        // activity.
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item.getImage().get(0).getImage())).asBitmap().placeholder(R.drawable.img_1)
                .transform(new GlideRoundTransform(MyApplication.getContext(), 12))
                .into(imgBulding);
        // my_private 1 hides both commission labels. Otherwise they show only when
        // commission_month is non-empty, with tvText1 holding a fixed label and tvText2 the month
        // value.
        if (item.getMy_private()==1){
            tvText1.setVisibility(View.GONE);
            tvText2.setVisibility(View.GONE);
        }else {
            if (!item.getCommission_month().equals("")){
                tvText1.setVisibility(View.VISIBLE);
                tvText2.setVisibility(View.VISIBLE);
                tvText1.setText("佣金");
                tvText2.setText(item.getCommission_month());
            }else {
                tvText1.setVisibility(View.GONE);
                tvText2.setVisibility(View.GONE);

            }
        }

        // The badges are exclusive: bargain_price 1 shows img_tejia and hides img_news even when
        // rentNew is 1. Only without that flag does rentNew 1 show img_news.
        if (item.getBargain_price() == 1) {
            imgTejia.setVisibility(View.VISIBLE);
            imgNews.setVisibility(View.GONE);
        } else {
            imgTejia.setVisibility(View.GONE);
            if (item.getRentNew() == 1){
                imgNews.setVisibility(View.VISIBLE);
            }else {
                imgNews.setVisibility(View.GONE);
            }
        }
        tvBuldingName.setText(item.getProject_name());
        // Keeps the part of getString() before the first three-space run; for example "A   B" with
        // rent string "R" gives "A | R". With no such run, split returns the whole string as
        // element 0.
        tvType1.setText(item.getString().split("   ")[0] + " | " + item.getRentString());
        tvType2.setText(item.getRentString());
        tvMap.setText(item.getDistrict_name() + "·" + item.getLandmark_name());
        // mine 0 hides img_myrent, and any other value shows it.
        if (item.getMine()==0){
            imgMyrent.setVisibility(View.GONE);
        }else {
            imgMyrent.setVisibility(View.VISIBLE);
        }
        // Only shopCartStatus 1 draws select_yes; every other value draws select_no.
        if (item.getShopCartStatus()==1){
            imgYes.setImageResource(R.drawable.select_yes);
        }else {
            imgYes.setImageResource(R.drawable.select_no);
        }

        // tvText3 shows the first non-empty value among dec_status, oriented, division and
        // time_appointment, in that order. For example, an empty dec_status with both oriented and
        // division set shows oriented. If all four are empty, tvText3 is hidden.
        if (!item.getDec_status().equals("")){
            tvText3.setVisibility(View.VISIBLE);
            tvText3.setText(item.getDec_status());
        }else if (!item.getOriented().equals("")){
            tvText3.setVisibility(View.VISIBLE);
            tvText3.setText(item.getOriented());
        }else  if (!item.getDivision().equals("")){
            tvText3.setVisibility(View.VISIBLE);
            tvText3.setText(item.getDivision());
        }else if (!item.getTime_appointment().equals("")){
            tvText3.setVisibility(View.VISIBLE);
            tvText3.setText(item.getTime_appointment());
            MyLog.e("测试数据为什么不显示入住时间"+item.getTime_appointment());
        }else {
            tvText3.setVisibility(View.GONE);
        }
    }
}
