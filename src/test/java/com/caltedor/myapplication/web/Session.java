package com.caltedor.myapplication.web;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;

/** Writes a seeded user's session the way LoginUtil keeps it after a login. */
final class Session {
    static JsonObject loginAs(int userId) {
        JsonObject u = BackendStandIn.find("users", "id", userId);
        android.content.Context c = MyApplication.getContext();
        SharePrefUtil.saveString(c, "token", u.get("token").getAsString());
        SharePrefUtil.saveInt(c, "user_id", userId);
        SharePrefUtil.saveInt(c, "user_type", u.get("user_type").getAsInt());
        SharePrefUtil.saveInt(c, "is_review", u.get("is_review").getAsInt());
        SharePrefUtil.saveString(c, "real_name", u.get("real_name").getAsString());
        SharePrefUtil.saveString(c, "userphone", u.get("phone").getAsString());
        return u;
    }
}
