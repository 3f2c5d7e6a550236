/*
 * Shows a gift list for the user id read from MyMethodUtils. onCreate binds the views and sets up
 * the RecyclerView and adapter, then posts the user id to the gift endpoint with OkGo while a
 * progress dialog is shown. The JSON reply is parsed with Gson, appended to the activity's data
 * list and handed to the adapter. A click on a child view in a row shares that row's prize image
 * and share fields. The rule area opens a dialog that is built once and reused, and onDestroy
 * cancels the request by its tag.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.adapter.MyGiftAdapter;
import com.caltedor.myapplication.ui.me.bean.MyGiftBean;
import com.caltedor.myapplication.ui.view.MyGiftRuleDialog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.UshareUtil;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.CheckVersion;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyGiftListActivity extends BaseActivity {

    @BindView(R.id.iv_setting_back)
    ImageView ivSettingBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_mymessage)
    TextView tvMymessage;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.rv_mygift)
    RecyclerView rvMygift;

    private MyGiftAdapter myGiftAdapter;
    private int userId;

    /**
     * Backing list for the adapter, and also the list the click listener indexes by adapter
     * position, so the two must stay in step.
     */
    private List<MyGiftBean.DataBean> data = new ArrayList<>();
    /**
     * Created on the first rule click and reused for every later click.
     */
    private MyGiftRuleDialog myGiftRuleDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The white status bar is applied only when one of the three checks passes; otherwise the
        // theme's color stays.
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        }

        setContentView(R.layout.activity_my_gift_list);

        userId = MyMethodUtils.getUserId();


        // Binding must follow setContentView, because the binding looks views up in the window's
        // decor view. It must also come before initRecyclerView, which uses rvMygift.
        ButterKnife.bind(this);

        initRecyclerView();
        initData();

    }

    private void initData() {
        // Both onSuccess and onError close this dialog, so each finished request dismisses it
        // once.
        showProgressDialog("正在加载...",true);
        // Tagged with this activity so that onDestroy can cancel the request by the same tag.
        OkGo.<String>post(Urls.myGift)
                .tag(this)
                .params("user_id",userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        String s = response.body();
                        Gson gson = GsonUtil.getGson();
                        MyGiftBean myGiftBean = gson.fromJson(s, MyGiftBean.class);
                        List<MyGiftBean.DataBean> data1 = myGiftBean.getData();
                        // New items are appended to earlier ones rather than replacing them, and
                        // the adapter then receives the activity's own list.
                        data.addAll(data1);
                        myGiftAdapter.setNewData(data);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        Log.e("tag", "======获取礼物列表联网失败==");
                    }
                });
    }

    private void initRecyclerView() {
        rvMygift.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. setNewData fills it when the request returns, and the empty view is
        // shown until then.
        myGiftAdapter = new MyGiftAdapter(null);
        rvMygift.setAdapter(myGiftAdapter);

        View view = View.inflate(this, R.layout.empty_view_gift, null);
        // BaseQuickAdapter displays this layout while it holds no items.
        myGiftAdapter.setEmptyView(view);

        myGiftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter and is used directly on data, which is the
                // list given to the adapter in onSuccess.
                MyGiftBean.DataBean dataBean = data.get(position);
                if (dataBean != null) {
                    String prize_img = dataBean.getPrize_img();
                    String share_content = dataBean.getShare_content();
                    String share_title = dataBean.getShare_title();
                    String share_url = dataBean.getShare_url();

                    // Only prize_img goes through getImageUrl; the share URL, title and content
                    // are passed to UshareUtil as stored.
                    String shareImg = MyMethodUtils.getImageUrl(prize_img);
                    Log.e("tag", "====分享的图片====" + shareImg);

                        UshareUtil.share(MyGiftListActivity.this, share_url, shareImg, share_title, share_content);


                }
            }
        });
    }


    @OnClick({R.id.ll_back, R.id.ll_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_rule:
                if (myGiftRuleDialog == null) {
                    myGiftRuleDialog = new MyGiftRuleDialog(this, R.style.Theme_Light_Dialog2);
                }
                myGiftRuleDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending gift request tagged in initData, so its callback does not run
        // against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
