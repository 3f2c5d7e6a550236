/*
 * Lets the user pick a building project from a paged list, then opens AddSpaceActivity2 with that
 * building's id and name. The list starts as a GET of the user's history. It switches to a POST
 * search when the keyboard's confirm action fires with non-blank text, and the clear button
 * returns it to history. Both loaders share pageInt, eachCount, isSearch and newname, so the
 * load-more listener continues whichever query last filled the list. The footer view is attached
 * in history mode and removed for search results.
 */
package com.caltedor.myapplication.ui.home.building_source.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.building_source.adapter.MySourseHistoryAdapter;
import com.caltedor.myapplication.ui.home.building_source.bean.SourceHistoryBean;
import com.caltedor.myapplication.ui.home.building_source.myview.ProjectCallDialog;
import com.caltedor.myapplication.ui.home.space.AddSpaceActivity2;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class SelectProjectActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_noproject)
    TextView tvNoproject;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_cleartext)
    ImageView ivCleartext;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.rv_myproject)
    RecyclerView rvMyproject;
    private MySourseHistoryAdapter mySourseHistoryAdapter;
    /**
     * 1-based page number sent with each request. It is reset to 1 before a fresh query,
     * incremented by load-more and stepped back by pageFailed.
     */
    private int pageInt=1;
    /**
     * Footer inflated once in initRecyclerView, then re-added or removed by the two loaders
     * depending on the mode.
     */
    private View footview;
    /**
     * Size of the latest page's building list, or 0 when that list is null. The load-more rule
     * reads it.
     */
    private int eachCount=0;
    private SourceHistoryBean sourceHistoryBean;
    /**
     * True while the list holds search results, so load-more calls searchProject instead of
     * getHistoryData.
     */
    private boolean isSearch=false;
    /**
     * Trimmed search text from the last confirm action. It is reused for later search pages and
     * emptied by the clear button.
     */
    private String newname="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_select_project);
        // Binding must come before initRecyclerView and initEdit, which use the bound views. The
        // adapter must exist before getHistoryData touches its footer.
        ButterKnife.bind(this);
        initRecyclerView();
        initEdit();
        getHistoryData();
    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send or done actions, or a hardware Enter key-down. The event
                // can be null when the action comes from the IME, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event !=null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                event.getAction()==KeyEvent.ACTION_DOWN) ) {
                    Log.e("tag","=====键盘确定键===");
                    edtSearch.clearFocus();
                    InputMethodManager m = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    m.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    newname=edtSearch.getText().toString().trim();
                    if(!TextUtils.isEmpty(newname)){
                        // A new search starts at page 1, so its response replaces the list through
                        // setNewData instead of appending to the history rows.
                        pageInt=1;
                        mySourseHistoryAdapter.getData().clear();
                        searchProject(newname);
                    }else {
                        ToastUtils.showLong("项目名称不得为空");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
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
                // The clear button is visible only while the field holds non-blank text.
                if(TextUtils.isEmpty(edtSearch.getText().toString().trim())){
                    llClear.setVisibility(View.GONE);
                }else {
                    llClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void searchProject(String newname) {
        // Search results are shown without the history footer. The count check avoids removing a
        // footer that isn't attached.
        if(mySourseHistoryAdapter.getFooterLayoutCount()==1){
            mySourseHistoryAdapter.removeFooterView(footview);
        }
        isSearch=true;
        showProgressDialog("正在搜索项目请稍后....", true);
        PostRequest<String> request2 = OkGo.<String>post(Urls.makeBuildingSearch_new)
                .params("user_id", MyMethodUtils.getUserId())
                .params("name", newname)
                .params("page",pageInt);
        request2.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();
                sourceHistoryBean = GsonUtil.getGson().fromJson(response.body(), SourceHistoryBean.class);
                List<SourceHistoryBean.DataBean.BuildingsBean> buildings = sourceHistoryBean.getData().getBuildings();
                // A null building list counts as 0, which makes the next load-more request end
                // paging.
                eachCount = buildings == null ? 0 : buildings.size();
                // Page 1 replaces the adapter's contents and later pages append. For example, a
                // first search page replaces the history rows, and its second page is added below
                // them.
                if (pageInt == 1) {
                    mySourseHistoryAdapter.setNewData(buildings);
                } else {
                    mySourseHistoryAdapter.addData(buildings);
                }
                // Lets the adapter fire onLoadMoreRequested again when the user next reaches the
                // end of the list.
                mySourseHistoryAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                pageFailed();
            }
        });
    }

    /** A failed page: the dialog closes and the page number steps back, so load-more can ask again. */
    private void pageFailed() {
        dialogDismiss();
        // Keeps pageInt at 1 or above. A failure on page 1 leaves it at 1, while a failure on page
        // 3 returns it to 2.
        if (pageInt > 1) {
            pageInt--;
        }
        mySourseHistoryAdapter.loadMoreFail();
    }

    private void initRecyclerView() {
        rvMyproject.setLayoutManager(new LinearLayoutManager(this));
        // Created without data; the first getHistoryData response fills it through setNewData.
        mySourseHistoryAdapter = new MySourseHistoryAdapter(this,null);
        rvMyproject.setAdapter(mySourseHistoryAdapter);
        footview = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.footview_source_history, null, false);
        // Attached from the start so the initial history list shows it. getHistoryData re-adds it
        // only when it is missing.
        mySourseHistoryAdapter.addFooterView(footview);

        //配置空白页
        View empty_sourece_history = LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.empty_source_history, null, false);
        // The empty view's button opens the same call dialog as tv_noproject.
        TextView tv_addsource =  empty_sourece_history.findViewById(R.id.tv_addsource);
        tv_addsource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布需求电话
                new ProjectCallDialog(SelectProjectActivity.this).show();

            }
        });
        mySourseHistoryAdapter.setEmptyView(empty_sourece_history);
        mySourseHistoryAdapter.setEnableLoadMore(true);
        mySourseHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging rule: a page of exactly 20 items means more may follow, so the next page
                // is requested. Any other size ends load-more: 20 items on page 1 leads to a
                // request for page 2, while 13 items calls loadMoreEnd. eachCount is set from
                // the size of each response's list.
                if (eachCount == 20) {
                    // The page is advanced before the request is sent, and pageFailed undoes the
                    // step if the request fails.
                    pageInt++;
                    if(isSearch){
                        searchProject(newname);
                    }else {
                        getHistoryData();
                    }
                } else {
                    mySourseHistoryAdapter.loadMoreEnd();
                }
            }
        }, rvMyproject);

        mySourseHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so the tapped row maps directly to its
                // building.
                SourceHistoryBean.DataBean.BuildingsBean buildingsBean = mySourseHistoryAdapter.getData().get(position);
                Intent intent = new Intent(view.getContext(), AddSpaceActivity2.class);
                // Passes rent type "1", the building id as a string and the building name to
                // AddSpaceActivity2.
                intent.putExtra("renttype", "1");
                intent.putExtra("bdselect", buildingsBean.getId() + "");
                intent.putExtra("building_name", buildingsBean.getName());
                startActivity(intent);
            }
        });

    }

    private void getHistoryData() {
        // History mode shows the footer. It is re-added only when searchProject removed it, which
        // avoids a duplicate.
        if(mySourseHistoryAdapter.getFooterLayoutCount()==0){
            mySourseHistoryAdapter.addFooterView(footview);
        }
        // Marks history mode so that later load-more pages continue through this method.
        isSearch=false;
        showProgressDialog("正在加载盘源请稍后....", true);
        // A GET with the user id and page only. Unlike the search POST, it sends no name.
        GetRequest<String> request = OkGo.<String>get(Urls.sourceHistory)
                .params("user_id", MyMethodUtils.getUserId())
                .params("page", pageInt);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dialogDismiss();
                sourceHistoryBean = GsonUtil.getGson().fromJson(
                        response.body(), SourceHistoryBean.class);
                //初始化项目列表
                List<SourceHistoryBean.DataBean.BuildingsBean> buildings = sourceHistoryBean.getData().getBuildings();
                eachCount = buildings == null ? 0 : buildings.size();
                if (pageInt == 1) {
                    mySourseHistoryAdapter.setNewData(buildings);
                } else {
                    mySourseHistoryAdapter.addData(buildings);
                }
                mySourseHistoryAdapter.loadMoreComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                pageFailed();
            }
        });

    }


    @OnClick({R.id.ll_back, R.id.tv_noproject, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:  finish();
                break;
            case R.id.tv_noproject: //我的项目中没有该项目
                new ProjectCallDialog(SelectProjectActivity.this).show();
                break;
            case R.id.ll_clear: //清空
                // Resets to page 1 and empties newname before reloading history, so the response
                // replaces the search results instead of appending to them. setText("") also fires
                // afterTextChanged, which hides this clear button.
                pageInt=1;
                newname="";
                edtSearch.clearFocus();
                edtSearch.setText("");
                getHistoryData();
                break;
        }
    }

}
