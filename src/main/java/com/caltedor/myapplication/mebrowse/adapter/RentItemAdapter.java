/*
 * Binds each rent listing row: first image, building name, type line, district·landmark and badges
 * for special price, new and own listings. Commission text shows only when the listing is not
 * private and has a commission value. A third text line shows the first non-empty of decoration
 * status, orientation, division and time appointment. Clicks on img_nes1 and ll_item1 go to the
 * adapter's item-child listener.
 */
package com.caltedor.myapplication.mebrowse.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.mebrowse.bean.RentItemBean;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class RentItemAdapter extends BaseQuickAdapter<RentItemBean.DataBeanX.DataBean, BaseViewHolder> {


    public RentItemAdapter(@Nullable List<RentItemBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_rent_item_list_six, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RentItemBean.DataBeanX.DataBean item) {
        helper.addOnClickListener(R.id.img_nes1);
        helper.addOnClickListener(R.id.ll_item1);
        ImageView iv_teJia = helper.getView(R.id.img_tejia);
        ImageView img = helper.getView(R.id.img_bulding);

        TextView buildingName = helper.getView(R.id.tv_bulding_name);
        TextView type1 = helper.getView(R.id.tv_type1);
        TextView type2 = helper.getView(R.id.tv_type2);
        TextView tv_map = helper.getView(R.id.tv_map);

        TextView tv_text1 = helper.getView(R.id.tv_text1);
        ImageView iv_news = helper.getView(R.id.img_news);
        TextView tv_text2 = helper.getView(R.id.tv_text2);
        TextView tv_text3 = helper.getView(R.id.tv_text3);
        ImageView img_yes = helper.getView(R.id.img_yes);
        ImageView img_myrent = helper.getView(R.id.img_myrent);


        // Only the first image is shown; an item without images shows the placeholder. It loads as
        // a bitmap with a placeholder and corners rounded by 12.
        Glide.with(MyApplication.getContext()).load(item.getImage().isEmpty() ? null : MyMethodUtils.getImageUrl(item.getImage().get(0).getImage())).asBitmap().placeholder(R.drawable.img_1).transform(new GlideRoundTransform(MyApplication.getContext(),12)).into(img);

        // Each badge is set VISIBLE or GONE on every bind, so a reused row never keeps a badge
        // from an earlier item; here only the value 1 shows it.
        if (item.getBargain_price() == 1) {
            iv_teJia.setVisibility(View.VISIBLE);
        } else {
            iv_teJia.setVisibility(View.GONE);
        }
        // A private listing hides both commission views whatever the commission value; otherwise
        // tv_text1 gets a fixed label and tv_text2 the value.
        if (item.getMy_private() == 1) { //隐藏佣金
            tv_text1.setVisibility(View.GONE);
            tv_text2.setVisibility(View.GONE);
        }else {
            if (!item.getCommission_month().equals("")){
                tv_text1.setVisibility(View.VISIBLE);
                tv_text2.setVisibility(View.VISIBLE);
                tv_text1.setText("佣金");
                tv_text2.setText(item.getCommission_month());
            }else {
                tv_text1.setVisibility(View.GONE);
                tv_text2.setVisibility(View.GONE);
            }
        }

        if (item.getRentNew() == 1) {
            iv_news.setVisibility(View.VISIBLE);
        } else {
            iv_news.setVisibility(View.GONE);
        }
        buildingName.setText(item.getProject_name());
        // type1 takes the part of getString before the first run of three spaces, e.g. "120   3F"
        // with rent string "R" gives "120 | R"; with no such run the whole string is used.
        type1.setText(item.getString().split("   ")[0] + " | " + item.getRentString());
        type2.setText(item.getRentString());

        tv_map.setText(item.getDistrict_name() + "·" + item.getLandmark_name());
        // Here only 0 hides the mark and any other value shows it, unlike the badges above that
        // test for 1.
        if (item.getMine() == 0) {
            img_myrent.setVisibility(View.GONE);
        } else {
            img_myrent.setVisibility(View.VISIBLE);
        }


        // The order sets the priority: with an empty decoration status and orientation "south",
        // tv_text3 shows "south" and division and time are ignored. The line is hidden only when
        // all four are empty.
        if (!item.getDec_status().equals("")) {
            tv_text3.setVisibility(View.VISIBLE);
            tv_text3.setText(item.getDec_status());
        } else if (!item.getOriented().equals("")) { //朝向
            tv_text3.setVisibility(View.VISIBLE);
            tv_text3.setText(item.getOriented());
        } else if (!item.getDivision().equals("")) { //板块
            tv_text3.setVisibility(View.VISIBLE);
            tv_text3.setText(item.getDivision());
        } else if (!item.getTime_appointment().equals("")) { //入住时间
            tv_text3.setVisibility(View.VISIBLE);
            tv_text3.setText(item.getTime_appointment());
            MyLog.e("测试数据为什么不显示入住时间"+ item.getTime_appointment());
        } else {
            tv_text3.setVisibility(View.GONE);
        }
    }
}
