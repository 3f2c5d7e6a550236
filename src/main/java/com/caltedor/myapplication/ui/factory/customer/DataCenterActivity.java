/*
 * Opens the agent data statistics web page for the current user in CommonX5WebActivity by writing
 * the page address, a title and an extra flag into its own intent.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.os.Bundle;

import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;

/**
 * 经纪人数据中心：数据统计网页 (rootDataUrl + user_id)，不带分享
 */
public class DataCenterActivity extends CommonX5WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are put in before super.onCreate, so they are already present when the
        // parent's onCreate reads the intent. The address is rootDataUrl with the user id
        // appended.
        getIntent().putExtra("commonurl", Urls.rootDataUrl + MyMethodUtils.getUserId());
        getIntent().putExtra("commontittle", "数据中心");
        getIntent().putExtra("cccc", 1);
        super.onCreate(savedInstanceState);
    }
}
