/*
 * Runs WeChat login and authorization removal through Umeng's UMShareAPI and turns each callback
 * into a single call on an AuthListener. Both operations first check that the WeChat client is
 * installed and stop with a failure message if it is not. sendAuth requests user info with
 * authorization required and packs the returned map into an AuthBean; deleteAuth reports a
 * completed removal as authSuccess with an empty AuthBean. release passes straight through to the
 * api.
 */
package com.caltedor.myapplication.utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthUtil {
    private UMShareAPI api;
    private Activity activity;

    public WeChatAuthUtil(Activity activity) {
        this.api = UMShareAPI.get(activity);
        this.activity = activity;
    }

    public void sendAuth(final AuthListener authListener) {
        if (!api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            authListener.authFaile("微信客户端未安装");
            ToastUtils.showShort("微信客户端未安装");
            return;
        }
        UMShareConfig config = new UMShareConfig();
        // 获取用户信息时是否需要鉴权
        config.isNeedAuthOnGetUserInfo(true);
        // The config is set on this helper's api before the request, so it stays in effect for any
        // later call made through the same api.
        api.setShareConfig(config);
        api.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Each field is read from the result map by key; a key the map lacks leaves that
                // field null instead of failing.
                AuthBean authBean = new AuthBean();
                String uid = map.get("uid");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");
                String openid = map.get("openid");
                String access_token = map.get("access_token");
                authBean.setAccess_token(access_token);
                authBean.setName(name);
                authBean.setGender(gender);
                authBean.setIconurl(iconurl);
                authBean.setUid(uid);
                authBean.setOpenid(openid);
                authListener.authSuccess(authBean);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                String msg = throwable.getMessage();
                // Only the throwable's message is passed on; the error code i is dropped.
                authListener.authFaile(msg);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                MyLog.e("授权已经取消");
                // A cancel is reported through authFaile, so the caller can tell it apart from an
                // error only by the message text.
                authListener.authFaile("授权已取消");
            }
        });
    }

    /**
     * Releases the api; the Activity reference stays held by this helper.
     */
    public void release() {
        api.release();
    }

    public  void deleteAuth(final AuthListener listener) {
        // Without the client the listener (if any) gets the reason, a toast is shown and nothing
        // reaches Umeng. The outcome of the removal goes to the listener as well as to toasts.
        if (!api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            if (listener != null) {
                listener.authFaile("微信客户端尚未安装");
            }
            ToastUtils.showShort("微信客户端尚未安装");
            return;
        }
        api.deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                ToastUtils.showShort("取消授权成功");
                if (listener != null) {
                    // A fresh AuthBean is passed only to signal success; none of its fields come
                    // from the removal result.
                    listener.authSuccess(new AuthBean());
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort("取消授权失败");
                if (listener != null) {
                    listener.authFaile("取消授权失败");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Unlike onError, a cancel shows no toast, so only the listener learns of it.
                if (listener != null) {
                    listener.authFaile("授权已取消");
                }
            }
        });
    }


    public interface AuthListener {
        void authSuccess(AuthBean data);

        void authFaile(String msg);
    }
}
