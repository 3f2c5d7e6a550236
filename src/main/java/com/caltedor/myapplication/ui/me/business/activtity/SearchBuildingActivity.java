/*
 * Lets the user pick a building from a searchable, paged list, or type a name, and returns it to
 * the caller in a "name" extra with result code 111. Queries post page and name to
 * Urls.getLoginList and append the returned buildings to list, the object the adapter was built
 * on. Text edits, the keyboard search action and pull-to-refresh clear list, set page to 1 and
 * query again; load-more raises page and appends. A reply is dropped if generation, bumped only by
 * text edits, changed after it was sent. A row's isshow flag marks it chosen, and a child click
 * sets that flag on that row alone.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.login.BuildingLoginBean;
import com.caltedor.myapplication.ui.login.LoginBuildingAdapter;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.callback.StringCallback;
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

public class SearchBuildingActivity extends AppCompatActivity {

    @BindView(R.id.img_finshi)
    ImageView imgFinshi;
    @BindView(R.id.img_dele)
    ImageView imgDele;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.gone)
    RelativeLayout gone;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.ll_gone)
    LinearLayout llGone;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.rl_compy_building)
    RelativeLayout rlCompyBuilding;
    private int page =1;
    /**
     * Buildings from all pages loaded for the current query, in arrival order; the adapter holds
     * this same object, so clearing it here empties the view once the adapter is notified.
     */
    private List<BuildingLoginBean.DataBean.BuildingsBean> list =new ArrayList<>();
    /**
     * Bumped whenever the text changes, so replies to requests sent for earlier text are dropped.
     */
    private int generation;
    private LoginBuildingAdapter loginBuildingAdapter;
    /**
     * Set by the confirm button to the chosen row's name; null until a row has been chosen and
     * confirmed.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);//无阴影 设置透明
        StatusBarUtil.StatusBarLightMode(this);//白底黑字
        setContentView(R.layout.activity_search_building);
        ButterKnife.bind(this);
         // initView comes first because it creates loginBuildingAdapter, which initData
         // dereferences; the first query sends page 1 with an empty name.
         initView();
         initData("");
    }
    private void initData(final String name) {
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("name",name);
        // Captured at send time: typing "a" then "ab" raises generation to 1 and then 2, so a
        // reply to the "a" query arriving afterwards carries 1, fails the check below and is
        // dropped.
        final int gen = generation;
        HttpUtils.getDateFromRRS(this, Urls.getLoginList,map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only generation is compared, so replies to a refresh, search action or load-more
                // sent under the same text all pass and append their rows.
                if (gen != generation) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A missing status or a non-JSON body throws JSONException, which is only
                    // printed; a status other than 200 is ignored without any message.
                    int status = jsonObject.getInt("status");

                    if (status == 200) {
                        BuildingLoginBean loginBean = GsonUtil
                                .getGson().fromJson(response.body(), BuildingLoginBean.class);
                        BuildingLoginBean.DataBean data = loginBean.getData();
                        // Rows from a fresh page start unchosen, so a new reply never brings in a
                        // selection.
                        for (int i=0;i<data.getBuildings().size();i++){
                            data.getBuildings().get(i).setIsshow(false);
                        }
                        // The empty-state view is decided only by the first page; an empty later
                        // page leaves it as it was.
                        if (page==1){
                            if (data.getBuildings().size()>0){
                                llGone.setVisibility(View.GONE);
                            }else {
                                llGone.setVisibility(View.VISIBLE);
                            }

                        }

                            list.addAll(data.getBuildings());

                        loginBuildingAdapter.setNewData(list);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // Registered again on every query; the handler works on the adapter's current data, not on
        // this reply.
        loginBuildingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<BuildingLoginBean.DataBean.BuildingsBean> data = loginBuildingAdapter.getData();
                // Marks exactly the clicked row: with five rows and a click at position 2, index 2
                // becomes true and 0, 1, 3 and 4 become false.
                for (int i=0 ;i<data.size();i++){
                    if (i==position){
                        data.get(position).setIsshow(true);
                    }else {
                        data.get(i).setIsshow(false);
                    }
                }
                MyLog.e("测试是否点击点击了"+position+"测试"+data.get(position).isIsshow());
                loginBuildingAdapter.setNewData(data);
                loginBuildingAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        imgDele.setVisibility(View.GONE);
        imgFinshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The loop keeps the name of the last flagged row; with no flagged row the field
                // keeps its earlier value, null on first use.
                List<BuildingLoginBean.DataBean.BuildingsBean> data = loginBuildingAdapter.getData();
                for (int i=0;i<data.size();i++){
                    if (data.get(i).isIsshow()){
                        name = data.get(i).getName();
                    }
                }
                // A chosen row wins over typed text; the text is used only when no row is chosen,
                // and with neither the screen shows a toast and stays open.
                if (name!=null){
                    // The launching intent itself is reused as the result data, with "name" added
                    // to it.
                    Intent intent = getIntent();
                    intent.putExtra("name", name);
                    setResult(111, intent);
                    finish();
                }else{
                    if (edt.getText().toString().length()!=0){
                        // This local variable shadows the field, so the field stays null on this
                        // path.
                        String name = edt.getText().toString();
                        Intent intent = getIntent();
                        intent.putExtra("name", name);
                        setResult(111, intent);
                        finish();
                    }else {
                        Toast.makeText(SearchBuildingActivity.this, "请选择楼宇...", Toast.LENGTH_SHORT).show();
                    }
                }



            }
        });
        imgDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged, which also hides the icon and reloads
                // page 1 with an empty name.
                edt.setText("");
                imgDele.setVisibility(View.GONE);
            }
        });
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String string = edt.getText().toString();
                // Bumped before the new query, so any reply still pending for the old text is
                // dropped.
                generation++;
                // Both branches reset and query the same way; they differ only in whether the
                // clear icon shows and whether the text or an empty name is sent.
                if (string.length()!=0){
                    imgDele.setVisibility(View.VISIBLE);
                    list.clear();
                    loginBuildingAdapter.notifyDataSetChanged();
                    page=1;
                    initData(string);
                }else {
                    imgDele.setVisibility(View.GONE);
                    list.clear();
                    loginBuildingAdapter.notifyDataSetChanged();
                    page=1;
                    initData("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search key is handled, and it does not bump generation; returning false
                // leaves the event to the editor's default handling.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    hideSoftInput();
                    list.clear();
                    loginBuildingAdapter.notifyDataSetChanged();
                    page=1;
                    initData(edt.getText().toString());
                }
                return false;
            }
        });
         // Created after the listeners that use it are set, but before any of them can fire and
         // before onCreate calls initData.
         loginBuildingAdapter = new LoginBuildingAdapter(list);
         rvList.setAdapter(loginBuildingAdapter);
         rvList.setLayoutManager(new LinearLayoutManager(this));
        smartLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        smartLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (list!=null){
                    list.clear();
                }

                 page =1;
                list.clear();
                loginBuildingAdapter.notifyDataSetChanged();
                if (edt.getText().toString().length()!=0){
                    initData(edt.getText().toString());
                }else {
                    initData("");
                }

                // The indicator is closed right after the query is sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested with the same text as before; page is not lowered
                // again if the reply fails or is empty.
                page++;
                if (edt.getText().toString().length()!=0){
                    initData(edt.getText().toString());
                }else {
                    initData("");
                }

                refreshLayout.finishLoadMore(true);
            }
        });

    }

    /**
     * Hides the soft keyboard tied to the window that holds edt.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }
}
