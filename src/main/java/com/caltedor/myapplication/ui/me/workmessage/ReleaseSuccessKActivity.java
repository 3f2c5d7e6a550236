/*
 * Shows a release-success screen with two choices. Each choice writes a yesid extra into the
 * launching intent, returns it with result code 22 and finishes. A LocatiopnBroadcast receiver for
 * BROADCAST_ACTION_DISC is registered the first time onResume runs and unregistered in onDestroy.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.util.LocatiopnBroadcast;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

/*
* 发布成功页
* */
public class ReleaseSuccessKActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    @BindView(R.id.btn_yes)
    TextView btnYes;
    /**
     * The launching intent, reused as the result data so the caller gets back its own extras plus
     * yesid.
     */
    private Intent intent;

    /**
     * Static; only the rl_yes choice sets it, to 2, and nothing here resets it.
     */
    public static int shuxin;
    private LocatiopnBroadcast locatiopnBroadcast;
    public static final String BROADCAST_ACTION_DISC =".LocatiopnBroadcast";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.white);//设置状态栏颜色
        StatusBarUtil.StatusBarLightMode(this);//状态栏浅色模式
        setContentView(R.layout.activity_release_success_k);
        ButterKnife.bind(this);
        intent = getIntent();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //调用注册广播，只注册一次
        if (locatiopnBroadcast == null) {
            locatiopnBroadcast = new LocatiopnBroadcast();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BROADCAST_ACTION_DISC);
            registerReceiver(locatiopnBroadcast,intentFilter);//注册广播
        }
    }

    private void initView() {
        rlYes.setOnClickListener(this);
        btnYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_yes:
                // yesid is 0 for rl_yes and 1 for btn_yes; both choices use result code 22.
                intent.putExtra("yesid",0);
                setResult(22,intent);
                shuxin=2;
                finish();
                break;
            case R.id.btn_yes:
                intent.putExtra("yesid",1);
                setResult(22,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when onResume never ran, because unregisterReceiver throws
        // for a receiver that was never registered.
        if (locatiopnBroadcast != null) {
            unregisterReceiver(locatiopnBroadcast);
        }
    }
}
