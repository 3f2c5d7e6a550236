/*
 * Lets the user search a paged server list of buildings, pick one, and return it to the caller.
 * initData posts the current page and name to Urls.getLoginList, appends the returned buildings to
 * list, and refreshes the adapter. Pull-to-refresh, load-more and the search/cancel toggle each
 * change page or name and then call initData. Tapping a child view of a row marks that row as the
 * only selected one, and the confirm button returns the selected building with result code 111.
 * requestId lets only the newest response touch the list and the refresh indicators.
 */
package com.caltedor.myapplication.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class loginTrailSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_finshi)
    ImageView imgFinshi;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.tv_yes_content)
    TextView tvYesContent;
    @BindView(R.id.rl_compy_building)
    RelativeLayout rlCompyBuilding;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private LoginBuildingAdapter loginBuildingAdapter;
    /**
     * The same list instance is handed to the adapter in initView, so appending here and notifying
     * updates the rows shown.
     */
    private List<BuildingLoginBean.DataBean.BuildingsBean> list = new ArrayList<>();
    /**
     * Sent as the name parameter on every request; a search sets it to the typed text and a cancel
     * resets it to empty.
     */
    private String name = "";
    /**
     * Set from the selected row when the confirm button is tapped.
     */
    private BuildingLoginBean.DataBean.BuildingsBean buildingsBean;
    /**
     * 1-based page number sent with each request; load-more increments it, and refresh and search
     * reset it to 1.
     */
    private int page = 1;
    /**
     * Counts requests so that only the response to the latest one is applied.
     */
    private int requestId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.line_gray);

        setContentView(R.layout.activity_login_trail_search);
        ButterKnife.bind(this);
        initView();
        initData();
        initSearch();

        initSart();
        // Must run after initView, which creates loginBuildingAdapter; called earlier, the
        // listener registration would hit a null adapter.
        initAdapter();
    }

    private void initAdapter() {
        loginBuildingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks exactly the tapped row as selected; tapping position 2 in a four-row list
                // leaves rows 0, 1 and 3 false and row 2 true.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(position).setIsshow(true);

                    } else {
                        list.get(i).setIsshow(false);
                    }

                }
                MyLog.e("测试是否点击点击了" + position + "测试" + list.get(position).isIsshow());
                loginBuildingAdapter.setNewData(list);
                loginBuildingAdapter.notifyDataSetChanged();

            }
        });
    }


    private void initSart() {
        smartLayout.setEnableLoadMore(true);
        smartLayout.setRefreshFooter(new ClassicsFooter(this));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (list != null) {
                    list.clear();
                }
                // Resets to page 1 and empties the list, so the reloaded rows replace the old ones
                // instead of being appended after them.
                page = 1;
                list.clear();
                initData();

            }
        });

        smartLayout.setRefreshFooter(new ClassicsFooter(this));
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page's rows are appended to the current list by initData.
                page = page + 1;
                initData();
            }
        });
    }

    private void initSearch() {
        tvYesContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text doubles as the mode. When it reads 搜索, a tap searches with the
                // typed text and switches the label to 取消. Otherwise a tap clears the filter,
                // reloads from page 1 and switches the label back.
                if (tvYesContent.getText().toString().equals("搜索")) {
                    hideSoftKeyboard(loginTrailSearchActivity.this);
                    name = edt.getText().toString();
                    page = 1;
                    list.clear();
                    initData();
                    tvYesContent.setText("取消");

                } else {
                    name = "";
                    page = 1;
                    list.clear();
                    initData();
                    tvYesContent.setText("搜索");
                }
            }
        });
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initView() {
        imgFinshi.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        rlCompyBuilding.setOnClickListener(this);
        loginBuildingAdapter = new LoginBuildingAdapter(list);
        rvList.setAdapter(loginBuildingAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        // Each call takes a new id. For example, if a load-more takes id 2 and a search then takes
        // id 3, the late id-2 response is ignored because requestId is now 3.
        final int id = ++requestId;
        OkGo.<String>post(Urls.getLoginList)
                .params("page", page)
                .params("name", name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stale responses return before touching the indicators, the dialog or the
                        // list; the newest request finishes them instead.
                        if (id != requestId) {
                            return;
                        }
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                        dialogDismiss();
                        try {
                            // The body is parsed twice: first as a JSONObject to read status, then
                            // by Gson into the bean. A non-JSON body or a missing status raises
                            // JSONException and shows the failure toast.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status=jsonObject.getInt("status");
                            // Only status 200 adds rows.
                            if (status==200){
                                BuildingLoginBean versionBean = GsonUtil.getGson().fromJson(response.body(),BuildingLoginBean.class);
                                BuildingLoginBean.DataBean dataBean=versionBean.getData();
                                for (int i=0;i<dataBean.getBuildings().size();i++){
                                    // New rows start unselected, so a row selected earlier stays
                                    // the only selected one.
                                    dataBean.getBuildings().get(i).setIsshow(false);
                                }
                                // Rows are appended, not replaced, so on page 3 the list holds
                                // pages 1 to 3. A non-200 status adds nothing and shows no toast.
                                list.addAll(dataBean.getBuildings());
                                loginBuildingAdapter.setNewData(list);
                                loginBuildingAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(loginTrailSearchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // super.onError runs even for stale responses; only the UI updates below
                        // are skipped.
                        if (id != requestId) {
                            return;
                        }
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                        dialogDismiss();
                        Toast.makeText(loginTrailSearchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_compy_building:
                // Opens the add-building screen with request code 110.
                startActivityForResult(new Intent(this, LoginAddBuildingActivity.class), 110);
                break;
            case R.id.img_finshi:
                finish();
                break;
            case R.id.btn_yes:
                // Takes the last row with isshow set; because item taps leave at most one row set,
                // that is the tapped row.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isIsshow()) {
                        buildingsBean = list.get(i);
                    }
                }
                if (buildingsBean != null) {
                    Intent intent = getIntent();
                    intent.putExtra("databean", buildingsBean);
                    // The caller receives the chosen building under "databean" with result code
                    // 111, using this activity's launching intent as the result data.
                    setResult(111, intent);
                    finish();
                } else {
                    Toast.makeText(this, "请选择楼宇...", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // True when either code equals 1. It then forwards the "name" and "par" extras to this
        // activity's caller with result code 1 and closes.
        if (requestCode == 1 || resultCode == 1) {
            String name = data.getStringExtra("name");
            String par = data.getStringExtra("par");
            Intent intent = getIntent();
            intent.putExtra("name", name);
            intent.putExtra("par", par);
            setResult(1, intent);
            finish();
        }
    }
}
