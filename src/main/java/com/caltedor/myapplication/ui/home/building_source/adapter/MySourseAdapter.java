/*
 * Binds each building in a RecyclerView list to a row showing its name, district and landmark, a
 * line·station label, a thumbnail, a reward banner, and a nested list of rents drawn by
 * MySourceRentAdapter. The nested list starts collapsed to three rents until the "remaining" label
 * is tapped. The expanded state is kept on the building item, so a rebind keeps it. Tapping a rent
 * opens RentdetailsActivity, toggles its local selection and notifies the registered
 * OnBuildingIsSelectListenner, or opens EditSpaceActivity2 and then removes or updates that rent
 * in place. Selection is stored in the rent beans, so rebinding the outer list refreshes each
 * building's selected marker.
 */
package com.caltedor.myapplication.ui.home.building_source.adapter;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.activity.RentdetailsActivity;
import com.caltedor.myapplication.ui.home.bean.SendBean;
import com.caltedor.myapplication.ui.home.building_source.bean.ResourceBean;
import com.caltedor.myapplication.ui.home.space.EditSpaceActivity2;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.Urls;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MySourseAdapter extends BaseQuickAdapter<ResourceBean.DataBean, BaseViewHolder> {
    /**
     * Used to give nested lists a LinearLayoutManager and to start the edit screen through
     * BaseActivity.goActivityForResult. That call casts it, so the Activity passed in must be a
     * BaseActivity for that path.
     */
    private Activity activity;

    public MySourseAdapter(Activity activity, @Nullable List<ResourceBean.DataBean> data) {
        super(R.layout.makebuild_item_source, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ResourceBean.DataBean item) {
        final int position = helper.getAdapterPosition();

        // Registers these three child views so their taps reach the outer adapter's
        // item-child-click listener set by the host; rent rows use the nested adapter's own
        // listener instead.
        helper.addOnClickListener(R.id.layout_banner);
        helper.addOnClickListener(R.id.tv_make_detail);
        helper.addOnClickListener(R.id.rl_addsource);

        final RelativeLayout rl_addsource = helper.getView(R.id.rl_addsource);
        // A building whose selectStatus is true hides the add-source area; otherwise it is shown.
        boolean selectStatus = item.isSelectStatus();
        if (selectStatus) {
            rl_addsource.setVisibility(View.GONE);
        } else {
            rl_addsource.setVisibility(View.VISIBLE);
        }


        RelativeLayout rl_hasreward = helper.getView(R.id.rl_hasreward);
        String activities = item.getActivities();
        // The reward area is shown, and its text set, only when activities is non-empty; a null or
        // empty value hides it.
        if (TextUtils.isEmpty(activities)) {
            rl_hasreward.setVisibility(View.GONE);
        } else {
            rl_hasreward.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_activitys, activities);
        }

        String rentUnit = item.getRentUnit();
        String street = "";
        String line_name = item.getLine_name();
        String stationName = item.getStation_name();
        // Joins line and station with "·". For example, "L2" and "S1" give "L2·S1", and only "S1"
        // gives "·S1". When both are empty the street view is cleared.
        if (!TextUtils.isEmpty(line_name)) {
            street = street + line_name;
        }
        if (!TextUtils.isEmpty(stationName)) {
            street = street + "·" + stationName;
        }
        // An empty string is still set when nothing was joined because row views are recycled and
        // would otherwise keep the previous building's label.
        if (!TextUtils.isEmpty(street)) {
            helper.setText(R.id.tv_loc_street, street);
        } else {
            helper.setText(R.id.tv_loc_street, "");
        }

        List<ResourceBean.DataBean.RentsBean> rents = item.getRents();

        // Counts rents whose localSelect flag is set; any count above zero shows the iv_isInCat
        // marker. For example, two selected rents out of five give 2 and show it, and none gives 0
        // and hides it.
        int sourceSelectedStatus = 0;
        for (int i = 0; i < rents.size(); i++) {
            boolean localSelect = rents.get(i).isLocalSelect();
            if (localSelect) {
                sourceSelectedStatus++;
            }
        }

        if (sourceSelectedStatus > 0) {
            helper.getView(R.id.iv_isInCat).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_isInCat).setVisibility(View.GONE);
        }

        //设置销控列表的显示
        RecyclerView rv_make_rent = helper.getView(R.id.rv_make_rent);
        final TextView left_rents = helper.getView(R.id.left_rents);
        // list is the item's own rent list, while realList is a separate copy fed to the nested
        // adapter, so trimming or clearing realList never changes the building's data. A new
        // nested adapter and realList are made on every bind.
        final List<ResourceBean.DataBean.RentsBean> list = item.getRents();
        final List<ResourceBean.DataBean.RentsBean> realList = new ArrayList<>();
        MySourceRentAdapter myListRentAdapter = new MySourceRentAdapter();
        rv_make_rent.setLayoutManager(new LinearLayoutManager(activity));
        rv_make_rent.setAdapter(myListRentAdapter);
        myListRentAdapter.setNewData(list);
        // isShow 0 means collapsed. With more than three rents only the first three are copied and
        // the label reports the rest: five rents show three and the label counts 2. With three or
        // fewer, all are shown and the label is hidden.
        if (item.getIsShow() == 0) {
            if (list != null) {
                if (list.size() > 3) {
                    left_rents.setVisibility(View.VISIBLE);
                    for (int j = 0; j < 3; j++) {
                        realList.add(list.get(j));
                    }
                    left_rents.setText("显示剩余" + (list.size() - 3) + "条销控");
                } else {
                    left_rents.setVisibility(View.GONE);
                    for (int j = 0; j < list.size(); j++) {
                        realList.add(list.get(j));
                    }
                }
                myListRentAdapter.setNewData(realList);
            }
        } else {
            MyLog.e("ceshi ");
            // Any other isShow value shows every rent with the label hidden.
            left_rents.setVisibility(View.GONE);
            for (int j = 0; j < list.size(); j++) {
                realList.add(list.get(j));
            }
            myListRentAdapter.setNewData(realList);

        }

        // Expanding sets isShow to 1 on the item before refilling, so when the outer adapter later
        // rebinds this row it stays expanded instead of collapsing back to three.
        left_rents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsShow(1);
                if (realList != null) {
                    realList.clear();
                }
                left_rents.setVisibility(View.GONE);
                for (int i = 0; i < list.size(); i++) {
                    realList.add(list.get(i));
                }
                myListRentAdapter.setNewData(realList);
            }
        });

        final String pricetips = item.getRentUnit();
        helper.setText(R.id.tv_remake_project, item.getName());
        helper.setText(R.id.tv_street_name, item.getDistrict_name() + "  " + item.getLandmark_name());
        ImageView iv_name = helper.getView(R.id.iv_name);
        // Concatenating with "" makes the value a string; anything not containing "http" is
        // treated as a relative path and gets the Urls.backend result in front before loading.
        String thumb_img = "" + item.getThumb_img();
        if (!thumb_img.contains("http")) {
            thumb_img = Urls.backend("http://static.imagehost.example/") + thumb_img;
        }
        MyMethodUtils.loadImageForSmall(thumb_img, iv_name);

        if (list != null) {
            myListRentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    MyLog.e("销控的点击事件");
                    // position here is the index within the nested adapter's current data, not the
                    // outer row's position.
                    final ResourceBean.DataBean.RentsBean rentsBean = myListRentAdapter.getData().get(position);
                    switch (view.getId()) {
                        // Both photo views open RentdetailsActivity. They pass the clicked rent's
                        // id and my_private value, and the rent strings of every locally selected
                        // rent in this building as a Serializable list. The "is" extra carries the
                        // inverse of the clicked rent's selection.
                        case R.id.rl_photo:
                        case R.id.rl_photo1:
                            //  购物车点击事件
                            List<String> rents = new ArrayList<>();
                            for (int j = 0; j < myListRentAdapter.getData().size(); j++) {
                                ResourceBean.DataBean.RentsBean s = myListRentAdapter.getData().get(j);
                                if (s.isLocalSelect()) {
                                    rents.add(s.getRent());
                                }
                            }

                            int building_id = item.getId();
                            List<SendBean> sbs = new ArrayList<>();
                            SendBean sb = new SendBean();
                            sb.setBuilding_id(building_id);
                            sbs.add(sb);
                            String contents = new Gson().toJson(sbs);
                            Intent intent = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                            intent.putExtra("rent_id", myListRentAdapter.getData().get(position).getId());
                            intent.putExtra("my_private", "" + myListRentAdapter.getData().get(position).getMy_private());
                            intent.putExtra("building", 2);
                            intent.putExtra("rent", (Serializable) rents);
                            intent.putExtra("is", !myListRentAdapter.getData().get(position).isLocalSelect());
                            view.getContext().startActivity(intent);
                            break;
                        default:
                            // Rents with selectStatus true have their local selection toggled; the
                            // others open the edit screen.
                            boolean selectStatus = rentsBean.isSelectStatus();

                            if (selectStatus) {

                                boolean localSelect = myListRentAdapter.getData().get(position).isLocalSelect();

                                if (localSelect) {
                                    myListRentAdapter.getData().get(position).setLocalSelect(false);
                                } else {
                                    myListRentAdapter.getData().get(position).setLocalSelect(true);
                                }

                                // The listener is called directly after each toggle, so one must
                                // be set before rents can be toggled.
                                onBuildingIsSelectListenner.isSelect();

                                // Both adapters are refreshed: the nested one redraws the toggled
                                // row, and the outer one rebinds every building so iv_isInCat
                                // recounts selections.
                                myListRentAdapter.notifyDataSetChanged();
                                notifyDataSetChanged();
                            } else {
                                // The rent's fields go out as string extras; numeric ones are
                                // turned into strings by concatenation.
                                String renttype = "" + rentsBean.getType();
                                Intent inten = new Intent(view.getContext(), EditSpaceActivity2.class);

                                if (rentsBean.getImage().size() > 0) {
                                    inten.putExtra(MyConstants.CHANGE, rentsBean.getImage().get(0).getImage());
                                }
                                inten.putExtra(MyConstants.IMAGES, (ArrayList<ResourceBean.DataBean.RentsBean.ImageBean>) rentsBean.getImage());
                                inten.putExtra("from", "mysource");
                                String room_num = rentsBean.getFloor_num();
                                String floor = rentsBean.getFloor();
                                String area = rentsBean.getArea();
                                String number = rentsBean.getNumber();
                                String rent = rentsBean.getRent();
                                String telphone = rentsBean.getOwner_phone();
                                String divison = rentsBean.getDivision();
                                String time_appo = rentsBean.getTime_appointment();
                                String dec_status = rentsBean.getDec_status();
                                int is_show = rentsBean.getIs_show();
                                int getin = rentsBean.getId();

                                String oriented = rentsBean.getOriented();

                                inten.putExtra("bnum", room_num);
                                String admissible = rentsBean.getAdmissible() + "";
                                String amount = rentsBean.getAmount() + "";
                                // For type "2" the "fl" extra carries amount instead of floor;
                                // every other type sends floor.
                                if ("2".equals(renttype)) {
                                    inten.putExtra("fl", amount);
                                } else {
                                    inten.putExtra("fl", floor);
                                }
                                inten.putExtra("ad", admissible);
                                inten.putExtra("ar", area);
                                inten.putExtra("romnum", number);

                                inten.putExtra(MyConstants.DIRECTION, oriented);

                                inten.putExtra("hrent", rent);
                                inten.putExtra("dv", divison);
                                inten.putExtra("tap", time_appo);
                                inten.putExtra("desstatus", dec_status);
                                inten.putExtra("isshow", is_show + "");
                                inten.putExtra("rentid", getin + "");
                                inten.putExtra("renttype", renttype);
                                inten.putExtra("bdselect", rentsBean.getProject_id() + "");
                                inten.putExtra("owner_phone", telphone);
                                inten.putExtra("building_name", rentsBean.getProject_name());
                                ((BaseActivity) activity).goActivityForResult(inten, 10086, new BaseActivity.IntentCallBack() {
                                    @Override
                                    public void callBack(int result, Intent data) {
                                        if (result == Activity.RESULT_OK) {
                                            boolean bl = data.getBooleanExtra("id", false);
                                            // A true "id" flag removes the rent from both the
                                            // building's own list and the nested adapter, so the
                                            // removal holds when the row is rebuilt from list.
                                            if (bl) {
                                                list.remove(rentsBean);
                                                myListRentAdapter.remove(position);
                                            } else {
                                                // Otherwise the returned rent "rb" supplies new
                                                // field values, copied onto the existing bean at
                                                // position. The display suffixes are reset before
                                                // the per-type formatting below.
                                                ResourceBean.DataBean.RentsBean rb = (ResourceBean.DataBean.RentsBean) data.getSerializableExtra("rb");
                                                ResourceBean.DataBean.RentsBean re = myListRentAdapter.getData().get(position);
                                                int type = re.getType();
                                                re.setDivision(rb.getDivision());
                                                re.setTime_appointment(rb.getTime_appointment());
                                                re.setAmount(rb.getAmount());
                                                re.setAdmissible(rb.getAdmissible());
                                                re.setAreas("㎡");
                                                re.setRents("元·月");
                                                re.setFloor_nums("座");
                                                re.setFloors("层");
                                                re.setFloor_num(rb.getFloor_num());
                                                re.setFloor(rb.getFloor());
                                                re.setNumber(rb.getNumber());
                                                re.setArea(rb.getArea());
                                                re.setRent(rb.getRent());
                                                re.setDec_status(rb.getDec_status());
                                                re.setImage(rb.getImage());
                                                re.setOriented(rb.getOriented());
                                                // Type picks the display text. WORKTYPE shows
                                                // remaining stations from number, so number "4"
                                                // gives "剩余·4个". RENTTYPE keeps the defaults,
                                                // SALETYPE switches the rent suffix, and any other
                                                // type is formatted as an office.
                                                if (type == MyConstants.WORKTYPE) {
                                                    re.setFloor("开放工位");
                                                    re.setFloor_num("剩余·" + re.getNumber() + "个");
                                                } else if (type == MyConstants.RENTTYPE) {

                                                } else if (type == MyConstants.SALETYPE) {
                                                    re.setRents("万元·㎡");
                                                } else {
                                                    re.setFloor("办公室");
                                                    // Office entries get "admissible人间·amount个" only
                                                    // when both values are non-empty and neither is "0",
                                                    // so admissible "2" and amount "3" give "2人间·3个";
                                                    // otherwise the text is cleared.
                                                    if ("0".equals(re.getAmount()) || "0".equals(re.getAdmissible())) {
                                                        re.setFloor_num("");
                                                    } else {
                                                        if (!TextUtils.isEmpty(re.getAmount()) && !TextUtils.isEmpty(re.getAdmissible())) {
                                                            re.setFloor_num(re.getAdmissible() + "人间·" + re.getAmount() + "个");
                                                        } else {
                                                            re.setFloor_num("");
                                                        }
                                                    }
                                                }
                                                myListRentAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                            }
                    }
                }
            });
        }
    }


    /**
     * Receives a notice each time a rent's local selection is toggled in any row.
     */
    private OnBuildingIsSelectListenner onBuildingIsSelectListenner;

    public void setOnBuildingIsSelectListenner(OnBuildingIsSelectListenner o) {
        this.onBuildingIsSelectListenner = o;
    }

    public interface OnBuildingIsSelectListenner {
        void isSelect();
    }
}
