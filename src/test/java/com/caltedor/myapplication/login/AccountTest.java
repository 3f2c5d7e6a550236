/*
 * Runs the login-side screens, each started directly with the extras its callers pass. Phone and
 * code are filled in by phoneAndCode from LoginBase. Each test then checks the backend's users
 * records, the request parameters, toasts, the next screen and saved preferences. Binding,
 * registration, the v1 sms login and the password reset all go through codeAndComplete.
 * Change-bind is fed a parsed 501 reply instead of a live login.
 */
package com.caltedor.myapplication.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.login.BindActivity;
import com.caltedor.myapplication.ui.login.ChangeBindActivity;
import com.caltedor.myapplication.ui.login.ForgetPassWordActivity;
import com.caltedor.myapplication.ui.login.LoginBean;
import com.caltedor.myapplication.ui.login.PhoneMesLoginActivity;
import com.caltedor.myapplication.ui.login.RegistActivity;
import com.caltedor.myapplication.ui.login.SetPassWordActivity;
import com.caltedor.myapplication.ui.login.UserActivity;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.gson.GsonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** LG-03, LG-04, LG-10..LG-14: binding, registration, the v1 sms login, password reset, the agreement pages. */
public class AccountTest extends LoginBase {

    /**
     * Fills the phone, asks for a code with the get-code button, then taps complete; the shared
     * ids fit every screen that uses it.
     */
    static void codeAndComplete(android.app.Activity a, String phone) {
        phoneAndCode(a, phone, R.id.edt_phone, R.id.edt_code, R.id.tv_getcode);
        click(a.findViewById(R.id.bt_complete));
    }

    /** LG-03: the WeChat profile is bound to the phone's account; a new phone goes on to choose a role. */
    @Test
    public void bindPhoneToWechat() {
        // The WeChat profile goes to BindActivity as an AuthBean; the gender "男" is sent as sex
        // "1".
        AuthBean wx = new AuthBean();
        wx.setUid("wx-union-1");
        wx.setOpenid("wx-open-1");
        wx.setName("微信老王");
        wx.setGender("男");
        BindActivity b = start(BindActivity.class, new Intent().putExtra("from", "login").putExtra("authbean", wx));
        // Both labels are checked in one assertion by joining them with "/".
        assertEquals("绑定手机/登录", text(b, R.id.tv_type) + "/" + text(b, R.id.bt_complete));
        codeAndComplete(b, "13800000003");
        assertEquals("bind_phone", BackendStandIn.received("/api/v5/sms").get(0).param("type"));
        assertEquals("1", BackendStandIn.received("/api/v5/login/bindPhone").get(0).param("sex"));
        assertEquals("wx-union-1", BackendStandIn.find("users", "id", 1003).get("unionid").getAsString());
        assertEquals("MainActivityThree", screenOf(next(b)));
        // 13800000003 belongs to user 1003, who is logged in with user_type 3 saved.
        assertEquals(3, pref("user_type"));

        // Started from registration, the same screen changes its label. For an unknown phone it
        // creates the account, takes the WeChat name, and hands the new token to the role choice.
        b = start(BindActivity.class, new Intent().putExtra("from", "regist").putExtra("authbean", wx));
        assertEquals("注册", text(b, R.id.tv_type));
        codeAndComplete(b, "13900000003");
        Intent choose = next(b);
        assertEquals("IdentityLoginActivity", screenOf(choose));
        assertEquals(BackendStandIn.find("users", "phone", "13900000003").get("token").getAsString(), choose.getStringExtra("token"));
        assertEquals("微信老王", BackendStandIn.find("users", "phone", "13900000003").get("nickname").getAsString()); // the new account takes the WeChat name
    }

