/*
 * Loads one customer's archive by id and shows it as a list of sections. onCreate reads the
 * extras, wires the buttons and the adapter's child clicks, then calls initData. onActivityResult
 * calls initData again after a successful edit, replacing the list content. Each load posts the id
 * and fills the adapter only on a status-200 reply.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.business.adapter.ArchivesItemAdapter;
import com.caltedor.myapplication.ui.me.business.bean.ArchivesBean;
import com.caltedor.myapplication.ui.me.scancode.activity.BehaviorActivity;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A customer's archive ("id"): titled sections of key/value rows from Urls.CustomersArchives. The
 * behaviour link of a section opens BehaviorActivity; 编辑 opens EditArchivesActivity and reloads
 * on return. "gone" = 1 hides 编辑.
 */
public class ArchivesActivity extends BaseActivity implements View.OnClickListener {
    private int id;
    private ArchivesItemAdapter archivesItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_archives);
        // Defaults to 0 when the extra is missing, and 0 is then what gets posted and forwarded.
        id = getIntent().getIntExtra("id", 0);
        View tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setVisibility(getIntent().getIntExtra("gone", 0) == 1 ? View.GONE : View.VISIBLE);
        tvEdit.setOnClickListener(this);
        findViewById(R.id.finshi).setOnClickListener(this);

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starting with null data gives an empty list until the first reply arrives.
        archivesItemAdapter = new ArchivesItemAdapter(null);
        rvList.setAdapter(archivesItemAdapter);
        archivesItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_behavior) {
                    Intent intent = new Intent(ArchivesActivity.this, BehaviorActivity.class);
                    // Passes the activity's customer id, not anything from the clicked row, so
                    // every section's link opens the same customer's behaviour.
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        HttpUtils.getDateFromRRS(this, Urls.CustomersArchives, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is parsed twice: first as a JSONObject only to read status and msg,
                    // then by Gson into ArchivesBean for the rows.
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == 200) {
                        ArchivesBean bean = GsonUtil.getGson().fromJson(response.body(), ArchivesBean.class);
                        // setNewData replaces the whole list, so a reload after editing shows
                        // fresh rows rather than appending them.
                        archivesItemAdapter.setNewData(bean.getData().getModel());
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finshi:
                finish();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(this, EditArchivesActivity.class);
                intent.putExtra("id", id);
                // Request code 111 is what onActivityResult checks to recognise the editor's
                // return.
                startActivityForResult(intent, 111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads. Leaving the editor with back gives RESULT_CANCELED by default,
        // so the current rows stay.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            initData();
        }
    }
}
