/*
 * Lets the user edit three saved quick-reply phrases and upload them in one request. onCreate
 * binds the views and reads the user id. initView then takes the serialized phrase bean from the
 * launching intent, and bind copies the first three phrases into the edit fields and keeps their
 * ids in id1 to id3. On save, onClick writes each trimmed field under its id into the shared
 * jsonObject, and commit posts that JSON string with device headers. The screen closes only when
 * the response passes the success check. bind must run before a save, because the ids it stores
 * become the JSON keys.
 */
package com.caltedor.myapplication.businesscard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.CustomerLanguageBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditTalkActivity extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.edt_one)
    EditText edtOne;
    @BindView(R.id.edt_two)
    EditText edtTwo;
    @BindView(R.id.edt_three)
    EditText edtThree;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Current user's id, read once in onCreate and sent as login_id.
     */
    private int userId;
    /**
     * Server ids of the three phrases on screen, kept as strings so they can serve as JSON keys;
     * they stay null unless the bean held at least three phrases.
     */
    private String id1, id2, id3;
    /**
     * Created once in initView and reused by every save, so a second save overwrites the same
     * three keys instead of adding new ones.
     */
    private JSONObject jsonObject;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_edit_talk);
        // Binding must happen before initView, which writes to the bound title and edit fields.
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();
        initView();
    }

    private void initView() {
        middleTv.setText("编辑常用语");
        Intent intent = getIntent();
        jsonObject = new JSONObject();
        if (intent != null) {
            CustomerLanguageBean customerLanguageBean = (CustomerLanguageBean) intent.getSerializableExtra("bean");
            bind(customerLanguageBean);
        }
    }

    private void bind(CustomerLanguageBean customerLanguageBean) {
        List<CustomerLanguageBean.DataBean> data = customerLanguageBean.getData();
        // Only the first three entries are shown; with fewer than three, nothing is filled and the
        // ids stay null. Example: phrases with ids 7, 8, 9 and 10 fill the three fields from the
        // first three and set id1 to id3 to "7", "8" and "9".
        if (data.size() >= 3) {
            edtOne.setText(data.get(0).getLanguage());
            edtTwo.setText(data.get(1).getLanguage());
            edtThree.setText(data.get(2).getLanguage());
            id1 = data.get(0).getId() + "";
            id2 = data.get(1).getId() + "";
            id3 = data.get(2).getId() + "";
        }
    }

    @OnClick({R.id.ll_left_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_save:
                String first = edtOne.getText().toString().trim();
                String second = edtTwo.getText().toString().trim();
                String third = edtThree.getText().toString().trim();
                // Each phrase id maps to its edited text
                try {
                    jsonObject.put(id1, first);
                    jsonObject.put(id2, second);
                    jsonObject.put(id3, third);
                } catch (JSONException e) {
                    // If any put throws, the failure toast is shown and the method returns, so no
                    // request is sent.
                    e.printStackTrace();
                    ToastUtils.showShort("修改失败");
                    return;
                }
                Log.e("==onClick==", jsonObject.toString());
                commit();
                break;
        }
    }

    private void commit() {
        // The dialog is dismissed in both onSuccess and onError, so every finished request closes
        // it.
        showProgressDialog("正在修改...", false);
        // The language parameter carries the whole id-to-text map as one string, such as
        // {"7":"Hi","8":"Thanks","9":"Bye"}. The user-agent header is assembled from app version,
        // build code, device id, model, OS version and language.
        OkGo.<String>post(Urls.editrLanguage)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", " appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," +
                        "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + "," +
                        "device=Android," +
                        "model=" + SystemUtils.getSystemModel() + "," +
                        "osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("login_id", userId)
                .params("type", 1)
                .params("language", jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        // A response that fails the success check closes the dialog but leaves the
                        // screen open with the edits intact for another try.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            ToastUtils.showShort("修改成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                    }
                });
    }
}
