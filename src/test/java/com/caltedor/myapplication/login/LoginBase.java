package com.caltedor.myapplication.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.utils.SharePrefUtil;

/** Typing, the next started screen and the kept session for the login tests. */
abstract class LoginBase extends AppTestBase {

    /** Types the phone, asks for a code (tv_getcode) and types the code the stand-in sent. */
    static void phoneAndCode(Activity a, String phone, int phoneId, int codeId, int getCodeId) {
        type(a, phoneId, phone);
        click(a.findViewById(getCodeId));
        type(a, codeId, BackendStandIn.smsCode(phone));
    }

    static String screenOf(Intent i) {
        return i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static int pref(String key) {
        return SharePrefUtil.getInt(app(), key, -1);
    }

    static String token() {
        return SharePrefUtil.getString(app(), "token", "");
    }
}
