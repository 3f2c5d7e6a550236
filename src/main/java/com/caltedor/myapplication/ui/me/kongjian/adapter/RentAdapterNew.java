/*
 * Binds rental listing rows: a thumbnail with an optional image-count badge, a hidden marker, and
 * four text lines whose content depends on the item's type. The constructor passes no data, so
 * rows come from data given to the base adapter later. Clicks on img_rent and rv_item are reported
 * through the base adapter's child-click listener.
 */
package com.caltedor.myapplication.ui.me.kongjian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.bean.RvRentBeanNew;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

/**
 * 空间出租
 */
public class RentAdapterNew extends BaseQuickAdapter<RvRentBeanNew.DataBean.RentBean, BaseViewHolder> {

    private String Bulding_id = "";

    public RentAdapterNew() {
        super(R.layout.layout_administuin_rent_item);
    }

    //传递building_id
    public void setBuildingId(String building_id) {
        Bulding_id = building_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, RvRentBeanNew.DataBean.RentBean item) {
        helper.addOnClickListener(R.id.img_rent);
        helper.addOnClickListener(R.id.rv_item);
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        TextView tv3 = helper.getView(R.id.tv_3);
        TextView tv4 = helper.getView(R.id.tv_4);
        ImageView imgRent = helper.getView(R.id.img_rent);
        ImageView imgYincang = helper.getView(R.id.img_yincang);
        TextView tvImagecount = helper.getView(R.id.tv_imagecount);
        // An is_show of 1 hides img_yincang; any other value shows it.
        if (item.getIs_show() == 1) {//隐藏
            imgYincang.setVisibility(View.GONE);
        } else {
            imgYincang.setVisibility(View.VISIBLE);
        }
        //处理多张图片
        if (item.getImage_type() == 0) {
            // For image_type 0 the badge appears only above one image. A count of 3 shows "3", a
            // count of 1 hides the badge, and 0 shows the placeholder.
            int imagecount = item.getImageCount();
            if (imagecount > 0) {
                if (imagecount > 1) {
                    helper.setVisible(R.id.tv_imagecount, true);
                } else {
                    helper.setVisible(R.id.tv_imagecount, false);
                }
                helper.setText(R.id.tv_imagecount, imagecount + "");
                // Relies on getImage() holding at least one entry whenever getImageCount() is
                // positive.
                String url = item.getImage().get(0).getImage();
                Glide.with(MyApplication.getContext())
                        .load(MyMethodUtils.getImageUrl(url))
                        .dontAnimate()
                        .placeholder(R.drawable.moren)
                        .into(imgRent);
            } else {
                helper.setVisible(R.id.tv_imagecount, false);
                imgRent.setImageResource(R.drawable.moren);
            }
        } else {
            // Other image types never show the badge and fall back to the placeholder when the
            // list is null or empty.
            helper.setVisible(R.id.tv_imagecount, false);
            if (item.getImage() != null && item.getImage().size() > 0) {
                String url = MyMethodUtils.getImageUrl(item.getImage().get(0).getImage());
                Glide.with(MyApplication.getContext())
                        .load(url)
                        .dontAnimate()
                        .placeholder(R.drawable.moren)
                        .into(imgRent);
            } else {
                imgRent.setImageResource(R.drawable.moren);
            }
        }

        // Starting a new Glide load into the same view replaces the request made above. For any
        // row with images, this load, which has no placeholder or dontAnimate, decides what
        // imgRent shows.
        if (item.getImage() != null && item.getImage().size() > 0) {
            Glide.with(MyApplication.getContext())
                    .load(MyMethodUtils.getImageUrl(item.getImage().get(0).getImage()))
                    .into(imgRent);
        }


        // Type 3 puts floor_num in tv_1 and floor, or an empty string, in tv_2. Every other type
        // puts area and areas joined directly in tv_1; for example "80" and "m" give "80m".
        if (item.getType() == 3) {
            String floor_num = item.getFloor_num();
            String floor = item.getFloor();
            MyLog.e("floornum" + floor_num + "floor:" + floor);
            if (!TextUtils.isEmpty(floor)) {
                tv2.setText(floor + "");
            } else {
                tv2.setText("");
            }
            helper.setText(R.id.tv_1, floor_num);


        } else {
            helper.setText(R.id.tv_1, item.getArea() + item.getAreas());
        }

        // Type 2 joins floor and orientation with a middle dot, so "5" and "S" give "5·S". When
        // orientation is empty it shows floor alone.
        if (item.getType() == 2) {
            String floors = item.getFloor();
            //朝向
            String oriented = item.getOriented();
            String hs;

            if (!TextUtils.isEmpty(oriented)) {
                hs = floors + "·" + oriented;
            } else {
                hs = floors;
            }

            helper.setText(R.id.tv_2, hs);
        } else {
            // Builds floor_num, then floor_nums, then floor plus floors only when both are
            // non-empty, then "·" and orientation. Empty parts are skipped, so "A", "B", "" and
            // "N" give "AB·N".
            String hs = "";
            String hu_type = item.getFloor_num();
            if (!TextUtils.isEmpty(hu_type)) {
                hs = hs + hu_type;
            }
            String layout = item.getFloor_nums();
            if (!TextUtils.isEmpty(layout)) {
                hs = hs + layout;
            }

            String floors = item.getFloor();
            String floors_ = item.getFloors();
            String flo;
            if (!TextUtils.isEmpty(floors) && !TextUtils.isEmpty(floors_)) {
                flo = floors + floors_;
                hs = hs + flo;
            }

            //朝向
            String oriented = item.getOriented();
            String it;
            if (!TextUtils.isEmpty(oriented)) {
                it = oriented;
                hs = hs + "·" + it;
            }

            // Type 3 also reaches this branch but keeps the tv_2 text set earlier.
            if (item.getType() != 3) {
                tv2.setText(hs + "");
            }
        }
        // Rent and decoration status are shown for every type; rent and its suffix are joined with
        // no separator, the same way as the area.
        helper.setText(R.id.tv_3, item.getRent() + item.getRents());
        helper.setText(R.id.tv_4, item.getDec_status());
    }
}
