/*
 * Checks the take-look QR card by drawing its image view into a bitmap and reading the code with
 * ZXing, so the test follows what is actually painted rather than the link that was requested.
 * NATIVE graphics mode makes drawing produce real pixels. assertShownQr retries decoding until the
 * link built by link appears or 30 seconds pass. The card test then saves the card, crops the
 * code's rectangle out of the saved file and decodes that too. The other two tests check that
 * leaving while a QR reply is held lets the run finish, and that a user without buildings gets a
 * toast instead of a request.
 */
package com.caltedor.myapplication.business;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.ScanCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;

/** SC-01: my take-look QR card for a building and stage, shown, switched and saved to the gallery. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeTest extends BizBase {

    /** Reads the code that fills b: the screen scales the 300 px image to 200 px unsmoothed, which a search for its corners misreads for some links. */
    static String decode(Bitmap b) throws Exception {
        // Copies the pixels row by row into one int array, which RGBLuminanceSource turns into
        // grey levels for the binarizer.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Waits (the image loader has its own threads, slower on a busy machine) up to 30 s until the screen shows this QR. */
    static void assertShownQr(ScanCodeActivity a, String expected) throws Exception {
        String shown = null;
        long end = System.currentTimeMillis() + 30_000;
        for (int tries = 0; System.currentTimeMillis() < end && !expected.equals(shown); tries++) {
            // The first try reads at once; later tries settle first, so pending image loads and
            // animations can move on.
            if (tries > 0) settle();
            View v = a.findViewById(R.id.img_scan);
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            // A new ARGB_8888 bitmap starts as zero pixels, which the luminance source reads as
            // black, so it is filled white first and any area the view leaves unpainted reads as
            // light.
            b.eraseColor(0xFFFFFFFF);
            v.draw(new Canvas(b));
            try {
                shown = decode(b);
            } catch (com.google.zxing.ReaderException e) { // not drawn yet, or caught mid cross-fade
                shown = null;
            }
        }
        // After the deadline this reports the last value read, or null if no try decoded.
        assertEquals(expected, shown);
    }

    static String link(int building, int stage) {
        // The link always carries user_id 1001, so it only matches screens logged in as that user.
        return System.getProperty("app.backend") + "h5/take-look/register?user_id=1001&building_id=" + building + "&stage=" + stage;
    }

    @Test
    public void cardShowsQrPerBuildingAndStageAndIsSaved() throws Exception {
        loginAs(1001);
        ScanCodeActivity a = start(ScanCodeActivity.class, new Intent());
        assertEquals("国贸中心", ((TextView) a.findViewById(R.id.building_name)).getText().toString());
        // Building 101 with stage 2 is the first card shown.
        assertShownQr(a, link(101, 2));

        click(a.findViewById(R.id.rl2));
        // rl2 switches the stage to 3, and changing the building to 102 afterwards keeps stage 3.
        assertShownQr(a, link(101, 3));
        click(a.findViewById(R.id.building_name));
        wheelPick("中关村大厦");
        assertShownQr(a, link(102, 3));

        click(a.findViewById(R.id.ll_baocun));
        // Saving must write exactly one file into the vgmap directory of external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "vgmap").listFiles();
        assertEquals(1, saved.length);
        View code = a.findViewById(R.id.img_scan);
        Rect at = new Rect(0, 0, code.getWidth(), code.getHeight());
        ((ViewGroup) a.findViewById(R.id.constraintLayout)).offsetDescendantRectToMyCoords(code, at);
        Bitmap card = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        assertEquals(link(102, 3), decode(Bitmap.createBitmap(card, at.left, at.top, at.width(), at.height())));
        click(a.findViewById(R.id.ll_shar));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheCodeComesIsBorne() {
        loginAs(1001);
        ActivityController<ScanCodeActivity> c = Robolectric.buildActivity(ScanCodeActivity.class, new Intent()).setup();
        settle();
        BackendStandIn.hold();
        try {
            // The first QR request was answered during setup; this click sends a second one, whose
            // reply is held.
            c.get().findViewById(R.id.rl2).performClick(); // the other stage's code is asked for
            c.get().finish(); // back before it comes
            c.pause().stop().destroy();
        } finally {
            BackendStandIn.release();
        }
        settle();
        // Both requests were made, and the reply arriving after destroy must not make the test
        // fail.
        assertEquals(2, BackendStandIn.received("/api/v5/look/take-look/QR").size());
    }

    @Test
    public void noBuildingsNoCard() {
        loginAs(1004);
        ScanCodeActivity a = start(ScanCodeActivity.class, new Intent());
        click(a.findViewById(R.id.building_name));
        assertEquals("请通知管理员选择您负责的项目", ShadowToast.getTextOfLatestToast());
        // User 1004 has no buildings, so no QR is ever requested.
        assertTrue(BackendStandIn.received("/api/v5/look/take-look/QR").isEmpty());
    }
}
