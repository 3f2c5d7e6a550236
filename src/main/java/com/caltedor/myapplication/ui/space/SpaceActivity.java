/*
 * Shows a paged list of rentable spaces for one city inside a fragment, filtered by location,
 * area, price, category, sort order and a search box, and lets the user tick rows into a
 * server-side cart that becomes a recommendation plan. Every filter popup writes into the shared
 * MakeParamsBean paramsBean, sets page to 1 and calls getData. getData copies the bean into string
 * fields, posts the non-empty ones, and then either replaces the adapter rows (page 1) or appends
 * them a second later. onCreateView sets the start order: views are bound, the AMap location
 * client is created and started, and the arguments supply the city; then initData loads the filter
 * options and getData loads page 1, both in parallel. The badge tvRentcount combines carCount,
 * which onResume refreshes from the server, with the rows ticked in the loaded list.
 */
package com.caltedor.myapplication.ui.space;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.home.activity.AdviceBookPreViewActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.home.activity.MakeActivityHelper;
import com.caltedor.myapplication.ui.home.activity.MakeBuildDefault;
import com.caltedor.myapplication.ui.home.activity.MapFenleiAdapter;
import com.caltedor.myapplication.ui.home.activity.NewCarsBean;
import com.caltedor.myapplication.ui.home.activity.RentdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.RewardAdapter;
import com.caltedor.myapplication.ui.home.activity.ThreeAdapterBc;
import com.caltedor.myapplication.ui.home.activity.ThreeAdapterLine;
import com.caltedor.myapplication.ui.home.adapter.FirstAdapter;
import com.caltedor.myapplication.ui.home.adapter.TwoAdapterBc;
import com.caltedor.myapplication.ui.home.adapter.TwoAdapterDistance;
import com.caltedor.myapplication.ui.home.adapter.TwoAdapterLine;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.ui.home.bean.CartBean;
import com.caltedor.myapplication.ui.home.bean.FirstBean;
import com.caltedor.myapplication.ui.home.bean.ListSelectBean;
import com.caltedor.myapplication.ui.home.bean.MakeParamsBean;
import com.caltedor.myapplication.ui.home.bean.PositionStatusBean;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.space.adapter.PopuNewlyAdapter;
import com.caltedor.myapplication.ui.space.adapter.SpaceListAdapter;
import com.caltedor.myapplication.ui.space.bean.RentSortBean;
import com.caltedor.myapplication.ui.space.bean.SpacItemBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.myview.MyMakeMianjiPopupWindow;
import com.caltedor.myapplication.utils.myview.MyMakePricePopupWindow;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空间列表页
 */
