/*
 * Confirmation screen with two tappable views. Either one sets the static shuju to 2 and finishes
 * with result code 22, sending back the launching intent with "yesid" set to 0 for rl_yes or 1 for
 * btn_yes.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

public class ReleaseSuccessActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    @BindView(R.id.btn_yes)
    TextView btnYes;
    private Intent intent;
    /**
     * Static flag shared across screens; MyReleasedFragment reloads its list when it reads 1 here
     * and then writes 0.
     */
    public static int shuju=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_release_success);
        ButterKnife.bind(this);
        // The launching intent is kept so onClick can return it as the result data, carrying the
        // launcher's extras plus "yesid".
        intent = getIntent();
        initView();
    }

    private void initView() {
        rlYes.setOnClickListener(this);
        btnYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_yes:
                intent.putExtra("yesid", 0);
                // Both views use result code 22, so only "yesid" tells the caller which one was
                // tapped.
                setResult(22, intent);
                shuju=2;
                finish();
                break;
            case R.id.btn_yes:
                intent.putExtra("yesid", 1);
                setResult(22, intent);
                shuju=2;
                finish();
                break;
        }
    }

}
