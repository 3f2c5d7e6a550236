/*
 * Shows one building on an AMap map and offers to hand navigation off to an installed Gaode, Baidu
 * or Tencent map app. onCreate reads coordinates and a name from the launching intent, drops a
 * titled marker there and centers the camera at zoom 14. Tapping the marker builds a fresh bottom
 * dialog. Each of its three entries checks that its app's package is installed, then starts the
 * app with a URI built from map_x, map_y and buildingname. The activity's lifecycle calls are
 * forwarded to the MapView.
 */
package com.caltedor.myapplication.ui.map;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.ToastUtils;

import java.util.ArrayList;

public class MapActivity extends BaseActivity  {

    @BindView(R.id.gd_map)
    MapView gdMap;

    @BindView(R.id.tv_mapback)
    ImageView tvMapback;
    /**
     * map_x is used as longitude and map_y as latitude in every LatLng and navigation URI below.
     */
    private double map_x;
    private double map_y;
    private String buildingname;
    AMap aMap;

    /**
     * Replaced by a new dialog on each marker tap; null until the first tap.
     */
    private Dialog mapDialog;
    private ArrayList<LatLng> latLngList;
    private GeocodeSearch geocoderSearch;
    private Projection projection;
    /**
     * Package names that isPackageInstalled checks before each map app is launched.
     */
    private String gdPackage = "com.autonavi.minimap";
    private String bdPackage = "com.baidu.BaiduMap";
    private String txPackage = "com.tencent.map";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // With no intent or missing extras the coordinates stay 0.0, so the marker sits at
        // latitude 0, longitude 0 and buildingname stays null.
        if (intent != null) {

            map_x = intent.getDoubleExtra("map_x", 0.00);
            map_y = intent.getDoubleExtra("map_y", 0.00);
            buildingname = intent.getStringExtra("buildingname");

        }

        // Hands the saved state to the map view so it can restore itself, before the map is
        // fetched and configured below.
        gdMap.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = gdMap.getMap();
        }

        //地图点的操作；
        Log.e("tag", "========x" + map_x);
        Log.e("tag", "========Y" + map_y);
        Log.e("tag", "buildingname:" + buildingname);


        // Latitude comes first: map_x=116.4, map_y=39.9 places the marker at latitude 39.9,
        // longitude 116.4.
        LatLng latLng = new LatLng(map_y, map_x);
        aMap.addMarker(new MarkerOptions().position(latLng).title(buildingname).snippet("来这儿欢迎您"));

        AMap.OnMarkerClickListener markerClick = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Each tap rebuilds the dialog before showing it. Returning false does not consume
                // the click, so the map's default marker handling still runs.
                setMap();
                return false;
            }
        };

        aMap.setOnMarkerClickListener(markerClick);

        aMap.getUiSettings().setZoomControlsEnabled(true);

        //地图上下滑动手势开启
        aMap.getUiSettings().setScrollGesturesEnabled(true);


        aMap.setMaxZoomLevel(20);

        //初始化地图的中心点；
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(map_y, map_x)));
        //初始化缩放模式为14
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));

    }

    /**
     * initMapDialog has to run first because mapDialog is null until it does.
     */
    private void setMap() {
        initMapDialog();
        mapDialog.show();
    }

    private void initMapDialog() {
        mapDialog = new Dialog(this, R.style.Theme_Light_Dialog2);

        //填充对话框的布局
        View mapView = getLayoutInflater().inflate(R.layout.pop_map, null);

        // The entries are wired on views from the freshly inflated layout before that layout
        // becomes the dialog's content.
        setMapClickListenner((TextView) mapView.findViewById(R.id.tv_gdmap), (TextView) mapView.findViewById(R.id.tv_bdmap), (TextView) mapView.findViewById(R.id.tv_txmap));
        Window window = mapDialog.getWindow();//得到对话框的窗口．

        //设置弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle2);

        //设置对话框大小
        window.getDecorView().setPadding(0, 0, 0, 0);
        // With the decor padding cleared just above, the MATCH_PARENT width reaches both screen
        // edges instead of stopping at the theme's inset.
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置对话框的背景大小
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to lp take effect only once they are written back here.
        window.setAttributes(lp);

        mapDialog.setContentView(mapView);

    }

    private void setMapClickListenner(TextView tvGdmap, TextView tvBdmap, TextView tvTxmap) {
        tvGdmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three entries follow the same pattern: launch only when the package is
                // found, otherwise show a long toast asking the user to install that app.
                if (isPackageInstalled(gdPackage)) {
                    // The start point is left blank and the destination is map_y,map_x. The
                    // doubles go in via Double.toString, and buildingname is URL-encoded; a null
                    // name is sent empty.
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://route?sourceApplication=appName" + "&slat=" + "&slon=" + "&sname=我的位置" + "&dlat=" + map_y + "&dlon=" + map_x + "&dname=" + (buildingname == null ? "" : Uri.encode(buildingname)) + "&dev=0" + "&t=2"));
                    startActivity(intent);
                    // Only this entry dismisses the dialog and finishes the activity after
                    // launching; the Baidu and Tencent entries leave both open.
                    mapDialog.dismiss();
                    finish();

                } else {
                    ToastUtils.showLong("高德地图没有安装，请先安装");
                }
            }
        });
        tvBdmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPackageInstalled(bdPackage)) {
                    Intent intent = new Intent();
                    // Baidu receives only the encoded name as a query, not the coordinates.
                    intent.setData(Uri.parse("baidumap://map/navi?query=" + (buildingname == null ? "" : Uri.encode(buildingname))));
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("百度地图没有安装，请先安装");
                }
            }
        });
        tvTxmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPackageInstalled(txPackage)) {
                    // Tencent gets the name as destination and "lat,lng" in tocoord, e.g.
                    // map_y=39.9, map_x=116.4 gives tocoord=39.9,116.4; the from fields stay
                    // empty.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("qqmap://map/routeplan?type=drive&from="
                                    + "&fromcoord=" + "&to=" + (buildingname == null ? "" : Uri.encode(buildingname)) + "&tocoord=" + map_y
                                    + "," + map_x + "&policy=0&referer=来这儿"));
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("腾讯地图没有安装，请先安装");
                }
            }
        });
    }

    /**
     * True only when the package manager reports <packagename> as installed.
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            // Flags 0 asks for no extra detail; only whether the lookup throws matters.
            getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        gdMap.onResume();// 此方法必须重写

    }

    @Override
    protected void onPause() {
        super.onPause();
        gdMap.onPause();// 此方法必须重写

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Tears down the map view before the activity's own destroy runs.
        gdMap.onDestroy();
        super.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view add its state to the bundle that onCreate later hands back to it.
        gdMap.onSaveInstanceState(outState);
    }

    @OnClick(R.id.tv_mapback)
    public void onClick() {
        // Bound to the back image through the view binding; closes this screen.
        finish();
    }
}
