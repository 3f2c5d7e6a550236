/*
 * Tests broker 1004's settings screen and the screens it leads to: about and update, log out,
 * account cancellation, cache clearing, password change and reset, WeChat unbinding and feedback.
 * settings logs in and reaches SettingActivity through the Me page's settings icon, and cls names
 * the activity an intent targets. Outcomes are read from the toasts and dialogs Robolectric
 * records, from SharePrefUtil, and from BackendStandIn's tables and recorded requests.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.login.PassWordLoginActivity;
import com.caltedor.myapplication.ui.me.activity.AboutUsActivity;
import com.caltedor.myapplication.ui.me.activity.CheckupdateActivity;
import com.caltedor.myapplication.ui.me.activity.ForgotPwActivity;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.activity.ModifyPassWorldActivity;
import com.caltedor.myapplication.ui.me.activity.MyAdviceActivity;
import com.caltedor.myapplication.ui.me.activity.RemoveWechatBindActivity;
import com.caltedor.myapplication.ui.me.activity.SettingActivity;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** ME-04 settings, ME-05 log out, ME-06 clear cache, ME-10 password (and the forgotten one), ME-11 WeChat unbind, ME-12 feedback. */
public class SettingTest extends AppTestBase {

    /**
     * Logs in as 1004 first, so every caller starts from that session; ProfileTest also reaches
     * the profile screens through it.
     */
    static SettingActivity settings() {
        loginAs(1004);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.iv_me_setting));
        return start(SettingActivity.class, next(me));
    }

    /**
     * Throws a NullPointerException when the intent has no component, so it is used only on
     * intents that target a class.
     */
    static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void settingsMenuOpensAboutAndUpdate() {
        SettingActivity s = settings();
        click(s.findViewById(R.id.rl_aboutus));
        Intent about = next(s);
        assertEquals(AboutUsActivity.class.getName(), cls(about));
        // About and update both show the version as V1.0, and the update check sends version 1 and
        // answers with the already-latest toast.
        assertEquals("当前版本 V1.0", text(start(AboutUsActivity.class, about), R.id.tv_version));
        click(s.findViewById(R.id.rl_checkupdate));
        Intent update = next(s);
        assertEquals(CheckupdateActivity.class.getName(), cls(update));
        CheckupdateActivity check = start(CheckupdateActivity.class, update);
        assertEquals("当前版本 V1.0", text(check, R.id.tv_version));
        click(check.findViewById(R.id.tv_checkupdate));
        assertEquals("1", BackendStandIn.received("/app/update").get(0).param("version"));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        click(s.findViewById(R.id.rl_setting_cleardata_modifypw));
        assertEquals(ModifyPassWorldActivity.class.getName(), cls(next(s)));
        click(s.findViewById(R.id.rl_question));
        assertEquals(MyAdviceActivity.class.getName(), cls(next(s)));
    }

    @Test
    public void logoutEndsTheSession() {
        SettingActivity s = settings();
        // find returns the live record, which other tests edit in place, so a deep copy is kept to
        // compare with after logout.
        JsonObject account = BackendStandIn.find("users", "id", 1004).deepCopy();
        click(s.findViewById(R.id.tv_setting_logout));
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm label sits on the negative button, so that is the one pressed.
        assertEquals("确定", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(LoginNewActivity.class.getName(), cls(next(s)));
        assertEquals("tok-1004", BackendStandIn.received("/api/v5/logout").get(0).token);
        // The session must be cleared locally too: user_id and token read back the defaults passed
        // here.
        assertEquals(-1, SharePrefUtil.getInt(s, "user_id", -1));
        assertEquals("", SharePrefUtil.getString(s, "token", ""));
        assertEquals("an ordinary logout asks for no account cancellation", account, BackendStandIn.find("users", "id", 1004));
    }

    @Test
    public void accountCancellationIsNotToldAsAppliedFor() {
        SettingActivity s = settings();
        // Confirming cancellation still logs the user out to LoginNewActivity, but the toast must
        // say the request was not submitted rather than that it was applied for.
        click(s.findViewById(R.id.rl_user_xs));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LoginNewActivity.class.getName(), cls(next(s)));
        assertEquals("注销申请未能提交，已退出登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        // 300 * 1024 bytes are written to the cache folder before settings opens, so the size
        // shown is 307200 / 1024 = 300.0 in kilobytes, and after clearing it reads 0K.
        Files.write(new File(app().getCacheDir(), "pic.tmp").toPath(), new byte[300 * 1024]);
        SettingActivity s = settings();
        TextView size = s.findViewById(R.id.tv_setting_datasise);
        assertTrue(size.getText().toString().startsWith("300.0"));
        click(s.findViewById(R.id.rl_setting_cleardata));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("0K", size.getText().toString());
    }

    @Test
    public void passwordChangeChecksOldAndRepeat() {
        loginAs(1004);
        ModifyPassWorldActivity m = start(ModifyPassWorldActivity.class, new Intent());
        ((EditText) m.findViewById(R.id.et_mp_curp)).setText("123456");
        ((EditText) m.findViewById(R.id.et_mp_newp)).setText("654321");
        ((EditText) m.findViewById(R.id.et_mp_confirmnew)).setText("654320");
        // The confirmation 654320 differs from 654321, so the click must stop at the mismatch
        // toast before any edit-pass request is sent.
        click(m.findViewById(R.id.btn_modifypassworld_done));
        assertEquals("两次秘密输入不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStandIn.received("/api/v1/edit-pass").isEmpty());

        ((EditText) m.findViewById(R.id.et_mp_curp)).setText("111111");
        ((EditText) m.findViewById(R.id.et_mp_confirmnew)).setText("654321");
        // The fields keep their text: the repeat now matches 654321 and only the old password,
        // 111111, is wrong, so the screen stays open.
        click(m.findViewById(R.id.btn_modifypassworld_done));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());

        ((EditText) m.findViewById(R.id.et_mp_curp)).setText("123456");
        // With the old password 123456 restored, all three checks pass and the stored password
        // becomes 654321.
        click(m.findViewById(R.id.btn_modifypassworld_done));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(m.isFinishing());
        assertEquals("654321", BackendStandIn.find("users", "id", 1004).get("password").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        loginAs(1004);
        ModifyPassWorldActivity m = start(ModifyPassWorldActivity.class, new Intent());
        click(m.findViewById(R.id.tv_mp_forgotp));
        ForgotPwActivity f = start(ForgotPwActivity.class, next(m));
        type(f, R.id.edt_phone, "13800000004");
        // A code is requested for the broker's phone first; a wrong code is tried before the real
        // one is read from BackendStandIn.smsCode.
        click(f.findViewById(R.id.tv_getcode));
        type(f, R.id.edt_code, "000000");
        type(f, R.id.edt_psw, "654321");
        type(f, R.id.edt_psw_again, "654321");
        click(f.findViewById(R.id.bt_complete));
        assertEquals("验证码错误", toast());
        type(f, R.id.edt_code, BackendStandIn.smsCode("13800000004"));
        click(f.findViewById(R.id.bt_complete));
        assertEquals("密码重置成功", toast());
        assertTrue(f.isFinishing());

        // The reset is shown by logging in: the old 123456 is refused with no activity started,
        // and the new 654321 opens MainActivityThree, named by string here.
        PassWordLoginActivity p = start(PassWordLoginActivity.class, new Intent());
        type(p, R.id.edt_account, "13800000004");
        type(p, R.id.edt_psw, "123456");
        click(p.findViewById(R.id.bt_complete));
        assertEquals("密码错误", toast());
        assertNull(next(p));
        type(p, R.id.edt_psw, "654321");
        click(p.findViewById(R.id.bt_complete));
        assertEquals("com.caltedor.myapplication.MainActivityThree", cls(next(p)));
    }

    @Test
    public void unbindWechatAfterConfirm() {
        // The record has a unionid but the local wechat preference is not yet saved, so the first
        // click only toasts not bound; after the preference is saved the same click opens the
        // unbind screen.
        BackendStandIn.find("users", "id", 1004).addProperty("unionid", "wx-1004");
        SettingActivity s = settings();
        click(s.findViewById(R.id.rl_bind_wechat));
        assertEquals("您尚未绑定微信", ShadowToast.getTextOfLatestToast());
        SharePrefUtil.saveString(s, "wechat", "li_broker");
        // A new SettingActivity is started so it reads the wechat value just saved.
        s = start(SettingActivity.class, new Intent());
        click(s.findViewById(R.id.rl_bind_wechat));
        Intent i = next(s);
        RemoveWechatBindActivity r = start(RemoveWechatBindActivity.class, i);
        assertEquals("li_broker", ((TextView) r.findViewById(R.id.tv_wechat_name)).getText().toString());
        click(r.findViewById(R.id.bt_unbind));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // After the confirm, the app returns to MeActivity and the unionid field is gone from the
        // record.
        assertEquals(MeActivity.class.getName(), cls(next(r)));
        assertFalse(BackendStandIn.find("users", "id", 1004).has("unionid"));
    }

    @Test
    public void feedbackNeedsTextAndIsStored() {
        loginAs(1004);
        MyAdviceActivity a = start(MyAdviceActivity.class, new Intent());
        // An empty feedback is refused with the enter-content toast; the text typed next is stored
        // as the first me_feedbacks row, and the service-phone link dials its number.
        click(a.findViewById(R.id.tv_ad_done));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_ad_content)).setText("希望增加夜间模式");
        click(a.findViewById(R.id.tv_ad_done));
        assertTrue(a.isFinishing());
        assertEquals("希望增加夜间模式", BackendStandIn.table("me_feedbacks").get(0).getAsJsonObject().get("content").getAsString());
        click(a.findViewById(R.id.tv_servicephone));
        assertEquals("tel:4000000000", next(a).getDataString());
    }
}
