/*
 * Screen that makes the status bar transparent, inflates its layout, fills in the version label
 * and closes when back is pressed. It holds no state of its own, so all it needs is a layout that
 * contains tv_version and ll_back.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

/**
 * 关于我们: the app name and the installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, the same order the other screens in this package use.
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_about_us);
        TextView tvVersion = findViewById(R.id.tv_version);
        // The label is 当前版本 V followed directly by whatever string SystemUtils.getVersion returns,
        // with no space in between.
        tvVersion.setText("当前版本 V" + SystemUtils.getVersion(this));
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so any caller waiting for a result receives
                // RESULT_CANCELED.
                finish();
            }
        });
    }
}
