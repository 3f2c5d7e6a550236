/*
 * Settings screen that shows the cache size and the bound WeChat name, sends taps on its rows to
 * other screens, and runs cache clearing, log-out and account cancellation behind confirmation
 * dialogs. onCreate sets up the status bar and layout, binds the views, then calls initData.
 * initData fills the two labels from stored values and prepares the cancellation dialog builder,
 * which is kept in a field. One onClick method switches on the tapped view's id, and the
 * wechatName field read in initData decides what the WeChat row does. Log-out and cancellation
 * share the same steps: an asynchronous logout request, removal of the push alias and tags,
 * clearing of local preferences, a restart at the login screen and a chat-client logout.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.huanxinchat.MesSettingActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.login.UserActivity;
import com.caltedor.myapplication.utils.DataCleanUtil;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.UserInfoConstants;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {

    /**
     * WeChat nickname read from preferences only once, in initData. An empty string means no
     * binding, and then the WeChat row only shows a toast. It is not read again later, so it holds
     * the preference value from when the activity was created.
     */
    private String wechatName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView so the views exist. It must also come before
        // initData, which writes to tvSettingDatasise and tvWechatName.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // The cache size text is computed from the application context. If that throws, the label
        // keeps the text from the layout and the screen still opens.
        try {
            tvSettingDatasise.setText(DataCleanUtil.getTotalCacheSize(MyApplication.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        // The default is the empty string, so a missing key and a stored empty value both show the
        // unbound text.
        wechatName = SharePrefUtil.getString(MyApplication.getContext(), UserInfoConstants.weChat, "");
        if (TextUtils.isEmpty(wechatName)) {
            tvWechatName.setText("未绑定");
        } else {
            tvWechatName.setText(wechatName);
        }
        // Only the builder is kept in the field. The cancellation dialog itself is created and
        // shown later, from the rl_user_xs branch of onClick.
        dialog = new AlertDialog.Builder(this);
        dialog.setTitle("账号注销");
        dialog.setMessage("是否注销此账号，注销后则无法使用此账号登录");
        dialog.setPositiveButton("注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request is asynchronous, and the local clean-up below does not wait for its
                // reply. The user is therefore logged out on the device whatever the server
                // returns, including when the request fails.
                HttpUtils.getDateFromRRS(SettingActivity.this, Urls.logout, null).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The alias and the tags are removed with the same sequence value, which JPush
                // hands back in its result callbacks to tell requests apart.
                JPushInterface.deleteAlias(MyApplication.getContext(), 1088);
                JPushInterface.cleanTags(MyApplication.getContext(), 1088);
                EaseSharePrefUtil.clear(SettingActivity.this);
                // Preferences are cleared before the empty push tag is written. Afterwards the
                // jpushtag key exists with an empty value rather than being absent.
                SharePrefUtil.clear(SettingActivity.this);
                SharePrefUtil.saveString(MyApplication.getContext(), "jpushtag", "");
                Intent intent1 = new Intent(SettingActivity.this, LoginNewActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
                // included. Back from the login screen therefore cannot return to settings.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                EMClient.getInstance().logout(true);
                // No request above asks for the account to be deleted, so the toast does not say
                // that an application was made.
                Toast.makeText(SettingActivity.this, "注销申请未能提交，已退出登录", Toast.LENGTH_SHORT).show();

            }
        });

        // A null listener makes the cancel button simply dismiss the dialog.
        dialog.setNegativeButton("取消", null);
        dialog.create();

    }

    /**
     * Each id listed here gets a click listener that forwards to this method. A row whose id is
     * not in the list never reaches the switch.
     */
    @OnClick({R.id.iv_setting_back, R.id.rl_setting_userinfo, R.id.rl_setting_cleardata_modifypw, R.id.rl_setting_cleardata,
            R.id.rl_checkupdate, R.id.rl_aboutus, R.id.tv_setting_logout, R.id.rl_bind_wechat, R.id.rl_question,
            R.id.rl_setting_yuyin, R.id.rl_user, R.id.rl_user2, R.id.rl_user_xs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.rl_setting_userinfo://修改用户信息
                Intent intent2 = new Intent(this, UserInfoActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_setting_cleardata_modifypw://密码修改
                Intent intent = new Intent(this, ModifyPassWorldActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting_cleardata://清除数据
                clearCahe();
                break;
            case R.id.rl_checkupdate:
                Intent intent5 = new Intent(this, CheckupdateActivity.class);
                startActivity(intent5);
                break;
            case R.id.rl_aboutus://关于我们
                Intent intent3 = new Intent(this, AboutUsActivity.class);
                startActivity(intent3);
                break;
            case R.id.tv_setting_logout: //退出
                // This local dialog shadows the builder field of the same name, which is why the
                // rl_user_xs branch has to write this.dialog.
                final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
                dialog.setTitle("退出");
                dialog.setMessage("是否退出来这儿");

                // The labels are not in the usual slots: the positive slot holds 取消 and only
                // writes a log line, while the negative slot holds 确定 and runs the log-out.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("tag", "取消按钮点击了");

                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // These steps are the same as account cancellation in initData, except
                        // that no toast follows.
                        HttpUtils.getDateFromRRS(SettingActivity.this, Urls.logout, null).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        JPushInterface.deleteAlias(MyApplication.getContext(), 1088);
                        JPushInterface.cleanTags(MyApplication.getContext(), 1088);
                        EaseSharePrefUtil.clear(SettingActivity.this);
                        SharePrefUtil.clear(SettingActivity.this);
                        SharePrefUtil.saveString(MyApplication.getContext(), "jpushtag", "");
                        Intent intent1 = new Intent(SettingActivity.this, LoginNewActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
                        EMClient.getInstance().logout(true);

                    }
                });

                dialog.show();
                break;
            case R.id.rl_bind_wechat:
                // Uses the value captured in initData. With no binding, only a toast is shown.
                // Otherwise the current name is passed to the unbind screen under the key
                // wechatName.
                if (TextUtils.isEmpty(wechatName)) {
                    ToastUtils.showShort("您尚未绑定微信");
                } else {
                    Intent intent6 = new Intent(this, RemoveWechatBindActivity.class);
                    intent6.putExtra("wechatName", wechatName);
                    startActivity(intent6);
                }
                break;
            case R.id.rl_question:
                Intent intent7 = new Intent(this, MyAdviceActivity.class);
                startActivity(intent7);
                break;
            case R.id.rl_setting_yuyin:
                Intent intent8 = new Intent(this, MesSettingActivity.class);
                startActivity(intent8);
                break;
            case R.id.rl_user://注册协议
                Intent intent9 = new Intent(this, UserActivity.class);
                startActivity(intent9);
                break;
            case R.id.rl_user2://用户协议

                // Both agreement rows open UserActivity. This one passes isLoaclHtml as true in a
                // bundle, while rl_user passes no extras, so UserActivity falls back to its
                // default for that key.
                Intent intent4 = new Intent(this, UserActivity.class);

                Bundle bundle = new Bundle();
                bundle.putBoolean("isLoaclHtml",true);
                intent4.putExtras(bundle);
                startActivity(intent4);
                break;
            case R.id.rl_user_xs:
                // Builder.show creates a fresh dialog from the builder on each call, so the
                // cancellation dialog can be opened again after it is dismissed.
                this.dialog.show();
                break;
        }
    }

    /**
     * These view fields are assigned by the binding class after setContentView and set back to
     * null by its unbind. They are usable only between those two points.
     */
    @BindView(R.id.iv_setting_back)
    ImageView ivSettingBack;
    @BindView(R.id.tv_mymessage)
    TextView tvMymessage;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.rl_setting_userinfo)
    RelativeLayout rlSettingUserinfo;
    @BindView(R.id.tv_setting_modifypw)
    TextView tvSettingModifypw;
    @BindView(R.id.rl_setting_cleardata_modifypw)
    RelativeLayout rlSettingCleardataModifypw;
    @BindView(R.id.tv_setting_cleardate)
    TextView tvSettingCleardate;
    @BindView(R.id.tv_setting_datasise)
    TextView tvSettingDatasise;
    @BindView(R.id.rl_setting_cleardata)
    RelativeLayout rlSettingCleardata;
    @BindView(R.id.tv_setting_chekupdate)
    TextView tvSettingChekupdate;
    @BindView(R.id.rl_checkupdate)
    RelativeLayout rlCheckupdate;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.rl_aboutus)
    RelativeLayout rlAboutus;
    @BindView(R.id.tv_setting_logout)
    TextView tvSettingLogout;
    @BindView(R.id.tv_wechat_bind)
    TextView tvWechatBind;
    @BindView(R.id.rl_bind_wechat)
    LinearLayout rlBindWechat;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rl_setting_yuyin)
    RelativeLayout rlSettingYuyin;
    @BindView(R.id.rl_user_xs)
    RelativeLayout rlUserXs;
    /**
     * Builder for the account cancellation dialog. It is filled in initData and stays null until
     * initData runs.
     */
    private AlertDialog.Builder dialog;

    /**
     * Asks for confirmation before deleting cached data. Only a positive button is set, so
     * dismissing the dialog leaves the cache untouched. After clearing, the size is read again so
     * the label shows what remains, not the old total.
     */
    private void clearCahe() {
        new AlertDialog.Builder(this)
                .setTitle("清除缓存？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        DataCleanUtil.clearAllCache(MyApplication.getContext());
                        try {
                            tvSettingDatasise.setText(DataCleanUtil.getTotalCacheSize(MyApplication.getContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }).show();
    }
}
