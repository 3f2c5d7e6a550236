package com.caltedor.myapplication.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.utils.SharePrefUtil;

/** Keeps a session as LoginUtil does, and opens screens the way their callers do. */
abstract class HomeBase extends AppTestBase {

    /** Seed users 1001..1004 are user types 1..4, token "tok-<id>". */
    static void loginAs(int id) {
        SharePrefUtil.saveString(app(), "token", "tok-" + id);
        SharePrefUtil.saveInt(app(), "user_id", id);
        SharePrefUtil.saveInt(app(), "user_type", id - 1000);
        SharePrefUtil.saveInt(app(), "is_review", 1);
    }

    static BuildingdetailsActivity details(int buildingId) {
        Intent i = new Intent(app(), BuildingdetailsActivity.class);
        i.putExtra("building_id", buildingId);
        i.putExtra("name", "List");
        return start(BuildingdetailsActivity.class, i);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
