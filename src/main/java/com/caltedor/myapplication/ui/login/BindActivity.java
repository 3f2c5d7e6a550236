/*
 * Takes a phone number and SMS code and posts them, along with an optional social profile, to bind
 * or register an account. onCreate reads the "from" extra to pick login or registration wording,
 * and copies any AuthBean extra into the profile fields that doBind sends. The get-code label
 * validates the number and calls sendMes, which starts a countdown on success. The complete button
 * checks both inputs and calls doBind. A 200 reply opens IdentityLoginActivity with the token when
 * user_type is 0; otherwise it stores the login through LoginUtil, signs in to the chat client and
 * sets the push alias.
 */
package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.LoginUtil;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.RxUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BindActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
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
    /**
     * Runs the countdown on the get-code label once an SMS request is accepted.
     */
    private RxUtil rxUtil;
    /**
     * Value of the "from" extra: only "login" selects the bind-phone wording and the "登录" button
     * text, and any other value, or null, selects registration.
     */
    private String from;
    /**
     * This and the following profile fields are filled from authBean; without one they stay null
     * and are passed to the request as they are.
     */
    private String openid;
    private String uid;
    /**
     * Server sex code: "1" when the profile gender was "男", otherwise "0".
     */
    private String sex;
    private String nickname;
    private String headimgurl;
    private AuthBean authBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_bindormes);
        ButterKnife.bind(this);
        rxUtil = new RxUtil();
        Intent intent = getIntent();
        if (intent != null) {
            authBean = (AuthBean) intent.getSerializableExtra("authbean");
            from = intent.getStringExtra("from");
            if ("login".equals(from)) {
                initTitle("绑定手机", "为了您的账户安全，请尽快绑定手机号码");
                btComplete.setText("登录");
            } else {
                initTitle("注册", "使用手机号码作为您的账户名称");
                btComplete.setText("设置密码");
            }
            // With no AuthBean, the profile fields keep their null values.
            if (authBean != null) {
                uid = authBean.getUid();
                openid = authBean.getOpenid();
                sex = authBean.getGender();
                // Overwrites the gender text with its code, so null or any value other than "男"
                // becomes "0".
                if ("男".equals(sex)) {
                    sex = "1";
                } else {
                    sex = "0";
                }
                nickname = authBean.getName();
                headimgurl = authBean.getIconurl();
            }
        }
    }

    /**
     * Sets the heading and description, hides the right icon and the middle title, and swaps in
     * the enroll back icon. It needs the bound views, so it must run after ButterKnife.bind.
     */
    private void initTitle(String title, String describe) {
        tvType.setText(title);
        tvDescribe.setText(describe);
        rightIv.setVisibility(View.INVISIBLE);
        leftIv.setImageResource(R.drawable.enroll_return_default);
        middleTv.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.ll_left_back, R.id.tv_getcode, R.id.bt_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_getcode:
                // Only the code request checks the number's format with isPhoneNum. The complete
                // button checks just that both fields are non-empty.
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
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(edtCode.getText().toString())) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                doBind();
                break;
        }
    }

    /**
     * 登录环信服务器
     *
     * @param id
     */
    private void loginByHuanxin(final String id) {
        // If the chat client already has a session, this only sets the push alias to the user id.
        // Otherwise it logs in with that id first and sets the alias from the success callback, so
        // the alias is set only once a chat session exists.
        if (EMClient.getInstance().isLoggedInBefore()) {
            JPushInterface.setAlias(this, 1088, id);
        } else {
            EMClient.getInstance().login(id, "" + id + "laizheer", new EMCallBack() {
                @Override
                public void onSuccess() {
                    dialogDismiss();
                    // Loads stored groups and conversations into the client's memory once the
                    // session is up.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.e("main", "登录环信聊天服务器成功！" + id);
                    JPushInterface.setAlias(BindActivity.this, 1088, id);
                }

                @Override
                public void onError(int i, String s) {
                    // On failure the push alias is not set, and the error text is shown to the
                    // user.
                    dialogDismiss();
                    Log.e("tag", "===登录环信失败=====" + s);
                    ToastUtils.showLong(s);
                }

                @Override
                public void onProgress(int i, String s) {
                    Log.e("tag", "=====进度===" + s);
                }
            });
        }
    }

    /**
     * Posts the phone, the SMS code and the profile fields with a fixed set of device headers. The
     * user-agent header is a single comma-separated key=value string assembled from SystemUtils
     * values, ending with brand set to Build.BRAND.
     */
    private void doBind() {
        showProgressDialog("绑定中...", false);
        Log.e("TAG", "====" + edtPhone.getText() + "==" + openid + "==" + uid + "==" + sex + "==" + nickname + "==" + headimgurl);
        OkGo.<String>post(Urls.BindPhone)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() +
                        ",device=Android," +
                        "model=" + SystemUtils.getSystemModel() + "," +
                        "osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage() + "," +
                        "brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("phone", edtPhone.getText().toString())
                .params("sms_code", edtCode.getText().toString())
                .params("openid", openid)
                .params("nickname", nickname)
                .params("headimgurl", headimgurl)
                .params("sex", sex)
                .params("unionid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closed before parsing, so every reply leaves the dialog down; the later
                        // dismiss calls in the else and catch branches repeat it.
                        dialogDismiss();
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                LoginBean loginBean = GsonUtil.getGson().fromJson(response.body(), LoginBean.class);
                                LoginBean.DataBean data = loginBean.getData();
                                String token = data.getToken();
                                // user_type 0 goes to IdentityLoginActivity with only the token
                                // and skips LoginUtil and the chat login. Any other type finishes
                                // the login here.
                                if (data.getUser_type() == 0) {
                                    Intent intent = new Intent(BindActivity.this, IdentityLoginActivity.class);
                                    intent.putExtra("token", token);
                                    startActivity(intent);
                                } else {
                                    // The numeric id becomes the chat username as its decimal
                                    // string; for example, 42 becomes "42".
                                    int id = loginBean.getData().getUser().getId();
                                    int state = loginBean.getData().getUser().getIs_review();
                                    // store the login data, then log in to the chat server
                                    LoginUtil.login(BindActivity.this, response);
                                    loginByHuanxin(id + "");
                                }
                            } else {
                                // Any status other than 200 only shows the server's msg, and the
                                // screen stays open for another try.
                                ToastUtils.showShort(msg);
                                dialogDismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dialogDismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network and HTTP failures close the dialog without showing a message
                        // here.
                        dialogDismiss();
                        super.onError(response);
                    }
                });
    }

    /**
     * Formats epoch milliseconds as a yyyy-MM-dd date in the device's default time zone. For
     * example, 0 gives "1970-01-01" in UTC and "1969-12-31" in any zone west of it.
     */
    public static String stampToDate(long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(s);
        return simpleDateFormat.format(date);
    }

    /**
     * 发送短信
     */
    private void sendMes() {
        // Requests an SMS code of type bind_phone for the entered number. Because it uses optInt
        // and optString, a reply without status reads as 0 and shows the msg, which is an empty
        // text if msg is absent. Only a body that is not JSON reaches the catch.
        OkGo.<String>post(Urls.ObtainMes)
                .params("phone", edtPhone.getText().toString())
                .params("type", "bind_phone")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");
                            if (status == 200) {
                                // The countdown starts only after the server accepts the request,
                                // so a rejected request leaves the label as it was.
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
                });
    }
}
