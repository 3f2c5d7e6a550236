/*
 * Holds the host activity from onAttach, one reusable spinner dialog, a POST helper that adds the
 * api-token header, and a deferred first load. The flags isViewCreated and isLoaded are set in
 * onActivityCreated and cleared in onDestroyView. They let tryLazyLoad call lazyLoad once per
 * view, after the view exists and the visible hint is true, whichever of the two comes last.
 */
package com.caltedor.myapplication.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.caltedor.myapplication.utils.MyMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

/**
 * Base of the app's fragments: mActivity, the loading dialog and POST helper of BaseActivity, and
 * lazyLoad(), called once the view exists and the page is first visible to the user.
 */
public class BaseFragment extends Fragment {
    protected Activity mActivity;
    private ProgressDialog pDialog;
    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // In a pager, setUserVisibleHint(true) can arrive before the view exists; it then does
        // nothing and onActivityCreated tries again. Outside a pager the hint keeps its default of
        // true, so loading starts in onActivityCreated.
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    /** 懒加载: the first load of the page's data */
    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        dialogDismiss();
        isViewCreated = false;
        // Clearing isLoaded makes a recreated view load its data again.
        isLoaded = false;
        super.onDestroyView();
    }

    public void showProgressDialog(String title, boolean canceled) {
        // mActivity is still null before onAttach, so the dialog cannot be built yet.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Built once and reused; later calls only change the message and whether it can be
        // cancelled.
        if (pDialog == null) {
            pDialog = new ProgressDialog(mActivity);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        pDialog.setCancelable(canceled);
        pDialog.setMessage(title);
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    public void dialogDismiss() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /** POST with the user's api-token; params may be null. Tagged with this fragment. */
    public <T> void requestPost(String url, Map<String, String> params, Callback<T> callback) {
        PostRequest<T> request = OkGo.<T>post(url)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke());
        if (params != null) {
            request.params(params);
        }
        request.execute(callback);
    }
}
