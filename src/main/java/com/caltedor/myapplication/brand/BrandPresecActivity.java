/*
 * Shows a paged brand list that the server filters by an integer condition, with a title area that
 * fades as the outer view scrolls. onCreate binds the views, initView wires the adapter and
 * listeners, initData loads page 1, and initHuaDong attaches the scroll handler. initData replaces
 * the shared list for a refresh or a tab change, while initData1 appends the next page for
 * load-more. Both post the same form fields and read status, msg and the brand array from the
 * reply. The fields list, page, condition and requestSeq are shared by these callbacks, and each
 * initData call raises requestSeq so that replies still in flight are ignored.
 */
package com.caltedor.myapplication.brand;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.brand.adapter.BrandPresecAdapter;
import com.caltedor.myapplication.brand.bean.BrandPresecBean;
import com.caltedor.myapplication.httputils.OkGoUtils;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so one onClick switch serves both back buttons and the two
 * rows of four filter tabs.
 */
public class BrandPresecActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_finshi1)
    LinearLayout llFinshi1;
    @BindView(R.id.ll_title1)
    LinearLayout llTitle1;
    @BindView(R.id.rl_top_gone)
    RelativeLayout rlTopGone;
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.rl_presec)
    RecyclerView rlPresec;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in initView over the same list instance, so it must exist before initData runs,
     * because both request callbacks write to it.
     */
    private BrandPresecAdapter brandPresecAdapter;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvh1)
    TextView tvh1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvh2)
    TextView tvh2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvh3)
    TextView tvh3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvh4)
    TextView tvh4;
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tvh5)
    TextView tvh5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tvh6)
    TextView tvh6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tvh7)
    TextView tvh7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tvh8)
    TextView tvh8;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.ll6)
    LinearLayout ll6;
    @BindView(R.id.ll7)
    LinearLayout ll7;
    @BindView(R.id.ll8)
    LinearLayout ll8;
    /**
     * Rows of the latest successful reply only; list holds the rows of every page loaded so far.
     */
    private List<BrandPresecBean.DataBean.BrandBean> brand;
    /**
     * Filter sent as the condition field on every list request. It starts at 4, the value that ll1
     * and ll5 select, so tapping either of those first sends no request.
     */
    private int condition = 4;
    /**
     * One-based page number. Refresh sets it back to 1, load-more raises it before sending, and a
     * failed or non-200 load-more reply steps it back by one.
     */
    private int page = 1;
    //全部数据的总和
    private List<BrandPresecBean.DataBean.BrandBean> list = new ArrayList<>();
    // Bumped by initData; replies of older list requests are dropped.
    private int requestSeq;

    @Override
    @TargetApi(23)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_brand_presec);
        ButterKnife.bind(this);
        initView();
        initData();
        initHuaDong();//下拉动画
    }

    /**
     * Loads page 1 for the current condition and, on status 200, replaces the contents of list
     * with the reply's brand array. It resets page itself and raises requestSeq, so replies to any
     * earlier initData or initData1 call are ignored. On a non-200 status list is kept and msg is
     * shown in a toast. A network error does nothing, which leaves page at 1.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("source", "client");
        map.put("user_id", MyMethodUtils.getUserId() + "");
        map.put("type", "2");
        map.put("uesr_type", MyMethodUtils.getUserType() + "");
        HttpParams httpParams = new HttpParams();
        // condition and page travel as HttpParams, apart from the string fields in map.
        httpParams.put("condition", condition);
        page = 1;
        httpParams.put("page", page);
        // seq holds this call's number and the callback compares it with the live field. If the
        // user switches tabs twice quickly, only the second reply fills the list.
        final int seq = ++requestSeq;
        OkGoUtils.Post(Urls.BrandList1, map, httpParams, new OkGoUtils.httpCallBack() {
            @Override
            public void requestSuccess(String content) {
                MyLog.e("测试是否封装成功" + content);
                // The log above runs before this check, so replies that are dropped still appear
                // in the log.
                if (seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // getInt and getString throw JSONException when status or msg is missing or of
                    // the wrong type. The catch below only prints the trace, so list and the
                    // adapter stay as they were.
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        // Clearing only after a 200 keeps the old rows on screen when a tab switch
                        // fails. A pull-to-refresh has already cleared them before it calls here.
                        list.clear();
                        BrandPresecBean brandPresecBean = GsonUtil.getGson().fromJson(content, BrandPresecBean.class);
                        BrandPresecBean.DataBean data = brandPresecBean.getData();
                        brand = data.getBrand();
                        list.addAll(brand);
                        // This is the same list instance the adapter was built on, and
                        // notifyDataSetChanged redraws every row.
                        brandPresecAdapter.setNewData(list);
                        brandPresecAdapter.notifyDataSetChanged();
                    } else {
                        brandPresecAdapter.setNewData(list);
                        brandPresecAdapter.notifyDataSetChanged();
                        Toast.makeText(BrandPresecActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored here, and page stays at the 1 set above.
            @Override
            public void requestError(Response<String> response) {

            }
        });
    }

    /**
     * Fetches the page number that onLoadMore has already raised and appends its rows to list.
     * Unlike initData it reads requestSeq without raising it. If a tab switch or refresh starts
     * after this request, its reply is ignored, including the step back of page, and initData has
     * by then reset page to 1.
     */
    private void initData1() {
        HashMap<String, String> map = new HashMap<>();
        map.put("source", "client");
        map.put("user_id", MyMethodUtils.getUserId() + "");
        map.put("type", "2");
        map.put("uesr_type", MyMethodUtils.getUserType() + "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("condition", condition);
        httpParams.put("page", page);
        final int seq = requestSeq;
        OkGoUtils.Post(Urls.BrandList1, map, httpParams, new OkGoUtils.httpCallBack() {
            @Override
            public void requestSuccess(String content) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        BrandPresecBean brandPresecBean = GsonUtil.getGson().fromJson(content, BrandPresecBean.class);
                        BrandPresecBean.DataBean data = brandPresecBean.getData();
                        brand = data.getBrand();
                        // Appends after the earlier pages. For example, if pages 1 and 2 held 10
                        // rows each, a third reply of 10 rows leaves 30 rows in list.
                        list.addAll(brand);
                        brandPresecAdapter.setNewData(list);
                        // loadMoreComplete ends the adapter's own load-more state; the
                        // SmartRefreshLayout footer was already closed in onLoadMore.
                        brandPresecAdapter.loadMoreComplete();
                    } else {
                        brandPresecAdapter.setNewData(list);
                        brandPresecAdapter.loadMoreComplete();
                        // A non-200 reply during load-more steps page back, so the next load-more
                        // asks for the same page again, because onLoadMore adds 1 before sending.
                        page -= 1;
                        Toast.makeText(BrandPresecActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A JSONException leaves page raised, so the next load-more asks for the page
                    // after this one.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(Response<String> response) {
                if (seq != requestSeq) {
                    return;
                }
                // With page at 3, a load-more sends 4; this failure sets page back to 3, and the
                // next pull-up sends 4 again.
                page -= 1;
                Toast.makeText(BrandPresecActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Routes every click target to this activity's onClick, builds the adapter over list, and
     * attaches the item-child, refresh and load-more listeners. It must run after
     * ButterKnife.bind.
     */
    private void initView() {
        llFinshi.setOnClickListener(this);
        llFinshi1.setOnClickListener(this);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll5.setOnClickListener(this);
        ll6.setOnClickListener(this);
        ll7.setOnClickListener(this);
        ll8.setOnClickListener(this);
        rlPresec.setLayoutManager(new LinearLayoutManager(this));
        brandPresecAdapter = new BrandPresecAdapter(list);
        rlPresec.setAdapter(brandPresecAdapter);
        // The header and footer are built with the application context from MyApplication, not
        // with the activity.
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        brandPresecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is list, so the row opened is
                // the one drawn there. Its company_id and id go to BrandDetilsActivity as extras.
                BrandPresecBean.DataBean.BrandBean item = brandPresecAdapter.getData().get(position);
                Intent intent = new Intent(BrandPresecActivity.this, BrandDetilsActivity.class);
                intent.putExtra("company_id", item.getCompany_id());
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // list is assigned only at its declaration. Clearing it first empties the screen
                // at once, and if the reload then fails the screen stays empty.
                if (list != null) {
                    list.clear();
                    brandPresecAdapter.notifyDataSetChanged();
                }
                page = 1;
                initData();
                // The header closes right away and not when the reply arrives, because initData
                // works asynchronously and never touches refreshLayout.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request so that initData1 sends the next page; the
                // failure paths of initData1 step it back.
                page += 1;
                initData1();
                // As with the refresh header, the footer closes before the reply comes in.
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Scroll handler on the outer NestedScrollView. It fades between the in-page title llTitle and
     * the top bars rlTopGone and llTitle1, and decides when the inner RecyclerView may take nested
     * scrolls. All positions are in pixels: dp is 50dp converted by dp2Px, top is the top edge of
     * llTitle, and listBottom is the bottom edge of the list. RequiresApi M is needed because
     * View.setOnScrollChangeListener exists only from API 23.
     */
    @TargetApi(23)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initHuaDong() {
        nestedSv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This is recomputed on every scroll event; at a density of 3.0 it is 150 px.
                int dp = dp2Px(50, BrandPresecActivity.this);
                int top = llTitle.getTop();
                int listBottom = rlPresec.getBottom();
                MyLog.e("测试滑动高度"+top+"::::"+dp+"::::"+scrollY+":::::"+listBottom);
                // A scroll of zero or below keeps the top bars hidden, and the inner list gets
                // nested scrolling only at exactly 0.
                if (scrollY <= 0) {
                    if (scrollY==0){
                        rlPresec.setNestedScrollingEnabled(true);
                    }else {
                        rlPresec.setNestedScrollingEnabled(false);
                    }
                    rlTopGone.setAlpha(0);
                    llTitle1.setAlpha(0);
                    llTitle.setAlpha(1);
                    llTitle.setVisibility(View.VISIBLE);
                    // The alpha is the ratio of llTitle's top to dp and is not clamped here: with
                    // top at 300 and dp at 150 it is 2.0.
                    float scroY = (float) (top) / dp * 1.0f;
                    rlTopGone.setAlpha(0);
                    llTitle.setAlpha(scroY);
                    rlTopGone.setVisibility(View.GONE);
                    llTitle1.setVisibility(View.GONE);
                    llTitle1.setAlpha(scroY);
                }
                else if (scrollY > dp) {
                    // Past dp, the top bar's alpha grows with the scroll: scrollY 225 over dp 150
                    // gives 1.5.
                    float scroY = scrollY / (float) dp * 1.0f;
                    rlTopGone.setAlpha(scroY);
                    rlTopGone.setVisibility(View.VISIBLE);
                    // This 50 is raw pixels, not dp. Once the scroll passes 50 px above llTitle's
                    // top, llTitle1 is shown and llTitle is faded to 0.
                    if (scrollY > top - 50) {
                        llTitle1.setAlpha(scroY);
                        llTitle1.setVisibility(View.VISIBLE);
                        llTitle.setAlpha(0);
                        // near the end of the list the inner list scrolls on its own
                        int nestedScrollFrom = listBottom-1600;
                        // With listBottom at 4000, the inner list takes nested scrolls only once
                        // scrollY is above 2400. The 1600 is also in raw pixels.
                        if (scrollY>nestedScrollFrom){
                            rlPresec.setNestedScrollingEnabled(true);
                        }else {
                            rlPresec.setNestedScrollingEnabled(false);
                        }
                    } else {
                        // Between dp and the title's position, both titles get the top-to-dp
                        // ratio, but llTitle1 stays gone.
                        float scroY2 = (top) / (float) dp * 1.0f;
                        llTitle1.setAlpha(scroY2);
                        llTitle1.setVisibility(View.GONE);
                        llTitle.setAlpha(scroY2);
                    }
                } else {
                    // For scrollY from 1 up to dp, the inner list may always nested-scroll and
                    // both top bars are hidden.
                    rlPresec.setNestedScrollingEnabled(true);
                    float scroY = (float) (top) / dp * 1.0f;
                    rlTopGone.setAlpha(0);
                    llTitle.setAlpha(scroY);
                    rlTopGone.setVisibility(View.GONE);
                    llTitle1.setVisibility(View.GONE);
                    llTitle1.setAlpha(0);
                }
            }

        });
    }

    /**
     * Converts dp to pixels using the display density and rounds to the nearest pixel by adding
     * 0.5 before the int cast. For example, 50 dp at a density of 2.75 gives 137.5 + 0.5 = 138.
     */
    private int dp2Px(int dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * ll1 to ll4 and ll5 to ll8 are two rows of the same four filters, setting condition to 4, 2,
     * 1 and 3 in that order. Each tab case restyles both rows, tv1 to tv4 with tvh1 to tvh4 and
     * tv5 to tv8 with tvh5 to tvh8, so the two rows show the same choice. A request goes out only
     * when condition changes, but the styling runs on every tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ll_finshi and ll_finshi1 both close the activity.
            case R.id.ll_finshi:
                finish();
                break;
            case R.id.ll1:
                // Changing condition calls initData, which starts the request again from page 1.
                if (condition != 4) {
                    condition = 4;
                    initData();
                }
                // In the tv5 to tv8 row, the chosen tab gets one text color and a visible tvh
                // marker; the others get a second color and a hidden marker.
                tv5.setTextColor(Color.parseColor("#FF333333"));
                tvh5.setVisibility(View.VISIBLE);
                tv6.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh6.setVisibility(View.GONE);
                tv7.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh7.setVisibility(View.GONE);
                tv8.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh8.setVisibility(View.GONE);

                // The tv1 to tv4 row uses its own pair of colors for chosen and unchosen tabs,
                // with the same marker rule.
                tv1.setTextColor(Color.parseColor("#FFFCE4B1"));
                tvh1.setVisibility(View.VISIBLE);
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh4.setVisibility(View.GONE);
                break;
            // ll2 sets condition 2 and marks the second tab in both rows.
            case R.id.ll2:
                if (condition != 2) {
                    condition = 2;
                    initData();
                }
                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh5.setVisibility(View.GONE);
                tv6.setTextColor(Color.parseColor("#FF333333"));
                tvh6.setVisibility(View.VISIBLE);
                tv7.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh7.setVisibility(View.GONE);
                tv8.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh8.setVisibility(View.GONE);

                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh1.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#FFFCE4B1"));
                tvh2.setVisibility(View.VISIBLE);
                tv3.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh4.setVisibility(View.GONE);
                break;
            // ll3 sets condition 1 and marks the third tab in both rows.
            case R.id.ll3:
                if (condition != 1) {
                    condition = 1;
                    initData();
                }
                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh5.setVisibility(View.GONE);
                tv6.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh6.setVisibility(View.GONE);
                tv7.setTextColor(Color.parseColor("#FF333333"));
                tvh7.setVisibility(View.VISIBLE);
                tv8.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh8.setVisibility(View.GONE);

                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh1.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#FFFCE4B1"));
                tvh3.setVisibility(View.VISIBLE);
                tv4.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh4.setVisibility(View.GONE);
                break;
            // ll4 sets condition 3 and marks the fourth tab in both rows.
            case R.id.ll4:
                if (condition != 3) {
                    condition = 3;
                    initData();
                }
                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh5.setVisibility(View.GONE);
                tv6.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh6.setVisibility(View.GONE);
                tv7.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh7.setVisibility(View.GONE);
                tv8.setTextColor(Color.parseColor("#FF333333"));
                tvh8.setVisibility(View.VISIBLE);

                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh1.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#FFFCE4B1"));
                tvh4.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_finshi1:
                finish();
                break;
            // ll5 repeats ll1 exactly, including its condition of 4.
            case R.id.ll5:
                if (condition != 4) {
                    condition = 4;
                    initData();
                }
                tv5.setTextColor(Color.parseColor("#FF333333"));
                tvh5.setVisibility(View.VISIBLE);
                tv6.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh6.setVisibility(View.GONE);
                tv7.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh7.setVisibility(View.GONE);
                tv8.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh8.setVisibility(View.GONE);

                tv1.setTextColor(Color.parseColor("#FFFCE4B1"));
                tvh1.setVisibility(View.VISIBLE);
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh4.setVisibility(View.GONE);
                break;
            // ll6 repeats ll2 exactly.
            case R.id.ll6:
                if (condition != 2) {
                    condition = 2;
                    initData();
                }

                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh5.setVisibility(View.GONE);
                tv6.setTextColor(Color.parseColor("#FF333333"));
                tvh6.setVisibility(View.VISIBLE);
                tv7.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh7.setVisibility(View.GONE);
                tv8.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh8.setVisibility(View.GONE);

                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh1.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#FFFCE4B1"));
                tvh2.setVisibility(View.VISIBLE);
                tv3.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh4.setVisibility(View.GONE);
                break;
            // ll7 repeats ll3 exactly.
            case R.id.ll7:
                if (condition != 1) {
                    condition = 1;
                    initData();
                }
                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh5.setVisibility(View.GONE);
                tv6.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh6.setVisibility(View.GONE);
                tv7.setTextColor(Color.parseColor("#FF333333"));
                tvh7.setVisibility(View.VISIBLE);
                tv8.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh8.setVisibility(View.GONE);

                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh1.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#FFFCE4B1"));
                tvh3.setVisibility(View.VISIBLE);
                tv4.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh4.setVisibility(View.GONE);
                break;
            // ll8 repeats ll4 exactly.
            case R.id.ll8:
                if (condition != 3) {
                    condition = 3;
                    initData();
                }
                tv5.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh5.setVisibility(View.GONE);
                tv6.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh6.setVisibility(View.GONE);
                tv7.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvh7.setVisibility(View.GONE);
                tv8.setTextColor(Color.parseColor("#FF333333"));
                tvh8.setVisibility(View.VISIBLE);

                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh1.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvh3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#FFFCE4B1"));
                tvh4.setVisibility(View.VISIBLE);
                break;
        }
    }
}
