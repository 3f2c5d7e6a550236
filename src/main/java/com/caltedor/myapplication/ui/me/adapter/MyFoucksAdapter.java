/*
 * Binds a followed-building row: title, monthly rent, the first agent's avatar and name, address,
 * distance tag, thumbnail, and a nested list of rent entries. Each bind builds a fresh
 * MySourceRentAdapter_New for the nested RecyclerView. Collapsed rows (isshou 0) show only the
 * first three entries and a label offering the rest. Tapping that label sets isshou to 1 and
 * rebinds the list so the full set appears. Tapping an entry opens RentdetailsActivity with the
 * entry id, its private flag, a list of rent values and an on-shelf flag.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;
import com.caltedor.myapplication.ui.home.activity.PhotoActivty;
import com.caltedor.myapplication.ui.home.activity.RentdetailsActivity;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.ui.home.bean.PhotoBean;
import com.caltedor.myapplication.ui.home.building_source.adapter.MySourceRentAdapter_New;
import com.caltedor.myapplication.ui.me.bean.MyFoucksBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyFoucksAdapter extends BaseQuickAdapter<MyFoucksBean.DataBean.FollowsBean, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it refers to whichever row's nested adapter was created most
     * recently.
     */
    private MySourceRentAdapter_New mySourceRentAdapter_new;
    private Activity activity;

    public MyFoucksAdapter(@Nullable List<MyFoucksBean.DataBean.FollowsBean> data, Activity activity) {
        // Fixes the row layout to myfoucksitem and starts with the given, possibly null, data
        // list.
        super(R.layout.myfoucksitem, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyFoucksBean.DataBean.FollowsBean item) {
        ImageView imageView = helper.getView(R.id.ivSourcePic);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        TextView tvTag = helper.getView(R.id.tvTag);
        RelativeLayout llLinkPhone = helper.getView(R.id.ll_name_phone);
        RecyclerView rvRecycle = helper.getView(R.id.rv_make_rent);//价格销控视图
        final TextView left_rents = helper.getView(R.id.left_rents);
        TextView tv_rent_unit = helper.getView(R.id.tv_rent_unit);
        TextView tv_area_unit = helper.getView(R.id.tv_area_unit);
        tvTitle.setText(item.getName());
        String rentMonth = item.getRentMonth();
        helper.setText(R.id.tv_yue_price, item.getRentMonth());//设置价格

        CircleImageView imIm = helper.getView(R.id.im_im);
        TextView tv_icon_name = helper.getView(R.id.tv_icon_name);
        List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> photo = item.getUsers();
        // Only the first user is shown, so each item's user list must be non-empty.
        String head_img = photo.get(0).getHead_img();
        if (!TextUtils.isEmpty(head_img)) {
            ImageView im_ico = helper.getView(R.id.im_icoo);
            // A head image path without "http" is prefixed with the base returned by Urls.backend;
            // full URLs are used as they are.
            MyMethodUtils.loadImageForHead((!head_img.contains("http") ? (Urls.backend("http://static.example/") + head_img) : head_img), im_ico);
        }
        tv_icon_name.setText(item.getUsers().get(0).getUsername());

        final List<MyFoucksBean.DataBean.FollowsBean.RentsBean> rents = item.getRents();
        // Holders for this row are never recycled, so each row keeps its own nested adapter and
        // listeners tied to its own item.
        helper.setIsRecyclable(false);
        //车站距离
        tvTag.setText(item.getStation_distance());
        tvAddress.setText(item.getDistrict_name() + " " + item.getStation_name() + "/" + item.getLandmark_name());
        tv_rent_unit.setText(item.getRentUnit());
        tv_area_unit.setText(item.getAreaUnit());
        helper.addOnClickListener(R.id.rl_addsource);
        helper.addOnClickListener(R.id.ll_name_phone);

        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).into(imageView);
        //销控
        final List<MyFoucksBean.DataBean.FollowsBean.RentsBean> rent3 = new ArrayList<>();
        rvRecycle.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        mySourceRentAdapter_new = new MySourceRentAdapter_New();
        rvRecycle.setAdapter(mySourceRentAdapter_new);
        helper.addOnClickListener(R.id.ll_name_phone);
        // The full list is set first; the branches below replace it with rent3, except in the
        // collapsed state with a null list, where this call stands.
        mySourceRentAdapter_new.setNewData(rents);//将list数据设置进去
        //代表显示全部或者收起
        if (item.getIsshou() == 0) {
            if (rents != null) {
                // With 5 entries, the first 3 are copied into rent3 and the label reads "remaining
                // 2"; with 3 or fewer, all are copied and the label is hidden.
                if (rents.size() > 3) {
                    left_rents.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 3; i++) {
                        rent3.add(rents.get(i));
                    }
                    left_rents.setText("显示剩余" + (rents.size() - 3) + "条销控");
                } else {
                    left_rents.setVisibility(View.GONE);
                    for (int i = 0; i < rents.size(); i++) {
                        rent3.add(rents.get(i));
                    }
                }
                mySourceRentAdapter_new.setNewData(rent3);
            }
        } else {
            // The expanded state copies every entry, so the nested list shows the full rent set.
            for (int i = 0; i < rents.size(); i++) {
                rent3.add(rents.get(i));
            }
            mySourceRentAdapter_new.setNewData(rent3);

        }

        left_rents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySourceRentAdapter_new.getData();
                // Marking the item expanded before notifyDataSetChanged makes the next convert
                // take the isshou branch that rebuilds rent3 with all entries.
                item.setIsshou(1);
                left_rents.setVisibility(View.GONE);
                for (int i = 0; i < rents.size(); i++) {
                    rent3.add(rents.get(i));
                }
                notifyDataSetChanged();
            }
        });
        mySourceRentAdapter_new.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MyFoucksBean.DataBean.FollowsBean.RentsBean> data = adapter.getData();
                //查看该销控租售情况
                int image_type = rents.get(position).getImage_type();
                final List rentList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    MyFoucksBean.DataBean.FollowsBean.RentsBean rentsBean = data.get(i);
                    // Only entries with a non-zero status are collected as rent values to pass
                    // along.
                    if (rentsBean.getStatus() != 0) {//不等于暂停放租，表示正在放租
                        rentList.add(rentsBean.getRent());
                    }
                }

                //将当前点击的销控添加到列表末尾
                rentList.add(data.get(position).getRent());


                MyFoucksBean.DataBean.FollowsBean.RentsBean rentsBean = data.get(position);
                Intent intent = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                intent.putExtra("rent_id", data.get(position).getId());//销控id
                intent.putExtra("my_private", rentsBean.getMy_private() + "");
                intent.putExtra("building", 1);
                intent.putExtra("rent", (Serializable) rentList);
                //跳转过去的时候，判断当前销控是否为下架状态
                if (data.get(position).getStatus() == 1) {
                    intent.putExtra("is", false);
                } else {
                    intent.putExtra("is", true);
                }
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
                // For image_type 0, the entry's images are copied field by field into
                // BuildingDetailsBean image objects so they fit PhotoBean.
                if (image_type == 0) {
                    List<MyFoucksBean.DataBean.FollowsBean.RentsBean.ImageBean> image = rents.get(position).getImage();
                    PhotoBean photoBean = new PhotoBean();
                    ArrayList<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> allimage = new ArrayList<>();
                    int user_id = SharePrefUtil.getInt(MyApplication.getContext(), "user_id", -1);
                    for (MyFoucksBean.DataBean.FollowsBean.RentsBean.ImageBean bean : image) {
                        BuildingDetailsBean.StatisticsBean.RentBean.ImageBean imageBean = new BuildingDetailsBean.StatisticsBean.RentBean.ImageBean();//创建一个image
                        imageBean.setBuilding_id(bean.getBuilding_id());
                        imageBean.setId(bean.getId());
                        imageBean.setImage(bean.getImage());
                        imageBean.setImage_type(bean.getImage_type());
                        imageBean.setRent_id(bean.getRent_id());
                        imageBean.setScene_name(bean.getScene_name());
                        imageBean.setView_uuid(bean.getView_uuid());
                        allimage.add(imageBean);
                    }

                    photoBean.setBuildingName(item.getName());//设置楼盘名称
                    photoBean.setImage(allimage);
                    photoBean.setRent4(data);
                    // The photo bean carries type 6, starting position 0, the building name and
                    // the nested adapter's current data.
                    photoBean.setType(6);
                    photoBean.setPosition(0);
                    Intent intent1 = new Intent(view.getContext(), PhotoActivty.class);
                    // Extras are attached only when the entry has at least one image; pname is
                    // added only when the project name is non-empty.
                    if (image.size() > 0) {
                        intent1.putExtra("photoBean", photoBean);
                        intent1.putExtra("name", "guanzhu");
                        if (!TextUtils.isEmpty(rents.get(position).getProject_name())) {
                            intent1.putExtra("pname", rents.get(position).getProject_name());
                            MyLog.e("测试这个适配器是那个页面的" + rents.get(position).getProject_name());
                        }
                    }
                }
            }
        });
    }
}
