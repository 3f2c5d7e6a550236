/*
 * Drives the map search screen and a place's map screen. ListAndMapContainnerActivityNew is opened
 * for one city, and drawAround draws a square with a finger on the map after iv_circle turns
 * drawing on. The tests read the requests BackendStandIn received at /api/v5/building/map/draw,
 * where mode 4 marks a drawn area and mode 3 a street-level query. They then follow the count to
 * the list screen. The MapActivity tests tap the place marker and check the route-app sheet
 * against which packages are installed.
 */
package com.caltedor.myapplication.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.home.activity.MapChooseAddressActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.map.MapActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** HB-09 / HB-10: drawing an area on the map finds the buildings inside it and lists them; HB-18: a place's map. */
public class MapSearchTest extends AppTestBase {

    /** Draws a square of 2*r px around a point with one finger. */
    static void drawAround(TextureMapView map, LatLng at, int r) {
        // Projects the point to screen pixels with the current camera, so the square is centred on
        // the place whatever the zoom.
        Point c = map.getMap().getProjection().toScreenLocation(at);
        // Offsets visit top-left, top-right, bottom-right, bottom-left and top-left again, which
        // closes the polygon. With r = 30, each side is 60 px.
        int[][] path = {{-r, -r}, {r, -r}, {r, r}, {-r, r}, {-r, -r}};
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x - r, c.y - r, 0));
        // Event times step forward 20 ms per move, and the UP comes 20 ms after the last move.
        for (int[] p : path) map.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, c.x + p[0], c.y + p[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, c.x - r, c.y - r, 0));
        settle();
    }

    @Test
    public void drawnAreaFindsTheBuildingInsideAndListsIt() {
        Session.loginAs(1004);
        ListAndMapContainnerActivityNew a = start(ListAndMapContainnerActivityNew.class,
                new Intent().putExtra("cityName", "北京"));
        click(a.findViewById(R.id.iv_circle));
        // A 30 px radius around this point encloses one building, as the count of 1 below shows.
        drawAround(a.findViewById(R.id.map), new LatLng(39.909, 116.461), 30); // 国贸中心

        List<BackendStandIn.Recorded> sent = BackendStandIn.received("/api/v5/building/map/draw");
        // Only the latest draw request is checked. Its mode is 4, and its polygon is a JSON list
        // whose first point has a latitude starting 39.9.
        BackendStandIn.Recorded draw = sent.get(sent.size() - 1);
        assertEquals("4", draw.param("mode"));
        assertTrue(draw.param("polygon"), draw.param("polygon").startsWith("[{\"lat\":39.9"));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_mapsearch_totalcount)).getText().toString());

        click(a.findViewById(R.id.ll_mapsearch_totalcount));
        Intent list = shadowOf(a).getNextStartedActivity();
        // The list Intent carries the found ids as a JSON array string, which the list screen
        // sends on as its buildings parameter.
        assertEquals("[\"101\"]", list.getStringExtra("ids"));
        MapChooseAddressActivity l = start(MapChooseAddressActivity.class, list);
        assertEquals("[\"101\"]", BackendStandIn.received("/api/v5/building/map/mapList").get(0).param("buildings"));
        assertTrue(screenText(l.getWindow().getDecorView()).contains("国贸中心"));
    }

    /** HB-09: zoomed in to street level, the map asks for the buildings (mode 3). */
    @Test
    public void streetLevelAsksForBuildings() {
        Session.loginAs(1004);
        ListAndMapContainnerActivityNew a = start(ListAndMapContainnerActivityNew.class, new Intent().putExtra("cityName", "北京"));
        TextureMapView map = a.findViewById(R.id.map);
        // Zoom 16 is street level, and the pan after it settles too. The last draw request must
        // then use mode 3.
        map.getMap().moveCamera(CameraUpdateFactory.zoomTo(16));
        settle();
        map.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.91, 116.462)));
        settle();
        List<BackendStandIn.Recorded> sent = BackendStandIn.received("/api/v5/building/map/draw");
        assertEquals("3", sent.get(sent.size() - 1).param("mode"));
    }

    @Test
    public void drawingNeedsALogin() {
        ListAndMapContainnerActivityNew a = start(ListAndMapContainnerActivityNew.class, new Intent().putExtra("cityName", "北京"));
        while (shadowOf(a).getNextStartedActivity() != null) ;
        click(a.findViewById(R.id.iv_circle));
        assertEquals(LoginNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // No request with mode 4 may have been sent while logged out. Requests with other modes
        // are allowed.
        assertTrue(BackendStandIn.received("/api/v5/building/map/draw").stream().noneMatch(r -> "4".equals(r.param("mode"))));
    }

    @Test
    public void placeMarkerOffersTheRouteApps() {
        // map_x is the longitude and map_y the latitude, matching the tap at 39.909, 116.461.
        MapActivity a = start(MapActivity.class, new Intent().putExtra("map_x", 116.461).putExtra("map_y", 39.909)
                .putExtra("buildingname", "国贸中心"));
        Session.tap(a.findViewById(R.id.gd_map), 39.909, 116.461);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.tv_gdmap)); // no map app on this device
        assertEquals("高德地图没有安装，请先安装", ShadowToast.getTextOfLatestToast());
    }

    /** HB-18: an installed route app is opened, also for a place that comes without a name. */
    @Test
    public void installedRouteAppIsOpened() {
        // Registering a PackageInfo with the shadow package manager makes that route app count as
        // installed.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app().getPackageManager()).installPackage(baidu);
        // No buildingname extra is given, so the navigation URI ends with an empty query value.
        MapActivity a = start(MapActivity.class, new Intent().putExtra("map_x", 116.461).putExtra("map_y", 39.909));
        Session.tap(a.findViewById(R.id.gd_map), 39.909, 116.461);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bdmap));
        assertEquals("baidumap://map/navi?query=", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
