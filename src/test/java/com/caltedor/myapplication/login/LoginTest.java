/*
 * Drives the login screens through Robolectric and checks both what the UI shows and what
 * BackendStandIn recorded or stored. Small static helpers chain the screens: agreed opens the
 * login screen with the terms ticked, smsLogin carries on through phone, code and submit and
 * returns the next Intent, and trialScreen walks the role choice to the trial form, which
 * pickCard, typeInBuilding and cardAndSubmit then fill. Each flow is driven by hand: one screen's
 * next Intent is passed to start for the following screen, and results are handed back with
 * receiveResult in the order the screens would close. The kept session is read from shared
 * preferences through token and pref.
 */
package com.caltedor.myapplication.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.login.EnterpriseLoginActivity;
import com.caltedor.myapplication.ui.login.IdentityLoginActivity;
import com.caltedor.myapplication.ui.login.LoginAddBuildingActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.login.LoginTrailSupplementActivity;
import com.caltedor.myapplication.ui.login.PassWordLoginActivity;
import com.caltedor.myapplication.ui.login.loginTrailSearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** LG-01, LG-02, LG-05..LG-09: the login screens, the role choice and the developer trial. */
public class LoginTest extends LoginBase {

    /** The login screen as the guest Me tab opens it, with the terms agreed (first run starts unagreed). */
    static LoginNewActivity agreed() {
        // A bare Intent with no extras opens the screen with the terms unticked, so img_user, the
        // agreement tick, must be clicked before any submit can reach the login request.
        LoginNewActivity a = start(LoginNewActivity.class, new Intent());
        click(a.findViewById(R.id.img_user));
        return a;
    }

    /**
     * Returns the Intent of whatever screen the SMS login opens, so callers can branch on it: a
     * phone with a role lands on MainActivityThree, a phone without one on IdentityLoginActivity.
     */
    static Intent smsLogin(String phone) {
        LoginNewActivity a = agreed();
        // The typed code is the one BackendStandIn issued for this phone after tv_getcode, so the
        // code check always passes on this path.
        phoneAndCode(a, phone, R.id.edt_phone, R.id.edt_code, R.id.tv_getcode);
        click(a.findViewById(R.id.bt_complete));
        // next yields null when nothing was started, which the refusal tests assert.
        return next(a);
    }

    /**
     * Two requests are made in order, /api/v5/sms for the code and then /api/v5/login/sms; get(0)
     * reads only the first recorded call of each, so an extra call would not fail this test.
     */
    @Test
    public void smsLoginKeepsTheSessionAndOpensMain() {
        assertEquals("MainActivityThree", screenOf(smsLogin("13800000004")));
        assertEquals("login", BackendStandIn.received("/api/v5/sms").get(0).param("type"));
        assertEquals("2", BackendStandIn.received("/api/v5/login/sms").get(0).headers.get("app-device"));
        // pref falls back to -1 and token to an empty string, so a key that was never kept fails
        // these checks instead of matching a real value.
        assertEquals("tok-1004", token());
        assertEquals(4, pref("user_type"));
        assertEquals(1004, pref("user_id"));
    }

    /**
     * One screen serves both refusals: first with the terms unticked, then ticked but with a code
     * that was never requested.
     */
    @Test
    public void smsLoginNeedsTheTermsAndTheRightCode() {
        LoginNewActivity a = start(LoginNewActivity.class, new Intent());
        type(a, R.id.edt_phone, "13800000004");
        // No tv_getcode click happens here, so 000000 is not a code BackendStandIn issued for this
        // phone.
        type(a, R.id.edt_code, "000000");
        click(a.findViewById(R.id.bt_complete));
        assertEquals("请同意“用户协议及隐私条款”", ShadowToast.getTextOfLatestToast());
        // While the terms are unticked the refusal stays in the screen; not even one request
        // reaches the login endpoint.
        assertTrue(BackendStandIn.received("/api/v5/login/sms").isEmpty());

        // Only the agreement changes; the code field still holds 000000, so this submit is refused
        // by the code check.
        click(a.findViewById(R.id.img_user));
        click(a.findViewById(R.id.bt_complete));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code starts no screen and leaves the token at its empty default.
        assertNull(next(a));
        assertEquals("", token());
    }

