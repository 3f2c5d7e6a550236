package com.caltedor.myapplication;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.EMMessageListener;
import com.lzy.okgo.OkGo;
import com.qiniu.android.storage.UploadManager;

import java.util.List;

/**
 * The app: holds the application context, starts OkGo, and passes received chat messages on to
 * the screen resumed last (mlistener).
 */
public class MyApplication extends Application {
    private static Context context;
    /** 当前接收环信消息的页面; each such screen sets itself here in onResume. */
    public static OnMessageListener mlistener;
    private static UploadManager uploadManager;
    /** 华为推送 token 广播 and the token it last delivered (null without HMS push). */
    private static BroadcastReceiver hwBro;
    private static String hwBroToken;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        OkGo.getInstance().init(this);
        EMClient.getInstance().init(this, new EMOptions());
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                if (mlistener != null) {
                    mlistener.onReceived(messages);
                }
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /** 七牛上传 */
    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }

    public static BroadcastReceiver getHWBro() {
        return hwBro;
    }

    public static String getHWBroToken() {
        return hwBroToken;
    }
}
