/*
 * Runs the login screen, which offers two ways to sign in: phone number and password, or WeChat
 * authorization. It also links to the forgot-password and enterprise-login screens. onCreate
 * inflates the layout, binds the views and creates a WeChatAuthUtil that reports back to this
 * activity. For password login, check() validates the inputs and loginByPsw posts them, handing a
 * 200 or 201 reply to LoginUtil.login. For WeChat login, onClick() starts authorization and
 * authSuccess posts the returned profile; the reply then either opens BindActivity, logs in
 * through LoginUtil, or shows the server message.
 */
package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing WeChatAuthUtil.AuthListener is what lets the WeChatAuthUtil built in onCreate
 * deliver its result to authSuccess or authFaile on this activity.
 */
public class PassWordLoginActivity extends BaseActivity implements WeChatAuthUtil.AuthListener {


    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_psw)
    EditText edtPsw;
    @BindView(R.id.tv_forgetpsw)
    TextView tvForgetpsw;
    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.tv_sem_login)
    ImageView tvSemlogin;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.rl_enterpeise_login)
    RelativeLayout rlEnterpeiseLogin;
    @BindView(R.id.wechat_login)
    ImageView wechatLogin;


    /**
     * Created once in onCreate; onClick() uses it to start each WeChat authorization.
     */
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * from is set to "login" just before WeChat authorization and is passed on to BindActivity as
     * its "from" extra.
     */
    private String sex, from;
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);//透明状态栏

        setContentView(R.layout.activity_passwordlogin);

        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // before this call every @BindView field is still null.
        ButterKnife.bind(this);


        // These title-bar changes need the bound views, so they come after ButterKnife.bind;
        // calling them earlier would throw NullPointerException.
        rightIv.setVisibility(View.INVISIBLE);
        leftIv.setImageResource(R.drawable.enroll_return_default);
        rlTittle.setBackgroundColor(getResources().getColor(R.color.transparent));
        middleTv.setVisibility(View.INVISIBLE);

        // Passing this activity makes it both the context and the listener that receives the
        // authorization result.
        weChatAuthUtil = new WeChatAuthUtil(this);

    }


    /**
     * Handles every clickable view except wechat_login, which has its own no-argument handler
     * below; both tv_sem_login and ll_left_back just close this screen.
     */
    @OnClick({R.id.ll_left_back, R.id.tv_forgetpsw, R.id.bt_complete, R.id.tv_sem_login, R.id.rl_enterpeise_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sem_login:
                finish();
                break;
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_forgetpsw:
                Intent intent=new Intent(PassWordLoginActivity.this, ForgetPassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_complete:
                // The entered text goes to loginByPsw exactly as typed, and only after check()
                // accepts it, so an invalid form never reaches the network.
                if (check()) {
                    loginByPsw(edtAccount.getText().toString(), edtPsw.getText().toString());

                }
                break;
            case R.id.rl_enterpeise_login:
                Intent intent1 = new Intent(PassWordLoginActivity.this, EnterpriseLoginActivity.class);
                startActivity(intent1);
                break;
        }

    }

    @OnClick(R.id.wechat_login)
    public void onClick() {
        // Recorded before authorization starts so the value is already set when authSuccess
        // forwards it to BindActivity.
        from = "login";
        AppSPUtil.saveBoolean(PassWordLoginActivity.this, "isFirstUse",false);

        showProgressDialog("登陆中请稍后", true);

        // Returns at once; the outcome arrives later through authSuccess or authFaile, and the
        // progress dialog stays open meanwhile.
        weChatAuthUtil.sendAuth(PassWordLoginActivity.this);
    }


    @Override
    public void authSuccess(AuthBean mAuthBean) {
        MyLog.e("授权成功。。。。。");
        // Sends the unionid (from getUid), avatar URL and nickname; openid is only logged and is
        // not part of the request.
        String iconurl = mAuthBean.getIconurl();
        String name = mAuthBean.getName();
        String openid = mAuthBean.getOpenid();

        MyLog.e("拿取微信头像" + iconurl + "微信名字" + name+ "unionid" + mAuthBean.getUid()+"openid" + openid);

        // Uses the same header set as loginByPsw: user-agent is one comma-separated string of
        // key=value pairs built from SystemUtils and Build values.
        OkGo.<String>post(Urls.LoginWx)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",brand=" + android.os.Build.BRAND +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() +
                        ",device=Android" +
                        ",model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() +
                        ",language=" + SystemUtils.getSystemLanguage() +
                        ",brand=" + android.os.Build.BRAND
                )
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("unionid", mAuthBean.getUid())
                .params("iconurl", iconurl)
                .params("name", name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String data = response.body();
                        // optInt yields 0 when "status" is missing, so such a reply falls through
                        // to the final else branch rather than throwing.
                        int status = 0;
                        String msg = "";
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            status = jsonObject.optInt("status");
                            msg = jsonObject.optString("msg");
                            // Status 201 opens BindActivity and passes the AuthBean as the
                            // "authbean" extra, so that screen can reuse the authorized profile.
                            if (status == 201) {//跳转到绑定页面
                                dialogDismiss();
                                Intent intent = new Intent(PassWordLoginActivity.this, BindActivity.class);
                                intent.putExtra("from", from);
                                intent.putExtra("authbean", mAuthBean);
                                startActivity(intent);

                            } else if (status == 200) {
                                // The whole Response is handed over, and LoginUtil.login reads the
                                // login result from it.
                                LoginUtil.login(PassWordLoginActivity.this, response);
                            } else {//登录失败 弹出msg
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
                        // A network or HTTP failure only closes the dialog; no message is shown to
                        // the user.
                        super.onError(response);
                        dialogDismiss();
                    }
                });
    }

    @Override
    public void authFaile(String msg) {
    }

    /**
     * Posts the phone number and password to Urls.LoginPass, showing a progress dialog until the
     * callback closes it.
     */
    private void loginByPsw(String username, String password) {
        showProgressDialog("正在登录...", false);
        MyLog.e(username+"接口："+Urls.pswLoginnew);

        OkGo.<String>post(Urls.LoginPass)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",brand=" + android.os.Build.BRAND +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() +
                        ",device=Android" +
                        ",model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() +
                        ",language=" + SystemUtils.getSystemLanguage() +
                        ",brand=" + android.os.Build.BRAND
                )
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("phone", username)
                .params("password", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("登录联网成功");
                        try {
                            // Unlike the WeChat path, getString and getInt throw JSONException
                            // when "msg" or "status" is missing, which sends such a reply to the
                            // catch block without a toast.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            MyLog.e("状态码："+status);

                            // Statuses 200 and 201 are handled the same way: the response goes to
                            // LoginUtil.login, and the dialog is closed after that call returns.
                            if (status == 200) {
                                LoginUtil.login(PassWordLoginActivity.this, response);
                                dialogDismiss();
                            } else if (status == 201) {
                                LoginUtil.login(PassWordLoginActivity.this, response);
                                dialogDismiss();
                            } else {
                                // For any other status, the server's msg text is shown as a short
                                // toast.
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
                        Log.e("tag", "====登录联网失败===="+response);
                        dialogDismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("tag", "======联网完成==");

                    }
                });


    }

    /**
     * Checks in order: account not empty, account accepted by MyMethodUtils.isPhoneNum, password
     * not empty. The first failure shows a toast and returns false. For example, the account "abc"
     * passes the empty check, fails isPhoneNum and shows the format toast. TextUtils.isEmpty is
     * true only for zero length, so a password of spaces passes.
     */
    private boolean check() {
        if (TextUtils.isEmpty(edtAccount.getText().toString())) {
            Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!MyMethodUtils.isPhoneNum(edtAccount.getText().toString())) {
            Toast.makeText(this, "账号格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(edtPsw.getText().toString())) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


}
