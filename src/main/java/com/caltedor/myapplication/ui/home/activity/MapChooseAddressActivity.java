/*
 * Shows a paged list of buildings from the checkList_new search. The search is limited to the
 * building ids passed in the "ids" extra and narrowed by type, area, rent, payment and
 * project-type values held in paramsBean. getDefaultData loads the option lists behind three
 * filter popups; opening a popup resets pageInt to 1, and choosing or confirming in it calls
 * getSearchData again, while the adapter's load-more listener fetches further pages. Unit and
 * building selections are flags on the adapter's beans, changed by the adapter, select-all,
 * clearAll and detail-screen results, and the badge count is recomputed from them. The bottom bar
 * turns these flags into a JSON cart posted through MakeActivityHelper.addCart, and a sticky
 * header mirrors the first visible building while scrolling.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.ui.home.bean.CartBean;
import com.caltedor.myapplication.ui.home.bean.ListSelectBean;
import com.caltedor.myapplication.ui.home.bean.MakeParamsBean;
import com.caltedor.myapplication.ui.home.bean.PositionStatusBean;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.myview.MyMakeFenleiPopupWindow;
import com.caltedor.myapplication.utils.myview.MyMakeMianjiPopupWindow;
import com.caltedor.myapplication.utils.myview.MyMakePricePopupWindow;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MapChooseAddressActivity extends BaseActivity {


    @BindView(R.id.rv_buildcontent)
    RecyclerView rvBuildcontent;
    @BindView(R.id.btn_make_next)
    TextView btnMakeNext;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private Unbinder bind;
    @BindView(R.id.tv_make_searchresult)
    TextView tvMakeSearchresult;
    @BindView(R.id.tv_make_fenlei)
    TextView tvMakeFenlei;
    @BindView(R.id.rl_make_fenlei)
    RelativeLayout rlMakeFenlei;
    @BindView(R.id.tv_make_mianji)
    TextView tvMakeMianji;
    @BindView(R.id.rl_make_mianji)
    RelativeLayout rlMakeMianji;
    @BindView(R.id.tv_make_price)
    TextView tvMakePrice;
    @BindView(R.id.rl_make_jiage)
    RelativeLayout rlMakeJiage;
    @BindView(R.id.rl_make_carlist)
    RelativeLayout rlMakeCarlist;
    @BindView(R.id.iv_isInCat)
    ImageView ivIsInCat;
    @BindView(R.id.ll_make_tab)
    LinearLayout llMakeTab;
    @BindView(R.id.tv_make_selectcount)
    TextView tvMakeSelectcount;
    @BindView(R.id.iv_slectall)
    ImageView ivSlectall;
    @BindView(R.id.rl_make_selectall)
    RelativeLayout rlMakeSelectall;
    @BindView(R.id.tv_addedproject)
    TextView tvAddedproject;
    @BindView(R.id.tv_finshi)
    TextView tvFinshi;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.ll_resulut)
    LinearLayout llResulut;
    @BindView(R.id.ll_gone)
    LinearLayout llGone;
    @BindView(R.id.xsyl)
    LinearLayout xsyl;
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.ll_sticky)
    LinearLayout llSticky;
    /**
     * Index into building that the type popup's confirm button reads to spot the "全部" entry. The
     * type taps set it to 0, 1, 2, 3, 5, 6 and 6 for indices 0 to 6.
     */
    private int rentType1;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private int height;

    @BindView(R.id.tv_make_name)
    TextView tvMakeName;
    @BindView(R.id.tv_make_district)
    TextView tvMakeDistrict;
    @BindView(R.id.tv_make_distance)
    TextView tvMakeDistance;
    @BindView(R.id.tv_make_floor_price)
    TextView tvMakeFloorPrice;
    @BindView(R.id.tv_make_area)
    TextView tvMakeArea;
    @BindView(R.id.iv_make_buildpic)
    ImageView ivMakeBuildpic;
    @BindView(R.id.tv_make_detail)
    TextView tvMakeDetail;

    /**
     * Decides how the project-type tab is recoloured when a selected entry is tapped off. Values 0
     * to 3 only recolour the tab, and values 4 to 6 also replace its text.
     */
    private int buildingTypePosition;
    private CarListBean carListBean;
    /**
     * Count shown in the tv_rentcount badge. It is taken from the server's cart_rent_count after
     * each search and recomputed by MakeActivityHelper.calculateCartCount after local selection
     * changes. The bottom bar refuses to send when it is above 20, and with nothing collected it
     * still opens the preview when it is above 0.
     */
    private int carCount = 0;
    private MakeBuilSearchBean makeBuilSearchBean;
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean> districts;
    private List<ListSelectBean> projectTypeData = new ArrayList<>();
    private List<MakeBuildDefault.DataBean.PaymentBean> rewardType;

    /**
     * Picks the price option list when the price tab opens: "0" and "1" use rentAndAllRentData,
     * "2" officeRentData, "3" stationRentData and "4" saleRentData. "5" and "6", set by type
     * indices 4 and 5, match no branch, so the price tab then opens no popup.
     */
    private String rentType = "0";
    /**
     * Four price option lists, one per rental kind, filled by getDefaultData. They are appended to
     * and never cleared.
     */
    private List<ListSelectBean> rentAndAllRentData = new ArrayList<>();
    private List<ListSelectBean> buildingTypeData = new ArrayList<>();
    private List<ListSelectBean> rewardTypeData = new ArrayList<>();
    private List<ListSelectBean> officeRentData = new ArrayList<>();
    private List<ListSelectBean> saleRentData = new ArrayList<>();
    private List<ListSelectBean> stationRentData = new ArrayList<>();
    private MyMakeMianjiPopupWindow myMakeMianjiPopupWindow;
    private MyMakePricePopupWindow myMakePricePopupWindow;
    private MyMakeFenleiPopupWindow myMakeFenleiPopupWindow;
    /**
     * Current search filters that getSearchData reads. A type tap replaces it with a new instance
     * that keeps only pay, so area, rent, name and project type chosen earlier are dropped.
     */
    private MakeParamsBean paramsBean = new MakeParamsBean();
    private PositionStatusBean positionStatusBean = new PositionStatusBean();
    private PopupWindow fenleiPop;
    private MakeBuildDefault makeBuildDefault;

    private PopupWindow myMakePositionPopup;

    private List<String> buildingType;
    private int position1;
    private List<String> officeRentSearch;


    final SparseArray<String> nameSparseArray = new SparseArray<>();
    private List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean> trainLines;
    private List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean> train_station;
    List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean> trainStationBeans = new ArrayList<>();
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarks;
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarksBeans = new ArrayList<>();
    private List<String> areaSearch;
    private List<ListSelectBean> areaSearchData;
    private boolean isLine = true;
    /**
     * The tab clicks in onClick leave exactly one of isChuzu, isMianji and isPrice true, for the
     * tab just opened. isChuzu and isMianji are handed to the area and price popups when those are
     * built.
     */
    private boolean isChuzu;
    private boolean isPrice = false;
    /**
     * 1-based page sent as "page". Page 1 replaces the list and higher pages append to it. Filter
     * actions and failed searches put it back to 1.
     */
    private int pageInt = 1;
    /**
     * True while a load-more request is outstanding. It decides whether a failed search only ends
     * loading or empties the list.
     */
    private boolean isLoadMore = false;
    /**
     * Price unit label passed to the price popup. The type taps set it, for example 元/间/月 for
     * index 2 and 元/位 for index 3.
     */
    private String unit = "元/㎡·天";
    private MakeBuildingAdapter makeBuildingAdapter;
    private boolean isMianji = false;
    private LinearLayoutManager linearLayoutManager;
    private int isFist = 0;
    /**
     * Index of the last project-type entry turned on, or -1 for none. postert1 to postert3 are
     * filled when that index is 0, 1 or 2.
     */
    private int postert;
    private int postert1;
    private int postert2;
    private int postert3;
    /**
     * Size of the last page received. The load-more listener asks for another page only when it
     * equals 20, a full page.
     */
    private int pageCount = 0;
    /**
     * Value of the "ids" extra, sent unchanged as the "buildings" parameter on every search.
     */
    private String buildJson;
    /**
     * Type option names, appended from buildingTypeData each time initFenleiPopupView runs.
     */
    private List<String> building = new ArrayList<>();
    private String mapOrList = "1";
    @BindView(R.id.tv_comission)
    TextView tvComission;
    /**
     * Read in onCreate, with MyConstants.NO_USERID as the default, and passed only to the
     * default-options request. getSearchData reads the same preference again on its own.
     */
    private int user_id;


    @OnClick({R.id.rl_back, R.id.tv_finshi, R.id.rl_make_fenlei, R.id.rl_make_mianji, R.id.rl_make_jiage, R.id.ll_botom, R.id.rl_make_selectall, R.id.rl_make_carlist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_finshi:
                finish();
                break;
            case R.id.rl_make_fenlei:
                paramsBean.setName("");     //初始化数据
                isChuzu = true;
                isPrice = false;
                isMianji = false;
                isLoadMore = false;
                pageInt = 1;
                // The price popup is dismissed so it does not stay open under the type popup that
                // opens next.
                if (myMakePricePopupWindow != null) {
                    myMakePricePopupWindow.dismiss();
                }

                if (myMakePositionPopup != null) {
                    myMakePositionPopup = null;
                }

                initFenleiPopupView();
                break;

            case R.id.rl_make_mianji:           //面积筛选
                paramsBean.setName("");     //初始化数据
                isMianji = true;
                isChuzu = false;
                isPrice = false;
                isLoadMore = false;
                pageInt = 1;
                isPrice = false;
                initMianjiPopupView();
                break;

            case R.id.rl_make_jiage:         //价格筛选
                paramsBean.setName("");     //初始化数据
                isMianji = false;
                isChuzu = false;
                isLoadMore = false;
                pageInt = 1;
                isPrice = true;
                if (rentType.equals("0") || rentType.equals("1")) {
                    initPricePopuView(rentAndAllRentData);
                } else if (rentType.equals("4")) {
                    initPricePopuView(saleRentData);
                } else if (rentType.equals("2")) {
                    initPricePopuView(officeRentData);
                } else if (rentType.equals("3")) {
                    initPricePopuView(stationRentData);
                }
                break;

            case R.id.ll_botom:
                // Builds one NewCarsBean per loaded building. A unit goes in when it is locally
                // selected, carrying its bool, or when it is not selected and its bool is false;
                // an unselected unit whose bool is true is left out. Example: A (selected, bool
                // true), B (unselected, bool false) and C (unselected, bool true) give rents
                // A:true and B:false. A building with no such units is still sent, with an empty
                // rents list, when its cart_status is 1.
                List<NewCarsBean> buildingCarts = new ArrayList<>();
                for (int i = 0; i < makeBuildingAdapter.getData().size(); i++) {
                    MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = makeBuildingAdapter.getData().get(i);
                    int cart_status = buildingsBean.getCart_status();
                    List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rentsbeans = buildingsBean.getRents();
                    NewCarsBean buildingCart = new NewCarsBean();
                    List<NewCarsBean.RentsBean> rentslist = new ArrayList<>();
                    if (rentsbeans != null) {
                        for (int k = 0; k < rentsbeans.size(); k++) {
                            MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX = rentsbeans.get(k);
                            if (rentsbeans.get(k).isLocalSelect()) {
                                NewCarsBean.RentsBean cartRent = new NewCarsBean.RentsBean();
                                cartRent.setRent_id(rentsBeanX.getId());
                                cartRent.setBool(rentsbeans.get(k).isBool());
                                MyLog.e("======" + rentsbeans.get(k).isBool());
                                rentslist.add(cartRent);
                                buildingCart.setRents(rentslist);
                            }else {

                                if (rentsbeans.get(k).isBool()==false){
                                    NewCarsBean.RentsBean cartRent = new NewCarsBean.RentsBean();
                                    cartRent.setRent_id(rentsBeanX.getId());
                                    cartRent.setBool(rentsbeans.get(k).isBool());

                                    MyLog.e("======666" + rentsbeans.get(k).isBool());
                                    rentslist.add(cartRent);
                                    buildingCart.setRents(rentslist);
                                }


                            }
                        }
                    }


                    MyLog.e("rentslist:" + rentslist.size() + " ==rents:" + (rentsbeans == null ? 0 : rentsbeans.size()));
                    if (rentslist.size() > 0) {
                        buildingCart.setBuilding_id(makeBuildingAdapter.getData().get(i).getId());
                        buildingCart.setRents(rentslist);
                        buildingCarts.add(buildingCart);
                    } else {       //没有选择但购物车中以添加
                        if (cart_status == 1) {
                            buildingCart.setBuilding_id(makeBuildingAdapter.getData().get(i).getId());
                            buildingCart.setRents(rentslist);
                            buildingCarts.add(buildingCart);
                        }
                    }
                }
                MyLog.e("选择的个数" + buildingCarts.size());
                // Two limits apply, and each shows the same toast and sends nothing. The first is
                // more than 20 buildings collected here; the second is a badge count above 20. So
                // 21 collected buildings fail even when the badge reads 5.
                if (buildingCarts.size() > 0) {
                    if (buildingCarts.size() > 20) {
                        ToastUtils.showShort("方案当前最多支持同时添加20个项目");
                    } else {
                        if (carCount > 20) {
                            ToastUtils.showShort("方案当前最多支持同时添加20个项目");
                        } else {
                            // The list is serialised with the shared Gson instance. The preview
                            // screen opens only after the helper reports success, and a failure
                            // only shows the helper's message.
                            String datas = GsonUtil.getGson().toJson(buildingCarts);
                            MyLog.e("选择的数据是" + datas);
                            MakeActivityHelper.addCart(datas, MyMethodUtils.getUserId(), new MakeActivityHelper.OnAddCarListenner() {
                                @Override
                                public void onSuccess() {
                                    startActivity(new Intent(MapChooseAddressActivity.this,AdviceBookPreViewActivity.class));
                                }

                                @Override
                                public void onErro(String msg) {
                                    ToastUtils.showShort(msg);
                                }
                            });
                        }
                    }
                } else {
                    // Nothing was collected, but the preview still opens when the badge says items
                    // are already in the cart. Otherwise the user is asked to pick a building
                    // first.
                    if (carCount > 0) {
                        startActivity(new Intent(this,AdviceBookPreViewActivity.class));
                    } else {
                        ToastUtils.showShort("请先选择您要推荐的楼宇");
                    }
                }
                break;
            case R.id.rl_make_selectall:
                // The layout's tag holds a Boolean select-all state, which onCreate and clearAll
                // set to false. A missing tag counts as not selected. The select branch passes the
                // tag's view, the icon and the label to MakeActivityHelper.selectAll.
                boolean isSelectAll = false;
                if (rlMakeSelectall.getTag()!=null){
                    isSelectAll = (boolean) rlMakeSelectall.getTag();
                }
                if (isSelectAll){
                    clearAll();
                }else {
                    MakeActivityHelper.selectAll(rlMakeSelectall,ivSlectall,tvAddedproject,makeBuildingAdapter.getData());
                    ivIsInCat.setVisibility(View.VISIBLE);
                }
                makeBuildingAdapter.notifyDataSetChanged();
                // The badge is recomputed from the adapter's flags rather than adjusted by one.
                // INVISIBLE keeps the badge's space in the layout.
                carCount = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());
                if (carCount == 0) {
                    tvRentcount.setVisibility(View.INVISIBLE);
                } else {
                    tvRentcount.setVisibility(View.VISIBLE);
                    tvRentcount.setText(carCount + "");
                }
                break;
        }
    }


    @BindView(R.id.tv_rentcount)
    TextView tvRentcount;
    @BindView(R.id.ll_make_item)
    LinearLayout llMakeItem;

    @BindView(R.id.ll_botom)
    LinearLayout llBotom;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    private int mCurrentPosition = 0;
    private int mSuspensionHeight = 0;
    private List<CartBean> carlistdata = new ArrayList<>();

    /**
     * The steps run in a fixed order. Views are bound before any use, and initRecyclerview creates
     * makeBuildingAdapter before getSearchData, setScrollListenner and initIntent touch it. The
     * first search is sent before the default option lists are requested.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        setContentView(R.layout.activity_mapsearchaddress);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        rlMakeSelectall.setTag(false);
        user_id = SharePrefUtil.getInt(this, "user_id", MyConstants.NO_USERID);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both extras are read only when the intent carries extras. Otherwise buildJson stays
            // null and mapOrList keeps "1".
            mapOrList = extras.getString("mapOrList");
            buildJson = extras.getString("ids");
        }

        tvMakeFenlei.setText("类型");

        // xsyl is hidden for user type 2 and shown for every other type.
        if (MyMethodUtils.getUserType() == 2) {
            xsyl.setVisibility(View.GONE);
        } else {
            xsyl.setVisibility(View.VISIBLE);
        }
        initRecyclerview();
        getSearchData();

        setScrollListenner();
        initTitle();
        initIntent();

    }

    /**
     * Handles a tap on one rental unit inside a building card by opening RentdetailsActivity with
     * request code 333. It passes the unit id, the unit's my_private value as a string, building
     * 2, space 3 and the rent objects to show. "is" is true when the tapped unit is not yet
     * selected. A result with resultCode 333 is applied by onActivityResult.
     */
    private void initIntent() {
        makeBuildingAdapter.setOnIntentAllListenner(new MakeBuildingAdapter.OnIntentAllListenner() {
            @Override
            public void IntentAll(int position, List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> list) {

                MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX = list.get(position);

                List rentBean = new ArrayList<>();
                // The list passed on holds every locally selected unit plus the tapped one, each
                // once.
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).isLocalSelect()) {
                        rentBean.add(list.get(k).getRent());
                    }

                }
                if (!list.get(position).isLocalSelect()) {
                    rentBean.add(list.get(position).getRent());
                }
                Intent intent = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                intent.putExtra("rent_id", list.get(position).getId());
                intent.putExtra("my_private", "" + list.get(position).getMy_private());
                intent.putExtra("building", 2);
                intent.putExtra("rent", (Serializable) rentBean);
                intent.putExtra("is", !list.get(position).isLocalSelect());
                intent.putExtra("space", 3);
                startActivityForResult(intent, 333);
            }
        });
    }

    /**
     * Wires the sticky header. A tap opens the details of the header's building, and the scroll
     * listener keeps the header's building and vertical offset in step with the first visible row.
     * The closing updateSuspensionBar call hides the header, because mCurrentPosition is still 0.
     */
    private void setScrollListenner() {
        llSticky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapter row at mCurrentPosition; the header is only visible for
                // positions above 0.
                buildingId = makeBuildingAdapter.getData().get(mCurrentPosition).getId();
                List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> user = makeBuildingAdapter.getData().get(mCurrentPosition).getUser();
                Log.e("tag", "======点击的楼宇地址是==" + buildingId);

                List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = makeBuildingAdapter.getData().get(mCurrentPosition).getRents();// 获取出租单元数据集

                Intent intent = new Intent(MapChooseAddressActivity.this, BuildingdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("building_id", buildingId);
                bundle.putString("name", "CircleList");
                // The building must have at least one user entry, because the phone is taken from
                // the first one.
                bundle.putString("build_ueser_phone", user.get(0).getPhone());


                bundle.putSerializable("rtb", (Serializable) rents);

                intent.putExtras(bundle);
                // Same request code as an item tap; clickPosition is set to the header's building
                // so the 1780 result applies to it.
                clickPosition = mCurrentPosition;
                startActivityForResult(intent, MyConstants.DETAILSREQUEST);
            }
        });

        rvBuildcontent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取到悬浮条的高度
                mSuspensionHeight = llSticky.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pushes the header up as the next row reaches it. With a 120 px header and the
                // next row's top at 80 px, setY(-40) lifts it 40 px; once that top is below 120 px
                // it returns to 0. mSuspensionHeight is 0 until the first scroll-state change, so
                // until then the push starts only when the row's top reaches 0.
                super.onScrolled(recyclerView, dx, dy);
                View viewByPosition = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (viewByPosition != null) {
                    if (viewByPosition.getTop() <= mSuspensionHeight) {
                        llSticky.setY(-(mSuspensionHeight - viewByPosition.getTop()));
                    } else {
                        llSticky.setY(0);
                    }
                }

                // When the first visible row changes, the header is rebound to the new row and its
                // offset reset, so the push from the previous row does not carry over.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    llSticky.setY(0);
                }
            }
        });

        updateSuspensionBar();
    }

    /**
     * 更新吸顶条中楼宇信息的方法
     */
    private void updateSuspensionBar() {
        MyLog.e("当前位置是" + mCurrentPosition);
        // At position 0 the header is hidden and the adapter is not read. This lets the start-up
        // call run while the list is still empty.
        if (mCurrentPosition == 0) {
            llSticky.setVisibility(View.GONE);
        } else {
            llSticky.setVisibility(View.VISIBLE);
            bindstickyHeadView();
            tvMakeName.setText(makeBuildingAdapter.getData().get(mCurrentPosition).getName());
        }
    }


    /**
     * Copies the building at mCurrentPosition into the header views. Distance, rent and area are
     * written only when non-empty, so an empty value leaves the text of whichever building was
     * shown before. The commission view is hidden when its value is empty.
     */
    private void bindstickyHeadView() {
        tvMakeName.setText(makeBuildingAdapter.getData().get(mCurrentPosition).getName());
        //获取区域
        tvMakeDistrict.setText(makeBuildingAdapter.getData().get(mCurrentPosition).getDistrict_name() + "  " + makeBuildingAdapter.getData().get(mCurrentPosition).getLandmark_name());

        String station_distance = makeBuildingAdapter.getData().get(mCurrentPosition).getStation_distance();
        if (!TextUtils.isEmpty(station_distance)) {
            tvMakeDistance.setText(station_distance);
        }
        //获取佣金的月份
        String commission_month = makeBuildingAdapter.getData().get(mCurrentPosition).getCommission_month();
        if (!TextUtils.isEmpty(commission_month)) {
            tvComission.setVisibility(View.VISIBLE);
            tvComission.setText(commission_month);
        } else {
            tvComission.setVisibility(View.GONE);
        }

        //获取底价
        String rentUnit = makeBuildingAdapter.getData().get(mCurrentPosition).getRentUnit();
        if (!TextUtils.isEmpty(rentUnit)) {
            tvMakeFloorPrice.setText(rentUnit);
        }
        //获取面积
        String areaUnit = makeBuildingAdapter.getData().get(mCurrentPosition).getAreaUnit();
        if (!TextUtils.isEmpty(areaUnit)) {
            tvMakeArea.setText(areaUnit);
        }
        // A thumb path without "http" is treated as relative and prefixed with the static base
        // returned by Urls.backend. For example, "a/b.jpg" becomes base + "a/b.jpg".
        String imgUrl = makeBuildingAdapter.getData().get(mCurrentPosition).getThumb_img() + "";

        if (!imgUrl.contains("http")) {
            imgUrl = Urls.backend("http://static.comegogogo.com/") + imgUrl;
        }
        MyMethodUtils.loadImageForSmall(imgUrl, ivMakeBuildpic);
        MakeBuilSearchBean.DataBean.BuildingsBean buildingsData = makeBuildingAdapter.getData().get(mCurrentPosition);

    }

    /**
     * Only starts the default-options request for the stored user id.
     */
    private void initTitle() {
        getDefaultData(user_id);
    }


    @Override
    protected void onDestroy() {
        // Cancels pending OkGo requests tagged with this activity; getDefaultData tags its request
        // this way.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Creates the list adapter with no data, an empty view and a select-all callback that does
     * nothing. It then attaches the load-more, child-click and unit-selection listeners.
     * getSearchData later fills the adapter with setNewData or addData.
     */
    private void initRecyclerview() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvBuildcontent.setLayoutManager(linearLayoutManager);
        makeBuildingAdapter = new MakeBuildingAdapter(this, null, new MakeBuildingAdapter.OnSelectAllListenner() {
            @Override
            public void selectAll(boolean isSelectAll) {

            }
        });
        rvBuildcontent.setAdapter(makeBuildingAdapter);

        makeBuildingAdapter.setEnableLoadMore(true);            //上拉加载使能为true
        View view = View.inflate(this, R.layout.empty_view, null);
        makeBuildingAdapter.setEmptyView(view);


        makeBuildingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full page of 20 means more may follow. For example, 20 rows on page 2 requests
                // page 3, while 13 rows ends loading. A last page of exactly 20 therefore leads to
                // one more request.
                if (pageCount == 20) {
                    pageInt += 1;
                    isLoadMore = true;
                    getSearchData();
                } else {
                    makeBuildingAdapter.loadMoreEnd();
                }
            }
        }, rvBuildcontent);


        makeBuildingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_rents:
                        MyLog.e("测试是否点击查看收起" + position);
                        // isShow toggles a card's unit list between 0 (collapsed) and 1
                        // (expanded). Collapsing also scrolls smoothly to that card.
                        if (makeBuildingAdapter.getData().get(position).getIsShow() == 0) {
                            /**
                             * 展开
                             */
                            makeBuildingAdapter.getData().get(position).setIsShow(1);
                            makeBuildingAdapter.notifyDataSetChanged();
                        } else {

                            rvBuildcontent.smoothScrollToPosition(position);
                            /**
                             * 收起
                             */
                            makeBuildingAdapter.getData().get(position).setIsShow(0);
                            makeBuildingAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.ll_make_item:
                        // Only a user who passes MyMethodUtils.isCheck reaches the details screen;
                        // anyone else is sent to CertificationActivity. clickPosition records the
                        // card so a 1780 result updates that building's units.
                        if (MyMethodUtils.isCheck()) {
                            clickPosition = position;
                            buildingId = makeBuildingAdapter.getData().get(position).getId();
                            List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> user = makeBuildingAdapter.getData().get(position).getUser();
                            Log.e("tag", "======点击的楼宇地址是==" + buildingId);

                            List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = makeBuildingAdapter.getData().get(position).getRents();// 获取出租单元数据集

                            Intent intent = new Intent(MapChooseAddressActivity.this, BuildingdetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("building_id", buildingId);
                            bundle.putString("name", "CircleList");
                            bundle.putString("build_ueser_phone", user.get(0).getPhone());
                            bundle.putSerializable("rtb", (Serializable) rents);

                            intent.putExtras(bundle);
                            startActivityForResult(intent, MyConstants.DETAILSREQUEST);
                        } else {
                            Intent intent = new Intent(MapChooseAddressActivity.this, CertificationActivity.class);
                            startActivity(intent);
                        }
                        break;
                }

            }
        });

        // Called by the adapter when a building's selection changes. The in-cart icon belongs to
        // the sticky header, so it changes only when that building is the one shown there. The
        // badge is recomputed every time.
        makeBuildingAdapter.setOnBuildingIsSelectListenner(new MakeBuildingAdapter.OnBuildingIsSelectListenner() {
            @Override
            public void isSelect(boolean isSelect,int buildingId) {

                if (makeBuildingAdapter.getData().get(mCurrentPosition).getId() == buildingId) {
                    if (isSelect) {
                        ivIsInCat.setVisibility(View.VISIBLE);
                    } else {
                        ivIsInCat.setVisibility(View.GONE);
                    }
                }
                carCount = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());
                MyLog.e("每次点击销控计算出来的项目数量是:" + carCount);

                if (carCount == 0) {
                    tvRentcount.setVisibility(View.INVISIBLE);
                } else {
                    tvRentcount.setVisibility(View.VISIBLE);
                    tvRentcount.setText(carCount + "");
                }
            }
        });
    }

    private List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents;
    private List<MakeBuilSearchBean.DataBean.CartsBean> carts;
    /**
     * Adapter index of the building whose details were opened last, from a card tap or the sticky
     * header. The 1780 result is applied to this building.
     */
    private int clickPosition;
    /**
     * Id of the building last opened, sent to the details screen as building_id.
     */
    private int buildingId;


    /**
     * Dispatches on resultCode. 1780, together with DETAILSREQUEST, merges unit statuses from a
     * building details screen. 333 applies one unit's choice from the unit screen, and 444 applies
     * statuses matched by position. Each branch reads data without a null check, so these results
     * must carry an Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1780){
            if (requestCode == MyConstants.DETAILSREQUEST){
                Bundle extras = data.getExtras();
                // rtb is a list of groups, each holding rent entries. Each unit of the clicked
                // building is matched by id against every entry of every group.
                List<BuildingDetailsBean.StatisticsBean.DataBean> rtb = (List<BuildingDetailsBean.StatisticsBean.DataBean>) extras.getSerializable("rtb");
                MyLog.e("接收到来自详情的数据啦======="+rtb.size());

                List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = makeBuildingAdapter.getData().get(clickPosition).getRents();
                for (int i = 0; i < rents.size(); i++) {
                    MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX = rents.get(i);

                    for (BuildingDetailsBean.StatisticsBean.DataBean dataBean : rtb) {

                        for (BuildingDetailsBean.StatisticsBean.RentBean rentBean : dataBean.getRent()) {
                            if (rentsBeanX.getId() == rentBean.getId()) {
                                // Status 1 turns bool, localSelect and choice on. Any other status
                                // turns localSelect and choice off but leaves bool as it was, and
                                // units with no matching id keep all their flags.
                                if (rentBean.getStatus() == 1) {
                                    rentsBeanX.setBool(true);

                                    rentsBeanX.setLocalSelect(true);
                                    rentsBeanX.setChoice(true);
                                } else {

                                    rentsBeanX.setLocalSelect(false);
                                    rentsBeanX.setChoice(false);
                                }
                            }
                        }
                    }
                }

                makeBuildingAdapter.notifyDataSetChanged();
            }
        }else if (resultCode == 333) {
            Boolean is = data.getBooleanExtra("is", false);
            int rent_id = data.getIntExtra("rent_id", 0);

            // Scans every loaded building, across all pages, for the unit with rent_id. A missing
            // extra gives 0, which matches only a unit whose id is 0.
            if (buildingsData != null) {
                // Any exception during the scan, such as one from a building whose rents list is
                // null, is caught and ignored, and updates made before it remain.
                try {
                    for (int j = 0; j < buildingsData.size(); j++) {

                        List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents1 = buildingsData.get(j).getRents();

                        for (int k = 0; k < rents1.size(); k++) {

                            if (rents1.get(k).getId() == rent_id) {
                                /**
                                 * 从单元详情返回,只记录最终选择结果
                                 */
                                rents1.get(k).setLocalSelect(!is);
                                rents1.get(k).setChoice(!is);
                                rents1.get(k).setBool(!is);
                                // The unit ends up selected when is is false, because localSelect,
                                // choice and bool all take !is. The building's cart_status then
                                // becomes 1, or 0 when is is true. Example: is=false for rent_id
                                // 57 selects unit 57 in whichever loaded building holds it.
                                if (!is) {
                                    buildingsData.get(j).setCart_status(1);
                                } else {
                                    buildingsData.get(j).setCart_status(0);
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }


            /**
             * 刷新adapter
             */
            makeBuildingAdapter.setNewData(makeBuildingAdapter.getData());
            makeBuildingAdapter.notifyDataSetChanged();


            // Both branches recount from the adapter data and show the recount as the badge; a
            // recount of 0 hides the badge.
            if (!is) {
                carCount = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());       //重新计算已选单元个数
                MyLog.e("每次点击销控计算出来的项目数量是:" + carCount);
                if (carCount == 0) {
                    // GONE frees the badge's space, unlike the INVISIBLE used by the tab and
                    // select-all code.
                    tvRentcount.setVisibility(View.GONE);
                } else {
                    tvRentcount.setVisibility(View.VISIBLE);
                    tvRentcount.setText(carCount + "");
                }
            } else {
                carCount = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());
                MyLog.e("每次点击销控计算出来的项目数量是1:" + carCount);
                if (carCount == 0) {
                    tvRentcount.setVisibility(View.GONE);
                } else {
                    tvRentcount.setVisibility(View.VISIBLE);
                    tvRentcount.setText(carCount + "");
                }

            }
        }else if (resultCode == 444) {
            // Matched by position: rtb entry i goes with loaded building i, and its rent j with
            // that building's unit j. A unit changes only when the ids at those positions agree.
            // rtb must not be longer than buildingsData, and no group may be longer than its
            // building's units list.
            List<BuildingDetailsBean.StatisticsBean.DataBean> rtb = (List<BuildingDetailsBean.StatisticsBean.DataBean>) data.getSerializableExtra("rtb");

            for (int i = 0; i < rtb.size(); i++) {
                BuildingDetailsBean.StatisticsBean.DataBean dataBean = rtb.get(i);
                List<BuildingDetailsBean.StatisticsBean.RentBean> rents = dataBean.getRent();



                List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents1 = buildingsData.get(i).getRents();

                for (int j = 0; j < rents.size(); j++) {
                    int id = rents.get(j).getId();
                    int status = rents.get(j).getStatus();

                    if (rents1.get(j).getId() == id) {

                        // Status 1 selects the unit and sets the building's cart_status to 0; any
                        // other status clears the unit and sets cart_status to 1. The last matched
                        // unit decides the building's cart_status.
                        if (status == 1) {
                            rents1.get(j).setLocalSelect(true);

                            rents1.get(j).setChoice(true);
                            rents1.get(j).setBool(true);
                            buildingsData.get(i).setCart_status(0);
                        } else {
                            rents1.get(j).setLocalSelect(false);
                            rents1.get(j).setChoice(false);
                            rents1.get(j).setBool(false);
                            buildingsData.get(i).setCart_status(1);
                        }
                    }
                }
            }
            /**
             * 刷新adapter
             */
            makeBuildingAdapter.setNewData(makeBuildingAdapter.getData());
            makeBuildingAdapter.notifyDataSetChanged();

            carCount = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());       //重新计算已选单元个数
            MyLog.e("每次点击销控计算出来的项目数量是:" + carCount);
            if (carCount == 0) {
                tvRentcount.setVisibility(View.GONE);
            } else {
                tvRentcount.setVisibility(View.VISIBLE);
                tvRentcount.setText(carCount + "");
            }
        }

    }

    /**
     * Reads buildings, which holds only the last page received, so positon counts within that
     * page. Returns true when every unit has choice set. A building with no units gives 0 == 0 and
     * so returns true.
     */
    private boolean thisProjectIsSelcetAll(int positon) {
        int count = 0;
        boolean isSelectAll = false;
        MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = buildings.get(positon);
        for (int j = 0; j < buildingsBean.getRents().size(); j++) {
            if (buildingsBean.getRents().get(j).isChoice()) {
                count++;
            }
        }
        if (count == buildingsBean.getRents().size()) {
            isSelectAll = true;
        }
        return isSelectAll;
    }

    /**
     * Builds the type popup once, anchored under llTop, and shows it; later calls only show it
     * again, so its adapters keep the lists they were given the first time. Type taps change only
     * paramsBean and option state, and the search runs from the confirm button. The option lists
     * come from getDefaultData and are empty until that request succeeds.
     */
    private void initFenleiPopupView() {
        // Appends the type names on every call, so building can hold repeated copies. The confirm
        // button reads it at rentType1 to spot the "全部" entry.
        for (int i = 0; i < buildingTypeData.size(); i++) {
            String name1 = buildingTypeData.get(i).getName();
            building.add(name1);
        }

        if (fenleiPop == null) {
            fenleiPop = new PopupWindow();
            View fenleiPopView = LayoutInflater.from(this).inflate(R.layout.make_fenlei_item, null, false);
            RecyclerView rvSelectcontent = fenleiPopView.findViewById(R.id.rv_seletContent);
            TextView btYes = fenleiPopView.findViewById(R.id.bt_yes);
            LinearLayout llType = fenleiPopView.findViewById(R.id.ll_type);
            LinearLayout llRewards = fenleiPopView.findViewById(R.id.ll_rewards);
            RecyclerView rvProjecttype = fenleiPopView.findViewById(R.id.rv_projecttype);

            llRewards.setVisibility(View.GONE);
            fenleiPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            fenleiPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            fenleiPop.setContentView(fenleiPopView);
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside the popup dismiss it.
            fenleiPop.setBackgroundDrawable(new BitmapDrawable());
            fenleiPop.setOutsideTouchable(true);
            fenleiPop.setFocusable(true);
            fenleiPop.showAsDropDown(llTop);

            btYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the chosen type is "全部", the area and price labels and all three tab
                    // colours are reset. The type tab is then coloured yellow again.
                    if (building.get(rentType1).equals("全部")) {
                        reSetAll();
                    }
                    fenleiPop.dismiss();
                    getSearchData();
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.yello_list_type));
                }
            });

            RecyclerView recyclerview1 = fenleiPopView.findViewById(R.id.rv_rewardtype);
            recyclerview1.setLayoutManager(new GridLayoutManager(this, 3));
            RewardAdapter adapter1 = new RewardAdapter(rewardTypeData);
            recyclerview1.setAdapter(adapter1);
            // Single choice: every entry is cleared and the tapped one set. pay is taken from
            // rewardType at the same position, which lines up because rewardTypeData was built
            // from rewardType in the same order.
            adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //单选:先将所有条目设为未选中,再选中点击的条目

                    List<ListSelectBean> data = adapter1.getData();
                    ListSelectBean listSelectBean = data.get(position);
                    boolean select = listSelectBean.isSelect();
                    for (int i = 0; i < data.size(); i++) {
                        ListSelectBean selectBean = data.get(i);
                        selectBean.setSelect(false);
                    }
                    listSelectBean.setSelect(true);
                    adapter1.notifyDataSetChanged();

                    String s = "";
                    for (int i = 0; i < data.size(); i++) {
                        ListSelectBean listSelectBean1 = data.get(i);
                        boolean isSelect1 = listSelectBean1.isSelect();
                        if (isSelect1) {
                            int index = data.indexOf(listSelectBean1);
                            s = s + (index + 1) + ",";
                        }
                    }


                    if (!TextUtils.isEmpty(s)) {
                        s = s.substring(0, s.length() - 1);
                    }

                    paramsBean.setPay(rewardType.get(position).getKey() + "");     //赋值选中的条目 是否看有奖值
                }
            });


            RecyclerView recyclerview2 = fenleiPopView.findViewById(R.id.rv_projecttype);
            recyclerview2.setLayoutManager(new GridLayoutManager(this, 3));

            RewardAdapter adapter2 = new RewardAdapter(projectTypeData);
            recyclerview2.setAdapter(adapter2);

            // -1 marks that no project-type entry has been turned on.
            postert1 = -1;
            postert2 = -1;
            postert3 = -1;
            postert = -1;

            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Tapping a selected project type deselects it and recolours the tab, which
                    // the buildingTypePosition branches decide. This path does not change the project type in
                    // paramsBean.
                    boolean isSelect = adapter2.getData().get(position).isSelect();
                    if (isSelect) {
                        ListSelectBean listSelectBean = adapter2.getData().get(position);
                        boolean select = listSelectBean.isSelect();
                        if (select) {
                            listSelectBean.setSelect(false);
                        } else {
                            listSelectBean.setSelect(true);
                        }


                        adapter2.notifyDataSetChanged();
                        String s = "";
                        for (int i = 0; i < adapter2.getData().size(); i++) {
                            ListSelectBean listSelectBean1 = adapter2.getData().get(i);
                            boolean isSelect1 = listSelectBean1.isSelect();
                            if (isSelect1) {
                                s = listSelectBean1.getName();
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.yello_list_type));

                            } else {
                                // buildingTypePosition values 4 to 6 also replace the tab text, and values 0 to 3
                                // only recolour it.
                                if (buildingTypePosition == 0) {
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.yello_list_type));
                                } else if (buildingTypePosition == 1) {
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.yello_list_type));
                                } else if (buildingTypePosition == 2) {
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.yello_list_type));
                                } else if (buildingTypePosition == 3) {
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.yello_list_type));
                                } else if (buildingTypePosition == 4) {
                                    tvMakeFenlei.setText("商业");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (buildingTypePosition == 5) {
                                    tvMakeFenlei.setText("公寓");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (buildingTypePosition == 6) {
                                    tvMakeFenlei.setText("全部");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                }

                                postert3 = -1;
                                postert1 = -1;
                                postert2 = -1;
                                postert = -1;
                            }

                        }
                    } else {
                        // An unselected entry is turned on and the tab turns yellow. project_type
                        // is then rebuilt from every entry now selected.
                        ListSelectBean listSelectBean = adapter2.getData().get(position);
                        boolean select = listSelectBean.isSelect();
                        if (select) {
                            listSelectBean.setSelect(false);
                        } else {
                            listSelectBean.setSelect(true);
                        }
                        adapter2.notifyDataSetChanged();

                        //已选条目的序号(从1开始),用逗号分隔
                        StringBuilder s = new StringBuilder();
                        // Example: with entries 0 and 2 selected the value is "1,3", and with only
                        // entry 1 it is "2".
                        for (int i = 0; i < adapter2.getData().size(); i++) {
                            ListSelectBean listSelectBean1 = adapter2.getData().get(i);
                            boolean isSelect1 = listSelectBean1.isSelect();
                            if (isSelect1) {
                                if (s.length() > 0) {
                                    s.append(",");
                                }
                                s.append(i + 1);
                            }
                        }
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.yello_list_type));
                        postert = position;

                        // postert1 to postert3 record taps on the first three entries only; later
                        // positions set postert alone.
                        if (position == 0) {
                            postert1 = position;
                        }else if (position == 1){
                            postert2 = position;
                        }else if (position == 2){
                            postert3 = position;
                        }

                        paramsBean.setProjectType(s.toString());     //赋值选中的条目
                    }
                }
            });
            rvSelectcontent.setLayoutManager(new GridLayoutManager(this, 3));
            MapFenleiAdapter fenAdapter = new MapFenleiAdapter(buildingType);
            rvSelectcontent.setAdapter(fenAdapter);
            fenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int nposition) {
                    // Each type tap builds a fresh MakeParamsBean that keeps only pay. It then
                    // sets type, rentType, rentType1, the price unit and whether the area tab
                    // shows, and highlights the tapped name. Index to type: 0→"1", 1→"4", 2→"2",
                    // 3→"3", 4→"5", 5→"6". rentType matches type, except that index 0 uses "0" and
                    // index 1 uses "1".
                    if (nposition == 0) {
                        /**
                         * 临时保存有奖无奖状态
                         */
                        String s = paramsBean.getPay();


                        /**
                         * 重新创建筛选参数,只保留有奖无奖状态
                         */
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(s);


                        rentType = "0";
                        rentType1 = 0;
                        rlMakeMianji.setVisibility(View.VISIBLE);       //显示面积

                        paramsBean.setType("1");
                        unit = "元/㎡·天";
                        fenAdapter.setYellowItem(buildingType.get(nposition));
                        fenAdapter.notifyDataSetChanged();
                    } else if (nposition == 1) {
                        String s = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(s);
                        rlMakeMianji.setVisibility(View.VISIBLE);       //显示面积
                        rentType = "1";
                        rentType1 = 1;
                        paramsBean.setType("4");
                        unit = "万元/㎡";
                        fenAdapter.setYellowItem(buildingType.get(nposition));
                        fenAdapter.notifyDataSetChanged();
                    } else if (nposition == 2) {
                        String s = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(s);
                        paramsBean.setType("2");
                        rentType = "2";
                        rentType1 = 2;
                        unit = "元/间/月";
                        rlMakeMianji.setVisibility(View.GONE);       //不显示面积
                        fenAdapter.setYellowItem(buildingType.get(nposition));
                        fenAdapter.notifyDataSetChanged();
                    } else if (nposition == 3) {
                        String s = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(s);
                        paramsBean.setType("3");
                        unit = "元/位";
                        fenAdapter.setYellowItem(buildingType.get(nposition));
                        rentType = "3";
                        rentType1 = 3;
                        rlMakeMianji.setVisibility(View.GONE);       //不显示面积
                        fenAdapter.notifyDataSetChanged();
                    } else if (nposition == 4) {
                        String s = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(s);
                        rlMakeMianji.setVisibility(View.VISIBLE);       //显示面积
                        rentType = "5";
                        rentType1 = 5;
                        paramsBean.setType("5");
                        unit = "万元/㎡";
                        fenAdapter.setYellowItem(buildingType.get(nposition));
                        fenAdapter.notifyDataSetChanged();
                    } else if (nposition == 5) {
                        String s = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(s);
                        rlMakeMianji.setVisibility(View.VISIBLE);       //显示面积
                        rentType = "6";
                        rentType1 = 6;
                        paramsBean.setType("6");
                        unit = "万元/㎡";

                        fenAdapter.setYellowItem(buildingType.get(nposition));
                        fenAdapter.notifyDataSetChanged();
                    } else if (nposition == 6) {
                        // Index 6 sends no type, sets rent and area to "全部", and uses rentType "0"
                        // with rentType1 6.
                        String s = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(s);
                        paramsBean.setRent("全部");
                        paramsBean.setArea("全部");
                        unit = "元/位";
                        rlMakeMianji.setVisibility(View.VISIBLE);       //显示面积
                        rentType = "0";
                        rentType1 = 6;
                        fenAdapter.setYellowItem(buildingType.get(nposition));
                        fenAdapter.notifyDataSetChanged();
                    }

                }
            });

        } else {
            fenleiPop.showAsDropDown(llTop);
        }

    }


    /**
     * Rebuilds the area options and a new area popup on every call, then shows it under the tab
     * bar. Apartment sizes are offered when the type is "6" or the project type is "5"; otherwise
     * the general list is used. Both getters are compared with equals, so neither may return null,
     * and makeBuildDefault must already be loaded.
     */
    private void initMianjiPopupView() {
        if (paramsBean.getType().equals("6") || paramsBean.getProjectType().equals("5")) {
            areaSearch = makeBuildDefault.getData().getApartmentAreaSearch();
        } else {
            areaSearch = makeBuildDefault.getData().getAreaSearch();
        }

        areaSearchData = new ArrayList<>();
        for (int i = 0; i < areaSearch.size(); i++) {
            ListSelectBean listSelectBean = new ListSelectBean();
            listSelectBean.setName(areaSearch.get(i));
            areaSearchData.add(listSelectBean);
        }

        /**
         * 每次都重新创建面积popup,使用最新的数据源
         */
        if (myMakeMianjiPopupWindow != null) {
            myMakeMianjiPopupWindow = null;
        }

        if (myMakeMianjiPopupWindow == null) {
            MyLog.e("面积popup重新创建了.....");

            myMakeMianjiPopupWindow = new MyMakeMianjiPopupWindow(isChuzu, isMianji, areaSearchData, this, new MyMakeMianjiPopupWindow.OnPopSelectListenner() {
                @Override
                public void onSelect(int position) {
                    pageInt = 1;
                    tvMakeMianji.setText("" + areaSearchData.get(position).getName());
                    // An option ending in "+" becomes an open range: "500+" is sent as
                    // "500-999999999". The tab first shows the option name and finally the sent
                    // text, so a "+" option ends up labelled with the converted range.
                    String s = areaSearchData.get(position).getName().trim();
                    String s1 = s.substring(s.length() - 1, s.length());
                    if (s1.equals("+")) {
                        s = s.replace("+", "-999999999");
                        paramsBean.setArea(s);      //以"+"结尾时搜索大于该值的面积
                    } else {
                        paramsBean.setArea("" + areaSearchData.get(position).getName());
                    }
                    // clearAll resets every selection flag and the badge right after the request
                    // is sent. The response arrives later, replaces page 1 and sets the badge from
                    // the server.
                    getSearchData();
                    clearAll();
                    tvMakeMianji.setTextColor(getResources().getColor(R.color.yello_list_type));
                    tvMakeMianji.setText(s);
                }

                @Override
                public void onCertain(String selectorInputAdress) {
                    pageInt = 1;
                    paramsBean.setArea(selectorInputAdress);
                    tvMakeMianji.setText(selectorInputAdress);
                    clearAll();
                    tvMakeMianji.setTextColor(getResources().getColor(R.color.yello_list_type));
                    getSearchData();
                    tvMakeMianji.setText(selectorInputAdress);
                }
            });
        }

        myMakeMianjiPopupWindow.showAsDropDown(llMakeTab);
    }

    /**
     * The popup is created again on every call, so it uses the current commenStList and unit.
     */
    private void initPricePopuView(List<ListSelectBean> commenStList) {

        if (myMakePricePopupWindow != null) {
            myMakePricePopupWindow = null;
        }

        if (myMakePricePopupWindow == null) {
            myMakePricePopupWindow = new MyMakePricePopupWindow(isChuzu, isMianji, commenStList, this, unit, new MyMakePricePopupWindow.OnPopSelectListenner() {
                @Override
                public void onSelect(int position) {
                    tvMakePrice.setText("" + commenStList.get(position).getName());
                    // Same "+" rule as the area popup: "20+" is sent as rent "20-999999999". The
                    // label keeps the option name, and pageInt was already reset to 1 when the
                    // price tab was clicked.
                    String s = commenStList.get(position).getName().trim();
                    String s1 = s.substring(s.length() - 1, s.length());
                    tvMakePrice.setTextColor(getResources().getColor(R.color.yello_list_type));

                    if (s1.equals("+")) {
                        String s2 = s.replace("+", "-999999999");
                        paramsBean.setRent(s2);
                    } else {
                        paramsBean.setRent("" + commenStList.get(position).getName());
                    }
                    clearAll();
                    getSearchData();
                }

                @Override
                public void onCertain(String selectorInputAdress) {
                    // Empty input is ignored, so no filter changes, nothing is cleared and no
                    // search runs.
                    pageInt = 1;
                    if (!TextUtils.isEmpty(selectorInputAdress)) {
                        tvMakePrice.setTextColor(getResources().getColor(R.color.yello_list_type));
                        paramsBean.setRent(selectorInputAdress);
                        tvMakePrice.setText(selectorInputAdress);
                        clearAll();
                        getSearchData();
                    }
                }
            });
        }

        myMakePricePopupWindow.showAsDropDown(llMakeTab);

    }

    /**
     * Resets every selection. It asks MakeActivityHelper.clearAll to clear the user's cart, then,
     * without waiting, sets the select-all tag to false, every loaded building's cart_status to 0
     * and every unit's localSelect to false. It also hides the icon and badge. bool and choice are
     * not touched, and the success callback repeats the badge reset once the helper reports back.
     */
    private void clearAll() {
        MakeActivityHelper.clearAll(rlMakeSelectall,ivSlectall, tvAddedproject, makeBuildingAdapter.getData(), MyMethodUtils.getUserId(), new MakeActivityHelper.OnClearedListenner() {
            @Override
            public void onSuccess() {
                if (carlistdata != null){
                    carlistdata.clear();
                }
                ivIsInCat.setVisibility(View.GONE);
                carCount = 0;
                tvRentcount.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onErro(String msg) {

            }
        });




        rlMakeSelectall.setTag(false);
        List<MakeBuilSearchBean.DataBean.BuildingsBean> makeData = makeBuildingAdapter.getData();
        for (int i = 0; i < makeData.size(); i++) {
            MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = makeData.get(i);
            buildingsBean.setCart_status(0);
            List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = makeData.get(i).getRents();
            if (rents != null && rents.size() > 0) {
                for (int j = 0; j < rents.size(); j++) {
                    rents.get(j).setLocalSelect(false);
                }
            }
        }
        ivIsInCat.setVisibility(View.GONE);
        carCount = 0;
        tvRentcount.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Fetches the filter options for the user and turns each string list into ListSelectBean rows.
     * The building-type, reward and area lists are replaced and the project types cleared first,
     * while the four price lists are appended to. onCreate, through initTitle, is the only caller
     * here. The progress dialog opened here is closed by getSearchData's callbacks.
     */
    private void getDefaultData(int userid) {
        showProgressDialog("正在加载...", true);
        OkGo.<String>post(Urls.makeBuildingDefaultNew)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .params("user_id", userid, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        // Option lists are built only when MyMethodUtils.isSuccess accepts the
                        // body. Otherwise they stay as they were, which is empty at start.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            makeBuildDefault = GsonUtil.getGson().fromJson(response.body(), MakeBuildDefault.class);
                            if (makeBuildDefault != null) {
                                buildingType = makeBuildDefault.getData().getBuildingType();
                                areaSearch = makeBuildDefault.getData().getAreaSearch();
                                officeRentSearch = makeBuildDefault.getData().getOfficeRentSearch();
                                buildingTypeData = new ArrayList<>();
                                for (int i = 0; i < buildingType.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(buildingType.get(i));
                                    buildingTypeData.add(listSelectBean);
                                }

                                // rewardTypeData keeps rewardType's order, and the reward popup
                                // maps a tapped row back to its payment key by index.
                                rewardType = makeBuildDefault.getData().getPayment();
                                rewardTypeData = new ArrayList<>();
                                for (int i = 0; i < rewardType.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(rewardType.get(i).getValue());
                                    rewardTypeData.add(listSelectBean);
                                }

                                List<String> projectType = makeBuildDefault.getData().getProjectType();
                                projectTypeData.clear();
                                for (int i = 0; i < projectType.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(projectType.get(i));
                                    projectTypeData.add(listSelectBean);
                                }
                                // 面积
                                areaSearch = makeBuildDefault.getData().getAreaSearch();

                                areaSearchData = new ArrayList<>();
                                for (int i = 0; i < areaSearch.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(areaSearch.get(i));
                                    areaSearchData.add(listSelectBean);
                                }

                                // 写字楼出租默认下拉的数据
                                officeRentSearch = makeBuildDefault.getData().getOfficeRentSearch();
                                for (int i = 0; i < officeRentSearch.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(officeRentSearch.get(i));
                                    officeRentData.add(listSelectBean);
                                }

                                // 出租默认下拉的数据
                                List<String> rentSearch = makeBuildDefault.getData().getRentSearch();
                                for (int i = 0; i < rentSearch.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(rentSearch.get(i));
                                    rentAndAllRentData.add(listSelectBean);
                                }


                                // 整售默认下拉的数据
                                List<String> sellRentSearch = makeBuildDefault.getData().getSellRentSearch();
                                for (int i = 0; i < sellRentSearch.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(sellRentSearch.get(i));
                                    saleRentData.add(listSelectBean);
                                }


                                // 工位出租默认下拉的数据
                                List<String> stationRentSearch = makeBuildDefault.getData().getStationRentSearch();
                                for (int i = 0; i < stationRentSearch.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(stationRentSearch.get(i));
                                    stationRentData.add(listSelectBean);
                                }

                            }
                        }

                    }
                });


    }


    /**
     * Buildings of the most recent page only.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean> buildings;
    /**
     * The adapter's own list, so flag changes made through it show in the adapter after a refresh.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean> buildingsData;


    /**
     * Posts the current filters, page and building ids, then fills the list. Page 1 replaces the
     * adapter data and toasts the total, while later pages append and finish the load-more
     * spinner. On a failed body it shows the empty layout, resets pageInt to 1 and ends load-more,
     * emptying the list unless the request was a load-more.
     */
    private void getSearchData() {
        int userId = SharePrefUtil.getInt(this, "user_id", MyConstants.NO_USERID);
        String type = paramsBean.getType();
        String area = paramsBean.getArea();
        String rent = paramsBean.getRent();
        String pay = paramsBean.getPay();       //是否带看有奖
        String projectType = paramsBean.getProjectType();
        Log.e("params", "====带看有奖pay：" + pay + "==租金rent:" + rent + "====类型type:" + type + "==面积area:" + area + "page" + pageInt);
        Log.e("json++++++++===", buildJson);
        OkGo.<String>post(Urls.checkList_new)
                .headers("api-token", MyMethodUtils.getToke())
                .params("user_id", userId, new boolean[0])
                .params("buildings", buildJson, new boolean[0])
                .params("type", type, new boolean[0])
                .params("area", area, new boolean[0])
                .params("rent", rent, new boolean[0])
                .params("page", pageInt, new boolean[0])
                .params("pay", pay, new boolean[0])
                .params("project_type", projectType, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("测试数据为什么不显示空页面" + response.body());
                        // The raw status only toggles llGone; the list update below depends on
                        // MyMethodUtils.isSuccess instead.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                llGone.setVisibility(View.GONE);
                            } else {
                                llGone.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (MyMethodUtils.isSuccess(response.body())) {

                            MakeBuilSearchBean makeBuilSearchBean = GsonUtil.getGson().fromJson(response.body(), MakeBuilSearchBean.class);
                            buildings = makeBuilSearchBean.getData().getBuildings();

                            if (makeBuilSearchBean != null) {

                                dialogDismiss();

                                // Appending a page resets the select-all tag, icon and label to
                                // their unselected state.
                                if (pageInt != 1) {
                                    rlMakeSelectall.setTag(false);
                                    ivSlectall.setImageResource(R.drawable.quanxuan);
                                    tvAddedproject.setText("全选");
                                }
                                // The size of this page drives the next load-more decision, where
                                // 20 counts as a full page.
                                pageCount = buildings.size();
                                if (pageInt == 1) {
                                    ToastUtils.showLong("共找到" + makeBuilSearchBean.getData().getTotal() + "个符合要求的项目");
                                }


                                if (pageInt == 1) {
                                    makeBuildingAdapter.setNewData(makeBuilSearchBean.getData().getBuildings());
                                } else {
                                    makeBuildingAdapter.addData(makeBuilSearchBean.getData().getBuildings());
                                    makeBuildingAdapter.loadMoreComplete();
                                }
                                // Every loaded page, so a unit returned from its detail screen is
                                // found whatever page it came from.
                                buildingsData = makeBuildingAdapter.getData();


                                if (makeBuilSearchBean.getData() == null) {
                                    llGone.setVisibility(View.VISIBLE);
                                } else {
                                    llGone.setVisibility(View.GONE);
                                }
                                llGone.setVisibility(View.GONE);
                                if (carlistdata != null) {
                                    carlistdata.clear();
                                }
                                // The badge takes the server's count, replacing any locally
                                // computed value, and carlistdata is cleared first.
                                carCount = makeBuilSearchBean.getData().getCart_rent_count();
                                if (carCount == 0) {
                                    tvRentcount.setVisibility(View.INVISIBLE);
                                } else {
                                    tvRentcount.setVisibility(View.VISIBLE);
                                    tvRentcount.setText(carCount + "");
                                }

                            }

                        } else {
                            dialogDismiss();
                            // A failed load-more keeps the rows already shown, while a failed
                            // first search empties the list. Both end load-more and put pageInt
                            // back to 1.
                            if (isLoadMore) {
                                llGone.setVisibility(View.VISIBLE);
                                makeBuildingAdapter.loadMoreEnd();
                                pageInt = 1;
                                isLoadMore = false;
                            } else {
                                llGone.setVisibility(View.VISIBLE);
                                pageInt = 1;
                                makeBuildingAdapter.setNewData(null);
                                makeBuildingAdapter.loadMoreEnd();
                            }
                        }
                    }

                    // A network error only closes the dialog. pageInt, isLoadMore and the
                    // adapter's load-more state are left as they were.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                    }
                });

    }

    /**
     * 重置筛选栏的文字和颜色
     */
    private void reSetAll() {
        // The type tab's text is left unchanged; only its colour returns to homeblack.
        tvMakeMianji.setText("面积");
        tvMakePrice.setText("价格");
        tvMakeFenlei.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakeMianji.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
    }


}
