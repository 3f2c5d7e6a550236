/*
 * Shows a searchable list of buildings and hands the chosen one back to the screen that started
 * it. Keyword searches replace the whole list, while pull-to-refresh and load-more fetch numbered
 * pages and append them, all through the BatSearch endpoint with a type derived from the user
 * type. The list object is shared with the adapter, so each reply edits it and hands it back
 * through setNewData. Tapping an item's child view puts its name and id into the starting intent,
 * sets result code 110 and finishes.
 */
package com.caltedor.myapplication.live.bat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.adapter.BatSearchAdapter;
import com.caltedor.myapplication.live.bean.BatSearchBean;
import com.caltedor.myapplication.ui.view.ClearEditText;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BatSearchActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_text_view)
    TextView tvTextView;
    @BindView(R.id.ll_title_gson)
    LinearLayout llTitleGson;
    @BindView(R.id.rl_bat_search)
    RecyclerView rlBatSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number for initData1; load-more raises it before the request and a failed later
     * page lowers it again.
     */
    int pageInt = 1;
    /**
     * The same list object is given to the adapter in initView and passed back through setNewData
     * after every change.
     */
    private List<BatSearchBean.DataBean.BuildingsBean> list = new ArrayList<>();
    private BatSearchAdapter adapter;
    /**
     * Sent as the request's type: user type 4 gives 2 and user type 1 gives 3; any other user type
     * keeps the previous value, which starts at 0.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_bat_search);
        ButterKnife.bind(this);
        hideSoftInput();
        // The first load uses an empty keyword; its reply handler uses adapter, which initView
        // creates.
        initData("");
        initView();
    }

    //初始化数据
    private void initData(String keyword) {
        if (MyMethodUtils.getUserType() == 4) {
            type = 2;
        } else if (MyMethodUtils.getUserType() == 1) {
            type = 3;
        }
        MyLog.e("测试initData" + keyword);
        // No page parameter is sent, and the reply replaces the list rather than adding to it.
        OkGo.<String>post(Urls.BatSearch)
                .params("user_id", MyMethodUtils.getUserId())
                .params("type", type)
                .params("keyword", keyword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {

                                // Clearing before adding keeps results of an earlier keyword from
                                // mixing with the new ones.
                                list.clear();
                                BatSearchBean batSearchBean = GsonUtil.getGson().fromJson(response.body(), BatSearchBean.class);
                                List<BatSearchBean.DataBean.BuildingsBean> lists = batSearchBean.getData().getBuildings();
                                list.addAll(lists);
                                adapter.setNewData(list);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks status leaves the list as it was.
                            e.printStackTrace();
                        }
                    }

                });

    }

    //初始化数据1
    private void initData1() {
        if (MyMethodUtils.getUserType() == 4) {
            type = 2;
        } else if (MyMethodUtils.getUserType() == 1) {
            type = 3;
        }
        // Sends no keyword, so refresh and load-more page through the unfiltered list even after a
        // keyword search.
        OkGo.<String>post(Urls.BatSearch)
                .params("user_id", MyMethodUtils.getUserId())
                .params("type", type)
                .params("page", pageInt)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            // Stops the refresh spinner once the status has been read; a parse
                            // failure before this line leaves only the immediate finishRefresh in
                            // onRefresh.
                            refreshLayout.finishRefresh();
                            if (status == 200) {
                                BatSearchBean batSearchBean = GsonUtil.getGson().fromJson(response.body(), BatSearchBean.class);
                                List<BatSearchBean.DataBean.BuildingsBean> lists = batSearchBean.getData().getBuildings();
                                adapter.loadMoreComplete();
                                // Pages are appended: with 10 items shown, a page 2 of 10 items
                                // makes 20.
                                list.addAll(lists);
                                adapter.setNewData(list);

                            } else {

                                // A non-200 reply on the first page empties the list. On a later
                                // page only the end of loading more is signalled and pageInt
                                // steps back to the last page that loaded.
                                if (pageInt == 1) {
                                    adapter.loadMoreEnd();
                                    if (list != null) {
                                        list.clear();
                                    }
                                    adapter.setNewData(list);
                                    pageInt = 1;
                                } else {
                                    adapter.loadMoreEnd();
                                    pageInt--;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });

    }


    private void initView() {
        adapter = new BatSearchAdapter(list);
        rlBatSearch.setLayoutManager(new LinearLayoutManager(this));
        rlBatSearch.setAdapter(adapter);
        tvSearch.setOnClickListener(this);
        // Delaying the keyboard by 500 ms gives the search box time to be attached to the window
        // before the keyboard is asked to open.
        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput();
            }
        }, 500);
        //关键字搜索
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query; returning false lets the box
                // keep its default handling of the action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    initData(edtSearch.getText().toString());
                }
                return false;
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // Clearing and notifying first empties the screen while page 1 loads again.
                if (list != null) {
                    list.clear();
                }
                adapter.notifyDataSetChanged();
                pageInt = 1;
                initData1();
                // The spinner is told to finish at once, without waiting for the reply; initData1
                // finishes it again when the reply arrives.
                refreshLayout.finishRefresh(true);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, from 1 to 2 for example, and initData1
                // steps it back if that page fails.
                pageInt++;
                initData1();
                refreshlayout.finishLoadMore(true);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BatSearchBean.DataBean.BuildingsBean> lists = BatSearchActivity.this.adapter.getData();
                // Every item is first marked shown, then the tapped one is toggled, so it always
                // ends false and all others true: tapping position 2 of 4 leaves true, true,
                // false, true.
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setIsshow(true);
                }
                lists.get(position).setIsshow(!lists.get(position).getIsshow());
                BatSearchBean.DataBean.BuildingsBean resultData1 = lists.get(position);
                BatSearchActivity.this.adapter.setNewData(lists);

                BatSearchActivity.this.adapter.notifyDataSetChanged();

                // The result reuses the intent that started this activity, with name and id added;
                // result code 110 is what BatCreateActivity.onActivityResult checks for.
                Intent intent = BatSearchActivity.this.getIntent();
                String name = resultData1.getName();
                intent.putExtra("name", name);
                intent.putExtra("id", resultData1.getId());
                BatSearchActivity.this.setResult(110, intent);
                BatSearchActivity.this.finish();
            }
        });
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtSearch, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_search:

                // Text longer than one character is cleared and the screen stays open; with zero
                // or one character, such as "a", the button closes the screen instead.
                if (edtSearch.getText().toString().length() > 1) {
                    edtSearch.setText("");
                } else {
                    this.finish();
                }
                break;
        }
    }
}
