package com.caltedor.myapplication.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.caltedor.myapplication.utils.AppManager;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

/**
 * Base of the app's screens: a loading dialog, a POST helper that sends the user's api-token, and
 * startActivityForResult with the result handed to a callback. Every screen is kept in AppManager
 * until destroyed.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog pDialog;
    private SparseArray<IntentCallBack> intentCallBacks = new SparseArray<>();

    public interface IntentCallBack {
        void callBack(int resultCode, Intent data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        dialogDismiss();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 显示加载框
     *
     * @param canceled whether the back key may close it
     */
    public void showProgressDialog(String title, boolean canceled) {
        if (isFinishing()) {
            return;
        }
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        pDialog.setCancelable(canceled);
        pDialog.setMessage(title);
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /** 关闭加载框 */
    public void dialogDismiss() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /** POST with the user's api-token; params may be null. Tagged with this screen. */
    public <T> void requestPost(String url, Map<String, String> params, Callback<T> callback) {
        PostRequest<T> request = OkGo.<T>post(url)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke());
        if (params != null) {
            request.params(params);
        }
        request.execute(callback);
    }

    /** startActivityForResult whose result goes to callBack (the last one given for requestCode). */
    public void goActivityForResult(Intent intent, int requestCode, IntentCallBack callBack) {
        intentCallBacks.put(requestCode, callBack);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentCallBack callBack = intentCallBacks.get(requestCode);
        if (callBack != null) {
            intentCallBacks.remove(requestCode);
            callBack.callBack(resultCode, data);
        }
    }
}
