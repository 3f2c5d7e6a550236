/*
 * Fills a building-detail screen from one response object. The constructor walks the statistics
 * list, and each entry's type string decides which section is filled or which listener callback
 * fires. Each section helper gets the entry's index, reads its rows back through
 * data.getStatistics().get(i), shows its container when rows exist and attaches an adapter. The
 * property and device sections start with five rows and swap in the full list when their expand
 * control is tapped. Phone and rent entries go to the OnSelectTypeDataDoneListenner instead of
 * being shown here, and setMap, called separately, centres a map on the building.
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
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.CommitErroActivity;
import com.caltedor.myapplication.ui.home.adapter.BdBasicAdapter;
import com.caltedor.myapplication.ui.home.adapter.BdCoomenAdapter;
import com.caltedor.myapplication.ui.home.adapter.BdCoomenAdapterNew;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.ui.map.MapActivity;
import com.caltedor.myapplication.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class BuildingDetailsViewControler {
    /**
     * Adapters for the device, property and basic sections, in that order, kept as fields so the
     * expand click handlers can swap in the full list later.
     */
    private BdCoomenAdapter bdCoomenAdapter,bdCoomenAdapter1,bdCoomenAdapter2;
    /**
     * Used as the context for layout managers and to start the error-report and map activities.
     */
    private Activity activity;
    private BuildingDetailsViewControler.OnSelectTypeDataDoneListenner onSelectTypeDataDoneListenner;
    public BuildingDetailsViewControler(BuildingdetailsActivity activity, BuildingDetailsBean.DataBean data,
                                        RecyclerView deviceRecyclerview,RecyclerView propertyRecyclerview,RecyclerView basicRecyclerview,
                                        RelativeLayout chakanBasic,RelativeLayout chakanProperty,RelativeLayout chakanDevice,
                                        RecyclerView buildingRecyclerview,RelativeLayout chakanbulding,TextView chakanBuildingInfo,ConstraintLayout buildingCl,
                                        RecyclerView componyRecyclerview, TextView buildingInfoShort, LinearLayout show,
                                        LinearLayout showPhone,LinearLayout showMoney,
                                        ConstraintLayout deviceCl, ConstraintLayout propertyClconStraint,LinearLayout basicCl,
                                        ConstraintLayout propertyCl, ConstraintLayout componyCl, ConstraintLayout buildingInfoCl,RelativeLayout moneyCl,
                                        OnSelectTypeDataDoneListenner onSelectTypeDataDoneListenner) {
        this.activity=activity;
        this.onSelectTypeDataDoneListenner = onSelectTypeDataDoneListenner;
        // When statistics is null no section is touched and only the error-report click is wired.
        List<BuildingDetailsBean.StatisticsBean> statistics = data.getStatistics();
        if(statistics!= null){
            // Gathers the rows of every type "14" entry across the loop. Each such entry fires
            // selectedRent with the rows gathered so far, so two entries with 3 and 2 rows give
            // callbacks with 3 and then 5 rows.
            List<BuildingDetailsBean.StatisticsBean.DataBean> list = new ArrayList<>();
            for(int i=0;i<statistics.size();i++){
                BuildingDetailsBean.StatisticsBean statisticsBean = statistics.get(i);
                MyLog.e("测试数据我的防御"+statistics.get(0).getType()+"||"+statistics.get(0).getName());
                // The type is compared as a string; any type not listed falls to default and
                // leaves the screen unchanged.
                switch (statisticsBean.getType()){

                    //租金详情
                    case "14":
                        MyLog.e("测试我的房源+是否走了这里");
                        list.addAll(statisticsBean.getData());
                        showPhone.setVisibility(View.VISIBLE);
                        // The listener must be non-null whenever a type "14" or "2" entry is
                        // present, since it is called without a check.
                        onSelectTypeDataDoneListenner.selectedRent(statistics,list);
                        break;

                    //电话号码
                    case "2":
                        onSelectTypeDataDoneListenner.selectedPhone(statisticsBean);
                        break;

                    //楼宇信息
                    case "3":
                        // Each helper gets i rather than the entry itself and looks the entry up
                        // again through data.getStatistics().get(i).
                        initBuildingRecyclerview(data,buildingRecyclerview,buildingCl,chakanbulding,i);
                        break;

                    //物业信息
                    case "4":
                        initPropertyRecyclerview(data,propertyRecyclerview,propertyClconStraint,chakanProperty,i);
                        break;

                    //楼宇基础信息
                    case "5":
                        initBasicRecyerView(data,basicRecyclerview,basicCl,chakanBasic,moneyCl,i);
                        break;

                    //组织机构信息
                    case "6":
                        initComponyRecyclerView(data,componyRecyclerview,componyCl,i);
                        break;

                    //楼宇简介
                    case "7":
                        initBuildingInfo(data,buildingInfoShort,buildingInfoCl,chakanBuildingInfo,i);
                        break;

                    //设施设备
                    case "8":
                        initDeviceRecyview(data,deviceRecyclerview,chakanDevice,deviceCl,i);
                        break;
                    default:
                        break;
                }
            }

        }
        //异常上报
        initErro(data,show);
    }