    /** LG-04 */
    @Test
    public void registerWithPhone() {
        RegistActivity r = start(RegistActivity.class, new Intent());
        codeAndComplete(r, "13900000002");
        // Registration asks the v1 sms endpoint with type "1", and the new user is stored with
        // user_type 0.
        assertEquals("1", BackendStandIn.received("/api/v1/sms").get(0).param("type"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(r.isFinishing());
        assertEquals(0, BackendStandIn.find("users", "phone", "13900000002").get("user_type").getAsInt());
    }

    @Test
    public void registerScreenGoesBack() {
        RegistActivity r = start(RegistActivity.class, new Intent());
        click(r.findViewById(R.id.ll_leftBack));
        assertTrue(r.isFinishing());
    }

    @Test
    public void registerRefusesAKnownPhoneAndAnEmptyCode() {
        RegistActivity r = start(RegistActivity.class, new Intent());
        type(r, R.id.edt_phone, "13800000004");
        // Complete without a code is refused on the screen. The known phone then reaches the
        // register endpoint exactly once and is turned down.
        click(r.findViewById(R.id.bt_complete));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        codeAndComplete(r, "13800000004");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendStandIn.received("/api/v1/login-register-nowechat").size());
    }

    /** LG-10: no WeChat bound (201) and no WeChat app: the same reply logs in. */
    @Test
    public void v1SmsLogin() {
        PhoneMesLoginActivity p = start(PhoneMesLoginActivity.class, new Intent());
        type(p, R.id.edt_phone, "13800000004");
        // The code "000000" is refused first; after a real code the login saves user_type 4 and
        // the token.
        type(p, R.id.edt_code, "000000");
        click(p.findViewById(R.id.bt_complete));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        codeAndComplete(p, "13800000004");
        assertEquals("MainActivityThree", screenOf(next(p)));
        assertEquals(4, pref("user_type"));
        assertEquals("tok-1004", token());
    }

    /** LG-11: as PhoneMesLoginActivity opens it on 501, the WeChat of 13800000003 moves to the logged-in 13800000004. */
    @Test
    public void changeTheBoundPhone() {
        BackendStandIn.find("users", "id", 1003).addProperty("unionid", "wx-union-3");
        // The bean matches a 501 reply: primary_phone is the account that holds the WeChat, and
        // phone is the logged-in account it moves to.
        LoginBean bean = GsonUtil.getGson().fromJson("{'status':501,'msg':'该微信已绑定其他手机号','data':{'token':'tok-1004','user_type':4,"
                + "'user':{'id':1004,'phone':'13800000004','primary_phone':'13800000003','nickname':'微信老王','wx_headimgurl':'wx.jpg'}}}", LoginBean.class);
        ChangeBindActivity c = start(ChangeBindActivity.class, new Intent().putExtra("bean", bean));
        assertEquals("13800000003", text(c, R.id.tv_account));
        assertEquals("快速绑定到(13800000004)", text(c, R.id.bt_complete));
        click(c.findViewById(R.id.bt_complete));
        // One tap moves the unionid from user 1003 to 1004 and logs 1004 in.
        assertEquals("wx-union-3", BackendStandIn.find("users", "id", 1004).get("unionid").getAsString());
        assertFalse(BackendStandIn.find("users", "id", 1003).has("unionid"));
        assertEquals("MainActivityThree", screenOf(next(c)));
        assertEquals(1004, pref("user_id"));
    }

    /** LG-12 + LG-13 */
    @Test
    public void forgotPasswordSetsANewOne() {
        ForgetPassWordActivity f = start(ForgetPassWordActivity.class, new Intent());
        codeAndComplete(f, "13900000009");
        // An unknown phone gets a toast and opens no further screen.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(next(f));
        codeAndComplete(f, "13800000003");
        Intent set = next(f);
        // The reset screen receives the user id and "forget" as its source, which hides skip.
        assertEquals("1003/forget", set.getStringExtra("userid") + "/" + set.getStringExtra("from"));

        SetPassWordActivity s = start(SetPassWordActivity.class, set);
        assertEquals(View.GONE, s.findViewById(R.id.tv_skip).getVisibility());
        type(s, R.id.edt_psw, "654321");
        // Mismatched passwords are caught on the screen, before any request.
        type(s, R.id.edt_surepsw, "654320");
        click(s.findViewById(R.id.bt_complete));
        assertEquals("俩次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStandIn.received("/api/v1/wechat-set-pass").isEmpty());
        type(s, R.id.edt_surepsw, "654321");
        click(s.findViewById(R.id.bt_complete));
        assertEquals("654321", BackendStandIn.find("users", "id", 1003).get("password").getAsString());
        assertEquals("MainActivityThree", screenOf(next(s)));
        assertEquals(1003, pref("user_id"));
    }

    /** LG-13: a password the server refuses (its answer's status, not the HTTP one) is not shown as set; the screen stays. */
    @Test
    public void refusedPasswordIsNotShownAsSet() {
        // Started straight into reset with no verified phone, so the server refuses and the screen
        // must stay open.
        SetPassWordActivity s = start(SetPassWordActivity.class, new Intent().putExtra("userid", "1003").putExtra("from", "forget"));
        type(s, R.id.edt_psw, "654321");
        type(s, R.id.edt_surepsw, "654321");
        click(s.findViewById(R.id.bt_complete)); // the phone was not verified first
        assertEquals("请先验证手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
    }

    /** LG-14: the privacy page shows first; the tabs switch pages. */
    @Test
    public void agreementPages() {
        UserActivity u = start(UserActivity.class, new Intent());
        WebView web = u.findViewById(R.id.wv_webview_user);
        // base() gives the backend address the agreement pages are loaded from.
        String stand = BackendStandIn.startForApp().base();
        // The privacy page (agreetwo) loads first; the user tab switches to agreeone and the
        // privacy tab back again.
        assertEquals(stand + "/api/v3/point/agreetwo", shadowOf(web).getLastLoadedUrl());
        click(u.findViewById(R.id.tv_yonghu));
        assertEquals(stand + "/api/v3/point/agreeone", shadowOf(web).getLastLoadedUrl());
        click(u.findViewById(R.id.tv_yinsi));
        assertEquals(stand + "/api/v3/point/agreetwo", shadowOf(web).getLastLoadedUrl());
    }
}
