/*
 * Shows a SpaceManagerFragmentNew inside R.id.fl_main_homepage when the activity is started with a
 * "wf" extra of 2. onCreate sets up the status bar and layout and then calls getMyIntent.
 * getMyIntent copies the launch extras into fields, and switchToFragment copies those fields into
 * the fragment's argument bundle, so the extras must be read before the fragment is built.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.kongjian.bean.BnameAndIdBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.NewHomeKBean;
import com.caltedor.myapplication.ui.me.kongjian.fragment.SpaceManagerFragmentNew;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.io.Serializable;
import java.util.List;

public class ContainerActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_container3);
        getMyIntent();
    }

    /**
     * Every extra is read even when no fragment will be shown. A missing int extra falls back to
     * 0, and a missing string or list leaves its field null. The list casts are unchecked, so a
     * list holding other element types only fails later, when an element is used.
     */
    private void getMyIntent() {
        Intent intent = getIntent();
        if(intent!=null){
            int wf = intent.getIntExtra("wf", 0);
            bnameAndIdBeanList = (List<BnameAndIdBean>) intent.getSerializableExtra("bidandname");
            buildBeans = ( List<NewHomeKBean.DataBean.BuildingsBean> ) intent.getSerializableExtra("beans");
            bbbb = intent.getIntExtra("bbbb", 0);
            position = intent.getIntExtra("position", 0);
            building_id = intent.getIntExtra("building_id", 0);
            name = intent.getStringExtra("building_name");
            kj = intent.getIntExtra("kj", 0);
            // A wf of 0 is also the value used when the extra is absent, and it shows nothing.
            if(wf!=0){
                switchToFragment(wf);
            }
        }
    }
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Kept so that a later call shows the existing fragment instead of adding a second one.
     */
    private SpaceManagerFragmentNew spaceManagerFragment;
    private int position;
    private int building_id;
    private String name;
    private int kj;
    private void switchToFragment(int wf) {
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        if(wf==2){
            if (spaceManagerFragment == null) {
                spaceManagerFragment = new SpaceManagerFragmentNew();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("bbbb",bbbb);
                bundle.putSerializable("bidandname", (Serializable) bnameAndIdBeanList);
                bundle.putSerializable("beans", (Serializable) buildBeans);
                bundle.putInt("kj",kj);
                // fanhui is always 1 when the fragment is hosted here.
                bundle.putInt("fanhui",1);
                spaceManagerFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_main_homepage, spaceManagerFragment);
            } else {
                fragmentTransaction.show(spaceManagerFragment);
            }
        }
        // commit only schedules the transaction, so the fragment attaches after onCreate has
        // returned.
        fragmentTransaction.commit();
    }
    /**
     * These lists are filled only from the intent and are handed to the fragment unchanged.
     */
    List<BnameAndIdBean> bnameAndIdBeanList;
    List<NewHomeKBean.DataBean.BuildingsBean> buildBeans;
    private int bbbb;
}
