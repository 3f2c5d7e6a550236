/*
 * Shows building cards in a RecyclerView. The constructor records the list's size and builds a
 * parallel list of absolute thumbnail URLs, and onBindViewHolder fills each card from the same
 * index of both lists. Tapping the image opens MyX5WebVIewActivity through the main activity,
 * passing a page address built from the building's uuid, the share data and the certified flag.
 * Tapping the heart while MyMethodUtils.isLogin() is true posts a follow or unfollow request,
 * chosen by the item's follow_status. On a success body it flips that status in the shared list
 * and redraws every row.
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
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class GoodBuildingAdapter extends RecyclerView.Adapter {

    /**
     * Backing data shared by binding and the click callbacks. The follow callbacks write
     * follow_status back into these same objects.
     */
    private  List<HomeBean.DataBean.NewBuildingsBean> newBuildings;
    /**
     * Item count fixed at construction, so later additions or removals in the list are not
     * reflected in getItemCount.
     */
    private final int size;
    /**
     * Thumbnail URLs aligned index for index with newBuildings, so imgs.get(position) belongs to
     * newBuildings.get(position).
     */
    private ArrayList<String> imgs=new ArrayList<>();
    /**
     * Holds 1 or 0, read once when the adapter is built. Later changes to MyMethodUtils.isCheck()
     * are not seen by this adapter.
     */
    private final int certified;

    /**
     * A null list or a null thumbnail throws NullPointerException, because both are dereferenced
     * here.
     */
    public GoodBuildingAdapter(List<HomeBean.DataBean.NewBuildingsBean> new_buildings) {
        if (MyMethodUtils.isCheck()) {
            certified = 1;
        }else {
            certified = 0;
        }
        this.newBuildings = new_buildings;
        size = new_buildings.size();
        for (int i = 0; i < new_buildings.size(); i++) {
            // A thumbnail containing "http" anywhere is kept as is. Anything else is treated as a
            // relative path and gets the prefix returned by Urls.backend, so "a/1.jpg" becomes
            // that prefix followed by "a/1.jpg".
            if (new_buildings.get(i).getThumb_img().contains("http")){
                imgs.add(new_buildings.get(i).getThumb_img());
            }else{
                imgs.add(Urls.backend("http://static.buildings.example/")+new_buildings.get(i).getThumb_img());
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goodbuild_item, parent, false);
        return new GoodBuildingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder returns a GoodBuildingViewHolder for every
            // view type.
            GoodBuildingViewHolder goodBuildingViewHolder= (GoodBuildingViewHolder) holder;
            // Loads the prepared absolute URL, passing a corner value of 4 to
            // MyMethodUtils.loadConnerImage.
            MyMethodUtils.loadConnerImage(imgs.get(position),goodBuildingViewHolder.iv_goodbuld,4);

            int rents_num = newBuildings.get(position).getRents_num();
            int follow_status = newBuildings.get(position).getFollow_status();
            // Renders the count followed by a fixed suffix, so 3 gives "3个空间".
            goodBuildingViewHolder.tv_rentcount.setText(rents_num+"个空间");
            // 0 shows the gray heart and any other value shows the filled heart, matching the
            // branch taken by the heart click handler.
            if (follow_status==0){
                goodBuildingViewHolder.iv_isfoucks.setImageResource(R.drawable.home_love_gray);
            }else
            {
                goodBuildingViewHolder.iv_isfoucks.setImageResource(R.drawable.home_love);
            }
            String average=newBuildings.get(position).getAverage();
            String area=newBuildings.get(position).getArea();
            goodBuildingViewHolder.tv_inneryoulike_builidname.setText(newBuildings.get(position).getName());
            // Average is compared as text, so only the exact string "0" hides the price labels and
            // clears the price, and a null average throws here. Both branches set visibility
            // explicitly because recycled holders keep the state of their previous row.
            if (average.equals("0")){
                goodBuildingViewHolder.tv_junjia.setVisibility(View.GONE);
                goodBuildingViewHolder.tv_yuan.setVisibility(View.GONE);
                goodBuildingViewHolder.tv_inneryoulike_buildprice.setText("");
            }else {
                goodBuildingViewHolder.tv_junjia.setVisibility(View.VISIBLE);
                goodBuildingViewHolder.tv_yuan.setVisibility(View.VISIBLE);
                goodBuildingViewHolder.tv_inneryoulike_buildprice.setText(average+"");
            }
            // Only the exact text "暂无空间" hides the row. INVISIBLE keeps the row's space in the
            // layout, so the card keeps its height.
            if (area.equals("暂无空间")){
                goodBuildingViewHolder.ll_second.setVisibility(View.INVISIBLE);
            }else {
                goodBuildingViewHolder.ll_second.setVisibility(View.VISIBLE);
                goodBuildingViewHolder.tv_scond.setText(area);
            }

            // Joins district and landmark with a hyphen, so "A" and "B" give "A-B". A null part
            // prints as "null".
            goodBuildingViewHolder.tv_position.setText(newBuildings.get(position).getDistrict_name()+"-"+newBuildings.get(position).getLandmark_name());
//            设置点击事件
            goodBuildingViewHolder.iv_goodbuld.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newBuildings.get(position).getBuilding_id();
                    String share_content = newBuildings.get(position).getShare_content();
                    String share_phone = newBuildings.get(position).getShare_phone();
                    String share_title = newBuildings.get(position).getShare_title();
                    String building_uuid = newBuildings.get(position).getBuilding_uuid();
                    // The page address is a fixed prefix plus the building uuid, and it is sent
                    // under the key "vrUrl".
                    String vrImg = "https://www.buildings.example/building/" + building_uuid;
                    // Started from MainActivityNew.getMainActivity() instead of the application
                    // context, so no NEW_TASK flag is added.
                    Intent intent = new Intent(MyApplication.getContext(), MyX5WebVIewActivity.class);
                    intent.putExtra("vrUrl", vrImg);
                    intent.putExtra("sharetittle", share_title);
                    // The flag is sent as a string, "1" or "0".
                    intent.putExtra("renzheng",""+certified);
                    intent.putExtra("sharecontent", share_content);
                    intent.putExtra("sharephone", share_phone);
                    MainActivityNew.getMainActivity().startActivity(intent);
                }
            });