/*
    initErro()
    @param data
    @param show
     * 错误数据上报
    */
    private void initErro(final BuildingDetailsBean.DataBean data, LinearLayout show) {

        // The building id is read when the tap happens, not when the listener is set, and is
        // passed to CommitErroActivity as a string extra under "bid".
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id=data.getBuilding().getId()+"";
                Intent intent=new Intent(activity, CommitErroActivity.class);
                intent.putExtra("bid",id);
                activity.startActivity(intent);
            }
        });
    }

    //楼宇的信息简介
    private void initBuildingInfo(final BuildingDetailsBean.DataBean data, final TextView buildingInfoShort, ConstraintLayout buildingInfoCl, TextView chakanBuildingInfo, int i) {
        // The first item needs a non-null introduction. An empty list leaves the section as it is.
        List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        if(data1.isEmpty()){
            return;
        }
        final  String result=data1.get(0).getIntroduction();
        final StringBuilder stringBuilder=new StringBuilder();
        char[] c=result.toCharArray();
        // Copies at most the first 65 characters: for a 100-character introduction the builder
        // holds 65 characters, and for a 40-character one it holds all 40.
        for(int j=0;j<c.length;j++){
            if(j<65){
                stringBuilder.append(c[j]+"");
            }
        }
        // An empty introduction hides the whole section. The check runs before "..." is appended,
        // after which the builder could no longer be empty.
        if(stringBuilder.toString().equals("")){
            buildingInfoCl.setVisibility(View.GONE);
        }else {
            buildingInfoCl.setVisibility(View.VISIBLE);
        }

        stringBuilder.append("...");
        // Only texts longer than 65 characters get the shortened form with "..."; a text of
        // exactly 65 characters is shown whole.
        if(result.length()>65){
            buildingInfoShort.setText(stringBuilder.toString());
        }else {
            buildingInfoShort.setText(result);
        }
        MyLog.e("行数最大至"+buildingInfoShort.getLineCount());
        // The expand toggle appears only for texts longer than 65 characters, the ones shown shortened.
        if(result.length()<=65){
            chakanBuildingInfo.setVisibility(View.GONE);
        }else {
            chakanBuildingInfo.setVisibility(View.VISIBLE);
        }

        chakanBuildingInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping while the label shows the expand text lifts the line limit to 100, shows
                // the full introduction and hides the label. The other branch restores the
                // shortened form with a three-line limit.
                if(chakanBuildingInfo.getText().toString().equals("点击展开")){
                    buildingInfoShort.setMaxLines(100);
                    buildingInfoShort.setText(""+result);
                    chakanBuildingInfo.setText("点击收起");
                    chakanBuildingInfo.setVisibility(View.GONE);
                }else {

                    buildingInfoShort.setText(""+stringBuilder.toString());
                    buildingInfoShort.setMaxLines(3);
                    chakanBuildingInfo.setText("点击展开");
                }
            }
        });

    }

    private void initBuildingRecyclerview(BuildingDetailsBean.DataBean data,
                                          RecyclerView buildingRecyclerview,
                                          ConstraintLayout buildingCl,
                                          RelativeLayout chakanbulding,
                                          int i) {
        BdCoomenAdapterNew bdCoomenAdapterNew;
        final List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        // An empty list leaves the container's visibility as the layout set it; the adapter is
        // still attached, with no rows.
        if(data1.size()>0){
            buildingCl.setVisibility(View.VISIBLE);
        }
        // Two columns, so rows pair up side by side.
        buildingRecyclerview.setLayoutManager(new GridLayoutManager(activity,2));
        bdCoomenAdapterNew=new BdCoomenAdapterNew(R.layout.bdinfo_base__item_new,data1);
        buildingRecyclerview.setAdapter(bdCoomenAdapterNew);

    }

    /*
    initComponyRecyclerView()
    @param data
    @param componyRecyclerview
    @param componyCl
    @param i
    组织机构信息
    */
    private void initComponyRecyclerView(BuildingDetailsBean.DataBean data, RecyclerView componyRecyclerview, ConstraintLayout componyCl, int i) {
        List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        // As in the other sections, the container is only switched to visible, never hidden, here.
        if(data1.size()>0){
            componyCl.setVisibility(View.VISIBLE);
        }
        BdBasicAdapter bdBasicAdapter=null;
        componyRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        bdBasicAdapter=new BdBasicAdapter(data1);
        componyRecyclerview.setAdapter(bdBasicAdapter);
    }

    /*
    initBasicRecyerView()
    @param data
    @param basicView
    @param basicCl
    @param chakanBasic
    @param baseCl
    楼宇基础信息
    */
    private void initBasicRecyerView(final BuildingDetailsBean.DataBean data, RecyclerView basicView, final LinearLayout basicCl, final RelativeLayout chakanBasic, RelativeLayout baseCl, int i) {
        final List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        // Unlike the other sections, this one handles a null list, and it also hides the container
        // explicitly when the list is empty.
        if(data1==null){
            basicCl.setVisibility(View.GONE);
            return;
        }
        MyLog.e("测试这个list的长度"+data1.size()+"+++++++++");
        if(data1.size()>0){
            basicCl.setVisibility(View.VISIBLE);
        }else {
            basicCl.setVisibility(View.GONE);
        }

        basicView.setLayoutManager(new GridLayoutManager(activity,2));
        final List<BuildingDetailsBean.StatisticsBean.DataBean> d=new ArrayList<>();
        // baseCl is the constructor's moneyCl, so the rent area follows the same non-empty rule as
        // this section.
        if(data1.size()>0){
            baseCl.setVisibility(View.VISIBLE);
        }else {
            baseCl.setVisibility(View.GONE);
        }
        // The basic section shows all rows at once; its expand click reloads that same full list
        // and hides the control.
        bdCoomenAdapter2=new BdCoomenAdapter(R.layout.bdinfo_base__item,data1);
        basicView.setAdapter(bdCoomenAdapter2);

        chakanBasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bdCoomenAdapter2.setNewData(data1);
                bdCoomenAdapter2.notifyDataSetChanged();
                chakanBasic.setVisibility(View.GONE);
            }
        });
    }
    /*
    initPropertyRecyclerview()
    @param data
    @param propertyView
    @param propertyClconstraint
    @param chakanProperty
    @param i
    物业信息
    */
    private void initPropertyRecyclerview(final BuildingDetailsBean.DataBean data, RecyclerView propertyView, ConstraintLayout propertyClconstraint, RelativeLayout chakanProperty, int i) {
        final  List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        if(data1.size()>0){
            propertyClconstraint.setVisibility(View.VISIBLE);
        }
        // Five or fewer rows need no expand control, since they all fit in the first view.
        if(data1.size()<=5)
            chakanProperty.setVisibility(View.GONE);
        List<BuildingDetailsBean.StatisticsBean.DataBean> firstFive=new ArrayList<>();
        propertyView.setLayoutManager(new LinearLayoutManager(activity));
        // With 8 rows the adapter starts with rows 0 to 4 and the control stays visible; tapping
        // it swaps in all 8. With exactly 5 rows the copy holds every row and the control is
        // hidden.
        if(data1.size()>=5){
            for(int j=0;j<5;j++){
                firstFive.add(data1.get(j));
            }
            bdCoomenAdapter1=new BdCoomenAdapter(R.layout.bdinfo_base__item,firstFive);
        }else {
            bdCoomenAdapter1=new BdCoomenAdapter(R.layout.bdinfo_base__item,data1);
        }
        propertyView.setAdapter(bdCoomenAdapter1);
        chakanProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNewData replaces the adapter's list with the full one; the control then hides
                // because the list cannot grow further.
                bdCoomenAdapter1.setNewData(data1);
                bdCoomenAdapter1.notifyDataSetChanged();
                chakanProperty.setVisibility(View.GONE);
            }
        });
    }

    /*
    initDeviceRecyview()
    @param data
    @param deviceRecyclerview
    @param chakanDevice
    @param deviceCl
    设施设备
    */
    private void initDeviceRecyview(final BuildingDetailsBean.DataBean data, RecyclerView deviceRecyclerview, RelativeLayout chakanDevice, ConstraintLayout deviceCl, int i) {
        final  List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = data.getStatistics().get(i).getData();
        if(data1.size()>0){
            deviceCl.setVisibility(View.VISIBLE);
        }
        // Same five-row rule as the property section: a short list has no expand control.
        if(data1.size()<=5)
            chakanDevice.setVisibility(View.GONE);
        List<BuildingDetailsBean.StatisticsBean.DataBean> firstFive=new ArrayList<>();
        deviceRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        if(data1.size()>=5){
            for(int j=0;j<5;j++){
                firstFive.add(data1.get(j));
            }
            // Device rows use BdCoomenAdapter's list-only constructor, not the one taking a layout
            // id that the property and basic sections use.
            bdCoomenAdapter = new BdCoomenAdapter(firstFive);
        }else {
               bdCoomenAdapter = new BdCoomenAdapter(data1);
        }
        // This replaces the LinearLayoutManager set above, so the list ends up in a one-column
        // grid.
        deviceRecyclerview.setLayoutManager(new GridLayoutManager(activity,1));
        deviceRecyclerview.setAdapter(bdCoomenAdapter);

        chakanDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bdCoomenAdapter.setNewData(data1);
                bdCoomenAdapter.notifyDataSetChanged();
                chakanDevice.setVisibility(View.GONE);
            }
        });


    }


    /*
    setMap()
    @param mapView
    @param map_x  楼宇坐标
    @param map_y  楼宇坐标
    @param buildingInfoName
     * 加载地图
    */
    public void setMap(MapView mapView, final double map_x, final double map_y, final String buildingInfoName) {
        //初始化地图控制器对象
        AMap aMap = mapView.getMap();
        MyLog.e("mapx"+map_x+"mapy"+map_y);
        //获取地图UI设置
        UiSettings uiSettings = aMap.getUiSettings();
        //关闭地图中心缩放手势
        uiSettings.setGestureScaleByMapCenter(false);
        //隐藏比例尺
        uiSettings.setScaleControlsEnabled(false);
        //移动到楼宇坐标
        CameraUpdateFactory cameraUpdateFactory=new CameraUpdateFactory();
        // LatLng takes latitude first, so map_y is used as latitude and map_x as longitude; the
        // marker below uses the same order.
        CameraUpdate cameraUpdate = cameraUpdateFactory.changeLatLng(new LatLng(map_y, map_x));
        aMap.moveCamera(cameraUpdate);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The zoom is applied as a separate camera move after centring, so the centre stays on the
        // building.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        aMap.addMarker(new MarkerOptions().position(new LatLng(map_y,map_x)).title(buildingInfoName).snippet("来这儿欢迎您"));
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MyLog.e("点击了吗e......");
                //点击之后执行我们的操作
                Intent intent=new Intent(activity, MapActivity.class);
                // The raw coordinates go to MapActivity unchanged as double extras, together with
                // the building name.
                intent.putExtra("map_x",map_x);
                intent.putExtra("map_y",map_y);
                intent.putExtra("buildingname",buildingInfoName);
                activity.startActivity(intent);
                // Returning false does not consume the marker click, so the map's own marker
                // handling still runs after the activity starts.
                return false;
            }
        });
    }


    /**
     * Implemented by the owner to receive the two statistic types this class does not render: the
     * phone entry as it is, and the rent rows gathered from type "14" entries.
     */
    public  interface OnSelectTypeDataDoneListenner{
        /**
         * @param phone 选择出的电话数据类型
         */
        void selectedPhone(BuildingDetailsBean.StatisticsBean phone);


        /**
         * @param statistics   所有数据列表
         * @param money  筛选获得的租金数据集合
         */
        void selectedRent(List<BuildingDetailsBean.StatisticsBean> statistics, List<BuildingDetailsBean.StatisticsBean.DataBean> money);

    }

}
