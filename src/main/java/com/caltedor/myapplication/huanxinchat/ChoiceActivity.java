/*
 * Shows the user's selectable buildings in a list and hands the tapped one back to the caller.
 * onCreate builds the title bar, the list and its adapter, then calls getList. getList sends a GET
 * with the user id and fills the adapter when status is 200, or shows the server message
 * otherwise. A tap on a row's ll_choose_all view puts that row's bean into the launching Intent,
 * sets result code 111 and finishes.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.bean.ChoiceBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 挑选货源: the buildings a broker may publish a resource post for. A tap returns the chosen
 * ChoiceBean.DataBean under "data" with result code 111 to ResourcesActivity.
 */
public class ChoiceActivity extends BaseActivity {
    /**
     * Shared by convert, the child-click listener and getList: the click handler reads the tapped
     * bean from adapter.getData() at the clicked position.
     */
    private BaseQuickAdapter<ChoiceBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a white status bar with dark icons so they stay visible on the white background.
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_choice);
        ((TextView) findViewById(R.id.middle_tv)).setText("挑选货源");
        findViewById(R.id.ll_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ChoiceBean.DataBean, BaseViewHolder>(R.layout.layout_resource_item) {
            @Override
            protected void convert(BaseViewHolder helper, ChoiceBean.DataBean item) {
                // MyMethodUtils.getImageUrl converts the stored thumb_img value into the address
                // Glide loads into the row's image.
                Glide.with(ChoiceActivity.this).load(MyMethodUtils.getImageUrl(item.getThumb_img())).into((ImageView) helper.getView(R.id.img_buildimg));
                helper.setText(R.id.spinner, item.getName());
                // Registering ll_choose_all is what makes taps on it reach the
                // OnItemChildClickListener below. Without this call a tap does nothing.
                helper.addOnClickListener(R.id.ll_choose_all);
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reuses the Intent that started this screen, so its original extras travel back
                // along with "data".
                Intent intent = getIntent();
                // ChoiceBean.DataBean is Serializable, which is what allows it to be stored as an
                // extra here.
                intent.putExtra("data", adapter.getData().get(position));
                // The caller tells this result apart by code 111. Backing out through ll_left_back
                // finishes without setting a result.
                setResult(111, intent);
                finish();
            }
        });
        getList();
    }

    /**
     * A progress dialog stays up until either callback dismisses it. The request is tagged with
     * this activity so it can be cancelled by tag.
     */
    private void getList() {
        showProgressDialog("正在加载...", true);
        OkGo.<String>get(Urls.Choice)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        ChoiceBean choiceBean = GsonUtil.getGson().fromJson(response.body(), ChoiceBean.class);
                        // Only status 200 replaces the list. Any other status leaves the adapter
                        // as it was and shows msg as a short toast.
                        if (choiceBean.getStatus() == 200) {
                            adapter.setNewData(choiceBean.getData());
                        } else {
                            ToastUtils.showShort(choiceBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP failure only the dialog is closed, and the list
                        // stays empty.
                        super.onError(response);
                        dialogDismiss();
                    }
                });
    }
}
