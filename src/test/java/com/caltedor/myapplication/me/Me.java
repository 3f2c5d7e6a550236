package com.caltedor.myapplication.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** Session and navigation helpers for the "Me" tests. */
final class Me {
    /** Stores the session the way LoginUtil does for a seed user. */
    static JsonObject loginAs(int id) {
        JsonObject u = BackendStandIn.find("users", "id", id);
        android.content.Context c = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(c, "token", u.get("token").getAsString());
        SharePrefUtil.saveInt(c, "user_id", id);
        SharePrefUtil.saveInt(c, "user_type", u.get("user_type").getAsInt());
        SharePrefUtil.saveInt(c, "is_review", u.get("is_review").getAsInt());
        return u;
    }

    /** The next screen the activity started, or null. */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
