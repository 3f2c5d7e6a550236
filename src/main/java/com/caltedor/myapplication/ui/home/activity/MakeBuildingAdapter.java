/*
 * Binds one building row per item in a list of building search results, and lets the user tick
 * individual rental-unit rows inside each building. convert fills the row's labels, badges, agent
 * avatar and image, then builds a fresh nested MyListRentAdapter for that building's rents.
 * Tapping a rent row flips its selection flags and recounts the selected rows. It then sets the
 * building's cart status, reports that through OnBuildingIsSelectListenner, reports
 * OnSelectAllListenner with whether every row is ticked, and redraws both lists. Photo taps go to
 * OnIntentAllListenner instead. Listeners are held in fields and set through setters or the
 * constructor, and convert reads them only when a click fires.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.utils.ClickUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.web.X5WebActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MakeBuildingAdapter extends BaseQuickAdapter<MakeBuilSearchBean.DataBean.BuildingsBean, BaseViewHolder> {
    /**
     * Holds the same list reference passed to the constructor, replacing this empty initial list.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean> data = new ArrayList<>();
    private boolean isShowLeft = true;
    /**
     * Only the value 1 is checked in convert, where it hides the score label; any other value
     * shows it.
     */
    private int mType = 0;                      //适配器的类型 1时隐藏分数
    private OnBuildingIsSelectListenner onBuildingIsSelectListenner;
    private OnSelectAllListenner onSelectAllListenner;

    private OnIntentAllListenner onIntentAllListenner;
    private OnIntentRentShow onIntentRentShow;
    /**
     * Overwritten on every bind, so it reflects the last row bound; the click handler below
     * captures the plan id in a local instead of reading this field.
     */
    private MakeBuilSearchBean.DataBean.BuildingsBean.BuildingPlanBean buildingPlanBean;
    private int user_id;
    private int building_id;
    private Activity activity;

    /**
     * The select-all listener is required here, while the building-select and photo listeners must
     * be set through their setters before a rent row is tapped, since the click handler calls them
     * without a null check.
     */
    public MakeBuildingAdapter(Activity activity, @Nullable List<MakeBuilSearchBean.DataBean.BuildingsBean> data, OnSelectAllListenner onSelectAllListenner) {
        super(R.layout.makebuild_item, data);
        this.onSelectAllListenner = onSelectAllListenner;
        this.activity = activity;
        this.data = data;
    }


    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Called by BaseQuickAdapter for each visible row, and again after the notifyDataSetChanged at
     * the end of the rent click handler.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MakeBuilSearchBean.DataBean.BuildingsBean item) {

        List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents1 = item.getRents();
        // Passes true to setGone only when the rents list exists and is empty; a null list and a
        // non-empty list both pass false.
        if (rents1 != null && item.getRents().size() == 0) {
            helper.setGone(R.id.img_man, true);
        } else {
            helper.setGone(R.id.img_man, false);
        }


        final TextView tvRd = helper.getView(R.id.tv_rd);
        //给大的layout设置全部点击事件
        helper.addOnClickListener(R.id.rl_leftroot);
        // These child ids are routed to the outer adapter's item-child click listener, which is
        // registered outside this class.
        helper.addOnClickListener(R.id.tv_make_detail);

        TextView tvRentUnit = helper.getView(R.id.tv_rent_unit);
        TextView tvCommissionMonth = helper.getView(R.id.tv_commission_month);

        final ImageView imgTejia = helper.getView(R.id.img_tejia);

        //此楼盘id
        final int bId = item.getId();

        if (item.getBargain_price() == 1) {
            imgTejia.setVisibility(View.VISIBLE);
        } else {
            imgTejia.setVisibility(View.GONE);
        }

        // With type 1 the score is hidden; otherwise the fraction text is shown, even if empty.
        if (mType == 1) {
            tvRd.setVisibility(View.GONE);
        } else {
            tvRd.setVisibility(View.VISIBLE);
            tvRd.setText(item.getFraction());
        }


        RelativeLayout rlHasReward = helper.getView(R.id.rl_hasreward);
        RelativeLayout rlPersonReward = helper.getView(R.id.rl_person_reward);
        TextView tvReward = helper.getView(R.id.tv_reward);
        String activities = item.getActivities();

        if (TextUtils.isEmpty(activities)) {
            rlHasReward.setVisibility(View.GONE);
        } else {
            rlHasReward.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_activitys, activities);
        }

        buildingPlanBean = item.getBuildingPlan();
        if (buildingPlanBean != null) {
            rlPersonReward.setVisibility(View.VISIBLE);
            tvReward.setText(buildingPlanBean.getStringPlans());
            // Captured as a final local so each row's click opens its own plan, not the plan of
            // whichever row was bound last.
            final int id = buildingPlanBean.getId();
            rlPersonReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, X5WebActivity.class);
                    // The web page gets the current user id, this plan's id and the platform
                    // marker as query parameters.
                    intent.putExtra("commonurl", MyConstants.APPROVAL_PERSON_REWARD + "?user_id=" + MyMethodUtils.getUserId() + "&plan_id=" + id + "&device=android");
                    activity.startActivity(intent);
                }
            });

        } else {
            rlPersonReward.setVisibility(View.GONE);
        }

        String commission_month = item.getCommission_month();
        if (!TextUtils.isEmpty(commission_month)) {
            tvCommissionMonth.setVisibility(View.VISIBLE);
            tvCommissionMonth.setText(commission_month);
        } else {
            tvCommissionMonth.setVisibility(View.GONE);
        }


        // Uses setVisible, so an empty unit keeps its space in the layout instead of collapsing.
        String rentUnit = item.getRentUnit();
        if (!TextUtils.isEmpty(rentUnit)) {
            helper.setText(R.id.tv_rent_unit, rentUnit);
            helper.setVisible(R.id.tv_rent_unit, true);
        } else {
            helper.setVisible(R.id.tv_rent_unit, false);
        }

        String areaUnit = item.getAreaUnit();
        if (!TextUtils.isEmpty(areaUnit)) {
            helper.setText(R.id.tv_area_unit, areaUnit);
            helper.setVisible(R.id.tv_area_unit, true);
        } else {
            helper.setVisible(R.id.tv_area_unit, false);
        }

        Log.e("==convert==", helper.getLayoutPosition() + "/" + item.getRentUnit() + "/" + item.getAreaUnit());

        //设置距离地铁距离
        final String station_distance = item.getStation_distance();

        List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> user = item.getUser();
        // Only the first user in the list is shown as the row's agent; with no users, the avatar,
        // name and monthly price are left as they were.
        if (user != null && !user.isEmpty()) {
            final String phone = user.get(0).getPhone();
            String username = user.get(0).getUsername();
            helper.setText(R.id.tv_yue_price, item.getRentMonth());
            String head_img = user.get(0).getHead_img();
            if (!TextUtils.isEmpty(head_img)) {
                ImageView headImage = helper.getView(R.id.im_icoo);       //加载头像
                // Relative image paths are prefixed with the backend image host; any value
                // containing "http" is used as-is.
                if (!head_img.contains("http")) {
                    head_img = Urls.backend("http://static.images.example/") + head_img;
                }
                MyMethodUtils.loadImageForHead(head_img, headImage);
            }

            // Login state is read once at bind time, so a click after a later login or logout
            // still follows the state at bind time.
            final boolean isLogin = MyMethodUtils.isLogin();

            if (!TextUtils.isEmpty(phone)) {

                // Avatar and name clicks behave the same way: a logged-in user gets the dialer
                // with the agent's phone number, and anyone else is sent to the login screen.
                helper.getView(R.id.im_icoo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isLogin) {

                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, LoginNewActivity.class);
                            activity.startActivity(intent);
                        }

                    }
                });

            }

            if (!TextUtils.isEmpty(username)) {
                helper.setText(R.id.tv_i_name, username);

                // This listener is attached even when phone is empty, in which case the dial
                // intent carries "tel:" with no number.
                helper.getView(R.id.tv_i_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isLogin) {

                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, LoginNewActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                });

            }

        }


        // An empty distance leaves the label's previous text untouched.
        if (!TextUtils.isEmpty(station_distance)) {
            helper.setText(R.id.tv_station_distance, station_distance);
        }

        //是否选中

        List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = item.getRents();
        helper.getView(R.id.iv_isInCat).setVisibility(View.GONE);


        final RecyclerView rentList = helper.getView(R.id.rv_make_rent);
        final TextView leftRents = helper.getView(R.id.left_rents);
        final RelativeLayout rlRents = helper.getView(R.id.rl_rents);
        final List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rentsBeanXES = item.getRents();
        final List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rentsLeftes = new ArrayList<>();

        // The holder is kept out of recycling because each bind attaches a newly built nested
        // adapter and click closures tied to this item.
        helper.setIsRecyclable(false);

        helper.addOnClickListener(R.id.rl_rents);

        final MyListRentAdapter myListRentAdapter = new MyListRentAdapter();
        rentList.setLayoutManager(new LinearLayoutManager(activity));
        rentList.setAdapter(myListRentAdapter);
        final ImageView imgLeft = helper.getView(R.id.img_left);
        // When isShow is 0 and there are rents, the label shows the rent count, for example 3
        // rents give a label with 3, and the nested list gets null so no rows show; an empty list
        // hides the rents bar instead. Any other isShow value shows every rent row.
        if (item.getIsShow() == 0) {  //默认是隐藏的0
            if (rentsBeanXES != null) {
                if (rentsBeanXES.size() > 0) {
                    leftRents.setText("显示剩余" + rentsBeanXES.size() + "条销控");

                } else {
                    rlRents.setVisibility(View.GONE);
                    for (int i = 0; i < rentsBeanXES.size(); i++) {
                        rentsLeftes.add(rentsBeanXES.get(i));
                    }
                }
                myListRentAdapter.setNewData(null);

            }
        } else {
            myListRentAdapter.setNewData(rentsBeanXES);
        }

        //设置均价
        String rentUnit1 = item.getRentUnit();
        if (!TextUtils.isEmpty(rentUnit1)) {
            tvRentUnit.setText(rentUnit1);
        } else {
            tvRentUnit.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_building_name, item.getName());
        helper.setText(R.id.tv_district_name, item.getDistrict_name() + "  " + item.getLandmark_name());


        //设置头部图片
        ImageView imgThumb = helper.getView(R.id.im_thumb);
        // Concatenating with an empty string turns a null thumbnail into the text "null", so
        // contains never sees null.
        String thumb_img = item.getThumb_img() + "";
        if (!thumb_img.contains("http")) {
            thumb_img = Urls.backend("http://static.images.example/") + thumb_img;
        }
        MyMethodUtils.loadImageForSmall(thumb_img, imgThumb);


        // With a null rents list no click handler is attached, so rent rows in that case do
        // nothing on tap.
        if (rents != null) {

            //销控的点击转换状态
            final List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> finalRents = rents;
            myListRentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, final View view1, final int i) {
                    // Fast repeated taps are dropped before any state changes.
                    if (ClickUtil.isNotFastClick()) {                 //过滤快速点击
                        //判断是否点击了图片
                        MyLog.e("销控的点击事件");
                        // Taps on either photo area open the full rent list through
                        // OnIntentAllListenner with the tapped index, without touching selection.
                        if (view1.getId() == R.id.rl_photo1 || view1.getId() == R.id.rl_photo) {
                            MakeBuildingAdapter.this.onIntentAllListenner.IntentAll(i, myListRentAdapter.getData());
                        } else {
                            //获取到子条目对应的datas中的选中状态
                            //在本地对应的状态  在本地的适配器中的状态，统计长度
                            final boolean isCheck = myListRentAdapter.getData().get(i).isLocalSelect();
                            //全选本地的状态值
                            boolean choice = myListRentAdapter.getData().get(i).isChoice();

                            // Counts the selected rents before this tap is applied, then adjusts
                            // by one. Example: 4 rents with 2 selected, and tapping an unselected
                            // one, gives 3.
                            int resultCheck = 0;
                            for (int k = 0; k < finalRents.size(); k++) {
                                if (finalRents.get(k).isLocalSelect()) {
                                    resultCheck++;
                                }
                            }
                            if (isCheck) {
                                //点击之前本来是被选中的 此时点击了，代表是需要取消选择这个条目
                                myListRentAdapter.getData().get(i).setLocalSelect(false);               //全选本地状态改变
                                myListRentAdapter.getData().get(i).setChoice(false);                    //销控本地状态改变
                                myListRentAdapter.getData().get(i).setBool(false);
                                resultCheck--;
                                // After the block above, choice is already false, so this branch
                                // sets the same three flags to false again.
                                if (choice) {
                                    myListRentAdapter.getData().get(i).setChoice(false);                    //销控本地状态改变
                                    myListRentAdapter.getData().get(i).setBool(false);
                                    myListRentAdapter.getData().get(i).setLocalSelect(false);               //全选本地状态改变
                                }

                            } else {
                                //点击之前本来没有被选中,此时点击了，代表的是需要选中这个条目
                                myListRentAdapter.getData().get(i).setChoice(true);                     //销控本地状态改变
                                myListRentAdapter.getData().get(i).setBool(true);                     //销控本地状态改变
                                myListRentAdapter.getData().get(i).setLocalSelect(true);                //全选本地状态改变
                                resultCheck++;
                            }

                            MyLog.e("适配器里选择的条目是" + resultCheck);

                            // Any selected rent marks the building as in the cart (status 1), and
                            // zero marks it out (status 0); the listener gets the building id with
                            // that flag.
                            if (resultCheck > 0) {
                                item.setCart_status(1);
                                //resultCheck 1 代表加入
                                onBuildingIsSelectListenner.isSelect(true, bId);
                            } else {
                                //如果数量是0 表示全部都未选中
                                item.setCart_status(0);
                                //resultCheck 0 代表解绑
                                onBuildingIsSelectListenner.isSelect(false, bId);

                            }

                            // Select-all is reported true only when the count equals the nested
                            // list size. In the example above, 3 of 4 reports false; ticking the
                            // fourth makes 4 of 4 and reports true.
                            if (resultCheck == myListRentAdapter.getData().size()) {
                                onSelectAllListenner.selectAll(true);
                            } else {
                                onSelectAllListenner.selectAll(false);
                            }
                            myListRentAdapter.notifyDataSetChanged();
                            // Rebinding the outer list reruns convert, which rebuilds the nested
                            // adapter from the updated rent flags and the new cart status.
                            notifyDataSetChanged();

                        }
                    }
                }


            });

        }

    }


    /**
     * Posts the user_id and building_id fields to the nearby endpoint, tagged with the activity so
     * requests can be cancelled by that tag. Only an HTTP 200 is logged, and failures are not
     * handled here.
     */
    private void initNearby() {
        MyLog.e("++++++building_id" + building_id + ":::user_id" + user_id);
        OkGo.<String>post(Urls.getNearby)
                .tag(activity)
                .params("user_id", user_id)
                .params("building_id", building_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int code = response.code();
                        if (code == 200) {
                            MyLog.e("环信发送成功" + response.body());
                        }
                    }
                });
    }

    /**
     * Stores the listener only; convert never calls it.
     */
    public void OnIntentRentShow(OnIntentRentShow onIntentRentShow) {
        this.onIntentRentShow = onIntentRentShow;
    }

    //是否有选中（只是用来隐藏属性）
    public interface OnBuildingIsSelectListenner {
        /**
         * Receives true with the building id when at least one of its rents is selected, and false
         * when none are.
         */
        void isSelect(boolean select, int buildingIds);
    }

    //全选的内容
    public interface OnSelectAllListenner {
        void selectAll(boolean isSelect);
    }

    /**
     * Receives the tapped row index and the nested adapter's current rent list.
     */
    public interface OnIntentAllListenner {
        void IntentAll(int i, List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents);
    }

    public interface OnIntentRentShow {
        void IntentAll(int i, List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents);
    }


    public void setOnIntentAllListenner(OnIntentAllListenner onIntentAllListenner) {
        this.onIntentAllListenner = onIntentAllListenner;
    }

    public void setOnBuildingIsSelectListenner(OnBuildingIsSelectListenner onBuildingIsSelectListenner) {
        this.onBuildingIsSelectListenner = onBuildingIsSelectListenner;
    }

}
