/*
 * Lets a user verify a phone number with an SMS code before going on to set a new password.
 * onCreate inflates the layout, binds views through ButterKnife and relabels the screen. The bound
 * onClick then validates the phone field and either requests a code through sendMes or, once a
 * code is typed, posts phone and code through doCheck. Both are asynchronous OkGo posts whose
 * callbacks read status and msg from a JSON body, treating only status 200 as success. A
 * successful check opens SetPassWordActivity with the user id, while a successful send starts a
 * countdown on the get-code view through the rxUtil instance.
 */
package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassWordActivity extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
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
     * Created once in onCreate; the sendMes success callback needs it to be non-null when it
     * starts the countdown.
     */
    private RxUtil rxUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_bindormes);

        // Must follow setContentView, because the bound fields are only filled once the layout
        // exists; before this call every view field is null.
        ButterKnife.bind(this);
        // Trims the title bar for this screen. INVISIBLE hides the right icon and title but keeps
        // their space, so the back icon stays where the layout puts it.
        rightIv.setVisibility(View.INVISIBLE);
        leftIv.setImageResource(R.drawable.enroll_return_default);
        middleTv.setVisibility(View.INVISIBLE);
        rlTittle.setBackgroundColor(getResources().getColor(R.color.transparent));


        rxUtil = new RxUtil();

        // Runs after binding because init writes to bound views.
        init();

    }

    private void init() {


        // Replaces the layout's default texts: the heading reads "verify your phone number", the
        // description is hidden and the button reads "done".
        tvType.setText("验证您的手机号");
        tvDescribe.setVisibility(View.GONE);
        btComplete.setText("完成");

    }

    /**
     * One handler serves back, get-code and complete. A return inside a case skips its break and
     * ends the method, so the request for that tap is never sent.
     */
    @OnClick({R.id.ll_left_back, R.id.tv_getcode, R.id.bt_complete})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.ll_left_back:
                //返回
                finish();
                break;

            case R.id.tv_getcode:
                // The empty check comes first, so an empty field gets the "enter phone number"
                // toast instead of the format toast. MyMethodUtils.isPhoneNum decides the format.
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                //判断手机号格式
                if (!MyMethodUtils.isPhoneNum(edtPhone.getText().toString())) {

                    ToastUtils.showShort("请检查手机号格式");
                    return;
                }

                //发送短信验证码
                sendMes();

                break;

            case R.id.bt_complete:
                //提交到下一个界面
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                //判断手机号格式
                if (!MyMethodUtils.isPhoneNum(edtPhone.getText().toString())) {

                    ToastUtils.showShort("请检查手机号格式");
                    return;
                }
                if (TextUtils.isEmpty(edtCode.getText().toString())) {

                    ToastUtils.showShort("请输入短信验证码");
                    return;
                }

                doCheck(edtPhone.getText().toString(), edtCode.getText().toString());
                break;
        }
    }


    /**
     * Opens the base class progress dialog with "verifying..." and posts phone and sms_code to
     * Urls.checkphone. Whichever callback runs, onSuccess or onError, dismisses the dialog first.
     */
    private void doCheck(String mobile, final String code) {
        showProgressDialog("验证中...", false);
        OkGo.<String>post(Urls.checkphone)
                .params("phone", edtPhone.getText().toString())
                .params("sms_code", edtCode.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        String body = response.body();
                        try {
                            JSONObject object = new JSONObject(body);
                            // optInt gives 0 and optString gives "" when a key is absent, so a
                            // body without status falls into the else branch and toasts msg.
                            int status = object.optInt("status");
                            String msg = object.optString("msg");


                            if (status == 200) {
                                // On 200 the whole body is parsed a second time with Gson into
                                // LoginBean, to read data.user.id.
                                LoginBean loginBean = GsonUtil.getGson().fromJson(body, LoginBean.class);
                                if (loginBean != null) {
                                    int id = loginBean.getData().getUser().getId();

                                    Intent intent = new Intent(ForgetPassWordActivity.this, SetPassWordActivity.class);
                                    // The id is sent as a String extra (id 42 becomes "42")
                                    // together with from="forget". This activity is not finished
                                    // here, so pressing back on the next screen returns to it.
                                    intent.putExtra("userid", id + "");
                                    intent.putExtra("from", "forget");
                                    startActivity(intent);
                                }
                            } else {

                                ToastUtils.showShort(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object ends up here and shows
                            // "verification failed".
                            ToastUtils.showShort("验证失败");

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialogDismiss();
                        // After the dialog is closed, the rest of the error is left to
                        // StringCallback's default handling.
                        super.onError(response);
                    }
                });
    }


    /**
     * Posts only the phone to Urls.getVerCode. Unlike doCheck it shows no progress dialog and does
     * not override onError.
     */
    private void sendMes() {

        OkGo.<String>post(Urls.getVerCode)
                .params("phone", edtPhone.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            JSONObject object = new JSONObject(response.body());
                            int status = object.optInt("status");
                            String msg = object.optString("msg");


                            // On 200 the countdown runs on tvGetcode and a "sent" toast appears.
                            // Any other status shows the server's msg.
                            if (status == 200) {

                                //倒计时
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