    /** LG-02: without the WeChat app the auth ends at once, and no WeChat login is asked for. */
    @Test
    public void wechatLoginStopsWhenWechatIsNotInstalled() {
        LoginNewActivity a = agreed();
        click(a.findViewById(R.id.wechat_login));
        assertEquals("微信客户端未安装", ShadowToast.getTextOfLatestToast());
        // The latest dialog is no longer showing once the toast appears, so the attempt ends at
        // once instead of waiting.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(BackendStandIn.received("/api/v5/login/weChat").isEmpty());
    }

    /** LG-01 + LG-05: a new phone has no role yet; choosing 客户 makes it a customer (type 3). */
    @Test
    public void newPhoneChoosesCustomer() {
        // 13900000001 has no role yet, so the SMS login routes to IdentityLoginActivity; its
        // Intent is started unchanged so it keeps whatever extras that screen reads.
        Intent choose = smsLogin("13900000001");
        assertEquals("IdentityLoginActivity", screenOf(choose));
        IdentityLoginActivity id = start(IdentityLoginActivity.class, choose);
        click(id.findViewById(R.id.img_kh));
        click(id.findViewById(R.id.tv_yes));
        // The request and the kept value use different numbers: picking img_kh sends type 1 to
        // updateType, while the stored user and shared preferences end up with user_type 3.
        assertEquals("1", BackendStandIn.received("/api/v5/login/updateType").get(0).param("type"));
        assertEquals(3, BackendStandIn.find("users", "phone", "13900000001").get("user_type").getAsInt());
        assertEquals(3, pref("user_type"));
        assertEquals("MainActivityThree", screenOf(next(id)));
    }

    /** The trial form as the role choice opens it for a user (1005) without a role. */
    static LoginTrailSupplementActivity trialScreen() {
        // Starts the role screen directly with a token extra rather than through smsLogin; img_kfs
        // picks the developer role and tv_yes confirms it, which opens the trial form.
        IdentityLoginActivity id = start(IdentityLoginActivity.class, new Intent().putExtra("token", "tok-1005"));
        click(id.findViewById(R.id.img_kfs));
        click(id.findViewById(R.id.tv_yes));
        return start(LoginTrailSupplementActivity.class, next(id));
    }

