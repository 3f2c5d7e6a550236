/*
 * A search screen that shows two default panels, a tag list loaded from a server request and a tag
 * list of the user's stored search history, and swaps them for a result list once a query runs.
 * Pressing search on the keyboard or tapping a history tag calls search, which posts the text and
 * city to the server. On success, check stores the rows in list, shows them, and starts a map POI
 * search for the same text; its callback onPoiSearched may append rows and redraws the list. The
 * typeIsNomal flag tracks which state is shown, so the back key can return to the default panels
 * instead of closing. Tapping a result or a server tag opens a detail or list-and-map screen and
 * records the chosen name in the local history database.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.anye.greendao.gen.HistoryDaoUtil;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.adapter.SearchResultAdapterNew;
import com.caltedor.myapplication.ui.home.bean.HistorySearchBean;
import com.caltedor.myapplication.ui.view.ClearEditText;
import com.caltedor.myapplication.ui.view.CommonDialog;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own POI search listener and as the click listener of the result adapter, so both map
 * results and row taps arrive in this class.
 */
public class SearchActivityNew extends BaseActivity implements PoiSearch.OnPoiSearchListener, SearchResultAdapterNew.onItemClickListener {


    @BindView(R.id.img_finshi)
    LinearLayout imgFinshi;
    @BindView(R.id.ed_search)
    ClearEditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private LinearLayout ll_delete;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.fl_container1)
    FrameLayout flContainer1;
    /**
     * Local history store; every query and delete in this class is scoped to
     * MyMethodUtils.getUserId().
     */
    private HistoryDaoUtil historyDaoUtil;
    /**
     * Tag view inside inflate2 that lists stored history entries.
     */
    private TagFlowLayout flowlayout;
    /**
     * Tag view inside inflate1 that lists entries returned by the initSeacrch request.
     */
    private TagFlowLayout flowlayout1;
    /**
     * City sent with each server search and used to bound the POI query; read from the "cityName"
     * intent extra and may be null.
     */
    private String cityNmae;
    private String mapOrList;
    /**
     * Last successful server search response; onPoiSearched reads its data, so it has to be
     * assigned before a POI search starts.
     */
    MainSearchBean makeBuilSearchBean;
    @BindView(R.id.ll_title_gson)
    LinearLayout llTitleGson;
    @BindView(R.id.tv_text_view)
    TextView tvTextView;
    /**
     * 无数据
     */
    private View emptyView;
    /**
     * 空数据
     */
    private List<String> empty = new ArrayList<>();
    /**
     * 输入内容页面
     */
    private View inflate1;
    /**
     * 历史记录标签
     */
    private View inflate2;
    /**
     * Built in code rather than from a layout, and placed into flContainer1 by addRecycleView each
     * time results are shown.
     */
    private RecyclerView recyclerView;
    private SearchResultAdapterNew searchResultAdapter;
    /**
     * True while the default panels are shown; set false whenever results or the empty view
     * replace them, which makes onBackPressed restore the panels instead of finishing.
     */
    private boolean typeIsNomal = true;
    /**
     * Rows backing the result adapter. They are cleared at the start of each search, filled by
     * check and onPoiSearched, and read by position in onItemClick, so their order has to match
     * what the adapter shows.
     */
    private List<MainSearchBean.DataBean> list = new ArrayList<>();
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private int size;
    /**
     * Name most recently recorded from a tapped result or server tag.
     */
    private String oldStr = "";  //原始值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_search_new);
        // Binding has to happen before initView, which sets listeners on the bound views.
        ButterKnife.bind(this);
        historyDaoUtil = new HistoryDaoUtil(SearchActivityNew.this);
        cityNmae = getIntent().getStringExtra("cityName");
        // initView runs first because it inflates the panels and looks up flowlayout, flowlayout1
        // and ll_delete, which initBootomView, initSeacrch and initData all use.
        initView();
        initBootomView();
        initSeacrch();

        initData();


    }
    /**
     * Entries from the initSeacrch response. They are only ever appended to, so the tag list keeps
     * them for the activity's lifetime.
     */
    private List<MainSearchIntBean.DataBean> listmain=new ArrayList<>();
    /**
     * Posts the user id with the api-token header. When the JSON status is 200, it parses the body
     * into MainSearchIntBean and shows each entry's name as a tag in flowlayout1. Other statuses
     * leave that panel without tags. A body without a numeric status makes getInt throw
     * JSONException, which is only printed.
     */
    private void initSeacrch() {
        OkGo.<String>post(Urls.mainSerch)
                .headers("api-token", MyMethodUtils.getToke())
                .params("user_id",MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            int status=jsonObject.getInt("status");
                            MyLog.e("测试数据化"+response.body());
                            if(status==200){
                                MainSearchIntBean intBean = GsonUtil.getGson().fromJson(response.body(), MainSearchIntBean.class);
                                List<MainSearchIntBean.DataBean> getdata=intBean.getData();
                                listmain.addAll(getdata);
                                MyLog.e("测试数据化"+response.body()+"===="+listmain.size());

                                // The adapter is created inside the callback, after listmain has
                                // been filled, so the tags reflect the response.
                                flowlayout1.setAdapter(new TagAdapter<MainSearchIntBean.DataBean>(listmain) {

                                    @Override
                                    public View getView(FlowLayout parent, int position, MainSearchIntBean.DataBean mVals) {
                                        View view = LayoutInflater.from(SearchActivityNew.this).inflate(R.layout.layout_tag, parent, false);
                                        TextView tvTag = view.findViewById(R.id.tv_tag);
                                        tvTag.setText(mVals.getName());
                                        return view;
                                    }

                                });
                                // A tap opens building details with the entry's id and "SearchBar"
                                // as the name extra, then records the entry's name in history.
                                flowlayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        if (null != listmain && listmain.size() > 0) {
                                            int id = listmain.get(position).getId();

                                            Intent intent = new Intent(SearchActivityNew.this, BuildingdetailsActivity.class);
                                            intent.putExtra("building_id", id);
                                            intent.putExtra("name", "SearchBar");
                                            startActivity(intent);
                                            oldStr = listmain.get(position).getName();
                                            // History lookup by name for this user. A new row is
                                            // inserted when the lookup returns nothing; an
                                            // existing match leaves history unchanged.
                                            List<HistorySearchBean> list1 = historyDaoUtil.queryByKey(listmain.get(position).getName(), MyMethodUtils.getUserId());
                                            if (list1 != null && list1.size() > 0) {
                                                if ((list1.size() == 0 || list1 == null) && !oldStr.equals(list1.get(0).getName())) {
                                                    historyDaoUtil.insertBean(new HistorySearchBean(null, "", MyMethodUtils.getUserId(), listmain.get(position).getName(), "", listmain.get(position).getId()));
                                                }
                                            } else {
                                                historyDaoUtil.insertBean(new HistorySearchBean(null, "", MyMethodUtils.getUserId(), listmain.get(position).getName(), "", listmain.get(position).getId()));
                                            }
                                        }
                                        return true;
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Starts an asynchronous map POI search for name in cityNmae, falling back to "北京" when the
     * city is null or empty. Only the first page of up to ten items is requested, and
     * setCityLimit(true) keeps results inside that city. The result is delivered to onPoiSearched
     * on this activity.
     */
    private void Query(String name) {
        query = new PoiSearch.Query(name, "", TextUtils.isEmpty(cityNmae) ? "北京" : cityNmae);//keyWord表示搜索字符串，
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        query.setCityLimit(true);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Inflates the input-state tags, the history tags and the empty view once, so later state
     * switches re-add the same view objects. It also wires the buttons, builds the result
     * RecyclerView with a vertical layout manager, and hooks the keyboard search action.
     */
    private void initView() {
        inflate1 = LayoutInflater.from(this).inflate(R.layout.layout_search_nomal1, null, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        inflate2 = LayoutInflater.from(this).inflate(R.layout.layout_search_nomal2, null, false);
        flowlayout1 = inflate1.findViewById(R.id.flowlayout);
        ll_delete = inflate2.findViewById(R.id.ll_delete);
        flowlayout = inflate2.findViewById(R.id.flowlayout);
        imgFinshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // tvSearch, like imgFinshi, closes the activity rather than running a search.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener only dismisses. The second deletes every history row for the
                // current user, dismisses, and swaps in an adapter over the empty list so the
                // shown history tags are cleared.
                new CommonDialog(SearchActivityNew.this).setTitle("提示").setLeftText("取消").setRightText("确定").setContent("您确定要清空历史记录吗？").setCommonClick(new CommonDialog.DialogClickListener() {
                    @Override
                    public void Click(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new CommonDialog.DialogClickListener() {
                    @Override
                    public void Click(Dialog dialog) {
                        historyDaoUtil.deleteByUserId(MyMethodUtils.getUserId());

                        dialog.dismiss();

                        flowlayout.setAdapter(new TagAdapter<String>(empty) {

                            @Override
                            public View getView(FlowLayout parent, int position, String mVals) {
                                return null;
                            }
                        });

                    }
                }).show();

            }
        });
        recyclerView = new RecyclerView(this);
        LinearLayoutManager l = new LinearLayoutManager(this);
        l.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(l);
        searchResultAdapter = new SearchResultAdapterNew();
        recyclerView.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false lets the
                // default handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    search(edtSearch.getText().toString());
                }

                return false;
            }
        });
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

    /**
     * Called with the parsed server response. Starting the POI query here, after
     * makeBuilSearchBean was assigned, lets onPoiSearched read it. The server rows are shown at
     * once; the POI callback later redraws with whatever it appended.
     */
    private void check(MainSearchBean bean) {
        Query(edtSearch.getText().toString());
        list.addAll(bean.getData());
        addRecycleView();
    }

    /**
     * 点击返回键恢复页面
     */
    @Override
    public void onBackPressed() {
        // While results or the empty view are showing, back rebuilds the default panels and
        // reloads history, so a second back press finishes.
        if (!typeIsNomal) {
            initBootomView();
            initData();
        } else {
            super.onBackPressed();
        }


    }

    /**
     * 初始化历史记录数据
     */
    private void initData() {
        // mapOrList is re-read from the launch extras on every call, including calls from
        // onBackPressed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            mapOrList = bundle.getString("mapOrList");
        }

        // History is read fresh on each call, so names recorded since the last call appear after
        // returning with back.
        final List<HistorySearchBean> historySearchBeans = historyDaoUtil.queryByUserId(MyMethodUtils.getUserId());

        if (null != historySearchBeans && historySearchBeans.size() > 0) {

            // The adapter is replaced only when history is non-empty; otherwise the tag view keeps
            // whatever adapter it already had.
            flowlayout.setAdapter(new TagAdapter<HistorySearchBean>(historySearchBeans) {

                @Override
                public View getView(FlowLayout parent, int position, HistorySearchBean mVals) {
                    View view = LayoutInflater.from(SearchActivityNew.this).inflate(R.layout.layout_tag, parent, false);
                    TextView tvTag = view.findViewById(R.id.tv_tag);
                    tvTag.setText(mVals.getName());
                    // The delete control is made visible as each history tag view is built, so
                    // rendering at least one tag reveals it.
                    ll_delete.setVisibility(View.VISIBLE);
                    return view;
                }

            });
        }
        // 第一次打开没有数据 若有则正常加载

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the list captured in this initData call. Tapping a tag fills the search
                // box with its name and searches it as if typed.
                if (null != historySearchBeans && historySearchBeans.size() > 0) {
                    String name = historySearchBeans.get(position).getName();
                    edtSearch.setText(name);
                    search(name);
                }

                return true;
            }
        });
    }

    /**
     * 搜索版块初始化
     */
    private void initBootomView() {
        // Removal before adding matters: a view can have only one parent, so re-adding inflate1 or
        // inflate2 while attached would throw IllegalStateException. The removal also drops a
        // shown result list or empty view.
        flContainer.removeAllViews();
        flContainer1.removeAllViews();
        flContainer.addView(inflate1);
        flContainer1.addView(inflate2);
        flContainer.setVisibility(View.VISIBLE);
        typeIsNomal = true;
        // The keyboard is requested after a 500 ms delay, posted through the edit text.
        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput();
            }
        }, 500);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    private void showSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edtSearch, 0);
    }

    /**
     * 搜索网络请求
     *
     * @param str 搜索条件
     */
    private void search(final String str) {
        // Null or empty text shows a toast and sends no request.
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort("请输入搜索条件");
            return;
        }
        // Clearing here keeps rows from a previous search out of the new result list.
        list.clear();
        showProgressDialog("搜索中", false);
        MyLog.e("搜索条件" + str + "userId" + MyMethodUtils.getUserId());
        MyLog.e("cityName" + cityNmae);
        OkGo.<String>post(Urls.mainshar)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .params("user_id", MyMethodUtils.getUserId())
                .params("search", str)
                .params("city_name", cityNmae)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        MyLog.e("测试数据" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt yields 0 when status is missing, so such a body matches
                            // neither branch; only the progress dialog closes.
                            int status = jsonObject.optInt("status");
                            if (status == 200) {
                                // Stored in the field before check, because check starts the POI
                                // search whose callback reads it.
                                makeBuilSearchBean = GsonUtil.getGson().fromJson(response.body(), MainSearchBean.class);

                                check(makeBuilSearchBean);
                                llTitleGson.setVisibility(View.VISIBLE);
                                tvTextView.setText("找到以下“" + str + "”相关内容");

                            } else if (status == 500) {
                                // A 500 status hides the result heading but leaves the current
                                // panels in place.
                                llTitleGson.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        // On a request failure, the empty view replaces the lower panel and
                        // typeIsNomal becomes false, so back restores the default panels.
                        flContainer1.removeAllViews();
                        llTitleGson.setVisibility(View.GONE);
                        flContainer1.addView(emptyView);
                        typeIsNomal = false;
                    }
                });

    }

    /**
     * Replaces the lower panel with the result list, sized -1 by -1 (MATCH_PARENT both ways),
     * followed by a 1-pixel divider. It hides the upper panel and passes list with the current
     * search text to the adapter. Within one search it is called from check and again from
     * onPoiSearched.
     */
    private void addRecycleView() {
        flContainer1.removeAllViews();
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        View view3 = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
        view3.setLayoutParams(params);
        view3.setBackgroundResource(R.color.line_gray);
        flContainer1.addView(recyclerView);
        flContainer1.addView(view3);
        flContainer.setVisibility(View.GONE);
        typeIsNomal = false;
        recyclerView.setBackgroundResource(R.color.line_gray_shallow);
        searchResultAdapter.addData(list, edtSearch.getText().toString());
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {// 第一个参数表示poiResult(返回结果)，第二个参数表示返回码
        // A null result is treated as an empty list of POI items.
        ArrayList<PoiItem> poiItems = poiResult != null ? poiResult.getPois() : new ArrayList<PoiItem>();

        // Rows are shown when the server data is non-empty, whatever the POI result. Otherwise
        // the empty view is shown.
        if (makeBuilSearchBean.getData().size() != 0) {
            // When at least size items arrived, only the first size are copied; otherwise every
            // item is. Each copied item becomes a row whose name, district name and landmark name
            // come from the POI title, city name and snippet. The rows are appended after the
            // server rows.
            if (poiItems.size() >= size) {
                for (int j = 0; j < size; j++) {
                    PoiItem poiItem = poiItems.get(j);
                    MainSearchBean.DataBean dataBean = new MainSearchBean.DataBean();
                    dataBean.setName(poiItem.getTitle());
                    dataBean.setDistrict_name(poiItem.getCityName());
                    dataBean.setLandmark_name(poiItem.getSnippet());

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("x", poiItem.getLatLonPoint().getLongitude());
                        jsonObject.put("y", poiItem.getLatLonPoint().getLatitude());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(jsonObject);
                    list.add(dataBean);
                }

            } else {
                for (PoiItem poiItem : poiItems) {
                    MainSearchBean.DataBean dataBean = new MainSearchBean.DataBean();
                    dataBean.setName(poiItem.getTitle());
                    dataBean.setDistrict_name(poiItem.getCityName());
                    dataBean.setLandmark_name(poiItem.getSnippet());

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("x", poiItem.getLatLonPoint().getLongitude());
                        jsonObject.put("y", poiItem.getLatLonPoint().getLatitude());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(jsonObject);
                    list.add(dataBean);
                }

            }

            // Redraws the list with server and POI rows together.
            addRecycleView();
        } else {
            // The empty view, a hint to try another keyword and typeIsNomal=false make back
            // restore the default panels.
            flContainer1.removeAllViews();
            flContainer1.addView(emptyView);
            tvTextView.setText("未找到相关关键词，请换个关键词试试");
            typeIsNomal = false;
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Pairs a result row with a from string. Being a non-static inner class, each instance holds a
     * reference to the activity.
     */
    public class SearchEvent {
        private MainSearchBean.DataBean buildingsBean;
        private String from;

        public SearchEvent(MainSearchBean.DataBean buildingsBean, String from) {
            this.buildingsBean = buildingsBean;
            this.from = from;
        }

        public MainSearchBean.DataBean getBuildingsBean() {
            return buildingsBean;
        }

        public void setBuildingsBean(MainSearchBean.DataBean buildingsBean) {
            this.buildingsBean = buildingsBean;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        MainSearchBean.DataBean dataBean = list.get(position);
        if (dataBean.getParam().equals("buildings")) {
            int building_id = dataBean.getId();
            Intent intent = new Intent(this, BuildingdetailsActivity.class);
            intent.putExtra("building_id", building_id);
            intent.putExtra("name", "SearchBar");
            startActivity(intent);

            oldStr = dataBean.getName();
            List<HistorySearchBean> list1 = historyDaoUtil.queryByKey(dataBean.getName(), MyMethodUtils.getUserId());
            if (list1 != null && list1.size() > 0) {
                if ((list1.size() == 0 || list1 == null) && !oldStr.equals(list1.get(0).getName())) {
                    historyDaoUtil.insertBean(new HistorySearchBean(null, "", MyMethodUtils.getUserId(), dataBean.getName(), "", dataBean.getId()));
                }
            } else {
                historyDaoUtil.insertBean(new HistorySearchBean(null, "", MyMethodUtils.getUserId(), dataBean.getName(), "", dataBean.getId()));
            }
        } else if (dataBean.getParam().equals("district")) {
            Intent intent = new Intent(this, ListAndMapContainnerActivityNew.class);
            intent.putExtra("intExtra4", 99);
            intent.putExtra("param", dataBean.getParam());
            intent.putExtra("qyid", dataBean.getId());
            intent.putExtra("district_id", dataBean.getDistrict_id());
            intent.putExtra("landmark1_id", dataBean.getLandmark1_id());
            startActivity(intent);

            oldStr = dataBean.getDistrict_name();
            List<HistorySearchBean> list1 = historyDaoUtil.queryByKey(dataBean.getDistrict_name(), MyMethodUtils.getUserId());
            if (list1 != null && list1.size() > 0) {
                if ((list1.size() == 0 || list1 == null) && !oldStr.equals(list1.get(0).getName())) {
                    historyDaoUtil.insertBean(new HistorySearchBean(null, "", MyMethodUtils.getUserId(), dataBean.getDistrict_name(), "", dataBean.getId()));
                }
            } else {
                historyDaoUtil.insertBean(new HistorySearchBean(null, "", MyMethodUtils.getUserId(), dataBean.getDistrict_name(), "", dataBean.getId()));
            }
        } else if (dataBean.getParam().equals("landmark")) {
            Intent intent = new Intent(this, ListAndMapContainnerActivityNew.class);
            intent.putExtra("intExtra4", 99);
            intent.putExtra("param", dataBean.getParam());
            intent.putExtra("qyid", dataBean.getId());
            intent.putExtra("district_id", dataBean.getDistrict_id());
            intent.putExtra("landmark1_id", dataBean.getLandmark1_id());
            startActivity(intent);

            oldStr = dataBean.getDistrict_name() + "·" + dataBean.getLandmark_name();
            List<HistorySearchBean> list1 = historyDaoUtil.queryByKey(dataBean.getDistrict_name() + "·" + dataBean.getLandmark_name(), MyMethodUtils.getUserId());
            if (list1 != null && list1.size() > 0) {
                if ((list1.size() == 0 || list1 == null) && !oldStr.equals(list1.get(0).getName())) {
                    historyDaoUtil.insertBean(new HistorySearchBean(null, "", MyMethodUtils.getUserId(), dataBean.getDistrict_name() + "·" + dataBean.getLandmark_name(), "", dataBean.getId()));
                }
            } else {
                historyDaoUtil.insertBean(new HistorySearchBean(null, "", MyMethodUtils.getUserId(), dataBean.getDistrict_name() + "·" + dataBean.getLandmark_name(), "", dataBean.getId()));
            }
        }
    }
}
