/*
 * Shows a fixed list of building cards, each with a thumbnail, name, location, space count,
 * optional average price and area, and a follow heart. The constructor does the preparation: it
 * turns every thumbnail into a full URL in imgs, kept index-parallel to hardcoverBuildings, and
 * records the list length and the certification flag. Binding reads both lists at the same index
 * and wires two handlers. Tapping the image opens a web page for the building. Tapping the heart
 * posts a follow or unfollow request with OkGo, and changes the stored follow_status and redraws
 * only when MyMethodUtils.isSuccess accepts the reply.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltedor.myapplication.MainActivityNew;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.HomeBean;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PerfectBuildingAdapter extends RecyclerView.Adapter {
    /**
     * Row count for getItemCount, taken once in the constructor, so the list passed in must keep
     * this length for as long as the adapter uses it.
     */
    private final int size;
    private List<HomeBean.DataBean.HardcoverBuildingsBean> hardcoverBuildings;
    /**
     * Set to 1 when MyMethodUtils.isCheck() was true at construction and 0 otherwise; a later
     * change to that check is not seen by this adapter instance.
     */
    private int certified = 0;
    /**
     * Full thumbnail URLs, one per building at the same index as hardcoverBuildings.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    public PerfectBuildingAdapter(List<HomeBean.DataBean.HardcoverBuildingsBean> hardcoverbuildings) {
        if (MyMethodUtils.isCheck()) {
            certified = 1;
        } else {
            certified = 0;
        }
        this.hardcoverBuildings = hardcoverbuildings;
        size = hardcoverbuildings.size();
        for (int i = 0; i < hardcoverbuildings.size(); i++) {
            // A thumb path containing "http" anywhere is used unchanged; any other path is treated
            // as relative and appended to the base from Urls.backend, so "a/b.jpg" becomes that
            // base followed by "a/b.jpg".
            if (hardcoverbuildings.get(i).getThumb_img().contains("http")) {
                imgs.add(hardcoverbuildings.get(i).getThumb_img());
            } else {
                imgs.add(Urls.backend("http://static.buildings.example/") + hardcoverbuildings.get(i).getThumb_img());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.goodbuild_item, parent, false);
        return new GoodBuildingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GoodBuildingViewHolder goodBuildingViewHolder = (GoodBuildingViewHolder) holder;
        // Uses the URL resolved in the constructor, not the raw thumb path.
        MyMethodUtils.loadConnerImage(imgs.get(position), goodBuildingViewHolder.iv_goodbuld, 2);
        //设置是否收藏
        if (hardcoverBuildings.get(position).getFollow_status() == 0) {
            goodBuildingViewHolder.iv_isfoucks.setImageResource(R.drawable.home_love_gray);
        } else {
            goodBuildingViewHolder.iv_isfoucks.setImageResource(R.drawable.home_love);
        }
        int rentcount = hardcoverBuildings.get(position).getRents_num();
        String builing_rent = hardcoverBuildings.get(position).getAverage();
        String rent_scond = hardcoverBuildings.get(position).getArea();
        goodBuildingViewHolder.tv_rentcount.setText(rentcount + "个空间");
        // The price and both of its labels are hidden only when the average equals " 0.0" exactly,
        // leading space included; getAverage and getArea must not return null, since equals is
        // called on them.
        if (builing_rent.equals(" 0.0")) {
            goodBuildingViewHolder.tv_inneryoulike_buildprice.setText("");
            goodBuildingViewHolder.tv_junjia.setVisibility(View.GONE);
            goodBuildingViewHolder.tv_yuan.setVisibility(View.GONE);
        } else {
            goodBuildingViewHolder.tv_inneryoulike_buildprice.setText(builing_rent + "");
            goodBuildingViewHolder.tv_junjia.setVisibility(View.VISIBLE);
            goodBuildingViewHolder.tv_yuan.setVisibility(View.VISIBLE);
        }
        if (rent_scond.equals("暂无空间")) {
            // INVISIBLE rather than GONE keeps the space this row occupies in the layout; while
            // hidden, tv_scond keeps whatever text a recycled holder last had.
            goodBuildingViewHolder.ll_second.setVisibility(View.INVISIBLE);
        } else {
            goodBuildingViewHolder.ll_second.setVisibility(View.VISIBLE);
            goodBuildingViewHolder.tv_scond.setText(rent_scond);
        }

        goodBuildingViewHolder.tv_inneryoulike_builidname.setText(hardcoverBuildings.get(position).getName());
        // District and landmark are joined by a hyphen, for example "Downtown-Central Station".
        goodBuildingViewHolder.tv_position.setText(hardcoverBuildings.get(position).getDistrict_name() + "-" + hardcoverBuildings.get(position).getLandmark_name());

        // The handler uses the position captured at bind time and reads the building at that index
        // when tapped.
        goodBuildingViewHolder.iv_goodbuld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page URL is a fixed prefix followed by the building UUID; the share text,
                // title and phone travel with it as extras.
                String url = "https://www.buildings.example/building/" + hardcoverBuildings.get(position).getBuilding_uuid();
                String share_content = hardcoverBuildings.get(position).getShare_content();
                String share_title = hardcoverBuildings.get(position).getShare_title();
                String share_phone = hardcoverBuildings.get(position).getShare_phone();
                Intent goweb = new Intent(MyApplication.getContext(), MyX5WebVIewActivity.class);
                goweb.putExtra("vrUrl", url);
                goweb.putExtra("sharephone", share_phone);
                goweb.putExtra("sharetittle", share_title);
                goweb.putExtra("sharecontent", share_content);
                goweb.putExtra("renzheng", certified + "");  //0代表未认证   1代表已认证
                // The activity is started from the application context rather than an Activity,
                // which Android allows only with FLAG_ACTIVITY_NEW_TASK set.
                goweb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                goweb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(goweb);
            }
        });

        goodBuildingViewHolder.iv_isfoucks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Following requires a logged-in user; otherwise nothing is sent and the login
                // screen opens from the main activity.
                if (MyMethodUtils.isLogin()) {

                    int user_id = MyMethodUtils.getUserId();
                    int company_id = hardcoverBuildings.get(position).getCompany_id();
                    int building_id = hardcoverBuildings.get(position).getBuilding_id();
                    int followStatus = hardcoverBuildings.get(position).getFollow_status();
                    Log.e("tag", "=====goodbuidingadapter用户follow_status===" + followStatus + "company_id:" + company_id);
                    // follow_status picks the request: 0 posts to Urls.foucBuilding, any other
                    // value posts to Urls.unFouck, both with the same user, company and building
                    // ids.
                    if (followStatus == 0) {
                        OkGo.<String>post(Urls.foucBuilding)
                                .params("user_id", user_id)
                                .params("company_id", company_id)
                                .params("building_id", building_id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        // A reply that fails isSuccess leaves the heart as it was;
                                        // on success, notifyDataSetChanged rebinds every row, so
                                        // onBindViewHolder redraws this icon from the updated
                                        // bean.
                                        if (MyMethodUtils.isSuccess(body)) {
                                            hardcoverBuildings.get(position).setFollow_status(1);
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                    } else {
                        OkGo.<String>post(Urls.unFouck)
                                .params("user_id", user_id)
                                .params("company_id", company_id)
                                .params("building_id", building_id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        if (MyMethodUtils.isSuccess(body)) {
                                            hardcoverBuildings.get(position).setFollow_status(0);
                                            notifyDataSetChanged();
                                            // Only unfollowing shows a confirmation toast; a
                                            // successful follow changes just the icon.
                                            ToastUtils.showShort("取消成功");
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });

                    }
                } else {
                    MyMethodUtils.startToActivity(MainActivityNew.getMainActivity(), LoginNewActivity.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * Looks up the card's views once per inflated row, so binding does no findViewById calls.
     */
    private class GoodBuildingViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_goodbuld;
        private TextView tv_inneryoulike_builidname;
        private TextView tv_inneryoulike_buildprice;
        private TextView tv_rentcount;
        private TextView tv_position;
        private ImageView iv_isfoucks;
        private TextView tv_junjia;
        private TextView tv_yuan;
        private TextView tv_scond;
        private LinearLayout ll_second;


        public GoodBuildingViewHolder(View itemView) {
            super(itemView);
            iv_goodbuld = itemView.findViewById(R.id.iv_goodbuld);
            iv_isfoucks = itemView.findViewById(R.id.iv_isfoucks);
            tv_inneryoulike_builidname = itemView.findViewById(R.id.tv_inneryoulike_builidname);
            tv_inneryoulike_buildprice = itemView.findViewById(R.id.tv_inneryoulike_buildprice);
            tv_scond = itemView.findViewById(R.id.tv_scond);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_rentcount = itemView.findViewById(R.id.tv_rentcount);
            tv_junjia = itemView.findViewById(R.id.tv_junjia);
            tv_yuan = itemView.findViewById(R.id.tv_yuan);
            ll_second = itemView.findViewById(R.id.ll_second);

        }
    }
}
