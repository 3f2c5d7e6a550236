/*
 * Shows one brand's company logo and introduction above a paged list of its buildings, loaded from
 * the brand-list endpoint. Each request posts the ids from the starting intent plus the current
 * page number. A successful response replaces the header content and appends that page's buildings
 * to a list the adapter shares. Pull-to-refresh clears the list and asks for page one again, while
 * load-more advances the page counter before requesting. Tapping a building opens its details when
 * the user is logged in and the login screen otherwise.
 */
package com.caltedor.myapplication.brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.brand.adapter.BrandDetilsAdapter;
import com.caltedor.myapplication.brand.bean.BrandDetilsBean;
import com.caltedor.myapplication.httputils.OkGoUtils;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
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

import me.codeboy.android.aligntextview.AlignTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandDetilsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Brand id from the intent extra "id", sent as brand_id; it is 0 when the extra is absent.
     */
    private int id;
    private int company_id;
    private int building_id;
    /**
     * Buildings and company from the latest successful response; company supplies the logo and the
     * introduction text.
     */
    private List<BrandDetilsBean.DataBean.BuildingBean> building;
    private BrandDetilsBean.DataBean.CompanyBean company;

    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.img_shangbiao)
    ImageView imgShangbiao;
    @BindView(R.id.tv_text)
    AlignTextView tvText;
    @BindView(R.id.rl_brand_detils_list)
    RecyclerView rlBrandDetilsList;
    private BrandDetilsAdapter detilsAdapter;
    /**
     * Backing list handed to the adapter and appended to on every successful page, so it holds all
     * pages loaded since the last refresh.
     */
    private List<BrandDetilsBean.DataBean.BuildingBean> list = new ArrayList<>();
    private BrandDetilsBean.DataBean.PageBean page;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with the next request; starts at 1, is raised by load-more and is lowered
     * again when a request fails.
     */
    private int pageInt=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_brand_detils);
        ButterKnife.bind(this);
        rlBrandDetilsList.setNestedScrollingEnabled(false);
        // initData only starts an asynchronous request, and its success callback uses
        // detilsAdapter, which initView creates right after, so the adapter must exist before the
        // response is handled.
        initData();
        initView();
    }


    /**
     * Re-reads the intent ids on every call, so refresh and load-more query the same brand,
     * company and building; only pageInt changes between calls.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null){
            company_id = intent.getIntExtra("company_id", 0);
            id = intent.getIntExtra("id", 0);
            building_id = intent.getIntExtra("building_id", 0);
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("source", "client");
        headerMap.put( "user_id",MyMethodUtils.getUserId()+"");
        headerMap.put("type","2");
        MyLog.e("测试品牌列表的请求头:::"+company_id+":::"+building_id+"::::"+id+"::::"+pageInt);
        HttpParams params = new HttpParams();
        params.put( "brand_id", id);
        params.put("company_id", company_id);
        params.put("building_id",building_id);
        params.put("page", pageInt);
        OkGoUtils.Post(Urls.BrandList,headerMap,params, new OkGoUtils.httpCallBack() {
            @Override
            public void requestSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");

                    // Any other status leaves the header and list untouched and shows no message.
                    if (status == 200) {
                        dialogDismiss();
                        BrandDetilsBean brandDetilsBean = GsonUtil.getGson().fromJson(result, BrandDetilsBean.class);
                        BrandDetilsBean.DataBean data = brandDetilsBean.getData();
                        building = data.getBuilding();
                        company = data.getCompany();
                        page = data.getPage();
                        String imgurl = company.getHead_img();
                        String text = company.getIntroduction();
                        tvText.setText(text);
                        Glide.with(BrandDetilsActivity.this).load(MyMethodUtils.getImageUrl(imgurl)).into(imgShangbiao);

                        // Appends rather than replaces: after pages 1 and 2 the list holds both
                        // pages' buildings, and setNewData is given that same shared list.
                        list.addAll(building);

                        detilsAdapter.setNewData(list);
                        // Tells the adapter the pending load-more has finished.
                        detilsAdapter.loadMoreComplete();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestError(Response<String> response) {
                // Undoes the load-more increment so the failed page is requested again: if page 3
                // fails, pageInt drops to 2 and the next load-more asks for 3 once more; page 1 is
                // never lowered.
                if (pageInt > 1) {
                    pageInt--;
                }
                Toast.makeText(BrandDetilsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void initView() {
        llFinshi.setOnClickListener(this);
        // The adapter keeps the same list instance that initData appends to and refresh clears.
        detilsAdapter = new BrandDetilsAdapter(list);
        rlBrandDetilsList.setLayoutManager(new LinearLayoutManager(this));
        rlBrandDetilsList.setAdapter(detilsAdapter);
        detilsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyMethodUtils.isLogin()) {
                    // The position indexes the adapter's data, which is the shared list of loaded
                    // buildings.
                    BrandDetilsBean.DataBean.BuildingBean buildingBean = detilsAdapter.getData().get(position);
                    Intent intent1 = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("building_id", buildingBean.getId());
                    bundle.putInt("brand_id", buildingBean.getBrand_id());
                    bundle.putString("name","BrandListView");
                    intent1.putExtras(bundle);
                    // The activity is started from the application context rather than from an
                    // Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(BrandDetilsActivity.this, LoginNewActivity.class);
                    startActivity(intent2);
                }
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (list != null) {
                    // Clearing first makes the page-1 results replace what was shown instead of
                    // being appended after it.
                    list.clear();
                    detilsAdapter.notifyDataSetChanged();
                }
                pageInt = 1;
                initData();

                // The refresh indicator closes as soon as the request is sent, not when its
                // response arrives.
                refreshlayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before requesting, so the request carries the next page;
                // requestError reverts this on failure.
                pageInt++;

                initData();
                refreshlayout.finishLoadMore(true);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back area closes the screen.
            case R.id.ll_finshi:
                finish();
                break;

        }
    }
}
