/*
 * Links an already signed-in phone account to a social login. The screen shows the phone number
 * from the LoginBean passed in under "bean". Pressing complete opens a progress dialog and asks
 * WeChatAuthUtil for authorization, which answers through authSuccess or authFaile. On success,
 * doBind posts the account id and the authorized profile to the bind endpoint. The reply then
 * completes the login, hands a 501 body to ChangeBindActivity, or shows the server's message.
 */
package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.LoginUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthActivity extends BaseActivity implements WeChatAuthUtil.AuthListener {
    /**
     * Created in onCreate and released in onDestroy, so it lives exactly as long as the activity.
     */
    private WeChatAuthUtil weChatAuthUtil;

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.bt_complete)
    Button btComplete;
    /**
     * Account of the signed-in phone user, read from the "bean" extra; doBind sends its user id as
     * user_id. It differs from the AuthBean parameters that are also named bean, which is why
     * doBind reads it through this.bean.
     */
    private LoginBean bean;
    private UMShareAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        weChatAuthUtil = new WeChatAuthUtil(this);
        leftIv.setImageResource(R.drawable.page_return3);
        rightIv.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        if(intent!=null){
            // The extra must be present: the next line reads the phone through it with no null
            // check.
            bean = (LoginBean) intent.getSerializableExtra("bean");
            tvPhone.setText(bean.getData().getUser().getPhone());
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        weChatAuthUtil.release();
    }
    @OnClick({R.id.ll_left_back, R.id.bt_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.bt_complete:
                // The dialog cannot be cancelled and stays up through both the authorization round
                // trip and the bind request. It is closed by authFaile or by doBind's callbacks.
                showProgressDialog("绑定中请稍后",false);
                weChatAuthUtil.sendAuth(this);
                break;
        }
    }

    /**
     * Called by WeChatAuthUtil once authorization succeeds; it forwards the profile straight to
     * the bind request while the progress dialog is still showing.
     */
    @Override
    public void authSuccess(AuthBean bean) {
            doBind(bean);
    }


    /**
     * Maps the gender text to the server's sex code: "男" gives "1", and anything else, including
     * null, gives "0". For example, a profile gender of "女" is sent as "0". The AuthBean's uid is
     * sent as unionid and its icon URL as headimgurl.
     */
    private void doBind(final AuthBean bean) {
        String gender = bean.getGender();
        String sex= "0";
        if("男".equals(gender)){
            sex= "1";
        }
        Log.e("atG",this.bean.getData().getUser().getId()+"--"+bean.getOpenid()+"=="+bean.getUid()+"=="+bean.getIconurl()+"=="+gender);
        OkGo.<String>post(Urls.mes_phone_LoginBind)
                .params("user_id",this.bean.getData().getUser().getId())
                .params("openid",bean.getOpenid())
                .params("unionid",bean.getUid())
                .params("headimgurl",bean.getIconurl())
                .params("sex",sex)
                .params("nickname",bean.getName())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first, so every reply, including a body that is not JSON,
                        // leaves the dialog closed.
                        dialogDismiss();
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Status 200 means the bind worked, and LoginUtil.login receives the
                            // whole response to finish the session.
                            if(status==200){
                                LoginUtil.login(AuthActivity.this,response);
                            }else if(status==501){
                                Intent intent = new Intent(AuthActivity.this,ChangeBindActivity.class);
                                LoginBean loginBean = GsonUtil.getGson().fromJson(response.body(), LoginBean.class);
                                intent.putExtra("bean",loginBean);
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

    /**
     * Called by WeChatAuthUtil when authorization fails; closes the dialog opened in onClick and
     * shows the reason.
     */
    @Override
    public void authFaile(String msg) {
        dialogDismiss();
        ToastUtils.showShort(msg);
    }
}
