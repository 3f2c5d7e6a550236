/*
 * Drives the main screen against BackendStandIn, whose db() JSON is seeded before each launch and
 * whose received() log is read afterwards to see what the app sent. launch() starts
 * MainActivityThree and answers any showing support AlertDialog. started() and shown() then pick
 * out the screen that was opened or the dialog that is showing. The update tests seed an "update"
 * record through offerUpdate; one of them points it at a loopback HttpServer that cuts the body
 * short. The push tests broadcast JPush intents to MyReceiver and call MiMessageReceiver directly,
 * then check which screen the app opened. Every test seeds data before launching, because the
 * assertions read the screen straight after launch.
 */
package com.caltedor.myapplication.home;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.MessageDetailsActivity;
import com.caltedor.myapplication.ui.view.MyActivityDialog;
import com.caltedor.myapplication.ui.view.UpdateDialog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.xiaomi.MiMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.caltedor.myapplication.utils.jpush.MyReceiver;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/** HB-01 tabs, HB-02, HB-03, HB-05, HB-06: the main screen's update check, pushes, city choice and promotions; IM-06 from a push. */
public class MainScreenTest extends HomeBase {

    /** Opens the app from the launcher; the first-run permission dialog is answered 确定. */
    static MainActivityThree launch(Intent intent) {
        // Each support AlertDialog still showing after the start gets its positive button clicked.
        // The isShowing check skips dialogs that were already dismissed, and dialogs of other
        // classes are left in place for the tests to find.
        MainActivityThree main = start(MainActivityThree.class, intent);
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) click(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
        return main;
    }

