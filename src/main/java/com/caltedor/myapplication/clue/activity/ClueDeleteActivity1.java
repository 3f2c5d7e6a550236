/*
 * Shows one clue's details and offers three actions: mark it invalid, fetch a phone number to
 * call, or hand the clue to CustomerActivity for conversion. onCreate reads the id, client and two
 * flags from the launching Intent and starts the detail request. It then sets which action views
 * show from those flags and the user type, and initView wires the click handlers. Every request
 * posts the id and client with the same token, device and user-agent headers. Each JSON reply's
 * integer status selects success handling, a jump to MainActivityThree for 1000 or 1001, or a
 * toast of msg.
 */
package com.caltedor.myapplication.clue.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.huanxinchat.bean.MesBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.easeui.utils.EaseMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class ClueDeleteActivity1 extends AppCompatActivity {


    /**
     * These views are filled by ClueDeleteActivity1_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.haed)
    CircleImageView haed;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_xz)
    TextView tvXz;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * bj opens the mark-invalid dialog; onCreate hides it when gone is 1 or when the clue is
     * already converted.
     */
    @BindView(R.id.bj)
    LinearLayout bj;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * rlPhone always goes straight to the phone request, unlike tvPhone, whose click depends on
     * its label.
     */
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    /**
     * tttt is shown only together with the convert label, that is, when the clue is unconverted
     * and getUserType is not 4.
     */
    @BindView(R.id.tttt)
    TextView tttt;
    /**
     * The launching Intent is kept so that a successful mark can return it through setResult(110,
     * intent).
     */
    private Intent intent;
    /**
     * idList and client are sent as the id and client params of every request; they stay null if
     * the extras are missing.
     */
    private String idList;
    private String client;
    /**
     * gone and conversion_status default to 0 when the extras are absent, which leads to the
     * visible, unconverted layout.
     */
    private int gone;
    /**
     * The builder is created once in initView and reused for every bj click.
     */
    private AlertDialog.Builder builder;
    private int conversion_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_clue_delete1);
        ButterKnife.bind(this);
        intent = getIntent();
        // initData runs only when an Intent is present, and it starts before the visibility setup
        // below, so the request is already in flight while the layout is adjusted.
        if (intent != null) {
            idList = intent.getStringExtra("id");
            client = intent.getStringExtra("client");
            gone = intent.getIntExtra("gone", 0);
            conversion_status = intent.getIntExtra("conversion_status", 0);
            initData();
        }

        // Worked cases: gone 1 hides bj whatever the other flag is. Gone 0 with conversion_status
        // 1 hides bj and gives tvPhone a grey converted label. Gone 0 with status 0 shows bj and a
        // blue tvPhone whose label depends on the user type.
        if (gone == 1) {
            bj.setVisibility(View.GONE);
        } else {
            bj.setVisibility(View.VISIBLE);
            if (conversion_status == 1) {
                bj.setVisibility(View.GONE);
                tvPhone.setText("已转化为客户");
                tvPhone.setBackgroundColor(Color.parseColor("#FFBBBBBB"));
            } else {
                tvPhone.setBackgroundColor(Color.parseColor("#FF3072F5"));
                bj.setVisibility(View.VISIBLE);
                // Type 4 gets the contact label and any other type gets the convert label; that
                // text later decides what a tvPhone click does.
                int type = MyMethodUtils.getUserType();
                if (type == 4) {
                    tvPhone.setText("联系TA");
                    tttt.setVisibility(View.GONE);
                } else {
                    tvPhone.setText("转化为客户");
                    tttt.setVisibility(View.VISIBLE);
                }
            }
        }
        // initView has to come after the label setup, because tvPhone's click handler compares
        // against the text set above.
        initView();
    }

    /**
     * Sets up the mark-invalid dialog and the click listeners for bj, llFinshi, tvPhone and
     * rlPhone; nothing is requested until a listener fires.
     */
    private void initView() {

        builder = new AlertDialog.Builder(this);
        builder.setTitle("标记为无效后");
        builder.setMessage("您可以在无效线索中再次找到");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Confirming posts status 2 for this clue to statusMark; this request has no tag,
                // so cancelTag in onDestroy does not reach it.
                OkGo.<String>post(Urls.statusMark)
                        .headers("api-token", MyMethodUtils.getToke())
                        .headers("me_id", SystemUtils.getDeviceID())
                        .headers("source", "client")
                        .headers("user-agent", "appName=Comegogogo," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                                ",brand=" + Build.BRAND + ","
                                + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                                + "deviceId=" + SystemUtils.getDeviceID() + "," + "device=Android" + ","
                                + "model=" + SystemUtils.getSystemModel() + ","
                                + "osVersion=" + SystemUtils.getSystemVersion() + ","
                                + "language=" + SystemUtils.getSystemLanguage() + ","
                                + "brand=" + Build.BRAND)
                        .headers("network", SystemUtils.getWifi())
                        .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                        .headers("app-device", "2")
                        .params("id", idList)
                        .params("client", client)
                        .params("status", 2)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // A body that is not JSON, or that lacks status or msg, throws
                                // JSONException, which is only logged, so the screen stays open
                                // with no message.
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    if (status == 200) {
                                        String msg = jsonObject.getString("msg");
                                        Toast.makeText(ClueDeleteActivity1.this, msg, Toast.LENGTH_SHORT).show();
                                        // Result code 110 with the original Intent tells the
                                        // caller the clue was marked before this screen closes.
                                        setResult(110, intent);
                                        finish();
                                    } else if (status == 1000 || status == 1001) {
                                        // For status 1000 or 1001 this starts MainActivityThree
                                        // and toasts msg, but it does not finish this activity.
                                        startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        });

        // With a null listener the cancel button only dismisses the dialog.
        builder.setNegativeButton("取消", null);

        builder.create();


        bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show() builds a new dialog from the same builder on every click, so each one has
                // the same title, message and buttons.
                builder.show();
            }
        });

        llFinshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible label works as the mode switch. Exactly "转化为客户" opens
                // CustomerActivity with request code 111; any other text, including the contact
                // and converted labels, requests the phone number instead.
                String s = tvPhone.getText().toString();
                if (s.equals("转化为客户")) {
                    Intent intent = new Intent(ClueDeleteActivity1.this, CustomerActivity.class);
                    intent.putExtra("cliend", client);
                    intent.putExtra("id1", idList);
                    // The child's result comes back through onActivityResult, which acts on it
                    // only when it carries code 123456.
                    startActivityForResult(intent, 111);
                } else {
                    OkGo.<String>post(Urls.getPhone)
                            .headers("api-token", MyMethodUtils.getToke())
                            .headers("me_id", SystemUtils.getDeviceID())
                            .headers("source", "client")
                            .headers("user-agent", "appName=Comegogogo," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                                    ",brand=" + Build.BRAND + ","
                                    + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                                    + "deviceId=" + SystemUtils.getDeviceID() + "," + "device=Android" + ","
                                    + "model=" + SystemUtils.getSystemModel() + ","
                                    + "osVersion=" + SystemUtils.getSystemVersion() + ","
                                    + "language=" + SystemUtils.getSystemLanguage() + ","
                                    + "brand=" + Build.BRAND)
                            .headers("network", SystemUtils.getWifi())
                            .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                            .headers("app-device", "2")
                            .params("id", idList)
                            .params("client", client)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int status = jsonObject.getInt("status");
                                        // Status 200 reads data.phone and passes it to
                                        // EaseMethodUtils.CallProperty; status 10001 parses the
                                        // whole body into MesBean with Gson and shows it in a
                                        // DialogFreeChat.
                                        if (status == 200) {
                                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                            String phone = jsonObject1.getString("phone");
                                            EaseMethodUtils.CallProperty(ClueDeleteActivity1.this,phone);

                                        }else if(status==10001){
                                            DialogFreeChat  dialogFreeChat = new DialogFreeChat(ClueDeleteActivity1.this);
                                            MesBean mesBean= GsonUtil.getGson().fromJson(response.body(), MesBean.class);
                                            dialogFreeChat.bindData(mesBean);
                                            dialogFreeChat.show();
                                        } else if (status == 1000 || status == 1001) {
                                            startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                            Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });

        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same request with the same status handling as the phone branch of
                // tvPhone, but skips the label check.
                OkGo.<String>post(Urls.getPhone)
                        .headers("api-token", MyMethodUtils.getToke())
                        .headers("me_id", SystemUtils.getDeviceID())
                        .headers("source", "client")
                        .headers("user-agent", "appName=Comegogogo," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                                ",brand=" + Build.BRAND + ","
                                + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                                + "deviceId=" + SystemUtils.getDeviceID() + "," + "device=Android" + ","
                                + "model=" + SystemUtils.getSystemModel() + ","
                                + "osVersion=" + SystemUtils.getSystemVersion() + ","
                                + "language=" + SystemUtils.getSystemLanguage() + ","
                                + "brand=" + Build.BRAND)
                        .headers("network", SystemUtils.getWifi())
                        .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                        .headers("app-device", "2")
                        .params("id", idList)
                        .params("client", client)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    if (status == 200) {
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                        String phone = jsonObject1.getString("phone");
                                        EaseMethodUtils.CallProperty(ClueDeleteActivity1.this,phone);

                                    }else if(status==10001){
                                        DialogFreeChat  dialogFreeChat = new DialogFreeChat(ClueDeleteActivity1.this);
                                        MesBean mesBean= GsonUtil.getGson().fromJson(response.body(), MesBean.class);
                                        dialogFreeChat.bindData(mesBean);
                                        dialogFreeChat.show();
                                    } else if (status == 1000 || status == 1001) {
                                        startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Fetches the clue detail and fills the header and detail views; the request is tagged with
     * this activity so that onDestroy can cancel it.
     */
    private void initData() {

        OkGo.<String>post(Urls.TrackDetail)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",brand=" + Build.BRAND + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + "," + "device=Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage())
                .tag(this)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("id", idList)
                .params("client", client)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            // msg is read before the status check, so a success body without msg
                            // also falls into the catch and leaves the views empty.
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // The payload nests twice: data.data holds the clue fields and
                                // data.user holds the poster's profile. Any missing key aborts the
                                // whole fill through the catch.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                JSONObject data = jsonObject1.getJSONObject("data");
                                String company_text = data.getString("company_text");
                                String special_requirements = data.getString("special_requirements");
                                String created_time = data.getString("created_time");
                                String demand = data.getString("demand");

                                JSONObject user = jsonObject1.getJSONObject("user");
                                String show_name = user.getString("show_name");
                                String type_name = user.getString("type_name");
                                String company_name = user.getString("company_name");
                                String head_img = user.getString("head_img");
                                name.setText(show_name);
                                title.setText(type_name);
                                content.setText(company_name);
                                // The head image path goes through getImageUrl before Glide loads
                                // it, and the touxiang drawable shows if loading fails.
                                Glide.with(ClueDeleteActivity1.this).load(MyMethodUtils.getImageUrl(head_img))
                                        .error(R.drawable.touxiang)
                                        .into(haed);
                                tvTime.setText(created_time);
                                tvContent.setText(special_requirements);
                                tvXq.setText(demand);
                                tvXz.setText(company_text);

                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A match on either code is enough. For example, a child started with 111 that returns
        // resultCode 123456 makes this screen return 123456 with its own launching Intent and
        // close.
        if (requestCode == 123456 || resultCode == 123456) {
            setResult(123456, getIntent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity, here the detail fetch, before the
        // superclass teardown, so that request stops when the screen goes away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
