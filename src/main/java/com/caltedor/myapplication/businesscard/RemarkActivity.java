/*
 * Shows the note the user keeps about a chat contact, lists earlier notes, and saves a new one.
 * initView reads the current note, the contact's hx_id and an optional info bean from the intent,
 * and sets up the list. getInfo then loads the note history into RemarkAdapter. Tapping the right
 * title button posts the trimmed note text for the same hx_id and closes the screen on success.
 * hx_id is read from the intent before either request, and both requests send it as other_id.
 */
package com.caltedor.myapplication.businesscard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.adapter.RemarkAdapter;
import com.caltedor.myapplication.businesscard.bean.RemarkBean;
import com.caltedor.myapplication.huanxinchat.ChatInfoBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class RemarkActivity extends BaseActivity {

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
    @BindView(R.id.tv_add_remark)
    TextView tvAddRemark;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Contact id taken from the intent; both requests send it as other_id.
     */
    private String hx_id;
    private int userId;
    private RemarkAdapter remarkAdapter;

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity, which is only the history load in getInfo,
        // so it is dropped once the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();
        initView();
    }

    private void initView() {
        rightTv.setText("保存");
        Intent intent = getIntent();
        // The adapter is attached before getInfo runs, so the history response always has a list
        // to fill.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        remarkAdapter = new RemarkAdapter();
        recyclerview.setAdapter(remarkAdapter);
        if (intent != null) {
            String remark_name = intent.getStringExtra("remark_name");
            hx_id = intent.getStringExtra("hx_id");
            ChatInfoBean.DataBean.InfoBean bean = (ChatInfoBean.DataBean.InfoBean) intent.getSerializableExtra("bean");
            // With no existing note, the edit field is hidden and the add prompt shown, and
            // tapping the prompt reveals the field. With a note, the field is prefilled and the
            // prompt hidden.
            if (TextUtils.isEmpty(remark_name)) {
                tvAddRemark.setVisibility(View.VISIBLE);
                edtRemark.setVisibility(View.GONE);
            } else {
                edtRemark.setText(remark_name);
                tvAddRemark.setVisibility(View.GONE);
            }
            // Without the bean, the title keeps whatever the layout gives it.
            if (bean != null)
                middleTv.setText(bean.getReal_name() + "的备注");
        }
        getInfo();
    }

    public void getInfo() {
        OkGo.<String>post(Urls.remarkHistory)
                .tag(this)
                .params("type", 1)
                .params("login_id", userId)
                .params("other_id", hx_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a response that passes the shared success check is parsed;
                        // otherwise the list stays as it was.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            RemarkBean remarkBean = GsonUtil.getGson().fromJson(response.body(), RemarkBean.class);
                            remarkAdapter.setNewData(remarkBean.getData());
                        }
                    }
                });
    }

    /**
     * Last note text taken from the field, overwritten on each save tap.
     */
    private String content;

    @OnClick({R.id.ll_left_back, R.id.tv_add_remark, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_add_remark:
                edtRemark.setVisibility(View.VISIBLE);
                break;
            case R.id.right_tv:
                content = edtRemark.getText().toString().trim();
                // Blank or whitespace-only text is rejected with a toast before any request is
                // made.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写备注");
                    return;
                }
                showProgressDialog("正在添加...", true);
                // This request carries no tag, so the cancelTag call in onDestroy does not reach
                // it.
                OkGo.<String>post(Urls.addRemark)
                        .params("login_id", userId)
                        .params("type", 1)
                        .params("content", content)
                        .params("other_id", hx_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dialogDismiss();
                                // The screen closes only on success; otherwise the dialog closes
                                // and the typed note stays for another try.
                                if (MyMethodUtils.isSuccess(response.body())) {
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                dialogDismiss();
                            }
                        });
                break;
        }
    }
}
