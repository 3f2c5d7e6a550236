/*
 * Submits free-text feedback and offers a service phone number to call. Done posts the text with
 * the user id from MyMethodUtils, and the screen closes only when the JSON reply has status 200;
 * any other status shows the server's msg. Tapping the phone text passes the text it shows to
 * MyMethodUtils.CallProperty. Pending requests are tagged with the activity and cancelled in
 * onDestroy.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAdviceActivity extends BaseActivity {

    @BindView(R.id.iv_edit_back)
    ImageView ivEditBack;
    @BindView(R.id.tv_ad_1)
    TextView tvAd1;
    @BindView(R.id.et_ad_content)
    EditText etAdContent;
    @BindView(R.id.tv_ad_done)
    TextView tvAdDone;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_servicephone)
    TextView tvServicephone;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_main3_my_advice);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_edit_back, R.id.tv_ad_done,R.id.tv_servicephone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_back:
                finish();
                break;
            case R.id.tv_ad_done:
                int userId = MyMethodUtils.getUserId();
                // The text is not trimmed, so whitespace-only content passes the isEmpty check and
                // is posted as typed.
                String content = etAdContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // Sent as user_id and content to Urls.addAdvice; onSuccess runs later on the
                    // main thread, after this click handler has returned.
                    OkGo.<String>post(Urls.addAdvice)
                            .tag(this)
                            .params("user_id",userId)
                            .params("content",content)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int status = jsonObject.getInt("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status == 200) {
                                            ToastUtils.showLong("意见反馈成功");
                                            finish();
                                        } else {
                                            ToastUtils.showLong(msg);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                } else {
                    ToastUtils.showLong("请输入内容");
                }
                break;
                case R.id.tv_servicephone:
                    // Whatever text the view shows at the moment is passed on as the number, so
                    // changing that text in the layout changes the number used.
                    MyMethodUtils.CallProperty(this,tvServicephone.getText().toString());
                    break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending feedback requests so a late reply does not toast or finish after the
        // activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
