/*
 * Shows a paged, filterable list of buildings and runs the search request behind it. The four
 * filter tabs (category, position, area, price) and a sort popup each write their choice into the
 * shared paramsBean and into the tab labels. They then call getSearchData, which posts all filters
 * to the search endpoint. A first page replaces the adapter data and rebinds the sticky header;
 * later pages are appended. onCreateView applies the launch arguments and wires the list, lazyLoad
 * fetches the filter options and starts a single location fix whose callback issues the first
 * search, and onResume refreshes the cart badge. EventBus handlers react to other screens: a cart
 * clear reloads, a search pick recenters the query, and building-id events clear cart flags.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;
import com.caltedor.myapplication.ui.home.AdviceIdsJson;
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
import com.caltedor.myapplication.ui.space.bean.RentSortBean;
import com.caltedor.myapplication.utils.AppManager;
import com.caltedor.myapplication.utils.ClickUtil;
import com.caltedor.myapplication.utils.DialogUtilsNew;
import com.caltedor.myapplication.utils.GuideUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.UserBehaviorUtils;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.constant.MyStringConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.myview.MyMakeFenleiPopupWindow;
import com.caltedor.myapplication.utils.myview.MyMakeMianjiPopupWindow;
import com.caltedor.myapplication.utils.myview.MyMakePricePopupWindow;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's fragment-validity check is suppressed for this class. Instances are made through
 * newInstance, which stores the launch Bundle as the fragment arguments. onCreateView,
 * initFenleiPopupView and getSearchData later read keys from it, such as cityName, qyid, param,
 * intExtra2, intExtra3 and goneTitle.
 */
@SuppressLint("ValidFragment")
public class MakeFragment extends BaseFragment {

    /**
     * 模糊搜索
     */
    @BindView(R.id.edt_search)
    TextView edt_search;
    /**
     * Shared location client. initLocation creates it lazily, and initData creates it again if it
     * is still null. The 附近 distance entries in initTwo reuse it for fresh fixes, and onDestroy
     * stops it, destroys it and sets the field to null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Reward preset from the intExtra2 argument. In onCreateView, 5 and 3 only change the tab
     * text. In initFenleiPopupView any non-zero value preselects reward entry intExtra2 - 1 and
     * sends that index as pay.
     */
    private int intExtra2 = 0;
    /**
     * Project-type preset. getSearchData rereads it from the arguments on every call and, when it
     * is non-zero, sends it as project_type in place of the grid choice. Example: an intExtra3 of
     * 2 searches with project_type "2" even after other project entries are ticked.
     */
    private int intExtra3;
    private Unbinder bind;
    /**
     * Gate for the 共找到 result-count toast: the search callbacks show it only while this equals 5.
     * onCreateView and the area and price popups set it to 5. clearCar sets it to 1, so the reload
     * after a cart clear shows no count.
     */
    private int toast;
    /**
     * Id of the building most recently opened for details, either from the sticky header or from a
     * row tap; it is sent as building_id.
     */
    private int buildingId;
    /**
     * district_id launch argument. initOne compares its text form with each district id to
     * preselect a second-level district when param is "landmark" or "district".
     */
    private int districtId;
    /**
     * landmark1_id launch argument. When param is "landmark", initOne checks the landmark with
     * this id under the preselected district, or index 0 if none matches.
     */
    private String landmark1_id;
    /**
     * Landmark filter sent by the search requests. Each search call recomputes it from paramsBean
     * or qyid, depending on param.
     */
    private String landmark_id;
    /**
     * Set to a new empty list when the category popup is first built.
     */
    private List<Integer> listpostert;
    /**
     * Map entry. Tapping it casts the host activity to ListAndMapContainnerActivityNew and calls
     * toMapSearch, so this fragment must be hosted by that activity when the entry is tapped.
     */
    @BindView(R.id.ll_tomapsearch)
    RelativeLayout llTomapsearch;
    /**
     * Top bar. initView subtracts its layout height, and the category and sort popups drop down
     * below it.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.img_type)
    LinearLayout img_type;
    @BindView(R.id.tv_make_detail)
    TextView tvMakeDetail;
    /**
     * Icon of the sort entry. It switches to icon_spice1 once a sort option is picked in
     * initNewlyAdded.
     */
    @BindView(R.id.img_type1)
    ImageView img_type1;
    /**
     * Building list. Its LinearLayoutManager drives the sticky header in setScrollListenner, and
     * the adapter's load-more listener is attached to it.
     */
    @BindView(R.id.rv_buildcontent)
    RecyclerView rvBuildcontent;
    /**
     * Bottom bar. Tapping it collects buildings whose cart_status is 1 and submits them through
     * MakeActivityHelper.addCart before the preview opens.
     */
    @BindView(R.id.ll_botom)
    LinearLayout llBotom;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    /**
     * Rows of the current result set. The first-page branch of getSearchData clears and refills
     * this list and hands it to the adapter. getSearchData(int) replaces the field with the
     * response list instead, and backList and setIntent read it.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean> buildingsData = new ArrayList<>();
    /**
     * The fragment's own tab row, saved the first time setLlMakeTab swaps in a host row.
     * setOldLlMakeTab restores it, and isHasLlMakeTab reports whether it was ever saved.
     */
    private LinearLayout oldLlMakeTab = null;
    /**
     * Mirrors of the four tab labels. Each filter change writes the same text and color to a
     * tvMake* view and its tvMain* twin. By default, setMainMakeTextView points these at the
     * fragment's own labels, so both writes land on the same view.
     */
    TextView tvMainMakeFenlei;
    TextView tvMainMakePosition;
    TextView tvMainMakeMianji;
    TextView tvMainMakePrice;


    /**
     * Factory in place of a constructor: args becomes the fragment arguments. onCreateView calls
     * getString and getInt on them without a null check, so args must not be null.
     */
    public static MakeFragment newInstance(Bundle args) {
        MakeFragment fragment = new MakeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }



