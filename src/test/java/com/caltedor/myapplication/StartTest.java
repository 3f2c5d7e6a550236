/*
 * Starts the app from its launcher intent, lets it locate the user, and checks what the home tab
 * asked BackendStandIn for and what it shows. launch, which other tests also use, grants fine
 * location, enables GPS, and makes the geocoder answer the given city. It then starts the
 * launcher's activity, answers a showing AlertDialog with its positive button, and sends a GPS fix
 * before settling. The tests cover the bottom bar and the located city, the brand list built from
 * the backend's rows, and a tap on high-commission projects before any reply has come.
 */
package com.caltedor.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.services.core.PlatformGeocoder;
import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.brand.adapter.BrandMainAdapter;
import com.caltedor.myapplication.utils.AppSPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** HB-01 and HB-04: the launcher opens the main screen, locates the user and fills the home tab. */
public class StartTest extends AppTestBase {

    /** Starts the app as the launcher does; the first-run permission dialog is answered 确定. */
    static MainActivityThree launch(String city) {
        // Permission, provider and the geocoder answer are all in place before the activity
        // exists, so whatever it checks while it is being created already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // The geocoder returns this single address for any coordinates, so the city shown depends
        // only on the argument, not on the fix below.
        shadowOf(PlatformGeocoder.geocoder(app())).setFromLocation(Collections.singletonList(address));

        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The test fails early if the manifest's launcher entry is another activity, since
        // everything after this assumes MainActivityThree.
        assertEquals(MainActivityThree.class.getName(), launcher.getComponent().getClassName());
        MainActivityThree main = start(MainActivityThree.class, launcher);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog(); // the first run's; later ones show the loading dialog
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Settling after the positive button lets whatever the button started finish before
            // the fix is sent.
            settle();
        }
        // the device reports its position once the screen is up
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        // The fix reaches listeners already registered with the location manager, which is why it
        // is sent only after the screen is up.
        shadowOf(lm).simulateLocation(fix);
        settle();
        // Boolean.getBoolean reads a JVM system property, so the screen text is printed only when
        // start.print is set to true.
        if (Boolean.getBoolean("start.print")) { // the README's start command
            System.out.println("== " + main.getClass().getSimpleName() + " ==\n" + screenText(main.getWindow().getDecorView()));
        }
        return main;
    }

    @Test
    public void launcherShowsBottomBarAndAsksHomeForTheFix() {
        MainActivityThree main = launch("上海市");

        assertEquals("首页", ((TextView) main.findViewById(R.id.rb_main_one)).getText().toString());
        assertEquals("找空间", ((TextView) main.findViewById(R.id.rb_main_two)).getText().toString());
        assertEquals("找楼盘", ((TextView) main.findViewById(R.id.rb_main_three)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.rb_main_four)).getText().toString());
        // the located city is asked for and shown
        List<BackendStandIn.Recorded> asked = BackendStandIn.received("/api/v5/index");
        // Home may be asked for more than once, so the last /api/v5/index request is checked. For
        // example, the geocoder's 上海市 is sent and shown as 上海.
        assertEquals("上海", asked.get(asked.size() - 1).params.get("city_name"));
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_name_map)).getText().toString());
        // After launch, the permission flag QuanXianYunXu must be saved as true.
        assertTrue(AppSPUtil.getBoolean(app(), "QuanXianYunXu", false));
    }

    @Test
    public void homeTabFilledFromBackend() {
        MainActivityThree main = launch("北京市");

        String screen = screenText(main.getWindow().getDecorView());
        assertFalse(BackendStandIn.received("/api/v3/int/today-recommendation").isEmpty());
        // The first row of the backend's brands table must appear somewhere in the screen text,
        // and that text is the failure message.
        assertTrue(screen, screen.contains(BackendStandIn.table("brands").get(0).getAsJsonObject().get("name").getAsString()));
        // the home data is asked for more than once at start; each brand is shown once
        List<String> brands = new ArrayList<>();
        for (MainBeanNew.DataBean.BrandsBean b : ((BrandMainAdapter) ((RecyclerView) main.findViewById(R.id.rl_brand)).getAdapter()).getData()) brands.add(b.getName());
        // The assertion checks exact order and count, so a brand added twice by repeated home
        // replies would show up as a longer list.
        assertEquals(Arrays.asList("示例地产", "联合置业"), brands);
    }

    @Test
    public void highCommissionTappedBeforeTheHomeReplyDoesNotCrash() throws InterruptedException {
        // With replies held, the home data is still absent when the tap below reaches the screen.
        BackendStandIn.hold();
        try {
            // Built directly rather than through start, because start settles and would let the
            // replies through first.
            MainActivityThree main = Robolectric.buildActivity(MainActivityThree.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(1000); // ClickUtil drops a tap within 1 s of the last
            main.findViewById(R.id.ll_future_building).performClick(); // 高佣项目
        } finally {
            // Releasing in finally frees the held requests even if the tap throws. The test passes
            // when nothing throws, and the replies then come to a screen that has already been
            // tapped.
            BackendStandIn.release();
        }
    }
}
