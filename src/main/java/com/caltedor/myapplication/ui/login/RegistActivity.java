/*
 * Runs the registration screen on the same layout as SMS login, relabelled for signing up. onClick
 * checks the input and then calls sendMes, which requests a code, or regist, which posts the phone
 * and code and closes the screen on status 200. Both requests read a JSON body with status and msg
 * fields and show msg for any other status.
 */
package com.caltedor.myapplication.ui.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.RxUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity {


    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_leftBack)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_downtime)
    TextView tvDowntime;
    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;

    /**
     * Created in onCreate; sendMes uses it to start the countdown on tvGetcode after status 200.
     */
    private RxUtil rxUtil;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       StatusBarUtil.transparencyBar(this);
      setContentView(R.layout.activity_bindormes);
      ButterKnife.bind(this);
        rightIv.setVisibility(View.INVISIBLE);
        leftIv.setImageResource(R.drawable.enroll_return_default);
        rlTittle.setBackgroundColor(Color
                .parseColor("#00000000"));
        middleTv.setVisibility(View.INVISIBLE);
        rxUtil=new RxUtil();
        tvType.setText("注册");
        tvDescribe.setText("使用手机号码作为您的账户名称");
        btComplete.setText("注册");
    }

    /**
     * Unlike the login screen, tv_downtime has no handler here. The code request checks the phone
     * for emptiness and format, while the register button checks only that the phone and code are
     * non-empty.
     */
    @OnClick({R.id.ll_leftBack, R.id.tv_getcode, R.id.bt_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_leftBack:
                finish();
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!MyMethodUtils.isPhoneNum(edtPhone.getText().toString())) {
                    ToastUtils.showShort("请检查手机号格式");
                    return;
                }
                sendMes();
                break;

            case R.id.bt_complete:
                if (isEmpty(edtPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (isEmpty(edtCode.getText().toString())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                regist();
                break;
        }
    }
    /**
     * 注册
     */
    private void regist() {
        // The dialog cannot be cancelled; it is dismissed at the start of onSuccess and in
        // onError.
        showProgressDialog("正在注册...", false);
        OkGo.<String>post(Urls.regist_new).params("phone", edtPhone.getText().toString()).params("sms_code", edtCode.getText().toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               dialogDismiss();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    // getInt and getString throw on a missing field; the catch only logs, and
                    // because the dialog is already gone the screen stays open with no message.
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        ToastUtils.showShort("注册成功");
                        // After a successful registration, finish returns to the previous screen
                        // without logging the user in.
                        finish();
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialogDismiss();
            }

        });
    }

    /**
     * 发送手机验证码
     */
    private void sendMes() {
        // Unlike the login screen's request, this one also posts type with value 1 alongside the
        // phone.
        OkGo.<String>post(Urls.getVerCode).params("type",1).params("phone", edtPhone.getText().toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    // optInt returns 0 for a missing status, which falls into the else branch
                    // rather than the catch.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 200) {
                        rxUtil.downTime(tvGetcode);
                        ToastUtils.showShort("短信发送成功");
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("发送失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("发送失败");
            }
        });
    }
}