    /**
     * Inflates activity_make, binds the views, then applies launch arguments in order: city, title
     * visibility, category label presets, and the param and qyid location preset. EventBus is
     * registered before the list is built. initView must run before setScrollListenner and
     * initIntent, because those dereference makeBuildingAdapter and linearLayoutManager, which
     * initRecyclerview creates.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
        StatusBarUtil.StatusBarLightMode(getActivity());
        View mContainerView = inflater.inflate(R.layout.activity_make, container, false);
        bind = ButterKnife.bind(this, mContainerView);
        // Points the tvMain* mirrors at this fragment's own labels before the intExtra3 branches
        // below write to tvMainMakeFenlei; until this call the mirrors are null.
        setMainMakeTextView(tvMakeFenlei, tvMakePosition, tvMakeMianji, tvMakePrice);
        // On API levels above 22, the vv_top spacer is shown and the white, light-mode status bar
        // is applied again after inflation.
        if (Build.VERSION.SDK_INT > 22) {
            vvTop.setVisibility(View.VISIBLE);
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
        // Enables the result-count toast for the first search this fragment issues.
        toast = 5;
        // User type 2 hides the xsyl bar. The bottom-bar handler refuses the same user type with a
        // toast.
        if (MyMethodUtils.getUserType() == 2){
            xsyl.setVisibility(View.GONE);
        }else {
            xsyl.setVisibility(View.VISIBLE);
        }
        // cityName falls back to the stored city when the argument is missing or empty.
        // getDefaultData and both search methods send it as city_name until a successful location
        // fix replaces it.
        Bundle arguments2 = getArguments();
        cityName = arguments2.getString("cityName");
        if (cityName == null || "".equals(cityName))
            cityName = SharePrefUtil.getCity(getActivity());
        dialogUtilsNew = new DialogUtilsNew();
        dialogUtilsNew.DialogUtilsNew(getActivity());
        // Type "0" is sent as the type parameter until a category entry is picked.
        paramsBean.setType("0");
        // The select-all tag starts as false. The rl_make_selectall case casts it to boolean, so
        // it must be set before the first tap.
        rlMakeSelectall.setTag(false);
        tvMakeFenlei.setText("类型");
        int listNew = getArguments().getInt("listnew");
        qyid = getArguments().getInt("qyid");

        // param decides how qyid is used. "landmark" or "district" makes getSearchData send a
        // non-zero qyid as landmark_id or district_id; any other value uses paramsBean. A null
        // param is replaced by "" further down.
        param = getArguments().getString("param");
        districtId = getArguments().getInt("district_id");
        landmark1_id = getArguments().getString("landmark1_id");
        intExtra3 = getArguments().getInt("intExtra3");
        int intExtra4 = getArguments().getInt("intExtra4");

        intExtra2 = getArguments().getInt("intExtra2");

        goneTitle = getArguments().getInt("goneTitle", -1);  //为0时隐藏第一层标题

        // A goneTitle of 0 hides the title row and the xsyl bar. The adapter's load-more listener
        // also checks this value and stops paging when it is 0.
        if(goneTitle == 0){
            space_title.setVisibility(View.GONE);
            xsyl.setVisibility(View.GONE);
        }

        // Label presets run in sequence, so later ones win. intExtra4 4 overrides the intExtra2
        // text, and any intExtra3 from 1 to 5 overrides both and also writes the mirror. Example:
        // intExtra2 5 with intExtra3 1 ends showing 写字楼.
        if (intExtra2 == 5) {
            tvMakeFenlei.setText("近期更新");
            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
        } else if (intExtra2 == 3) {
            tvMakeFenlei.setText("高佣项目");
            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
        }
        if (intExtra4 == 4) {
            tvMakeFenlei.setText("全部");
            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
        }

        if (intExtra3 == 1) {
            tvMakeFenlei.setText("写字楼");
            tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
            tvMainMakeFenlei.setText("写字楼");
            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
        } else if (intExtra3 == 2) {
            tvMakeFenlei.setText("众创空间");
            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
            tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
            tvMainMakeFenlei.setText("众创空间");
        } else if (intExtra3 == 3) {
            tvMakeFenlei.setText("园区");
            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
            tvMainMakeFenlei.setText("园区");
            tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
        } else if (intExtra3 == 4) {
            tvMakeFenlei.setText("公寓（住宅）");
            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
            tvMainMakeFenlei.setText("公寓（住宅）");
            tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
        } else if (intExtra3 == 5) {
            tvMakeFenlei.setText("商业");
            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
            tvMainMakeFenlei.setText("商业");
            tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
        }
        MyLog.e("测试搜索" + param + "===qyid===" + qyid);
        // getSearchData calls param.equals without a null check, so param must be non-null from
        // here on.
        if (param == null) {
            param = "";
        }
        // district_id starts as the text of qyid (0 gives "0") and keeps that value until a search
        // call reassigns it.
        district_id = qyid + "";
        // A non-zero listnew argument hides the back button.
        if (listNew != 0) {
            rlBack.setVisibility(View.GONE);
        }
        // Registration here is matched by unregister in onDestroy. The handlers below all run on
        // the main thread.
        EventBus.getDefault().register(this);
        // initLocation only configures the client. The first fix is started later by initData,
        // which runs from lazyLoad or notifyDataCity.
        initLocation();
        initView();
        AppManager.getAppManager().addActivity(getActivity());
        /** 引导 */
        GuideUtil.showGuide(getActivity().getSupportFragmentManager(), 2, "make");
        // Must follow initView, because the click and scroll handlers read makeBuildingAdapter and
        // linearLayoutManager.
        setScrollListenner();
        initIntent();
        return mContainerView;
    }

    /**
     * Switches to the given city and reruns initData. That refetches the filter options for the
     * new name and starts a new location fix whose callback searches. A successful fix writes the
     * located city back into cityName.
     */
    public void notifyDataCity(String name) {
        cityName = name;
        initData();
    }


    /**
     * Overrides BaseFragment's lazyLoad hook: loading the filter options, the location fix and the
     * first search starts here, not in onCreateView.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initData();
        MyLog.e("测试走了多少此111");

    }

    /**
     * On every start, the mirrored tab labels are pointed back at this fragment's own tab views. A
     * host that shows its own copy of the tabs must call setMainMakeTextView after this, or its
     * labels stop updating. onCreateView first points the tvMain* fields at this fragment's own views.
     */
    @Override
    public void onStart() {
        super.onStart();
        setMainMakeTextView(tvMakeFenlei, tvMakePosition, tvMakeMianji, tvMakePrice);

    }

    /**
     * Sets up the sticky header. llSticky shows the building at mCurrentPosition, which is the
     * first visible row, and is pushed up as the next row scrolls into it. Tapping the header
     * opens details for that pinned building.
     */
    private void setScrollListenner() {
        llSticky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isNotFastClick()) { /**屏蔽多次点击*/
                    // A header tap opens the same details screen as a row tap, for the pinned
                    // building. The building's user list must have at least one entry, because its
                    // first phone is read.
                    buildingId = makeBuildingAdapter.getData().get(mCurrentPosition).getId();
                    Log.e("tag", "======点击的楼宇地址是==" + buildingId);

                    List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = makeBuildingAdapter.getData().get(mCurrentPosition).getRents();

                    Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("building_id", buildingId);
                    bundle.putString("name", "List");
                    String phone = makeBuildingAdapter.getData().get(mCurrentPosition).getUser().get(0).getPhone();
                    bundle.putString("build_ueser_phone", phone);
                    // The rents go through a Serializable cast of the list, so the list object
                    // must implement Serializable. onActivityResult reads the same "rtb" key from
                    // the returned data.
                    bundle.putSerializable("rtb", (Serializable) rents);
                    intent.putExtras(bundle);
                    // The result arrives in onActivityResult, which does not check the request
                    // code.
                    startActivityForResult(intent, MyConstants.DETAILSREQUEST);
                }
            }
        });
        rvBuildcontent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (llSticky != null) {
                    //当RecyclerView 滑动状态改变时记录一次置顶布局高度
                    mSuspensionHeight = llSticky.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //根据下一项与置顶布局高度的位置关系处理悬浮事件

                View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                // Push-up effect. Once the next row's top is within the header height, the header
                // moves up by the overlap. Example: with a 120 px header and the next row's top at
                // 80 px, setY(-40); a top at 130 px puts the header back at 0.
                if (view != null) {
                    if (view.getTop() <= mSuspensionHeight) {
                        llSticky.setY(-(mSuspensionHeight - view.getTop()));
                    } else {
                        llSticky.setY(0f);
                    }
                }
                // When the first visible row changes, the header is rebound to the new row and its
                // offset reset to 0.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    llSticky.setY(0f);
                }


            }
        });
        // Runs once at setup with mCurrentPosition 0, which hides the header.
        updateSuspensionBar();
    }

    /**
     * At position 0 the header is hidden. Otherwise it is bound to the building at
     * mCurrentPosition and shown, or ll_gone is shown when the adapter has no rows. Searches reset
     * mCurrentPosition to 0 before calling this.
     */
    private void updateSuspensionBar() {
        MyLog.e("当前位置是" + mCurrentPosition);
        if (mCurrentPosition == 0) {
            if (llSticky != null)
                llSticky.setVisibility(View.GONE);
        } else {
            // Only emptiness is checked, so mCurrentPosition must be a valid index into the
            // adapter data whenever it is above 0.
            if (makeBuildingAdapter.getData().size() != 0) {
                bindstickyHeadView();
                if (llSticky != null)
                    llSticky.setVisibility(View.VISIBLE);
                tvMakeName.setText(makeBuildingAdapter.getData().get(mCurrentPosition).getName());
            } else
                ll_gone.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Copies the pinned building into the header: name, district plus landmark, metro distance,
     * commission, rent and area units, score and thumbnail. An empty distance leaves the previous
     * text in place. An empty rent or area unit makes its view INVISIBLE, so the header keeps its
     * layout space.
     */
    private void bindstickyHeadView() {
        tvMakeName.setText(makeBuildingAdapter.getData().get(mCurrentPosition).getName());
        tvMakeDistrict.setText(makeBuildingAdapter.getData().get(mCurrentPosition).getDistrict_name() + "  " + makeBuildingAdapter.getData().get(mCurrentPosition).getLandmark_name());

        String distance = makeBuildingAdapter.getData().get(mCurrentPosition).getStation_distance();

        if (!TextUtils.isEmpty(distance)) {
            tvMakeDistance.setText(distance);//距离地铁
        }

        String commission_month = makeBuildingAdapter.getData().get(mCurrentPosition).getCommission_month();
        if (!TextUtils.isEmpty(commission_month)) {
            tvComission.setVisibility(View.VISIBLE);
            tvComission.setText(commission_month);
        } else {
            tvComission.setVisibility(View.GONE);
        }

        // The img_man marker shows only when the rents list exists and is empty. A null list hides
        // it, as does a non-empty one.
        if (makeBuildingAdapter.getData().get(mCurrentPosition).getRents() != null && makeBuildingAdapter.getData().get(mCurrentPosition).getRents().size() == 0) {
            imgMan.setVisibility(View.VISIBLE);
        } else {
            imgMan.setVisibility(View.GONE);
        }


        String unit = makeBuildingAdapter.getData().get(mCurrentPosition).getRentUnit();
        Log.e("==bindstickyHeadView==", mCurrentPosition + "/" + makeBuildingAdapter.getData().get(mCurrentPosition).getAreaUnit() + "/" + unit);

        if (!TextUtils.isEmpty(unit)) {
            tvMakeFloorPrice.setVisibility(View.VISIBLE);
            tvMakeFloorPrice.setText(unit);//租金单价
        } else {
            tvMakeFloorPrice.setVisibility(View.INVISIBLE);
        }

        String areaUnit = makeBuildingAdapter.getData().get(mCurrentPosition).getAreaUnit();//(面积)
        if (!TextUtils.isEmpty(areaUnit)) {
            tvMakeArea.setVisibility(View.VISIBLE);
            tvMakeArea.setText(areaUnit);//(面积)
        } else {
            tvMakeArea.setVisibility(View.INVISIBLE);
        }

        // Appending "" turns a null thumbnail into the text "null" rather than throwing.
        String url = makeBuildingAdapter.getData().get(mCurrentPosition).getThumb_img() + "";

        tvRd.setText(makeBuildingAdapter.getData().get(mCurrentPosition).getFraction());//评分


        // Paths without "http" are prefixed with the static host from Urls.backend; any value
        // containing "http" is loaded as it is.
        if (!url.contains("http")) {
            url = Urls.backend("http://static.app.example/") + url;
        }
        MyMethodUtils.loadImageForSmall(url, ivMakeBuildpic);
        makeBuildingAdapter.getData().get(mCurrentPosition).getRents();

        // The cart marker is hidden on each rebind. The isSelect callback in initRecyclerview
        // shows it again when the pinned building is toggled on.
        ivIsInCat.setVisibility(View.GONE);
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        // Configures the shared client for a single high-accuracy fix but does not start it. On
        // first use it also creates the client. A construction failure is only printed, which
        // leaves mlocationClient null for initData to retry.
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(getActivity());
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //获取一次定位结果：
                mLocationOption.setOnceLocation(true);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果：
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
    }


    /**
     * Builds the category popup on the first call and reshows it afterwards. It holds three grids
     * that share the tab label: building category (sets type, unit, rentType and area-tab
     * visibility), project type (multi-select, builds project_type) and reward (single-select,
     * sets pay). Within this popup, only the confirm button runs a search.
     */
    private void initFenleiPopupView() {
        for (int i = 0; i < buildingTypeData.size(); i++) {
            building.add(buildingTypeData.get(i).getName());
        }
        // Reward preset, applied on every open. A non-zero intExtra2 selects reward entry
        // intExtra2 - 1, labels the tab with it and sends that index as pay. Example: intExtra2 3
        // marks entry 2 and sets pay "2". rewardTypeData must already hold that index, which
        // getDefaultData fills.
        if (rewardTypeData != null && buildingType != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                intExtra2 = arguments.getInt("intExtra2");
                makebool = arguments.getBoolean("makebool");
                if (intExtra2 != 0) {
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    tvMakeFenlei.setText(rewardTypeData.get(intExtra2 - 1).getName());
                    rewardTypeData.get(intExtra2 - 1).setSelect(true);
                    paramsBean.setPay(intExtra2 - 1 + "");
                }
            }


        }
        /** 分类弹窗 */
        if (fenleiPop == null) {
            // The content and listeners are built only on the first open. The else branch at the
            // end just reshows this popup, so the selections in the grids carry over between
            // opens.
            fenleiPop = new PopupWindow();
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.make_fenlei_item, null, false);
            RecyclerView sele = inflate.findViewById(R.id.rv_seletContent);
            /** 项目类型 */
            RecyclerView rv_projecttype = inflate.findViewById(R.id.rv_projecttype);//项目类型
            ll_xm = inflate.findViewById(R.id.ll_xm);//项目类型的标题
            TextView btyes = inflate.findViewById(R.id.bt_yes);//确定
            fenleiPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            fenleiPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            fenleiPop.setContentView(inflate);
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside the popup or the back key dismiss it.
            fenleiPop.setBackgroundDrawable(new BitmapDrawable());
            fenleiPop.setOutsideTouchable(true);
            fenleiPop.setFocusable(true);
            fenleiPop.showAsDropDown(llTop);
            // Confirm dismisses the popup and searches with whatever type, pay and project_type
            // the grids have set.
            btyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fenleiPop.dismiss();

                    getSearchData();
                }
            });

            /**项目类型*/
            rv_projecttype.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // Project-type grid, three columns, backed by projectTypeData, which getDefaultData
            // clears and refills in place.
            final RewardAdapter projectAdapter = new RewardAdapter(projectTypeData);
            rv_projecttype.setAdapter(projectAdapter);
            Bundle arguments1 = getArguments();
            if (arguments1 != null) {
                // An intExtra3 of 1 to 3 preselects project entry 0 to 2 and labels both tab views
                // with its name. Values 4 and 5 are labeled only in onCreateView.
                intExtra3 = getArguments().getInt("intExtra3");
                if (intExtra3 == 1) {
                    projectTypeData.get(0).setSelect(true);
                    tvMakeFenlei.setText(projectTypeData.get(0).getName());
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    tvMainMakeFenlei.setText(projectTypeData.get(0).getName());
                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                } else if (intExtra3 == 2) {
                    projectTypeData.get(1).setSelect(true);
                    tvMakeFenlei.setText(projectTypeData.get(1).getName());
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    tvMainMakeFenlei.setText(projectTypeData.get(1).getName());
                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                } else if (intExtra3 == 3) {
                    projectTypeData.get(2).setSelect(true);
                    tvMakeFenlei.setText(projectTypeData.get(2).getName());
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    tvMainMakeFenlei.setText(projectTypeData.get(2).getName());
                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                }
            }
            // postert is the last tapped project index, -1 for none. postert1 to postert3 record
            // taps on entries 0 to 2. The reward handler reads postert to choose its fallback
            // label after a deselect.
            postert1 = -1;
            postert2 = -1;
            postert3 = -1;  //项目类型的选择
            postert = -1;
            listpostert = new ArrayList<>();
            // Toggles one project entry, rebuilds the label and recomputes the project_type string
            // from all selected entries.
            projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // This branch tests the flag before it is flipped. Entering here therefore
                    // always deselects, with the label recomputed by the loop below, and the else
                    // branch always selects, with the tapped name used as the label.
                    if (projectAdapter.getData().get(position).isSelect()) {
                        ListSelectBean listSelectBean1 = projectAdapter.getData().get(position);
                        if (listSelectBean1.isSelect()) {
                            listSelectBean1.setSelect(false);
                        } else {
                            listSelectBean1.setSelect(true);
                        }
                        projectAdapter.notifyDataSetChanged();

                        // The label ends up set by the last entry in list order. If that entry is
                        // selected, its name is used. Otherwise the fallback comes from the
                        // category choice (buildingTypePosition) or the reward choice (position1). Any unselected
                        // entry also resets the postert markers to -1.
                        for (int i = 0; i < projectAdapter.getData().size(); i++) {
                            if (projectAdapter.getData().get(i).isSelect()) {
                                String name = projectAdapter.getData().get(i).getName();
                                tvMakeFenlei.setText(name);
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                tvMainMakeFenlei.setText(name);
                                tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            } else {
                                if (buildingTypePosition == 0) {
                                    tvMakeFenlei.setText("出租");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("出租");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (buildingTypePosition == 1) {
                                    tvMakeFenlei.setText("出售");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("出售");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (buildingTypePosition == 2) {
                                    tvMakeFenlei.setText("办公室");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("办公室");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (buildingTypePosition == 3) {
                                    tvMakeFenlei.setText("工位");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("工位");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (buildingTypePosition == 4) {
                                    tvMakeFenlei.setText("商业");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (buildingTypePosition == 5) {
                                    tvMakeFenlei.setText("公寓");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (buildingTypePosition == 6) {
                                    tvMakeFenlei.setText("全部");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("全部");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (position1 == 0) {
                                    tvMakeFenlei.setText("高佣项目");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("高佣项目");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (position1 == 1) {
                                    tvMakeFenlei.setText("带看有奖");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("带看有奖");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (position1 == 2) {
                                    tvMakeFenlei.setText("个人奖励");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("个人奖励");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (position1 == 3) {
                                    tvMakeFenlei.setText("今日更新");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("今日更新");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (position1 == 4) {
                                    tvMakeFenlei.setText("昨日更新");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("昨日更新");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (position1 == 5) {
                                    tvMakeFenlei.setText("近期更新");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("近期更新");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (position1 == 6) {
                                    tvMakeFenlei.setText("我的盘源");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("我的盘源");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (position1 == 7) {
                                    tvMakeFenlei.setText("公司盘源");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("公司盘源");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else if (position1 == 8) {
                                    tvMakeFenlei.setText("全部盘源");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                    tvMainMakeFenlei.setText("全部盘源");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                } else {
                                    tvMakeFenlei.setText("类型");
                                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.black_deep));
                                    tvMainMakeFenlei.setText("类型");
                                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.black_deep));
                                }
                                postert3 = -1;
                                postert1 = -1;
                                postert2 = -1;
                                postert = -1;
                            }
                        }
                    } else {
                        ListSelectBean listSelectBean = projectAdapter.getData().get(position);
                        if (listSelectBean.isSelect()) {
                            listSelectBean.setSelect(false);
                        } else {
                            listSelectBean.setSelect(true);
                        }
                        projectAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(listSelectBean.getName());
                        tvMainMakeFenlei.setText(listSelectBean.getName());
                    }
                    // project_type is the 1-based indexes of the selected entries, joined by
                    // commas. Example: entries 0 and 2 selected give "1,3"; none selected gives
                    // "". getSearchData replaces it while intExtra3 is non-zero.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < projectAdapter.getData().size(); i++) {
                        ListSelectBean listSelectBean = projectAdapter.getData().get(i);
                        if (listSelectBean.isSelect()) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append((i + 1));
                        }
                    }
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    // postert takes the tapped index whether the tap selected or deselected.
                    // postert1 to postert3 keep only taps on the first three positions.
                    postert = position;
                    if (position == 0) {
                        postert1 = position;
                    } else if (position == 1) {
                        postert2 = position;
                    } else if (position == 2) {
                        postert3 = position;
                    }
                    paramsBean.setProjectType(stringBuilder.toString());
                }


            });
            /** 奖励机制 */
            RecyclerView rv_rewardtype = inflate.findViewById(R.id.rv_rewardtype);//奖励机制的选择
            // Reward grid, single select. Tapping the selected entry clears it; any other tap
            // clears all entries and selects the tapped one.
            rv_rewardtype.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            final RewardAdapter r1 = new RewardAdapter(rewardTypeData);
            rv_rewardtype.setAdapter(r1);

            /**奖励机制 */
            position1 = -1; //初始化 奖励机制 下标
            r1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<ListSelectBean> dataXM = r1.getData();
                    if (dataXM.get(position).isSelect()) {
                        dataXM.get(position).setSelect(false);
                    } else {
                        for (int i1 = 0; i1 < dataXM.size(); i1++) {
                            dataXM.get(i1).setSelect(false);
                        }
                        dataXM.get(position).setSelect(true);
                    }
                    r1.notifyDataSetChanged();

                    String ht = "";

                    for (int i1 = 0; i1 < dataXM.size(); i1++) {
                        ListSelectBean listSelectBean = dataXM.get(i1);
                        if (listSelectBean.isSelect()) {
                            ht += (String.valueOf(dataXM.indexOf(listSelectBean) + 1) + ",");
                        }
                    }
                    if (!TextUtils.isEmpty(ht)) {
                        ht.substring(0, ht.length() - 1);
                    }

                    // The label first takes the tapped name; the position1 check below may replace
                    // it with a fallback.
                    tvMakeFenlei.setText(dataXM.get(position).getName());
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    tvMainMakeFenlei.setText(dataXM.get(position).getName());
                    tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    // pay becomes the server key of the tapped reward when that entry ends up
                    // selected, or "" after a deselect. rewardType and rewardTypeData share
                    // indexes because getDefaultData builds both from the same payment list.
                    paramsBean.setPay(dataXM.get(position).isSelect() ? rewardType.get(position).getKey() + "" : "");
                    // position1 remembers the last tapped reward. A second tap on the same entry
                    // counts as a deselect: the label falls back to the chosen project type
                    // (postert) or category (buildingTypePosition), and position1 returns to -1.
                    if (position1 == position) {
                        if (postert == 0) {
                            tvMakeFenlei.setText("写字楼");
                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            tvMainMakeFenlei.setText("写字楼");
                            tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        } else if (postert == 1) {
                            tvMakeFenlei.setText("众创空间");
                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            tvMainMakeFenlei.setText("众创空间");
                            tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        } else if (postert == 2) {
                            tvMakeFenlei.setText("园区");
                            tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            tvMainMakeFenlei.setText("园区");
                            tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        } else if (postert == -1) {
                            // No project type is chosen, so the category index picks the label. -1
                            // restores the default 类型 in black_deep.
                            if (buildingTypePosition == 0) {
                                tvMakeFenlei.setText("出租");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                tvMainMakeFenlei.setText("出租");
                                tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            } else if (buildingTypePosition == 1) {
                                tvMakeFenlei.setText("出售");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                tvMainMakeFenlei.setText("出售");
                                tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            } else if (buildingTypePosition == 2) {
                                tvMakeFenlei.setText("办公室");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                tvMainMakeFenlei.setText("办公室");
                                tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            } else if (buildingTypePosition == 3) {
                                tvMakeFenlei.setText("工位");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                tvMainMakeFenlei.setText("工位");
                                tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            } else if (buildingTypePosition == 4) {
                                tvMakeFenlei.setText("全部");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                                tvMainMakeFenlei.setText("全部");
                                tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                            } else if (buildingTypePosition == -1) {
                                tvMakeFenlei.setText("类型");
                                tvMakeFenlei.setTextColor(getResources().getColor(R.color.black_deep));
                                tvMainMakeFenlei.setText("类型");
                                tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.black_deep));
                            }
                        }
                        position1 = -1;
                    } else {
                        tvMakeFenlei.setText(dataXM.get(position).getName());
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        tvMainMakeFenlei.setText(dataXM.get(position).getName());
                        tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        position1 = position;
                    }

                }


            });

            // No category is chosen until a tap. With -1 here and position1 at -1, both fallback
            // chains show the default 类型 label.
            buildingTypePosition = -1;
            sele.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            // Category grid. Each index sets the type parameter, rentType (which rent list
            // clickTvPrice opens), the price unit and whether the area tab shows, then highlights
            // the entry by name. Example: index 2 sends type "2", opens officeRentData priced in
            // 元/间/月, and hides the area tab.
            final MapFenleiAdapter mapFenleiAdapter = new MapFenleiAdapter(buildingType);
            sele.setAdapter(mapFenleiAdapter);
            mapFenleiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<String> dataschool = mapFenleiAdapter.getData();
                    if (position == 0) {
                        // pay is read and written back unchanged, so a reward choice survives a
                        // change of category.
                        String pay = paramsBean.getPay();
                        paramsBean.setPay(pay);
                        // Index 0 sends type "1" and uses rentType "0", which maps to
                        // rentAndAllRentData with the per-day unit; the area tab is shown.
                        rentType = "0";
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        paramsBean.setType("1");

                        unit = "元/㎡·天";
                        tvMakeFenlei.setText(dataschool.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        tvMainMakeFenlei.setText(dataschool.get(position));
                        tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position; //出租
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                    } else if (position == 1) {
                        String pay = paramsBean.getPay();
                        paramsBean.setPay(pay);
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        // Index 1 sends type "4". rentType "1" makes clickTvPrice open
                        // rentAndAllRentData, priced in 万元/㎡.
                        rentType = "1";
                        paramsBean.setType("4");
                        unit = "万元/㎡";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(dataschool.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        tvMainMakeFenlei.setText(dataschool.get(position));
                        tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position; //出售
                    } else if (position == 2) {
                        String pay = paramsBean.getPay();

                        paramsBean.setPay(pay);
                        paramsBean.setType("2");
                        // Office entries are priced per room, so the area tab is hidden and the
                        // office rent list is used.
                        rentType = "2";
                        unit = "元/间/月";
                        tvMakeFenlei.setText(dataschool.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        tvMainMakeFenlei.setText(dataschool.get(position));
                        tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position; //办公室
                        rlMakeMianji.setVisibility(View.GONE);
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                    } else if (position == 3) {
                        String pay = paramsBean.getPay();

                        paramsBean.setPay(pay);
                        paramsBean.setType("3");
                        unit = "元/位";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        // Index 3 sends type "3". rentType "3" selects stationRentData priced in
                        // 元/位, and the area tab is hidden.
                        rentType = "3";
                        rlMakeMianji.setVisibility(View.GONE);
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(dataschool.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        tvMainMakeFenlei.setText(dataschool.get(position));
                        tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position; //	工位

                    } else if (position == 4) {
                        String pay = paramsBean.getPay();

                        paramsBean.setPay(pay);
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        rentType = "1";
                        // Index 4 sends type "5" with the sale-priced unit and the area tab shown.
                        paramsBean.setType("5");
                        unit = "万元/㎡";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(dataschool.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        tvMainMakeFenlei.setText(dataschool.get(position));
                        tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position; //商业
                    } else if (position == 5) {
                        String pay = paramsBean.getPay();
                        paramsBean.setPay(pay);
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        rentType = "1";
                        // Index 5 sends type "6". In initMianjiPopupView, type "6" also switches
                        // the area popup to the apartment area list.
                        paramsBean.setType("6");
                        unit = "万元/㎡";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(dataschool.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        tvMainMakeFenlei.setText(dataschool.get(position));
                        tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position; //公寓
                    } else if (position == 6) {
                        String pay = paramsBean.getPay();
                        paramsBean.setPay(pay);

                        paramsBean.setType("0");
                        // Index 6 resets type to "0" and sets rent and area to the literal 全部,
                        // which the next search sends as those parameters.
                        paramsBean.setRent("全部");
                        paramsBean.setArea("全部");
                        unit = "元/位";
                        rentType = "0";
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                        tvMakeFenlei.setText(dataschool.get(position));
                        tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        tvMainMakeFenlei.setText(dataschool.get(position));
                        tvMainMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                        buildingTypePosition = position;  //全部
                    }
                }
            });
        } else {
            // Later opens reshow the existing popup below llTop with a y offset of -1000, keeping
            // the earlier selections.
            fenleiPop.showAsDropDown(llTop, 0, -1000);
        }


    }

    /**
     * Handles any activity result. For RESULT_OK it requires data carrying an "rtb" list, reads
     * the row at clickPosition and redraws the list so rows show their current flags.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked; any RESULT_OK goes through this path.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rtb = (List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX>) bundle.getSerializable("rtb");

            MyLog.e("接收到来自详情的数据啦=======" + rtb.size());
            MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = makeBuildingAdapter.getData().get(clickPosition);
            int cart_status = buildingsBean.getCart_status();   //选中状态
            MyLog.e("选中的" + cart_status);

            List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = buildingsBean.getRents();//房间列表
            makeBuildingAdapter.notifyDataSetChanged();

        }

    }


    /**
     * carCount1 is recounted from local row flags after each cart toggle, and the isSelect
     * callback shows carCount + carCount1 on the badge.
     */
    private int carCount1 = 0;
    /**
     * carCount holds the server cart count from getCartList. A search sets it from the local flags
     * when it is 0, and select-all or clearAll replaces it.
     */
    private int carCount = 0;

    /**
     * 收到清除事件时重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearCar(String s) {
        MyLog.e("清除购物车接受到");
        // Any String event reaches this handler, and only "clear" acts. It empties the list,
        // returns to page 1 and reloads; toast is set to 1, so no result count is shown.
        if (s.equals("clear")) {
            if (makeBuildingAdapter != null)
                makeBuildingAdapter.setNewData(null);
            pageInt = 1;
            toast = 1;
            getSearchData();
        }
    }

    /**
     * 面积
     */
    private void initMianjiPopupView() {

        // A new area popup is built on each open. Apartment type "6" or project type "5" uses the
        // apartment area list, everything else the general one. makeBuildDefault must be non-null,
        // which requires a successful getDefaultData.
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
        // Any previous popup reference is dropped, so the constructor below runs each time with
        // the current isChuzu, isMianji and option list.
        if (myMakeMianjiPopupWindow != null) {
            myMakeMianjiPopupWindow=null;
        }

        if (myMakeMianjiPopupWindow == null) {
            MyLog.e("面积popup重新创建了.....");
            myMakeMianjiPopupWindow = new MyMakeMianjiPopupWindow(isChuzu, isMianji, areaSearchData, getActivity(), new MyMakeMianjiPopupWindow.OnPopSelectListenner() {
                @Override
                public void onSelect(int position) {
                    pageInt = 1;
                    tvMakeFenlei.setTextColor(getResources().getColor(R.color.title_color));
                    tvMakeMianji.setText("" + areaSearchData.get(position).getName());
                    tvMainMakeMianji.setText("" + areaSearchData.get(position).getName());
                    String s = areaSearchData.get(position).getName().trim();
                    // An open-ended entry ending in "+" becomes a bounded range: "+" is replaced
                    // by "-999999999". Example: "500+" is sent as "500-999999999", and the tab
                    // ends up showing that expanded text.
                    if (s.substring(s.length() - 1, s.length()).equals("+")) {
                        s = s.replace("+", "-999999999");
                        paramsBean.setArea(s);
                    } else {
                        paramsBean.setArea("" + areaSearchData.get(position).getName());
                    }
                    // Re-enables the result-count toast for this search.
                    toast = 5;
                    getSearchData();
                    tvMakeMianji.setTextColor(getResources().getColor(R.color.title_color));
                    tvMakeMianji.setText(s);
                    tvMainMakeMianji.setTextColor(getResources().getColor(R.color.title_color));
                    tvMainMakeMianji.setText(s);


                }

                @Override
                public void onCertain(String name) {
                    // A custom range is sent as typed and shown on both tab views; the search
                    // starts from page 1.
                    pageInt = 1;
                    paramsBean.setArea(name);
                    tvMakeMianji.setText(name);
                    tvMainMakeMianji.setText(name);
                    toast = 5;
                    tvMakeMianji.setTextColor(getResources().getColor(R.color.title_color));
                    tvMainMakeMianji.setTextColor(getResources().getColor(R.color.title_color));
                    getSearchData();
                    tvMakeMianji.setText(name);
                    tvMainMakeMianji.setText(name);
                }
            });
        }
        myMakeMianjiPopupWindow.showAsDropDown(llMakeTab);

    }

    /**
     * 租金popuwin,传入对应的数据
     */
    private void initPricePopuView(final List<ListSelectBean> commenStList) {

        // A fresh price popup is built on each open for the list chosen by clickTvPrice, labeled
        // with the current unit. Picking an entry or entering a value sets rent and searches.
        // clickTvPrice has already reset pageInt to 1.
        myMakePricePopupWindow = new MyMakePricePopupWindow(isChuzu, isMianji, commenStList, getActivity(), unit, new MyMakePricePopupWindow.OnPopSelectListenner() {
            @Override
            public void onSelect(int position) {
                tvMakePrice.setText("" + commenStList.get(position).getName());
                tvMainMakePrice.setText("" + commenStList.get(position).getName());
                String s = commenStList.get(position).getName().trim();
                // Same "+" expansion as the area popup: "8+" is sent as "8-999999999", while the
                // tab keeps showing "8+".
                if (s.substring(s.length() - 1, s.length()).equals("+")) {
                    String s1 = s.replace("+", "-999999999");
                    paramsBean.setRent(s1);
                } else {
                    paramsBean.setRent("" + commenStList.get(position).getName());
                }
                tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                tvMainMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                /**Toast*/
                toast = 5;
                getSearchData();
            }

            @Override
            public void onCertain(String name) {
                pageInt = 1;
                // An empty custom value is ignored: rent is not changed and no search runs.
                if (!TextUtils.isEmpty(name)) {
                    paramsBean.setRent(name);
                    tvMakePrice.setText(name);
                    tvMainMakePrice.setText(name);
                    /**Toast*/
                    toast = 5;
                    getSearchData();
                }
            }
        });

        myMakePricePopupWindow.showAsDropDown(llMakeTab);
    }

    /**
     * Area option strings. getDefaultData fills them from the general list, and
     * initMianjiPopupView reloads them from the general or the apartment list.
     */
    private List<String> areaSearch;
    /**
     * Office rent options from the defaults; getDefaultData turns them into officeRentData.
     */
    private List<String> officeRentSearch;
    /**
     * Category names from the defaults. The category grid shows them, and setYellowItem highlights
     * the chosen one by its string.
     */
    private List<String> buildingType;
    /**
     * 奖励机制
     */
    private List<MakeBuildDefault.DataBean.PaymentBean> rewardType;
    /**项目类型 标题*/
    private List<ListSelectBean> projectTypeData = new ArrayList<>();

    /**
     * 面积
     */
    private List<ListSelectBean> areaSearchData;
    /**
     * 奖励机制
     */
    private List<ListSelectBean> rewardTypeData = new ArrayList<>();
    /**
     * Replaced by a new list on each getDefaultData success. initFenleiPopupView reads its names
     * on every open.
     */
    private List<ListSelectBean> buildingTypeData = new ArrayList<>();


    /**
     * 接收搜索页传过来的结果
     *
     * @param searchEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchResult(SearchActivity.SearchEvent searchEvent) {
        // Only events whose from equals the list constant are handled. The picked building's map
        // field is parsed as a JSON array, and its first object's x and y go into a new
        // paramsBean. That drops every other filter held in the old bean before page 1 is
        // searched. A map that fails to parse is printed and ignored.
        if (searchEvent.getFrom().equals(MyStringConstants.list)) {

            String map = searchEvent.getBuildingsBean().getMap();

            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(map);
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                String x = jsonObject1.getString("x");
                String y = jsonObject1.getString("y");
                MyLog.e("获取到的经度和纬度是" + x + "====Y:" + y);
                paramsBean = new MakeParamsBean();
                pageInt = 1;
                paramsBean.setX(x);
                paramsBean.setY(y);
                getSearchData();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


    }

    /**
     * 取消指定楼宇的选中状态
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteBuilding(final Integer id) {
        // Integer events clear cart_status on the first loaded building with that id, then redraw
        // the list. id is unboxed for the comparison, so it matches by value.
        Log.e("==deleteBuilding==", id + "");
        List<MakeBuilSearchBean.DataBean.BuildingsBean> data = makeBuildingAdapter.getData();
        for (MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean : data) {
            if (id == buildingsBean.getId()) {
                buildingsBean.setCart_status(0);
                List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = buildingsBean.getRents();
                makeBuildingAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * 取消列表中返回楼宇的选中状态
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backList(List<AdviceIdsJson> data) {

        // The first element's type is tested before the loop, so the list must be non-empty. Each
        // building_id clears cart_status on the matching row in buildingsData, and the list is
        // redrawn once at the end.
        if (!(data.get(0) instanceof AdviceIdsJson)) //判断data类型是否符合要求
            return;
        //同步做过的本地修改
        if (buildingsData != null) {
            a:
            for (AdviceIdsJson adviceIdsJson : data) {
                int building_id = adviceIdsJson.getBuilding_id();
                for (MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean : buildingsData) {
                    if (buildingsBean.getId() == building_id) {
                        buildingsBean.setCart_status(0);
                        break;
                    }
                }
            }
            //刷新已选成功后界面
            makeBuildingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * height is the screen height minus the top bar, bottom bar, status bar and tab row. Example:
     * 1920 - 120 - 140 - 60 - 100 = 1500 px. The result is only right when those views have fixed
     * heights in the layout XML, because wrap_content or match_parent heights are negative
     * constants.
     */
    private void initView() {
        height = MyMethodUtils.getScreenHeight(getActivity()) - llTop.getLayoutParams().height
                - llBotom.getLayoutParams().height - MyMethodUtils.getStatusBarHeight(getActivity())
                - llMakeTab.getLayoutParams().height;
        initRecyclerview();
    }

    /**
     * Creates the list adapter with no data and wires load-more, the row clicks, and the
     * cart-selection callback that keeps the badge current.
     */
    private void initRecyclerview() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvBuildcontent.setLayoutManager(linearLayoutManager);
        makeBuildingAdapter = new MakeBuildingAdapter(getActivity(), null, new MakeBuildingAdapter.OnSelectAllListenner() {
            @Override
            public void selectAll(boolean isSelectAll) {
            }
        });
        makeBuildingAdapter.setType(1);
        rvBuildcontent.setAdapter(makeBuildingAdapter);
        makeBuildingAdapter.setEnableLoadMore(true);
        makeBuildingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is requested only when the previous response held exactly 20
                // buildings and goneTitle is not 0. Any other count ends load-more.
                if (pageCount == 20 && goneTitle != 0) {
                    pageInt = pageInt + 1;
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
                    // Row tap. A logged-in user opens details for that building, and clickPosition
                    // is kept for onActivityResult; anyone else goes to the login screen. Fast
                    // repeat taps are ignored.
                    case R.id.rl_leftroot:
                        if (MyMethodUtils.isLogin()) {
                            if (ClickUtil.isNotFastClick()) {
                                MyMethodUtils.isCheck();
                                MyLog.e("列表页的点击事件");
                                clickPosition = position;
                                MyLog.e("点击的位置是" + clickPosition);
                                buildingId = makeBuildingAdapter.getData().get(position).getId();
                                List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> user = makeBuildingAdapter.getData().get(position).getUser();
                                Log.e("tag", "======点击的楼宇地址是==" + buildingId);
                                List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = makeBuildingAdapter.getData().get(position).getRents();
                                Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("building_id", buildingId);
                                bundle.putSerializable("rtb", (Serializable) rents);
                                bundle.putString("name", "List");
                                // getUser must hold at least one entry; its first phone is passed
                                // as build_ueser_phone.
                                bundle.putString("build_ueser_phone", user.get(0).getPhone());
                                intent.putExtras(bundle);
                                startActivityForResult(intent, MyConstants.DETAILSREQUEST);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                            startActivity(intent);
                        }
                        break;
                    // Toggles the row's rent list: an isShow of 0 expands it. Collapsing also
                    // scrolls the list to that row before redrawing.
                    case R.id.rl_rents:
                        MyLog.e("测试是否点击查看收起" + position);
                        if (makeBuildingAdapter.getData().get(position).getIsShow() == 0) {
                            makeBuildingAdapter.getData().get(position).setIsShow(1);
                            makeBuildingAdapter.notifyDataSetChanged();
                        } else {
                            rvBuildcontent.smoothScrollToPosition(position);
                            makeBuildingAdapter.getData().get(position).setIsShow(0);
                            makeBuildingAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // Cart toggle callback. If the toggled building is the pinned one, the header marker
        // follows the new state. The badge then shows carCount + carCount1. Example: server count
        // 2 plus 1 local building shows 3. A local count of 0 hides the badge even when carCount
        // is above 0.
        makeBuildingAdapter.setOnBuildingIsSelectListenner(new MakeBuildingAdapter.OnBuildingIsSelectListenner() {
            @Override
            public void isSelect(boolean isSelected, int id) {
                if (makeBuildingAdapter.getData().get(mCurrentPosition).getId() == id) {
                    if (isSelected) {
                        ivIsInCat.setVisibility(View.VISIBLE);
                    } else {
                        ivIsInCat.setVisibility(View.GONE);
                    }
                }
                carCount1 = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());
                MyLog.e("每次点击销控计算出来的项目数量是:" + carCount1);
                if (carCount1 == 0) {
                    tvRentcount.setVisibility(View.GONE);
                } else {
                    tvRentcount.setVisibility(View.VISIBLE);
                    tvRentcount.setText(carCount + carCount1 + "");
                }
            }
        });
    }

    /**
     * Refreshes the cart badge from the server each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCartList();
        MyLog.e("测试走了几次很多次");
    }

    /**
     * 获取购物车数量
     */
    private void getCartList() {
        // Posts the user id to the cart endpoint. On status 200 it rebuilds carlistdata from the
        // returned building ids and sets carCount through calculateCartCount1 to show or hide the
        // badge. Other statuses show the server msg, and only to logged-in users. The request is
        // tagged "A", so onDestroy and getSearchData(int) cancel it.
        int userId = MyMethodUtils.getUserId();
        MyLog.e("获取购物车熟数量" + userId);
        OkGo.<String>post(Urls.carListV3)
                .tag("A")
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                carListBean = GsonUtil.getGson().fromJson(response.body(), CarListBean.class);
                                if (carListBean != null) {
                                    if (carlistdata != null) {
                                        carlistdata.clear();
                                    }
                                    List<CarListBean.DataBean> data = carListBean.getData();
                                    MyLog.e("测试购物车数据" + carListBean.getData().size());
                                    for (int i = 0; i < data.size(); i++) {
                                        int building_id = data.get(i).getBuilding_id();
                                        CartBean cartBean = new CartBean();
                                        cartBean.setBuilding_id(building_id);
                                        carlistdata.add(cartBean);
                                    }
                                    if (makeBuildingAdapter.getData() != null) {
                                        List<MakeBuilSearchBean.DataBean.BuildingsBean> buildings = makeBuildingAdapter.getData();
                                        for (int i = 0; i < buildings.size(); i++) {
                                            MyLog.e("位置" + i + "状态" + buildings.get(i).getCart_status());
                                        }
                                    }
                                    carCount = MakeActivityHelper.calculateCartCount1(carListBean.getData());
                                    if (carCount == 0) {
                                        tvRentcount.setVisibility(View.GONE);
                                    } else {
                                        tvRentcount.setVisibility(View.VISIBLE);
                                        tvRentcount.setText(carCount + "");
                                    }
                                }
                            } else if (MyMethodUtils.isLogin()) {
                                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MyLog.e("获取购物车数量联网失败");
                        super.onError(response);
                    }
                });
    }

    /**
     * True when every rent of the building at position has localSelect set. An empty rents list
     * counts as all selected, because 0 equals 0.
     */
    private boolean thisProjectIsSelcetAll(int position) {
        MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = makeBuildingAdapter.getData().get(position);
        int selectCount = 0;
        for (int i = 0; i < buildingsBean.getRents().size(); i++) {
            if (buildingsBean.getRents().get(i).isLocalSelect()) {
                selectCount++;
            }
        }
        return selectCount == buildingsBean.getRents().size();
    }


    /**
     * Its tag holds a Boolean select-all state that onClick casts. Search results for any page
     * after the first reset it to false.
     */
    @BindView(R.id.rl_make_selectall)
    RelativeLayout rlMakeSelectall;
    @BindView(R.id.iv_slectall)
    ImageView ivSlectall;

    @BindView(R.id.tv_addedproject)
    TextView tvAddedproject;

    @BindView(R.id.tv_make_selectcount)
    TextView tvMakeSelectcount;
    /**
     * Area, price and position popups drop down below this row. setLlMakeTab can replace it with a
     * host's pinned row, and setOldLlMakeTab restores the original. initView reads its layout
     * height once, in onCreateView.
     */
    @BindView(R.id.ll_make_tab)
    LinearLayout llMakeTab;

    /**
     * Cart marker on the sticky header.
     */
    @BindView(R.id.iv_isInCat)
    ImageView ivIsInCat;

    @BindView(R.id.rl_make_weizhi)
    RelativeLayout rlMakeWeizhi;

    /**
     * Area tab. Category entries 2 and 3 hide it, and the other entries show it.
     */
    @BindView(R.id.rl_make_mianji)
    RelativeLayout rlMakeMianji;
    @BindView(R.id.rl_make_jiage)
    RelativeLayout rlMakeJiage;
    @BindView(R.id.rl_make_carlist)
    RelativeLayout rlMakeCarlist;
    @BindView(R.id.ll_make_item)
    LinearLayout llMakeItem;
    @BindView(R.id.tv_make_mianji)
    TextView tvMakeMianji;
    @BindView(R.id.rl_make_fenlei)
    RelativeLayout rlMakeFenlei;
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.btn_make_next)
    TextView btnMakeNext;
    @BindView(R.id.tv_make_fenlei)
    TextView tvMakeFenlei;
    @BindView(R.id.tv_make_position)
    TextView tvMakePosition;
    @BindView(R.id.tv_make_price)
    TextView tvMakePrice;
    /**
     * Cart badge. Each place that recomputes the count hides it when the result is 0.
     */
    @BindView(R.id.tv_rentcount)
    TextView tvRentcount;
    /**
     * 只是一个占位图
     */
    @BindView(R.id.vv_top)
    View vvTop;
    /**
     * 返回
     */
    @BindView(R.id.rl_back)
    LinearLayout rlBack;
    @BindView(R.id.tv_rd)
    TextView tvRd;
    /**
     * Loading dialog. getSearchData() shows it, and the callbacks of both search methods dismiss
     * it.
     */
    private DialogUtilsNew dialogUtilsNew;
    private TwoAdapterBc twoAdapterBc;
    private TwoAdapterLine twoAdapterLine;
    private ThreeAdapterBc threeAdapterBc;
    private ThreeAdapterLine threeAdapterLine;
    private TwoAdapterDistance twoAdapterDistance;
    /**
     * Third-level selection of the position popup, keyed by station or landmark id. For metro the
     * value is the station name; for landmarks it is the id text. Confirm joins the values in
     * ascending key order with commas.
     */
    final SparseArray<String> nameSparseArray = new SparseArray<>();
    /**
     * Stations checked so far, kept so reSetTrainsBeanData can uncheck them.
     */
    List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean> trainStationBeans = new ArrayList<>();
    /**
     * Landmarks tapped so far, kept so reSetBEBeans can uncheck them.
     */
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarksBeans = new ArrayList<>();

    private TextView ll_xm;
    /**
     * Category popup, created once and reused, so its grids keep their selections between opens.
     */
    private PopupWindow fenleiPop;
    private PopupWindow popupWindow;
    /**
     * Position popup, built once. The clear button sets this to null, so the next open rebuilds
     * all three levels from the current defaults.
     */
    private PopupWindow myMakePositionPopup;
    private String projectType;
    /**
     * Chooses the rent options in clickTvPrice: "0" and "1" use rentAndAllRentData, "2" office,
     * "3" station and "4" sale.
     */
    private String rentType = "0";
    private String param;
    private RecyclerView rv_01;
    private RecyclerView rv_02;
    private RecyclerView rv_03;
    /**
     * Index of the chosen category, -1 before any choice. Both label fallback chains read it.
     */
    private int buildingTypePosition;
    private int qyid = 0;
    /**
     * Sort choice from the sort popup as a 1-based index string. It is "" until a sort is picked
     * and is sent as condition.
     */
    private String condition = "";
    /** 售价的单位 */
    private String unit = "元/㎡·天";
    /** 是否是出租 true 出租 false 不是出租 */
    private boolean isChuzu;
    /**
     * 是否是显示租金
     */
    private boolean isPrice = false;
    /**
     * 是否是显示面积
     */
    private boolean isMianji = false;
    /**
     * 当前数据分页
     */
    private int pageInt = 1;
    /**
     * 是否为上拉加载更多
     */
    private boolean isLoadMore = false;

    private int postert3;
    private int postert2;
    /**
     * True while level 1 of the position popup is on metro; confirm then fills station_name
     * instead of landmark_id.
     */
    private boolean isLine = true;
    /**
     * Last selected reward index, -1 when none. A repeat tap on the same index counts as a
     * deselect.
     */
    private int position1;

    private int postert1;
    private List<ListSelectBean> rentAndAllRentData = new ArrayList<>();
    private List<ListSelectBean> saleRentData = new ArrayList<>();
    private List<ListSelectBean> officeRentData = new ArrayList<>();
    private List<ListSelectBean> stationRentData = new ArrayList<>();
    /**
     * All filter values the searches send. searchResult replaces it with a new bean.
     */
    private MakeParamsBean paramsBean = new MakeParamsBean();
    private PositionStatusBean positionStatusBean = new PositionStatusBean();
    /**
     * 当前页面有多少楼宇
     */
    private int pageCount = 0;

    /**
     * Building ids currently in the cart. getCartList rebuilds it, and so does each successful
     * search, from the carts in its response.
     */
    private List<CartBean> carlistdata = new ArrayList<>();
    private FirstAdapter firstAdapter;
    private List<FirstBean> firstData = new ArrayList<>();
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean> districts;
    private LinearLayoutManager linearLayoutManager;
    private List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean> train_station;
    private List<MakeBuildDefault.DataBean.PositionBean.TrainLinesBean> trainLines;
    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarks;

    /**
     * District filter the searches send. Each search sets it from qyid or paramsBean, according to
     * param.
     */
    private String district_id;
    /**
     * Selected indexes in the position popup: twoShang for the district, twoDi for the line,
     * threeShang for the landmark and threeDi for the station. When 全部 is tapped at level 3,
     * twoShang and twoDi supply the tab label.
     */
    private int twoShang;
    private int twoDi;
    private int threeShang;
    private int threeDi;
    private CarListBean carListBean;
    private List<MakeBuildDefault.DataBean.PositionBean.DistanceBean> distances;

    private List<String> building = new ArrayList<>();

    private int postert;
    private List<RentSortBean> rentsortData = new ArrayList<>();
    /**
     * 当前处于第几项
     */
    private int mCurrentPosition = 0;
    /**
     * Sticky header height, sampled on each scroll-state change; 0 until the first one.
     */
    private int mSuspensionHeight = 0;


    @BindView(R.id.ll_sticky)
    LinearLayout llSticky;

    /**
     * Device location as "longitude,latitude" text from the startup fix, sent as map. Example:
     * longitude 121.47 and latitude 31.23 give "121.47,31.23".
     */
    private String map = "";
    /**
     * 详情页返回数据刷新购车
     */
    private int clickPosition;


    @BindView(R.id.tv_comission)
    TextView tvComission;
    @BindView(R.id.iv_make_buildpic)
    ImageView ivMakeBuildpic;
    @BindView(R.id.tv_make_district)
    TextView tvMakeDistrict;
    @BindView(R.id.tv_make_floor_price)
    TextView tvMakeFloorPrice;
    @BindView(R.id.tv_make_name)
    TextView tvMakeName;
    @BindView(R.id.tv_make_area)
    TextView tvMakeArea;

    /**
     * Lets the startup location callback search when it receives a null location. getSearchData
     * sets it to false, a successful fix sets it to true, and initFenleiPopupView reloads it from
     * the arguments.
     */
    private boolean makebool = true;
    private List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents;


    @BindView(R.id.tv_make_distance)
    TextView tvMakeDistance;

    @BindView(R.id.ll_gone)
    LinearLayout ll_gone;
    /**
     * True while a host-provided tab row is in use; first-page results then scroll mainNestedSv to
     * heightXiDing + 5.
     */
    private boolean isXiDing = false;
    NestedScrollView mainNestedSv;
    private int heightXiDing = 0;

    private int height;

    @BindView(R.id.space_title)
    LinearLayout space_title;

    @BindView(R.id.xsyl)
    LinearLayout xsyl;


    private MyMakePricePopupWindow myMakePricePopupWindow;
    private MyMakeFenleiPopupWindow myMakeFenleiPopupWindow;
    private MyMakeMianjiPopupWindow myMakeMianjiPopupWindow;

    /**
     * Stays -1 unless the arguments supply it. 0 hides the titles and stops load-more from the
     * adapter.
     */
    private int goneTitle = -1;

    /**
     * Filter options from the last successful getDefaultData; null until then. The area popup and
     * initOne depend on it.
     */
    private MakeBuildDefault makeBuildDefault;
    private MakeBuilSearchBean makeBuilSearchBean;
    private MakeBuildingAdapter makeBuildingAdapter;

    /**
     * Fetches the filter options, then starts a single location fix. The listener is set after
     * startLocation. On success it stores the city and the map text and searches. A failed fix
     * only logs, so no search runs. A null location searches only while makebool is true.
     */
    private void initData() {
        getDefaultData(SharePrefUtil.getInt(getActivity(), "user_id", MyConstants.NO_USERID));
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //开始定位
        mlocationClient.startLocation();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String latitude = aMapLocation.getLatitude() + "";
                        String longitude = aMapLocation.getLongitude() + "";
                        MyLog.e("-- 获取定位成功经度：" + longitude + "纬度：" + latitude);
                        // The city is cut at the first 市, so "上海市" becomes "上海". A name without 市
                        // stays whole, because split then returns the full string.
                        String[] split = aMapLocation.getCity().split("市");
                        cityName = split[0];
                        map = longitude + "," + latitude;
                        makebool = true;

                        getSearchData(); //定位成功后 请求列表数据
                    } else {
                        //定位失败:
                        Log.e("AmapError", "定位失败" + ":" + aMapLocation.getErrorCode() + ", " + "errInfo" + ":" + aMapLocation.getErrorInfo());
                    }

                } else {
                    if (makebool) {
                        getSearchData();
                    }
                    MyLog.e("aMapLocation为null");
                }
            }
        });
    }

    /**
     * 获取默认参数
     */
    private void getDefaultData(int userId) {


        // Posts the user id and cityName. A successful response rebuilds the option lists the
        // popups use: categories, rewards, project types, sort options, areas, and office,
        // general, sale and station rents. It also refreshes the districts, metro lines and
        // distances for the position popup. A failure leaves all previous lists untouched.
        OkGo.<String>post(Urls.makeBuildingDefaultNew)//
                .tag("A")//
                .headers("api-token", MyMethodUtils.getToke())//
                .params("user_id", userId)//
                .params("city_name", cityName)//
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
                        // MyMethodUtils.isSuccess judges the body; anything else is dropped with
                        // no message.
                        if (MyMethodUtils.isSuccess(response.body())) {

                            makeBuildDefault = GsonUtil.getGson().fromJson(response.body(), MakeBuildDefault.class);

                            if (makeBuildDefault != null) {
                                /** 分类 */
                                buildingType = makeBuildDefault.getData().getBuildingType();

                                areaSearch = makeBuildDefault.getData().getAreaSearch();
                                officeRentSearch = makeBuildDefault.getData().getOfficeRentSearch();
                                /** 分类 */
                                buildingTypeData = new ArrayList<>();
                                for (int i = 0; i < buildingType.size(); i++) {
                                    ListSelectBean l1 = new ListSelectBean();
                                    l1.setName(buildingType.get(i));
                                    buildingTypeData.add(l1);
                                }
                                /**获取奖励机制 */
                                rewardType = makeBuildDefault.getData().getPayment();
                                rewardTypeData = new ArrayList<>();
                                for (int i = 0; i < rewardType.size(); i++) {
                                    ListSelectBean l1 = new ListSelectBean();
                                    l1.setName(rewardType.get(i).getValue());
                                    rewardTypeData.add(l1);
                                }
                                /**获取项目的类型 */
                                List<String> projectType = makeBuildDefault.getData().getProjectType();
                                // projectTypeData and the four rent lists are cleared in place,
                                // while buildingTypeData, rewardTypeData and areaSearchData get
                                // new lists.
                                projectTypeData.clear();
                                for (int i = 0; i < projectType.size(); i++) {
                                    ListSelectBean l1 = new ListSelectBean();
                                    l1.setName(projectType.get(i));
                                    projectTypeData.add(l1);
                                }
                                rentsortData.clear();
                                for (int i=0;i<makeBuildDefault.getData().getRentSort().size();i++){
                                    RentSortBean rentSortBean = new RentSortBean();
                                    rentSortBean.setName(makeBuildDefault.getData().getRentSort().get(i));
                                    // The first sort option starts selected and the others
                                    // unselected.
                                    if (i == 0){
                                        rentSortBean.setIs(true);
                                    }else {
                                        rentSortBean.setIs(false);
                                    }
                                    rentsortData.add(rentSortBean);
                                }

                                /** 面积 */
                                areaSearch = makeBuildDefault.getData().getAreaSearch();

                                areaSearchData = new ArrayList<>();
                                for (int i = 0; i < areaSearch.size(); i++) {
                                    ListSelectBean listSelectBean11 = new ListSelectBean();
                                    listSelectBean11.setName(areaSearch.get(i));
                                    areaSearchData.add(listSelectBean11);
                                }

                                officeRentSearch = makeBuildDefault.getData().getOfficeRentSearch();  //办公室类型
                                officeRentData.clear();
                                rentAndAllRentData.clear();
                                saleRentData.clear();
                                stationRentData.clear();

                                for (int i = 0; i < officeRentSearch.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(officeRentSearch.get(i));
                                    officeRentData.add(listSelectBean);
                                }


                                /**
                                 * 租金
                                 */
                                List<String> rentSearch = makeBuildDefault.getData().getRentSearch();
                                for (int i = 0; i < rentSearch.size(); i++) {
                                    ListSelectBean rentbean = new ListSelectBean();
                                    rentbean.setName(rentSearch.get(i));
                                    rentAndAllRentData.add(rentbean);
                                }

                                List<String> sellRentSearch = makeBuildDefault.getData().getSellRentSearch();  //出售
                                for (int i = 0; i < sellRentSearch.size(); i++) {
                                    ListSelectBean listSelectBean1 = new ListSelectBean();
                                    listSelectBean1.setName(sellRentSearch.get(i));
                                    saleRentData.add(listSelectBean1);
                                }
                                List<String> stationRentSearch = makeBuildDefault.getData().getStationRentSearch();  //工位租金
                                for (int i = 0; i < stationRentSearch.size(); i++) {
                                    ListSelectBean listSelectBean2 = new ListSelectBean();
                                    listSelectBean2.setName(stationRentSearch.get(i));
                                    stationRentData.add(listSelectBean2);
                                }

                                MakeBuildDefault.DataBean.PositionBean position = makeBuildDefault.getData().getPosition();

                                // Without position data, the previous districts, lines and
                                // distances stay in place.
                                if (position != null) {
                                    districts = position.getDistricts();//位置第二层 区域的集合

                                    districts1 = position.getDistricts();//位置第二层 区域的集合
                                    trainLines = position.getTrainLines();//位置第二层 地铁的集合
                                    distances = position.getDistance();//位置第二层 距离的集合
                                }
                            }
                        }
                    }
                });
    }

    private List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean> districts1;

    /**
     * Builds the request from paramsBean with overrides. param and qyid decide landmark_id or
     * district_id, a non-zero intExtra3 overrides project_type, and a null pay becomes "". On
     * success the first page replaces the list and rebinds the header, and later pages are
     * appended. A non-success body shows 暂无更多数据 and ends load-more.
     */
    private void getSearchData() {
        int userId = SharePrefUtil.getInt(getActivity(), "user_id", MyConstants.NO_USERID);
        String type = paramsBean.getType();
        String stationName = paramsBean.getStation_name();
        String lineId = paramsBean.getLine_id();
        landmark_id = paramsBean.getLandmark_id();
        // Shown before sending; both callbacks dismiss it.
        dialogUtilsNew.show();

        // With param "landmark", a non-zero qyid is sent as landmark_id; with qyid 0 the district
        // id from paramsBean is sent in that slot. district_id keeps its previous value in this
        // branch.
        if (param.equals("landmark")) {
            if (qyid == 0) {
                landmark_id = paramsBean.getDistrict_id();
            } else {
                landmark_id = qyid + "";
            }
        } else if (param.equals("district")) {
            if (qyid == 0) {
                district_id = paramsBean.getDistrict_id();
            } else {
                district_id = qyid + "";
            }
        } else {
            district_id = paramsBean.getDistrict_id();
            landmark_id = paramsBean.getLandmark_id();

        }

        String area = paramsBean.getArea();
        String rent = paramsBean.getRent();
        String name = paramsBean.getName();
        String x = paramsBean.getX();
        String y = paramsBean.getY();
        String distance = paramsBean.getDistance();
        String pay = paramsBean.getPay();

        Bundle arguments = getArguments();

        if (pay == null) {
            pay = "";
        }
        if (arguments != null) {
            intExtra3 = arguments.getInt("intExtra3");
        }
        // Rereads intExtra3 from the arguments, so a preset project type overrides the grid on
        // every call.
        if (intExtra3 != 0) {
            projectType = intExtra3 + "";
        } else {
            projectType = paramsBean.getProjectType();
        }

        // Setting makebool to false stops a later null-location callback from searching again, and
        // mCurrentPosition returns to 0 for the header.
        makebool = false;
        mCurrentPosition = 0;
        MyLog.e("params", "==搜索接口======商圈idlandmark_id:" + landmark_id + "带看有奖pay:" + pay
                + "map：" + map
                + "==租金rent:" + rent
                + "====类型type:" + type
                + "==地铁名station_name:" + stationName
                + "==地铁线line_id:" + lineId
                + "==区域district_id:" + district_id
                + "==面积area:" + area
                + "==页码pageInt:" + pageInt
                + "==name" + name
                + "==用户id：" + userId
                + "经度x:" + x + "  纬度y" + y + "  距离：" + distance +
                "项目类型" + projectType);
        MyLog.e("cityName" + cityName);
        // Tagged "A" like the other requests, so onDestroy and getSearchData(int) cancel them
        // together.
        OkGo.<String>post(Urls.makeBuildingSearch_new3)
                .tag("A")
                .headers("api-token", MyMethodUtils.getToke())//
                .params("user_id", userId)
                .params("type", type)
                .params("station_name", stationName)
                .params("line_id", lineId)
                .params("landmark_id", landmark_id)
                .params("district_id", district_id)
                .params("area", area)
                .params("rent", rent)
                .params("name", name)
                .params("page", pageInt)
                .params("x", x)
                .params("y", y)
                .params("distance", distance)
                .params("map", map)
                .params("pay", pay)
                .params("project_type", projectType)
                .params("condition", condition)
                .params("city_name", cityName)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("MakeFragment", "== 搜索楼房数据 makeBuildingSearch_new3 :" + response.body());
                        // Any page after the first resets the select-all toggle and its icon and
                        // text.
                        if (pageInt != 1) {
                            rlMakeSelectall.setTag(false);
                            ivSlectall.setImageResource(R.drawable.quanxuan);
                            tvAddedproject.setText("全选");
                        }
                        // Gson maps the whole body to MakeBuilSearchBean, and getData must be
                        // non-null for the branches below.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            makeBuilSearchBean = GsonUtil.getGson().fromJson(response.body(), MakeBuilSearchBean.class);


                            // pageCount becomes the size of this response; a null list leaves it
                            // unchanged. Load-more asks for another page only when it equals 20.
                            if (makeBuilSearchBean.getData().getBuildings() != null) {
                                pageCount = makeBuilSearchBean.getData().getBuildings().size();
                            }
                            if (pageInt == 1) {
                                // With a pinned host tab, the outer scroll view is moved to
                                // heightXiDing + 5 before the list scrolls to its top.
                                if (isXiDing && mainNestedSv != null)
                                    mainNestedSv.scrollTo(0, heightXiDing + 5);
                                rvBuildcontent.smoothScrollToPosition(0);    //在顶部
                                // The first page clears and refills buildingsData before handing
                                // it to the adapter.
                                if (buildingsData != null) {
                                    buildingsData.clear();
                                } else {
                                    buildingsData = new ArrayList<>();
                                }
                                if (makeBuilSearchBean.getData().getBuildings() != null)
                                    buildingsData.addAll(makeBuilSearchBean.getData().getBuildings());
                                makeBuildingAdapter.setNewData(buildingsData);
                                /**
                                 * 更新头部信息
                                 */
                                updateSuspensionBar();
                            } else {
                                Log.e("tag", "=====上拉加载===");
                                List<MakeBuilSearchBean.DataBean.BuildingsBean> pageBuildings = makeBuilSearchBean.getData().getBuildings();
                                // Later pages are appended and the load-more spinner is completed.
                                makeBuildingAdapter.addData(pageBuildings);
                                makeBuildingAdapter.loadMoreComplete();
                            }
                            // carlistdata is rebuilt from the carts in the response after each
                            // successful search.
                            if (carlistdata != null) {
                                carlistdata.clear();
                            }

                            List<MakeBuilSearchBean.DataBean.CartsBean> carts = makeBuilSearchBean.getData().getCarts();
                            if (carts != null) {
                                for (int i = 0; i < carts.size(); i++) {
                                    int building_id = carts.get(i).getBuilding_id();
                                    CartBean cartBean = new CartBean();
                                    cartBean.setBuilding_id(building_id);
                                    carlistdata.add(cartBean);
                                }
                            }


                            if (toast == 5) {
                                ToastUtils.showLong("共找到" + makeBuilSearchBean.getData().getTotal() + "个符合要求的项目");
                                toast = 5;
                            }

                            // carCount is taken from the local flags only when no count is held
                            // yet.
                            if (carCount == 0) {
                                carCount = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());
                            }
                            MyLog.e("取消网路1");
                            if (carCount == 0) {
                                tvRentcount.setVisibility(View.GONE);
                            } else {
                                tvRentcount.setVisibility(View.VISIBLE);
                                tvRentcount.setText(carCount + "");
                            }
                            ll_gone.setVisibility(View.GONE);

                        } else {
                            // A non-success body, an empty result among them, shows the toast and
                            // ll_gone.
                            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                            ll_gone.setVisibility(View.VISIBLE);
                            /**
                             * 证明是上拉加载的情况
                             */
                            if (isLoadMore) {
                                makeBuildingAdapter.loadMoreEnd();
                                pageInt = 1;
                                isLoadMore = false;
                            }
                            else {
                                pageInt = 1;
                                makeBuildingAdapter.loadMoreEnd();
                                clearData();   //清除原先的数据
                                makeBuildingAdapter.setNewData(buildingsData);
                            }

                        }
                        dialogUtilsNew.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("tag", "==搜索楼宇联网失败======");
                        ToastUtils.showShort("搜索楼宇联网失败");
                        dialogUtilsNew.dismiss();
                    }
                });

    }

    /**
     * Reward-specific search that first cancels pending "A" requests, then sends pay as the given
     * int. It uses the same param and qyid rules, but keeps the current intExtra3 instead of
     * rereading the arguments and does not show the loading dialog. The first page replaces the
     * field with the response list, and a null or empty list leaves the adapter as it was.
     */
    public void getSearchData(final int pay) { //按奖励机制搜索
        int userId = SharePrefUtil.getInt(getActivity(), "user_id", MyConstants.NO_USERID);
        // Cancelling tag "A" also drops any cart-count or default-options request still in flight.
        OkGo.getInstance().cancelTag("A");
        paramsBean.setPay(pay + "");

        String type = paramsBean.getType();
        String stationName = paramsBean.getStation_name();
        String lineId = paramsBean.getLine_id();


        if (param == null) {
            param = "";
        }

        if (param.equals("landmark")) {
            if (qyid == 0) {
                landmark_id = paramsBean.getDistrict_id();
            } else {
                landmark_id = qyid + "";
            }
        } else if (param.equals("district")) {
            if (qyid == 0) {
                district_id = paramsBean.getDistrict_id();
            } else {
                district_id = qyid + "";
            }
        } else {
            district_id = paramsBean.getDistrict_id();
            landmark_id = paramsBean.getLandmark_id();

        }

        String area = paramsBean.getArea();
        String rent = paramsBean.getRent();
        String name = paramsBean.getName();
        String x = paramsBean.getX();
        String y = paramsBean.getY();
        String distance = paramsBean.getDistance();
        String pay1 = paramsBean.getPay();

        if (pay1 == null) {
            pay1 = "";
        }

        if (intExtra3 != 0) {
            projectType = intExtra3 + "";
        } else {
            projectType = paramsBean.getProjectType();
        }

        mCurrentPosition = 0;
        MyLog.e("params", "==搜索接口======商圈idlandmark_id:" + landmark_id + "带看有奖pay:" + pay1
                + "map：" + map
                + "==租金rent:" + rent
                + "====类型type:" + type
                + "==地铁名station_name:" + stationName
                + "==地铁线line_id:" + lineId
                + "==区域district_id:" + district_id
                + "==面积area:" + area
                + "==页码pageInt:" + pageInt
                + "==name" + name
                + "==用户id：" + userId
                + "经度x:" + x + "  纬度y" + y + "  距离：" + distance

        );

        OkGo.<String>post(Urls.makeBuildingSearch_new3)
                .tag("A")
                .headers("api-token", MyMethodUtils.getToke())//
                .params("user_id", userId)
                .params("type", type)
                .params("station_name", stationName)
                .params("line_id", lineId)
                .params("landmark_id", landmark_id)
                .params("district_id", district_id)
                .params("area", area)
                .params("rent", rent)
                .params("name", name)
                .params("page", pageInt)
                .params("x", x)
                .params("y", y)
                .params("distance", distance)
                .params("map", map)
                .params("pay", pay)
                .params("project_type", projectType)
                .params("condition", condition)
                .params("city_name", cityName)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("MakeFragment", "== getSearchData makeBuildingSearch_new3 :" + response.body());
                        if (pageInt != 1) {
                            rlMakeSelectall.setTag(false);
                            ivSlectall.setImageResource(R.drawable.quanxuan);
                            tvAddedproject.setText("全选");
                        }
                        if (MyMethodUtils.isSuccess(response.body())) {
                            makeBuilSearchBean = GsonUtil.getGson().fromJson(response.body(), MakeBuilSearchBean.class);
                            // buildingsData is replaced by the response list, and
                            // isChoiceTransferToLocal processes it before display.
                            buildingsData = makeBuilSearchBean.getData().getBuildings();

                            MakeActivityHelper.isChoiceTransferToLocal(buildingsData);

                            if (buildingsData != null) {
                                pageCount = buildingsData.size();
                            }
                            if (pageInt == 1) {
                                buildingsData = makeBuilSearchBean.getData().getBuildings();
                                // A null first-page list returns at once and skips the cart, toast
                                // and badge steps.
                                if (buildingsData == null)
                                    return;
                                // An empty first-page list keeps the previous rows on screen.
                                if (buildingsData.size() != 0) {
                                    try {
                                        makeBuildingAdapter.setNewData(buildingsData);
                                        /**
                                         * 更新头部信息
                                         */
                                        updateSuspensionBar();
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                Log.e("tag", "=====上拉加载===");

                                buildingsData = makeBuilSearchBean.getData().getBuildings();

                                makeBuildingAdapter.addData(buildingsData);
                                makeBuildingAdapter.loadMoreComplete();
                            }
                            if (carlistdata != null) {
                                carlistdata.clear();
                            }

                            List<MakeBuilSearchBean.DataBean.CartsBean> carts = makeBuilSearchBean.getData().getCarts();
                            for (int i = 0; i < carts.size(); i++) {
                                int building_id = carts.get(i).getBuilding_id();
                                CartBean cartBean = new CartBean();
                                cartBean.setBuilding_id(building_id);
                                carlistdata.add(cartBean);
                            }

                            if (toast == 5) {
                                // A pay of 0 with toast 5 returns here, skipping the count toast,
                                // the badge update and the dialog dismissal.
                                if (pay == 0) {
                                    return;
                                }
                                ToastUtils.showLong("共找到" + makeBuilSearchBean.getData().getTotal() + "个符合要求的项目");
                                toast = 5;
                            }

                            if (carCount == 0 && makeBuildingAdapter != null && makeBuildingAdapter.getData() != null) {
                                carCount = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());
                            }
                            MyLog.e("取消网路1");
                            try {
                                if (carCount == 0) {
                                    tvRentcount.setVisibility(View.GONE);
                                } else {
                                    tvRentcount.setVisibility(View.VISIBLE);
                                    tvRentcount.setText(carCount + "");
                                }
                            } catch (Exception e) {
                                Log.e("tag", e.toString());
                            }
                        } else {
                            /**
                             * 证明是上拉加载的情况
                             */
                            if (isLoadMore) {
                                makeBuildingAdapter.loadMoreEnd();
                                pageInt = 1;
                                isLoadMore = false;
                            }
                            else {
                                pageInt = 1;
                                makeBuildingAdapter.loadMoreEnd();
                                clearData();   //清除原先的数据
                                makeBuildingAdapter.setNewData(buildingsData);
                            }

                        }
                        dialogUtilsNew.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("tag", "==搜索楼宇联网失败======");
                        ToastUtils.showShort("搜索楼宇联网失败");
                        dialogUtilsNew.dismiss();
                    }
                });

    }


    /**
     * The host hands over its outer scroll view. While it is null, setScoolView and the first-page
     * scroll do nothing.
     */
    public void setNestedSv(NestedScrollView mainNestedSv) {
        this.mainNestedSv = mainNestedSv;
    }

    /**
     * 把外层滚动视图滚动到指定控件的位置
     */
    public void setScoolView(View layoutParams) {
        int[] ints = new int[2];
        layoutParams.getLocationOnScreen(ints);
        int x = ints[0];
        int y = ints[1];
        // y is the view's on-screen position, raised to at least 1000. Example: a tab at screen y
        // 640 scrolls the outer view to 1000, and one at 1300 scrolls it to 1300.
        if (y < 1000)
            y = 1000;
        Log.e("Mainfragment", "== 距离window 距离：" + y);
        if (mainNestedSv != null) {
            mainNestedSv.fling(0);
            mainNestedSv.scrollTo(0, y);
        }

    }


    /**
     * 设置tabMake 四个文字
     */
    public void setMainMakeTextView(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        // Stores references only. The passed views change on the next filter update, and onStart
        // points all four back at this fragment's labels.
        tvMainMakeFenlei = tv1;
        tvMainMakePosition = tv2;
        tvMainMakeMianji = tv3;
        tvMainMakePrice = tv4;

    }

    /**
     * Returns the current tab row, which is the host's row after setLlMakeTab.
     */
    public LinearLayout getLlMakeTab() {
        return llMakeTab;
    }

    /**
     * 设置吸顶时使用的 tab
     *
     * @param llTab
     */
    public void setLlMakeTab(LinearLayout llTab, int height) {
        // Only the first swap saves the fragment's own row, so repeated calls keep the original.
        // height becomes the scroll target for first-page results.
        if (oldLlMakeTab == null)
            oldLlMakeTab = llMakeTab;
        llMakeTab = llTab;
        isXiDing = true;
        heightXiDing = height;
    }

    /**
     * Load-more triggered by the host when its outer scroll view reaches the bottom. A full page
     * of 20 requests the next page, and anything shorter ends load-more. Unlike the adapter's
     * listener, it does not check goneTitle.
     */
    public void getMakeBuildingAdapter() {
        MyLog.e("== 滑动到底部了 开始滑动 ");
        if (pageCount == 20) {
            pageInt++;
            isLoadMore = true;
            getSearchData();
        } else {
            if (makeBuildingAdapter != null)
                makeBuildingAdapter.loadMoreEnd();
        }

    }

    /**
     * True once any host row has been swapped in, even after setOldLlMakeTab, which keeps the
     * saved reference.
     */
    public boolean isHasLlMakeTab() {
        return oldLlMakeTab != null;
    }

    /**
     * Restores the fragment's own tab row if one was saved and stops the first-page scroll
     * adjustment.
     */
    public void setOldLlMakeTab() {
        if (oldLlMakeTab != null) {
            llMakeTab = oldLlMakeTab;
        }
        isXiDing = false;
    }

    /**
     * Empties buildingsData in place; a null list stays null.
     */
    private void clearData() {
        if (buildingsData != null) {
            buildingsData.clear();
        }
    }


    /**
     * Teardown order: unregister from EventBus, cancel every "A" request, cancel toasts, stop and
     * destroy the location client, then unbind the views last. After the unbind, the bound view
     * fields must not be used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MyLog.e("即将取消2");
        OkGo.<String>getInstance().cancelTag("A");
        MyLog.e("已经取消3");
        ToastUtils.cancel();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }

           bind.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending toasts are cancelled whenever the fragment stops or pauses.
        ToastUtils.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancel();
    }


    /**
     * One handler for all tab and bar taps, throttled by ClickUtil.isNotFastClick. Filter tabs
     * first scroll the outer view to the tapped tab, then open their popup through the matching
     * clickTv* method.
     */
    @OnClick({R.id.rl_make_selectall, R.id.rl_back, R.id.rl_make_fenlei, R.id.rl_make_weizhi, R.id.ll_tomapsearch, R.id.rl_make_mianji, R.id.rl_make_jiage, R.id.ll_botom, R.id.img_type, R.id.edt_search})
    public void onClick(View view) {
        if (ClickUtil.isNotFastClick()) {
            switch (view.getId()) {
                case R.id.edt_search:
                    // Opens SearchActivityNew with mapOrList set to the list constant.
                    Intent intent1 = new Intent(getActivity(), SearchActivityNew.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mapOrList", MyStringConstants.list);
                    intent1.putExtras(bundle);
                    getActivity().startActivity(intent1);

                    break;
                case R.id.ll_tomapsearch:
                    // Records behavior code 20 for the current user, then asks the host activity
                    // to switch to map search.
                    UserBehaviorUtils.behavior(20, MyMethodUtils.getUserId());
                    ListAndMapContainnerActivityNew listAndMapContainnerActivityNew = (ListAndMapContainnerActivityNew) getActivity();
                    listAndMapContainnerActivityNew.toMapSearch();
                    break;
                case R.id.rl_make_fenlei:  //分类
                    setScoolView(rlMakeFenlei);
                    clickTvType();

                    break;
                case R.id.rl_make_weizhi:
                    setScoolView(rlMakeWeizhi);
                    clickTvMap();
                    break;
                case R.id.rl_make_mianji:  //按面积
                    setScoolView(rlMakeMianji);
                    clickTvArea();
                    break;
                case R.id.rl_make_jiage:    //按价格
                    setScoolView(rlMakeJiage);
                    clickTvPrice();

                    break;

                case R.id.rl_back:
                    getActivity().finish();
                    break;
                case R.id.img_type:
                    initNewlyAdded();
                    setScoolView(img_type);
                    break;
                // Builds the recommendation payload: one entry, with an empty rents list, for each
                // loaded building whose cart_status is 1. Developer accounts (user type 2) are
                // refused first.
                case R.id.ll_botom:
                    if (MyMethodUtils.getUserType() == 2){
                        Toast.makeText(getActivity(),"开发商无权限制作推荐方案",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Users for whom MyMethodUtils.isCheck returns false go to
                    // CertificationActivity instead.
                    if (MyMethodUtils.isCheck()) {
                        List<NewCarsBean> mylist = new ArrayList<>();
                        for (int k = 0; k < makeBuildingAdapter.getData().size(); k++) {
                            MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean1 = makeBuildingAdapter.getData().get(k);
                            int cart_status = buildingsBean1.getCart_status();
                            List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents2 = buildingsBean1.getRents();
                            NewCarsBean newCarsBean = new NewCarsBean();
                            List<NewCarsBean.RentsBean> rentsbean2 = new ArrayList<>();
                            if (rents2 != null) {
                                MyLog.e("rentslist:" + rentsbean2.size() + " ==rents:" + rents2.size());
                            }
                            if (rentsbean2.size() > 0) {
                                newCarsBean.setBuilding_id(makeBuildingAdapter.getData().get(k).getId());
                                newCarsBean.setRents(rentsbean2);
                                mylist.add(newCarsBean);
                            } else {
                                if (cart_status == 1) {
                                    newCarsBean.setBuilding_id(makeBuildingAdapter.getData().get(k).getId());
                                    newCarsBean.setRents(rentsbean2);
                                    mylist.add(newCarsBean);
                                }

                            }


                        }
                        MyLog.e("选择的个数" + mylist.size());
                        if (mylist.size() > 0) {
                            // More than 20 entries are refused. Example: 21 flagged buildings show
                            // the limit toast and nothing is sent.
                            if (mylist.size() > 20) {
                                ToastUtils.showShort("方案当前最多支持同时添加20个项目");
                            } else {
                                String jsonString = GsonUtil.getGson().toJson(mylist);
                                MyLog.e("选择的数据是" + jsonString);

                                // On success the select-all icon and text reset and the preview
                                // opens; on error the message is shown.
                                MakeActivityHelper.addCart(jsonString, MyMethodUtils.getUserId(), new MakeActivityHelper.OnAddCarListenner() {
                                    @Override
                                    public void onSuccess() {
                                        ivSlectall.setImageResource(R.drawable.quanxuan);
                                        tvAddedproject.setText("全选");
                                        startActivity(new Intent(getActivity(), AdviceBookPreViewActivity.class));
                                    }

                                    @Override
                                    public void onErro(String msg) {
                                        ToastUtils.showShort(msg);
                                    }
                                });

                            }


                        } else {
                            // With nothing flagged locally, a non-zero carCount still opens the
                            // preview; otherwise the user is asked to pick buildings first.
                            if (carCount > 0) {
                                startActivity(new Intent(getActivity(), AdviceBookPreViewActivity.class));
                            } else {
                                ToastUtils.showShort("请先选择您要推荐的楼宇");
                            }

                        }
                    } else {
                        startActivity(new Intent(getActivity(), CertificationActivity.class));
                    }



                    break;
                case R.id.rl:

                    if (MyMethodUtils.isLogin()) {
                        startActivity(new Intent(getActivity(), WorkMessageActivity.class));
                    } else {
                        MyMethodUtils.startToActivity(getActivity(), LoginNewActivity.class);
                    }

                    break;
                case R.id.rl_make_selectall:
                    // A true tag means all rows are selected, so the tap clears everything through
                    // clearAll. Otherwise MakeActivityHelper.selectAll marks every row. Either
                    // way, carCount is then recounted from the local flags, replacing any server
                    // count.
                    if ((boolean) rlMakeSelectall.getTag()) {
                        clearAll();
                    } else {
                        MakeActivityHelper.selectAll(rlMakeSelectall, ivSlectall, tvAddedproject, makeBuildingAdapter.getData());
                        ivIsInCat.setVisibility(View.VISIBLE);
                    }
                    makeBuildingAdapter.notifyDataSetChanged();

                    carCount = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());
                    if (carCount == 0) {
                        tvRentcount.setVisibility(View.GONE);
                    } else {
                        tvRentcount.setVisibility(View.VISIBLE);
                        tvRentcount.setText(carCount + "");
                    }


                    break;

            }

        }
    }


    /**
     * Each tab entry resets mCurrentPosition, the nearby coordinates, distance and name, and
     * returns to page 1 before opening its popup.
     */
    public void clickTvMap() {
        mCurrentPosition = 0;
        paramsBean.setX("");
        paramsBean.setY("");
        paramsBean.setDistance("");
        paramsBean.setName("");
        isLoadMore = false;
        pageInt = 1;
        initPositonPopup();
    }

    /**
     * Sets the flags the area popup receives: isMianji true, isChuzu and isPrice false.
     */
    public void clickTvArea() {
        mCurrentPosition = 0;
        paramsBean.setX("");
        paramsBean.setY("");
        paramsBean.setDistance("");
        paramsBean.setName("");
        /**是否为面积*/
        isMianji = true;
        /** 是否是出租 */
        isChuzu = false;
        /** 是否是显示租金*/
        isPrice = false;
        isLoadMore = false;
        pageInt = 1;

        isPrice = false;
        initMianjiPopupView();
    }

    /**
     * Also closes an open price popup and clears rent, because the category picked next can change
     * rentType and with it the rent list.
     */
    public void clickTvType() {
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
        if (myMakePricePopupWindow != null) {
            myMakePricePopupWindow.dismiss();
        }
        paramsBean.setRent("");
        initFenleiPopupView();

    }

    /**
     * The rentType from the last category choice picks the list. A value outside "0" to "4" opens
     * no popup.
     */
    public void clickTvPrice() {
        mCurrentPosition = 0;
        paramsBean.setX("");
        paramsBean.setY("");
        paramsBean.setDistance("");
        paramsBean.setName("");
        /** 是否是面积 */
        isMianji = false;
        /** 是否是出租 */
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

    }



    private String cityName;
    /**
     * Builds a new sort popup on each tap, over rentsortData. Picking entry i sets condition to i
     * + 1, marks only that entry, switches the sort icon and searches at once. Example: the third
     * option sends condition "3".
     */
    public void initNewlyAdded() {
        View  inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_price, null);
        RecyclerView rvRevycler = inflate.findViewById(R.id.rv_revycler);//适配器
        popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(inflate);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llTop);

        rvRevycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        final PopuNewlyAdapter newlyAdapter = new PopuNewlyAdapter(rentsortData);
        rvRevycler.setAdapter(newlyAdapter);
        newlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                condition  =""+(position+1);
                List<RentSortBean> data = newlyAdapter.getData();
                for (int i=0;i<data.size();i++){
                    if (i == position){
                        data.get(i).setIs(true);
                    }else {
                        data.get(i).setIs(false);
                    }
                }
                img_type1.setImageResource(R.drawable.icon_spice1);
                getSearchData();
                popupWindow.dismiss();
            }
        });


    }


    /**
     * Asks MakeActivityHelper to clear the cart remotely. Without waiting for the reply, it resets
     * the toggle, every cart_status and rent localSelect flag, the header marker and the badge.
     * The success callback repeats the UI reset and empties carlistdata.
     */
    private void clearAll() {
        MakeActivityHelper.clearAll(rlMakeSelectall, ivSlectall, tvAddedproject, makeBuildingAdapter.getData(), MyMethodUtils.getUserId(), new MakeActivityHelper.OnClearedListenner() {
            @Override
            public void onSuccess() {
                if (carlistdata != null) {
                    carlistdata.clear();
                }
                ivIsInCat.setVisibility(View.GONE);
                carCount = 0;
                tvRentcount.setVisibility(View.GONE);

            }

            @Override
            public void onErro(String msg) {
            }
        });
        rlMakeSelectall.setTag(false);
        List<MakeBuilSearchBean.DataBean.BuildingsBean> data = makeBuildingAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCart_status(0);
            List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = data.get(i).getRents();
            if (rents != null && rents.size() > 0) {
                for (int j = 0; j < rents.size(); j++) {
                    rents.get(j).setLocalSelect(false);
                }
            }
        }
        ivIsInCat.setVisibility(View.GONE);
        carCount = 0;
        tvRentcount.setVisibility(View.GONE);

    }

    /**
     * Builds the three-level position popup once. Level 1 chooses 区域, 地铁 or 附近; level 2 lists
     * districts, lines or distances; level 3 lists landmarks or stations. Clear resets the filters
     * and searches, and confirm turns nameSparseArray into station_name or landmark_id.
     */
    private void initPositonPopup() {
        if (myMakePositionPopup == null) {
            myMakePositionPopup = new PopupWindow();
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.three_menu_pop, null, false);
            LinearLayout llDismiss = inflate.findViewById(R.id.ll_dismiss);//隐藏
            LinearLayout clearnAndCertain = inflate.findViewById(R.id.clearnAndCertain);//清空确定
            TextView tvPopClear = inflate.findViewById(R.id.tv_pop_clear);//清空
            TextView tvPopConfirm = inflate.findViewById(R.id.tv_pop_confirm);//确定
            llDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myMakePositionPopup != null) {
                        myMakePositionPopup.dismiss();
                    }
                }
            });
            tvPopClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearPosition();
                    myMakePositionPopup.dismiss();
                    myMakePositionPopup = null;
                    getSearchData();
                }
            });
            tvPopConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("tag", "======nameSparseArray有多少个==" + nameSparseArray.size());
                    // Metro confirm. No selection sends an empty station_name and shows 全部. One
                    // selection shows the checked station's name. Several selections send the
                    // names joined, such as "A,B", and show 多选.
                    if (isLine) {
                        if (nameSparseArray.size() == 0) {
                            paramsBean.setStation_name("");
                            tvMakePosition.setText("全部");
                            tvMainMakePosition.setText("全部");
                        } else if (nameSparseArray.size() == 1) {
                            paramsBean.setStation_name(nameSparseArray.valueAt(0));
                            for (int i = 0; i < threeAdapterLine.getData().size(); i++) {
                                if (threeAdapterLine.getData().get(i).isChecked()) {
                                    tvMakePosition.setText(threeAdapterLine.getData().get(i).getStation_name());
                                    tvMainMakePosition.setText(threeAdapterLine.getData().get(i).getStation_name());
                                }
                            }
                        } else {
                            String sb = nameSparseArray.valueAt(0);//设置第一个（下标0）
                            for (int j = 1; j < nameSparseArray.size(); j++) {
                                sb += ("," + nameSparseArray.valueAt(j));//追加后面的
                            }
                            Log.e("tag", "====一共选择了多少地铁名字====" + sb);
                            tvMakePosition.setText("多选");
                            tvMainMakePosition.setText("多选");
                            paramsBean.setStation_name(sb);
                        }
                    } else {
                        // Landmark confirm with ids. Example: landmarks 30 and 12 checked give
                        // landmark_id "12,30", because SparseArray values come out in ascending
                        // key order.
                        if (nameSparseArray.size() == 0) {
                            paramsBean.setLandmark_id("");
                            tvMakePosition.setText("全部");
                            tvMainMakePosition.setText("全部");
                        } else if (nameSparseArray.size() == 1) {
                            for (int i = 0; i < threeAdapterBc.getData().size(); i++) {
                                if (threeAdapterBc.getData().get(i).isChecked()) {
                                    tvMakePosition.setText(threeAdapterBc.getData().get(i).getLandmark_name());
                                    tvMainMakePosition.setText(threeAdapterBc.getData().get(i).getLandmark_name());
                                }
                            }
                            paramsBean.setLandmark_id(nameSparseArray.valueAt(0));
                        } else {
                            String sb = nameSparseArray.valueAt(0);//设置第一个（下标0）
                            for (int j = 1; j < nameSparseArray.size(); j++) {
                                sb += ("," + nameSparseArray.valueAt(j));//追加后面的
                            }
                            paramsBean.setLandmark_id(sb);
                            tvMakePosition.setText("多选");
                            tvMainMakePosition.setText("多选");

                        }
                    }

                    tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                    tvMainMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                    getSearchData();
                    myMakePositionPopup.dismiss();
                }

            });

            myMakePositionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            myMakePositionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            myMakePositionPopup.setContentView(inflate);
            myMakePositionPopup.setBackgroundDrawable(new BitmapDrawable());
            myMakePositionPopup.setOutsideTouchable(true);
            myMakePositionPopup.setFocusable(true);

            rv_01 = inflate.findViewById(R.id.rv_01);
            rv_02 = inflate.findViewById(R.id.rv_02);
            rv_03 = inflate.findViewById(R.id.rv_03);
            // Level 3 stays hidden until a level-2 entry is tapped.
            rv_03.setVisibility(View.GONE);
            /**
             * 二级列表该用那个
             */
            twoAdapterBc = new TwoAdapterBc(null);
            twoAdapterLine = new TwoAdapterLine(null);
            twoAdapterDistance= new TwoAdapterDistance(null);
            /**
             * 三级列表该用哪个
             */
            threeAdapterLine = new ThreeAdapterLine(null);
            threeAdapterBc = new ThreeAdapterBc(null);
            /*  第一级  */
            initOne(clearnAndCertain);
            /**
             * 第二级列表
             */
            initTwo();
            /**
             * 第三级
             */
            initThree();
            // After the first build, param is "", so later searches take district and landmark
            // from paramsBean instead of qyid.
            param = "";


        }
        // The popup drops below llMakeTab, which may be the host's pinned row.
        myMakePositionPopup.showAsDropDown(llMakeTab);
    }

    /**
     * Clears line, station, district and landmark filters and resets both labels to 位置.
     * Coordinates and distance are left as they are.
     */
    private void clearPosition() {
        nameSparseArray.clear();
        tvMakePosition.setText("位置");
        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMainMakePosition.setText("位置");
        tvMainMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        paramsBean.setLine_id("");
        paramsBean.setStation_name("");
        paramsBean.setDistrict_id("");
        paramsBean.setLandmark_id("");
    }


    /**
     * Wires level 3. Station taps toggle a multi-selection in nameSparseArray and
     * trainStationBeans; index 0 (全部) clears them, filters by the whole line and searches at once.
     * Landmark taps work the same way with ids, and index 0 clears through reSetBEBeans.
     */
    private void initThree() {
        rv_03.setLayoutManager(new LinearLayoutManager(getActivity()));
        /**
         * 地铁站的点击事件
         */
        threeAdapterLine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, int position1) {

                positionStatusBean.setThirdPosition(position1);
                if (train_station != null) {
                    MakeBuildDefault.DataBean.PositionBean.TrainLinesBean.TrainStationBean trainStationBean = train_station.get(position1);


                    int station_name_id = train_station.get(position1).getTrain_id();//地铁线的id
                    // 全部 labels the tab with the line picked at level 2, at index twoDi.
                    if (position1 == 0) {//全部
                        pageInt = 1;
                        paramsBean.setStation_name("");
                        reSetTrainsBeanData();
                        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                        tvMainMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                        paramsBean.setLine_id(station_name_id + "");
                        tvMakePosition.setText(twoAdapterLine.getData().get(twoDi).getLine_name());
                        tvMainMakePosition.setText(twoAdapterLine.getData().get(twoDi).getLine_name());
                        myMakePositionPopup.dismiss();
                        train_station.get(position1).setChecked(true);
                        threeAdapterLine.notifyDataSetChanged();
                        getSearchData();
                    } else {
                        threeDi = position1;

                        Log.e("tag", "=====地铁线的点击事件===");

                        String station_name = train_station.get(position1).getStation_name();//地铁名字
                        int stationId = Integer.parseInt(train_station.get(position1).getId() + "");


                        boolean checked = train_station.get(position1).isChecked();

                        // Picking a single station unchecks 全部 first.
                        if (train_station.get(0).isChecked()) {
                            train_station.get(0).setChecked(false);
                            threeAdapterLine.notifyDataSetChanged();
                        }
                        if (checked) {//这个地铁名字是选中的状态
                            train_station.get(position1).setChecked(false);
                            threeAdapterLine.notifyDataSetChanged();
                            nameSparseArray.remove(stationId);
                            trainStationBeans.remove(trainStationBean);

                        } else {//这个地铁名字是没有选中状态
                            train_station.get(position1).setChecked(true);
                            threeAdapterLine.notifyDataSetChanged();
                            nameSparseArray.put(stationId, station_name);
                            trainStationBeans.add(trainStationBean);


                        }

                        MyLog.e("现在地铁线的数据是多是" + nameSparseArray.size());
                        String train_id = train_station.get(position1).getTrain_id() + "";//地铁线的id
                        // station_name and line_id hold only the last tapped station until confirm
                        // replaces station_name with the joined selection.
                        paramsBean.setStation_name(station_name + "");
                        paramsBean.setLine_id(train_id + "");


                    }
                }
            }
        });

        /**
         * 商圈的点击事件
         */
        threeAdapterBc.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                positionStatusBean.setThirdPosition(position);
                threeAdapterBc.setMyPosition(position);
                threeAdapterBc.notifyDataSetChanged();
                if (landmarks != null) {

                    if (position == 0) {//全部
                        reSetBEBeans();
                        getSearchData();

                        tvMakePosition.setText(twoAdapterBc.getData().get(twoShang).getDistrict_name());
                        tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                        tvMainMakePosition.setText(twoAdapterBc.getData().get(twoShang).getDistrict_name());
                        tvMainMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));

                        myMakePositionPopup.dismiss();
                        landmarks.get(position).setChecked(true);
                        threeAdapterBc.notifyDataSetChanged();
                    } else {

                        Log.e("tag", "====商圈的点击事件====");
                        MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean landmarksBean = landmarks.get(position);
                        // Landmark ids arrive as strings and are parsed here; a non-numeric id
                        // throws NumberFormatException.
                        int landmarkId = Integer.parseInt(landmarks.get(position).getId());
                        boolean bSelected = landmarks.get(0).isChecked();

                        if (bSelected) {
                            landmarks.get(0).setChecked(false);
                            threeAdapterBc.notifyDataSetChanged();
                        }

                        Boolean checked = landmarksBean.isChecked();
                        if (checked) {//这个商圈名字是选中的状态
                            landmarksBean.setChecked(false);
                            threeAdapterBc.notifyDataSetChanged();
                            nameSparseArray.delete(landmarkId);
                        } else {//这个商圈名字是没有选中状态
                            landmarksBean.setChecked(true);
                            threeAdapterBc.notifyDataSetChanged();
                            nameSparseArray.put(landmarkId, landmarkId + "");

                        }
                        threeShang = position;
                        MyLog.e("现在地商圈的数据是多少" + nameSparseArray.size());

                        // Each tap records the landmark, whether it selects or deselects, so
                        // reSetBEBeans can uncheck every touched one.
                        landmarksBeans.add(landmarksBean);
                        int landId = landmarks.get(position).getDistrict_id();
                        // landmark_id is set to the landmark's district id here; confirm later
                        // overwrites it with the joined landmark ids.
                        paramsBean.setLandmark_id(landId + "");

                    }
                }
            }
        });

    }

    /**
     * Unchecks every landmark recorded in landmarksBeans, then clears that list, the landmark
     * filter and the whole selection map.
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
     * Unchecks the recorded stations and forgets them. nameSparseArray and station_name are left
     * to the caller.
     */
    private void reSetTrainsBeanData() {
        for (int i = 0; i < trainStationBeans.size(); i++) {
            Log.e("tag", "========" + trainStationBeans.get(i).getStation_name());
            trainStationBeans.get(i).setChecked(false);
        }
        trainStationBeans.clear();

    }


    /**
     * Wires level 2. A district or line tap clears the level-3 selection, shows level 3 with that
     * entry's landmarks or stations, and sets district_id or line_id. Index 0 (全部) clears the
     * filter and searches at once. A distance tap starts a fresh location fix and searches around
     * it.
     */
    private void initTwo() {
        rv_02.setLayoutManager(new LinearLayoutManager(getActivity()));
        twoAdapterBc.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {

                positionStatusBean.setSecondPosition(position1);
                nameSparseArray.clear();
                reSetBEBeans();
                twoAdapterBc.setMyPosition(position1);
                twoAdapterBc.notifyDataSetChanged();
                rv_03.setVisibility(View.VISIBLE);
                rv_03.setAdapter(threeAdapterBc);
                // landmarks must be set before level 3 is tapped, because the landmark handler
                // reads this field.
                landmarks = districts.get(position1).getLandmarks();//商圈

                twoShang = position1;
                if (position1 == 0) {//全部
                    pageInt = 1;
                    paramsBean.setDistrict_id("");
                    reSetBEBeans();
                    tvMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                    tvMainMakePosition.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
                    getSearchData();
                    myMakePositionPopup.dismiss();
                } else {
                    paramsBean.setDistrict_id(districts.get(position1).getId());

                }

                threeAdapterBc.setNewData(districts.get(position1).getLandmarks());//商圈

            }

        });
        twoAdapterLine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                positionStatusBean.setSecondPosition(position1);
                nameSparseArray.clear();
                reSetTrainsBeanData();
                twoAdapterLine.setMyPosition(position1);
                twoAdapterLine.notifyDataSetChanged();
                rv_03.setVisibility(View.VISIBLE);
                rv_03.setAdapter(threeAdapterLine);
                train_station = trainLines.get(position1).getTrain_station();//地铁站
                twoDi = position1;
                if (position1 == 0) {//全部
                    pageInt = 1;
                    paramsBean.setLine_id("");
                    paramsBean.setStation_name("");

                    getSearchData();
                    myMakePositionPopup.dismiss();

                } else {
                    paramsBean.setLine_id(trainLines.get(position1).getId());
                }

                threeAdapterLine.setNewData(trainLines.get(position1).getTrain_station());


            }

        });

        twoAdapterDistance.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position1) {

                positionStatusBean.setSecondPosition(position1);
                reSetTrainsBeanData();
                twoAdapterDistance.setMyPosition(position1);
                twoAdapterDistance.notifyDataSetChanged();

                String distance = distances.get(position1).getDistance();

                paramsBean.setDistance(distance);
                MyLog.e("获取的距离是" + distance);

                // Each distance tap starts a fix and then replaces the listener. On success, x and
                // y take the longitude and latitude and the search runs. On failure a toast asks
                // the user to check permission or network, and the popup closes without searching.
                mlocationClient.startLocation();
                mlocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        if (amapLocation != null) {
                            if (amapLocation.getErrorCode() == 0) {
                                String y1 = amapLocation.getLatitude() + "";
                                String x1 = amapLocation.getLongitude() + "";
                                paramsBean.setX(x1);
                                paramsBean.setY(y1);
                                MyLog.e("获取定位成功经度：" + paramsBean.getX() + "纬度：" + paramsBean.getY());
                                getSearchData();
                                myMakePositionPopup.dismiss();

                            } else {
                                ToastUtils.showLong("获取当前定位失败。请检查权限或者网络");
                                myMakePositionPopup.dismiss();
                                Log.e("AmapError", "定位失败" + ":" + amapLocation.getErrorCode() + ", " + "errInfo" + ":" + amapLocation.getErrorInfo());
                            }

                        }
                    }
                });
            }

        });

    }


    /**
     * Fills level 1 with 区域, 地铁 and 附近 and starts on districts. When param is "landmark" or
     * "district", it preselects the district whose id equals districtId and sets district_id.
     * "landmark" then checks landmark1_id under it, and "district" checks its first landmark.
     * districts and districts1 must already be filled by getDefaultData.
     */
    private void initOne(final LinearLayout clearnAndCertain) {
        if (firstData.size() != 0) {
            firstData.clear();
        }
        FirstBean firstBean = new FirstBean();
        firstBean.setName("区域");
        firstData.add(firstBean);
        FirstBean firstBean1 = new FirstBean();
        firstBean1.setName("地铁");
        firstData.add(firstBean1);
        FirstBean firstBean2 = new FirstBean();
        firstBean2.setName("附近");
        firstData.add(firstBean2);
        /**
         * 一级列表
         */
        firstAdapter = new FirstAdapter(null);
        firstAdapter.setNewData(firstData);
        rv_01.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_01.setAdapter(firstAdapter);
        firstAdapter.setMyPosition(0);
        clearDistance();
        clearnAndCertain.setVisibility(View.VISIBLE);
        isLine = false;
        twoAdapterBc.setMyPosition(-1);
        rv_02.setAdapter(twoAdapterBc);// 设置适配器
        twoAdapterBc.setNewData(districts);
        twoAdapterBc.notifyDataSetChanged();
        if (param.equals("landmark")) {
            clearDistance();
            clearnAndCertain.setVisibility(View.VISIBLE);
            isLine = false;
            rv_03.setVisibility(View.VISIBLE);
            rv_02.setVisibility(View.VISIBLE);
            firstAdapter.setMyPosition(1);
            rv_01.setAdapter(firstAdapter);
            rv_02.setAdapter(twoAdapterBc);
            rv_03.setAdapter(threeAdapterBc);
            String s1 = districtId + "";
            MyLog.e("测试数据districts1" + districts1.size() + "=====" + districtId + "====" + qyid + "====" + s1);
            int hospitalQualityGrade = 0;
            // The last matching district wins, and without a match index 0 is used. Example:
            // districtId 7 matching the third district selects index 2.
            for (int i = 0; i < districts1.size(); i++) {
                if (s1.equals(districts1.get(i).getId())) {
                    MyLog.e("测试数据" + districts1.get(i).getId());
                    hospitalQualityGrade = i;
                }

            }
            twoAdapterBc.setMyPosition(hospitalQualityGrade);
            twoAdapterBc.setNewData(districts1);
            twoAdapterBc.notifyDataSetChanged();
            paramsBean.setDistrict_id(districts.get(hospitalQualityGrade).getId());
            threeAdapterBc.setMyPosition(hospitalQualityGrade);
            List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> landmarks = districts.get(hospitalQualityGrade).getLandmarks();

            int l1 = 0;
            // If no landmark id matches, index 0 is checked.
            for (int i = 0; i < landmarks.size(); i++) {
                if (landmarks.get(i).getId().equals(landmark1_id)) {
                    l1 = i;
                }

            }
            landmarks.get(l1).setChecked(true);
            threeAdapterBc.setNewData(districts.get(hospitalQualityGrade).getLandmarks());//商圈
        } else if (param.equals("district")) {
            clearDistance();
            clearnAndCertain.setVisibility(View.VISIBLE);
            isLine = false;
            rv_03.setVisibility(View.VISIBLE);
            rv_02.setVisibility(View.VISIBLE);
            firstAdapter.setMyPosition(1);
            rv_01.setAdapter(firstAdapter);
            rv_02.setAdapter(twoAdapterBc);
            rv_03.setAdapter(threeAdapterBc);
            String s1 = districtId + "";
            MyLog.e("测试数据districts1" + districts1.size() + "=====" + districtId + "====" + qyid + "====" + s1);
            int hospitalQualityGrade = 0;
            for (int i = 0; i < districts1.size(); i++) {
                if (s1.equals(districts1.get(i).getId())) {
                    MyLog.e("测试数据" + districts1.get(i).getId());
                    hospitalQualityGrade = i;
                }

            }
            twoAdapterBc.setMyPosition(hospitalQualityGrade);
            twoAdapterBc.setNewData(districts1);
            twoAdapterBc.notifyDataSetChanged();
            paramsBean.setDistrict_id(districts.get(hospitalQualityGrade).getId());
            threeAdapterBc.setMyPosition(hospitalQualityGrade);
            districts.get(hospitalQualityGrade).getLandmarks().get(0).setChecked(true);
            threeAdapterBc.setNewData(districts.get(hospitalQualityGrade).getLandmarks());//商圈
        }
        // Level-1 taps hide level 3, clear all position parameters, then show lines (1), districts
        // (0) or distances (2). 附近 hides the clear/confirm bar, because its distance taps search
        // directly.
        firstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position1) {
                firstAdapter.setMyPosition(position1);
                firstAdapter.notifyDataSetChanged();
                rv_03.setVisibility(View.GONE);
                reSetParams();
                if (position1 == 1) {
                    clearDistance();
                    clearnAndCertain.setVisibility(View.VISIBLE);
                    positionStatusBean.setFirstPosition(0);
                    isLine = true;//地铁线
                    reSetTrainsBeanData();
                    twoAdapterLine.setMyPosition(-1);
                    rv_02.setAdapter(twoAdapterLine);
                    twoAdapterLine.setNewData(trainLines);
                    twoAdapterLine.notifyDataSetChanged();


                } else if (position1 == 0) {
                    clearDistance();
                    clearnAndCertain.setVisibility(View.VISIBLE);
                    isLine = false;//区域
                    twoAdapterBc.setMyPosition(-1);
                    rv_02.setAdapter(twoAdapterBc);
                    twoAdapterBc.setNewData(districts);
                    twoAdapterBc.notifyDataSetChanged();

                } else if (position1 == 2) {//附近
                    clearnAndCertain.setVisibility(View.GONE);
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
     * Clears the nearby coordinates and distance and resets only the main position label to 位置.
     */
    private void clearDistance() {
        paramsBean.setX("");
        paramsBean.setY("");
        paramsBean.setDistance("");
        tvMakePosition.setText("位置");
    }

    /**
     * Clears every position parameter and the selection map before level 1 switches source.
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


    private void initSearch() {
    }

    /**
     * Wires the adapter's rent tap. The extras carry the rents already selected in that building,
     * plus the tapped one if it was not selected, and "is" says whether the tapped rent was
     * unselected. The result goes to the host activity with code 111, not to this fragment. Anyone
     * not logged in goes to login.
     */
    private void initIntent() {
        makeBuildingAdapter.setOnIntentAllListenner(new MakeBuildingAdapter.OnIntentAllListenner() {
            @Override
            public void IntentAll(int position, List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rentss) {
                MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX = rentss.get(position);
                List<String> list = new ArrayList<>();

                for (int i = 0; i < rentss.size(); i++) {
                    MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX1 = rentss.get(i);
                    if (rentsBeanX1.isLocalSelect()) {
                        list.add(rentsBeanX1.getRent());
                    }
                }
                // Example: rents A (selected), B and C with B tapped send the rent values of A and
                // B, and "is" is true.
                if (!rentss.get(position).isLocalSelect()) {
                    list.add(rentss.get(position).getRent());
                }
                /**已登录时打开房源详情*/
                if (MyMethodUtils.isLogin()) {
                    Intent intent = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                    intent.putExtra("rent_id", rentss.get(position).getId());
                    intent.putExtra("my_private", rentss.get(position).getMy_private() + "");
                    intent.putExtra("building", 2);
                    intent.putExtra("rent", (Serializable) list);
                    intent.putExtra("is", !rentss.get(position).isLocalSelect());
                    getActivity().startActivityForResult(intent, 111);

                } else {
                    /**启动登录页*/
                    Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Handles a returned rent result; rent_id is only logged. The list is redrawn and the local
     * cart buildings are counted. For is false the badge shows carCount1 + carCount. For true it
     * shows that sum minus 1, and hides when carCount1 - 1 is 0. Example: carCount1 3 with
     * carCount 0 and is true shows 2. buildingsData must be non-null.
     */
    public void setIntent(int rent_id, boolean is) {
        MyLog.e("rent_id获取回传值" + rent_id + ":" + is);
        for (int i = 0; i < buildingsData.size(); i++) {
            List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = buildingsData.get(i).getRents();
        }
        makeBuildingAdapter.setNewData(buildingsData);
        makeBuildingAdapter.notifyDataSetChanged();
        if (!is) { //进入
            carCount1 = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());
            MyLog.e("每次点击销控计算出来的项目数量是:" + carCount1);
            if (carCount1 + carCount == 0) {
                tvRentcount.setVisibility(View.GONE);
            } else {
                tvRentcount.setVisibility(View.VISIBLE);
                tvRentcount.setText(carCount1 + carCount + "");
            }
        } else { //取消
            carCount1 = MakeActivityHelper.calculateCartCount(makeBuildingAdapter.getData());
            int count = carCount1 - 1;
            MyLog.e("每次点击销控计算出来的项目数量是1:" + count);
            if (count == 0) {
                tvRentcount.setVisibility(View.GONE);
            } else {
                tvRentcount.setVisibility(View.VISIBLE);
                tvRentcount.setText(carCount1 + carCount - 1 + "");
            }
        }

    }
}
