/*
 * Loads the current user's tag list from the server into a RecyclerView and lets the user pick one
 * tag, which goes back to the launching screen as the "bean" extra with RESULT_OK. The list is
 * requested again on every resume, so changes made in TagActivity show up when the user returns.
 * TagActivity can be opened from the add button or from a child view inside a row. The "sync"
 * value from the launching intent is kept in a field and sent with each list request.
 */
package com.caltedor.myapplication.businesscard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.businesscard.adapter.TagAdapter;
import com.caltedor.myapplication.businesscard.bean.TagListBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class ChooseTagActivity extends AppCompatActivity {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Created in initView during onCreate, which runs before onResume, so the adapter exists by
     * the time getTagList's callback fills it.
     */
    private TagAdapter tagAdapter;
    private int userId;
    /**
     * Sent as the "sync" parameter of every list request; initView replaces it with the launching
     * intent's "sync" extra.
     */
    private String sync = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_choose_tag);
        userId = MyMethodUtils.getUserId();
        // Binding has to come before initView, because initView writes to middleTv and
        // recyclerview and those fields are null until bound.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reloading here rather than in onCreate refreshes the list each time the user comes back from
     * TagActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTagList();
    }

    /**
     * 获取标签列表
     */
    public void getTagList(){
        // Posts type=1, the user's login_id and the sync value, and receives the reply as a JSON
        // string.
        PostRequest<String> postRequest = OkGo.<String>post(Urls.tagList).params("type", 1);
        postRequest.params("login_id", userId);
        postRequest.params("sync", sync);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a body that MyMethodUtils.isSuccess accepts is parsed; any other body
                // leaves the current list as it is.
                if (MyMethodUtils.isSuccess(response.body())){
                    TagListBean tagListBean = GsonUtil.getGson().fromJson(response.body(), TagListBean.class);
                    // setNewData replaces the adapter's whole list rather than appending, so
                    // repeated resumes do not duplicate rows.
                    tagAdapter.setNewData(tagListBean.getData());
                }
            }
        });
    }

    private void initView() {
        middleTv.setText("为客户选择标签");
        Intent intent = getIntent();
        if (intent!=null){
            sync = intent.getStringExtra("sync");
        }
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        tagAdapter = new TagAdapter();
        recyclerview.setAdapter(tagAdapter);
        // A tap on a child view inside a row opens TagActivity with that row's item as the "bean"
        // extra and keeps this screen open; a tap on the row itself is handled by the listener
        // below.
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ChooseTagActivity.this, TagActivity.class);
                intent.putExtra("bean",tagAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        // Selecting a row closes this screen and hands the item back through setResult, so the
        // caller receives it under "bean" in its onActivityResult.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagListBean.DataBean dataBean = tagAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("bean",dataBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * tv_add opens TagActivity without a "bean" extra, unlike the child-click path, which passes
     * the row's item.
     */
    @OnClick({R.id.ll_left_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(ChooseTagActivity.this,TagActivity.class));
                break;
        }
    }
}
