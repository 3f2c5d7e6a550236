/*
 * Sets up a screen from the activity_buildingdetails_new layout with many views that ButterKnife
 * binds into the annotated fields, plus a MapView whose lifecycle the activity forwards by hand.
 * onCreate inflates the layout, binds the fields and then starts the map. Each later lifecycle
 * callback runs the superclass first and then passes the same event to bdMap. The class sets no
 * text, adapters or listeners, so every bound view shows what the layout defines.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuildingdetailsActivityNew extends AppCompatActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_activitys)
    TextView tvActivitys;
    @BindView(R.id.tv_redmoney)
    TextView tvRedmoney;
    @BindView(R.id.tv_ge)
    TextView tvGe;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.rl_icon1)
    RelativeLayout rlIcon1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_bd_rentcount)
    RecyclerView rlBdRentcount;
    @BindView(R.id.img_phone_wu)
    ImageView imgPhoneWu;
    @BindView(R.id.img_phone_renwu)
    ImageView imgPhoneRenwu;
    @BindView(R.id.rl_person_reward)
    RelativeLayout rlPersonReward;
    @BindView(R.id.csl_rent)
    ConstraintLayout cslRent;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_dt_managers)
    LinearLayout llDtManagers;
    @BindView(R.id.csl_phonelist)
    LinearLayout cslPhonelist;
    @BindView(R.id.rv_basic)
    RecyclerView rvBasic;
    @BindView(R.id.tv_chakan)
    RelativeLayout tvChakan;
    @BindView(R.id.csl_basic)
    ConstraintLayout cslBasic;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.tv_chakan1)
    RelativeLayout tvChakan1;
    @BindView(R.id.csl_property)
    ConstraintLayout cslProperty;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    @BindView(R.id.tv_chakan2)
    RelativeLayout tvChakan2;
    @BindView(R.id.csl_device)
    ConstraintLayout cslDevice;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_entry_com)
    TextView tvEntryCom;
    @BindView(R.id.bd_map)
    MapView bdMap;
    @BindView(R.id.csl_trafic)
    ConstraintLayout cslTrafic;
    @BindView(R.id.rv_buildingservice)
    RecyclerView rvBuildingservice;
    @BindView(R.id.tv_chakan3)
    RelativeLayout tvChakan3;
    @BindView(R.id.csl_buildingservice)
    ConstraintLayout cslBuildingservice;
    @BindView(R.id.rv_compony)
    RecyclerView rvCompony;
    @BindView(R.id.csl_compony)
    ConstraintLayout cslCompony;
    @BindView(R.id.tv_short)
    TextView tvShort;
    @BindView(R.id.tv_long)
    TextView tvLong;
    @BindView(R.id.tv_chakan4)
    RelativeLayout tvChakan4;
    @BindView(R.id.csl_buildinginfo)
    ConstraintLayout cslBuildinginfo;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Declared as ImageView despite the rl prefix. The binding casts to the declared type, so the
     * view with id rl_addsource must be an ImageView.
     */
    @BindView(R.id.rl_addsource)
    ImageView rlAddsource;
    @BindView(R.id.iv_bd_back)
    ImageView ivBdBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_bd_fouck)
    ImageView ivBdFouck;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_bd_buildname)
    TextView tvBdBuildname;//楼盘信息
    @BindView(R.id.tv_bd_disticts)
    TextView tvBdDisticts;
    @BindView(R.id.tv_bd_line)
    TextView tvBdLine;
    @BindView(R.id.rl_top_web)
    RelativeLayout rlTopWeb;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_details_showmap)
    CircleImageView ivDetailsShowmap;//中间地图
    @BindView(R.id.tv_vr)
    TextView tvVr;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_commiterro)
    RelativeLayout rlCommiterro;
    @BindView(R.id.ll_commiterro)
    LinearLayout llCommiterro;
    @BindView(R.id.nsv_bd_scroll)
    NestedScrollView nsvBdScroll;
    @BindView(R.id.rl_addtocarlist)
    RelativeLayout rlAddtocarlist;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_myphone)
    TextView tvMyphone;
    @BindView(R.id.rl_sharetoboss)
    RelativeLayout rlSharetoboss;
    LinearLayout ll5;
    @BindView(R.id.rl_hasreward)
    RelativeLayout rlHasreward;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_get)
    TextView tvGet;

    /**
     * Order matters. setContentView must come before ButterKnife.bind, because binding searches
     * the inflated hierarchy and throws on any missing id. bind must come before bdMap.onCreate,
     * because bdMap is null until bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buildingdetails_new);
        ButterKnife.bind(this);
        // Passing the saved state lets the map restore what onSaveInstanceState stored; on a first
        // launch savedInstanceState is null.
        bdMap.onCreate(savedInstanceState);
    }

    /**
     * onResume, onPause, onSaveInstanceState and onDestroy each forward the matching event to
     * bdMap after the superclass call, and the map's own start, stop, save and release depend on
     * those calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bdMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bdMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the map's state into the same Bundle that a later onCreate hands back to
        // bdMap.onCreate.
        bdMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map; bdMap must not be used after this call.
        bdMap.onDestroy();
    }
}
