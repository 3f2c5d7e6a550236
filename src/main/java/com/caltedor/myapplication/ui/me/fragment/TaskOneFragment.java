/*
 * Shows the current user's task web page inside a Tencent X5 WebView. onCreateView inflates the
 * layout and installs a client that keeps navigation inside the view. It then reads the user id,
 * sets the hardware-acceleration window flag and loads the page. onHiddenChanged restores the
 * activity's shared title bar (back button visible, title "任务大厅") each time the fragment is shown
 * again.
 */
package com.caltedor.myapplication.ui.me.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class TaskOneFragment extends Fragment {
    private WebView wb_x5;
    private WebSettings webSettings;
    private int userId;
    /**
     * The base ends in "user_id=", so the id is appended as that query value; userId 42 gives
     * "...task/taskList-api?user_id=42".
     */
    private String url = Urls.webRootUrl + "task/taskList-api?user_id=";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.task_one, container, false);
        wb_x5 = view.findViewById(R.id.wb_x5);
        //重写加载方法
        WebViewClient wvc = new WebViewClient(){
            //链接在当前 WebView 中打开
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView that the app has handled the navigation itself,
                // after the loadUrl above.
                return true;
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        // Read only once per view creation, so a change of user is seen only when the view is
        // built again.
        userId = MyMethodUtils.getUserId();

        webSettings = wb_x5.getSettings();
        wb_x5.setWebViewClient(wvc);
        // Runs before initdata so the window flag is already set when the page starts loading.
        initHardwareAccelerate();
       Log.e("tag","======任务网址是=="+url+userId);
        initdata();
        return view;
    }


    private void initdata() {
        wb_x5.loadUrl(url+userId);
    }

    private void initHardwareAccelerate() {
        try {
            // If the SDK string cannot be parsed, or the activity is gone, the catch block
            // swallows the exception and the flag is simply not set.
            int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentapiVersion >= 11) {
                // 3.0以上打开硬件加速
                getActivity().getWindow().setFlags(0x1000000,
                        0x1000000);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only on becoming visible, because sibling fragments change the same title views.
        if (!hidden){
            RelativeLayout rl_tasktittle = getActivity().findViewById(R.id.rl_tasktittle);
            LinearLayout ll_back = getActivity().findViewById(R.id.ll_back);
            ll_back.setVisibility(View.VISIBLE);
            TextView tv_mymessage = getActivity().findViewById(R.id.tv_mymessage);
            tv_mymessage.setText("任务大厅");
        }
    }

}
