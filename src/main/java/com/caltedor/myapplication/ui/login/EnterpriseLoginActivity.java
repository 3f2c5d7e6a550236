/*
 * Logs in with an account and password typed into two fields, posting them with device and app
 * headers to Urls.LoginKfs. A click on the complete button runs check, which toasts and stops at
 * the first empty field, then initLogin shows a progress dialog and sends the request. Status 200
 * or 201 passes the raw response to LoginUtil.login, while any other status toasts the server's
 * msg and closes the dialog. Two other views dial the same fixed number through
 * EaseMethodUtils.CallProperty, and back finishes the activity.
 */
package com.caltedor.myapplication.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.LoginUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.easeui.utils.EaseMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:账号密码登录
 */

public class EnterpriseLoginActivity extends BaseActivity {


    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    /**
     * Bound as a RelativeLayout, so the binder's cast and this type must agree with the layout.
     */
    @BindView(R.id.bt_complete)
    RelativeLayout btComplete;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_enterprise_login);
        ButterKnife.bind(this);
    }

    /**
     * call_phone has no bound field here; the binder wires it for clicks only.
     */
    @OnClick({R.id.ll_left_back, R.id.rl_phone,R.id.bt_complete,R.id.call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.rl_phone:
                // rl_phone and call_phone both pass the same literal number to CallProperty.
                EaseMethodUtils.CallProperty(this, "4000000000");
                break;
            case R.id.bt_complete:
                // initLogin runs only after check passes, and it reads the two fields again to get
                // what it sends.
                if(check()){
                    initLogin(edtPhone.getText().toString(),edtCode.getText().toString());
                }

                break;
            case R.id.call_phone:
                EaseMethodUtils.CallProperty(this, "4000000000");
                break;
        }
    }

    private boolean check(){
        // Only zero-length text fails; an account of "   " passes this check and is sent as typed.
        if(TextUtils.isEmpty(edtPhone.getText().toString())){
           Toast.makeText(this,"账号不能为空",Toast.LENGTH_SHORT).show();
           return false;
        }

        // The password is checked only after the account passes, so one click shows at most one
        // toast.
        if(TextUtils.isEmpty(edtCode.getText().toString())){
            Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
            return  false;
        }

        return true;
    }


    /*登陆*/
    private void initLogin(String mobile, String password) {
        // The dialog opens before the request, and only the failure branches below close it.
        showProgressDialog("正在登录...", false);
        MyLog.e(mobile + "接口：" + Urls.pswLoginnew);
        // user-agent is a comma-separated list of key=value pairs built from app and device info;
        // app-device is the literal "2".
        OkGo.<String>post(Urls.LoginKfs).headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,"
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                        + ",brand=" + Build.BRAND
                        + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                        + ",deviceId=" + SystemUtils.getDeviceID()
                        + ",device=Android"
                        + ",model=" + SystemUtils.getSystemModel()
                        + ",osVersion=" + SystemUtils.getSystemVersion()
                        + ",language=" + SystemUtils.getSystemLanguage()
                        + ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("username", mobile)
                .params("password", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("登录联网成功");
                        try {
                            // A body that is not JSON throws here and reaches the catch, which
                            // shows 登录失败.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString and getInt throw when msg or status is missing. The catch
                            // then shows a failure message and closes the dialog.
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            MyLog.e("状态码：" + status);
                            // Both 200 and 201 take the same path and pass the raw Response to
                            // LoginUtil.login, whereas ChangeBindActivity passes a parsed
                            // LoginBean; the dialog stays open here.
                            if (status == 200) {
                                LoginUtil.login(EnterpriseLoginActivity.this, response);

                            } else if (status == 201) {
                                LoginUtil.login(EnterpriseLoginActivity.this, response);

                            } else {
                                // Any other status, e.g. 400, shows the server's msg and closes
                                // the dialog.
                                ToastUtils.showShort(msg);
                                dialogDismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("登录失败");
                            dialogDismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("tag", "====登录联网失败====" + response);
                        // A network or HTTP error only logs and closes the dialog, with no toast.
                        dialogDismiss();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after onSuccess or onError and only logs; the dialog is
                        // handled in those two callbacks.
                        super.onFinish();
                        Log.e("tag", "======联网完成==");
                    }
                });
    }
}