    /**
     * Uses the package's own launcher intent, so the app starts as it would from its icon.
     */
    static MainActivityThree launch() {
        return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** The first screen of this name started since the last look (the launch also asks for permissions). */
    static Intent started(android.app.Activity a, String screen) {
        // Intents are taken from next(a) one at a time, and those that don't match are thrown
        // away, so a later call cannot see them. The match is on "." plus the simple name, so
        // "RentdetailsActivity" does not also match a class whose name merely ends in those
        // letters. The method returns null once the queue is empty.
        for (Intent i = next(a); i != null; i = next(a)) if (i.getComponent().getClassName().endsWith("." + screen)) return i;
        return null;
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Returns the first dialog of the type that is still showing, in the order the dialogs
        // were shown. It returns null when there is none, which noUpdateNoDialog relies on.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /** A release of this versionCode (the app sends its own). */
    static void offerUpdate(int force, int version) {
        // The "|" in the note comes out as a line break in the dialog (see
        // updateIsOfferedAndDownloaded). A force of 1 hides the cancel button. Because db() is a
        // Gson JsonObject, add() replaces any earlier "update" member.
        JsonObject update = new JsonObject();
        update.addProperty("version", version);
        update.addProperty("note", "修复已知问题|优化体验");
        update.addProperty("force", force);
        update.addProperty("url", "{base}/download/app.apk");
        BackendStandIn.db().add("update", update);
    }

    @Test
    public void updateIsOfferedAndDownloaded() {
        // The offered version is one above the installed code, so the app sees a newer release;
        // noUpdateNoDialog offers the same code and sees none.
        offerUpdate(0, MyMethodUtils.getAPPLocalVersionCode(app()) + 1);
        launch();
        UpdateDialog update = shown(UpdateDialog.class);
        assertEquals("修复已知问题\n优化体验", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancle).getVisibility());
        click(update.findViewById(R.id.tv_sure_update));
        // After the tap the button changes to the install prompt, and exactly one request for the
        // apk path has reached the backend.
        assertEquals("点击安装应用", ((TextView) update.findViewById(R.id.tv_sure_update)).getText().toString());
        assertEquals(1, BackendStandIn.received("/download/app.apk").size());
    }

    @Test
    public void brokenDownloadOfAForcedUpdateCanBeRetried() throws Exception {
        // Port 0 lets the system pick a free loopback port; it is read back when the url is set.
        HttpServer apk = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        apk.createContext("/", ex -> { // the connection drops after the first kilobyte
            // The headers promise 100000 bytes but only 1024 are written before close, so the
            // download ends early and fails.
            ex.sendResponseHeaders(200, 100000);
            ex.getResponseBody().write(new byte[1024]);
            ex.close();
        });
        apk.start();
        try {
            offerUpdate(1, MyMethodUtils.getAPPLocalVersionCode(app()) + 1);
            // The url is overwritten only after the server has started, since the port is not
            // known before then.
            BackendStandIn.db().getAsJsonObject("update").addProperty("url", "http://127.0.0.1:" + apk.getAddress().getPort() + "/app.apk");
            launch();
            TextView sure = shown(UpdateDialog.class).findViewById(R.id.tv_sure_update);
            click(sure);
            // A failed forced download keeps the button clickable with the retry text. With cancel
            // hidden, this is the only way forward.
            assertEquals("下载失败，点击重试", sure.getText().toString());
            assertTrue(sure.isClickable());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            apk.stop(0);
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        offerUpdate(1, MyMethodUtils.getAPPLocalVersionCode(app()) + 1);
        launch();
        assertEquals(View.GONE, shown(UpdateDialog.class).findViewById(R.id.tv_cancle).getVisibility());
    }

    @Test
    public void noUpdateNoDialog() {
        // With an equal version no dialog appears. The app is also checked to send its own version
        // code as the "version" parameter.
        offerUpdate(1, MyMethodUtils.getAPPLocalVersionCode(app())); // the release the app already is
        launch();
        assertEquals(String.valueOf(MyMethodUtils.getAPPLocalVersionCode(app())), BackendStandIn.received("/app/update").get(0).param("version"));
        assertNull(shown(UpdateDialog.class));
    }

    @Test
    public void chooseAnotherCity() {
        loginAs(1004);
        MainActivityThree main = launch();
        tapAfterAPause(main.findViewById(R.id.tv_name_map));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup wheel = sheet.findViewById(R.id.wheel_view);
        // Takes the height of one wheel row from the wheel's first child. Scrolling by exactly
        // that height selects the second entry; for example, with 40-pixel rows, scrollTo(0, 40)
        // puts the second city under the selection.
        int row = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getLayoutParams().height;
        wheel.scrollTo(0, row); // the second city
        click(sheet.findViewById(R.id.tv_ok));

        // The chosen city has to reach four places: the label, the static MainActivityThree.city,
        // the saved preference, and the city_name of the next home and filter requests.
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_name_map)).getText().toString());
        assertEquals("上海", MainActivityThree.city);
        assertEquals("上海", SharePrefUtil.getCity(app()));
        assertEquals("上海", ListsTest.last("/api/v5/index", "city_name")); // home data
        assertEquals("上海", ListsTest.last("/api/v6/building/filterNew", "city_name")); // the list's filters
    }

    @Test
    public void meTabSelectedAfterHome() {
        loginAs(1004);
        MainActivityThree main = launch();
        tapAfterAPause(main.findViewById(R.id.rb_main_one)); // 首页
        click(main.findViewById(R.id.rb_main_four)); // 我的
        assertTrue(main.findViewById(R.id.rb_main_four).isSelected());
        assertFalse(main.findViewById(R.id.rb_main_one).isSelected());
    }

    @Test
    public void promotionShownOnceAndOpensItsPage() {
        loginAs(1004);
        // Setting "show" to 1 in the home data makes the promotion dialog appear on launch.
        BackendStandIn.db().getAsJsonObject("home").addProperty("show", 1);
        MainActivityThree main = launch();
        MyActivityDialog promo = shown(MyActivityDialog.class);
        click(first(promo.findViewById(R.id.vp_activity), R.id.iv_homeactivity));
        Intent page = started(main, "CommonX5WebActivity");
        assertTrue(page.getComponent().getClassName().endsWith(".CommonX5WebActivity"));
        assertTrue(page.getStringExtra("commonurl").endsWith("/webapi/int/activity?id=1"));

        // Clearing the shadow's dialog list means the second launch is judged only on its own
        // dialogs. The promotion must not appear a second time.
        ShadowDialog.reset();
        launch();
        assertNull(shown(MyActivityDialog.class));
    }

    @Test
    public void bannerOpensItsBuilding() {
        loginAs(1004);
        MainActivityThree main = launch();
        // Index 1 is the second banner, which carries building 101.
        tapAfterAPause(views(main.findViewById(R.id.viewPager), R.id.iv_homeactivity).get(1)); // banner 2: 国贸中心
        assertEquals(101, next(main).getExtras().getInt("building_id"));
    }

    static Intent pushOpened(String extra) {
        // Builds the broadcast JPush sends when a notification is tapped. It is addressed to
        // MyReceiver by class, and EXTRA_EXTRA carries the JSON payload.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app(), MyReceiver.class);
        opened.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        return opened;
    }

    @Test
    public void openedPushGoesToItsBuilding() {
        loginAs(1004);
        // No screen is launched: the receiver alone must open building 102 and report the push.
        // The push_id is sent as the number 7 and arrives as the string "7".
        app().sendBroadcast(pushOpened("{\"type\":\"buildingDetails\",\"building_id\":102,\"push_id\":7}"));
        settle();
        assertEquals(102, nextFromApp().getExtras().getInt("building_id"));
        assertEquals("7", BackendStandIn.received("/api/v5/user/push/click").get(0).param("push_id"));
    }

    @Test
    public void openedPushesOpenBrandsMessagesReportsAndTasks() {
        loginAs(1004);
        // The first chat message is rewritten into a notice for building 102, so the message list
        // opened at the end has a row that leads there.
        JsonObject notice = BackendStandIn.find("chat_messages", "id", 1).getAsJsonObject("message");
        notice.addProperty("type", "buildingDetails");
        notice.addProperty("type_value", "102");
        // Each entry closes the type value and splices in further keys. For example, the second
        // one yields {"type":"brandDetails","brand_id":"11","push_id":9}. Entries pair with
        // screens by index.
        String[] pushes = {"brandList", "brandDetails\",\"brand_id\":\"11", "reportWeb\",\"url\":\"http://h5.app.example/report", "turntable", "systemMessage"};
        String[] screens = {"BrandPresecActivity", "BrandDetilsActivity", "NotittleWebActivityHome", "MyTaskActivity", "MessageDetailsActivity"};
        Intent opened = null;
        for (int i = 0; i < pushes.length; i++) {
            app().sendBroadcast(pushOpened("{\"type\":\"" + pushes[i] + "\",\"push_id\":9}"));
            settle();
            opened = nextFromApp();
            assertTrue(screens[i], opened != null && opened.getComponent().getClassName().endsWith("." + screens[i]));
            // The same content is clicked on the MiPush side and must open the same screen as the
            // JPush broadcast.
            MiPushMessage mi = new MiPushMessage(); // the same push clicked on the MiPush side
            mi.setContent("{\"type\":\"" + pushes[i] + "\",\"push_id\":9}");
            new MiMessageReceiver().onNotificationMessageClicked(app(), mi);
            Intent miOpened = nextFromApp();
            assertTrue("MiPush " + screens[i], miOpened != null && miOpened.getComponent().getClassName().endsWith("." + screens[i]));
        }
        // opened still holds the intent from the last loop pass, the systemMessage push, so the
        // message screen starts as that push left it.
        MessageDetailsActivity messages = start(MessageDetailsActivity.class, opened); // IM-06: the notice opens its building
        click(((RecyclerView) messages.findViewById(R.id.recyclerView)).getChildAt(0));
        assertEquals(102, next(messages).getExtras().getInt("building_id"));
    }

    @Test
    public void logoutPushOpensLoginAndClosesTheMainScreen() {
        loginAs(1004);
        MainActivityThree main = launch();
        while (nextFromApp() != null) ;
        // The started-screen queue was drained just above, so the next intent read is the one this
        // push causes. A received (not opened) notification whose extra has userLogout must open
        // login, finish the main screen and blank the saved token.
        Intent received = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setClass(app(), MyReceiver.class);
        received.putExtra(JPushInterface.EXTRA_ALERT, "您的账号已在其他设备登录");
        received.putExtra(JPushInterface.EXTRA_EXTRA, "{\"userLogout\":\"1\"}");
        app().sendBroadcast(received);
        settle();
        assertTrue(nextFromApp().getComponent().getClassName().endsWith(".LoginNewActivity"));
        assertTrue(main.isFinishing());
        assertEquals("", SharePrefUtil.getString(app(), "token", ""));
    }

    @Test
    public void openedPushAsksAGuestToLogIn() {
        // No loginAs here, so the user is a guest and the rent push leads to login instead of the
        // rent.
        app().sendBroadcast(pushOpened("{\"type\":\"rentDetails\",\"rent_id\":1011,\"push_id\":8}"));
        settle();
        assertTrue(nextFromApp().getComponent().getClassName().endsWith(".LoginNewActivity"));
    }

    @Test
    public void pushLinkOpensARent() {
        loginAs(1004);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("caltedor://push")).setClass(app(), MainActivityThree.class);
        link.putExtra("type", "rentDetails");
        link.putExtra("rent_id", 1011);
        MainActivityThree main = launch(link);
        Intent rent = started(main, "RentdetailsActivity");
        assertEquals(1011, rent.getIntExtra("rent_id", 0));
    }
}