public class SpaceActivity extends BaseFragment implements View.OnClickListener {
    /**
     * ButterKnife fills these view fields inside onCreateView, so they are null until
     * ButterKnife.bind has run, and no method that touches them may be called earlier than that.
     */
    @BindView(R.id.btn_make_next)
    TextView btnMakeNext; //下一步
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_map)
    LinearLayout tvMap; //位置
    @BindView(R.id.tv_area)
    LinearLayout tvArea; //面积
    @BindView(R.id.tv_price)
    LinearLayout tvPrice; //价格
    @BindView(R.id.tv_type)
    LinearLayout tvType; //分类
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap; //搜索
    @BindView(R.id.rv_list)
    RecyclerView rvList; //列表
    @BindView(R.id.tv_rentcount)
    TextView tvRentcount; //已选数量
    @BindView(R.id.edt_search_space)
    EditText edtSearch; //搜索
    @BindView(R.id.img_finshi)
    LinearLayout imgFinshi; //返回
    @BindView(R.id.img_type)
    LinearLayout imgType; //排序
    @BindView(R.id.iv_slectall)
    ImageView ivSlectall; //全选/清空图标
    @BindView(R.id.tv_addedproject)
    TextView tvAddedproject; //全选/清空
    @BindView(R.id.tv_make_selectcount)
    TextView tvMakeSelectcount; //已选择多少个项目
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.rl_make_carlist)
    RelativeLayout rlMakeCarlist;
    @BindView(R.id.rl_make_selectall)
    RelativeLayout rlMakeSelectall;
    @BindView(R.id.ll_bom)
    LinearLayout llBotom; //底部
    @BindView(R.id.ll_make_tab)
    LinearLayout llMakeTab; //头部
    @BindView(R.id.tv_make_position)
    TextView tvMakePosition;
    @BindView(R.id.tv_make_fenlei)
    TextView tvMakeFenlei;
    @BindView(R.id.tv_make_mianji)
    TextView tvMakeMianji; //面积
    @BindView(R.id.tv_make_price)
    TextView tvMakePrice; //价格
    /**
     * Switched to a fixed drawable as soon as any sort option is picked in the sort popup; nothing
     * in this class switches it back.
     */
    @BindView(R.id.img_type1)
    ImageView img_type1; // 向上向下的箭头
    /**
     * Shown when the latest successful list response carried zero rows and hidden otherwise,
     * independent of the adapter's own empty view.
     */
    @BindView(R.id.ll_gone)
    LinearLayout ll_gone;//空布局
    /**
     * Hidden when MyMethodUtils.getUserType() returns 2 and also when the arguments carry
     * goneTitle 0; visible in every other case.
     */
    @BindView(R.id.xsyl)
    LinearLayout xsyl;
    /**
     * The title bar is hidden only when the arguments pass goneTitle 0, the same value that also
     * stops load-more in initView.
     */
    @BindView(R.id.space_title)
    RelativeLayout space_title;
    /**
     * Compared against "landmark" and "district" in getData, initOne and initData to decide how
     * district and landmark ids are taken and how the location popup opens; a null value is turned
     * into an empty string before these comparisons, and initPositonPopup empties it after
     * building the popup.
     */
    private String param;

    //标题下面的view
    private RecyclerView rv_01;//一级
    private RecyclerView rv_02;//二级view  区域  地铁   附近
    private RecyclerView rv_03;//三级view  商圈  地铁线
    private RelativeLayout mRelativeLayout;

    //地铁
    private List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean> trainLines;//地铁线路
    private List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean> train_station;// 获取地铁站
    private TwoAdapterLine twoAdapterLine;             //二级地铁列表
    private ThreeAdapterLine threeAdapterLine;         //三级adapterLine地铁线具体的站
    /**
     * Read when the first station row (the whole-line row) is tapped, to copy that line's name
     * from twoAdapterLine into tvMakePosition.
     */
    private int twoDi;           //记录二级地铁线列表Item的点击位置
    private int threeDi;         //记录三级地铁具体站的点击位置
    /**
     * Read when the first landmark row (the whole-district row) is tapped, to copy that district's
     * name from twoAdapterBc into tvMakePosition.
     */
    private int twoShang;        //记录二级区域列表Item的点击位置
    private int threeShang;      //记录三级商圈的点击位置

    private ThreeAdapterBc threeAdapterBc;//三级具体的商圈
    private TwoAdapterBc twoAdapterBc;//二级adapter  展示区域
    private TwoAdapterDistance twoAdapterDistance;     //二级距离列表
    /**
     * Cleared and refilled with the same three fixed tabs every time initOne runs, so the tab
     * indexes 0, 1 and 2 used by the tab click handler stay stable.
     */
    private List<FirstBean> firstData = new ArrayList<>();//一级标题的集合列表
    private FirstAdapter firstAdapter;//一级标题的adapter

    private List<String> areaSearch; //面积
    private List<String> buildingType; //房源分类
    private List<MakeBuildDefault.DataBean.PaymentBean> rewardType; //奖励类型
    private List<String> officeRentSearch; //租金/月
    private RewardAdapter projectAdapter; // 项目类型适配器

    /**
     * The ListSelectBean lists below are built by initData from the server defaults. The price tap
     * picks one of the rent lists by rentType, and the category popup binds its adapters to
     * projectTypeData and rewardTypeData.
     */
    private List<ListSelectBean> buildingTypeData = new ArrayList<>();//房源分类列表
    private List<ListSelectBean> rewardTypeData = new ArrayList<>();//奖励类型列表
    private List<ListSelectBean> officeRentData = new ArrayList<>();//办公室价格
    private List<ListSelectBean> saleRentData = new ArrayList<>();//出售
    private List<ListSelectBean> stationRentData = new ArrayList<>();//工位
    private List<ListSelectBean> rentAndAllRentData = new ArrayList<>();//出租和全部
    /**
     * Rebuilt from scratch each time the area popup opens. It uses the apartment area list when
     * the type is "6" or the project type is "5", and the general area list otherwise.
     */
    private List<ListSelectBean> areaSearchData;//面积
    private List<ListSelectBean> projectTypeData = new ArrayList<>(); //项目类型数据
    /**
     * The first entry starts out marked as selected. Picking entry i sets condition to i + 1,
     * which getData then sends to the server.
     */
    private List<RentSortBean> rentsortData = new ArrayList<>(); //排序数据

    private int mCurrentPosition = 0;
    /**
     * Holds every filter value the list request is built from. Each tap on a category in the
     * category popup swaps in a fresh instance that keeps only pay, so location, area, price,
     * search name and project type chosen earlier are dropped at that moment.
     */
    private MakeParamsBean paramsBean = new MakeParamsBean();
    /**
     * Built lazily on the first location tap and then reused. The clear button and the category
     * tab set it to null so that the next location tap rebuilds it with new adapters and a cleared
     * selection.
     */
    private PopupWindow myMakePositionPopup; //地点/区域/地铁/附近地图搜索
    private MyMakeMianjiPopupWindow myMakeMianjiPopupWindow; //面积
    private MyMakePricePopupWindow myMakePricePopupWindow; //价格
    private boolean isLoadMore = false;
    /**
     * isMianji and isChuzu are passed as flags to the area and price popup constructors; the area,
     * price and category taps in onClick set them before opening their popup.
     */
    private boolean isMianji = false;
    private boolean isChuzu;
    private int pageInt = 1;  //页数
    private boolean isPrice = false;
    /**
     * Unit label passed to the price popup. Each category tap in the category popup replaces it,
     * for example with a per-seat unit for category 3 or a per-room-per-month unit for category 2.
     */
    private String unit = "元/㎡·天";//单位

    /**
     * Current multi-selection in the third tier of the location popup, keyed by station or
     * landmark id. Station taps store the station name as the value, while landmark taps store the
     * id as text, so the confirm button joins either names or ids. Tapping a tab or a second-tier
     * row clears it, and so does the clear button.
     */
    final SparseArray<String> nameSparseArray = new SparseArray<>(); //离散型  key是id
    /**
     * Sort popup; initNewlyAdded creates a new one on every tap of the sort button.
     */
    private PopupWindow popupWindow;
    /**
     * Built on the first category tap and only shown again afterwards, so its adapters, listeners
     * and selection marks persist for the life of the fragment.
     */
    private PopupWindow fenleiPop; //分类
    private PositionStatusBean positionStatusBean = new PositionStatusBean();

    /**
     * The station beans ticked on the current line, kept so that reSetTrainsBeanData can untick
     * exactly those beans later.
     */
    List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean> trainStationBeans = new ArrayList<>(); //地铁具体的站的集合
    /**
     * Every landmark tap other than the whole-district row appends its bean, whether the tap
     * checks or unchecks it, so the list can hold duplicates; reSetBEBeans unticks them all and
     * empties the list.
     */
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarksBeans = new ArrayList<>(); //点击后的点位商圈的数据集合
    /**
     * Landmarks of the district last tapped in the second tier. The landmark tap handler ignores
     * taps while this is still null.
     */
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarks; //查询到二级下的三级具体是商圈集合
    private MakeBuildDefault makeBuildDefault;
    /**
     * districts and districts1 point at the same list taken from the server position data in
     * initData.
     */
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean> districts;
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean> districts1;
    private List<MakeBuildDefault.DataBean.PositionBean.DistanceBean> distances; //距离
    private int position1;
    private int postert;
    private int postert1;
    private int postert2;
    private int postert3;
    /**
     * Decides whether the confirm button writes station_name (true) or landmark_id (false). The
     * metro tab sets it to true; the region and nearby tabs and the landmark and district branches
     * of initOne set it to false.
     */
    private Boolean isLine; //区分位置是地铁线还是商圈

    /**
     * These strings are snapshots copied from paramsBean at the start of each getData call, and
     * only the non-empty ones go into the request. condition is the exception: only the sort popup
     * sets it, so a chosen sort order stays in effect across every other filter change.
     */
    private String type = "";
    private String station_name = "";
    private String line_id = "";
    private String landmark_id = "";
    private String district_id = "";
    private String area = "";
    private String rent = "";
    /**
     * Chooses how getData reacts to an unsuccessful response: while true it only ends load-more
     * and then turns itself false; once false, the next unsuccessful response also clears the held
     * rows.
     */
    private Boolean isLoadRent = true;
    /**
     * Number of ticked rows in the loaded list at the last recount; the badge adds carCount to it.
     */
    private int shopcart = 0;
    private String pay = "";
    private String condition = "";
    private String name = "";
    private String project_type = "";

    private String distance = "";
    private String x = "";
    private String y = "";
    private boolean makebool;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String map;
    /**
     * Payload for the cart request, rebuilt from the ticked rows each time the bottom bar is
     * tapped, and emptied again by the clear branch of select-all.
     */
    private List<NewCarsBean> listAdd = new ArrayList<>();
    private int carCount = 0;   //购物车的项目数量
    /**
     * Building ids of the server cart, cleared and rebuilt on every successful getCartList
     * response.
     */
    private List<CartBean> carlistdata = new ArrayList<>();
    private CarListBean carListBean;
    /**
     * Defaults to -1; the value 0, taken from the arguments, hides the title bar and the xsyl
     * block and disables load-more.
     */
    private int goneTitle = -1;
    private List<Integer> listpostert;
    /**
     * Index of the category last tapped in the category popup, or -1 before any tap; the project
     * and reward handlers use it to pick a fallback label for tvMakeFenlei.
     */
    private int buildingTypePosition;
    private String cityName;
    /**
     * Selects the price option list: category taps 0 and 6 give "0", taps 1, 4 and 5 give "1", tap
     * 2 gives "2" and tap 3 gives "3". The price tap then uses rentAndAllRentData for "0" and "1",
     * officeRentData for "2" and stationRentData for "3".
     */
    private String rentType = "0";
    private SpaceListAdapter listAdapter;
    private List<SpacItemBean.DataBeanX.DataBean> buildingsData;
    private List<SpacItemBean.DataBeanX.DataBean> rentList = new ArrayList<>();
    /**
     * Rows currently ticked, recounted after each response and after each tick tap; its size
     * becomes shopcart.
     */
    private List<SpacItemBean.DataBeanX.DataBean> content = new ArrayList<>();
    private List<SpacItemBean.DataBeanX.DataBean> content1 = new ArrayList<>();
    /**
     * Row count of the latest response. Load-more asks for another page only when this equals 20.
     */
    private int pageCount;
    private TextView ll_xm;
    /**
     * Page number sent with each list request. Every filter change and the search action set it
     * back to 1, and the load-more listener increments it.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status bar is made white with dark icons before the layout is inflated.
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
        StatusBarUtil.StatusBarLightMode(getActivity());
        View view = inflater.inflate(R.layout.activity_space,container,false);
        // Binding must come before anything below, because every later step reads the bound views.
        ButterKnife.bind(this,view);
        // User type 2 gets the xsyl block hidden; the same user type is refused when it taps the
        // bottom bar to make a recommendation plan.
        if (MyMethodUtils.getUserType() == 2) {
            xsyl.setVisibility(View.GONE);
        }else {
            xsyl.setVisibility(View.VISIBLE);
        }
        // initLocation creates and configures the location client without starting it; initMap
        // then finds the client already in place, starts a single location request and installs
        // the listener.
        initLocation();
        initMap();
        initView();
        if (param == null) {
            param = "";
        }
        //获取选择的城市
        Bundle bundle = getArguments();
        if(bundle != null){
            int intExtra3 = bundle.getInt("intExtra3");
            int bundleInt = bundle.getInt("intExtra2");
            cityName = bundle.getString("cityName");
            // An absent or empty cityName falls back to the city saved in SharePrefUtil. The value
            // is then sent as city_name by both initData and getData.
            if (cityName == null || "".equals(cityName)) {
                cityName = SharePrefUtil.getCity(getActivity());
            }
            goneTitle = bundle.getInt("goneTitle",-1);
            if (goneTitle == 0) {
                space_title.setVisibility(View.GONE);
                xsyl.setVisibility(View.GONE);
            }
            // intExtra3 values 1, 2 and 3 set a matching project-type label on tvMakeFenlei;
            // getData later sends the same number as project_type on every request.
            if (intExtra3 == 1) {//写字楼
                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                tvMakeFenlei.setText("写字楼");
            } else if (intExtra3 == 2) { //众创空间
                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                tvMakeFenlei.setText("众创空间");
            } else if(intExtra3 == 3){ //园区
                tvMakeFenlei.setText("园区");
                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
            }
            // Checked after intExtra3, so intExtra2 equal to 8 overrides the label set above.
            // getData then sends pay "8" on every request.
            if (bundleInt == 8) {
                tvMakeFenlei.setText("特价房源");
                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
            }
        }


        // initData and getData run as independent asynchronous requests. The list can therefore
        // arrive before makeBuildDefault and the option lists that the area, price, location and
        // category popups read have been filled.
        initData();
        // The first argument, 1, makes a successful response show a toast with the total match
        // count.
        getData(1,0);
        return view;
    }

    /**
     * Arguments are attached only when the bundle is non-null. getData and initFenleiPopupView
     * read them again on every call, so they act as fixed filters for the whole life of the
     * fragment.
     */
    public static SpaceActivity newInstance(Bundle bundle) {
        SpaceActivity fragment = new SpaceActivity();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    /**
     * The cart count is fetched again on every resume, so coming back from the detail or plan
     * screens refreshes the badge from the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCartList();
    }

    /**
     * Dispatches every header, tab and bottom-bar click registered in initView. The four filter
     * tabs first clear the nearby coordinates, the distance and the search name in paramsBean
     * before opening their popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_type: //排序
                initNewlyAdded();
                break;
            case R.id.img_finshi: //返回
                getActivity().finish();
                break;
            case R.id.rl_map: //空间页面点击，直接跳转到搜索页面
                // The cast requires the host activity to be a ListAndMapContainnerActivityNew; any
                // other host throws a ClassCastException here.
                ListAndMapContainnerActivityNew activity2 = (ListAndMapContainnerActivityNew) (getActivity());
                activity2.toMapSearch();
                break;
            // The bottom bar turns the ticked rows into cart entries. User type 2 is refused, a
            // user failing MyMethodUtils.isCheck() is sent to certification, and anyone else has
            // the ticked rows posted through MakeActivityHelper.addCart, which opens the plan
            // preview on success.
            case R.id.ll_bom: {
                if (MyMethodUtils.getUserType() == 2) {
                    Toast.makeText(getActivity(), "开发商无权限制作推荐方案", Toast.LENGTH_SHORT).show();
                } else {
                if (MyMethodUtils.isCheck()) {
                    // Every loaded row is scanned. Each ticked row becomes its own entry with the
                    // project id as building_id and a single rent holding the row id, so two
                    // ticked rows of one project produce two entries.
                    List<SpacItemBean.DataBeanX.DataBean> data1 = listAdapter.getData();
                    listAdd.clear();
                    for (int i = 0; i < data1.size(); i++) {
                        int shopCartStatus = data1.get(i).getShopCartStatus();
                        if (shopCartStatus == 1) {
                            NewCarsBean newCarsBean = new NewCarsBean();
                            List<NewCarsBean.RentsBean> rents = new ArrayList<>();
                            int project_id = data1.get(i).getProject_id();
                            int id = data1.get(i).getId();
                            newCarsBean.setBuilding_id(project_id);
                            NewCarsBean.RentsBean rentsBean = new NewCarsBean.RentsBean();
                            rentsBean.setBool(true);
                            rentsBean.setRent_id(id);
                            rents.add(rentsBean);
                            newCarsBean.setRents(rents);
                            listAdd.add(newCarsBean);
                        }
                    }
                    // With nothing ticked no request is sent; a prompt toast asks the user to pick
                    // a space first.
                    if (listAdd.size() > 0) {
                        Gson gson = GsonUtil.getGson();
                        String s = gson.toJson(listAdd);
                        MyLog.e("测试数据为什么分享出来没有新的消息" + s);
                        MakeActivityHelper.addCart(s, MyMethodUtils.getUserId(), new MakeActivityHelper.OnAddCarListenner() {
                            @Override
                            public void onSuccess() {
                                //提交订单成功，跳转到推荐方案页面
                                startActivity(new Intent(getActivity(), AdviceBookPreViewActivity.class));

                            }

                            @Override
                            public void onErro(String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });

                    } else {
                        Toast.makeText(getActivity(), "请先选择您要推荐的空间", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(getActivity(), CertificationActivity.class));
                }
            }
            break;
            }
            case R.id.rl_make_selectall: {
                // The action is chosen by the current label text: the select-all label ticks every
                // row, and the clear label empties the server cart.
                String s = tvAddedproject.getText().toString();
                if (s.equals("全选")) {
                    List<SpacItemBean.DataBeanX.DataBean> data1 = listAdapter.getData();
                    // Ticking happens only locally, with no server call. The badge is updated only
                    // when carCount is non-zero and then shows the loaded row count alone; for
                    // example, 12 loaded rows with carCount 3 display 12.
                    for (int i = 0; i < data1.size(); i++) {
                        data1.get(i).setShopCartStatus(1);
                    }
                    if (carCount != 0) {
                        tvRentcount.setVisibility(View.VISIBLE);
                        tvRentcount.setText("" + data1.size());
                        ivSlectall.setImageResource(R.drawable.clear);
                    }
                    tvAddedproject.setText("清空");
                } else if (s.equals("清空")) {
                    // The clear request goes to the server first, and local rows are unticked only
                    // inside onSuccess, so a failed request leaves the ticks as they were.
                    listAdd.clear();
                    //请求网络
                    MyLog.e("清空购物车" + MyMethodUtils.getUserId());
                    OkGo.<String>post(Urls.clearAllCar)
                            .params("user_id", MyMethodUtils.getUserId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (MyMethodUtils.isSuccess(response.body())) {
                                        MyLog.e("清空购物车成功");
                                        List<SpacItemBean.DataBeanX.DataBean> data1 = listAdapter.getData();
                                        for (int i = 0; i < data1.size(); i++) {
                                            data1.get(i).setShopCartStatus(0);
                                        }
                                        tvRentcount.setVisibility(View.GONE);
                                        ivSlectall.setImageResource(R.drawable.quanxuan);
                                        tvAddedproject.setText("全选");
                                        listAdapter.notifyDataSetChanged();
                                    } else {
                                        MyLog.e("清空购物车失败");
                                    }
                                }
                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    ToastUtils.showShort("清空推荐方案 失败");
                                }
                            });
                }
                // Runs straight after either branch. For the clear branch this redraw comes before
                // the server replies, so the rows are unticked only by the later notify inside
                // onSuccess.
                listAdapter.notifyDataSetChanged();
                break;
            }

            case R.id.tv_map:
                // Before the location popup opens, the nearby coordinates, the distance and the
                // search name are cleared in paramsBean, although the search box keeps its text.
                mCurrentPosition = 0;
                paramsBean.setX("");
                paramsBean.setY("");
                paramsBean.setDistance("");
                paramsBean.setName("");
                isLoadMore = false;
                pageInt =1;
                initPositonPopup();
                break;
            case R.id.tv_area://面积
                mCurrentPosition = 0;
                paramsBean.setX("");
                paramsBean.setY("");
                paramsBean.setDistance("");
                paramsBean.setName("");
                // isMianji true with isChuzu and isPrice false tells the area popup which mode it
                // is in.
                isMianji = true;
                isChuzu = false;
                isPrice = false;
                isLoadMore = false;
                pageInt = 1;
                isPrice = false;
                initMianjiPopupView();
                break;
            case R.id.tv_price:
                mCurrentPosition = 0;
                paramsBean.setX("");
                paramsBean.setY("");
                paramsBean.setDistance("");
                paramsBean.setName("");
                isMianji = false;
                isChuzu = false;
                isLoadMore = false;
                pageInt = 1;
                isPrice = true;
                // The option list comes from the category last chosen; for example, after category
                // 2 rentType is "2" and the popup lists officeRentData. A rentType matching none
                // of these branches opens no popup.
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
            // The category tab closes an open price popup, drops the location popup so that the
            // next location tap rebuilds it, and clears the rent filter before opening the
            // category popup.
            case R.id.tv_type: //分类
                mCurrentPosition = 0;
                paramsBean.setX("");
                paramsBean.setY("");
                paramsBean.setDistance("");
                paramsBean.setName("");
                isChuzu = true;
                isPrice = false;
                isMianji = false;
                isLoadMore = false;
                pageInt = 1;
                if(myMakePricePopupWindow != null){
                    myMakePricePopupWindow.dismiss();
                }
                if (myMakePositionPopup != null) {
                    myMakePositionPopup = null;
                }
                paramsBean.setRent("");
                initFenleiPopupView();
                break;
        }
    }

    /**
     * Posts the user id tagged "A". On success it rebuilds carlistdata with one CartBean per cart
     * building and lets MakeActivityHelper.calculateCartCount1 derive carCount from the cart data.
     */
    private void getCartList() {
        int user_id = MyMethodUtils.getUserId();
        MyLog.e("获取购物车熟数量" + user_id);
        OkGo.<String>post(Urls.carListV3)
                .tag("A")
                .params("user_id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            Gson gson = GsonUtil.getGson();
                            carListBean = gson.fromJson(response.body(), CarListBean.class);
                            if (carListBean != null) {
                                if (carlistdata != null) {
                                    carlistdata.clear();
                                }
                                List<CarListBean.DataBean> data1 = carListBean.getData();
                                MyLog.e("测试购物车数据" + carListBean.getData().size());
                                for (int i = 0; i < data1.size(); i++) {
                                    int building_id = data1.get(i).getBuilding_id();
                                    CartBean cartBean = new CartBean();
                                    cartBean.setBuilding_id(building_id);
                                    carlistdata.add(cartBean);
                                }
                                // When the data list is null, carCount keeps its previous value.
                                if (carListBean.getData() != null) {
                                   carCount = MakeActivityHelper.calculateCartCount1(carListBean.getData());

                                }
                                    // Here the badge shows carCount alone; locally ticked rows are
                                    // added to it only by the tick handler, getData and setIntent.
                                    if (carCount == 0) {
                                        tvRentcount.setVisibility(View.GONE);
                                    } else {
                                        tvRentcount.setVisibility(View.VISIBLE);
                                        tvRentcount.setText("" + carCount);
                                    }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MyLog.e("获取购物车数量联网失败");
                        super.onError(response);
                    }
                });
    }

    //排序选择的popup
    private void initNewlyAdded() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_price, null);
        RecyclerView rv_rulerCollector = view.findViewById(R.id.rv_revycler);
        popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llTop);
        rv_rulerCollector.setLayoutManager(new LinearLayoutManager(getActivity()));
        PopuNewlyAdapter popuNewlyAdapter = new PopuNewlyAdapter(rentsortData);
        rv_rulerCollector.setAdapter(popuNewlyAdapter);
        popuNewlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                page = 1;
                // The server sort code is the 1-based option index; picking the third option sends
                // condition "3".
                condition = "" +(position + 1);
                List<RentSortBean> data1 = popuNewlyAdapter.getData();
                // Exactly one option stays marked: the tapped one is set and all the others are
                // cleared.
                for (int i = 0; i < data1.size(); i++) {
                    if (i == position) {
                        data1.get(i).setIs(true);
                    } else {
                        data1.get(i).setIs(false);
                    }
                }
                img_type1.setImageResource(R.drawable.icon_spice1);
                page = 1;
                // page is reset before the reload so the sorted list replaces the current rows
                // instead of being appended.
                getData(1,0);
                popupWindow.dismiss();
            }
        });
    }

    private void initView() {
        tvMap.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvType.setOnClickListener(this);
        imgType.setOnClickListener(this);
        imgFinshi.setOnClickListener(this);
        rlMap.setOnClickListener(this);
        rlMakeSelectall.setOnClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        llBotom.setOnClickListener(this);
        // The search key copies the box text into paramsBean's name and reloads page 1 without the
        // count toast. Returning false lets the default editor handling run as well.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    paramsBean.setName(edtSearch.getText().toString());
                    page = 1;
                    getData(0, 0);
                }
                return false;
            }
        });
        // The adapter starts on the empty rentList and shows the inflated empty view when it has
        // no rows.
        View emptyView = View.inflate(getActivity(), R.layout.empty_view_new, null);
        listAdapter = new SpaceListAdapter(rentList);
        rvList.setAdapter(listAdapter);
        listAdapter.setEmptyView(emptyView);
        listAdapter.setEnableLoadMore(true);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // More pages are requested only when the latest page held exactly 20 rows and
                // goneTitle is not 0. For example, a page of 20 rows leads to a request for the
                // next page, while a page of 7 rows ends load-more.
                if (pageCount == 20 && goneTitle != 0) {
                    page++;
                    // Setting isLoadRent makes an unsuccessful response for this next page only
                    // end load-more instead of wiping the list.
                    isLoadRent = true;
                    //更多数据加载
                    getData(0,0);
                } else {
                    listAdapter.loadMoreEnd();
                }
            }
        }, rvList);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item body opens the detail screen when logged in and the login
                // screen otherwise. The extra "is" is true for an unticked row and false for a
                // ticked one, and the detail screen is started on the host activity with request
                // code 121.
                if (view.getId() == R.id.ll_item1) {
                    if (MyMethodUtils.isLogin()) {
                        Intent intent = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                        int id = listAdapter.getData().get(position).getId();
                        intent.putExtra("rent_id", id);
                        intent.putExtra("my_private",""+listAdapter.getData().get(position).getMy_private());
                        intent.putExtra("building", 2);
                        intent.putExtra("space", 2);
                        if (listAdapter.getData().get(position).getShopCartStatus() == 1) {
                            intent.putExtra("is", false);
                        } else {
                            intent.putExtra("is", true);
                        }
                        getActivity().startActivityForResult(intent, 121);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Any other child view of the row toggles its tick locally without a server
                    // call, and then every loaded row is recounted.
                    content.clear();
                    //添加购物车的界面
                    if (listAdapter.getData().get(position).getShopCartStatus() == 0) {
                        listAdapter.getData().get(position).setShopCartStatus(1);
                    } else {
                        listAdapter.getData().get(position).setShopCartStatus(0);
                    }
                    // The recount covers every row loaded in the list.
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        int shopCartStatus = listAdapter.getData().get(i).getShopCartStatus();
                        if (shopCartStatus == 1) {
                            SpacItemBean.DataBeanX.DataBean dataBean = listAdapter.getData().get(i);
                            content.add(dataBean);
                        }
                    }
                    // The badge adds the server cart count to the ticked rows; for example, 2
                    // ticked rows with carCount 3 show 5. With no row ticked the badge is hidden
                    // even when carCount is above zero.
                    shopcart = content.size();
                    if (shopcart != 0) {
                        tvRentcount.setVisibility(View.VISIBLE);
                        tvRentcount.setText("" + (shopcart + carCount));
                    } else {
                        tvRentcount.setVisibility(View.GONE);
                    }
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Hides the keyboard that the search box opened, using the box's window token.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    /**
     * Builds the list request from paramsBean and the arguments and posts it to Urls.RentListNew.
     * The first argument only decides whether a successful response shows the count toast; whether
     * rows are replaced or appended depends on page.
     */
    public void getData(int iSLoadMore, int siso) {
        // The arguments are re-applied on every call: intExtra3 other than 0 and 8 forces the
        // project type, overriding a choice made in the category popup, and intExtra2 equal to 8
        // forces pay "8".
        Bundle bundle = getArguments();
        if (bundle != null) {
            int bundleInt = bundle.getInt("intExtra3");
            int bundleInt2 = bundle.getInt("intExtra2");
            if (bundleInt != 0 && bundleInt != 8) {
                paramsBean.setProjectType("" + bundleInt);
            }
            if (bundleInt2 == 8) {
                paramsBean.setPay("" + bundleInt2);
            }
        }
        // The progress dialog is dismissed at the end of onSuccess; a JSONException thrown while
        // parsing skips that dismissal.
        showProgressDialog("111", true);
        type = paramsBean.getType();
        station_name = paramsBean.getStation_name();
        line_id = paramsBean.getLine_id();
        if (param == null) {
            param = "";
        }
        // With param "landmark" the bean's district id is sent as landmark_id, and with "district"
        // it is sent as district_id; in both branches the other field keeps its earlier value.
        // Otherwise both ids are copied from the bean.
        if (param.equals("landmark")) {
            landmark_id = paramsBean.getDistrict_id();
        } else if (param.equals("district")) {
            district_id = paramsBean.getDistrict_id();
        } else {
            district_id = paramsBean.getDistrict_id();
            landmark_id = paramsBean.getLandmark_id();
        }
        area = paramsBean.getArea();
        rent =paramsBean.getRent();
        name = paramsBean.getName();
        x = paramsBean.getX();
        project_type = paramsBean.getProjectType();
        y = paramsBean.getY();
        distance = paramsBean.getDistance();
        pay = paramsBean.getPay();
        // pay is the only value null-checked here; the other values are compared with equals
        // directly.
        if (pay == null) {
            pay = "";
        }
        // user_id, page and city_name are sent on every request, and every other key only when its
        // value is non-empty.
        Map<String,String> params = new HashMap<>();
        params.put("user_id",""+MyMethodUtils.getUserId());
        params.put("page",""+page);

        if (!pay.equals("")) {
            params.put("pay", "" + pay);
        }
        if (!condition.equals("")) {
            params.put("condition", "" +condition);
        }
        if (!name.equals("")) {
            params.put("name", "" + name);
        }
        if (!project_type.equals("")) {
            params.put("project_type", "" + project_type);
        }
        if (!type.equals("")) {
            params.put("type", "" + type);
        }
        if (!station_name.equals("")) {
            params.put("station_name", "" + station_name);
        }
        if (!line_id.equals("")) {
            params.put("line_id", "" + line_id);
        }
        if (!landmark_id.equals("")) {
            params.put("landmark_id", "" + landmark_id);
        }
        if (!district_id.equals("")) {
            params.put("district_id", "" + district_id);
        }
        if (!area.equals("")) {
            params.put("area", "" + area);
        }
        if (!rent.equals("")) {
            params.put("rent", "" + rent);
        }
        if (!distance.equals("")) {
            params.put("distance", "" + distance);
        }
        if (!x.equals("")) {
            params.put("x", "" + x);
        }
        if (!y.equals("")) {
            params.put("y", "" + y);
        }
        params.put("city_name", cityName);//城市cityName

        MyLog.e("params", "==搜索接口======商圈idlandmark_id:"+landmark_id+"带看有奖pay:"+pay+"==租金rent:"
                +rent+"====类型type:"+type+"==地铁名station_name:"+station_name+"==地铁线line_id:"
                +line_id+"==区域district_id:"+district_id+"==面积area:"+area+"==页码pageInt:"+pageInt +"==name"+name +"==用户id："+MyMethodUtils.getUserId()+ "经度x:" + x + "  纬度y" + y + "  距离："+distance+"项目类型"+project_type);

        // requestPost comes from BaseFragment and takes the form parameters as a plain map.
        requestPost(Urls.RentListNew, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MyLog.e("测试空间列表"+response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    // Only status 200 reaches the row handling, and MyMethodUtils.isSuccess then
                    // splits success from the empty-result path. Any other status skips the rows
                    // but still runs the badge update below.
                    if (status == 200) {
                        // content is rebuilt from the rows of this response that the server
                        // already marks as ticked.
                        content.clear();
                        if (MyMethodUtils.isSuccess(response.body())) {
                            MyLog.e("测试空间列表1"+status);
                            Gson gson = GsonUtil.getGson();
                            SpacItemBean spacItemBean = gson.fromJson(response.body(), SpacItemBean.class);
                            buildingsData = spacItemBean.getData().getData();
                            if (iSLoadMore != 0) {
                                Toast.makeText(getActivity(), "共找到" + spacItemBean.getData().getCount() + "个符合要求销控", Toast.LENGTH_SHORT).show();
                            }

                            // The size of this page decides load-more in initView: exactly 20 rows
                            // allows the next page.
                            pageCount = spacItemBean.getData().getData().size();
                            for (int i = 0; i < buildingsData.size(); i++) {
                                int shopCartStatus = buildingsData.get(i).getShopCartStatus();
                                if (shopCartStatus == 1) {
                                    SpacItemBean.DataBeanX.DataBean dataBean = buildingsData.get(i);
                                    content.add(dataBean);
                                }
                            }

                            MyLog.e("测试为什么空页面没有进行隐藏" + buildingsData.size() + ":::");
                            if (buildingsData.size() == 0) {
                                ll_gone.setVisibility(View.VISIBLE);
                            } else {
                                ll_gone.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the adapter rows. Later pages are appended 1000 ms
                            // later through a Handler bound to the thread running this callback,
                            // and loadMoreComplete is called only after that append.
                            if(page == 1){

                                buildingsData = spacItemBean.getData().getData();
                                listAdapter.setNewData(buildingsData);
                            }else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("tag","=====上拉加载===");
                                        buildingsData = spacItemBean.getData().getData();
                                        listAdapter.addData(buildingsData);
                                        listAdapter.loadMoreComplete();
                                    }
                                },1000);

                            }
                        } else {
                            // The first unsuccessful response after a load-more request only ends
                            // load-more, resets page and clears the flag. A later one also empties
                            // the held rows and hands that emptied list back to the adapter.
                            if (isLoadRent) {
                                listAdapter.loadMoreEnd();
                                page = 1;
                                isLoadRent = false;
                            } else {
                                page = 1;
                                listAdapter.loadMoreEnd();
                                clearData();
                                listAdapter.setNewData(buildingsData);
                            }
                        }
                    }
                    // The badge is recomputed here only while carCount is 0; with a non-empty
                    // server cart it keeps the value set by getCartList or by the last tick.
                    if (carCount  == 0) {
                        shopcart = content.size();
                        if (shopcart != 0) {
                            tvRentcount.setVisibility(View.VISIBLE);
                            tvRentcount.setText("" + (shopcart +carCount));
                        } else {
                            tvRentcount.setVisibility(View.GONE);
                        }
                    }
                    dialogDismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empties the rows of the last response in place; a null list is skipped.
     */
    private void clearData() {
        if (buildingsData != null) {
            buildingsData.clear();
        }
    }

    /**
     * 初始化高德定位，并单次获取当前位置
     */
    private void initMap() {
        SharePrefUtil.getInt(getActivity(), "user_id", -1);
        // initLocation has normally created the client already. Only when it is still null is a
        // new one built here, and a constructor exception is only printed.
        if (mlocationClient == null) {
            //初始化定位
            try {
                mlocationClient = new AMapLocationClient(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        // The listener is installed right after startLocation and receives the single result. On
        // success it stores the latitude in x, the longitude in y and "longitude,latitude" in map;
        // on failure only the error code is logged.
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String latitude = aMapLocation.getLatitude() + "";
                        String longtitude = aMapLocation.getLongitude() + "";
                        x = latitude;
                        y = longtitude;
                        MyLog.e("获取定位成功经度：" + longtitude + "纬度：" + latitude);
                        map = longtitude + "," + latitude;
                        makebool = true;
                    } else {
                        Log.e("AmapError", "定位失败:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    }
                } else {
                    MyLog.e("aMapLocation为null");
                }
            }
        });
    }

    /**
     * Fetches the filter defaults for the user and city and turns each server string list into
     * ListSelectBean lists for the popups. It also stores the region, metro and distance trees
     * used by the location popup.
     */
    private void initData() {
            Map<String,String> params = new HashMap<>();
            params.put("user_id",""+MyMethodUtils.getUserId());
            params.put("city_name",cityName);
            requestPost(Urls.makeBuildingDefaultNew, params, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (MyMethodUtils.isSuccess(response.body())) {
                        Gson gson = GsonUtil.getGson();
                        makeBuildDefault = gson.fromJson(response.body(), MakeBuildDefault.class);
                        if (makeBuildDefault != null) {
                            buildingType = makeBuildDefault.getData().getBuildingType(); //房源分类
                            Log.i("SpaceActivity","-- makeBuildingDefaultNew buildingType:"+String.valueOf(buildingType));
                            areaSearch = makeBuildDefault.getData().getAreaSearch(); //建筑面积
                            officeRentSearch = makeBuildDefault.getData().getOfficeRentSearch(); //租金/月（写字楼）
                            // buildingTypeData and rewardTypeData are replaced with new lists,
                            // while the other lists are cleared and refilled in place. An adapter
                            // built before this response therefore keeps seeing the old list for
                            // the replaced ones but picks up new items for the refilled ones.
                            buildingTypeData = new ArrayList<>();
                            for (int i = 0; i < buildingType.size(); i++) {
                                ListSelectBean listSelectBean = new ListSelectBean();
                                listSelectBean.setName(buildingType.get(i));
                                buildingTypeData.add(listSelectBean);
                            }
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

                            // The first sort option is marked selected, but condition stays empty,
                            // so no sort code is sent until the user picks one.
                            rentsortData.clear();
                            for (int i = 0; i < makeBuildDefault.getData().getRentSort().size(); i++) {
                                RentSortBean rentSortBean = new RentSortBean();
                                rentSortBean.setName(makeBuildDefault.getData().getRentSort().get(i));
                                if (i == 0) {
                                    rentSortBean.setIs(true);
                                } else {
                                    rentSortBean.setIs(false);
                                }
                                rentsortData.add(rentSortBean);
                            }
                            areaSearch = makeBuildDefault.getData().getAreaSearch();
                            areaSearchData = new ArrayList<>();
                            for (int i = 0; i < areaSearch.size(); i++) {
                                ListSelectBean listSelectBean = new ListSelectBean();
                                listSelectBean.setName(areaSearch.get(i));
                                areaSearchData.add(listSelectBean);
                            }
                            officeRentSearch = makeBuildDefault.getData().getOfficeRentSearch(); //租金/月
                            officeRentData.clear();
                            for (int i = 0; i < officeRentSearch.size(); i++) {
                                ListSelectBean listSelectBean = new ListSelectBean();
                                listSelectBean.setName(officeRentSearch.get(i));
                                officeRentData.add(listSelectBean);
                            }

                            List<String> rentSearch = makeBuildDefault.getData().getRentSearch();
                            rentAndAllRentData.clear();
                            for (int i = 0; i < rentSearch.size(); i++) {
                                ListSelectBean listSelectBean = new ListSelectBean();
                                listSelectBean.setName(rentSearch.get(i));
                                rentAndAllRentData.add(listSelectBean);
                            }
                            List<String> sellRentSearch = makeBuildDefault.getData().getSellRentSearch();
                            saleRentData.clear();
                            for (int i = 0; i < sellRentSearch.size(); i++) {
                                ListSelectBean listSelectBean = new ListSelectBean();
                                listSelectBean.setName(sellRentSearch.get(i));
                                saleRentData.add(listSelectBean);
                           }
                            List<String> stationRentSearch = makeBuildDefault.getData().getStationRentSearch();
                            stationRentData.clear();
                            for (int i = 0; i < stationRentSearch.size(); i++) {
                                ListSelectBean listSelectBean = new ListSelectBean();
                                listSelectBean.setName(stationRentSearch.get(i));
                                stationRentData.add(listSelectBean);
                            }

                            //区域商圈地铁
                            MakeBuildDefault.DataBean.PositionBean position = makeBuildDefault.getData().getPosition(); //返回的是一个对象有数组
                            // districts and districts1 are taken from the same getter, so both
                            // refer to one list of districts with their landmarks.
                            if (position != null || param.equals("landmark") || param.equals("district")) {
                                districts = position.getDistricts(); //区域，商圈
                                districts1 = position.getDistricts(); //区域，商圈
                                trainLines = position.getTrainLines(); //地铁线路
                                distances = position.getDistance(); //距离
                            }
                        }
                    }
                }
            });
    }

    /**
     * 价格popup
     */
    private void initPricePopuView(List<ListSelectBean> commenStList) {
        // A new price popup is created on every call, with the flags and the unit of the current
        // category, and anchored below llMakeTab.
        myMakePricePopupWindow = new MyMakePricePopupWindow(isChuzu, isMianji, commenStList, getActivity(), unit, new MyMakePricePopupWindow.OnPopSelectListenner() {
            @Override
            public void onSelect(int position) {
                tvMakePrice.setText("" + commenStList.get(position).getName());
                String substring = commenStList.get(position).getName().trim();
                String substring1 = substring.substring(substring.length() - 1, substring.length());
                // An option ending in "+" becomes an open range: "5000+" is sent as
                // "5000-999999999". Any other option text is sent unchanged.
                if (substring1.equals("+")) {
                    substring = substring.replace("+", "-999999999");
                    paramsBean.setRent(substring);
                } else {
                    paramsBean.setRent("" + commenStList.get(position).getName());
                }
                tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                page = 1;
                getData(1,0);
            }

            @Override
            public void onCertain(String certain) {
                pageInt = 1;
                if (!TextUtils.isEmpty(certain)) {
                    paramsBean.setRent(certain);
                    tvMakePrice.setText(certain);
                    page = 1;
                    getData(1,0);
                }
            }
        });
        myMakePricePopupWindow.showAsDropDown(llMakeTab);
    }

    //面积
    private void initMianjiPopupView() {
        // The apartment area list is used when the type is "6" or the project type is "5". Both
        // branches need makeBuildDefault from initData.
        if(paramsBean.getType().equals("6") || paramsBean.getProjectType().equals("5")){
            areaSearch = makeBuildDefault.getData().getApartmentAreaSearch();
        }else {
            areaSearch = makeBuildDefault.getData().getAreaSearch();
        }
        areaSearchData = new ArrayList<>();
        for (int i = 0; i < areaSearch.size(); i++) {
            ListSelectBean listSelectBean = new ListSelectBean();
            listSelectBean.setName(areaSearch.get(i));
            areaSearchData.add(listSelectBean);
        }
        // The reference is set to null first, so the popup is rebuilt on every call and always
        // shows the freshly built areaSearchData.
        if (myMakeMianjiPopupWindow != null) {
            myMakeMianjiPopupWindow = null;
        }
        if (myMakeMianjiPopupWindow == null) {
            MyLog.e("面积popup重新创建了.....");
            myMakeMianjiPopupWindow = new MyMakeMianjiPopupWindow(isChuzu, isMianji, areaSearchData, getActivity(), new MyMakeMianjiPopupWindow.OnPopSelectListenner() {
                @Override
                public void onSelect(int position) {
                    pageInt = 1;
                    tvMakeMianji.setText("" + areaSearchData.get(position).getName());
                    String substring = areaSearchData.get(position).getName().trim();
                    String substring1 = substring.substring(substring.length() - 1, substring.length());
                    // The same "+" rule as for price applies. Because the label is set again after
                    // the request, picking "200+" leaves the label showing "200-999999999".
                    if (substring1.equals("+")) {
                        substring = substring.replace("+", "-999999999");
                        paramsBean.setArea(substring);
                    } else {
                        paramsBean.setArea("" + areaSearchData.get(position).getName());
                    }
                    page = 1;
                    getData(1,0);
                    tvMakeMianji.setTextColor(getResources().getColor(R.color.title_color));
                    tvMakeMianji.setText(substring);
                }
                @Override
                public void onCertain(String certain) {
                    pageInt = 1;
                    paramsBean.setArea(certain);
                    tvMakeMianji.setText(certain);
                    tvMakeMianji.setTextColor(getResources().getColor(R.color.title_color));
                    page = 1;
                    getData(1,0);
                    tvMakeMianji.setText(certain);
                }
            });
        }
        myMakeMianjiPopupWindow.showAsDropDown(llMakeTab);
    }

    /**
     * Builds the three-tier location popup once and shows it below llMakeTab. The first tier picks
     * region, metro or nearby, the second a district, line or distance, and the third landmarks or
     * stations, which are collected in nameSparseArray until confirm.
     */
    private void initPositonPopup() {

        if (myMakePositionPopup == null) {
            myMakePositionPopup = new PopupWindow();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.three_menu_pop, null, false);
            LinearLayout ll_dismiss = view.findViewById(R.id.ll_dismiss);
            LinearLayout ll_clear_certain1 = view.findViewById(R.id.clearnAndCertain);
            TextView tv_pop_clear = view.findViewById(R.id.tv_pop_clear);
            TextView bt_pop_certain = view.findViewById(R.id.tv_pop_confirm);
            ll_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myMakePositionPopup != null) {
                        myMakePositionPopup.dismiss();
                    }
                }
            });
            // Clear wipes the location filter and label, drops the popup so that the next tap
            // rebuilds it with fresh adapters, and reloads page 1.
            tv_pop_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearPosition();
                    myMakePositionPopup.dismiss();
                    myMakePositionPopup = null;
                    page = 1;
                    getData(1,0);
                }
            });
            // Confirm turns nameSparseArray into the filter. An empty selection clears it and
            // labels it as all, a single entry is used as it is, and several entries are joined
            // with commas in ascending key order. For example, stations with ids 12 and 5 produce
            // the name of 5 followed by the name of 12.
            bt_pop_certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("tag","======nameSparseArray有多少个=="+nameSparseArray.size());
                    if(isLine){
                        if(nameSparseArray.size() == 0){
                            paramsBean.setStation_name("");
                            tvMakePosition.setText("全部");
                        }else if(nameSparseArray.size() == 1){
                            // With one station chosen, the label takes the name of the checked row
                            // found while scanning the third-tier station adapter.
                            paramsBean.setStation_name(nameSparseArray.valueAt(0));
                            for (int i = 0; i <threeAdapterLine.getData().size(); i++) {
                                boolean aChecked = threeAdapterLine.getData().get(i).isChecked();
                                if (aChecked) {
                                    tvMakePosition.setText(threeAdapterLine.getData().get(i).getStation_name());
                                }
                            }
                        }else {
                            String name = nameSparseArray.valueAt(0);
                            for (int i = 1; i < nameSparseArray.size(); i++) {
                                name = name + "," + nameSparseArray.valueAt(i);
                            }
                            Log.e("tag","====一共选择了多少地铁名字===="+name);
                            paramsBean.setStation_name(name);
                            tvMakePosition.setText("多选");
                        }
                    }else {
                        if(nameSparseArray.size() == 0){
                            paramsBean.setLandmark_id("");
                            tvMakePosition.setText("全部");
                        }else if(nameSparseArray.size() == 1){
                            // For landmarks the stored values are the ids as text, so landmark_id
                            // receives an id or a comma-separated id list.
                            paramsBean.setLandmark_id(nameSparseArray.valueAt(0));
                            for (int i = 0; i <threeAdapterBc.getData().size(); i++) {
                                boolean aChecked = threeAdapterBc.getData().get(i).isChecked();
                                //得到所选中的商圈的名字
                               if (aChecked) {
                                    tvMakePosition.setText(threeAdapterBc.getData().get(i).getLandmark_name());
                               }
                            }
                        }else {
                            String name = nameSparseArray.valueAt(0);
                            for (int i = 1; i <nameSparseArray.size(); i++) {
                                name = name + "," + nameSparseArray.valueAt(i);
                            }
                            paramsBean.setLandmark_id(name);
                            tvMakePosition.setText("多选");
                        }
                    }
                    tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                    page = 1;
                    getData(1,0);
                    myMakePositionPopup.dismiss();
                }
            });
            myMakePositionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            myMakePositionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            myMakePositionPopup.setContentView(view);
            myMakePositionPopup.setBackgroundDrawable(new BitmapDrawable());
            myMakePositionPopup.setOutsideTouchable(true);
            myMakePositionPopup.setFocusable(true);

            rv_01 = view.findViewById(R.id.rv_01);
            rv_02 = view.findViewById(R.id.rv_02);
            rv_03 = view.findViewById(R.id.rv_03);
            // The third tier stays hidden until a second-tier row is tapped.
            rv_03.setVisibility(View.GONE);
            // The second- and third-tier adapters start without data and are filled by the tab and
            // row handlers below.
            twoAdapterBc = new TwoAdapterBc(null);
            twoAdapterLine = new TwoAdapterLine(null);
            twoAdapterDistance = new TwoAdapterDistance(null);
            threeAdapterLine = new ThreeAdapterLine(null);
            threeAdapterBc = new ThreeAdapterBc(null);

            //地点地铁线一级标题
            initOne(ll_clear_certain1);
            //地点地铁线二级标题
            initTwo();
            //地点地铁线三级
            initThree();
            // param is emptied once the popup is built, so later getData calls copy both the
            // district id and the landmark id from the bean.
            param = "";
        }
        myMakePositionPopup.showAsDropDown(llMakeTab);
    }


    //重置了，地铁线的数据title标题一级title
    private void initOne(LinearLayout ll_clear_certain) {
        if (firstData.size() != 0) {
            firstData.clear();
        }
        FirstBean firstBean = new FirstBean();
        firstBean.setName("区域");
        firstData.add(firstBean);
        FirstBean firstBean2 = new FirstBean();
        firstBean2.setName("地铁");
        firstData.add(firstBean2);
        FirstBean firstBean3 = new FirstBean();
        firstBean3.setName("附近");
        firstData.add(firstBean3);
        firstAdapter = new FirstAdapter(null);
        firstAdapter.setNewData(firstData);
        rv_01.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_01.setAdapter(firstAdapter);
        if (param.equals("landmark")) {
            clearDistance();
            ll_clear_certain.setVisibility(View.VISIBLE);
            isLine = false;
            rv_03.setVisibility(View.VISIBLE);
            rv_02.setVisibility(View.VISIBLE);
            firstAdapter.setMyPosition(1);
            rv_01.setAdapter(firstAdapter);
            rv_02.setAdapter(twoAdapterBc);
            rv_03.setAdapter(threeAdapterBc);
            twoAdapterBc.setMyPosition(0);
            twoAdapterBc.setNewData(districts1);
            twoAdapterBc.notifyDataSetChanged();
            paramsBean.setDistrict_id(districts.get(0).getId());

            threeAdapterBc.setMyPosition(0);
           List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarks = districts.get(0).getLandmarks();
            threeAdapterBc.setNewData(districts.get(0).getLandmarks());
        }
        if (param.equals("district")) {
            clearDistance();
            ll_clear_certain.setVisibility(View.VISIBLE);
            isLine = false;
            rv_03.setVisibility(View.VISIBLE);
            rv_02.setVisibility(View.VISIBLE);
            firstAdapter.setMyPosition(1);
            rv_01.setAdapter(firstAdapter);
            rv_02.setAdapter(twoAdapterBc);
            rv_03.setAdapter(threeAdapterBc);
            twoAdapterBc.setMyPosition(0);
            twoAdapterBc.setNewData(districts1);
            twoAdapterBc.notifyDataSetChanged();
            paramsBean.setDistrict_id(districts.get(0).getId());
            threeAdapterBc.setMyPosition(0);
            // The district branch also pre-checks the first landmark of the first district, unlike
            // the landmark branch.
            districts.get(0).getLandmarks().get(0).setChecked(true);
            threeAdapterBc.setNewData(districts.get(0).getLandmarks());
        }
        firstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tab tap resets the location params and the selection and hides the third
                // tier, so a selection from another tab never carries over.
                firstAdapter.setMyPosition(position);
                firstAdapter.notifyDataSetChanged();
                rv_03.setVisibility(View.GONE);
                //每次点击一下，当前的地铁线具体的站的点击事件就会被清空
                reSetParams();
                // Metro sets isLine and shows the lines; region shows the districts. Both keep the
                // clear and confirm row visible. Nearby hides that row because a distance tap
                // reloads at once.
                if (position == 1) {
                    clearDistance();
                    ll_clear_certain.setVisibility(View.VISIBLE);
                    positionStatusBean.setFirstPosition(0);
                    isLine = true;
                    reSetTrainsBeanData();
                    twoAdapterLine.setMyPosition(-1);
                    rv_02.setAdapter(twoAdapterLine);
                    twoAdapterLine.setNewData(trainLines);
                    twoAdapterLine.notifyDataSetChanged();
                }else if(position == 0) {
                    clearDistance();
                    ll_clear_certain.setVisibility(View.VISIBLE);
                    isLine = false;
                    twoAdapterBc.setMyPosition(-1);
                    rv_02.setAdapter(twoAdapterBc);
                    twoAdapterBc.setNewData(districts);
                    twoAdapterBc.notifyDataSetChanged();
                } else if (position == 2) {
                    ll_clear_certain.setVisibility(View.GONE);
                    positionStatusBean.setFirstPosition(2);
                    isLine = false;
                    twoAdapterBc.setMyPosition(-1);
                    rv_02.setAdapter(twoAdapterDistance);
                    twoAdapterDistance.setNewData(distances);
                    twoAdapterDistance.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Wires the second tier. A region row loads that district's landmarks into the third tier, a
     * line row loads its stations, and a distance row starts a location request that then reloads
     * the list.
     */
    private void initTwo() {
        // 二级：区域 / 地铁线 / 距离
        rv_02.setLayoutManager(new LinearLayoutManager(getActivity()));
        twoAdapterBc.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positionStatusBean.setSecondPosition(position);
                // A new district drops the previous landmark selection both from nameSparseArray
                // and from the checked flags.
                nameSparseArray.clear();
                reSetBEBeans();
                twoAdapterBc.setMyPosition(position);
                twoAdapterBc.notifyDataSetChanged();
                rv_03.setVisibility(View.VISIBLE);
                rv_03.setAdapter(threeAdapterBc);
                landmarks = districts.get(position).getLandmarks();
                twoShang = position;
                // The first district row removes the district filter, reloads at once and closes
                // the popup; any other row only sets district_id and waits for a landmark tap or
                // confirm.
                if (position == 0) {
                    pageInt = 1;
                    paramsBean.setDistrict_id("");
                    reSetBEBeans();
                    page = 1;
                    getData(1,0);
                    tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                    myMakePositionPopup.dismiss();
                } else {
                    paramsBean.setDistrict_id(districts.get(position).getId());
                }
                threeAdapterBc.setNewData(districts.get(position).getLandmarks());
            }
        });
        twoAdapterLine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击每一个地铁，将三级地铁站的集合数据清空
                positionStatusBean.setSecondPosition(position);
                nameSparseArray.clear();
                reSetTrainsBeanData();
                twoAdapterLine.setMyPosition(position);
                twoAdapterLine.notifyDataSetChanged();
                rv_03.setVisibility(View.VISIBLE);
                rv_03.setAdapter(threeAdapterLine);
                train_station = trainLines.get(position).getTrain_station();
                twoDi = position;
                // The first line row clears the line and station filters and closes the popup
                // without calling getData, so the list refreshes only on a later filter change.
                if (position == 0) {
                    pageInt = 1;
                    paramsBean.setLine_id("");
                    paramsBean.setStation_name("");
                    myMakePositionPopup.dismiss(); //将popup消失掉
                }else {
                    paramsBean.setLine_id(trainLines.get(position).getId());
                }
                threeAdapterLine.setNewData(trainLines.get(position).getTrain_station());
            }
        });

        twoAdapterDistance.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击距离时，将三级地铁站的集合数据清空
                positionStatusBean.setSecondPosition(position);
                reSetTrainsBeanData();
                twoAdapterDistance.setMyPosition(position);
                twoAdapterDistance.notifyDataSetChanged();
                //获取选中的距离范围
                String distance1 = distances.get(position).getDistance();
                paramsBean.setDistance(distance1);
                MyLog.e("获取的距离是" + distance1);
                mlocationClient.startLocation();
                //设置定位回调监听，用于接收异步返回的定位结果
                mlocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (aMapLocation != null) {
                            if (aMapLocation.getErrorCode() == 0) {
                                String latitude = aMapLocation.getLatitude() + "";
                                String longtitude = aMapLocation.getLongitude() + "";
                                paramsBean.setX(longtitude);
                                paramsBean.setY(latitude);
                                MyLog.e("获取定位成功经度：" + paramsBean.getX() + "纬度：" + paramsBean.getY());
                                page = 1;
                                getData(1,0);
                                myMakePositionPopup.dismiss();
                            } else {
                                ToastUtils.showLong("获取当前定位失败。请检查权限或者网络");
                                myMakePositionPopup.dismiss();
                                Log.e("AmapError", "定位失败:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Wires the third tier. The first row of each list selects the whole line or district and
     * reloads at once; any other row toggles a multi-selection that confirm applies.
     */
    private void initThree() {
        rv_03.setLayoutManager(new LinearLayoutManager(getActivity()));
        //根据选中二级的position来展示三级地铁数据
        threeAdapterLine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positionStatusBean.setThirdPosition(position);
                if (train_station != null) {
                    MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean myTrainsStation = train_station.get(position);
                    int train_id = train_station.get(position).getTrain_id();
                    // The whole-line row clears the station filter, unticks the stored stations,
                    // labels the popup with the line from twoDi, sets line_id from this row's
                    // train_id and reloads at once.
                    if (position == 0) {
                        //选中整条线路时，将已选的具体站恢复到未选中的状态
                        pageInt = 1;
                        paramsBean.setStation_name("");
                        reSetTrainsBeanData();
                        tvMakePosition.setText(twoAdapterLine.getData().get(twoDi).getLine_name());
                        paramsBean.setLine_id("" + train_id);
                        myMakePositionPopup.dismiss();
                        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                        page = 1;
                        train_station.get(position).setChecked(true);
                        threeAdapterLine.notifyDataSetChanged();
                        getData(1,0);
                    } else {
                        Log.e("tag","=====地铁线的点击事件===");
                        //当前点击的item的station_name
                        String station_name = train_station.get(position).getStation_name();
                        // The key is the station id parsed from its text form, while the value is
                        // the station name that confirm later joins.
                        int ids = Integer.parseInt("" + train_station.get(position).getId());
                        boolean is = train_station.get(position).isChecked();
                        //选中具体的站时取消第一项的选中
                        if(train_station.get(0).isChecked()){
                            train_station.get(0).setChecked(false);
                            threeAdapterLine.notifyDataSetChanged();
                        }

                        //已选中的再次点击为取消，未选中的点击为选中
                        if (is) {
                            train_station.get(position).setChecked(false);
                            threeAdapterLine.notifyDataSetChanged();
                            nameSparseArray.remove(ids);
                            trainStationBeans.remove(myTrainsStation);
                        } else {
                            train_station.get(position).setChecked(true);
                            threeAdapterLine.notifyDataSetChanged();
                            nameSparseArray.put(ids,station_name);
                            trainStationBeans.add(myTrainsStation);
                        }
                        //获取地铁线的数估计
                        MyLog.e("现在地铁线的数据是多是"+nameSparseArray.size());
                        //参数id
                        String train = "" + train_station.get(position).getTrain_id();
                        // Only the tapped station is written to the bean here. Confirm then
                        // overwrites station_name with the joined list; ticking A and B and
                        // confirming sends "A,B".
                        threeDi = position;
                        paramsBean.setStation_name("" + station_name);
                        paramsBean.setLine_id("" + train);

                    }
                }
            }
        });

        //根据选中的二级的位置来展示三级
        threeAdapterBc.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positionStatusBean.setThirdPosition(position);
                threeAdapterBc.setMyPosition(position);
                threeAdapterBc.notifyDataSetChanged();
                if (landmarks != null) {
                    // The whole-district row resets the landmark selection, reloads at once,
                    // labels the popup with the district from twoShang and then marks itself as
                    // checked.
                    if (position == 0) {
                        reSetBEBeans();
                        page = 1;
                        getData(1,0);
                        tvMakePosition.setText(twoAdapterBc.getData().get(twoShang).getDistrict_name());
                        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                        myMakePositionPopup.dismiss();
                        landmarks.get(position).setChecked(true);
                        threeAdapterBc.notifyDataSetChanged();
                    } else {
                        Log.e("tag","====商圈的点击事件====");
                        MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean landmarksBean = landmarks.get(position);
                        int ids = Integer.parseInt("" + landmarks.get(position).getId());
                        if(landmarks.get(0).isChecked()){
                            landmarks.get(0).setChecked(false);
                            threeAdapterBc.notifyDataSetChanged();
                        }
                        if(landmarksBean.isChecked()){
                            landmarksBean.setChecked(false);
                            threeAdapterBc.notifyDataSetChanged();
                            nameSparseArray.delete(ids);
                        }else {
                            landmarksBean.setChecked(true);
                            threeAdapterBc.notifyDataSetChanged();
                            // Landmark entries map the id to the id text, which is why confirm
                            // sends ids for landmarks.
                            nameSparseArray.put(ids,ids+"");
                        }

                        //现在商圈的数据长度
                        MyLog.e("现在地商圈的数据是多少"+nameSparseArray.size());

                        landmarksBeans.add(landmarksBean);
                        threeShang = position;
                        int district_id = landmarks.get(position).getDistrict_id();
                        // Until confirm, landmark_id holds the district id of the tapped landmark;
                        // confirm replaces it with the selected ids.
                        paramsBean.setLandmark_id("" + district_id);
                    }
                }
            }
        });
    }

    /**
     * Removes the nearby filter so it cannot combine with a region or metro choice.
     */
    private void clearDistance() {
        paramsBean.setX("");
        paramsBean.setY("");
        paramsBean.setDistance("");
    }

    /**
     * Clears the nearby filter, every location id and the current selection, but leaves the
     * checked flags on the beans as they are.
     */
    private void reSetParams() {
        paramsBean.setX("");
        paramsBean.setY("");
        paramsBean.setDistance("");
        positionStatusBean.setFirstPosition(0);
        paramsBean.setLandmark_id("");
        paramsBean.setDistrict_id("");
        paramsBean.setStation_name("");
        paramsBean.setLine_id("");
        paramsBean.setDistrict_id("");
        nameSparseArray.clear();
    }

    /**
     * 单点清空位置的条件
     */
    private void clearPosition() {
        // The label and colour go back to the defaults; the nearby distance and coordinates are
        // not touched here.
        nameSparseArray.clear();
        tvMakePosition.setText("位置");
        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        paramsBean.setLine_id("");
        paramsBean.setStation_name("");
        paramsBean.setDistrict_id("");
        paramsBean.setLandmark_id("");
    }

    /**
     * 重置地铁状态的为未选中的状态,且清空所有的数据
     */
    private void reSetTrainsBeanData() {
        // Only stations stored in trainStationBeans are unticked; the whole-line row is checked
        // directly on its bean and does not enter this list.
        for (int i = 0; i < trainStationBeans.size(); i++) {
            Log.e("tag","========"+trainStationBeans.get(i).getStation_name());
            trainStationBeans.get(i).setChecked(false);
        }
        trainStationBeans.clear();
    }

    /**
     * 重置商圈未未选中的状态
     */
    private void reSetBEBeans() {
        // Besides unticking the stored landmarks, this also clears the landmark filter and the
        // selection map.
        for (int i = 0; i < landmarksBeans.size(); i++) {
            landmarksBeans.get(i).setChecked(false);
        }
        landmarksBeans.clear();
        //当前没有选择

        paramsBean.setLandmark_id("");
        nameSparseArray.clear();
    }

    /**
     * Creates the location client once and sets it to high accuracy with a single result; starting
     * the request is left to initMap and the distance handler.
     */
    private void initLocation() {
        if (mlocationClient == null) {
            //初始化定位
            try {
                mlocationClient = new AMapLocationClient(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
    }

    private void resetSingleBlack() {
        tvMakeFenlei.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakeMianji.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
    }

    /**
     * Puts the location, area and price labels back to their defaults and all four tab labels back
     * to the default colour; used by the last category option.
     */
    private void reSetAll() {
        tvMakePosition.setText("位置");
        tvMakeMianji.setText("面积");
        tvMakePrice.setText("价格");
        tvMakeFenlei.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakeMianji.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
    }

    //分类
    private void initFenleiPopupView() {
        if (fenleiPop == null) {
            fenleiPop = new PopupWindow();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.make_fenlei_item, null, false);
            RecyclerView rv_seletContent = view.findViewById(R.id.rv_seletContent);
            RecyclerView rv_projecttype = view.findViewById(R.id.rv_projecttype);
            ll_xm = view.findViewById(R.id.ll_xm);
            TextView bt_yes = view.findViewById(R.id.bt_yes);


            fenleiPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            fenleiPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            fenleiPop.setContentView(view);
            fenleiPop.setBackgroundDrawable(new BitmapDrawable());
            fenleiPop.setOutsideTouchable(true);
            fenleiPop.setFocusable(true);
            fenleiPop.showAsDropDown(llTop);
            bt_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fenleiPop.dismiss();
                    page = 1;
                    getData(1,0);
                }
            });


            RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 3);
            rv_projecttype.setLayoutManager(manager);
                projectAdapter = new RewardAdapter(projectTypeData);
                rv_projecttype.setAdapter(projectAdapter);

            // Arguments 1, 2 and 3 toggle the project types at index 0, 1 and 2, which requires
            // projectTypeData to be filled by initData already. This runs only when the popup is
            // first built.
            Bundle bundle = getArguments();
            if(bundle != null){
                int bundleInt = bundle.getInt("intExtra3");
                if(bundleInt == 1){
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    ListSelectBean listSelectBean = projectTypeData.get(0);
                    tvMakeFenlei.setText("写字楼");
                    if (listSelectBean.isSelect()) {
                            listSelectBean.setSelect(false);
                    } else {
                        listSelectBean.setSelect(true);
                    }
                    paramsBean.setProjectType(""+bundleInt);
                }else if(bundleInt == 2){
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    tvMakeFenlei.setText("众创空间");
                    ListSelectBean listSelectBean = projectTypeData.get(1);
                    if (listSelectBean.isSelect()) {
                        listSelectBean.setSelect(false);
                    } else {
                        listSelectBean.setSelect(true);
                    }
                    paramsBean.setProjectType(""+bundleInt);
                }else if(bundleInt == 3){
                    tvMakeFenlei.setText("园区");
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    ListSelectBean listSelectBean = projectTypeData.get(2);
                    if (listSelectBean.isSelect()) {
                        listSelectBean.setSelect(false);
                    } else {
                        listSelectBean.setSelect(true);
                    }
                    paramsBean.setProjectType(""+bundleInt);
                }

            }

            postert1 = -1;
            postert2 = -1;
            postert3 = -1;
            postert= -1;
            listpostert = new ArrayList<>();

                    // A tap on a selected project type deselects it and then picks the label from
                    // the last list item: that item's name if it is selected, otherwise a fallback
                    // from buildingTypePosition, then from position1, then the default label.
                    projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            boolean select = projectAdapter.getData().get(position).isSelect();
                            if (select) {
                                ListSelectBean listSelectBean = projectAdapter.getData().get(position);
                                if (listSelectBean.isSelect()) {
                                    listSelectBean.setSelect(false);
                                } else {
                                    listSelectBean.setSelect(true);
                                }
                                projectAdapter.notifyDataSetChanged();
                                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                                    if (projectAdapter.getData().get(i).isSelect()) {
                                        String name = projectAdapter.getData().get(i).getName();
                                        tvMakeFenlei.setText(name);
                                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    } else {
                                        if(buildingTypePosition == 0){
                                            tvMakeFenlei.setText("出租");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(buildingTypePosition == 1){
                                            tvMakeFenlei.setText("出售");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(buildingTypePosition == 2){
                                            tvMakeFenlei.setText("办公室");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(buildingTypePosition == 3){
                                            tvMakeFenlei.setText("工位");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(buildingTypePosition == 4){
                                            tvMakeFenlei.setText("商业");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(buildingTypePosition == 5){
                                            tvMakeFenlei.setText("公寓");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(buildingTypePosition == 6){
                                            tvMakeFenlei.setText("全部");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(position1 == 0){
                                            tvMakeFenlei.setText("高佣项目");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        } else if(position1 == 1){
                                            tvMakeFenlei.setText("带看有奖");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(position1 == 2){
                                            tvMakeFenlei.setText("个人奖励");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(position1 == 3){
                                            tvMakeFenlei.setText("今日更新");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(position1 == 4){
                                            tvMakeFenlei.setText("昨日更新");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(position1 == 5){
                                            tvMakeFenlei.setText("近期更新");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(position1 == 6){
                                            tvMakeFenlei.setText("我的盘源");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else  if(position1 == 7){
                                            tvMakeFenlei.setText("公司盘源");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else if(position1 == 8){
                                            tvMakeFenlei.setText("全部盘源");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                        }else {
                                            tvMakeFenlei.setText("类型");
                                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.black_deep));
                                        }
                                        postert3 = -1;
                                        postert1=-1;
                                        postert2=-1;
                                        postert =-1;
                                    }
                                }
                            } else {
                                ListSelectBean listSelectBean = projectAdapter.getData().get(position);
                                if (listSelectBean.isSelect()) {
                                    listSelectBean.setSelect(false);
                                } else {
                                    listSelectBean.setSelect(true);
                                }
                                tvMakeFenlei.setText(listSelectBean.getName());
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            }

                            projectAdapter.notifyDataSetChanged();
                            // project_type is the comma-separated list of 1-based indexes of the
                            // selected items; selecting the first and third items sends "1,3".
                            StringBuilder sb1 = new StringBuilder();
                            for (int i = 0; i < projectAdapter.getData().size(); i++) {
                                if (projectAdapter.getData().get(i).isSelect()) {
                                    if (sb1.length() > 0) {
                                        sb1.append(",");
                                    }
                                    sb1.append(i+1);
                                }
                            }
                            // postert records the last tapped project type, which the reward
                            // handler uses as its first label fallback.
                            postert = position;
                            if(position == 0){
                                postert1 = position;
                            }else if(position == 1){
                                postert2 = position;
                            }else if(position == 2){
                                postert3 = position;
                            }

                            paramsBean.setProjectType("" + sb1.toString());
                        }
                    });

            RecyclerView rv_rewardType = view.findViewById(R.id.rv_rewardtype);
            RecyclerView.LayoutManager manager1 = new GridLayoutManager(getActivity(), 3);
            rv_rewardType.setLayoutManager(manager1);
            RewardAdapter rewardAdapter = new RewardAdapter(rewardTypeData);
            rv_rewardType.setAdapter(rewardAdapter);
            position1 = -1;
            // Reward types allow one pick at a time. Tapping the selected one clears it and sends
            // an empty pay, while tapping another selects only that one and sends its key as pay.
            rewardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<ListSelectBean> data = rewardAdapter.getData();
                    boolean select = data.get(position).isSelect();
                    if (select) {
                        data.get(position).setSelect(false);
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                        }
                        data.get(position).setSelect(true);
                    }
                    rewardAdapter.notifyDataSetChanged();
                    String ids = "";
                    for (int i = 0; i < data.size(); i++) {
                        boolean select1 = data.get(i).isSelect();
                        if (select1) {
                            int i1 = data.indexOf(data.get(i));
                            int i2 = i1 + 1;
                            ids = ids + (i2) + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        ids = ids.substring(0, ids.length() - 1);
                    }
                    tvMakeFenlei.setText(data.get(position).getName());
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    paramsBean.setPay(select ? "" : ""+ rewardType.get(position).getKey());
                    // Tapping the reward that was last picked restores the label from the last
                    // project type, or from the category when no project type was tapped, and
                    // resets position1.
                    if (position1 == position) {
                        if(postert == 0){
                            tvMakeFenlei.setText("写字楼");
                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        }else if(postert == 1){
                            tvMakeFenlei.setText("众创空间");
                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        }else if(postert == 2){
                            tvMakeFenlei.setText("园区");
                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        }else if(postert == -1){
                            if(buildingTypePosition == 0){
                                tvMakeFenlei.setText("出租");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            }else if(buildingTypePosition == 1){
                                tvMakeFenlei.setText("出售");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            }else if(buildingTypePosition == 2){
                                tvMakeFenlei.setText("办公室");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            }else if(buildingTypePosition == 3){
                                tvMakeFenlei.setText("工位");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            }else if(buildingTypePosition == 4){
                                tvMakeFenlei.setText("全部");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            }else if(buildingTypePosition == -1){
                                tvMakeFenlei.setText("类型");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.black_deep));
                            }
                        }
                        position1 = -1;
                    } else {
                        tvMakeFenlei.setText(data.get(position).getName());
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        position1 = position;
                    }
                }
            });
            // Each category tap keeps pay but starts a new MakeParamsBean, then sets the type,
            // unit and rentType. Type codes by position are 0 to "1", 1 to "4", 2 to "2", 3 to
            // "3", 4 to "5" and 5 to "6"; position 6 sends no type and sets rent and area to the
            // all value. Area is hidden for positions 2 and 3.
            buildingTypePosition = -1;
            RecyclerView.LayoutManager manager2 = new GridLayoutManager(getActivity(),3);
            rv_seletContent.setLayoutManager(manager2);
            MapFenleiAdapter mapFenleiAdapter = new MapFenleiAdapter(buildingType);
            rv_seletContent.setAdapter(mapFenleiAdapter);
            mapFenleiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<String> data = mapFenleiAdapter.getData();
                    if (position == 0) {
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        rentType = "0";
                        tvMakeFenlei.setText(""+buildingType.get(0));
                        paramsBean.setType("1");
                        unit = "元/㎡·天";
                        tvMakeFenlei.setText(data.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position;
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvArea.setVisibility(View.VISIBLE);
                    } else if(position == 1){
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        rentType = "1";
                        paramsBean.setType("4");
                        unit = "万元/㎡";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(data.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position;
                        tvArea.setVisibility(View.VISIBLE);
                    }else if(position == 2){
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        paramsBean.setType("2");
                        rentType = "2";
                        unit = "元/间/月";
                        tvMakeFenlei.setText(data.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position;
                        tvArea.setVisibility(View.GONE);
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                    }else if(position == 3){
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        paramsBean.setType("3");
                        unit = "元/位";
                        tvArea.setVisibility(View.VISIBLE);
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        rentType = "3";
                        tvArea.setVisibility(View.GONE);
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(data.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position;
                    } else if(position == 4){
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        rentType = "1";
                        tvMakeFenlei.setText(""+buildingType.get(0));
                        paramsBean.setType("5");
                        unit = "万元/㎡";
                        tvMakeFenlei.setText(data.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position;
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvArea.setVisibility(View.VISIBLE);
                    }else if(position == 5){
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        rentType = "1";
                        tvMakeFenlei.setText(""+buildingType.get(0));
                        paramsBean.setType("6");
                        unit = "万元/㎡";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(data.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position;
                        tvArea.setVisibility(View.VISIBLE);
                    }else if(position == 6){
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        reSetAll();
                        paramsBean.setRent("全部");
                        paramsBean.setArea("全部");
                        unit = "元/位";
                        rentType = "0";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(data.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position;
                        tvArea.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else {
            // Later taps reuse the popup, so its selections stay as the user left them.
            fenleiPop.showAsDropDown(llTop);
        }

    }

    /**
     * Updates one row after the detail screen: a true flag unticks the row with this id and a
     * false flag ticks it, matching the "is" extra sent when the detail opened. It then recounts
     * the ticked rows, so 3 ticked rows with carCount 2 show 5.
     */
    public void setIntent(int id, Boolean is1){
        content1.clear();
        MyLog.e("测试回传的数据"+id+":"+is1);
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if(id == listAdapter.getData().get(i).getId()){
                if (is1) {
                    listAdapter.getData().get(i).setShopCartStatus(0);
                }else {
                    listAdapter.getData().get(i).setShopCartStatus(1);
                }
            }
        }

        List<SpacItemBean.DataBeanX.DataBean> data = listAdapter.getData(); //当前页面显示的数据
        for (int i = 0; i < data.size(); i++) {
            int shopCartStatus = data.get(i).getShopCartStatus();
            if (shopCartStatus == 1) {
                SpacItemBean.DataBeanX.DataBean dataBean = data.get(i);
                content1.add(dataBean);
            }
        }
        int size = content1.size();
        if (size != 0) {
            tvRentcount.setVisibility(View.VISIBLE);
            tvRentcount.setText("" + (size + carCount));
        } else {
            tvRentcount.setVisibility(View.GONE);
        }
        listAdapter.notifyDataSetChanged();
    }
}
