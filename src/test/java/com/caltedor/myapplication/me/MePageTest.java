/*
 * Checks the Me page per user type: which page fragment MeActivity hosts, the daily check-in
 * dialog, the profile request, sharing the business card and dialling customer service. meAs logs
 * a user in and starts MeActivity. Results are read from BackendStandIn's recorded requests and
 * tables, from the latest dialog and toast Robolectric keeps, and from the intent next returns.
 */
package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** ME-01 (role pages), ME-02 (check-in), ME-03 (customer service). */
public class MePageTest extends AppTestBase {

    static MeActivity meAs(int id) {
        loginAs(id);
        return start(MeActivity.class, new Intent());
    }

    @Test
    public void eachUserTypeGetsItsOwnMePage() {
        // User ids are 1000 + type, and the hosted fragment's number counts down as the type goes
        // up: type 1 expects ThreeFragment4, type 4 expects ThreeFragment1.
        for (int type = 1; type <= 4; type++) {
            JsonObject u = loginAs(1000 + type);
            MeActivity me = start(MeActivity.class, new Intent());
            Fragment page = me.getSupportFragmentManager().findFragmentById(R.id.fl_main_homepage);
            assertEquals("ThreeFragment" + (5 - type), page.getClass().getSimpleName());
            assertEquals(u.get("real_name").getAsString(), ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("tok-" + (1000 + type), BackendStandIn.received("/api/v5/user/info/get").get(0).token);
            // Clearing BackendStandIn between users is what lets get(0) above be this user's
            // user-info request rather than the previous user's.
            BackendStandIn.reset();
        }
    }

    /** The broker's first banner opens the check-in dialog; day 1, then a refusal on the same day. */
    @Test
    public void checkInCountsTheStreakOncePerDay() {
        MeActivity me = meAs(1004);
        // Two getChildAt(0) steps reach the first banner item inside the banner view.
        click(((ViewGroup) ((ViewGroup) me.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        TextView mes = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_mes);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您还没有签到呢 快点立即签到吧~", mes.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sign));
        assertEquals("您已坚持签到 1 天 再坚持一下哟!", mes.getText().toString());
        assertEquals(1, BackendStandIn.find("users", "id", 1004).get("sign_count").getAsInt());
        // A second tap on the same day must be refused with the already-signed toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll));
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seventhDayLeadsToThePrize() {
        // The record that find returns is edited in place before login, giving a six-day streak
        // last signed yesterday; today makes 6 + 1 = 7, which the dialog shows before the button
        // is pressed, and the button then starts the web page whose URL ends with the user id.
        JsonObject u = BackendStandIn.find("users", "id", 1004);
        u.addProperty("sign_day", LocalDate.now().minusDays(1).toString());
        u.addProperty("sign_count", 6);
        MeActivity me = meAs(1004);
        click(((ViewGroup) ((ViewGroup) me.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        TextView mes = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_mes);
        assertEquals("您已坚持签到 7 天 赶快前往抽奖吧!", mes.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sign));
        Intent prize = next(me);
        assertEquals(MyCommonX5WebViewActivity.class.getName(), prize.getComponent().getClassName());
        assertTrue(prize.getStringExtra("commonurl").endsWith("user_id=1004"));
    }

    /** ThreeFragment4 (developer) asks for the logged-in user's profile from its first request. */
    @Test
    public void profileIsAskedForTheLoggedInUser() {
        meAs(1001);
        // Every recorded user-info request is checked, so one sent with another user's id fails
        // the test.
        for (BackendStandIn.Recorded r : BackendStandIn.received("/api/v5/user/info/get")) assertEquals("1001", r.params.get("user_id"));
    }

    /** ThreeFragment4..1 (developer staff, company, customer, broker): the card is shared once, with the image its page makes, and the sheet closes. */
    @Test
    public void cardShareSheetClosesAfterWeChatIsChosen() throws Exception {
        for (int id = 1001; id <= 1004; id++) {
            MeActivity me = meAs(id);
            click(me.findViewById(R.id.img_forward_mycard));
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            // The toast count taken here lets the next assert show that picking the chat option
            // alone shares nothing.
            int toasts = ShadowToast.shownToastCount();
            click(sheet.findViewById(R.id.ll_share_wechat));
            assertEquals(toasts, ShadowToast.shownToastCount()); // nothing shared before the page hands over its image
            js(me.findViewById(R.id.web), "makePic", "getPic", "data:image/png;base64,iVBORw0KGgo="); // as the page's script does
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertFalse(sheet.isShowing());
        }
    }

    @Test
    public void customerServiceIsDialled() {
        // Indexed by type - 1: only type 2, user 1002, is expected to dial a different number.
        String[] numbers = {"4000000000", "4001234567", "4000000000", "4000000000"};
        for (int type = 1; type <= 4; type++) {
            MeActivity me = meAs(1000 + type);
            click(me.findViewById(R.id.iv_customer_phone));
            Intent call = next(me);
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel:" + numbers[type - 1], call.getDataString());
        }
    }
}
