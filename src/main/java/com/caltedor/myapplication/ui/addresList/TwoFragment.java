/*
 * Shows a searchable list of buildings that can be filtered by district tab, landmark row and
 * typed name, and lets a user who passes MyMethodUtils.isCheck() mark a building as selected. On
 * creation, if the user is logged in, getdataFromNet loads the first result set and the district
 * list, and initTab builds the tabs from that list. Every later query goes through
 * searchdataFromNet, which reads the shared filter state in searchbean, name and page. Each filter
 * change resets page to 1 and clears buildingsData and the selection indices before it sends a
 * request, while load-more only increments page so results are appended. Network calls are tagged
 * with the fragment so onDestroyView can cancel them before the views are unbound.
 */
package com.caltedor.myapplication.ui.addresList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class TwoFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView; unbind in onDestroyView sets these fields back to
     * null, which the network callbacks check through etSearchmanager.
     */
    @BindView(R.id.tab_tab1)
    TabLayout tabTab1;
    @BindView(R.id.et_searchmanager)
    EditText etSearchmanager;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    @BindView(R.id.rv_secondPosition)
    RecyclerView rvSecondPosition;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.tv_cl_cancle)
    TextView tvClCancle;
    @BindView(R.id.ll_text)
    LinearLayout llText;


    private ArrayList<String> positions = new ArrayList<>();
    private ArrayList<String> secondPositions = new ArrayList<>();
    /**
     * Landmarks of the selected district tab; null until a tab other than the first is selected,
     * and indexed by the landmark row's click position.
     */
    private List<MyAddressBean.DataBean.DistrictsBean.LandmarksBean> landmarks;
    /**
     * Replaced by each successful response; the tab listener in initTab instead keeps the instance
     * passed in from the first load and uses it to look up districts.
     */
    private MyAddressBean myAddressBean;
    /**
     * One list handed to the contacts adapter by every setNewData call; filter changes clear it
     * and each successful response appends to it.
     */
    private List<MyAddressBean.DataBean.BuildingsBean> buildingsData = new ArrayList<>();
    private MyContactsAdapter myContactsAdapter;
    private SecondPositionAdapter scondPositionAdapter;
    /**
     * Holds the district and landmark id filters sent with every search; an empty id is sent
     * unchanged, and tab 0 replaces the whole instance.
     */
    private Searchbean searchbean = new Searchbean();
    /**
     * 1-based page sent to the search endpoint; reset to 1 on every new query and incremented only
     * by load-more.
     */
    private int page = 1;
    private boolean isLoad;
    private String name = "";
    Unbinder unbinder;
    private int total = 0;
    /**
     * lastPosition and currentPosition track the selected building row; both start at 0 and are
     * reset to 0 on every new query so that they index the fresh list.
     */
    private int lastPosition;
    private int currentPosition = 0;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar colour each time the fragment becomes visible again, not only
        // when its view is created.
        if (!hidden) {
            StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.green1);

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.two, container, false);
        // The placeholder view is sized to the status bar height so that the layout content starts
        // below it.
        View status_view = view.findViewById(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = status_view.getLayoutParams();
        layoutParams.height = MyMethodUtils.getStatusBarHeight(getActivity());
        status_view.setLayoutParams(layoutParams);
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.green1);
        // Binding must happen before any bound field is used; initEt and initRecyclerView both
        // touch bound views.
        unbinder = ButterKnife.bind(this, view);
        tabTab1.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabTab1.setTabTextColors(getResources().getColor(R.color.homeblack), getResources().getColor(R.color.green1));
        initEt();
        initRecyclerView();
        // Without a login no request is made and the list stays empty; the login screen is opened
        // instead.
        if (MyMethodUtils.isLogin()) {
            initData();
        } else {
            MyMethodUtils.startToActivity(getActivity(), LoginNewActivity.class);
        }


        return view;
    }

    private void initEt() {
        etSearchmanager.clearFocus();
        etSearchmanager.setHintTextColor(getResources().getColor(R.color.white));
        //点击X号,清空数据
        tvClCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearchmanager.clearFocus();
                etSearchmanager.setText("");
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

            @Override
            public void afterTextChanged(Editable editable) {
                // llText is shown only while the trimmed text is non-empty, so text made only of
                // whitespace counts as empty.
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

                // Accepts the IME send or done action, or a hardware Enter key only on its down
                // event, so a single Enter press does not search twice.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    etSearchmanager.clearFocus();
                    // This test does not trim, so text of spaces alone still starts a search; a
                    // keyboard search drops both the district and landmark filters and searches by
                    // name alone from page 1.
                    if (!TextUtils.isEmpty(etSearchmanager.getText().toString())) {
                        page = 1;
                        lastPosition = 0;
                        currentPosition = 0;
                        name = etSearchmanager.getText().toString();
                        searchbean.setLandmark_id("");
                        searchbean.setDistrict_id("");
                        buildingsData.clear();
                        isLoad = false;
                        searchdataFromNet();

                    }


                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
    }

    private void initRecyclerView() {
        // The adapter starts with no data, and the first response supplies the list through
        // setNewData; the empty view is shown while the list has no items.
        myContactsAdapter = new MyContactsAdapter(null);
        rvContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContacts.setAdapter(myContactsAdapter);
        myContactsAdapter.setEnableLoadMore(true);
        myContactsAdapter.setUpFetchEnable(false);
        myContactsAdapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_view, null));
        myContactsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_ad_manager:
                        // A row can be selected only when isCheck holds; otherwise the
                        // certification screen opens. Example: with nothing selected, tapping row
                        // 3 sets lastPosition to 0 and currentPosition to 3, unsets row 0 and sets
                        // row 3. Tapping row 3 again unsets it and leaves currentPosition at 3.
                        // Tapping row 5 next then unsets row 3 and sets row 5.
                        if (MyMethodUtils.isCheck()) {

                            if (buildingsData.get(position).isSelect()) {
                                buildingsData.get(position).setSelect(false);
                                myContactsAdapter.notifyDataSetChanged();
                            } else {
                                lastPosition = currentPosition;
                                currentPosition = position;
                                // Row lastPosition is cleared before row currentPosition is set,
                                // so when both indices name the same row, that row still ends up
                                // selected.
                                buildingsData.get(lastPosition).setSelect(false);
                                buildingsData.get(currentPosition).setSelect(true);
                                myContactsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            MyMethodUtils.startToActivity(getActivity(), CertificationActivity.class);
                        }

                        break;
                }

            }
        });
        myContactsAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {

            }
        });


        // Load-more keeps the current filters and name and requests the next page; because
        // buildingsData is not cleared here, the response is appended. Example: with page 1 shown,
        // scrolling to the end requests page 2.
        myContactsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page + 1;
                isLoad = true;
                searchdataFromNet();
            }
        }, rvContacts);


    }

    private void getdataFromNet() {

        // Sends the stored user_id, or -1 if none is stored, and tags the request with the
        // fragment so it can be cancelled.
        OkGo.<String>post(Urls.getAddress)
                .params("user_id", SharePrefUtil.getInt(MyApplication.getContext(), "user_id", -1))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog is shown when the request starts and hidden in
                        // onFinish, which OkGo calls after both success and error.
                        LoadingDialogUtils.showDialogLogin(getActivity());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialogUtils.hideDialogLogin();
                        LoadingDialogUtils.unInit();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null bound view means onDestroyView has already unbound the fragment,
                        // so the response is ignored.
                        if (etSearchmanager == null) {
                            return;
                        }
                        // If isSuccess fails, nothing is shown here. The hint with the total is
                        // set before the status check, so a body with a status other than 200
                        // still updates the hint and then shows the server message in a toast.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            myAddressBean = GsonUtil.getGson().fromJson(response.body(), MyAddressBean.class);
                            total = myAddressBean.getData().getTotal();
                            etSearchmanager.setHint("共" + total + "家开发商实时为您服务");
                            if (myAddressBean.getStatus() == 200) {
                                // The first load both builds the district tabs and fills the list.
                                initTab(myAddressBean);
                                List<MyAddressBean.DataBean.BuildingsBean> buildings = myAddressBean.getData().getBuildings();
                                buildingsData.addAll(buildings);

                                myContactsAdapter.setNewData(buildingsData);
                            } else {
                                ToastUtils.showLong(myAddressBean.getMsg());
                            }
                        }
                    }
                });


    }

    private void initData() {
        getdataFromNet();
        // getdataFromNet is asynchronous, so this landmark row is set up before the response
        // arrives; its adapter is created with landmarks, which is still null at this point.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSecondPosition.setLayoutManager(manager);
        scondPositionAdapter = new SecondPositionAdapter(landmarks);
        rvSecondPosition.setAdapter(scondPositionAdapter);
        scondPositionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped landmark in the adapter and redraws the row before searching.
                scondPositionAdapter.setMyPositon(position);
                scondPositionAdapter.notifyDataSetChanged();
                lastPosition = 0;
                currentPosition = 0;
                // Row 0 clears the landmark filter but keeps the district id, so it lists the
                // whole district; other rows filter by the id of that landmark from the current
                // district's list.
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

    private void initTab(MyAddressBean myAddressBean) {
        List<MyAddressBean.DataBean.DistrictsBean> districts = myAddressBean.getData().getDistricts();

        // Tabs are added in the order of districts, so the listener below uses a tab's position
        // directly as its index into getDistricts().
        for (int i = 0; i < districts.size(); i++) {
            tabTab1.addTab(tabTab1.newTab().setText(districts.get(i).getDistrict_name()));
        }

        tabTab1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                etSearchmanager.setText("");
                etSearchmanager.clearFocus();
                // Any tab change drops the typed name and both filters and resets paging and
                // selection before the branch below picks the new filter.
                searchbean = new Searchbean();
                name = "";
                page = 1;
                lastPosition = 0;
                currentPosition = 0;

                // Tab 0 hides the landmark row and searches with no district or landmark filter.
                if (tab.getPosition() == 0) {
                    scondPositionAdapter.setMyPositon(0);
                    buildingsData.clear();
                    rvSecondPosition.setVisibility(View.GONE);
                    searchbean = new Searchbean();
                    isLoad = false;
                    searchdataFromNet();

                } else {
                    scondPositionAdapter.setMyPositon(0);
                    buildingsData.clear();
                    rvSecondPosition.setVisibility(View.VISIBLE);
                    // Other tabs show that district's landmarks and search by its id with no
                    // landmark filter; the landmark row gets the new list after the request has
                    // started, and the request completes asynchronously.
                    landmarks = myAddressBean.getData().getDistricts().get(tab.getPosition()).getLandmarks();
                    String id = myAddressBean.getData().getDistricts().get(tab.getPosition()).getId();
                    searchbean.setDistrict_id(id);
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

    private void searchdataFromNet() {
        // Reads the filters at call time, so each caller sets searchbean, name and page before
        // calling.
        String district_id = searchbean.getDistrict_id();
        String landmark_id = searchbean.getLandmark_id();
        MyLog.e("tag", "用户搜索的名字是:" + name + "  district_id地区:" +
                district_id + "  landmark_id商圈:" + landmark_id + "  页码page:" + page);
        OkGo.<String>post(Urls.searchAddress)
                .params("district_id", district_id)
                .params("landmark_id", landmark_id)
                .params("name", name)
                .params("page", page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        LoadingDialogUtils.showDialogLogin(getActivity());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialogUtils.hideDialogLogin();
                        LoadingDialogUtils.unInit();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (etSearchmanager == null) {
                            return;
                        }
                        if (MyMethodUtils.isSuccess(response.body())) {
                            // Ends the load-more spinner so the adapter can request the next page
                            // again.
                            myContactsAdapter.loadMoreComplete();
                            myAddressBean = GsonUtil.getGson().fromJson(response.body(), MyAddressBean.class);
                            total = myAddressBean.getData().getTotal();
                            etSearchmanager.setHint("共" + total + "家开发商实时为您服务");
                            if (myAddressBean.getStatus() == 200) {
                                // Both branches append to buildingsData; callers clear it before a
                                // page-1 query, so page 1 replaces the list and later pages extend
                                // it.
                                if (page != 1) {
                                    List<MyAddressBean.DataBean.BuildingsBean> buildings = myAddressBean.getData().getBuildings();
                                    buildingsData.addAll(buildings);
                                    myContactsAdapter.setNewData(buildingsData);
                                } else {
                                    List<MyAddressBean.DataBean.BuildingsBean> buildings = myAddressBean.getData().getBuildings();
                                    buildingsData.addAll(buildings);
                                    myContactsAdapter.setNewData(buildingsData);
                                }

                            }

                        } else {
                            // When isSuccess fails, load-more is ended; on page 1 the list is also
                            // emptied so the empty view appears. Example: a name search with no
                            // result on page 1 shows the empty view and stops further loading.
                            if (page != 1) {
                                myContactsAdapter.loadMoreEnd();
                            } else {
                                myContactsAdapter.loadMoreEnd();
                                buildingsData.clear();
                                myContactsAdapter.setNewData(buildingsData);
                                page = 1;
                            }
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tagged requests first keeps their callbacks from running against views
        // that unbind then sets to null.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();

    }

    @OnClick({R.id.iv_serch, R.id.tv_cl_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            // The search icon runs the same reset-and-search as the keyboard action, but with
            // empty text it shows a toast asking for input instead.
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