    /** Picks a photo as the business card with the Album picker (uploaded to Qiniu). */
    static void pickCard(LoginTrailSupplementActivity t) throws Exception {
        // The file is written into the public Pictures folder so the picker has something to list;
        // three bytes are enough because the tests check only the stored card path, not its
        // content.
        File card = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "card.jpg");
        card.getParentFile().mkdirs();
        Files.write(card.toPath(), new byte[]{1, 2, 3});
        click(t.findViewById(R.id.rl_name_img));
        // rl_name_img opens an AlertDialog list; item 0 is chosen and the positive button confirms
        // it.
        AlertDialog album = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(album).clickOnItem(0);
        album.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle runs the pending work so the picked card is in place before the caller submits.
        settle();
    }

    /** Types in 新建大厦, a building not in the search list, through the add-building screen. */
    static void typeInBuilding(LoginTrailSupplementActivity t) {
        // The trial form opens the search screen, whose rl_compy_building row opens the
        // add-building screen, so three screens are open at once.
        click(t.findViewById(R.id.rl_comy_building));
        Intent search = next(t);
        loginTrailSearchActivity s = start(loginTrailSearchActivity.class, search);
        click(s.findViewById(R.id.rl_compy_building));
        Intent add = next(s);
        LoginAddBuildingActivity a = start(LoginAddBuildingActivity.class, add);
        type(a, R.id.edt_name, "新建大厦");
        type(a, R.id.edt_par, "朝阳区某路1号");
        click(a.findViewById(R.id.btn_yes));
        // Results travel from the innermost screen outwards: the add screen's result reaches the
        // search screen first, and only then does the search screen's own result, now carrying the
        // typed building, go back to the trial form; the other order would hand the form a result
        // without the new building.
        shadowOf(s).receiveResult(add, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        shadowOf(t).receiveResult(search, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    /** Picks the business card, then submits. */
    static void cardAndSubmit(LoginTrailSupplementActivity t) throws Exception {
        // The card comes first because a submit without it stops at the card toast.
        pickCard(t);
        click(t.findViewById(R.id.btn_yes));
    }

    /** LG-05..LG-07: a developer needs a business card and a building; the trial stays pending. */
    @Test
    public void developerAppliesForATrial() throws Exception {
        // With both the card and the building missing, the refusal names the card.
        LoginTrailSupplementActivity t = trialScreen();
        click(t.findViewById(R.id.btn_yes));
        assertEquals("请上传个人名片", ShadowToast.getTextOfLatestToast());

        click(t.findViewById(R.id.rl_comy_building));
        Intent search = next(t);
        loginTrailSearchActivity s = start(loginTrailSearchActivity.class, search);
        // Searching 国贸 leaves one row; clicking its rl_item selects that building and btn_yes
        // returns it to the form.
        type(s, R.id.edt, "国贸");
        click(s.findViewById(R.id.tv_yes_content));
        RecyclerView rows = s.findViewById(R.id.rv_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        click(rows.getChildAt(0).findViewById(R.id.rl_item));
        click(s.findViewById(R.id.btn_yes));
        // The search screen's result is handed to the trial form by hand with the same Intent that
        // started it.
        shadowOf(t).receiveResult(search, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("国贸中心", ((TextView) t.findViewById(R.id.tv_building_name)).getText().toString());

        cardAndSubmit(t);

        // A building picked from the list is stored with both its id and name, here 101 and 国贸中心,
        // and the trial is saved with state pending.
        JsonObject trial = BackendStandIn.table("trials").get(0).getAsJsonObject();
        assertEquals(1005, trial.get("user_id").getAsInt());
        assertEquals("101/国贸中心/pending", trial.get("building_id").getAsString() + "/" + trial.get("building_name").getAsString() + "/" + trial.get("state").getAsString());
        // The card is stored as an upload path of the form digits/file/digits/0.jpg, not as the
        // local file path.
        assertTrue(trial.get("business_card").getAsString().matches("\\d+/file/\\d+/0\\.jpg"));
        // Submitting opens LoginYseActivity while user 1005 keeps user_type 0, so a pending trial
        // grants no role.
        assertEquals("LoginYseActivity", screenOf(next(t)));
        assertEquals(0, BackendStandIn.find("users", "id", 1005).get("user_type").getAsInt());
    }

    /** LG-07: a building not in the list is typed in; its name goes without an id. */
    @Test
    public void developerAddsAnUnlistedBuilding() throws Exception {
        LoginTrailSupplementActivity t = trialScreen();
        typeInBuilding(t);
        assertEquals("新建大厦", ((TextView) t.findViewById(R.id.tv_building_name)).getText().toString());
        cardAndSubmit(t);
        JsonObject trial = BackendStandIn.table("trials").get(0).getAsJsonObject();
        assertEquals("新建大厦", trial.get("building_name").getAsString());
        // A typed-in building is stored by name with a JSON null id, unlike a listed one, which
        // also carries its id.
        assertTrue(trial.get("building_id").isJsonNull());
    }

    /** LG-07: a building typed in after one was picked from the list replaces it; backing out of a second card pick keeps the card. */
    @Test
    public void developerChangesTheBuildingAndTheCard() throws Exception {
        // First a listed building is picked, row 0 of the list without any search term, so the
        // typed one below has something to replace.
        LoginTrailSupplementActivity t = trialScreen();
        click(t.findViewById(R.id.rl_comy_building));
        Intent search = next(t);
        loginTrailSearchActivity s = start(loginTrailSearchActivity.class, search);
        click(((RecyclerView) s.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.rl_item));
        click(s.findViewById(R.id.btn_yes));
        shadowOf(t).receiveResult(search, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());

        typeInBuilding(t);

        pickCard(t);
        // A second card pick is opened and cancelled with the negative button; the stored card
        // must still match the upload path of the first pick.
        click(t.findViewById(R.id.rl_name_img));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        click(t.findViewById(R.id.btn_yes));
        JsonObject trial = BackendStandIn.table("trials").get(0).getAsJsonObject();
        // The typed building wins over the listed one and its id is null, so the earlier id is not
        // kept.
        assertEquals("新建大厦", trial.get("building_name").getAsString());
        assertTrue(trial.get("building_id").isJsonNull());
        assertTrue(trial.get("business_card").getAsString().matches("\\d+/file/\\d+/0\\.jpg"));
    }

    /** LG-08 */
    @Test
    public void passwordLoginKeepsTheSession() {
        // Account 13800000003 with password 123456 is the customer whose session is token
        // tok-1003, user_type 3 and user_id 1003.
        PassWordLoginActivity p = start(PassWordLoginActivity.class, new Intent());
        type(p, R.id.edt_account, "13800000003");
        type(p, R.id.edt_psw, "123456");
        click(p.findViewById(R.id.bt_complete));
        Intent main = next(p);
        assertEquals("tok-1003", token());
        assertEquals(3, pref("user_type"));
        assertEquals(1003, pref("user_id"));
        // the main screen's 我的 tab now shows the customer's Me page
        MainActivityThree m = start(MainActivityThree.class, main);
        // rb_main_four switches the pager; the page is read from the adapter at the pager's
        // current item, and for user_type 3 that is ThreeFragment2.
        click(m.findViewById(R.id.rb_main_four));
        ViewPager pager = m.findViewById(R.id.fl_main_homepage);
        assertEquals("ThreeFragment2", ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass().getSimpleName());
    }

    @Test
    public void passwordLoginRefusesBadInputAndAWrongPassword() {
        // 1380000 has only seven digits and is refused before any request goes out, so the format
        // check runs in the screen.
        PassWordLoginActivity p = start(PassWordLoginActivity.class, new Intent());
        type(p, R.id.edt_account, "1380000");
        type(p, R.id.edt_psw, "123456");
        click(p.findViewById(R.id.bt_complete));
        assertEquals("账号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStandIn.received("/api/v5/login/pass").isEmpty());

        // A well-formed account with the wrong password 654321 is refused: no screen starts and no
        // token is kept.
        type(p, R.id.edt_account, "13800000003");
        type(p, R.id.edt_psw, "654321");
        click(p.findViewById(R.id.bt_complete));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next(p));
        assertEquals("", token());
    }

    /** LG-09: the company account logs in by its account name; a customer's phone is no enterprise account. */
    @Test
    public void enterpriseLogin() {
        // The enterprise screen takes an account name in edt_phone and a password in edt_code; a
        // customer's phone number is not found there.
        EnterpriseLoginActivity e = start(EnterpriseLoginActivity.class, new Intent());
        type(e, R.id.edt_phone, "13800000003");
        type(e, R.id.edt_code, "123456");
        click(e.findViewById(R.id.bt_complete));
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());

        // Only the account changes; the password 123456 stays typed from the first try, and
        // kfs1002 logs in as user_type 2 with token tok-1002.
        type(e, R.id.edt_phone, "kfs1002");
        click(e.findViewById(R.id.bt_complete));
        assertEquals("MainActivityThree", screenOf(next(e)));
        assertEquals(2, pref("user_type"));
        assertEquals("tok-1002", token());

        // rl_phone starts an Intent whose data is a tel: URI for the service number.
        click(e.findViewById(R.id.rl_phone));
        assertEquals("tel:4000000000", next(e).getData().toString());
    }
}
