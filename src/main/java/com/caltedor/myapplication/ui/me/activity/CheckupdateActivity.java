/*
 * The one network call posts model 1 and the local version code to the update endpoint, tagged
 * with the activity so that onDestroy can cancel it. The progress dialog opened before the call is
 * closed on both success and error. On success the reply is parsed as JSON, and the presence of
 * url decides whether a toast or UpdateDialog follows.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.bean.UpdataBean;
import com.caltedor.myapplication.ui.view.UpdateDialog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查更新: shows the installed version and asks the server, as the main screen does at start,
 * whether a newer one exists. A reply with a download url opens UpdateDialog; otherwise the
 * version is current.
 */
public class CheckupdateActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_checkupdate);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("当前版本 V" + SystemUtils.getVersion(this));
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_checkupdate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_checkupdate:
                checkVersion();
                break;
        }
    }

    private void checkVersion() {
        // Shown before the request is queued; both callbacks below dismiss it, so neither outcome
        // leaves it open.
        showProgressDialog("正在检查...", true);
        // Tagging with this activity lets onDestroy cancel the request by the same tag. Prefixing
        // "" turns the int version code into text, so 12 is sent as "12".
        OkGo.<String>post(Urls.updateversion)
                .tag(this)
                .params("model", "1")
                .params("version", "" + MyMethodUtils.getAPPLocalVersionCode(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first, so the dialog closes even when parsing below throws.
                        dialogDismiss();
                        try {
                            JSONObject jsonobject = new JSONObject(response.body());
                            // optString returns an empty string instead of throwing when url is
                            // absent, so a reply without url counts as already current.
                            String url = jsonobject.optString("url");
                            // An empty or missing url means there is no newer build; for example,
                            // {"url":""} only shows the toast.
                            if (TextUtils.isEmpty(url)) {
                                ToastUtils.showShort("已是最新版本");
                                return;
                            }
                            UpdataBean updataBean = new UpdataBean();
                            updataBean.setContent(jsonobject.optString("note"));
                            updataBean.setUrl(url);
                            // Only a force value of exactly 1 marks the update as forced. A
                            // missing force reads as 0 through optInt, and a value of 2 is not
                            // forced either.
                            updataBean.setIsforce(jsonobject.optInt("force") == 1);
                            new UpdateDialog(CheckupdateActivity.this, updataBean).show();
                        } catch (JSONException e) {
                            // A body that is not a JSON object also ends in the already-current
                            // toast.
                            ToastUtils.showShort("已是最新版本");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error no toast is shown; the parent's onError runs first, then the
                        // dialog is closed.
                        super.onError(response);
                        dialogDismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callbacks are not delivered
        // after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
