package com.caltedor.myapplication.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.utils.SharePrefUtil;

/** Keeps a session as LoginUtil does, and reads the screens a screen starts. */
abstract class BizBase extends AppTestBase {

    /** Seed users 1001..1004 are user types 1..4, token "tok-<id>". */
    static void loginAs(int id) {
        SharePrefUtil.saveString(app(), "token", "tok-" + id);
        SharePrefUtil.saveInt(app(), "user_id", id);
        SharePrefUtil.saveInt(app(), "user_type", id - 1000);
        SharePrefUtil.saveInt(app(), "is_review", 1);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }
}
