/*
 * Tests the H5 screens built on the X5 view, which here falls back to a system WebView reached
 * through page(). Each test loads a screen, reads the URL the shadow WebView last loaded, and
 * drives its WebViewClient callbacks by hand. It calls the BenjiClicent bridge either directly
 * through js or from another thread through jsFromEngine, then checks the Intent each bridge call
 * starts. meTabRow opens one row of the main screen's fourth tab for a given user, draining
 * earlier Intents first. The QR test serves generated PNGs and an SVG from a loopback HttpServer
 * and long-presses them as image hits.
 */
package com.caltedor.myapplication.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;
import com.caltedor.myapplication.ui.factory.customer.DataCenterActivity;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.me.activity.MyfoucksActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.ui.me.kongjian.utils.MyX5WebViewActivityForVr;
import com.caltedor.myapplication.ui.me.reportform.ReportFormActivity;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.caltedor.myapplication.utils.web.NotittleWebActivity;
import com.caltedor.myapplication.utils.web.NotittleWebActivityHome;
import com.caltedor.myapplication.utils.web.X5WebSeeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** CL-10, RP-03/04, RS-12, WB-01..03, SC-03: the H5 screens load their page, answer its BenjiClicent calls, read QR images. */
public class WebPagesTest extends AppTestBase {

