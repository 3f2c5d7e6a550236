/*
 * Shows a searchable list of buildings, filtered by district tabs, a horizontal row of landmarks
 * and typed text. When the user is logged in, getdataFromNet makes one request that builds the
 * district tabs and loads the first buildings; every later change goes through searchdataFromNet.
 * Each tab, landmark and search handler resets page, the two selection indices and buildingsData,
 * then sets the filters held in searchbean and name before it requests. Responses are appended to
 * buildingsData and handed back to the contacts adapter, so clearing the list before a page-1
 * request is what keeps old results from mixing in.
 */
package com.caltedor.myapplication.ui.addresList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.loadingutil.LoadingDialogUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

//通讯录
public class TwoFragmentActivity extends BaseActivity {
    @BindView(R.id.tab_tab1)
    TabLayout tabTab1;
    @BindView(R.id.rv_secondPosition)
    RecyclerView rvSecondPosition;//二级页面
    @BindView(R.id.et_searchmanager)
    EditText etSearchmanager;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    Unbinder unbinder;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    @BindView(R.id.tv_cl_cancle)
    TextView tvClCancle;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    private ArrayList<String> positions = new ArrayList<>();
    private SecondPositionAdapter scondPositionAdapter;
    private ArrayList<String> secondPositions = new ArrayList<>();
    private MyContactsAdapter myContactsAdapter;
    private MyAddressBean myAddressBean;//请求回来的address的bean类
    /**
     * Shared backing list for the contacts adapter: both request methods append to it, and every
     * filter change clears it first.
     */
    private List<MyAddressBean.DataBean.BuildingsBean> buildingsData = new ArrayList<>();
    /**
     * Stays null until a district tab other than 0 is selected; it then holds that district's
     * landmarks, indexed the same as the landmark row.
     */
    private List<MyAddressBean.DataBean.DistrictsBean.LandmarksBean> landmarks;
    /**
     * Holds the district_id and landmark_id sent with every search; an empty string clears that
     * filter on the request side.
     */
    private Searchbean searchbean = new Searchbean();
    private int page = 1;//记录上啦加载的页码
    private String name = "";//用户搜索的信息
    private int total = 0;//用来记录总数
    /**
     * With currentPosition, tracks the single selected building row; filter changes reset both to
     * 0.
     */
    private int lastPosition;
    private int currentPosition = 0;
    private boolean isLoad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green1);

        this.findViewById(R.id.two_fragment_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must run before tabTab1, etSearchmanager and the other bound fields are used below, or
        // they are still null.
        unbinder = ButterKnife.bind(this);

        tabTab1.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabTab1.setTabTextColors(getResources().getColor(R.color.homeblack), getResources().getColor(R.color.green1));
        initEt();
        initRecyclerView();
        // When not logged in, only the login screen is opened and no request is made, so this
        // screen keeps its empty lists.
        if (MyMethodUtils.isLogin()) {
            initData();

        } else {

            MyMethodUtils.startToActivity(this, LoginNewActivity.class);
        }


    }

    private void initEt() {
        etSearchmanager.clearFocus();
        etSearchmanager.setHintTextColor(getResources().getColor(R.color.white));
        tvClCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etSearchmanager.clearFocus();
                etSearchmanager.setText("");
                //软键盘隐藏
                etSearchmanager.clearFocus();

            }
        });


        etSearchmanager.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The cancel area shows only when the trimmed text is non-empty, so text of only
            // spaces hides it.
            @Override
            public void afterTextChanged(Editable editable) {
                //判断为空就隐藏一块隐藏这块
                if (TextUtils.isEmpty(etSearchmanager.getText().toString().trim())) {
                    llText.setVisibility(View.GONE);
                } else {
                    llText.setVisibility(View.VISIBLE);
                }
            }
        });


        etSearchmanager.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Accepts the send and done IME actions or a hardware Enter key-down; returning
                // false also lets the editor run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null &&
                                KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //选中状态
                    etSearchmanager.clearFocus();
                    // This check uses the untrimmed text, so spaces alone still start a search
                    // with those spaces as name.
                    if (!TextUtils.isEmpty(etSearchmanager.getText().toString())) {
                        page = 1;
                        lastPosition = 0;
                        currentPosition = 0;
                        name = etSearchmanager.getText().toString();
                        // A text search spans all districts and landmarks, so both ids are
                        // cleared, while the selected tab is left as it is.
                        searchbean.setLandmark_id("");
                        searchbean.setDistrict_id("");
                        buildingsData.clear();
                        isLoad = false;
                        searchdataFromNet();

                    }
                }

                return false;
            }


        });
    }

    private void initRecyclerView() {
        //下面显示接口
        myContactsAdapter = new MyContactsAdapter(null);
        rvContacts.setLayoutManager(new LinearLayoutManager((this)));
        rvContacts.setAdapter(myContactsAdapter);
        myContactsAdapter.setEnableLoadMore(true);
        myContactsAdapter.setUpFetchEnable(false);
        myContactsAdapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        // Tapping tv_ad_manager toggles a single selection when isCheck passes, otherwise it opens
        // the certification screen. Selecting a new row clears the row at currentPosition first,
        // e.g. selecting 2 then 5 gives lastPosition 2 and currentPosition 5, with only row 5
        // selected. Tapping the selected row deselects it but leaves currentPosition on it.
        myContactsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_ad_manager:
                        if (MyMethodUtils.isCheck()) {
                            if (buildingsData.get(position).isSelect()) {
                                buildingsData.get(position).setSelect(false);
                                myContactsAdapter.notifyDataSetChanged();
                            } else {
                                lastPosition = currentPosition;
                                currentPosition = position;
                                buildingsData.get(lastPosition).setSelect(false);
                                buildingsData.get(currentPosition).setSelect(true);
                                myContactsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            MyMethodUtils.startToActivity(TwoFragmentActivity.this, CertificationActivity.class);
                        }
                        break;
                }
            }
        });
        // Up-fetch is switched off above, and this listener does nothing.
        myContactsAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                return;
            }


        });
        // Load-more keeps the current filters, moves to the next page, and does not clear
        // buildingsData, so new rows are appended.
        myContactsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page + 1;
                isLoad = true;
                searchdataFromNet();

            }
        }, rvContacts);
    }

    /**
     * Initial load: sends the stored user_id (-1 when none is stored), shows the total in the
     * search hint, and on status 200 builds the district tabs and appends the first buildings.
     */
    private void getdataFromNet() {
        OkGo.<String>post(Urls.getAddress)
                .tag(this)
                .params("user_id", SharePrefUtil.getInt(MyApplication.getContext(), "user_id", -1))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (MyMethodUtils.isSuccess(response.body())) {

                            myAddressBean = GsonUtil.getGson().fromJson(response.body(), MyAddressBean.class);
                            total = myAddressBean.getData().getTotal();
                            etSearchmanager.setHint("共" +total+"家开发商实时为您服务");

                            // The body must pass isSuccess and also carry status 200 before tabs
                            // and rows are built; any other status only shows the server message.
                            if (myAddressBean.getStatus() == 200) {
                                initTab(myAddressBean);
                                //下面的一级界面

                                List<MyAddressBean.DataBean.BuildingsBean> buildings = myAddressBean.getData().getBuildings();
                                buildingsData.addAll(buildings);
                                myContactsAdapter.setNewData(buildingsData);
                            } else {
                                ToastUtils.showLong(myAddressBean.getMsg());
                            }
                        }
                    }

                    // Shows the loading dialog when the request starts; onFinish hides and
                    // releases it after success or failure.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        LoadingDialogUtils.showDialogLogin(TwoFragmentActivity.this);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        LoadingDialogUtils.hideDialogLogin();
                        LoadingDialogUtils.unInit();
                    }
                });
    }

    /**
     * Starts the initial request, then sets up the horizontal landmark row. The row's adapter is
     * created with landmarks, which is still null here, and gets its data later from the tab
     * listener.
     */
    private void initData() {
        getdataFromNet();
        //横向的recytlerview
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSecondPosition.setLayoutManager(manager);
        scondPositionAdapter = new SecondPositionAdapter(landmarks);
        rvSecondPosition.setAdapter(scondPositionAdapter);
        scondPositionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击的是商圈
                scondPositionAdapter.setMyPositon(position);
                scondPositionAdapter.notifyDataSetChanged();
                lastPosition = 0;
                currentPosition = 0;
                // Landmark 0 means no landmark filter, so only landmark_id is cleared and the
                // district filter stays. Any other position sends the id of the landmark at that
                // index.
                if (position == 0) {
                    page = 1;
                    searchbean.setLandmark_id("");
                    buildingsData.clear();
                    isLoad = false;
                    searchdataFromNet();
                } else {
                    page = 1;

                    String id = landmarks.get(position).getId();
                    Log.e("tag", "====点击的商圈是====" + id);
                    searchbean.setLandmark_id(id);
                    buildingsData.clear();
                    isLoad = false;

                    searchdataFromNet();


                }
            }
        });

    }

    /**
     * Adds one tab per district in response order, so a tab's position is also its index into
     * districts, which the listener relies on. Tab 0 searches with no district or landmark filter
     * and hides the landmark row. Other tabs show their district's landmarks and filter by that
     * district.
     */
    private void initTab(MyAddressBean myAddressBean) {

        List<MyAddressBean.DataBean.DistrictsBean> districts = myAddressBean.getData().getDistricts();
        for (int i = 0; i < districts.size(); i++) {
            tabTab1.addTab(tabTab1.newTab().setText(districts.get(i).getDistrict_name()));

        }


        tabTab1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing tab clears the typed text and starts from a fresh searchbean, page 1
                // and no selection.
                etSearchmanager.setText("");
                etSearchmanager.clearFocus();

                searchbean = new Searchbean();
                name = "";
                page = 1;
                lastPosition = 0;
                currentPosition = 0;
                if (tab.getPosition() == 0) {
                    scondPositionAdapter.setMyPositon(0);

                    buildingsData.clear();
                    rvSecondPosition.setVisibility(View.GONE);
                    searchbean = new Searchbean();
                    isLoad = false;
                    searchdataFromNet();
                } else {
                    //显示区域的选择
                    scondPositionAdapter.setMyPositon(0);

                    buildingsData.clear();
                    rvSecondPosition.setVisibility(View.VISIBLE);

                    // Loads the selected district's landmarks; setNewData below refreshes the row
                    // after the search has been sent.
                    landmarks = myAddressBean.
                            getData().getDistricts().get(tab.getPosition()).getLandmarks();
                    String district_id = myAddressBean.getData().getDistricts().get(tab.getPosition()).getId();
                    searchbean.setDistrict_id(district_id);
                    searchbean.setLandmark_id("");
                    isLoad = false;
                    searchdataFromNet();
                    scondPositionAdapter.setNewData(landmarks);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

    }


    //请求网络
    private void searchdataFromNet() {

        // Sends the current filters and page. The caller has already cleared buildingsData for
        // page 1, so the response is simply appended.
        String district_id = searchbean.getDistrict_id();
        String landmark_id = searchbean.getLandmark_id();
        MyLog.e("tag","用户搜索的名字是:" +name+"  district_id地区:"+district_id+"  landmark_id商圈:" +landmark_id+"  页码page:" +page);
        OkGo.<String>post(Urls.searchAddress)
                .tag(this)
                .params("district_id", district_id)
                .params("landmark_id", landmark_id)
                .params("name", name)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        LoadingDialogUtils.showDialogLogin(TwoFragmentActivity.this);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        LoadingDialogUtils.hideDialogLogin();
                        LoadingDialogUtils.unInit();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // isSuccess is checked before the adapter's load-more spinner is stopped.
                        // A failed or empty body on a later page ends paging. On page 1 it also
                        // empties the list and keeps page at 1.
                        if (MyMethodUtils.isSuccess((response.body()))) {
                            myContactsAdapter.loadMoreComplete();
                            myAddressBean = GsonUtil.getGson().fromJson(response.body(), MyAddressBean.class);
                            //总数赋值
                            total = myAddressBean.getData().getTotal();
                            // The hint is updated from every successful response, so it shows the
                            // total for the current filters.
                            etSearchmanager.setHint("共" +total+"家开发商实时为您服务");
                            if (myAddressBean.getStatus() == 200) {

                                // Both branches append and rebind; they behave the same, and page
                                // 1 starts from a list the caller has already cleared.
                                if (page != 1) {//后面的序列是多加刷新上来的
                                    List<MyAddressBean.DataBean.BuildingsBean> buildings = myAddressBean.getData().getBuildings();
                                    buildingsData.addAll(buildings);
                                    myContactsAdapter.setNewData(buildingsData);


                                } else {//第一页
                                    List<MyAddressBean.DataBean.BuildingsBean> buildings = myAddressBean.getData().getBuildings();
                                    buildingsData.addAll(buildings);
                                    myContactsAdapter.setNewData(buildingsData);

                                }
                            }
                        } else {
                            if (page != 1) {//后面的序列是没有数据的
                                myContactsAdapter.loadMoreEnd();
                            } else {//第一页纪录也为0
                                myContactsAdapter.loadMoreEnd();
                                buildingsData.clear();
                                myContactsAdapter.setNewData(buildingsData);
                                page = 1;
                            }
                        }

                    }
                });
    }

    /**
     * Unbinding nulls the view fields, and cancelling requests tagged with this activity keeps
     * their callbacks from running against those cleared views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Bound by ButterKnife through a debouncing listener. The search icon resets filters and
     * paging the same way as the keyboard search action, or shows a toast when the field is empty.
     */
    @OnClick({R.id.iv_serch, R.id.tv_cl_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_serch:
                if (!TextUtils.isEmpty(etSearchmanager.getText().toString())) {
                    name = etSearchmanager.getText().toString();
                    page = 1;
                    lastPosition = 0;
                    currentPosition = 0;
                    searchbean.setLandmark_id("");
                    searchbean.setDistrict_id("");
                    buildingsData.clear();
                    isLoad = false;
                    searchdataFromNet();
                } else {
                    ToastUtils.showLong("请先输入内容");
                }
                break;
            case R.id.tv_cl_cancle:
                etSearchmanager.setText("");
                etSearchmanager.clearFocus();
                break;
        }
    }
}
