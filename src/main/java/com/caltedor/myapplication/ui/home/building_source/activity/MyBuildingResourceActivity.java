package com.caltedor.myapplication.ui.home.building_source.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.activity.MakeBuildDefault;
import com.caltedor.myapplication.ui.home.activity.NewCarsBean;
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
import com.caltedor.myapplication.ui.home.building_source.adapter.MySourseAdapter;
import com.caltedor.myapplication.ui.home.building_source.bean.ResourceBean;
import com.caltedor.myapplication.ui.home.space.AddSpaceActivity2;
import com.caltedor.myapplication.ui.space.adapter.PopuNewlyAdapter;
import com.caltedor.myapplication.ui.space.bean.RentSortBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBuildingResourceActivity extends BaseActivity {

    @BindView(R.id.rl_select_default)
    RelativeLayout rlSelectDefault;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_mes_default)
    TextView tvMesDefault;
    @BindView(R.id.img_choose_default)
    ImageView imgChooseDefault;
    @BindView(R.id.rl_select_all)
    RelativeLayout rlSelectAll;
    @BindView(R.id.tv_mes_vr)
    TextView tvMesVr;
    @BindView(R.id.img_choose_vr)
    ImageView imgChooseVr;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_bg_gone)
    LinearLayout llBgGone;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rv_buildingResource)
    RecyclerView rvBuildingResource;
    @BindView(R.id.tv_rentcount)
    TextView tvRentcount;
    @BindView(R.id.btn_make_next)
    TextView btnMakeNext;
    @BindView(R.id.ll_botom)
    LinearLayout llBotom;
    @BindView(R.id.img_type)
    LinearLayout img_type;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.iv_slectall)
    ImageView ivSlectall;
    @BindView(R.id.tv_addedproject)
    TextView tvAddedproject;
    @BindView(R.id.rl_make_selectall)
    RelativeLayout rlMakeSelectall;
    @BindView(R.id.ll_addsource)
    LinearLayout llAddsource;
    @BindView(R.id.rl_addsource)
    RelativeLayout rlAddsource;
    @BindView(R.id.ll_make)
    LinearLayout llMake;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rl_make_fenlei)
    RelativeLayout rlMakeFenlei;
    @BindView(R.id.tv_make_fenlei)
    TextView tvMakeFenlei;
    @BindView(R.id.rl_make_weizhi)
    RelativeLayout rlMakeWeizhi;
    @BindView(R.id.tv_make_position)
    TextView tvMakePosition;
    @BindView(R.id.rl_make_jiage)
    RelativeLayout rlMakeJiage;
    @BindView(R.id.tv_make_price)
    TextView tvMakePrice;
    @BindView(R.id.img_type1)
    ImageView img_type1;
    @BindView(R.id.ll_make_tab)
    LinearLayout llMakeTab;
    @BindView(R.id.rl_make_mianji)
    RelativeLayout rlMakeMianji;
    @BindView(R.id.tv_make_mianji)
    TextView tvMakeMianji;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl_select_mysource)
    RelativeLayout rlSelectMysource;
    @BindView(R.id.rl_select_company)
    RelativeLayout rlSelectCompany;
    @BindView(R.id.rl_source_botom)
    RelativeLayout rlSourceBotom;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;


    private int userId = 0;

    /**
     * Size of the last page received, compared against the page size of 20.
     */
    private int dataCount = 0;
    /**
     * Number of buildings with at least one selected rent, shown in the badge.
     */
    private int carCount = 0;
    private ResourceBean resourceBean;
    /**
     * True while the scope panel is open; both toggle handlers read it.
     */
    private boolean isShow = false;

    private MySourseAdapter mySourceAdapter;
    private List<RentSortBean> rentsortData = new ArrayList<>();
    /**
     * Key for the price bucket list, set when a building type is chosen.
     */
    private String rentType = "0";
    private PopupWindow popupWindow;
    private FirstAdapter firstAdapter;
    private List<FirstBean> firstData = new ArrayList<>();
    private List<ListSelectBean> rentAndAllRentData = new ArrayList<>();//出租和全部--->写字楼
    private List<ListSelectBean> buildingTypeData = new ArrayList<>();//通用的建筑类型
    private List<ListSelectBean> rewardTypeData = new ArrayList<>();
    private List<ListSelectBean> officeRentData = new ArrayList<>();//写字楼
    private List<ListSelectBean> saleRentData = new ArrayList<>();//出售
    private List<ListSelectBean> stationRentData = new ArrayList<>();//工位
    private MakeParamsBean paramsBean = new MakeParamsBean();
    private MakeBuildDefault makeBuildDefault;
    private List<String> buildingType;
    private TwoAdapterBc twoAdapterBc;
    private ThreeAdapterBc threeAdapterBc;
    private ThreeAdapterLine threeAdapterLine;
    private RecyclerView rv_01;
    private RecyclerView rv_02;
    private RecyclerView rv_03;
    private int height;
    private PositionStatusBean positionStatusBean = new PositionStatusBean();
    /**
     * Checked position items: station id → station name, or landmark id → that same id as text.
     */
    final SparseArray<String> nameSparseArray = new SparseArray<>();
    List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean> trainStationBeans = new ArrayList<>();
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarks;
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarksBeans = new ArrayList<>();
    private List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean> trainLines;
    private List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean> train_station;
    private boolean isLine = true;
    private LinearLayoutManager linearLayoutManager;
    private List<String> areaSearch;//面积判断集--->空写字楼
    private List<ListSelectBean> areaSearchData;//转换后的 面积判断集
    private List<String> officeRentSearch;//价格判断集--->写字楼  和 空写字楼的价格进行对比
    private boolean isPrice = false;
    private int pageInt = 1;
    private boolean isLoadMore = false;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Price unit handed to the price popup when it is built.
     */
    private String unit = "元/㎡·天";
    private MyMakeMianjiPopupWindow myMakeMianjiPopupWindow;
    private MyMakePricePopupWindow myMakePricePopupWindow;
    private MyMakeFenleiPopupWindow myMakeFenleiPopupWindow;
    private PopupWindow myMakePositionPopup;
    private boolean isMianji = false;
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean> districts;
    private List<MakeBuildDefault.DataBean.PositionBean.DistanceBean> distances;
    private int pageCount = 0;
    private TwoAdapterLine twoAdapterLine;
    private TwoAdapterDistance twoAdapterDistance;
    private CarListBean carListBean;
    private List<MakeBuildDefault.DataBean.PaymentBean> rewardType;
    private List<CartBean> carlistdata = new ArrayList<>();//已选项目列表
    private int mCurrentPosition = 0;
    private boolean isChuzu;
    /**
     * List scope sent to the server: "0" all, "1" mine, "2" company.
     */
    private String sync = "0";

    @Override
    protected void onResume() {
        super.onResume();
        reGetData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private boolean isSelectStatus;//是否是 选择模式

    /**
     * Runs on every onResume. It goes back to page 1, empties the list, leaves select mode with
     * nothing counted, and drops all filters and cached popups so they are rebuilt against fresh
     * params. Then it fetches again. sync and condition are kept, so the scope chosen in the top
     * menu and the sort order survive.
     */
    private void reGetData() {
        pageInt = 1;
        if (mySourceAdapter != null) {
            List<ResourceBean.DataBean> data = mySourceAdapter.getData();
            if (data != null) {
                data.clear();
            }
            rlMakeSelectall.setTag(false);
            llMake.setVisibility(View.GONE);
            llAddsource.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(R.drawable.icon_select_no2);
            tv.setTextColor(getResources().getColor(R.color.black_deep));
            llSelect.setTag(false);
            isSelectStatus = false;
            tvAddedproject.setText("全选");
            carCount = 0;
            tvRentcount.setVisibility(View.INVISIBLE);

        }
        paramsBean = new MakeParamsBean();
        myMakeFenleiPopupWindow = null;
        myMakeMianjiPopupWindow = null;
        myMakePricePopupWindow = null;
        myMakePositionPopup = null;
        // The tabs, the price list and its unit and the picked places start over with them.
        rentType = "0";
        unit = "元/㎡·天";
        clearPosition();
        rlMakeMianji.setVisibility(View.VISIBLE);
        tvMakeFenlei.setText("分类");
        reSetAll();
        getSearchData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_my_building_resource);
        ButterKnife.bind(this);
        // Registering lets getRentsBeanData receive rents posted while AddSpaceActivity2 is open.
        EventBus.getDefault().register(this);
        // Both tags must hold a Boolean before any click, because the click handler casts getTag()
        // straight to boolean.
        llSelect.setTag(false);
        rlMakeSelectall.setTag(false);
        userId = MyMethodUtils.getUserId();
        showProgressDialog("正在加载请稍后", true);
        MyLog.e("User_id盘源", userId + "");
        initRecyclerView();
        getDefaultData();
        // The launch extra picks the starting scope. 1 lists "我创建的" (sync 1) and 2 lists "公司盘源"
        // (sync 2). Anything else, or a missing extra, keeps sync 0 for all.
        int intExtra = getIntent().getIntExtra(MyConstants.WEBPOSITION, -1);
        if (intExtra == 1) {
            tvMesDefault.setText("我创建的");
            sync = "1";
            pageInt = 1;
            getSearchData();
            dismis();
        } else if (intExtra == 2) {
            tvMesDefault.setText("公司盘源");
            sync = "2";
            pageInt = 1;
            getSearchData();
            dismis();
        } else {
            getSearchData();
        }
    }

    /**
     * Index of the building whose add button was tapped last.
     */
    private int buildingPosition = 0;

    private void getDefaultData() {
        OkGo.<String>post(Urls.makeBuildingDefaultNew).headers("api-token", MyMethodUtils.getToke()).execute(new StringCallback() {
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
                // Nothing is parsed unless isSuccess accepts the body, so the filter lists stay as
                // they were.
                if (MyMethodUtils.isSuccess(response.body())) {
                    makeBuildDefault = GsonUtil.getGson().fromJson(response.body(), MakeBuildDefault.class);
                    if (makeBuildDefault != null) {
                        buildingType = makeBuildDefault.getData().getBuildingType();//租售比判断集
                        buildingTypeData = new ArrayList<>();
                        for (int i = 0; i < buildingType.size(); i++) {
                            ListSelectBean listSelectBean = new ListSelectBean();
                            listSelectBean.setName(buildingType.get(i));
                            buildingTypeData.add(listSelectBean);
                        }
                        rewardType = makeBuildDefault.getData().getPayment();//有无推荐奖
                        rewardTypeData = new ArrayList<>();
                        rentsortData.clear();
                        for (int i = 0; i < makeBuildDefault.getData().getRentSort().size(); i++) {
                            RentSortBean bean = new RentSortBean();
                            bean.setName(makeBuildDefault.getData().getRentSort().get(i));
                            // The first sort option starts out marked as selected.
                            if (i == 0) {
                                bean.setIs(true);
                            } else {
                                bean.setIs(false);
                            }
                            rentsortData.add(bean);
                        }
                        areaSearch = makeBuildDefault.getData().getAreaSearch();//面积判断集---》空写字楼的面积
                        areaSearchData = new ArrayList<>();
                        for (int i = 0; i < areaSearch.size(); i++) {
                            ListSelectBean listSelectBean = new ListSelectBean();
                            listSelectBean.setName(areaSearch.get(i));
                            areaSearchData.add(listSelectBean);
                        }
                        officeRentSearch = makeBuildDefault.getData().getOfficeRentSearch();//租金判断集--->写字楼  和 空写字楼的价格进行对比
                        for (int i = 0; i < officeRentSearch.size(); i++) {
                            ListSelectBean listSelectBean = new ListSelectBean();
                            listSelectBean.setName(officeRentSearch.get(i));
                            officeRentData.add(listSelectBean);
                        }
                        List<String> rentSearch = makeBuildDefault.getData().getRentSearch();//租金判断集
                        for (int i = 0; i < rentSearch.size(); i++) {
                            ListSelectBean listSelectBean = new ListSelectBean();
                            listSelectBean.setName(rentSearch.get(i));
                            rentAndAllRentData.add(listSelectBean);
                        }
                        List<String> sellRentSearch = makeBuildDefault.getData().getSellRentSearch();//出售判断集
                        for (int i = 0; i < sellRentSearch.size(); i++) {
                            ListSelectBean listSelectBean = new ListSelectBean();
                            listSelectBean.setName(sellRentSearch.get(i));
                            saleRentData.add(listSelectBean);
                        }
                        List<String> stationRentSearch = makeBuildDefault.getData().getStationRentSearch();//工位判断集
                        for (int i = 0; i < stationRentSearch.size(); i++) {
                            ListSelectBean listSelectBean = new ListSelectBean();
                            listSelectBean.setName(stationRentSearch.get(i));
                            stationRentData.add(listSelectBean);
                        }
                        MakeBuildDefault.DataBean.PositionBean position = makeBuildDefault.getData().getPosition();
                        if (position != null) {
                            districts = position.getDistricts();
                            trainLines = position.getTrainLines();
                            distances = position.getDistance();
                        }
                    }
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRentsBeanData(ResourceBean.DataBean.RentsBean rentsBean) {
        // Default unit labels are set first; the branches below override them per type. Sale uses
        // 万元·㎡, and workstation shows the remaining count.
        int type = rentsBean.getType();
        rentsBean.setAreas("㎡");
        rentsBean.setRents("元·月");
        rentsBean.setFloor_nums("座");
        rentsBean.setFloors("层");
        if (type == MyConstants.WORKTYPE) {
            rentsBean.setFloor("开放工位");
            rentsBean.setFloor_num("剩余·" + rentsBean.getNumber() + "个");
        } else if (type == MyConstants.RENTTYPE) {

        } else if (type == MyConstants.SALETYPE) {
            rentsBean.setRents("万元·㎡");
        } else {
            rentsBean.setFloor("办公室");
            // The office capacity text is shown only when both amount and admissible are present
            // and neither is "0". Admissible "4" and amount "2" give "4人间·2个".
            if ("0".equals(rentsBean.getAmount()) || "0".equals(rentsBean.getAdmissible())) {
                rentsBean.setFloor_num("");
            } else if (!TextUtils.isEmpty(rentsBean.getAmount()) && !TextUtils.isEmpty(rentsBean.getAdmissible())) {
                rentsBean.setFloor_num(rentsBean.getAdmissible() + "人间·" + rentsBean.getAmount() + "个");
            } else {
                rentsBean.setFloor_num("");
            }
        }
        // The new rent goes to the building remembered in buildingPosition when its add button was
        // tapped. It is inserted at index 0 so it shows first. That index must still point at the
        // same building in the adapter list when the event arrives.
        ResourceBean.DataBean dataBean = mySourceAdapter.getData().get(buildingPosition);
        int id = dataBean.getId();
        rentsBean.setProject_id(id);
        dataBean.getRents().add(0, rentsBean);
        mySourceAdapter.notifyDataSetChanged();

    }

    private void initRecyclerView() {
        rvBuildingResource.setLayoutManager(new LinearLayoutManager(this));
        mySourceAdapter = new MySourseAdapter(this, null);
        rvBuildingResource.setAdapter(mySourceAdapter);
        // Inflated without a parent; the adapter shows it whenever the list is empty.
        View emptyView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.empty_source, null, false);
        mySourceAdapter.setEmptyView(emptyView);

        mySourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page size is 20. A full page means more may follow, so the next page is
                // requested; anything shorter ends paging. With 45 items, pages 1 and 2 return 20
                // each, page 3 returns 5 and load-more stops. With exactly 40, a third request
                // returns 0 items and stops.
                if (dataCount == 20) {
                    pageInt++;
                    getSearchData();
                } else {
                    mySourceAdapter.loadMoreEnd();
                    pageInt = 1;
                }

            }
        }, rvBuildingResource);
        mySourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.rl_addsource) {
                    // Remembered so that getRentsBeanData can attach the rent created in
                    // AddSpaceActivity2 to this building.
                    buildingPosition = position;
                    ResourceBean.DataBean dataBean = mySourceAdapter.getData().get(position);
                    Intent intent = new Intent(view.getContext(), AddSpaceActivity2.class);
                    intent.putExtra("renttype", "1");
                    intent.putExtra("bdselect", dataBean.getId() + "");
                    intent.putExtra("building_name", dataBean.getName());
                    startActivity(intent);
                }
            }
        });
        mySourceAdapter.setOnBuildingIsSelectListenner(new MySourseAdapter.OnBuildingIsSelectListenner() {
            @Override
            public void isSelect() {
                //计算当前项目选中的销控数量
                List<ResourceBean.DataBean> data = mySourceAdapter.getData();
                carCount = calculateCartCount(data);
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

    /**
     * 计算当前项目选中的销控数量
     */
    private int calculateCartCount(List<ResourceBean.DataBean> data) {
        // Counts buildings that have at least one selected rent, not the rents themselves. The
        // break moves on to the next building after the first hit, so a building with 3 selected
        // rents plus another with 1 gives 2.
        int carCount = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                List<ResourceBean.DataBean.RentsBean> rents = data.get(i).getRents();
                if (rents != null && rents.size() > 0) {
                    for (int n = 0; n < rents.size(); n++) {
                        boolean localSelect = rents.get(n).isLocalSelect();
                        if (localSelect) {
                            carCount++;
                            break;
                        }
                    }
                }
            }
        }
        return carCount;
    }

    /**
     * Sort key sent with every search. It stays empty until the user picks from the sort popup.
     */
    private String condition = "";

    //获取筛选接口的数据
    private void getSearchData() {
        String type = paramsBean.getType();
        String station_name = paramsBean.getStation_name();
        String line_id = paramsBean.getLine_id();
        String landmark_id = paramsBean.getLandmark_id();
        String district_id = paramsBean.getDistrict_id();
        String area = paramsBean.getArea();
        String rent = paramsBean.getRent();
        String pay = paramsBean.getPay();
        if (condition.equals("")) {
            condition = "";
        }
        MyLog.e("params", "==筛选接口======推荐有奖pay：" + pay + "商圈idlandmark_id:" + landmark_id + "==租金rent:" + rent + "====类型type:" + type + "==地铁名station_name:" + station_name + "==地铁线line_id:" + line_id + "==区域district_id:" + district_id + "==面积area:" + area + "==页码pageInt:" + pageInt + "==sync:" + sync + "===userid：" + userId);
        OkGo.<String>get(Urls.getBuildingResource)
                .params("user_id", userId)
                .params("page", pageInt)
                .params("type", type)
                .params("station_name", station_name)
                .params("line_id", line_id)
                .params("landmark_id", landmark_id)
                .params("district_id", district_id)
                .params("area", area)
                .params("rent", rent)
                .params("sync", sync)
                .params("pay", pay)
                .params("condition", condition)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        // The loading dialog opened in onCreate is closed on the first successful
                        // response.
                        resourceBean = GsonUtil.getGson().fromJson(response.body(), ResourceBean.class);
                        List<ResourceBean.DataBean> data = resourceBean.getData();
                        if (data != null) {
                            dataCount = data.size();
                        }
                        // pageInt decides between replacing and appending. Every filter or scope
                        // change must set pageInt to 1 before calling getSearchData, or the new
                        // results are appended under the old list.
                        if (pageInt == 1) {
                            mySourceAdapter.setNewData(data);
                        } else {
                            mySourceAdapter.addData(data);
                        }
                        mySourceAdapter.loadMoreComplete();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        mySourceAdapter.loadMoreFail();
                        MyLog.e("联网失败：" + response.body());
                    }
                });
    }

    private void initNewlyAdded() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_price, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_revycler);
        popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //显示PopupWindow
        popupWindow.showAsDropDown(llMakeTab);

        //初始化数据

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PopuNewlyAdapter newlyAdapter = new PopuNewlyAdapter(rentsortData);
        recyclerView.setAdapter(newlyAdapter);
        newlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The server sort index is 1-based, so the first row sends "1". Only the tapped
                // row stays marked.
                condition = (position + 1) + "";
                pageInt = 1;
                List<RentSortBean> data = newlyAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setIs(true);
                    } else {
                        data.get(i).setIs(false);
                    }
                }
                img_type1.setImageResource(R.drawable.icon_spice1);
                getSearchData();
                popupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.img_type, R.id.ll_back, R.id.ll_bg_gone, R.id.rl_select_default, R.id.ll_select, R.id.btn_make_next, R.id.ll_botom, R.id.rl_make_fenlei, R.id.rl_select_all, R.id.rl_addsource, R.id.rl_make_selectall, R.id.rl_make_weizhi, R.id.rl_make_jiage, R.id.rl_make_mianji,R.id.rl_select_mysource,R.id.rl_select_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_type:
                initNewlyAdded();
                break;
            case R.id.rl_select_default:
                // The pivot sits at the bottom right, so the scale animation grows from and
                // shrinks toward that corner. The same toggle is bound to the dim background, so
                // tapping it closes the panel.
                llType.setPivotX(llType.getWidth());
                llType.setPivotY(llType.getHeight());
                if (isShow) {
                    dismis();
                    llBgGone.setVisibility(View.GONE);
                } else {
                    llType.setVisibility(View.VISIBLE);
                    isShow = true;
                    llBgGone.setVisibility(View.VISIBLE);
                    llType.animate().scaleY(1.0f).alpha(1.0f).setDuration(500).start();
                }
                break;
            case R.id.ll_bg_gone:
                llType.setPivotX(llType.getWidth());
                llType.setPivotY(llType.getHeight());
                if (isShow) {
                    dismis();
                    llBgGone.setVisibility(View.GONE);
                } else {
                    llType.setVisibility(View.VISIBLE);
                    llBgGone.setVisibility(View.VISIBLE);
                    isShow = true;
                    llType.animate().scaleY(1.0f).alpha(1.0f).setDuration(500).start();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_select:
                List<ResourceBean.DataBean> data = mySourceAdapter.getData();
                // The tag is the source of truth for select mode; isSelectStatus only mirrors it.
                isSelectStatus = (boolean) llSelect.getTag();
                if (isSelectStatus) {
                    llMake.setVisibility(View.GONE);
                    llAddsource.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.drawable.icon_select_no2);
                    tv.setTextColor(getResources().getColor(R.color.black_deep));
                    llSelect.setTag(false);
                    isSelectStatus = false;
                    if (data != null && data.size() > 0) {
                        // Flags every building and rent with setSelectStatus. localSelect, which
                        // the count and the submit read, is not touched here.
                        changeStatus(data, false);
                    }
                } else {
                    llMake.setVisibility(View.VISIBLE);
                    llAddsource.setVisibility(View.GONE);
                    ivSelect.setImageResource(R.drawable.icon_select_yes1);
                    tv.setTextColor(getResources().getColor(R.color.yello_list_type));
                    llSelect.setTag(true);
                    isSelectStatus = true;
                    if (data != null && data.size() > 0) {
                        changeStatus(data, true);
                    }
                }
                mySourceAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_botom:
                // Builds one NewCarsBean per building that has a selected rent, carrying only the
                // selected rent ids. Buildings with none are left out.
                List<NewCarsBean> carList = new ArrayList<>();
                for (int i = 0; i < mySourceAdapter.getData().size(); i++) {
                    //遍历每个项目里面旗下各个销控  的是否选中状态
                    List<ResourceBean.DataBean.RentsBean> rents = mySourceAdapter.getData().get(i).getRents();
                    NewCarsBean carsBean = new NewCarsBean();
                    List<NewCarsBean.RentsBean> rentslist = new ArrayList<>();
                    if (rents != null) {
                        for (int n = 0; n < rents.size(); n++) {
                            boolean localSelect = rents.get(n).isLocalSelect();
                            if (localSelect) {
                                NewCarsBean.RentsBean rentsBean = new NewCarsBean.RentsBean();
                                rentsBean.setRent_id(rents.get(n).getId());
                                rentslist.add(rentsBean);
                                carsBean.setRents(rentslist);
                            }
                        }
                    }
                    MyLog.e("rentslist:" + rentslist.size() + " ==rents:" + (rents == null ? 0 : rents.size()));
                    if (rentslist.size() > 0) {
                        carsBean.setBuilding_id(mySourceAdapter.getData().get(i).getId());
                        carsBean.setRents(rentslist);
                        carList.add(carsBean);
                    }
                }
                MyLog.e("选择的个数" + carList.size());
                if (carList.size() > 0) {
                    // Both checks limit buildings, not rents. carList holds one entry per building
                    // with a selection, and carCount is counted the same way. So 21 buildings with
                    // one rent each are refused, while one building with 30 selected rents passes.
                    if (carList.size() > 20) {
                        ToastUtils.showShort("方案当前最多支持同时添加20个项目");
                        return;
                    }
                    if (carCount > 20) {
                        ToastUtils.showShort("方案当前最多支持同时添加20个项目");
                        return;
                    }
                    // The selection is passed on as a JSON array under the "source" extra.
                    String source = GsonUtil.getGson().toJson(carList);
                    MyLog.e("选择的数据是" + source);
                    Intent intent = new Intent(this, AdviceBookPreViewSourceActivity.class);
                    intent.putExtra("source", source);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请先选择销控");
                }
                break;
            case R.id.btn_make_next:

                break;
            case R.id.rl_make_fenlei:
                mCurrentPosition = 0;
                paramsBean.setName("");
                isChuzu = true;
                isPrice = false;
                isMianji = false;
                isLoadMore = false;
                pageInt = 1;
                if (myMakePricePopupWindow != null) {
                    myMakePricePopupWindow.dismiss();
                }
                if (myMakePositionPopup != null) {
                    myMakePositionPopup = null;
                }
                paramsBean.setRent("");
                initFenleiPopupView();
                break;
            case R.id.rl_make_jiage:
                MyLog.e("价格点击了么");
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
                // rentType picks the price bucket list. 0 and 1 use rentAndAllRentData, 4 uses
                // saleRentData, 2 uses officeRentData and 3 uses stationRentData. Any other value
                // opens no popup.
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
            case R.id.rl_make_mianji:
                mCurrentPosition = 0;
                paramsBean.setX("");
                paramsBean.setY("");
                paramsBean.setDistance("");
                paramsBean.setName("");
                isMianji = true;
                isChuzu = false;
                isPrice = false;
                isLoadMore = false;
                pageInt = 1;
                isPrice = false;
                initMianjiPopupView();
                break;
            case R.id.rl_make_selectall:
                // The tag records whether everything is currently selected, and the label flips
                // between 全选 and 取消 with it.
                boolean tag = (boolean) rlMakeSelectall.getTag();
                List<ResourceBean.DataBean> data1 = mySourceAdapter.getData();
                if (tag) {
                    tvAddedproject.setText("全选");
                    rlMakeSelectall.setTag(false);
                    clearOrAddAll(data1, false);
                    tvRentcount.setVisibility(View.GONE);
                } else {
                    tvAddedproject.setText("取消");
                    rlMakeSelectall.setTag(true);
                    clearOrAddAll(data1, true);

                }
                mySourceAdapter.notifyDataSetChanged();
                // Recounted after the change, so the badge shows the number of buildings with any
                // selected rent, or hides at 0.
                carCount = calculateCartCount(data1);
                if (carCount == 0) {
                    tvRentcount.setVisibility(View.INVISIBLE);
                } else {
                    tvRentcount.setVisibility(View.VISIBLE);
                    tvRentcount.setText(carCount + "");
                }
                break;
            case R.id.rl_make_weizhi:
                mCurrentPosition = 0;
                paramsBean.setX("");
                paramsBean.setY("");
                paramsBean.setDistance("");
                paramsBean.setName("");
                isLoadMore = false;
                pageInt = 1;
                initPositonPopup();
                break;
            case R.id.rl_addsource:
                MyMethodUtils.startToActivity(this, SelectProjectActivity.class);
                break;
            case R.id.rl_select_all:
                tvMesDefault.setText("全部销控");
                 sync = "0";
                 pageInt = 1;
                getSearchData();
                dismis();
                llBgGone.setVisibility(View.GONE);
                break;
            case R.id.rl_select_mysource:
                tvMesDefault.setText("我创建的");
                 sync = "1";
                 pageInt = 1;
                getSearchData();
                llBgGone.setVisibility(View.GONE);
                dismis();
                break;
            case R.id.rl_select_company:
                tvMesDefault.setText("公司盘源");
                 sync = "2";
                 pageInt = 1;
                getSearchData();
                llBgGone.setVisibility(View.GONE);
                dismis();
                break;
        }
    }

    private void initPositonPopup() {
        // Built once, then reused with its checked state until set to null by clear, a type
        // change, the category tab or reGetData.
        if (myMakePositionPopup == null) {
            myMakePositionPopup = new PopupWindow();
            View contentView = LayoutInflater.from(this).inflate(R.layout.three_menu_pop, null, false);
            LinearLayout ll_dismiss = contentView.findViewById(R.id.ll_dismiss);
            LinearLayout clearnAndCertain = contentView.findViewById(R.id.clearnAndCertain);
            TextView tvClear = contentView.findViewById(R.id.tv_pop_clear);
            TextView tvConfirm = contentView.findViewById(R.id.tv_pop_confirm);
            ll_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myMakePositionPopup != null) {
                        myMakePositionPopup.dismiss();
                    }
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear drops the popup, so the next open rebuilds all three levels from
                    // scratch.
                    clearPosition();
                    myMakePositionPopup.dismiss();
                    myMakePositionPopup = null;
                    clearAll();
                    getSearchData();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("tag", "======nameSparseArray有多少个" + "==" + nameSparseArray.size());
                    // isLine decides whether the checked values go out as station names or as
                    // landmark ids.
                    if (isLine == true) {
                        //地铁线
                        if (nameSparseArray.size() == 0) {
                            paramsBean.setStation_name("");
                        } else if (nameSparseArray.size() == 1) {
                            paramsBean.setStation_name(nameSparseArray.valueAt(0));
                        } else {
                            // SparseArray keeps its keys in ascending order, so the joined string
                            // follows key order, not tap order. Keys 12 → "A" and 5 → "B" give
                            // "B,A". No entries sends "", and one entry is sent without a comma.
                            String trainstation = nameSparseArray.valueAt(0);
                            for (int i = 1; i < nameSparseArray.size(); i++) {
                                trainstation += ("," + nameSparseArray.valueAt(i));
                            }
                            Log.e("tag", "====一共选择了多少地铁名字====" + trainstation);
                            paramsBean.setStation_name(trainstation);
                        }
                    } else {
                        //商圈
                        if (nameSparseArray.size() == 0) {
                            paramsBean.setLandmark_id("");
                        } else if (nameSparseArray.size() == 1) {
                            paramsBean.setLandmark_id(nameSparseArray.valueAt(0));
                        } else {
                            String businesslocation = nameSparseArray.valueAt(0);
                            for (int i = 1; i < nameSparseArray.size(); i++) {
                                businesslocation += ("," + nameSparseArray.valueAt(i));
                            }
                            paramsBean.setLandmark_id(businesslocation);
                        }
                    }
                    clearAll();
                    getSearchData();
                    tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.yello_list_type));
                    myMakePositionPopup.dismiss();
                }
            });
            myMakePositionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            myMakePositionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            myMakePositionPopup.setContentView(contentView);
            myMakePositionPopup.setBackgroundDrawable(new BitmapDrawable());
            myMakePositionPopup.setOutsideTouchable(true);
            myMakePositionPopup.setFocusable(true);
            rv_01 = contentView.findViewById(R.id.rv_01);
            rv_02 = contentView.findViewById(R.id.rv_02);
            rv_03 = contentView.findViewById(R.id.rv_03);
            rv_03.setVisibility(View.GONE);
            initOne(clearnAndCertain);
            initTwo();
            initThree();
        }
        myMakePositionPopup.showAsDropDown(llMakeTab);

    }

    private void initMianjiPopupView() {
        if (makeBuildDefault == null) {
            return;
        }

        // Type "6", or projectType "5", uses the apartment area buckets. Every other type uses the
        // general area buckets.
        if (!paramsBean.getType().equals("6")) {
            if (!paramsBean.getProjectType().equals("5")) {
                areaSearch = makeBuildDefault.getData().getAreaSearch();//面积判断集---》空写字楼的面积
            } else {
                areaSearch = makeBuildDefault.getData().getApartmentAreaSearch();
            }
        } else {
            areaSearch = makeBuildDefault.getData().getApartmentAreaSearch();
        }
        areaSearchData = new ArrayList<>();
        for (int i = 0; i < areaSearch.size(); i++) {
            ListSelectBean listSelectBean = new ListSelectBean();
            listSelectBean.setName(areaSearch.get(i));
            areaSearchData.add(listSelectBean);
        }
        // The area popup is rebuilt on every open, so it always carries the bucket list chosen
        // just above.
        if (myMakeMianjiPopupWindow != null) {
            myMakeMianjiPopupWindow = null;
        }
        if (myMakeMianjiPopupWindow == null) {
            MyLog.e("面积popup重新创建了.....");
            myMakeMianjiPopupWindow = new MyMakeMianjiPopupWindow(isChuzu, isMianji, areaSearchData, this, new MyMakeMianjiPopupWindow.OnPopSelectListenner() {
                @Override
                public void onSelect(int position) {
                    pageInt = 1;
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.yello_list_type));
                    tvMakeMianji.setText(areaSearchData.get(position).getName() + "");
                    String result = areaSearchData.get(position).getName().trim();
                    String last = result.substring(result.length() - 1, result.length());
                    if (last.equals("+")) {//单独处理一下最后一个面积判断
                        // An open-ended bucket ending in "+" is sent as a range with a large upper
                        // bound: "500+" becomes "500-999999999". The last-character check needs a
                        // non-empty bucket name.
                        result = result.replace("+", "-999999999");
                        paramsBean.setArea(result);
                    } else {
                        paramsBean.setArea(areaSearchData.get(position).getName() + "");
                    }
                    clearAll();
                    getSearchData();
                    tvMakeMianji.setTextColor(getResources().getColor(R.color.yello_list_type));
                    tvMakeMianji.setText(areaSearchData.get(position).getName() + "");
                }

                @Override
                public void onCertain(String s) {
                    pageInt = 1;
                    paramsBean.setArea(s);
                    tvMakeMianji.setText(s);
                    tvMakeMianji.setTextColor(getResources().getColor(R.color.yello_list_type));
                    clearAll();
                    getSearchData();
                    tvMakeMianji.setText(s);
                }
            });
        }
        myMakeMianjiPopupWindow.showAsDropDown(llMakeTab);

    }

    private void initPricePopuView(final List<ListSelectBean> commenStList) {
        // Once built, the price popup is reused. The list and unit captured here stay until
        // myMakePricePopupWindow is set to null, by a type change or by reGetData.
        if (myMakePricePopupWindow == null) {
            myMakePricePopupWindow = new MyMakePricePopupWindow(isChuzu, isMianji, commenStList, this, unit, new MyMakePricePopupWindow.OnPopSelectListenner() {
                @Override
                public void onSelect(int position) {
                    tvMakePrice.setText(commenStList.get(position).getName() + "");
                    String result = commenStList.get(position).getName().trim();
                    String last = result.substring(result.length() - 1, result.length());
                    if (last.equals("+")) {//单独处理一下最后一个价格判断
                        // Same rule as the area buckets: "10+" is sent as "10-999999999". Every
                        // other bucket is sent exactly as shown.
                        result = result.replace("+", "-999999999");
                        paramsBean.setRent(result);
                    } else {
                        paramsBean.setRent(commenStList.get(position).getName() + "");
                    }
                    tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.yello_list_type));
                    clearAll();
                    getSearchData();
                }

                @Override
                public void onCertain(String trim) {
                    pageInt = 1;
                    if (!TextUtils.isEmpty(trim)) {
                        paramsBean.setRent(trim);
                        tvMakePrice.setText(trim);
                        clearAll();
                        getSearchData();
                    }
                }
            });
        }

        myMakePricePopupWindow.showAsDropDown(llMakeTab);


    }

    private void initThree() {
        rv_03.setLayoutManager(new LinearLayoutManager(this));
        threeAdapterLine = new ThreeAdapterLine(null);
        threeAdapterBc = new ThreeAdapterBc(null);
        threeAdapterLine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positionStatusBean.setThirdPosition(position);//点击了three里面的任意一个条目
                if (train_station != null) {
                    MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean trainStationBean = train_station.get(position);
                    int trainId = train_station.get(position).getTrain_id();
                    // Row 0 of a line's stations selects the whole line. Stations are cleared,
                    // line_id takes that row's train_id, and the search runs at once.
                    if (position == 0) {
                        pageInt = 1;
                        //地铁线
                        paramsBean.setStation_name("");
                        reSetTrainsBeanData();
                        paramsBean.setLine_id(trainId + "");
                        myMakePositionPopup.dismiss();
                        clearAll();
                        getSearchData();
                    } else {
                        Log.e("tag", "=====地铁线的点击事件===");
                        String stationname = train_station.get(position).getStation_name();
                        int key = Integer.parseInt(train_station.get(position).getId() + "");
                        if (train_station.get(position).isChecked()) {
                            train_station.get(position).setChecked(false);
                            threeAdapterLine.notifyDataSetChanged();
                            nameSparseArray.remove(key);//删除一条
                            trainStationBeans.remove(trainStationBean);
                        } else {
                            train_station.get(position).setChecked(true);
                            threeAdapterLine.notifyDataSetChanged();
                            nameSparseArray.put(key, stationname);
                            trainStationBeans.add(trainStationBean);
                        }
                        MyLog.e("现在地铁线的数据是多是" + nameSparseArray.size());
                        String trainId1 = train_station.get(position).getTrain_id() + "";
                        // Until confirm, station_name holds only the last tapped station. Confirm
                        // replaces it with the comma-joined names of every checked station.
                        paramsBean.setStation_name(stationname + "");
                        paramsBean.setLine_id(trainId1 + "");
                    }
                }
            }
        });
        threeAdapterBc.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positionStatusBean.setThirdPosition(position);//点击了three里面的任意一个条目
                threeAdapterBc.setMyPosition(position);
                threeAdapterBc.notifyDataSetChanged();
                if (landmarks != null) {
                    // Row 0 of the landmarks clears every landmark selection and searches right
                    // away.
                    if (position == 0) {
                        reSetBEBeans();
                        getSearchData();
                        myMakePositionPopup.dismiss();
                    } else {
                        Log.e("tag", "====商圈的点击事件====");
                        MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean landmarksBean = landmarks.get(position);
                        int key = Integer.parseInt(landmarks.get(position).getId());
                        if (landmarksBean.isChecked()) {
                            landmarksBean.setChecked(false);
                            threeAdapterBc.notifyDataSetChanged();
                            nameSparseArray.delete(key);
                        } else {
                            landmarksBean.setChecked(true);
                            threeAdapterBc.notifyDataSetChanged();
                            // For landmarks the stored value is the id itself. On confirm,
                            // landmark_id becomes a comma list of ids such as "5,12", while the
                            // subway branch stores station names instead.
                            nameSparseArray.put(key, key + "");
                        }
                        MyLog.e("现在地商圈的数据是多少" + nameSparseArray.size());
                        landmarksBeans.add(landmarksBean);
                        int ids = landmarks.get(position).getDistrict_id();
                        // landmark_id holds the district id of the tapped landmark only for now.
                        // Confirm overwrites it with the joined landmark ids from nameSparseArray.
                        paramsBean.setLandmark_id(ids + "");
                    }
                }
            }
        });
    }

    private void initTwo() {
        rv_02.setLayoutManager(new LinearLayoutManager(this));
        twoAdapterBc = new TwoAdapterBc(null);
        twoAdapterLine = new TwoAdapterLine(null);
        twoAdapterDistance = new TwoAdapterDistance(null);
        twoAdapterBc.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positionStatusBean.setSecondPosition(position);
                // Switching district discards the landmarks checked under the previous one.
                nameSparseArray.clear();
                reSetBEBeans();
                twoAdapterBc.setMyPosition(position);
                twoAdapterBc.notifyDataSetChanged();
                rv_03.setVisibility(View.VISIBLE);
                rv_03.setAdapter(threeAdapterBc);
                landmarks = districts.get(position).getLandmarks();
                // Row 0 of the districts means no district: it clears the district and landmarks
                // and searches at once. Other rows only set district_id and wait for landmarks or
                // confirm.
                if (position == 0) {
                    pageInt = 1;
                    paramsBean.setDistrict_id("");
                    reSetBEBeans();
                    clearAll();
                    getSearchData();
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
                positionStatusBean.setSecondPosition(position);
                nameSparseArray.clear();
                reSetTrainsBeanData();
                twoAdapterLine.setMyPosition(position);
                twoAdapterLine.notifyDataSetChanged();
                rv_03.setVisibility(View.VISIBLE);
                rv_03.setAdapter(threeAdapterLine);
                train_station = trainLines.get(position).getTrain_station();
                // Row 0 of the lines clears line and station and searches at once. Other rows only
                // set line_id and show that line's stations.
                if (position == 0) {
                    pageInt = 1;
                    paramsBean.setLine_id("");
                    paramsBean.setStation_name("");
                    getSearchData();
                    myMakePositionPopup.dismiss();
                } else {
                    paramsBean.setLine_id(trainLines.get(position).getId());
                }
                threeAdapterLine.setNewData(trainLines.get(position).getTrain_station());
            }
        });
        twoAdapterDistance.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positionStatusBean.setSecondPosition(position);
                reSetTrainsBeanData();
                twoAdapterDistance.setMyPosition(position);
                twoAdapterDistance.notifyDataSetChanged();
                // A distance choice sends the device location with it. The search runs only after
                // a successful location callback; on failure the popup closes without searching.
                String distance = distances.get(position).getDistance();
                paramsBean.setDistance(distance);
                MyLog.e("获取的距离是" + distance);
                mlocationClient.startLocation();
                mlocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        if (amapLocation != null) {
                            if (amapLocation.getErrorCode() == 0) {
                                //可在其中解析amapLocation获取相应内容。
                                String wei = amapLocation.getLatitude() + "";//获取纬度
                                String jing = amapLocation.getLongitude() + "";//获取经度
                                // X carries the longitude and Y the latitude.
                                paramsBean.setX(jing);
                                paramsBean.setY(wei);
                                MyLog.e("获取定位成功经度：" + paramsBean.getX() + "纬度：" + paramsBean.getY());
                                getSearchData();
                                myMakePositionPopup.dismiss();
                            } else {
                                //定位失败
                                ToastUtils.showLong("获取当前定位失败。请检查权限或者网络");
                                myMakePositionPopup.dismiss();
                                Log.e("AmapError", "定位失败:" + amapLocation.getErrorCode() + ", errInfo:"
                                        + amapLocation.getErrorInfo());
                            }
                        }
                    }

                });

            }
        });

    }

    private void initOne(LinearLayout linearLayout) {
        // firstData is refilled each time the position popup is created, so it holds just the two
        // entries below.
        if (firstData.size() != 0) {
            firstData.clear();
        }
        FirstBean firstBean = new FirstBean();
        firstBean.setName("区域");
        firstData.add(firstBean);
        FirstBean firstBean1 = new FirstBean();
        firstBean1.setName("地铁");
        firstData.add(firstBean1);
        firstAdapter = new FirstAdapter(null);
        firstAdapter.setNewData(firstData);
        rv_01.setLayoutManager(new LinearLayoutManager(this));
        rv_01.setAdapter(firstAdapter);
        firstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                firstAdapter.setMyPosition(position);
                firstAdapter.notifyDataSetChanged();
                rv_03.setVisibility(View.GONE);
                // Switching between area and subway wipes all position params, so
                // district/landmark filters and line/station filters never apply together.
                reSetParams();
                // Index 0 is "区域" (districts with landmarks) and 1 is "地铁" (lines with stations),
                // matching the order in which firstData is filled above.
                if (position == 1) {
                    linearLayout.setVisibility(View.VISIBLE);
                    positionStatusBean.setFirstPosition(0);
                    isLine = true;
                    reSetTrainsBeanData();
                    twoAdapterLine.setMyPosition(-1);
                    rv_02.setAdapter(twoAdapterLine);
                    twoAdapterLine.setNewData(trainLines);
                    twoAdapterLine.notifyDataSetChanged();

                } else if (position == 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                    isLine = false;
                    twoAdapterBc.setMyPosition(-1);
                    rv_02.setAdapter(twoAdapterBc);
                    twoAdapterBc.setNewData(districts);
                    twoAdapterBc.notifyDataSetChanged();
                } else if (position == 2) {
                    linearLayout.setVisibility(View.GONE);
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
     * Unchecks every landmark tapped so far so the adapter shows none checked. Then it clears the
     * landmark filter and the shared key map.
     */
    private void reSetBEBeans() {
        for (int i = 0; i < landmarksBeans.size(); i++) {
            landmarksBeans.get(i).setChecked(false);
        }
        landmarksBeans.clear();
        paramsBean.setLandmark_id("");
        nameSparseArray.clear();
    }

    /**
     * Unchecks the stations tapped so far. nameSparseArray and the params are left alone; callers
     * clear those themselves.
     */
    private void reSetTrainsBeanData() {
        for (int i = 0; i < trainStationBeans.size(); i++) {
            Log.e("tag", "========" + trainStationBeans.get(i).getStation_name());
            trainStationBeans.get(i).setChecked(false);
        }
        trainStationBeans.clear();
    }

    /**
     * Clears distance, coordinates and all area and subway params together with the checked map.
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
     * Resets the position label and the four area and subway params. Distance and coordinates are
     * left as they are.
     */
    private void clearPosition() {
        nameSparseArray.clear();
        tvMakePosition.setText("位置");
        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        paramsBean.setLine_id("");
        paramsBean.setStation_name("");
        paramsBean.setDistrict_id("");
        paramsBean.setLandmark_id("");
    }

    private void initFenleiPopupView() {
        myMakeFenleiPopupWindow = new MyMakeFenleiPopupWindow(isChuzu, isMianji, rewardTypeData, buildingTypeData, 4, this, new MyMakeFenleiPopupWindow.OnPopSelectListenner() {
            @Override
            public void onSelect(boolean isTypeSelect, int typePosition, String s) {

                // Choosing a building type starts a fresh filter in which only pay survives. Every
                // cached popup is dropped, so the next open uses the new unit and price list.
                if (isTypeSelect) {
                    String pay = paramsBean.getPay();
                    paramsBean = new MakeParamsBean();
                    paramsBean.setPay(pay);
                    myMakeFenleiPopupWindow = null;
                    myMakeMianjiPopupWindow = null;
                    myMakePricePopupWindow = null;
                    myMakePositionPopup = null;
                    // typePosition maps to the server type, the price-list key rentType and the
                    // unit:
                    if (typePosition == 0) {
                        rentType = "0";
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        tvMakeFenlei.setText(buildingTypeData.get(0).getName());
                        paramsBean.setType("1");
                        unit = "元/㎡·天";
                    } else if (typePosition == 1) {
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        tvMakeFenlei.setText(buildingTypeData.get(1).getName());
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        rentType = "1";
                        paramsBean.setType("4");
                        unit = "万元/㎡";
                    } else if (typePosition == 2) {
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        paramsBean.setType("2");
                        tvMakeFenlei.setText(buildingTypeData.get(2).getName());
                        rentType = "2";
                        unit = "元/间/月";
                        rlMakeMianji.setVisibility(View.GONE);
                    }else if (typePosition == 3) {
                        paramsBean.setType("3");
                        unit = "元/位";
                        tvMakeFenlei.setText(buildingTypeData.get(3).getName());
                        rentType = "3";
                        rlMakeMianji.setVisibility(View.GONE);
                    }
                    else if (typePosition == 4) {
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        tvMakeFenlei.setText(buildingTypeData.get(4).getName());
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        rentType = "1";
                        paramsBean.setType("5");
                        unit = "万元/㎡";
                    }
                    else if (typePosition == 5) {
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        tvMakeFenlei.setText(buildingTypeData.get(5).getName());
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        rentType = "1";
                        paramsBean.setType("6");
                        unit = "万元/㎡";
                    }
                    else if (typePosition == 6) {
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        paramsBean.setType("0");
                        paramsBean.setRent("");
                        paramsBean.setArea("");
                        unit = "元/㎡·天";
                        tvMakeFenlei.setText(buildingTypeData.get(6).getName());
                        rentType = "4";
                    }
                    clearAll();
                    getSearchData();
                    reSetAll();
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.yello_list_type));
                } else {
                    paramsBean.setPay(s);
                }
            }

        });
        myMakeFenleiPopupWindow.showAsDropDown(llMakeTab);

    }

    private void reSetAll() {
        tvMakePosition.setText("位置");
        tvMakeMianji.setText("面积");
        tvMakePrice.setText("价格");
        tvMakeFenlei.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakeMianji.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
    }

    /**
     * Visibility changes before the animation starts, so the panel disappears immediately. isShow
     * must stay in step, because both toggle handlers read it.
     */
    private void dismis() {
        llType.setVisibility(View.INVISIBLE);
        isShow = false;
        llType.animate().scaleY(0.0f).alpha(0.0f).setDuration(500).start();
    }

    //清空或者全选所有销控条目
    private void clearOrAddAll(List<ResourceBean.DataBean> data1, boolean b) {
        for (int i = 0; i < data1.size(); i++) {
            List<ResourceBean.DataBean.RentsBean> rents = data1.get(i).getRents();
            if (rents != null && rents.size() > 0) {
                for (int n = 0; n < rents.size(); n++) {
                    rents.get(n).setLocalSelect(b);
                }
            }
        }
    }

    /**
     * Every building in data must have a non-null rents list here.
     */
    private void changeStatus(List<ResourceBean.DataBean> data, boolean b) {
        for (int i = 0; i < data.size(); i++) {
            ResourceBean.DataBean dataBean = data.get(i);
            dataBean.setSelectStatus(b);
            List<ResourceBean.DataBean.RentsBean> rents = dataBean.getRents();
            for (int n = 0; n < rents.size(); n++) {
                ResourceBean.DataBean.RentsBean rentsBean = rents.get(n);
                rentsBean.setSelectStatus(b);
            }
        }
    }

    private void clearAll() {
    }
}
