/*
 * Runs a building search screen. The entered text first goes to a server building search. When
 * that search returns fewer than ten buildings, or status 500, the remaining slots are filled from
 * an asynchronous map POI search limited to one fixed city. The shared list and size fields carry
 * results between steps: check fills list and sets size, then onPoiSearched appends up to size POI
 * entries before addRecycleView shows them. The container swaps between the history view, the
 * result list and the empty view, and typeIsNomal records which one is showing for the back key.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.anye.greendao.gen.HistoryDaoUtil;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.adapter.SearchResultAdapter;
import com.caltedor.myapplication.ui.home.bean.HistorySearchBean;
import com.caltedor.myapplication.ui.view.CommonDialog;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyStringConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the POI search listener and the result adapter's click listener, so both
 * callbacks read and write the same list field.
 */
public class SearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, SearchResultAdapter.onItemClickListener {


    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.fl_container)
    FrameLayout container;
    /**
     * Built once in initView and re-attached to container each time results are shown, instead of
     * coming from the layout file.
     */
    private RecyclerView recyclerView;
    private SearchResultAdapter searchResultAdapter;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Holds server buildings first, then POI entries marked type "1". The adapter's position
     * indexes straight into it in onItemClick, so it must match what was handed to the adapter.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean> list = new ArrayList<>();
    private TagFlowLayout flowLayout;
    private HistoryDaoUtil historyDaoUtil;
    private ImageView delete;
    /**
     * Inflated with no parent so it can be added to and removed from container any number of
     * times.
     */
    private View nomalView;
    private View emptyView;
    private String oldStr = "";
    /**
     * Read from the launching intent's extras and stays null without them. Compared with
     * MyStringConstants.map to choose between posting an event and opening the details screen.
     */
    private String mapOrList;
    /**
     * Last parsed server response, or null after status 500. onPoiSearched reads it to decide
     * whether zero POI items mean an empty page.
     */
    MakeBuilSearchBean makeBuilSearchBean;
    /**
     * True while the history view is in container; set false whenever results or the empty view
     * are shown.
     */
    private boolean typeIsNomal = true;
    /**
     * Number of POI items onPoiSearched may append, set by check before each Query. For example, 4
     * server buildings leave size at 6.
     */
    private int size;
    /**
     * Never filled; it backs the tag adapter used after history is cleared, so the flow layout
     * shows no tags.
     */
    private List<String> empty = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消网络请求
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_search);
        // Binding must come before initView, which uses edtSearch and container.
        ButterKnife.bind(this);
        initView();
        // initBootomView adds nomalView, so it must run after initView has inflated it.
        initBootomView();
        historyDaoUtil = new HistoryDaoUtil(this);
        // initData needs both historyDaoUtil from the line above and flowLayout from initView.
        initData();

    }

    /**
     * Builds a one-page query of at most 10 items for the given text and starts it asynchronously;
     * the result arrives in onPoiSearched. Each call replaces the query and poiSearch fields.
     */
    private void Query(String cityName) {

        //第一个参数表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码（而非文字）
        //第三个参数表示POI搜索区域，（这里可以传空字符串，空字符串代表全国在全国范围内进行搜索）
        query = new PoiSearch.Query(cityName, "", "北京");
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码

        // With the limit on, only the city passed as the third argument above is searched.
        query.setCityLimit(true);//设置是否只在指定城市内搜索，true则限定城市，false为全国

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * Reads mapOrList, binds this user's stored history to the tag layout and installs the tag
     * click handler. onBackPressed calls it again. With no history, the adapter is not replaced
     * and the previous one stays.
     */
    private void initData() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mapOrList = extras.getString("mapOrList");
        }

        // Final so the click listener below works on the same list captured by this call.
        final List<HistorySearchBean> historySearchBeans = historyDaoUtil.queryByUserId(MyMethodUtils.getUserId());
        if (historySearchBeans != null && historySearchBeans.size() > 0) {
            flowLayout.setAdapter(new TagAdapter<HistorySearchBean>(historySearchBeans) {
                @Override
                public View getView(FlowLayout parent, int position, HistorySearchBean rentbean) {
                    View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_tag, parent, false);
                    TextView tvTag = view.findViewById(R.id.tv_tag);
                    tvTag.setText(rentbean.getName());
                    return view;
                }

            });
        }


        // Installed even when there is no history; the check inside keeps a click from indexing an
        // empty list.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (historySearchBeans != null && historySearchBeans.size() > 0) {
                    // A new bean is rebuilt from the stored record, copying only the fields the
                    // receiver or details screen need.
                    MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = new MakeBuilSearchBean.DataBean.BuildingsBean();
                    String type = historySearchBeans.get(position).getType();
                    MyLog.e("这里点击的类型是" + type + "楼宇beantype" + buildingsBean.getType());
                    // Type "1" marks entries built from POI results in onPoiSearched; they are
                    // always returned by event, whatever mapOrList holds.
                    if ("1".equals(type)) {
                        buildingsBean.setMap(historySearchBeans.get(position).getMap());
                        buildingsBean.setName(historySearchBeans.get(position).getName());
                        buildingsBean.setType(type);
                        EventBus.getDefault().post(new SearchEvent(buildingsBean, mapOrList));

                    } else {
                        MyLog.e("地图位置标点");
                        // Server buildings post their location in map mode; otherwise the stored
                        // building id opens the details screen.
                        if (MyStringConstants.map.equals(mapOrList)) {
                            buildingsBean.setMap(historySearchBeans.get(position).getMap());
                            buildingsBean.setName(historySearchBeans.get(position).getName());
                            EventBus.getDefault().post(new SearchEvent(buildingsBean, mapOrList));
                        } else {
                            int buildingId = historySearchBeans.get(position).getBuildingId();

                            Intent intent = new Intent(SearchActivity.this, BuildingdetailsActivity.class);
                            intent.putExtra("building_id", buildingId);
                            startActivity(intent);
                        }
                    }
                    // Runs after every branch, including right after the details screen is
                    // started.
                    finish();

                }
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // From the result or empty view, back restores the history view and reloads history
        // instead of leaving the screen.
        if (!typeIsNomal) {
            initBootomView();
            initData();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.llBack})
    public void onClick(View view) {
        finish();
    }

    /**
     * Posts the text to the building search endpoint for page 1 with every other filter blank.
     * Empty text shows a toast and returns before list is cleared or the dialog is shown. The
     * progress dialog stays up until the success or error callback.
     */
    private void search(String edtSearch) {

        if (TextUtils.isEmpty(edtSearch)) {
            ToastUtils.showShort("请输入搜索条件");
            return;
        }
        // Cleared before the request so buildings from an earlier search do not mix with the new
        // ones.
        list.clear();
        showProgressDialog("搜索中", false);
        MyLog.e("搜索条件" + edtSearch + "userId" + MyMethodUtils.getUserId());
        //楼宇搜索网络请求
        OkGo.<String>post(Urls.makeBuildingSearch_new3)
                .tag(this)                        //请求的 tag, 主要用于取消对应的请求
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", " appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("user_id", MyMethodUtils.getUserId())
                .params("type", "")
                .params("station_name", "")
                .params("line_id", "")
                .params("landmark_id", "")
                .params("district_id", "")
                .params("area", "")
                .params("rent", "")
                .params("name", edtSearch)
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        try {
                            // optInt yields 0 when the field is missing. Any status other than 200
                            // or 500 only dismisses the dialog and leaves the views as they were.
                            int status = new JSONObject(response.body()).optInt("status");
                            if (status == 200) {
                                MyLog.e("SearchActivity", "== makeBuildingSearch_new3 :" + response.body());
                                makeBuilSearchBean = GsonUtil.getGson().fromJson(response.body(), MakeBuilSearchBean.class);
                                check(makeBuilSearchBean);

                            } else if (status == 500) {
                                // Clears makeBuilSearchBean before passing it, since a 500 carries
                                // no server data. The null bean sends all 10 slots to the POI
                                // search.
                                makeBuilSearchBean = null;
                                check(makeBuilSearchBean);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON ends here, with the dialog already dismissed
                            // and no view change.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request shows the empty view. Clearing typeIsNomal makes back
                        // return to history.
                        super.onError(response);
                        dialogDismiss();
                        container.removeAllViews();
                        container.addView(emptyView);
                        typeIsNomal = false;
                    }
                });

    }

    /**
     * Decides how many of ten result slots the POI search must fill. A null bean or zero buildings
     * gives size 10. Ten or more buildings keeps only the first ten and shows them with no POI
     * search. Otherwise every building is added and size = 10 - count; for example, 3 buildings
     * give 7. Query reads the editor's current text, not the string passed to search.
     */
    private void check(MakeBuilSearchBean makeBuilSearchBean2) {
        if (makeBuilSearchBean2 == null) {
            size = 10;
            Query(edtSearch.getText().toString());
        } else if (makeBuilSearchBean2 != null && makeBuilSearchBean2.getData().getBuildings().size() >= 10) {
            for (int i = 0; i < 10; i++) {
                list.add(makeBuilSearchBean2.getData().getBuildings().get(i));
            }
            addRecycleView();
        } else {
            list.addAll(makeBuilSearchBean2.getData().getBuildings());
            size = 10 - makeBuilSearchBean2.getData().getBuildings().size();
            Query(edtSearch.getText().toString());

        }
    }

    /**
     * Replaces the container content with recyclerView followed by a divider, then hands list and
     * the current text to the adapter. removeAllViews is needed first: recyclerView is reused, and
     * adding a view that still has a parent throws.
     */
    private void addRecycleView() {
        container.removeAllViews();
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        View view = new View(this);
        // One pixel high, full width, used as a thin gray line under the list.
        LinearLayout.LayoutParams layoutParamsView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(layoutParamsView);
        view.setBackgroundResource(R.color.line_gray);
        container.addView(recyclerView);
        container.addView(view);
        typeIsNomal = false;
        recyclerView.setBackgroundResource(R.color.line_gray_shallow);
        searchResultAdapter.addData(list, edtSearch.getText().toString());


    }

    private void initBootomView() {
        container.removeAllViews();
        container.addView(nomalView);
        typeIsNomal = true;
        // Posting through edtSearch with a 500 ms delay runs the keyboard request on the UI thread
        // after the view swap has been laid out.
        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput();
            }
        }, 500);
    }

    private void initView() {
        nomalView = LayoutInflater.from(this).inflate(R.layout.layout_search_nomal, null, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        flowLayout = nomalView.findViewById(R.id.flowlayout);
        delete = nomalView.findViewById(R.id.delete);
        // Asks for confirmation; only the right button deletes anything.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(SearchActivity.this)
                        .setTitle("提示")
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setContent("您确定要清空历史记录吗？")
                        .setCommonClick(new CommonDialog.DialogClickListener() {
                                            @Override
                                            public void Click(Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        },
                                new CommonDialog.DialogClickListener() {
                                    @Override
                                    public void Click(Dialog dialog) {
                                        // Removes every stored history record for the current
                                        // user, then swaps in an adapter over the empty list so
                                        // the old tags disappear without reloading.
                                        historyDaoUtil.deleteByUserId(MyMethodUtils.getUserId());
                                        dialog.dismiss();

                                        // getView returns null, but with an empty list no tag view
                                        // is requested.
                                        flowLayout.setAdapter(new TagAdapter<String>(empty) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String rentbean) {
                                                return null;
                                            }

                                        });
                                    }
                                })
                        .show();

            }
        });


        // Created in code with a vertical LinearLayoutManager; item clicks come back to this
        // activity's onItemClick.
        recyclerView = new RecyclerView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        searchResultAdapter = new SearchResultAdapter();
        recyclerView.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 hides the keyboard and starts a search. Returning false
                // leaves the editor's default handling in place.
                if (actionId == 3) {
                    hideSoftInput();
                    search(edtSearch.getText().toString());
                }
                return false;
            }
        });
        // Every callback is empty, so typing alone never triggers a search.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }


    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the editor's window token, so it closes the keyboard opened for edtSearch.
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtSearch, 0);
    }

    /**
     * A code other than 1000, a null result or a null item list all count as zero POI items. With
     * no server bean and zero items the empty view is shown. Otherwise at most size items are
     * appended and the list is shown, even when server buildings alone fill it.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        int size1;
        List<PoiItem> pois = i == 1000 && poiResult != null && poiResult.getPois() != null ? poiResult.getPois() : new ArrayList<PoiItem>();
        size1 = pois.size();
        if (makeBuilSearchBean == null && size1 == 0) {
            container.removeAllViews();
            container.addView(emptyView);
            typeIsNomal = false;
        } else {
            // For example, with size 7: 10 POI items add the first 7, while 4 POI items add all 4
            // in the other branch.
            if (size1 >= size) {
                for (int j = 0; j < size; j++) {
                    PoiItem at = pois.get(j);
                    MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = new MakeBuilSearchBean.DataBean.BuildingsBean();
                    buildingsBean.setName(at.getTitle());
                    buildingsBean.setDistrict_name(at.getCityName());
                    buildingsBean.setLandmark_name(at.getSnippet());
                    // The location is stored as a one-element JSON array such as
                    // [{"x":1.5,"y":2.5}], with x as longitude and y as latitude, the same map
                    // string the server buildings carry.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("x", at.getLatLonPoint().getLongitude());
                        jsonObject.put("y", at.getLatLonPoint().getLatitude());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(jsonObject);
                    buildingsBean.setMap(jsonArray.toString());
                    // Marks the entry as POI-derived so clicks from the list and from history
                    // return it by event.
                    buildingsBean.setType("1");

                    list.add(buildingsBean);
                }
            } else {
                // Same conversion as above, used when there are fewer POI items than free slots.
                for (PoiItem at : pois) {
                    MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = new MakeBuilSearchBean.DataBean.BuildingsBean();
                    buildingsBean.setName(at.getTitle());
                    buildingsBean.setDistrict_name(at.getCityName());
                    buildingsBean.setLandmark_name(at.getSnippet());
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("x", at.getLatLonPoint().getLongitude());
                        jsonObject.put("y", at.getLatLonPoint().getLatitude());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(jsonObject);
                    buildingsBean.setMap(jsonArray.toString());
                    buildingsBean.setType("1");

                    list.add(buildingsBean);
                }
            }
            addRecycleView();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * POI entries post a SearchEvent and finish. Server buildings post and finish in map mode;
     * otherwise they open the details screen and this activity stays open. In every branch the
     * pick is then recorded in history.
     */
    @Override
    public void onItemClick(View view, int position) {
        MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = list.get(position);
        MyLog.e("type是啥" + buildingsBean.getType());
        if ("1".equals(buildingsBean.getType())) {
            if (list != null && list.size() > 0) {
                EventBus.getDefault().post(new SearchEvent(buildingsBean, mapOrList));
                finish();
            }

        } else {
            if (MyStringConstants.map.equals(mapOrList)) {
                if (list != null && list.size() > 0) {
                    MyLog.e("搜索页面中的type是" + buildingsBean.getType());
                    EventBus.getDefault().post(new SearchEvent(buildingsBean, mapOrList));
                    finish();
                }
            } else {

                int id = buildingsBean.getId();
                Intent intent = new Intent(this, BuildingdetailsActivity.class);
                intent.putExtra("building_id", id);
                startActivity(intent);
            }
        }

        oldStr = buildingsBean.getName();
        // History is looked up by name for the current user. When the lookup returns nothing, the
        // else branch stores the map, type and id, so a later tag click can rebuild the same bean.
        List<HistorySearchBean> historySearchBeans = historyDaoUtil.queryByKey(buildingsBean.getName(), MyMethodUtils.getUserId());
        if (historySearchBeans != null && historySearchBeans.size() > 0) {
            if ((historySearchBeans.size() == 0 || historySearchBeans == null) && !oldStr.equals(historySearchBeans.get(0).getName())) {
                historyDaoUtil.insertBean(new HistorySearchBean(null, buildingsBean.getMap(), MyMethodUtils.getUserId(), buildingsBean.getName(), buildingsBean.getType(), buildingsBean.getId()));
            }
        } else {
            historyDaoUtil.insertBean(new HistorySearchBean(null, buildingsBean.getMap(), MyMethodUtils.getUserId(), buildingsBean.getName(), buildingsBean.getType(), buildingsBean.getId()));
        }
    }


    /**
     * Carries the chosen bean and the mapOrList value it was picked under. It is posted on the
     * default EventBus just before this activity finishes.
     */
    public class SearchEvent {
        private MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean;
        /**
         * Holds mapOrList as passed in, so it is null when the activity started without extras.
         */
        private String from;

        public SearchEvent(MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean, String from) {
            this.buildingsBean = buildingsBean;
            this.from = from;
        }

        public MakeBuilSearchBean.DataBean.BuildingsBean getBuildingsBean() {
            return buildingsBean;
        }

        public void setBuildingsBean(MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean) {
            this.buildingsBean = buildingsBean;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }
    }
}
