/*
 * Builds the building-details screen from one BuildingDetailsBean.DataBean by turning each
 * statistics entry into a visible section made of views the caller passes in. The constructor
 * walks the statistics list in order and switches on each entry's type string. Types 3 to 8 go to
 * a helper that fills a RecyclerView or TextView and reveals its container. Types 1 and 2 are
 * handed to the caller through OnSelectTypeDataDoneListenner. Three list helpers show at most five
 * rows and keep their adapter in a field, so an expand button can later swap in the full list.
 * setMap is called separately to center an AMap view on the building.
 */
package com.caltedor.myapplication.ui.home.viewcontroler;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.BuildingDetailsActivityNew;
import com.caltedor.myapplication.ui.home.activity.CommitErroActivity;
import com.caltedor.myapplication.ui.home.adapter.BdBasicAdapter;
import com.caltedor.myapplication.ui.home.adapter.BdCoomenAdapter;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.ui.map.MapActivity;
import com.caltedor.myapplication.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the activity and the expandable adapters for one details screen; all view setup happens in
 * the constructor except setMap.
 */
public class BuildingDetailsViewControlerNew {
    /**
     * Context for layout managers and the starting point for startActivity calls; assigned first
     * in the constructor because helpers and click listeners read it.
     */
    private Activity activity;
    /**
     * Adapter for the type 8 section, read again by that section's expand click listener at tap
     * time, so a later assignment changes what the button expands.
     */
    private BdCoomenAdapter bdCoomenAdapter;
    /**
     * Same role for the type 4 section.
     */
    private BdCoomenAdapter bdCoomenAdapter1;
    /**
     * Same role for the type 5 section.
     */
    private BdCoomenAdapter bdCoomenAdapter2;
    private OnSelectTypeDataDoneListenner onSelectTypeDataDoneListenner;
    /**
     * Section containers are only ever switched to VISIBLE in this class, so a type that never
     * appears leaves its container as the layout set it. Views are matched to types by argument
     * position, not by their names.
     */
    public BuildingDetailsViewControlerNew(final BuildingDetailsActivityNew activity,
                                 final BuildingDetailsBean.DataBean data,
                                 RecyclerView rv_salerent,
                                 final RecyclerView rv_property,
                                 RecyclerView rv_basic,
                                 RelativeLayout tvChankan1,
                                 RelativeLayout tvChankan2,
                                 RelativeLayout tvChankan3,
                                 RecyclerView rv_compony,
                                 RelativeLayout tvChankan4,
                                 RelativeLayout tvChakan5,
                                 ConstraintLayout clRanting,
                                 RecyclerView rv_building,
                                 TextView tv_shortDes,
                                 LinearLayout ll_erro,
                                 ConstraintLayout cl_salerent,
                                 LinearLayout ll_header,
                                 ConstraintLayout cl_compony,
                                 ConstraintLayout cl_lianxi,
                                 ConstraintLayout cl_map,
                                 ConstraintLayout cl_basic,
                                 ConstraintLayout cl_property,
                                 ConstraintLayout cl_comby_info,
                                 final OnSelectTypeDataDoneListenner onSelectTypeDataDoneListenner
                          ) {
        this.activity = activity;
        this.onSelectTypeDataDoneListenner = onSelectTypeDataDoneListenner;
        // When statistics is null every section is skipped, but the error link below is still
        // wired.
        List<BuildingDetailsBean.StatisticsBean> statistics = data.getStatistics();
        if (statistics != null) {
            // Accumulates rent items across every type 1 entry. With two type 1 entries of 3 and 4
            // items, the listener is called twice: first with 3 items, then with the same list
            // grown to 7.
            List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = new ArrayList<>();
            for (int i = 0; i < statistics.size(); i++) {
                BuildingDetailsBean.StatisticsBean statisticsBean = statistics.get(i);
                String type = statisticsBean.getType();
                // Types outside 1 to 8 match no case and are ignored.
                switch (type) {
                    case "1":
                        data1.addAll(statisticsBean.getData());
                        cl_salerent.setVisibility(View.VISIBLE);
                        // The listener receives the whole statistics list as well as the merged
                        // rent items.
                        onSelectTypeDataDoneListenner.selectedRent(statistics,data1);
                        break;
                    case "2":
                        onSelectTypeDataDoneListenner.selectedPhone(statisticsBean);
                        break;
                    case "3":
                        // Each helper gets the index i and re-reads statistics.get(i), so it sees
                        // the same entry the loop is on.
                        initBuildingRecyclerview(data, rv_compony, clRanting, tvChankan4, i);
                        break;
                    case "4":
                        initPropertyRecyclerview(data, rv_property, cl_lianxi, tvChankan2, i);
                        break;
                    case "5":
                        initBasicRecyerView(data, rv_basic, cl_map, tvChankan1, i);
                        break;
                    case "6":
                        initComponyRecyclerView(data, rv_building, cl_property, i);
                        break;
                    case "7":
                        initBuildingInfo(data, tv_shortDes,cl_comby_info,tvChakan5,i);
                        break;
                    case "8":
                        initDeviceRecyview(data, rv_salerent, tvChankan3, cl_compony, i);
                        break;
                }
            }

        }
        // Runs after the loop so the error link is set up even when no sections were shown.
        initErro(data, ll_erro);
    }