//            设置收藏点击事件
            goodBuildingViewHolder.iv_isfoucks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the user is not logged in, the tap does nothing.
                    if (MyMethodUtils.isLogin()){
                        int user_id = MyMethodUtils.getUserId();
                        Log.e("tag", "=====goodbuidingadapter用户id===" + user_id);
                        int company_id = newBuildings.get(position).getCompany_id();
                        // The status is read at tap time, so a second tap after a successful
                        // request sends the opposite request.
                        int follow_status = newBuildings.get(position).getFollow_status();
                        int building_id = newBuildings.get(position).getBuilding_id();
                        Log.e("tag","=====goodbuidingadapter用户follow_status==="+follow_status+"company_id:"+company_id);

                        // 0 means not followed, so the tap posts to Urls.foucBuilding. Any other
                        // value posts to Urls.unFouck. Both requests send the same three
                        // parameters.
                        if (follow_status==0){
                            OkGo.<String>post(Urls.foucBuilding)
                                    .params("user_id",user_id)
                                    .params("company_id",company_id)
                                    .params("building_id",building_id)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                            // Only a body accepted by MyMethodUtils.isSuccess
                                            // updates the local status; any other response leaves
                                            // the heart unchanged.
                                            if (MyMethodUtils.isSuccess(body)) {
                                                newBuildings.get(position).setFollow_status(1);
//                                            关注成功之后，通知数据改变刷新
                                                notifyDataSetChanged();
                                                ToastUtils.showShort("收藏成功");
                                            }
                                        }
                                    });
                        }else {
                            Log.e("tag", "=====取消楼宇关注===" + user_id + "楼宇id" + company_id);

                            OkGo.<String>post(Urls.unFouck)
                                    .params("user_id",user_id)
                                    .params("company_id",company_id)
                                    .params("building_id",building_id)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                            if (MyMethodUtils.isSuccess(body)) {
                                                newBuildings.get(position).setFollow_status(0);
//                                            取消关注成功之后，通知数据改变刷新
                                                notifyDataSetChanged();
                                                ToastUtils.showShort("取消成功");
                                            }
                                        }

                                        // Only the unfollow request logs a network error. The
                                        // follow request uses StringCallback's default onError.
                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            Log.e("tag", "=====取消楼宇关注联网失败了===");
                                        }
                                    });

                        }
                    }
                }
            });

    }

    @Override
    public int getItemCount() {
        // Returns the count recorded by the constructor.
        return size;
    }



    /**
     * Looks up the row's views once, so binding does not call findViewById each time.
     */
    private class GoodBuildingViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_goodbuld;
        private final ImageView iv_isfoucks;
        private final TextView tv_inneryoulike_builidname;
        private final TextView tv_inneryoulike_buildprice;
        private final TextView tv_scond;
        private final TextView tv_position;
        private final TextView tv_rentcount;
        private final TextView tv_junjia;
        private final TextView tv_yuan;
        private final LinearLayout ll_second;

        public GoodBuildingViewHolder(View view) {
            super(view);

                iv_goodbuld = view.findViewById(R.id.iv_goodbuld);
                iv_isfoucks = view.findViewById(R.id.iv_isfoucks);
                tv_inneryoulike_builidname = view.findViewById(R.id.tv_inneryoulike_builidname);
                tv_inneryoulike_buildprice = view.findViewById(R.id.tv_inneryoulike_buildprice);
                tv_scond = view.findViewById(R.id.tv_scond);
                tv_position = view.findViewById(R.id.tv_position);
                tv_rentcount = view.findViewById(R.id.tv_rentcount);
                tv_junjia = view.findViewById(R.id.tv_junjia);
                tv_yuan = view.findViewById(R.id.tv_yuan);
                ll_second = view.findViewById(R.id.ll_second);
                getLayoutPosition();
            // onBindViewHolder sets a new click listener on this same image view, which replaces
            // this one.
            iv_goodbuld.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
