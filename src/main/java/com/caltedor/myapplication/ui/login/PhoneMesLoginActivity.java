/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a code, then submits
 * the phone and code to the server. Clicks go through onClick, which checks the input and then
 * calls sendMes or loginByVerCode. Both post with OkGo and read a JSON body with status and msg
 * fields. A status 200 login hands the response to LoginUtil, while status 201 may first start a
 * WEIXIN authorization whose authSuccess callback posts a bind request. The id field carries the
 * user id from the 201 response to that later bind call, so authSuccess depends on the 201 branch
 * having run first.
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

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.LoginUtil;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.RxUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneMesLoginActivity extends BaseActivity implements WeChatAuthUtil.AuthListener {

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
     * Created in onCreate and used by sendMes to start the countdown on tvGetcode once the server
     * accepts a send request.
     */
    private RxUtil rxUtil;
    /**
     * Built with this activity, which implements WeChatAuthUtil.AuthListener, so results come back
     * to authSuccess or authFaile; sendAuth is called only from the status 201 branch of
     * loginByVerCode.
     */
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * User id read from a status 201 login response and posted as user_id by authSuccess; it keeps
     * the int default 0 until that branch runs.
     */
    private int id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_bindormes);
        // Binding must come after setContentView so the views exist, and before initTitle, which
        // dereferences them.
        ButterKnife.bind(this);
        rxUtil = new RxUtil();
        weChatAuthUtil =new WeChatAuthUtil(this);
        initTitle();
    }

    /**
     * Adapts the shared bind/message layout for login: sets the labels, hides the right icon and
     * middle title, and makes the title bar background transparent.
     */
    private void initTitle() {
        tvType.setText("短信登录");
        tvDescribe.setText("使用验证码登录");
        rightIv.setVisibility(View.INVISIBLE);
        leftIv.setImageResource(R.drawable.enroll_return_default);
        rlTittle.setBackgroundColor(getResources().getColor(R.color.transparent));
        middleTv.setVisibility(View.INVISIBLE);

    }

    /**
     * One handler for every bound click, dispatched on view id. Both the code request and the
     * login submit check for an empty phone first and then its format, showing a toast and
     * returning early on failure; login also requires a non-empty code. For example, an empty
     * phone field stops at the first check, so MyMethodUtils.isPhoneNum never sees an empty
     * string.
     */
    @OnClick({R.id.ll_leftBack, R.id.tv_getcode, R.id.tv_downtime, R.id.bt_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_leftBack:
                finish();
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!MyMethodUtils.isPhoneNum(edtPhone.getText().toString())) {
                    Toast.makeText(this, "请检查手机号格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendMes();
                break;
            case R.id.tv_downtime:

                break;
            case R.id.bt_complete:
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!MyMethodUtils.isPhoneNum(edtPhone.getText().toString())) {
                    Toast.makeText(this, "请检查手机号格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edtCode.getText().toString())) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                loginByVerCode(edtPhone.getText().toString(),edtCode.getText().toString());
                break;
        }
    }

    /**
     * 新版验证码登录
     */
    private void loginByVerCode(String phone, String sms_code) {
        // The dialog cannot be cancelled; onFinish dismisses it once the request completes,
        // whichever of onSuccess or onError ran before it.
        showProgressDialog("正在登录...", false);
        OkGo.<String>post(Urls.mesLoginnew).params("phone", phone).params("sms_code", sms_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    // getInt and getString throw JSONException when a field is missing; that lands
                    // in the catch, which only logs and dismisses the dialog without a message.
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status ==200) {
                        LoginUtil.login(PhoneMesLoginActivity.this,response);
                    } else if (status ==201) {
                        if (UMShareAPI.get(PhoneMesLoginActivity.this).isInstall(PhoneMesLoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                            LoginBean loginBean = GsonUtil.getGson().fromJson(response.body(),LoginBean.class);
                            id = loginBean.getData().getUser().getId();
                            weChatAuthUtil.sendAuth(PhoneMesLoginActivity.this);

                        }else{
                            LoginUtil.login(PhoneMesLoginActivity.this,response);
                        }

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
     * 发送手机验证码
     */
    private void sendMes() {
        // Posts only the phone number; the registration screen's version also sends type 1.
        OkGo.<String>post(Urls.getVerCode).params("phone", edtPhone.getText().toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    // optInt and optString do not throw on a missing field: a body without status
                    // yields 0 and falls into the else branch, which toasts whatever msg holds.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 200) {
                        // The countdown starts only after status 200; any other status only shows
                        // msg.
                        rxUtil.downTime(tvGetcode);
                        Toast.makeText(PhoneMesLoginActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PhoneMesLoginActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Calls RxUtil's onDestory after the framework teardown, so the countdown object is told the
     * screen is going away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxUtil.onDestory();
    }

    @Override
    public void authSuccess(AuthBean authBean) {
        int sex = 0;
        if ("男".equals(authBean.getGender())){
            sex = 1;
        }
        Log.e("atG",id+"--"+authBean.getOpenid()+"=="+authBean.getUid()+"=="+authBean.getIconurl()+"=="+authBean.getGender());
        OkGo.<String>post(Urls.mes_phone_LoginBind)
                .params("user_id",id)
                .params("openid",authBean.getOpenid())
                .params("unionid",authBean.getUid())
                .params("headimgurl",authBean.getIconurl())
                .params("sex",sex)
                .params("nickname",authBean.getName())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Status 200 finishes login through LoginUtil with the bind response,
                            // not the earlier login response.
                            if (status ==200) {
                                LoginUtil.login(PhoneMesLoginActivity.this,response);
                            } else if(status ==501){
                                dialogDismiss();
                                Intent intent = new Intent(PhoneMesLoginActivity.this,ChangeBindActivity.class);
                                intent.putExtra("bean", GsonUtil.getGson().fromJson(response.body(), LoginBean.class));
                                startActivity(intent);
                            }else{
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
                });
    }

    @Override
    public void authFaile(String error) {

    }
}
