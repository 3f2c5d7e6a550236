/*
 * Shows a screen that offers to rebind an account from its primary phone to a newer phone, using a
 * LoginBean passed in the launching Intent under "bean". onCreate reads both numbers, the avatar
 * URL and the nickname from that bean and fills the views. The complete button posts both numbers
 * to Urls.changeBind and, on status 200, parses the reply into a fresh LoginBean and hands it to
 * LoginUtil.login. The skip link logs in with the bean received at launch instead. This class
 * dismisses the progress dialog only on failure paths; after a login call it leaves the dialog
 * open.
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

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.LoginUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:修改绑定手机号
 */

public class ChangeBindActivity extends BaseActivity {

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
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * Filled from the bean's primary_phone and phone in onCreate; changeBind sends them as
     * primary_phone and renewed_phone.
     */
    private String oldPhone;
    private String newPhone;
    /**
     * The LoginBean received at launch; the skip path logs in with it unchanged.
     */
    private LoginBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_changebind);
        // Binding must follow setContentView, because the generated binder looks views up in the
        // inflated layout and fails if they are not there yet.
        ButterKnife.bind(this);
        rightIv.setVisibility(View.GONE);
        leftIv.setImageResource(R.drawable.page_return3);
        Intent intent = getIntent();
        // Only the Intent is null-checked, so the "bean" extra must be present and carry
        // data.user, since every line below reads through it.
        if (intent != null) {
           bean = (LoginBean) intent.getSerializableExtra("bean");
            oldPhone =bean.getData().getUser().getPrimary_phone();
            newPhone = bean.getData().getUser().getPhone();
            tvAccount.setText(oldPhone);
            // The button label embeds the new number, e.g. a newPhone of 13800000000 gives
            // 快速绑定到(13800000000).
            btComplete.setText("快速绑定到(" + newPhone + ")");

            Log.e("img",bean.getData().getUser().getWx_headimgurl());

            // The avatar URL is loaded asynchronously and passed through GlideCircleTransform
            // before it is shown in imgHead.
            Glide.with(this).load(bean.getData().getUser().getWx_headimgurl())
                    .transform(new GlideCircleTransform(this)).into(imgHead);
            tvNickname.setText(bean.getData().getUser().getNickname());
        }

    }

    @OnClick({R.id.ll_left_back, R.id.bt_complete, R.id.tv_skip})
    public void onClick(View view) {
        // The three ids here match the @OnClick list, and the binder routes all three clicks to
        // this method.
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.bt_complete:
                changeBind();
                break;
            case R.id.tv_skip:
                // Skipping keeps the old binding and logs in with the launch bean; the dialog
                // opened here is not dismissed in this class.
                showProgressDialog("正在登陆...",false);
                LoginUtil.login(this,bean);
                break;
        }
    }

    private void changeBind() {
        // When isEmpty reports either number, it returns before showing a dialog or sending
        // anything.
        if(isEmpty(oldPhone) || isEmpty(newPhone)){
            return;
        }
        showProgressDialog("正在更换绑定...",false);
        OkGo.<String>post(Urls.changeBind)
                .params("primary_phone", oldPhone)
                .params("renewed_phone", newPhone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            // optInt returns 0 when status is missing, so a body like {"msg":"x"}
                            // takes the else branch and only closes the dialog.
                            int status = jsonObject.optInt("status");
                            if(status==200){
                                // The body is parsed a second time with Gson into a new LoginBean;
                                // this local shadows the field, so the field keeps the launch
                                // data.
                                LoginBean bean = GsonUtil.getGson().fromJson(response.body(), LoginBean.class);
                                LoginUtil.login(ChangeBindActivity.this,bean);
                            }else{
                                dialogDismiss();
                            }
                        } catch (JSONException e) {
                            dialogDismiss();
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP error the dialog is closed, and nothing else is
                        // shown.
                        dialogDismiss();
                    }
                });
    }

}
