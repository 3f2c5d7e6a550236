/*
 * Shows the details of one settled directory entry, whose id arrives as the Intent extra "id", and
 * lets the user open an editing screen for it. onCreate binds the views and hides the "view" block
 * for user type 2. It then calls initView, which wires the clicks and gives the adapter the shared
 * list, and only after that initData, whose callback refills that list. The request sends
 * settled_id and format=1 to Urls.SettledInfo. Status 200 fills the remarks and contact rows,
 * status 1000 or 1001 sends the user to MainActivityThree, and a return from an edit screen with
 * code 1111 clears the list and fetches again.
 */
package com.caltedor.myapplication.ui.me.directories.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.directories.adapter.PhoneDetailsAdapter;
import com.caltedor.myapplication.ui.me.directories.bean.PhoneDetailsBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through onClick, so initView must register this activity as the listener
 * on finshi and tvFollow.
 */
public class PhoneDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.toptitile)
    TextView toptitile;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.gone)
    RelativeLayout gone;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.lll)
    LinearLayout llRemarks;

    /**
     * The same list object is handed to PhoneDetailsAdapter and passed back to it in setNewData,
     * so it must be cleared before each new fetch or the rows repeat.
     */
    private List<PhoneDetailsBean.DataBeanX.ModelBean> list = new ArrayList<>();
    /**
     * id is the settled entry id, which is 0 when the extra is absent. It is sent as settled_id
     * and forwarded to both edit screens.
     */
    private int id, item;
    private PhoneDetailsAdapter phoneDetailsAdapter;
    /**
     * Holds 0 until a 200 response arrives, so tapping follow before then always opens
     * EditPhoneDetailsActivity.
     */
    private int company_id;
    /**
     * Copied from the response and forwarded to the edit screens under the key "commpay_id".
     */
    private int login_company_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

        setContentView(R.layout.activity_phone_details);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            item = getIntent().getIntExtra("item", 0);
        }

        int userType = MyMethodUtils.getUserType();
        // A user type of 2 hides the "view" layout, and every other value shows it.
        if (userType == 2) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // initView must run first because the response callback in initData calls
        // phoneDetailsAdapter.setNewData, which would be null otherwise.
        initView();

        initData();

    }

    private void initData() {

        Map<String, String> map = new HashMap<>();
        // The map values are strings, so the int id is concatenated with "" to convert it, for
        // example 42 becomes "42".
        map.put("settled_id", id + "");
        map.put("format", 1 + "");

        HttpUtils.getDateFromRRS(this, Urls.SettledInfo, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The status and msg are read with a plain JSONObject before the Gson parse. A
                    // body without these keys throws JSONException, which is only printed, and the
                    // screen stays unchanged.
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        PhoneDetailsBean phoneDetailsBean = GsonUtil.getGson().fromJson(response.body(), PhoneDetailsBean.class);
                        PhoneDetailsBean.DataBeanX data = phoneDetailsBean.getData();
                        String remarks = data.getRemarks();
                        company_id = data.getCompany_id();
                        login_company_id = data.getLogin_company_id();

                        // An empty remarks string hides the whole remarks block instead of showing
                        // an empty label.
                        if (!remarks.equals("")) {
                            llRemarks.setVisibility(View.VISIBLE);
                            content.setText(remarks);
                        } else {
                            llRemarks.setVisibility(View.GONE);
                        }

                        List<PhoneDetailsBean.DataBeanX.ModelBean> model = phoneDetailsBean.getData().getModel();
                        // Appends rather than replaces, so the reload in onActivityResult depends
                        // on list.clear() having run first.
                        list.addAll(model);
                        phoneDetailsAdapter.setNewData(list);
                    } else if (status == 1000 || status == 1001) {
                        Intent intent = new Intent(PhoneDetailsActivity.this, MainActivityThree.class);
                        startActivity(intent);
                        finish();
                        Toast.makeText(PhoneDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PhoneDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void initView() {

        finshi.setOnClickListener(this);
        tvFollow.setOnClickListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        phoneDetailsAdapter = new PhoneDetailsAdapter(list);
        rvList.setAdapter(phoneDetailsAdapter);


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.finshi:
                finish();

                break;
            case R.id.tv_follow:
                // A non-zero company_id from the response opens EditPhonePrivateActivity, and 0
                // opens EditPhoneDetailsActivity. Both receive the same extras and request code
                // 111.
                if (company_id != 0) {
                    Intent intent1 = new Intent(PhoneDetailsActivity.this, EditPhonePrivateActivity.class);
                    intent1.putExtra("id", id);
                    intent1.putExtra("commpay_id", login_company_id);
                    startActivityForResult(intent1, 111);
                } else {
                    Intent intent1 = new Intent(PhoneDetailsActivity.this, EditPhoneDetailsActivity.class);
                    intent1.putExtra("id", id);
                    intent1.putExtra("commpay_id", login_company_id);
                    startActivityForResult(intent1, 111);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data is reloaded when either the request code or the result code is 1111. The list
        // is cleared first because initData appends.
        if (requestCode == 1111 || resultCode == 1111) {
            list.clear();
            initData();
        }

    }
}
