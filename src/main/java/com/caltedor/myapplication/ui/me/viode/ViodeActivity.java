/*
 * Shows a scrolling list of videos fetched from the server. onCreate makes the status bar
 * transparent with light icons, inflates the layout and binds the views. initView then connects
 * the list to a ViodeAdapter, and initData requests the first page. The adapter and the activity
 * share one list, so items the response adds appear when the adapter is refreshed. onPause and
 * onDestroy call static methods of JZVideoPayerLayout to pause or release playback and to clear
 * the saved progress of each listed video.
 */
package com.caltedor.myapplication.ui.me.viode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.viode.adapter.ViodeAdapter;
import com.caltedor.myapplication.ui.me.viode.bean.ViodeBean;
import com.caltedor.myapplication.ui.me.viode.utils.JZVideoPayerLayout;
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

public class ViodeActivity extends AppCompatActivity {

    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    private ViodeAdapter viodeAdapter;
    private List<String> url = new ArrayList<>();
    /**
     * Shared by reference with viodeAdapter, and onDestroy walks it to clear each video's saved
     * progress.
     */
    private List<ViodeBean.DataBeanX.DataBean> list = new ArrayList<>();
    private TextView tv_time;
    private TextView tv_ci;
    /**
     * Page number sent with the request; it starts at 1 and is sent as a string.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_viode);
        // Must run after setContentView so the @BindView fields are found in the inflated layout,
        // because initView uses finshi and rlList right after.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        viodeAdapter = new ViodeAdapter(list);
        rlList.setAdapter(viodeAdapter);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        finshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // Sends the page map to the getLiveViode endpoint. The body is first parsed as plain JSON
        // to read status and msg, and only on status 200 is it parsed again with Gson into
        // ViodeBean.
        HttpUtils.getDateFromSYP(this, Urls.getLiveViode,map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        ViodeBean viodeBean = GsonUtil.getGson().fromJson(response.body(), ViodeBean.class);
                        List<ViodeBean.DataBeanX.DataBean> data = viodeBean.getData().getData();

                        // An empty page shows the rlGone placeholder and hides the list; one or
                        // more items reverse that.
                        if(data.size()>0){
                            rlGone.setVisibility(View.GONE);
                            rlList.setVisibility(View.VISIBLE);
                        }else {

                            rlGone.setVisibility(View.VISIBLE);
                            rlList.setVisibility(View.GONE);
                        }
                        // Appends rather than replaces, so items from an earlier response stay in
                        // the list.
                        list.addAll(data);
                        viodeAdapter.setNewData(list);
                    } else if (status == 1000 || status == 1001) {
                        Toast.makeText(ViodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ViodeActivity.this, MainActivityThree.class));
                        finish();
                    } else {
                        Toast.makeText(ViodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPayerLayout.goOnPlayOnPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPayerLayout.releaseAllVideos();

        // Clears the stored playback position for each listed URL, so reopening the screen does
        // not resume these videos where they stopped.
        for (int i = 0; i < list.size(); i++) {
            JZVideoPayerLayout.clearSavedProgress(this, list.get(i).getUrl());
        }

        // no item bound yet when the list stayed empty
        if (viodeAdapter.video != null) {
            viodeAdapter.video.destroyDrawingCache();
        }



    }
}
