/*
 * Checks the QR code the customer code screen draws: it must carry a time, the broker and client
 * ids, the location fix and an MD5 sign. locating() grants fine location and enables GPS before
 * the screen starts, fix() feeds one location at 39.9, 116.4, and code() decodes the drawn bitmap
 * into JSON with ZXing. The second test holds the backend so the fix arrives before the network
 * time, and the code must still carry a time no earlier than the test start.
 */
package com.caltedor.myapplication.clue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.factory.customer.ChooseCustomerActivity;
import com.caltedor.myapplication.ui.factory.customer.CodeActivity;
import com.caltedor.myapplication.utils.MD5Util;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** SC-02: the customer's take-look QR code, with the network time and the location fix, signed. */
public class CodeTest extends ClueBase {

    @Test
    public void customerCodeCarriesNetworkTimeAndFixAndIsSigned() throws Exception {
        loginAs(1004);
        // look_id 502 goes in as an int, and the img_code button of the 星辰科技 row starts
        // CodeActivity.
        ChooseCustomerActivity choose = open(ChooseCustomerActivity.class, "look_id", 502);
        clickRow(choose, "星辰科技", R.id.img_code);
        Intent i = next(choose);
        assertEquals(CodeActivity.class.getName(), i.getComponent().getClassName());

        LocationManager lm = locating();
        // before and the clock read in the assertion bracket timeStap, so it must fall within the
        // test run.
        long before = System.currentTimeMillis();
        CodeActivity a = start(CodeActivity.class, i);
        assertEquals("星辰科技", ((TextView) a.findViewById(R.id.tv_mes)).getText().toString());
        // The fix comes after the screen has started, and settle lets the fix and the backend
        // answers reach the screen before the code is read.
        fix(lm);
        settle();

        JSONObject code = code(a);
        assertTrue(code.getLong("timeStap") >= before && code.getLong("timeStap") <= System.currentTimeMillis());
        assertEquals("1004/601/39.9/116.4", code.getInt("channel_id") + "/" + code.getInt("client_id") + "/"
                + code.getString("latitude") + "/" + code.getString("longitude"));
        // The sign is the MD5 of channel_id, longitude, latitude, client_id and token, in that
        // order, with the values as the code prints them, for example latitude 39.9.
        assertEquals(MD5Util.encrypt("channel_id=1004&longitude=116.4&latitude=39.9&client_id=601&token=" + a.getToken()),
                code.getString("sign"));
    }

    @Test
    public void fixBeforeTheNetworkTimeStillGivesACodeWithTheTime() throws Exception {
        loginAs(1004);
        LocationManager lm = locating();
        long before = System.currentTimeMillis();
        CodeActivity a;
        BackendStandIn.hold(); // the network time is still on its way when the fix comes
        try {
            // The screen is built with an empty intent, so only the time in its code is checked
            // here.
            a = Robolectric.buildActivity(CodeActivity.class, new Intent()).setup().get();
            fix(lm);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        } finally {
            BackendStandIn.release();
        }
        settle();
        assertTrue(code(a).getLong("timeStap") >= before);
    }

    static LocationManager locating() {
        // Grants the permission and enables the GPS provider so the screen's location request can
        // be answered by fix().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    static void fix(LocationManager lm) {
        // Builds a GPS fix at 39.9, 116.4 stamped with the current time and hands it to the shadow
        // LocationManager for delivery.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** What the shown QR code says. */
    static JSONObject code(CodeActivity a) throws Exception {
        // Copies every pixel of the drawn bitmap, row by row, into one int array, the form
        // RGBLuminanceSource takes.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer reduces the pixels to black and white, QRCodeReader reads the code, and
        // its text is parsed as a JSON object.
        return new JSONObject(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
    }
}
