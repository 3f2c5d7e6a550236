package com.caltedor.myapplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.ui.login.*;
import com.caltedor.myapplication.utils.SharePrefUtil;
import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

public class ZzLoginScratchTest extends AppTestBase {
    private static String next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void smsLogin() {
        LoginNewActivity a = start(LoginNewActivity.class, new Intent());
        click(a.findViewById(R.id.img_user));
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13800000004");
        click(a.findViewById(R.id.tv_getcode));
        ((EditText) a.findViewById(R.id.edt_code)).setText(BackendStandIn.smsCode("13800000004"));
        click(a.findViewById(R.id.bt_complete));
        assertEquals(".MainActivityThree", next(a));
        assertEquals(4, SharePrefUtil.getInt(a, "user_type", -1));
        assertEquals("tok-1004", SharePrefUtil.getString(a, "token", ""));
        System.out.println("ALIAS " + JPushInterface.class);
    }

    @Test
    public void newUserIdentity() {
        LoginNewActivity a = start(LoginNewActivity.class, new Intent());
        click(a.findViewById(R.id.img_user));
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13900000009");
        click(a.findViewById(R.id.tv_getcode));
        ((EditText) a.findViewById(R.id.edt_code)).setText(BackendStandIn.smsCode("13900000009"));
        click(a.findViewById(R.id.bt_complete));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(IdentityLoginActivity.class.getName(), i.getComponent().getClassName());
        IdentityLoginActivity id = start(IdentityLoginActivity.class, i);
        click(id.findViewById(R.id.img_kh));
        click(id.findViewById(R.id.tv_yes));
        assertEquals(".MainActivityThree", next(id));
        assertEquals(3, SharePrefUtil.getInt(id, "user_type", -1));
    }

    @Test
    public void trial() {
        Intent i = new Intent().putExtra("token", "tok-1005");
        IdentityLoginActivity id = start(IdentityLoginActivity.class, i);
        click(id.findViewById(R.id.img_kfs));
        click(id.findViewById(R.id.tv_yes));
        Intent t = shadowOf(id).getNextStartedActivity();
        LoginTrailSupplementActivity s = start(LoginTrailSupplementActivity.class, t);
        click(s.findViewById(R.id.rl_comy_building));
        Intent se = shadowOf(s).getNextStartedActivity();
        loginTrailSearchActivity search = start(loginTrailSearchActivity.class, se);
        android.support.v7.widget.RecyclerView rv = search.findViewById(R.id.rv_list);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        System.out.println("ROWS " + rv.getAdapter().getItemCount());
        assertTrue(rv.getAdapter().getItemCount() > 0);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item).performClick();
        settle();
        click(search.findViewById(R.id.btn_yes));
        assertEquals(111, shadowOf(search).getResultCode());
        shadowOf(s).receiveResult(se, 111, shadowOf(search).getResultIntent());
        try {
            java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            java.nio.file.Files.write(new java.io.File(dir, "card.jpg").toPath(), new byte[]{1, 2, 3});
        } catch (java.io.IOException ex) { throw new RuntimeException(ex); }
        click(s.findViewById(R.id.rl_name_img));
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getListView().setItemChecked(0, true);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(s.findViewById(R.id.btn_yes));
        Intent yes = shadowOf(s).getNextStartedActivity();
        assertEquals(LoginYseActivity.class.getName(), yes.getComponent().getClassName());
        System.out.println("TRIAL " + BackendStandIn.table("trials"));
    }

    @Test
    public void passwordAndEnterprise() {
        PassWordLoginActivity p = start(PassWordLoginActivity.class, new Intent());
        ((EditText) p.findViewById(R.id.edt_account)).setText("13800000003");
        ((EditText) p.findViewById(R.id.edt_psw)).setText("123456");
        click(p.findViewById(R.id.bt_complete));
        assertEquals(".MainActivityThree", next(p));
        click(p.findViewById(R.id.wechat_login));
        assertTrue(BackendStandIn.received("/api/v5/login/weChat").isEmpty());
        com.hyphenate.chat.EMClient.getInstance().logout(true);
        EnterpriseLoginActivity e = start(EnterpriseLoginActivity.class, new Intent());
        ((EditText) e.findViewById(R.id.edt_phone)).setText("kfs1002");
        ((EditText) e.findViewById(R.id.edt_code)).setText("123456");
        click(e.findViewById(R.id.bt_complete));
        assertEquals(".MainActivityThree", next(e));
        assertEquals("c1002", com.hyphenate.chat.EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void forgetAndSet() {
        ForgetPassWordActivity f = start(ForgetPassWordActivity.class, new Intent());
        ((EditText) f.findViewById(R.id.edt_phone)).setText("13800000004");
        click(f.findViewById(R.id.tv_getcode));
        ((EditText) f.findViewById(R.id.edt_code)).setText("100404");
        click(f.findViewById(R.id.bt_complete));
        Intent i = shadowOf(f).getNextStartedActivity();
        assertEquals("1004", i.getStringExtra("userid"));
        SetPassWordActivity s = start(SetPassWordActivity.class, i);
        ((EditText) s.findViewById(R.id.edt_psw)).setText("abc");
        ((EditText) s.findViewById(R.id.edt_surepsw)).setText("abc");
        click(s.findViewById(R.id.bt_complete));
        assertEquals("abc", BackendStandIn.find("users", "id", 1004).get("password").getAsString());
    }

    @Test
    public void registAndV1() {
        RegistActivity r = start(RegistActivity.class, new Intent());
        ((EditText) r.findViewById(R.id.edt_phone)).setText("13900000001");
        click(r.findViewById(R.id.tv_getcode));
        ((EditText) r.findViewById(R.id.edt_code)).setText(BackendStandIn.smsCode("13900000001"));
        click(r.findViewById(R.id.bt_complete));
        assertTrue(r.isFinishing());
        assertNotNull(BackendStandIn.find("users", "phone", "13900000001"));
        PhoneMesLoginActivity m = start(PhoneMesLoginActivity.class, new Intent());
        ((EditText) m.findViewById(R.id.edt_phone)).setText("13800000004");
        click(m.findViewById(R.id.tv_getcode));
        ((EditText) m.findViewById(R.id.edt_code)).setText("100404");
        click(m.findViewById(R.id.bt_complete));
        assertEquals(".MainActivityThree", next(m));
    }
}