    /**
     * Shows every item of the entry in a two-column grid, with no five-row cap or expand button.
     * The container is revealed only for a non-empty list, but the adapter is set either way.
     */
    private void initBuildingRecyclerview(final BuildingDetailsBean.DataBean data, RecyclerView rv_building, ConstraintLayout cl_basic, RelativeLayout tvChankan3, int i) {
        List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        if (data1.size() > 0) {
            cl_basic.setVisibility(View.VISIBLE);

        }
        rv_building.setLayoutManager(new GridLayoutManager(activity, 2));
        rv_building.setAdapter(new BdCoomenAdapter(R.layout.bdinfo_base__item, data1));

    }


    private void initErro(final BuildingDetailsBean.DataBean data, LinearLayout ll_erro) {
        ll_erro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The building id is read when the user taps, not at setup, and is turned into a
                // string by concatenating an empty string. CommitErroActivity receives it under
                // the key bid.
                String bid = data.getBuilding().getId() + "";
                Intent intent = new Intent(activity, CommitErroActivity.class);
                intent.putExtra("bid", bid);
                activity.startActivity(intent);
            }
        });
    }

    private void initBuildingInfo(final BuildingDetailsBean.DataBean data, final TextView tv_shortDes, ConstraintLayout cl_map, final RelativeLayout tvChakan5, int i) {
        // Only the first data item's introduction is used. An empty data list leaves the section
        // hidden, and a null introduction fails at s.length() below.
        List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        if (data1.isEmpty()) {
            return;
        }
        String s = data1.get(0).getIntroduction();
        // The leading four spaces act as a first-line indent for the introduction.
        tv_shortDes.setText("    " + s);

        int lineCount = tv_shortDes.getLineCount();
        if (s.length() > 0) {
            cl_map.setVisibility(View.VISIBLE);
        }
        MyLog.e("行数最大至" + lineCount);

        // Introductions under 100 characters hide the expand button. The check counts characters,
        // not the line count logged above.
        if (s.length() < 100) {
            tvChakan5.setVisibility(View.GONE);
        }
        tvChakan5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChakan5.setVisibility(View.GONE);
                // Raising the limit to 100 lines lets the full text show; the button has just been
                // hidden and nothing here shows it again.
                tv_shortDes.setMaxLines(100);
            }
        });
    }

    /**
     * Shows the full list with BdBasicAdapter in a single column; there is no expand step.
     */
    private void initComponyRecyclerView(final BuildingDetailsBean.DataBean data, RecyclerView rv_compony, ConstraintLayout cl_compony, int i) {
        List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        if (data1.size() > 0) {
            cl_compony.setVisibility(View.VISIBLE);
        }
        rv_compony.setLayoutManager(new LinearLayoutManager(activity));
        rv_compony.setAdapter(new BdBasicAdapter(data1));
    }

    // Shows the first five items; the expand button switches to the full list.
    private void initBasicRecyerView(final BuildingDetailsBean.DataBean data, RecyclerView rv_basic, ConstraintLayout cl_comby_info, final RelativeLayout tvChakan2, int i) {
        final List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        if (data1.size() > 0) {

            cl_comby_info.setVisibility(View.VISIBLE);

        }
        // Five or fewer items hide the expand button, since the preview already holds all of them.
        if (data1.size() <= 5) {
            tvChakan2.setVisibility(View.GONE);
        }
        rv_basic.setLayoutManager(new LinearLayoutManager(activity));
        List<BuildingDetailsBean.StatisticsBean.DataBean> dataBeans = new ArrayList<>();
        // With exactly five items this copies all five, so the result matches the else branch.
        // With eight items, rows 0 to 4 show and a tap swaps in all eight.
        if (data1.size() >= 5) {
            for (int j = 0; j < 5; j++) {
                BuildingDetailsBean.StatisticsBean.DataBean dataBean = data1.get(j);
                dataBeans.add(dataBean);
            }
            // Kept in the field so the click listener below can reach it after this method
            // returns.
            bdCoomenAdapter2 = new BdCoomenAdapter(R.layout.bdinfo_base__item, dataBeans);

        } else {
            bdCoomenAdapter2 = new BdCoomenAdapter(R.layout.bdinfo_base__item, data1);
        }
        rv_basic.setAdapter(bdCoomenAdapter2);
        tvChakan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNewData replaces the adapter's rows with the full list captured as final
                // above.
                bdCoomenAdapter2.setNewData(data1);
                bdCoomenAdapter2.notifyDataSetChanged();
                tvChakan2.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Same five-row preview and expand pattern as initBasicRecyerView, but it stores its adapter
     * in bdCoomenAdapter1.
     */
    private void initPropertyRecyclerview(final BuildingDetailsBean.DataBean data, final RecyclerView rv_property, ConstraintLayout cl_property, final RelativeLayout tvChankan1, int i) {
        final List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        if (data1.size() > 0) {

            cl_property.setVisibility(View.VISIBLE);

        }
        if (data1.size() <= 5) {
            tvChankan1.setVisibility(View.GONE);
        }

        List<BuildingDetailsBean.StatisticsBean.DataBean> dataBeans = new ArrayList<>();
        rv_property.setLayoutManager(new LinearLayoutManager(activity));
        if (data1.size() >= 5) {
            for (int j = 0; j < 5; j++) {
                BuildingDetailsBean.StatisticsBean.DataBean dataBean = data1.get(j);
                dataBeans.add(dataBean);
            }
            bdCoomenAdapter1 = new BdCoomenAdapter(R.layout.bdinfo_base__item, dataBeans);

        } else {
            bdCoomenAdapter1 = new BdCoomenAdapter(R.layout.bdinfo_base__item, data1);
        }
        rv_property.setAdapter(bdCoomenAdapter1);
        tvChankan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bdCoomenAdapter1.setNewData(data1);
                bdCoomenAdapter1.notifyDataSetChanged();
                tvChankan1.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Same preview and expand pattern for type 8, but it builds BdCoomenAdapter without a layout
     * id.
     */
    private void initDeviceRecyview(final BuildingDetailsBean.DataBean data, final RecyclerView rv_salerent, final RelativeLayout tvChakan1, ConstraintLayout cl_ranting, int i) {
        final List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        if (data1.size() > 0) {

            cl_ranting.setVisibility(View.VISIBLE);
        }
        if (data1.size() <= 5) {
            tvChakan1.setVisibility(View.GONE);
        }
        List<BuildingDetailsBean.StatisticsBean.DataBean> dataBeans = new ArrayList<>();
        rv_salerent.setLayoutManager(new LinearLayoutManager(activity));
        if (data1.size() >= 5) {
            for (int j = 0; j < 5; j++) {
                BuildingDetailsBean.StatisticsBean.DataBean dataBean = data1.get(j);
                dataBeans.add(dataBean);
            }
            bdCoomenAdapter = new BdCoomenAdapter(dataBeans);

        } else {
            bdCoomenAdapter = new BdCoomenAdapter(data1);
        }

        // This one-column GridLayoutManager replaces the LinearLayoutManager set above, before the
        // adapter is attached.
        rv_salerent.setLayoutManager(new GridLayoutManager(activity, 1));
        rv_salerent.setAdapter(bdCoomenAdapter);
        tvChakan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bdCoomenAdapter.setNewData(data1);
                bdCoomenAdapter.notifyDataSetChanged();
                tvChakan1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns off scale and zoom controls, centers the map on the building at zoom 13 and drops a
     * titled marker. Tapping the marker opens MapActivity.
     */
    public void setMap(MapView mapView, final double map_x, final double map_y, final String buildingInfoName) {
        AMap map = mapView.getMap();
        MyLog.e("mapx" + map_x + "mapy" + map_y);
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setGestureScaleByMapCenter(false);
        uiSettings.setScaleControlsEnabled(false);
        CameraUpdateFactory cameraUpdateFactory = new CameraUpdateFactory();
        // LatLng takes latitude first, so map_y is used as latitude and map_x as longitude; the
        // marker below uses the same order.
        CameraUpdate cameraUpdate = cameraUpdateFactory.changeLatLng(new LatLng(map_y, map_x));
        map.moveCamera(cameraUpdate);
        map.getUiSettings().setZoomControlsEnabled(false);
        // Zoom is applied as a second camera move after centering, so the map ends up both on the
        // building and at level 13.
        CameraUpdate zoomTo = cameraUpdateFactory.zoomTo(13.0f);
        map.moveCamera(zoomTo);
        map.addMarker(new MarkerOptions()
                .position(new LatLng(map_y, map_x))
                .title(buildingInfoName)
                .snippet("来这儿欢迎您"));
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MyLog.e("点击了吗e......");
                // MapActivity gets the raw coordinates as doubles under map_x and map_y, plus the
                // name under buildingname.
                Intent intent = new Intent(activity, MapActivity.class);
                intent.putExtra("map_x", map_x);
                intent.putExtra("map_y", map_y);
                intent.putExtra("buildingname", buildingInfoName);
                activity.startActivity(intent);
                return false;
            }
        });
    }

    /**
     * Lets the hosting screen handle statistics types 1 and 2, which this controller does not
     * render itself.
     */
    public interface OnSelectTypeDataDoneListenner {
        void selectedPhone(BuildingDetailsBean.StatisticsBean statisticsBean );
        void selectedRent(List<BuildingDetailsBean.StatisticsBean> statisticsBean, List<BuildingDetailsBean.StatisticsBean.DataBean> data1);
    }
}
