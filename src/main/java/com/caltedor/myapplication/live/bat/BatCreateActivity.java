/*
 * Lets the user create a new live viewing room or edit an existing one, then opens that room in a
 * WeChat mini program. The isbat extra of the launching intent picks the mode. Tapping the
 * building field starts BatSearchActivity, and its result fills building_id and the label. The
 * confirm button posts the name and building to the create or edit endpoint, and a successful
 * reply launches the mini program at the room id and finishes. When create is refused with an id,
 * a yes/no dialog offers to end that live broadcast first.
 */
package com.caltedor.myapplication.live.bat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

// 创建直播房间
public class BatCreateActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_xiangmu)
    TextView tvXiangmu;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    /**
     * Id of the broadcast the dialog can end; it is set only from data.id of a non-200 create
     * reply.
     */
    private int liveId;
    /**
     * Building id as a string, set only by onActivityResult; it stays null until a building has
     * been picked.
     */
    private String building_id;
    /**
     * Created anew on each successful create or edit reply and used only to send the mini program
     * launch request.
     */
    private IWXAPI api;
    /**
     * 1 selects create mode; any other value, including the default 0 when the extra is missing,
     * selects edit mode.
     */
    private int isbat;
    /**
     * Id of the room being edited, from the intent; used as the edit request's live_broadcast_id
     * and as room_id in the mini program path.
     */
    private int live_id;
    /**
     * Registered in initView and registered again whenever the WeChat refresh broadcast is
     * received.
     */
    private IWXAPI api1;
    AlertDialog.Builder dialog;
    /**
     * dialog1 is created once in initDialog and shown when the create call returns a non-200
     * status. Both dialog buttons dismiss it.
     */
    private Dialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_bat_create);
        // Binding must come before initView, which reads the bound views; initDialog runs before
        // the user can tap confirm, so dialog1 already exists when a create reply shows it.
        ButterKnife.bind(this);
        initView();
        initGudei();
        initDialog();
    }

    private void initDialog() {
        // With a null parent the layout is inflated unattached; the builder then places it inside
        // the dialog.
        View deleteView = getLayoutInflater().inflate(R.layout.layout_dialog_yesno, null);
        dialog = new AlertDialog.Builder(this);
        dialog.setView(deleteView);
        dialog1 = dialog.create();
        TextView tvNo = deleteView.findViewById(R.id.tv_no);
        // This local tvYes is the dialog's own button and hides the field of the same name, so the
        // listener below belongs to the dialog, not to the form's confirm button.
        TextView tvYes = deleteView.findViewById(R.id.tv_yes);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the broadcast whose id a refused create stored in liveId; on success the
                // form stays as it was, so the user can tap create again.
                OkGo.<String>post(Urls.Batdele)
                        .params("live_broadcast_id",liveId)
                        .params("user_id",MyMethodUtils.getUserId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    // Any other status, or a body that fails to parse, leaves the
                                    // dialog open and shows a message.
                                    if (status == 200){
                                        //取消之后，回到创建页面，相当于仍旧保持之前的状态。除非用户再次选择
                                        Toast.makeText(BatCreateActivity.this, "已结束当前直播，您可以继续创建直播", Toast.LENGTH_SHORT).show();
                                        dialog1.dismiss();
                                    } else {
                                        Toast.makeText(BatCreateActivity.this, "结束直播失败，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(BatCreateActivity.this, "结束直播失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining to end the old broadcast closes the dialog and leaves this screen
                // altogether.
                dialog1.dismiss();
                BatCreateActivity.this.finish();
            }
        });
    }

    private void initGudei() {
        // Both fades last 600 ms; setFillAfter keeps the final alpha once the animation has ended.
        Animation enterAnimation = new AlphaAnimation(0.0f, 1.0f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);
        Animation exitAnimation = new AlphaAnimation(1.0f, 0.0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
        // The guide is registered under label page1 with a show count of 2 and alwaysShow off, so
        // the guide library decides whether it appears on a given visit; its single page uses
        // layout_bat_list with no extra wiring.
        NewbieGuide.with(this)
                .setLabel("page1")

                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        Log.e("Tag=====","NewbieGuide onShowed: ");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Log.e("Tag=====","NewbieGuide  onRemoved: ");
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                    }
                })
                .setShowCounts(2)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_bat_list)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                            }
                        })
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .show();
    }


    private void initView() {
        // All three clickable views route to this activity's onClick.
        llLeftBack.setOnClickListener(this);
        tvXiangmu.setOnClickListener(this);
        tvYes.setOnClickListener(this);
        Intent intent = getIntent();
        // Without an intent, isbat and live_id keep their defaults of 0, which means edit mode.
        if (intent != null) {
            isbat = intent.getIntExtra("isbat", 0);
            live_id = intent.getIntExtra("live_id", 0);
            if (isbat == 1) {
                middleTv.setText("新建看房");
                tvYes.setText("创建房间");
            } else {
                // In edit mode the passed batname only fills the label; building_id is still set
                // only by a pick in BatSearchActivity.
                String batname = intent.getStringExtra("batname");
                middleTv.setText("编辑看房");
                tvYes.setText("修改房间");
                tvXiangmu.setText(batname);
            }
        }
        // 注册微信
        api1 = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api1.registerApp("YOUR_WX_APP_ID");
        // The receiver registers api1 again each time the WeChat refresh broadcast arrives.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api1.registerApp("app_id");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                this.finish();
                break;
            case R.id.tv_xiangmu:
                // Request code 111; the search screen answers with result code 110, which
                // onActivityResult checks.
                startActivityForResult(new Intent(this, BatSearchActivity.class), 111);
                break;
            case R.id.tv_yes:

                // Sends whatever is in the name box and building_id at the moment of the tap;
                // nothing here checks them first.
                initData();
                break;

        }
    }

    private void initData() {
        if (isbat == 1) {
            //新建房间
            OkGo.<String>post(Urls.BatCreate)
                    .params("user_id", MyMethodUtils.getUserId())
                    .params("building_id", building_id)
                    .params("live_name", tvName.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                int status = object.getInt("status");
                                if (status == 200) {
                                    JSONObject data = object.getJSONObject("data");
                                    // The new room id becomes the room_id query value: id 42 gives
                                    // the path /pages/meeting/meeting?room_id=42.
                                    int id = data.getInt("id");
                                    //跳转到直播页面
                                    api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WX_MINIPROGRAM_APP_ID");
                                    WXLaunchMiniProgram.Req requestPersonalcall = new WXLaunchMiniProgram.Req();
                                    requestPersonalcall.userName = "YOUR_MINIPROGRAM_USERNAME";
                                    requestPersonalcall.path = "/pages/meeting/meeting?room_id=" + id;
                                    requestPersonalcall.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 要打开的小程序版本。可选值：0-正式版；1-开发版；2-体验版
                                    api.sendReq(requestPersonalcall);
                                    // Finishes right after sending the request, without looking at
                                    // what sendReq returns.
                                    finish();

                                } else {

                                    // A non-200 reply is still expected to carry data.id. If data
                                    // or id is absent, no dialog appears and an error message is
                                    // shown.
                                    JSONObject data = object.getJSONObject("data");
                                    // Keeping this id is what lets the dialog's confirm button end
                                    // that broadcast through Batdele.
                                    liveId = data.getInt("id");
                                    dialog1.show();

                                }

                            } catch (JSONException e) {
                                // A body that is not JSON, or lacks status or data.id, ends up
                                // here.
                                e.printStackTrace();
                                Toast.makeText(BatCreateActivity.this, "创建房间失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        } else {
            //编辑房间
            OkGo.<String>post(Urls.EditBat)
                    .params("user_id", MyMethodUtils.getUserId())
                    .params("live_broadcast_id", live_id)
                    .params("building_id", building_id)
                    .params("live_name", tvName.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                int status = object.getInt("status");
                                if (status == 200) {
                                    //跳转到直播页面
                                    api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WX_MINIPROGRAM_APP_ID");
                                    WXLaunchMiniProgram.Req requestPersonalcall = new WXLaunchMiniProgram.Req();
                                    requestPersonalcall.userName = "YOUR_MINIPROGRAM_USERNAME";
                                    // The room path reuses live_id from the intent, because only
                                    // status is read from the edit reply.
                                    requestPersonalcall.path = "/pages/meeting/meeting?room_id=" + live_id;
                                    // Edit opens the release build of the mini program, like
                                    // create.
                                    requestPersonalcall.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 要打开的小程序版本。可选值：0-正式版；1-开发版；2-体验版
                                    api.sendReq(requestPersonalcall);
                                    finish();

                                } else {
                                    Toast.makeText(BatCreateActivity.this, "修改房间失败，请重试", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(BatCreateActivity.this, "修改房间失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code matches; BatSearchActivity returns result 110, so a pick passes, while
        // closing search without a pick gives request 111 and result 0 and is skipped, so data is
        // read only after a pick.
        if (requestCode == 110 || resultCode == 110) {
            String name = data.getStringExtra("name");
            int id = data.getIntExtra("id", 0);
            // An id of 7 becomes "7"; a missing id falls back to 0 and becomes "0".
            building_id = id + "";
            tvXiangmu.setText(name);
        }
    }
}
