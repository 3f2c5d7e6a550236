/*
 * Resets a password from a phone number, an SMS code and a new password typed twice. onClick sends
 * the phone number to Urls.getVerCode for a code, or checks all four fields and posts them to
 * Urls.reSetPw. A successful code request starts a countdown on the get-code label through the
 * shared RxUtil. Both requests are tagged with the activity, and onDestroy cancels them and
 * releases RxUtil.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 忘记密码 from the change-password screen: phone, SMS code and the new password twice, posted to
 * Urls.reSetPw. Status 200 closes the screen; any other status shows the server's msg.
 */
public class ForgotPwActivity extends BaseActivity implements View.OnClickListener {
    private EditText edtPhone;
    private EditText edtCode;
    private EditText edtPsw;
    private EditText edtPswAgain;
    private TextView tvGetcode;
    /**
     * Created once in onCreate and used both for the countdown after a code is sent and for
     * cleanup in onDestroy.
     */
    private RxUtil rxUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_forgot_pw);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        edtPsw = findViewById(R.id.edt_psw);
        edtPswAgain = findViewById(R.id.edt_psw_again);
        tvGetcode = findViewById(R.id.tv_getcode);
        tvGetcode.setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.bt_complete).setOnClickListener(this);
        rxUtil = new RxUtil();
    }

    @Override
    public void onClick(View view) {
        // The phone number is read and trimmed on every click, the back button included; only the
        // two send branches use it.
        String phone = edtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_getcode:
                // A bad number stops the request before it is sent, so no countdown starts.
                if (!MyMethodUtils.isPhoneNum(phone)) {
                    ToastUtils.showShort("请检查手机号格式");
                    return;
                }
                sendMes(phone);
                break;
            case R.id.bt_complete:
                String code = edtCode.getText().toString().trim();
                String psw = edtPsw.getText().toString().trim();
                // The checks run in this order and only the first failure is shown. For example,
                // an empty code and an empty password show only the code message.
                if (!MyMethodUtils.isPhoneNum(phone)) {
                    ToastUtils.showShort("请检查手机号格式");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入短信验证码");
                } else if (TextUtils.isEmpty(psw)) {
                    ToastUtils.showShort("请输入新密码");
                } else if (!psw.equals(edtPswAgain.getText().toString().trim())) {
                    ToastUtils.showShort("两次密码输入不一致");
                } else {
                    reset(phone, code, psw);
                }
                break;
        }
    }

    private void sendMes(String phone) {
        OkGo.<String>post(Urls.getVerCode)
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // The countdown starts only on status 200, so the user can ask again
                            // at once after a refused send.
                            if (object.optInt("status") == 200) {
                                rxUtil.downTime(tvGetcode);
                                ToastUtils.showShort("短信发送成功");
                            } else {
                                ToastUtils.showShort(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            ToastUtils.showShort("发送失败");
                        }
                    }
                });
    }

    private void reset(String phone, String code, String psw) {
        // The dialog stays up until a reply or an error arrives.
        showProgressDialog("正在提交...", false);
        OkGo.<String>post(Urls.reSetPw)
                .tag(this)
                .params("phone", phone)
                .params("sms_code", code)
                .params("password", psw)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before the body is parsed, so it closes whatever
                        // the status is and even if parsing fails.
                        dialogDismiss();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Only status 200 closes the screen; any other status keeps the
                            // entered data for another try.
                            if (object.optInt("status") == 200) {
                                ToastUtils.showShort("密码重置成功");
                                finish();
                            } else {
                                ToastUtils.showShort(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("提交失败");
                        }
                    }

                    // Network or HTTP failures also close the dialog; no message is shown for them
                    // here.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelTag drops any request still tagged with this activity, so its callbacks cannot
        // touch views after the activity is destroyed.
        rxUtil.onDestory();
        OkGo.getInstance().cancelTag(this);
    }
}
