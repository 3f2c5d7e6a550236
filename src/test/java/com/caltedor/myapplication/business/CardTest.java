/*
 * Drives the Me page's card and company screens through Robolectric and checks what reaches
 * BackendStandIn and UploadManager.uploaded. Each test logs in as a numbered user and opens a
 * screen from MeActivity, mostly through fromMePage. It then acts by clicks, dialogs and activity
 * results, and reads the stored rows back with BackendStandIn.find. Editors run as separate
 * activities whose results edit hands back by hand. Images go through pickImage and a crop step
 * played by the test. Two tests hold the backend's answers with hold and release to check uploads
 * that end late or have not ended.
 */
package com.caltedor.myapplication.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.CommenEdtActivity;
import com.caltedor.myapplication.ui.me.activity.CommenEdt_decribeActivity;
import com.caltedor.myapplication.ui.me.activity.ComponyInfoActivity;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.activity.MotifyNameActivity;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.qiniu.android.storage.UploadManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** BC-01 (my card: fields and avatar), BC-02 (leave the company), BC-03 (share my card), BC-04 (company profile). */
public class CardTest extends BizBase {

    /** Opens the screen the Me page's rl_img opens. */
    static <T extends Activity> T fromMePage(int user, Class<T> screen) {
        // The session is set before MeActivity starts, so the page is built for this user.
        loginAs(user);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.rl_img));
        // The same rl_img leads to MyCardActivity for 1004 and to ComponyInfoActivity for 1002 in
        // these tests, so the assertion fails fast if a user opens a different screen than the
        // test expects.
        Intent i = next(me);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return start(screen, i);
    }

    /**
     * The share button opens a dialog whose WeChat item loads the user's applets-share page into
     * the Me page's web view, and the page's picture comes back through script before the share
     * toast.
     */
    @Test
    public void cardSharedToWeChatWithTheImageItsPageMakes() throws Exception {
        loginAs(1004);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.img_forward_mycard));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat));
        com.tencent.smtt.sdk.WebView web = me.findViewById(R.id.web);
        // The expected URL is the backend base plus the sharing user's id, here 1004.
        assertEquals(BackendStandIn.startForApp().base() + "/api/v2/program/applets-share/1004",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        js(web, "makePic", "getPic", "data:image/png;base64,iVBORw0KGgo="); // as the page's script does with its drawn card
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Native graphics mode is needed so that drawing the avatar view into a bitmap yields real
     * pixel colours for the final check.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardShowsProfileSavesEditedJobAndNewAvatar() throws Exception {
        MyCardActivity a = fromMePage(1004, MyCardActivity.class);
        assertEquals("李经纪", text(a, R.id.tv_card_name));
        assertEquals("li_broker", text(a, R.id.tv_card_wechat));
        // User 1004 has no company to leave, so the unbind icon stays hidden.
        assertFalse(a.findViewById(R.id.img_unbind).isShown());

        // edit returns what the editor showed before typing, so 高级顾问 is the title before the
        // change.
        assertEquals("高级顾问", edit(a, R.id.ll_intojob, CommenEdtActivity.class, R.id.edt_content, "资深顾问", R.id.tv_save));
        settle();
        // The request carries the unchanged real_name together with the new title.
        Map<String, String> p = BackendStandIn.received("/api/v5/user/info/editBasic").get(0).params;
        assertEquals("资深顾问", p.get("title"));
        assertEquals("李经纪", p.get("real_name"));
        assertEquals("资深顾问", BackendStandIn.find("users", "id", 1004).get("title").getAsString());

        // pickImage writes an 8x8 PNG filled with PICKED and chooses it, after which the card asks
        // for a crop.
        File photo = pickImage(a.findViewById(R.id.ll_takephoto));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        // outputX must equal aspectX times 500; an aspect of 1:1 gives a 500x500 result.
        assertEquals(crop.intent.getIntExtra("aspectX", 0) * 500, crop.intent.getIntExtra("outputX", 0)); // the square crop comes out square
        assertEquals(crop.intent.getIntExtra("aspectY", 0) * 500, crop.intent.getIntExtra("outputY", 0));
        // The file named in EXTRA_OUTPUT does not exist yet, so its folder is made before the
        // picked photo is copied into it.
        File out = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        Files.copy(photo.toPath(), out.toPath()); // the crop screen writes its result there
        // The result has no data intent, so the card must read the crop from the file it named
        // itself.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
        settle();
        String head = BackendStandIn.find("users", "id", 1004).get("head_img").getAsString();
        // The key starts with the user id and headimg/, and the key itself is the failure message.
        assertTrue(head, head.startsWith("1004/headimg/"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), UploadManager.uploaded.get(head));

        // opened again, the card shows the new avatar: the picture the backend keeps under its key, not the placeholder
        View small = fromMePage(1004, MyCardActivity.class).findViewById(R.id.iv_photo_small);
        // Loading the avatar is asynchronous, so the centre pixel is sampled after each settle
        // until it equals PICKED or 30 seconds pass.
        int shown = 0;
        for (long end = System.currentTimeMillis() + 30_000; shown != PICKED && System.currentTimeMillis() < end; settle()) {
            Bitmap b = Bitmap.createBitmap(small.getWidth(), small.getHeight(), Bitmap.Config.ARGB_8888);
            small.draw(new Canvas(b));
            shown = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        }
        // Comparing hex strings makes a failed check print both colours readably.
        assertEquals(Integer.toHexString(PICKED), Integer.toHexString(shown));
    }

    @Test
    public void avatarUploadEndingAfterTheCardIsClosedIsStillSaved() throws Exception {
        loginAs(1004);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.rl_img));
        // Holding the backend keeps its answers back while the card starts, and idleFor runs only
        // the main-thread work due within 100 ms.
        BackendStandIn.hold();
        ActivityController<MyCardActivity> c;
        try {
            c = Robolectric.buildActivity(MyCardActivity.class, next(me)).setup();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        } finally {
            // Release sits in finally so a failing setup does not leave the backend held for later
            // steps.
            BackendStandIn.release();
        }
        settle();
        MyCardActivity a = c.get();
        File photo = pickImage(a.findViewById(R.id.ll_takephoto));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        File out = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        Files.copy(photo.toPath(), out.toPath());
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
        ShadowLooper main = shadowOf(Looper.getMainLooper()); // runs the token's answer, which starts the upload, and no further
        // The main looper runs one task at a time until a ProgressDialog shows, meaning the upload
        // has begun, or 10 seconds pass; sleeping while idle lets background answers arrive.
        for (long end = System.currentTimeMillis() + 10_000; !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) Thread.sleep(5);
            else main.runOneTask();
        }
        c.pause().stop().destroy(); // the user closes the card while the upload is on its way
        settle();
        // After settle the avatar key must be stored and its bytes uploaded even though the card
        // was destroyed.
        String head = BackendStandIn.find("users", "id", 1004).get("head_img").getAsString();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), UploadManager.uploaded.get(head));
    }

    /**
     * Reopening the card from the Me page checks the signature comes back from the backend, not
     * from the old screen.
     */
    @Test
    public void editedSignatureIsSavedAndShownOnTheNextLoad() {
        MyCardActivity a = fromMePage(1004, MyCardActivity.class);
        edit(a, R.id.tv_describe, CommenEdt_decribeActivity.class, R.id.edt_content, "专注写字楼租赁", R.id.tv_save);
        settle();
        assertEquals("专注写字楼租赁", text(fromMePage(1004, MyCardActivity.class), R.id.tv_describe));
    }

    @Test
    public void leavingTheCompanyUnbindsIt() {
        // User 1001 belongs to a company, so the unbind icon is shown.
        MyCardActivity a = fromMePage(1001, MyCardActivity.class);
        assertTrue(a.findViewById(R.id.img_unbind).isShown());
        click(a.findViewById(R.id.img_unbind));
        Dialog d = ShadowDialog.getLatestDialog();
        click(shown(d.getWindow().getDecorView(), "确定"));
        assertEquals("1", BackendStandIn.received("/api/v1/quit").get(0).params.get("quit"));
        // Quitting resets parent_id to 0, and the icon and dialog are gone afterwards.
        assertEquals(0, BackendStandIn.find("users", "id", 1001).get("parent_id").getAsInt());
        assertFalse(a.findViewById(R.id.img_unbind).isShown());
        assertFalse(d.isShowing());
    }

    /** Opens the editor behind opener, types value over what it shows, saves, and hands its result back; returns what it showed. */
    static String edit(Activity a, int opener, Class<? extends Activity> editor, int input, String value, int done) {
        click(a.findViewById(opener));
        // The editor is started for a result, and that intent is captured so it can be launched
        // with its extras.
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        Activity e = start(editor, edit.intent);
        // The text is read before it is overwritten, to become the return value.
        String shown = text(e, input);
        ((EditText) e.findViewById(input)).setText(value);
        click(e.findViewById(done));
        // The editor's result code and intent are passed back by hand to the calling screen.
        shadowOf(a).receiveResult(edit.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        return shown;
    }

    static void addPhone(ComponyInfoActivity a, String phone) {
        // The add dialog's input is found by the empty text it starts with, then confirmed with
        // 确定.
        click(a.findViewById(R.id.rl_addPhone));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) shown(d.getWindow().getDecorView(), "")).setText(phone);
        click(shown(d.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void companyProfileSavedWithWebsiteLogoAndAtMostFourPhones() throws Exception {
        SharePrefUtil.saveString(app(), "comname", "示例地产"); // as LoginUtil keeps it for a company account
        ComponyInfoActivity a = fromMePage(1002, ComponyInfoActivity.class);
        assertEquals("示例地产", text(a, R.id.tv_comname));
        // The website is edited through MotifyNameActivity, the same editor the name uses.
        edit(a, R.id.ivright2, MotifyNameActivity.class, R.id.et_input, "www.new.example", R.id.tv_tittledone);
        assertEquals("www.new.example", text(a, R.id.tv_website));
        File logo = pickImage(a.findViewById(R.id.cv_logo));
        // After these two additions phone4 holds the second number, so account 1002 starts with
        // two phones and now holds four.
        addPhone(a, "01080000003");
        addPhone(a, "01080000004");
        assertNotNull(shown(a.findViewById(R.id.rl_phone), "01080000004"));
        // A fifth attempt is refused with the limit toast.
        click(a.findViewById(R.id.rl_addPhone));
        assertEquals("最多只能添加4条招商电话", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.btn_commentbutton));

        JsonObject c = BackendStandIn.find("me_companies", "id", 1002);
        assertEquals("示例地产", c.get("username").getAsString());
        assertEquals("www.new.example", c.get("website").getAsString());
        // The uploaded logo bytes must match the picked file under the key the company row stores.
        assertArrayEquals(Files.readAllBytes(logo.toPath()), UploadManager.uploaded.get(c.get("head_img").getAsString()));
        assertEquals("01080000004", c.get("phone4").getAsString());
        // Saving closes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void companyLogoNotYetUploadedIsNotSubmittedWithoutIt() throws Exception {
        ComponyInfoActivity a = fromMePage(1002, ComponyInfoActivity.class);
        // A first picture goes through iv_qrcode and fully settles before the backend is held.
        pickImage(a.findViewById(R.id.iv_qrcode));
        BackendStandIn.hold(); // the logo's upload token is still on its way
        try {
            // performClick and idle are used instead of click so nothing waits for the held
            // answers.
            a.findViewById(R.id.cv_logo).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            // Submitting while the logo token is pending is refused with a toast.
            a.findViewById(R.id.btn_commentbutton).performClick();
            assertEquals("上传图片失败请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            BackendStandIn.release();
        }
        settle();
        // No edit-company request may have been sent while the logo was missing.
        assertTrue(BackendStandIn.received("/api/v1/dev/edit-company").isEmpty());
        click(a.findViewById(R.id.btn_commentbutton)); // uploaded now
        String logo = BackendStandIn.find("me_companies", "id", 1002).get("head_img").getAsString();
        // The logo key starts with 1002/check/ and its bytes were uploaded.
        assertTrue(logo, logo.startsWith("1002/check/") && UploadManager.uploaded.containsKey(logo));
    }

    @Test
    public void companyNameEditedAndSaved() {
        SharePrefUtil.saveString(app(), "comname", "示例地产");
        ComponyInfoActivity a = fromMePage(1002, ComponyInfoActivity.class);
        // The name editor first shows the company name from preferences.
        assertEquals("示例地产", edit(a, R.id.tv_comname, MotifyNameActivity.class, R.id.et_input, "示例置业", R.id.tv_tittledone));
        click(a.findViewById(R.id.btn_commentbutton));
        assertEquals("示例置业", BackendStandIn.find("me_companies", "id", 1002).get("username").getAsString());
    }
}
