/*
 * Collects a new password for the user id passed in the launching intent and submits it, then logs
 * in with the server's reply. onCreate reads the "from" and "userid" extras and hides the skip
 * link when from is "forget". onClick checks the two password fields and calls setPsw. On an
 * accepted reply setPsw finishes the screen and passes the response to LoginUtil.login. Skip opens
 * the main screen instead.
 */
package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.LoginUtil;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class SetPassWordActivity extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.edt_psw)
    EditText edtPsw;
    @BindView(R.id.edt_surepsw)
    EditText edtSurepsw;
    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * Both are read once in onCreate and stay null if the launching intent lacks the extra. setPsw
     * posts whatever userid holds.
     */
    private String from;
    private String userid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(SetPassWordActivity.this, R.color.white);
        StatusBarUtil.StatusBarLightMode(SetPassWordActivity.this);
        setContentView(R.layout.activity_setpassword);
        ButterKnife.bind(this);
        // The shared title bar is reused with its right icon and title hidden. INVISIBLE keeps the
        // space they take in the layout.
        rightIv.setVisibility(View.INVISIBLE);
        leftIv.setImageResource(R.drawable.page_return3);
        middleTv.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
            //搜forget如果有，那么跳过设置密码按钮不显示，否则显示
            if ("forget".equals(from)) {
                tvSkip.setVisibility(View.GONE);
            } else {
                tvSkip.setVisibility(View.VISIBLE);
            }
            userid = intent.getStringExtra("userid");
        }
    }

    @OnClick({R.id.ll_left_back, R.id.bt_complete, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.bt_complete:
                // The checks run in order and stop at the first failure. For example, "abc" with
                // an empty confirmation shows only the confirmation toast, while "abc" and "abd"
                // stop at the mismatch.
                String pwd = edtPsw.getText().toString();
                String surePwd = edtSurepsw.getText().toString();
                if (isEmpty(pwd)) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }
                if (isEmpty(surePwd)) {
                    ToastUtils.showShort("确认密码不能为空");
                    return;
                }
                if (!pwd.equals(surePwd)) {
                    ToastUtils.showShort("俩次密码不一致");
                    return;
                }
                // setPsw reads edtPsw again rather than taking pwd, so it sends whatever the field
                // holds when the request is built.
                setPsw();
                break;
            case R.id.tv_skip:
                // Skip opens the main screen without finishing this activity, so back returns
                // here.
                startActivity(new Intent(this, MainActivityThree.class));
                break;
        }
    }

    private void setPsw() {
        // The dialog can't be cancelled. Each outcome closes it: a refused reply, success or
        // error.
        showProgressDialog("加载中...", false);
        OkGo.<String>post(Urls.wechatSet)
                .params("user_id", userid)
                .params("password", edtPsw.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A refusal comes as a 2xx answer too; isSuccess toasts its msg.
                        if (!MyMethodUtils.isSuccess(response.body())) {
                            dialogDismiss();
                            return;
                        }
                        ToastUtils.showShort("设置成功");
                        dialogDismiss();
                        finish();
                        // login runs after finish(). finish only schedules the activity's
                        // destruction, so SetPassWordActivity.this still works as a context here.
                        LoginUtil.login(SetPassWordActivity.this, response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                    }
                });

    }

}
