/*
 * Login screen offering SMS verification-code login and WeChat login or registration, with links
 * to password, phone-message, enterprise, registration and user-agreement screens. Every action
 * except toggling imgUser and opening the agreement is gated on imgUser being not selected;
 * otherwise a toast asks the user to accept the user agreement and privacy terms. Code requests
 * and logins are OkGo POSTs whose callbacks parse a JSON status and msg, and successful logins
 * hand the raw response to LoginUtil.login. WeChat auth starts through weChatAuthUtil and returns
 * through authSuccess or authFaile, with the from field telling BindActivity whether the flow was
 * login or registration. Proceeding past the gate generally saves isFirstUse as false.
 */
package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.AppSPUtil;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.LoginUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.RxUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WeChatAuthUtil.AuthListener so the weChatAuthUtil built with this activity can report
 * authorization results back through authSuccess and authFaile.
 */
public class LoginNewActivity extends BaseActivity implements WeChatAuthUtil.AuthListener {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.tv_mes_login)
    TextView tvMesLogin;
    @BindView(R.id.tv_psw_login)
    ImageView tvPswLogin;
    @BindView(R.id.tv_regist_login)
    TextView tvRegistLogin;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.tv_user)
    TextView llUser;
    @BindView(R.id.tv_user1)
    TextView llUser1;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.bt_complete)
    RelativeLayout btComplete;
    /**
     * Created in onCreate and released in onDestroy, so sendAuth is only meaningful between those
     * two calls.
     */
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * Runs the resend countdown on tvGetcode after a code is sent successfully; stopped through
     * onDestory when the activity is destroyed.
     */
    private RxUtil rxUtil;
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_loginnew);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every @BindView field is null before this line.
        ButterKnife.bind(this);
        rxUtil = new RxUtil();
        rightIv.setVisibility(View.INVISIBLE);
        leftIv.setImageResource(R.drawable.enroll_return_default);
        weChatAuthUtil = new WeChatAuthUtil(this);
        // A transparent title bar matches the transparent status bar set by transparencyBar above.
        rlTittle.setBackground(getResources().getDrawable(R.color.transparent));
       // isFirstUse defaults to true, so on a first launch imgUser starts selected and every gated
       // action is blocked until the user taps imgUser or opens the agreement; once any flow saves
       // false, imgUser starts unselected.
       boolean isFirststart= AppSPUtil.getBoolean(this, "isFirstUse", true);
        MyLog.e("测试是否第几次进入"+isFirststart);
       if (isFirststart){
           imgUser.setSelected(isFirststart);
       }else {
           imgUser.setSelected(isFirststart);
       }

    }


    /**
     * Single handler for every id listed in the annotation; an id without a case reaches default
     * and does nothing. Gated cases return early on failed input checks, leaving the activity
     * unchanged.
     */
    @OnClick({R.id.tv_getcode, R.id.tv_user, R.id.tv_user1, R.id.ll_left_back, R.id.tv_regist_login, R.id.tv_psw_login, R.id.rl_enterpeise_login, R.id.bt_complete, R.id.tv_mes_login, R.id.img_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_user:
                // Toggles the gate: a selected imgUser blocks the gated actions below, an
                // unselected one lets them run.
                imgUser.setSelected(!imgUser.isSelected());
                break;
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.rl_enterpeise_login:
                if (!imgUser.isSelected()) {
                    Intent intent = new Intent(this, EnterpriseLoginActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请同意“用户协议及隐私条款”", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_regist_login:
                if (!imgUser.isSelected()) {
                    // With the WeChat app installed, registration goes through WeChat auth with
                    // from set to regist, which authSuccess later passes to BindActivity; without
                    // it, the flow falls back to RegistActivity.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        showProgressDialog("注册中请稍后", true);
                        weChatAuthUtil.sendAuth(this);
                        from = "regist";
                        AppSPUtil.saveBoolean(this, "isFirstUse", false);
                    } else {
                        Intent intent = new Intent(this, RegistActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, "请同意“用户协议及隐私条款”", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_psw_login:
                if (!imgUser.isSelected()) {
                    Intent intent3 = new Intent(this, PassWordLoginActivity.class);
                    startActivity(intent3);
                    AppSPUtil.saveBoolean(this, "isFirstUse", false);
                } else {
                    Toast.makeText(this, "请同意“用户协议及隐私条款”", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_mes_login:
                if (!imgUser.isSelected()) {
                    Intent intent2 = new Intent(this, PhoneMesLoginActivity.class);
                    startActivity(intent2);
                    AppSPUtil.saveBoolean(this, "isFirstUse", false);
                } else {
                    Toast.makeText(this, "请同意“用户协议及隐私条款”", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_getcode:
                if (!imgUser.isSelected()) {
                    // Phone checks run in order: empty first, then MyMethodUtils.isPhoneNum, so an
                    // empty field shows only the first toast.
                    if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!MyMethodUtils.isPhoneNum(edtPhone.getText().toString())) {
                        Toast.makeText(this, "请检查手机号格式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendMes();
                } else {
                    Toast.makeText(this, "请同意“用户协议及隐私条款”", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_complete:
                if (!imgUser.isSelected()) {
                    if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!MyMethodUtils.isPhoneNum(edtPhone.getText().toString())) {
                        Toast.makeText(this, "请检查手机号格式", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(edtCode.getText().toString())) {
                        Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    loginByVerCode(edtPhone.getText().toString(), edtCode.getText().toString());

                } else {
                    Toast.makeText(this, "请同意“用户协议及隐私条款”", Toast.LENGTH_SHORT).show();
                }
                break;
            // Opening the agreement clears the selection and the first-use flag, which unlocks the
            // gated actions on return; tv_user1 does the same.
            case R.id.tv_user:
                AppSPUtil.saveBoolean(this, "isFirstUse", false);
                imgUser.setSelected(false);
                Intent intent = new Intent(this, UserActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_user1:
                imgUser.setSelected(false);
                AppSPUtil.saveBoolean(this, "isFirstUse", false);
                Intent intent1 = new Intent(this, UserActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the phone with type login to Urls.ObtainMes. Status 200 starts the countdown and shows
     * a success toast, other statuses show the server msg, and an unparsable body shows a
     * send-failure toast. No onError is overridden here, so transport failures show no toast from
     * this code.
     */
    private void sendMes() {
        OkGo.<String>post(Urls.ObtainMes)
                .params("phone", edtPhone.getText().toString())
                .params("type", "login")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // optInt yields 0 and optString yields an empty string when a key is
                            // missing, so a body without status takes the else branch.
                            int status = object.optInt("status");
                            String msg = object.optString("msg");
                            if (status == 200) {
                                //发送成功
                                rxUtil.downTime(tvGetcode);
                                Toast.makeText(LoginNewActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                ToastUtils.showShort(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LoginNewActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shows a progress dialog with false as its second argument, whereas the WeChat paths pass
     * true, then posts phone and sms_code with the same header set as authSuccess. Statuses 200
     * and 201 both clear isFirstUse and pass the response to LoginUtil.login; any other status
     * shows msg and dismisses the dialog.
     */
    private void loginByVerCode(String phone, String verCode) {
        showProgressDialog("正在登录...", false);
        OkGo.<String>post(Urls.LoginMes)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("phone", phone)
                .params("sms_code", verCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // getInt and getString throw JSONException for missing keys, unlike
                            // the opt calls in sendMes, so a body lacking status or msg lands in
                            // the catch and only dismisses the dialog.
                            int status = object.getInt("status");
                            String msg = object.getString("msg");
                            if (status == 200) {
                                //登录成功
                                AppSPUtil.saveBoolean(LoginNewActivity.this, "isFirstUse", false);
                                LoginUtil.login(LoginNewActivity.this, response);
                            } else if (status == 201) {
                                AppSPUtil.saveBoolean(LoginNewActivity.this, "isFirstUse", false);
                                LoginUtil.login(LoginNewActivity.this, response);
                            } else {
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

    /**
     * Set to login by the wechat_login handler and to regist by the tv_regist_login case, then
     * sent to BindActivity as the from extra; null until one of those runs.
     */
    private String from;

    @OnClick(R.id.wechat_login)
    public void onClick() {
        from = "login";
        if (!imgUser.isSelected()) {
            AppSPUtil.saveBoolean(this, "isFirstUse", false);
            showProgressDialog("登陆中请稍后", true);
            weChatAuthUtil.sendAuth(this);
        } else {
            Toast.makeText(this, "请同意“用户协议及隐私条款”", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void authSuccess(AuthBean bean) {
        MyLog.e("授权成功。。。。。");
        String iconurl = bean.getIconurl();
        String name = bean.getName();
        bean.getOpenid();
        bean.getAccess_token();
        MyLog.e("拿取微信头像" + iconurl + "微信名字" + name + "unionid" + bean.getUid());
        OkGo.<String>post(Urls.LoginWx)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("unionid", bean.getUid())
                .params("iconurl", iconurl)
                .params("name", name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject object = new JSONObject(body);
                            int status = object.optInt("status");
                            String msg = object.optString("msg");
                            if (status == 1005 || status == 1006) {
                                dialogDismiss();
                                Intent intent = new Intent(LoginNewActivity.this, BindActivity.class);
                                intent.putExtra("from", from);
                                // putExtra accepts only Serializable or Parcelable objects, so
                                // AuthBean must be one of them for this call to compile.
                                intent.putExtra("authbean", bean);
                                startActivity(intent);
                            } else if (status == 200) {
                                LoginUtil.login(LoginNewActivity.this, response);
                            } else {
                                dialogDismiss();
                                ToastUtils.showShort(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dialogDismiss();
                            ToastUtils.showShort("登录失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dismisses the dialog shown before sendAuth when the request itself
                        // fails; this callback has no onFinish override.
                        dialogDismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releases the two helpers created in onCreate.
        super.onDestroy();
        weChatAuthUtil.release();
        rxUtil.onDestory();
    }

    @Override
    public void authFaile(String message) {
        MyLog.e("授权失败" + message);
        dialogDismiss();
    }
}
