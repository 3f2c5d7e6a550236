package com.caltedor.myapplication.chat;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;

import org.robolectric.RuntimeEnvironment;

/** Keeps a seed user's session as LoginUtil does, including the IM login under the user id. */
final class ImSession {
    static JsonObject loginAs(int id) {
        JsonObject u = BackendStandIn.find("users", "id", id);
        android.content.Context c = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(c, "token", u.get("token").getAsString());
        SharePrefUtil.saveInt(c, "user_id", id);
        SharePrefUtil.saveInt(c, "user_type", u.get("user_type").getAsInt());
        SharePrefUtil.saveInt(c, "is_review", u.get("is_review").getAsInt());
        SharePrefUtil.saveString(c, "real_name", u.get("real_name").getAsString());
        EaseSharePrefUtil.saveString(c, "EsuserId", id + "");
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(id + "", id + "pw", new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { throw new AssertionError(error); }
            @Override public void onProgress(int progress, String status) { }
        });
        return u;
    }
}
