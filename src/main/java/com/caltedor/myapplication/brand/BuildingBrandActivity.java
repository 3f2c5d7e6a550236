/*
 * Shows the list of buildings for one brand, loaded from the server when the screen opens.
 * onCreate styles the status bar, inflates the layout and binds the views. It then wires the list
 * to an adapter, requests data for the building_id passed in the intent and sets the back action.
 * The list field is shared by the activity and the adapter, and the request's success callback
 * fills it.
 */
package com.caltedor.myapplication.brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.brand.adapter.BuildingBrandAdapter;
import com.caltedor.myapplication.brand.bean.BulidingBrandBean;
import com.caltedor.myapplication.httputils.OkGoUtils;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌写字楼详情
 */
public class BuildingBrandActivity extends AppCompatActivity {

    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.rl_brand_bulidng)
    RecyclerView rlBrandBulidng;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Read from the intent extra "building_id". It stays 0 when the extra is absent, and 0 is
     * still sent in the request.
     */
    private int building_id;
    /**
     * Backing list handed to the adapter. Entries are only appended, and because initData runs
     * once per onCreate the list starts empty.
     */
    private List<BulidingBrandBean.DataBeanX> list = new ArrayList<>();
    private BuildingBrandAdapter buildingBrandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_building_brand);
        // Must follow setContentView, because binding searches the inflated layout for the
        // annotated ids.
        ButterKnife.bind(this);
        // Turns off nested scrolling for the list, so it takes no part in nested scrolling with a
        // parent.
        rlBrandBulidng.setNestedScrollingEnabled(false);

        // initView has to run before initData, because the request callback uses
        // buildingBrandAdapter and initView is what creates it.
        initView();
        initData();
        initDissa();
    }

    private void initView() {
        rlBrandBulidng.setLayoutManager(new LinearLayoutManager(this));
        buildingBrandAdapter = new BuildingBrandAdapter(list);

        rlBrandBulidng.setAdapter(buildingBrandAdapter);
    }

    private void initData() {

        Intent intent = this.getIntent();
        if (intent != null) {
            building_id = intent.getIntExtra("building_id", 0);
            String name = intent.getStringExtra("name");
            tvName.setText(name);
        }

        // OkGoUtils.Post gets two parameter sets. One holds string pairs for source "client", the
        // current user id and type "2"; the other holds the building id.
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("source", "client");
        params1.put("user_id", MyMethodUtils.getUserId() + "");
        params1.put("type", "2");
        HttpParams params = new HttpParams();
        params.put("building_id", building_id);

        OkGoUtils.Post(Urls.BrandBuildingDetails, params1, params, new OkGoUtils.httpCallBack() {
            @Override
            public void requestSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    // Only status 200 fills the list. Any other status leaves the list and the
                    // screen unchanged.
                    if (status == 200) {
                        BulidingBrandBean bulidingBrandBean = GsonUtil.getGson().fromJson(json, BulidingBrandBean.class);
                        List<BulidingBrandBean.DataBeanX> data = bulidingBrandBean.getData();
                        // Parsed entries are appended to the shared list, and that same list is
                        // handed back to the adapter, which redraws. loadMoreComplete then ends
                        // the adapter's load-more state.
                        list.addAll(data);
                        buildingBrandAdapter.setNewData(list);
                        buildingBrandAdapter.loadMoreComplete();
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing status key is only logged, and the list stays as
                    // it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(Response<String> response) {

            }
        });

    }

    private void initDissa() {
        llFinshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
