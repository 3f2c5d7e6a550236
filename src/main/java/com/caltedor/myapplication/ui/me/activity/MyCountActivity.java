/*
 * Shows the user's balance and two pages of records. onCreate builds the page: income records on
 * the first tab, withdrawal records on the second. onResume requests data.balance from
 * Urls.mycount, shows it, and keeps it in balance. The withdraw button passes that stored string
 * to WithidrawActivity as "money".
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.adapter.MyMoneyPagerAdapter;
import com.caltedor.myapplication.ui.me.fragment.MyIncomeHistoryFragment;
import com.caltedor.myapplication.ui.me.fragment.MyWithdrawHistoryFragment;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 我的账户: the balance from Urls.mycount (data.balance), a withdraw button that hands the balance
 * to WithidrawActivity, and two tabs with the income and the withdrawal records.
 */
public class MyCountActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvMoney;
    /**
     * Starts as "0", so a withdraw tap before the first reply passes "0".
     */
    private String balance = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_my_count);
        tvMoney = findViewById(R.id.tv_money);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);

        // The order of this list sets the tab order: income first, withdrawals second.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyIncomeHistoryFragment());
        fragments.add(new MyWithdrawHistoryFragment());
        MyMoneyPagerAdapter adapter = new MyMoneyPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        // setupWithViewPager makes one tab per adapter page and keeps the selected tab and the
        // visible page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a finished withdrawal shows the new balance.
        getCount();
    }

    private void getCount() {
        OkGo.<String>get(Urls.mycount)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getInt throws when status is missing or not a number; that case is
                            // caught below and only printed.
                            if (jsonObject.getInt("status") == 200) {
                                // balance is kept as the server's string and shown unchanged, so
                                // its number format comes from the server.
                                balance = jsonObject.getJSONObject("data").getString("balance");
                                tvMoney.setText(balance);
                            } else {
                                ToastUtils.showShort(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A bad body leaves the previous balance on screen and in the field.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_withdraw:
                Intent intent = new Intent(this, WithidrawActivity.class);
                // The last loaded balance is passed, not a fresh one, so a reply still in flight
                // is not included.
                intent.putExtra("money", balance);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending balance request so its callback cannot set text on a destroyed
        // screen.
        OkGo.getInstance().cancelTag(this);
    }
}
