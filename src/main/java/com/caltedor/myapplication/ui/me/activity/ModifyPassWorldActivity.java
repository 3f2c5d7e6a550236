/*
 * Lets a logged-in user change a password. Three text fields are checked in order (current, new,
 * confirm), then the new and current passwords are posted with the user id from MyMethodUtils. The
 * server's JSON reply decides whether the screen closes or the server's msg is shown. Requests
 * carry the activity as tag, so onDestroy can cancel any that are still running. Back and the
 * forgot-password link go through the same click method.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ModifyPassWorldActivity extends BaseActivity {

    @BindView(R.id.iv_modifypassworld_back)
    ImageView ivModifypassworldBack;
    @BindView(R.id.et_mp_curp)
    EditText etMpCurp;
    @BindView(R.id.et_mp_newp)
    EditText etMpNewp;
    @BindView(R.id.et_mp_confirmnew)
    EditText etMpConfirmnew;
    @BindView(R.id.btn_modifypassworld_done)
    Button btnModifypassworldDone;
    @BindView(R.id.tv_mp_forgotp)
    TextView tvMpForgotp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_modify_pass_world);
        ButterKnife.bind(this);
    }


    /**
     * One handler serves three ids; the ViewBinding wraps each one in a debouncing listener before
     * calling here.
     */
    @OnClick({R.id.iv_modifypassworld_back, R.id.tv_mp_forgotp, R.id.btn_modifypassworld_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_modifypassworld_back:
                finish();
                break;
            case R.id.tv_mp_forgotp:
                // Opens the forgot-password screen without finishing this one, so back returns
                // here.
                startActivity(new Intent(this, ForgotPwActivity.class));
                break;
            case R.id.btn_modifypassworld_done:
                // Checks run in field order and stop at the first empty field, so with all three
                // empty only the current-password toast appears. A field holding only spaces is
                // not empty to TextUtils.isEmpty and passes.
                int userId = MyMethodUtils.getUserId();
                String curp = etMpCurp.getText().toString();
                String newp = etMpNewp.getText().toString();
                String confirmp = etMpConfirmnew.getText().toString();
                if (!TextUtils.isEmpty(curp)) {
                    if (!TextUtils.isEmpty(newp)) {
                        if (!TextUtils.isEmpty(confirmp)) {
                            // The comparison is exact, so "abc " and "abc" do not match, and
                            // newp is posted exactly as typed.
                            if (newp.equals(confirmp)) {
                                addToNet(userId, curp, newp, confirmp);
                            } else {
                                ToastUtils.showLong("两次秘密输入不一致");
                            }
                        } else {
                            ToastUtils.showLong("请输入确认密码");
                        }
                    } else {
                        ToastUtils.showLong("请输入新密码");
                    }
                } else {
                    ToastUtils.showLong("请输入当前密码");
                }
                break;
        }
    }

    /**
     * Posts user_id, password (newp) and old_password (curp) to Urls.motifyPassWorld. OkGo runs
     * the request asynchronously and later calls onSuccess on the main thread, where the toasts
     * and finish are made, so this method returns at once.
     */
    private void addToNet(int userId, String curp, String newp, String confirmp) {
        OkGo.<String>post(Urls.motifyPassWorld)
                .tag(this)
                .params("user_id",userId)
                .params("password",newp)
                .params("old_password",curp)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Only status 200 counts as success and closes the screen; otherwise
                            // the server's msg is shown. A body that is not JSON or lacks status
                            // or msg is logged and a failure toast is shown.
                            if (status == 200) {
                                ToastUtils.showLong("修改密码成功");
                                finish();
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("修改密码失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still tagged with this activity, so a late reply does not toast or call
        // finish on a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
