/*
 * Registers a new account from a phone number, password and SMS code, then signs the new user in
 * to the chat SDK and opens the main screen. onClick either requests a code through getVerCode or
 * checks the form and calls signup. A successful code request starts a countdown on the code
 * button. signup posts the form, stores the returned user data in preferences and hands off to
 * loginByHuanxin. The progress dialog opened by signup stays up across both requests, and
 * whichever step ends the flow dismisses it. The countdown subscription lives in mdDisposable and
 * is disposed in onDestroy.
 */
package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends BaseActivity {
    @BindView(R.id.et_sign_phone)
    EditText etSignPhone;
    @BindView(R.id.et_sign_passworld)
    EditText etSignPassworld;
    @BindView(R.id.et_sign_getvercode)
    EditText etSignGetvercode;
    @BindView(R.id.tv_getvercode)
    TextView tvGetvercode;
    @BindView(R.id.btn_signup)
    Button btnSignup;
    @BindView(R.id.tv_signup)
    TextView tvSignup;
    @BindView(R.id.iv_sign_back)
    ImageView ivSignBack;
    @BindView(R.id.cb_confirm)
    CheckBox cbConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private boolean isConfirm = true;
    /**
     * Holds the countdown subscription from getVerCode and is replaced on each successful code
     * request.
     */
    private Disposable mdDisposable;
    /**
     * phone, passworld and verCode are read from the fields again on each click, trimmed of
     * surrounding whitespace.
     */
    private String phone;
    private String passworld;
    private String verCode;
    private int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the interval, so no tick or completion callback touches tvGetvercode
        // after the activity is destroyed.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_getvercode, R.id.iv_sign_back, R.id.btn_signup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getvercode:
                // An empty phone field does nothing and shows no message. A non-empty number that
                // fails isPhoneNum gets a toast and no request.
                phone = etSignPhone.getText().toString().trim();
//                验证码获取电话号码
                if (!TextUtils.isEmpty(phone)) {
                    boolean match = MyMethodUtils.isPhoneNum(phone);
                    if (match) {
                        getVerCode(phone);
                    } else {
                        ToastUtils.showLong("请检查电话号码是否正确");
                    }
                }
                break;
            case R.id.iv_sign_back:
                finish();
                break;
            case R.id.btn_signup:
//                注册用户信息
                phone = etSignPhone.getText().toString().trim();
                passworld = etSignPassworld.getText().toString().trim();
                verCode = etSignGetvercode.getText().toString().trim();
                // The checks go in this order: phone empty, password empty, code empty, then phone
                // format. Only the first failure is shown, so an empty phone and an empty password
                // together report only the phone.
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(passworld)) {
                        if (!TextUtils.isEmpty(verCode)) {
                            if (MyMethodUtils.isPhoneNum(phone)) {
                                signup(phone, passworld, verCode);
                            } else {
                                ToastUtils.showLong("请检查电话号码是否正确");
                            }
                        } else {
                            ToastUtils.showLong("验证码不能为空");
                        }
                    } else {
                        ToastUtils.showLong("密码不能为空");
                    }
                } else {
                    ToastUtils.showLong("手机号不能为空");
                }
                break;
        }
    }

    private void signup(String phone, final String password, String smsCode) {
        // The dialog can't be cancelled. It stays open after a 200 reply so that it also covers
        // the chat login.
        showProgressDialog("正在注册...", false);
        OkGo.<String>post(Urls.signUp)
                .params("phone", phone)
                .params("sms_code", smsCode)
                .params("password", password)
                .execute(new StringCallback() {
                    // Set once the chat login is handed off. onFinish then leaves the dialog for
                    // loginByHuanxin's callbacks to dismiss; otherwise onFinish dismisses it
                    // itself.
                    private boolean chatLoginStarted;

                    @Override
                    public void onSuccess(Response<String> response) {
                        // There are two checks: isSuccess on the raw body, then the parsed status.
                        // Only 200 goes on; any other status shows the server's msg.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            Log.e("tag", "====注册联网成功====" + response.body());
                            Gson gson = GsonUtil.getGson();
                            final SignBean registBean = gson.fromJson(response.body(), SignBean.class);
                            int status = registBean.getStatus();
                            switch (status) {
                                case 200:
                                    ToastUtils.showLong("注册成功");
//                                    存储id
                                    final SignBean.DataBean data = registBean.getData();
                                    // With status 200 but no data, nothing is stored and
                                    // chatLoginStarted stays false. onFinish then closes the
                                    // dialog and the user stays on this screen.
                                    if (data != null) {
                                        int id = data.getId();
                                        // Joining with "" turns a null field into the text "null".
                                        // The checks below store an empty string in that case for
                                        // real_name and comname.
                                        String com_name = "" + data.getCompany_name();
                                        String pic = "" + data.getHead_img();
                                        String parent_id = "" + data.getParent_id();
                                        String real_name = "" + data.getReal_name();
                                        // This local hides the method's phone parameter and holds
                                        // the number as the server returned it.
                                        String phone = data.getPhone();
                                        int is_review = data.getIs_review();
                                        SharePrefUtil.saveInt(SignUpActivity.this, "user_id", id);
                                        SharePrefUtil.saveInt(SignUpActivity.this, "is_review", 0);
                                        SharePrefUtil.saveString(SignUpActivity.this, "parentid", parent_id);
                                        SharePrefUtil.saveString(SignUpActivity.this, "phone", phone);
                                        SharePrefUtil.saveInt(SignUpActivity.this, "is_review", is_review);
                                        if (!real_name.equals("null")) {
                                            SharePrefUtil.saveString(SignUpActivity.this, "real_name", real_name);
                                        } else {
                                            SharePrefUtil.saveString(SignUpActivity.this, "real_name", "");
                                        }
                                        if (!com_name.equals("null")) {
                                            SharePrefUtil.saveString(SignUpActivity.this, "comname", com_name);
                                        } else {
                                            SharePrefUtil.saveString(SignUpActivity.this, "comname", "");
                                        }
                                        // The chat UI library keeps its own preference store, so
                                        // the head image, id and name are saved there too.
                                        EaseSharePrefUtil.saveString(SignUpActivity.this, "head_img", pic);
                                        EaseSharePrefUtil.saveInt(SignUpActivity.this, "EsuserId", id);
                                        EaseSharePrefUtil.saveString(SignUpActivity.this, "real_name", real_name);

                                        chatLoginStarted = true;
                                        // The chat account is the numeric user id as text, e.g. id
                                        // 1234 logs in as "1234".
                                        loginByHuanxin(id + "");

                                    }
                                    break;
                                default:
                                    dialogDismiss();
                                    ToastUtils.showLong(registBean.getMsg());
                                    break;
                            }
                        } else {
                            dialogDismiss();
                            Log.e("tag", "====注册失败了====" + response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialogDismiss();
                        Log.e("tag", "====联网失败====" + response.body());
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!chatLoginStarted) {
                            dialogDismiss();
                        }
                    }

                });
    }


    private void loginByHuanxin(final String userid) {
        // This callback's onSuccess or onError ends the chain started in signup, so each of them
        // dismisses the dialog.
        EMClient.getInstance().login(userid, userid + "YOUR_HX_PASSWORD_SUFFIX", new EMCallBack() {

            @Override
            public void onSuccess() {
                dialogDismiss();
                // Loads the groups and conversations of the signed-in account before the main
                // screen opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("main", "登录环信聊天服务器成功！" + userid);
                // The push alias is set to the same user id; 1088 is passed as the call's sequence
                // argument.
                JPushInterface.setAlias(SignUpActivity.this, 1088, userid);
                startActivity(new Intent(SignUpActivity.this, MainActivityThree.class));
                // finish removes the sign-up screen, so back from the main screen does not return
                // to it.
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("tag", "=====进度===" + status);
            }

            @Override
            public void onError(int code, String message) {
                // On failure the user data from the server is already stored in preferences. The
                // user stays on this screen with the SDK's message.
                dialogDismiss();
                Log.e("tag", "===登录环信失败=====" + message);
                ToastUtils.showLong(message);
            }
        });
    }


    private void getVerCode(String phone) {
        Log.e("tag", "======获取验证码参数参数==" + phone);
        OkGo.<String>post(Urls.getVerCode)
                .params("phone", phone)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Only status 200 starts the countdown, and any other status just
                            // shows msg. A body that is not JSON, or lacks status or msg, is
                            // caught and only printed.
                            if (status == 200) {
                                ToastUtils.showLong(msg);
                                // Disabled first, so no new code request can start while the
                                // countdown runs.
                                tvGetvercode.setEnabled(false);
                                // intervalRange(0, 59, 0, 1, SECONDS) emits 0 to 58, the first at
                                // once and then one each second, so the label runs from "60s" down
                                // to "2s". After the last tick, completion enables the button
                                // again and restores its text. observeOn keeps these UI updates on
                                // the main thread.
                                mdDisposable = Flowable.intervalRange(0, 59, 0, 1, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                // 60 - aLong is a long, so + joins its digits to
                                                // "s"; e.g. aLong 5 gives "55s".
                                                tvGetvercode.setText(60 - aLong + "s");
                                            }
                                        }).doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        tvGetvercode.setEnabled(true);
                                        tvGetvercode.setText("获取验证码");
                                    }
                                }).subscribe();
                            } else {
                                ToastUtils.showLong(msg);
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

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
    }

}