    /** The system WebView the X5 view falls back to here. */
    static WebView page(Activity a) {
        // getView on the X5 view returns the system WebView inside it, so its shadow can be
        // queried.
        return (WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.wb_x5)).getView();
    }

    /** Calls the screen's bridge as its page's script would. */
    static Object js(Activity a, String name, Object... args) throws Exception {
        // Passes the X5 view and the bridge name BenjiClicent to a js overload, forwarding args
        // unchanged.
        return js((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.wb_x5), "BenjiClicent", name, args);
    }

    /** Calls the screen's bridge from a thread of its own, as the web engine does, and waits for the screen to handle it. */
    static void jsFromEngine(Activity a, String name) throws Exception {
        // Fetches the object registered as BenjiClicent on the shadow WebView. setAccessible lets
        // its no-argument method be invoked by name whatever its declared access.
        Object bridge = shadowOf(page(a)).getJavascriptInterface("BenjiClicent");
        java.lang.reflect.Method m = bridge.getClass().getDeclaredMethod(name);
        m.setAccessible(true);
        java.util.concurrent.FutureTask<Object> call = new java.util.concurrent.FutureTask<>(() -> m.invoke(bridge));
        // The call runs on its own thread, named JavaBridge. call.get() blocks until the method
        // returns and rethrows any failure, and settle() follows before the views are checked.
        new Thread(call, "JavaBridge").start();
        call.get();
        settle();
    }

    /** The 我的 tab of a logged-in user; a click on one of its rows returns the screen it starts. */
    static Intent meTabRow(int userId, int row) {
        Session.loginAs(userId);
        MainActivityThree main = start(MainActivityThree.class, new Intent());
        // rb_main_four is the fourth tab. Intents started while switching to it are drained, so
        // next returns only the row's Intent.
        click(main.findViewById(R.id.rb_main_four));
        while (next(main) != null) ;
        click(main.findViewById(row));
        return next(main);
    }

    @Test
    public void clueBoardGetsTheTokenFromTheApp() throws Exception { // CL-10
        Intent i = meTabRow(1001, R.id.tv_address_select);
        // For user 1001 the URL is Urls.WB followed by the token tok-1001.
        assertEquals(Urls.WB + "tok-1001", i.getStringExtra("commonurl"));
        NotittleWebActivityHome web = start(NotittleWebActivityHome.class, i);
        assertEquals(i.getStringExtra("commonurl"), shadowOf(page(web)).getLastLoadedUrl());
        shadowOf(page(web)).getWebViewClient().onPageFinished(page(web), i.getStringExtra("commonurl")); // the engine has loaded it
        // After onPageFinished, the screen hands the token to the page by loading a javascript:
        // URL, and the bridge's callH5 returns the same token.
        assertEquals("javascript:callH5('tok-1001')", shadowOf(page(web)).getLastLoadedUrl());
        assertEquals("tok-1001", js(web, "callH5"));
    }

    @Test
    public void dataCentreLoadsForTheUser() throws Exception { // RP-04
        Intent i = meTabRow(1001, R.id.tv_mycount);
        NotittleWebActivity web = start(NotittleWebActivity.class, i);
        // The URL appends the user id, user_type 1 and device=android to Urls.WebBean.
        assertEquals(Urls.WebBean + "?user_id=1001&user_type=1&device=android", shadowOf(page(web)).getLastLoadedUrl());
        // toList(5) opens the list screen, carrying 5 under WEBPOSITION.
        js(web, "toList", 5);
        i = next(web);
        assertEquals(ListAndMapContainnerActivityNew.class.getName(), i.getComponent().getClassName());
        assertEquals(5, i.getIntExtra(MyConstants.WEBPOSITION, 0));
        Session.loginAs(1004); // a broker's data centre (ThreeFragment1 tv_datacenter)
        DataCenterActivity broker = start(DataCenterActivity.class, new Intent());
        // For broker 1004 the page comes from the backend's own base URL with /visualize-data, not
        // from Urls.WebBean.
        assertEquals(BackendStandIn.startForApp().base() + "/visualize-data?user_id=1004", shadowOf(page(broker)).getLastLoadedUrl());
    }

    @Test
    public void reportRowOpensItsPage() throws Exception { // RP-03
        Session.loginAs(1001);
        ReportFormActivity list = start(ReportFormActivity.class, new Intent());
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.rl_list);
        click(rows.getChildAt(0).findViewById(R.id.ll_item));
        Intent i = next(list);
        // The report record's url holds a {base} placeholder, replaced with the backend base
        // before comparing.
        String url = BackendStandIn.find("me_reports", "id", 1).get("url").getAsString().replace("{base}", BackendStandIn.startForApp().base());
        assertEquals(url + "?user_id=1001&user_type=1&device=android", i.getStringExtra("commonurl"));
        // The report page gets the same token through callH5 as the clue board does.
        assertEquals("tok-1001", js(start(NotittleWebActivityHome.class, i), "callH5"));
    }

    @Test
    public void headlinesOpenAnArticleToShare() throws Exception { // WB-02
        Intent i = meTabRow(1001, R.id.tv_shangban);
        assertEquals(Urls.RootWebView + "/articles?device=android&article_type=1&article_id=21", i.getStringExtra("commonurl"));
        NotittleWebActivityHome web = start(NotittleWebActivityHome.class, i);
        // toArticle takes an id, a picture, a title and a summary. The started Intent builds its
        // URL from the id and shares the title.
        js(web, "toArticle", 22, "article/22.jpg", "经纪人佣金新规", "新规解读");
        Intent article = next(web);
        assertEquals(CommonX5WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(Urls.rootUrl + "article/22", article.getStringExtra("commonurl"));
        assertEquals("经纪人佣金新规", article.getStringExtra("sharetittle"));
    }

    @Test
    public void toolPageBridgeOpensTheScreensItNames() throws Exception { // WB-03
        Session.loginAs(1001);
        NotittleWebActivityHome web = start(NotittleWebActivityHome.class, new Intent().putExtra("commonurl", Urls.RootWebView + "/webapi/dev/tools"));
        js(web, "toBuildingDetails", 101);
        Intent i = next(web);
        assertEquals(BuildingdetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(101, i.getIntExtra("building_id", 0));
        js(web, "toTelphoneDirectory", 1);
        i = next(web);
        assertEquals(TelephoneDirectoryActivity.class.getName(), i.getComponent().getClassName());
        // toTelphoneDirectory(1) arrives as phoneDirectory 3, so the bridge maps its argument
        // rather than passing it on.
        assertEquals(3, i.getIntExtra("phoneDirectory", 0));
        js(web, "toMyBuildingResource", 3);
        assertEquals(MyfoucksActivity.class.getName(), next(web).getComponent().getClassName());
        js(web, "toDetailsMessage"); // the company has task powers: the message centre keeps 找找
        i = next(web);
        assertEquals(WorkMessageActivity.class.getName(), i.getComponent().getClassName());
        // With task powers the message centre receives code_find 200. The next test shows find
        // hidden for user 1004.
        assertEquals(200, i.getIntExtra("code_find", 0));
        js(web, "toCall", "13800000004");
        assertEquals("tel:13800000004", next(web).getDataString());
        js(web, "toList", 4);
        i = next(web);
        assertEquals(ListAndMapContainnerActivityNew.class.getName(), i.getComponent().getClassName());
        assertEquals(4, i.getIntExtra(MyConstants.WEBPOSITION, 0));
        js(web, "toMakeAdviceBook");
        // toMakeAdviceBook opens the same list screen.
        assertEquals(ListAndMapContainnerActivityNew.class.getName(), next(web).getComponent().getClassName());
    }

    @Test
    public void withoutTaskPowersTheMessageCentreHidesFind() throws Exception { // WB-03 refusal
        Session.loginAs(1004);
        NotittleWebActivityHome web = start(NotittleWebActivityHome.class, new Intent().putExtra("commonurl", Urls.RootWebView + "/webapi/dev/tools"));
        js(web, "toDetailsMessage");
        WorkMessageActivity messages = start(WorkMessageActivity.class, next(web));
        assertEquals(View.GONE, messages.findViewById(R.id.find).getVisibility());
    }

    @Test
    public void commonPageSharesAndAnswersItsBridge() throws Exception { // WB-01
        Session.loginAs(1004);
        CommonX5WebActivity web = start(CommonX5WebActivity.class, new Intent().putExtra("commonurl", Urls.rootUrl + "article/22")
                .putExtra("commontittle", "经纪人佣金新规").putExtra("sharetittle", "经纪人佣金新规").putExtra("sharepic", "article/22.jpg"));
        assertEquals("经纪人佣金新规", ((TextView) web.findViewById(R.id.tv_tittle)).getText().toString());
        click(web.findViewById(R.id.ll_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat));
        // Here the share tap ends in a success toast.
        assertEquals("您已成功分享", ShadowToast.getTextOfLatestToast());
        js(web, "toDetail", "101");
        assertEquals(101, next(web).getIntExtra("building_id", 0));
        js(web, "toChat", "1001", "张开发", "13800000001");
        Intent chat = next(web);
        assertEquals(ChatActivityNew.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", chat.getStringExtra("userId"));
        // These two calls change views, so they come from the engine's thread to check that the
        // changes still take effect.
        jsFromEngine(web, "toGoneshare");
        jsFromEngine(web, "toGonebar");
        assertEquals(View.GONE, web.findViewById(R.id.ll_right).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.rl_head).getVisibility());
    }

    /** A link to another site opens in the system browser, not in the page that has the bridge; the app's own pages and those of the opened page's host load in place. */
    @Test
    public void foreignLinkLeavesTheBridgedPage() throws Exception { // WB-01, WB-03, PB-05
        // The same three URL checks run for each screen that hosts the bridge.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(CommonX5WebActivity.class, NotittleWebActivity.class, X5WebSeeActivity.class)) {
            Activity web = start(screen, new Intent().putExtra("commonurl", "http://www.app-server.example/api/v2/footprint?fp_type=3&pano_config_id=1"));
            // A URL on the opened page's host loads in place.
            shadowOf(page(web)).getWebViewClient().shouldOverrideUrlLoading(page(web), "http://www.app-server.example/api/v2/footprint?fp_type=3&pano_config_id=2");
            assertEquals("http://www.app-server.example/api/v2/footprint?fp_type=3&pano_config_id=2", shadowOf(page(web)).getLastLoadedUrl());
            shadowOf(page(web)).getWebViewClient().shouldOverrideUrlLoading(page(web), Urls.RootWebView + "/act/9");
            assertEquals(Urls.RootWebView + "/act/9", shadowOf(page(web)).getLastLoadedUrl());
            // A foreign site leaves the last loaded URL unchanged and starts an ACTION_VIEW Intent
            // instead.
            shadowOf(page(web)).getWebViewClient().shouldOverrideUrlLoading(page(web), "https://www.other.example/news/1");
            assertEquals(Urls.RootWebView + "/act/9", shadowOf(page(web)).getLastLoadedUrl());
            Intent out = next(web);
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals("https://www.other.example/news/1", out.getDataString());
        }
    }

    @Test
    public void vrTourLoadsAndCalls() throws Exception { // RS-12
        String tour = Urls.webRootUrl + "web/v1/dev-home/101?scene_name=大堂";
        MyX5WebViewActivityForVr vr = start(MyX5WebViewActivityForVr.class, new Intent().putExtra("commonurl", tour).putExtra("ns", "1"));
        // With ns set to 1, the screen appends &type=1 to the tour URL and hides the share icon.
        assertEquals(tour + "&type=1", shadowOf(page(vr)).getLastLoadedUrl());
        assertEquals(View.GONE, vr.findViewById(R.id.iv_share).getVisibility());
        shadowOf(page(vr)).getWebViewClient().onPageFinished(page(vr), tour + "&type=1"); // the engine has loaded it
        // onPageFinished dismisses the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        js(vr, "call", "13800000004");
        assertEquals("tel:13800000004", next(vr).getDataString());
        shadowOf(page(vr)).getWebViewClient().shouldOverrideUrlLoading(page(vr), "https://www.other.example/");
        assertEquals("https://www.other.example/", next(vr).getDataString()); // another site: the browser, not the tour's view
        assertEquals(tour + "&type=1", shadowOf(page(vr)).getLastLoadedUrl());
        js(vr, "onBack");
        assertTrue(vr.isFinishing());
    }

    static byte[] png(String qr) throws Exception {
        // Starts from a white 200x200 bitmap. With a null text it stays blank, and the decoder
        // reports no result for it.
        Bitmap img = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        img.eraseColor(Color.WHITE);
        BitMatrix code = qr == null ? null : new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 200, 200);
        // Paints each set cell of the 200x200 ZXing matrix black. The code != null test ends the
        // loop at once for the blank image.
        for (int x = 0; code != null && x < 200; x++) for (int y = 0; y < 200; y++) if (code.get(x, y)) img.setPixel(x, y, Color.BLACK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        img.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A long press on an image of the page, as the web engine reports it. */
    static void longPressImage(Activity a, String src) {
        // Sets the hit test the long-click listener reads to an image at src, then fires the
        // listener.
        shadowOf(page(a)).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, src));
        shadowOf(page(a)).getOnLongClickListener().onLongClick(page(a));
        settle();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // decodes as a phone does: no picture from an svg
    public void qrCodeInAWebImageOpensItsLink() throws Exception { // SC-03
        byte[] plain = png(null), qr = png("https://h5.app.example/act/9");
        // Port 0 lets the system pick a free loopback port, which is read back below into base.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // /qr.png returns the QR image, /icon.svg a minimal SVG document, and any other path
            // the blank PNG.
            byte[] b = path.equals("/qr.png") ? qr : path.equals("/icon.svg") ? "<svg xmlns=\"http://www.w3.org/2000/svg\"/>".getBytes() : plain;
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        images.start();
        try {
            String base = "http://127.0.0.1:" + images.getAddress().getPort();
            CommonX5WebActivity web = start(CommonX5WebActivity.class, new Intent().putExtra("commonurl", Urls.RootWebView + "/act"));
            longPressImage(web, base + "/plain.png");
            assertEquals("未解析到结果", ShadowToast.getTextOfLatestToast());
            // Counting toasts proves the SVG case shows a toast of its own rather than leaving the
            // previous one as the latest.
            int toasts = ShadowToast.shownToastCount();
            longPressImage(web, base + "/icon.svg"); // no picture the platform decodes
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("未解析到结果", ShadowToast.getTextOfLatestToast());
            longPressImage(web, base + "/qr.png");
            // A decoded code shows its text in an AlertDialog, and the positive button opens that
            // text as a link.
            AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("https://h5.app.example/act/9", ((TextView) found.findViewById(android.R.id.message)).getText().toString());
            click(found.getButton(DialogInterface.BUTTON_POSITIVE));
            Intent open = next(web);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://h5.app.example/act/9", open.getDataString());
        } finally {
            // Stops the server even when an assertion fails, with no delay.
            images.stop(0);
        }
    }
}
