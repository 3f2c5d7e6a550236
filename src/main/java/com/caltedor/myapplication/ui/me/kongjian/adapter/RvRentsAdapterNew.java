/*
 * Binds each project entry into a card showing its thumbnail, name and commission text, with a
 * nested list of that project's rent units. Each bind builds a fresh RentAdapterNew for the nested
 * RecyclerView and fills it with the entry's rents. Clicks on the card's title, forward, preview
 * and background views are only registered here, so they reach whatever OnItemChildClickListener
 * the caller sets on this adapter. Clicks inside the nested list are handled here. A unit's image
 * opens either a web page or a photo viewer, depending on its image type. A unit row opens the
 * space editor with the unit's fields as string extras, and only when kj is nonzero.
 */
package com.caltedor.myapplication.ui.me.kongjian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.space.EditSpaceKActivity;
import com.caltedor.myapplication.ui.me.kongjian.bean.RvRentBeanNew;
import com.caltedor.myapplication.ui.me.kongjian.utils.MyX5WebViewActivityForVr;
import com.caltedor.myapplication.ui.me.workmessage.util.PhotoKActivty;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RvRentsAdapterNew extends BaseQuickAdapter<RvRentBeanNew.DataBean, BaseViewHolder> {
    /**
     * Used to start activities and show toasts from the nested click handler, which runs after
     * convert has returned.
     */
    private Context context;
    /**
     * Grows by every bound item's rents on each convert call and is never cleared, so rebinding
     * the same row appends its rents again.
     */
    private List<RvRentBeanNew.DataBean.RentBean> list = new ArrayList<>();

    /**
     * Permission flag for the nested row click: 0 shows a toast instead of opening the editor, and
     * any other value opens EditSpaceKActivity.
     */
    private int kj;

    /**
     * Hands the card layout and the initial data to BaseQuickAdapter, which handles item counting
     * and view holder creation.
     */
    public RvRentsAdapterNew(@Nullable List<RvRentBeanNew.DataBean> list, Context context, int kj) {
        super(R.layout.layout_administuin_item, list);
        this.context = context;
        this.kj = kj;
    }


    /**
     * Runs for each visible card and again when a recycled holder is reused, so the nested adapter
     * and its listener are rebuilt on every bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, RvRentBeanNew.DataBean item) {
        // Registering these ids makes the base adapter forward their clicks to this adapter's
        // item-child click listener, together with the card position.
        helper.addOnClickListener(R.id.rl_title);
        helper.addOnClickListener(R.id.ll_zhuanfa);
        helper.addOnClickListener(R.id.ll_yulan);
        TextView tv_bdname = helper.getView(R.id.tv_bdname);
        RelativeLayout rl_title = helper.getView(R.id.rl_title_1);
        TextView content = helper.getView(R.id.tv_content);
        RelativeLayout rl_title2 = helper.getView(R.id.rl_title);
        ImageView img0 = helper.getView(R.id.img_bg);
        RecyclerView rv_item = helper.getView(R.id.rv_item);


        MyLog.e("测试数据没有为什么显示" + item.toString());
        if (item != null) {
            rl_title.setVisibility(View.VISIBLE);
        } else {
            rl_title.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.img_bg);
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(item.getThumb_img())).into(img0);
        tv_bdname.setText(item.getName());
        content.setText(item.getCommission());
        // Only the accumulated size is read afterwards, for logging; the nested adapter gets
        // item.getRent() directly.
        list.addAll(item.getRent());
        MyLog.e("测试销控数量" + list.size());
        // The building id is turned into a string by concatenation, so an id of 7 becomes "7".
        RentAdapterNew rentAdapter2 = new RentAdapterNew();
        rentAdapter2.setBuildingId("" + item.getId());
        rv_item.setAdapter(rentAdapter2);
        rv_item.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        // setNewData replaces the nested adapter's data with this project's rents, and
        // loadMoreComplete resets its load-more state.
        rentAdapter2.setNewData(item.getRent());
        rentAdapter2.loadMoreComplete();
        rentAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_rent:
                        int image_type = rentAdapter2.getData().get(position).getImage_type();
                        MyLog.e("测试图片全景" + image_type);
                        // Image type 1 opens the web view activity with a URL built from the first
                        // image. For example, building id 12 and scene name "a" give webRootUrl +
                        // "web/v1/dev-home/12?scene_name=a". When the image list is null or empty,
                        // nothing is started.
                        if (image_type == 1) {
                            RvRentBeanNew.DataBean.RentBean dataBean = rentAdapter2.getData().get(position);
                            Intent intent = new Intent(context, MyX5WebViewActivityForVr.class);
                            List<RvRentBeanNew.DataBean.RentBean.ImageBean> image1 = rentAdapter2.getData().get(position).getImage();
                            if (image1 != null && image1.size() > 0) {
                                String view_uuid = image1.get(0).getView_uuid();
                                String scene_name = image1.get(0).getScene_name();
                                int building_id = image1.get(0).getBuilding_id();
                                intent.putExtra("commonurl", Urls.webRootUrl + "web/v1/dev-home/" + building_id + "?scene_name=" + scene_name);
                                intent.putExtra("ns", "1");
                                MyLog.e("vr地址" + Urls.vrProjectRootUrl + "?rent=" + view_uuid);
                                context.startActivity(intent);
                            }
                        } else {
                            // Any other image type opens the photo viewer with only the type-0
                            // image paths. If images exist but none is type 0, the viewer still
                            // opens with an empty list. The toast appears only when the image list
                            // is null or empty.
                            List<String> photoList = new ArrayList<>();
                            Intent intent = new Intent(context, PhotoKActivty.class);
                            List<RvRentBeanNew.DataBean.RentBean.ImageBean> images = rentAdapter2.getData().get(position).getImage();
                            if (images != null && images.size() > 0) {
                                String pname = rentAdapter2.getData().get(position).getProject_name();
                                for (int i = 0; i < images.size(); i++) {
                                    if (images.get(i).getImage_type() == 0) {
                                        photoList.add(images.get(i).getImage());
                                    }
                                }
                                // The list is an ArrayList, so the cast to Serializable succeeds
                                // and the whole list travels as one extra.
                                intent.putExtra("img", (Serializable) photoList);
                                // "pname" is added only when the project name is non-empty, so the
                                // receiving activity has to cope with it being absent.
                                if (!TextUtils.isEmpty(pname)) {
                                    intent.putExtra("pname", pname);
                                }
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "暂无更多图片....", Toast.LENGTH_SHORT).show();
                            }

                        }
                        break;
                    case R.id.rv_item:
                        // kj was fixed at construction time, so every card of this adapter follows
                        // the same permission rule.
                        if (kj == 0) {
                            Toast.makeText(MyApplication.getContext(), "没有管理权限,请联系管理员", Toast.LENGTH_LONG).show();
                        } else {
                            RvRentBeanNew.DataBean.RentBean dataBean = rentAdapter2.getData().get(position);

                            // The intent is built with the application context but started with
                            // the adapter's context.
                            Intent intent = new Intent(MyApplication.getContext(), EditSpaceKActivity.class);
                            if (dataBean != null) {
                                String pre = "";
                                String vrid = "";//vr
                                String changeUrl = "";
                                List<RvRentBeanNew.DataBean.RentBean.ImageBean> image = dataBean.getImage();
                                // changeUrl is the first image's path whatever its type, and it
                                // stays "" when there are no images.
                                if (image != null && image.size() > 0) {
                                    changeUrl = dataBean.getImage().get(0).getImage();
                                    String prename = "";
                                    // Type-0 image paths are joined into pre with trailing commas,
                                    // skipping one fixed path. Each image of any other type
                                    // overwrites vrid with its id, so the last such image wins.
                                    for (int i = 0; i < image.size(); i++) {
                                        MyLog.e("测试图片传递为什么" + image.get(i).getImage_type());
                                        if (image.get(i).getImage_type() == 0) {
                                            if (!image.get(i).getImage().equals("0/pic/20193211813106.png")) {
                                                prename = prename + image.get(i).getImage() + ",";

                                            }
                                        } else {
                                            vrid = image.get(i).getId() + "";
                                        }
                                    }
                                    // Drops the trailing comma. For example, "a.png,b.png,"
                                    // becomes "a.png,b.png", and an empty prename leaves pre as
                                    // "".
                                    if (prename.length() > 0) {
                                        pre = prename.substring(0, prename.length() - 1);
                                    }
                                }
                                Log.e("==onItemChildClick==", vrid + "^" + pre);
                                intent.putExtra("pre", pre);
                                // vrid is sent only for units whose own image type is 1. Otherwise
                                // the editor receives "pre" and the change URL but no "vrid".
                                if (dataBean.getImage_type() == 1) {
                                    Log.e("==onItemChildClick==", vrid);
                                    intent.putExtra("vrid", vrid);
                                }

                                intent.putExtra(MyConstants.CHANGE, changeUrl);

                                String floor_num = dataBean.getFloor_num();
                                String floor = dataBean.getFloor();
                                String area = dataBean.getArea();
                                String number = dataBean.getNumber();
                                String rent = dataBean.getRent();
                                String division = dataBean.getDivision();
                                String time_appointment = dataBean.getTime_appointment();
                                String dec_status = dataBean.getDec_status();
                                int isShow = dataBean.getIs_show();
                                int rentid = dataBean.getId();
                                String oriented = dataBean.getOriented();

                                intent.putExtra("bnum", floor_num);
                                // Admissible and amount are numbers turned into strings by
                                // concatenation, like most numeric extras below.
                                String adm = dataBean.getAdmissible() + "";
                                String amount = dataBean.getAmount() + "";
                                int project_id = dataBean.getProject_id();
                                int renttype = dataBean.getType();
                                // Type-2 units send their amount under "fl", and every other type
                                // sends the floor. For example, type 2 with amount 5 puts "5".
                                if ("2".equals(renttype + "")) {
                                    intent.putExtra("fl", amount);

                                } else {
                                    intent.putExtra("fl", floor);
                                }

                                intent.putExtra("ad", adm);
                                intent.putExtra("ar", area);
                                intent.putExtra("romnum", number);
                                intent.putExtra(MyConstants.DIRECTION, oriented);


                                // The image type, show flag, rent id, rent type and project id all
                                // go as strings, so the editor has to parse them back.
                                intent.putExtra("imgtype", dataBean.getImage_type() + "");
                                intent.putExtra("hrent", rent);
                                intent.putExtra("dv", division);
                                intent.putExtra("tap", time_appointment);
                                intent.putExtra("desstatus", dec_status);
                                intent.putExtra("isshow", isShow + "");
                                intent.putExtra("rentid", rentid + "");
                                intent.putExtra("renttype", renttype + "");
                                intent.putExtra("bdselect", project_id + "");

                                context.startActivity(intent);

                            }
                        }
                        break;
                }
            }
        });
    }
}
