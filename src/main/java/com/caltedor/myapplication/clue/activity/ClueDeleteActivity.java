/*
 * Shows the details of one clue and lets the user phone its contact, convert it into a customer,
 * or mark it invalid. onCreate copies the launching intent's extras into fields that every request
 * reads. It then starts the detail request, wires the click listeners and the confirmation dialog,
 * and decides which action label and mark button to show. The detail response fills the views
 * through bind. Both phone requests share one status handling scheme, while the mark-invalid
 * request returns result 110 on success. A 123456 result from the customer screen is passed back
 * to this screen's caller before it finishes.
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
import com.caltedor.myapplication.clue.bean.ClueDetails1Bean;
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

public class ClueDeleteActivity extends AppCompatActivity {

    /**
     * Back control; its listener in initView just finishes the activity without setting a result.
     */
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    /**
     * Kept as a field because the mark-invalid success handler passes this same launching intent
     * back through setResult, so the caller gets its own extras returned.
     */
    private Intent intent;
    /**
     * Clue id, sent as "id" to the phone and mark requests, as "clue_id" to the detail request and
     * as "id1" to CustomerActivity.
     */
    private String id;
    /**
     * Sent as "client" to the phone and mark requests and as "cliend" to CustomerActivity; the
     * detail request does not send it.
     */
    private String client;
    private String clue_id;
    /**
     * Sent as "id2" to the phone request and CustomerActivity, and as "demand_id" to the detail
     * request.
     */
    private String record_id;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.commpay)
    TextView commpay;
    @BindView(R.id.haed)
    CircleImageView haed;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_addast)
    TextView tvAddast;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.comten)
    TextView comten;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    /**
     * Shown only alongside the convert label and hidden when the user type is 4.
     */
    @BindView(R.id.tttt)
    TextView tttt;
    /**
     * Mark-invalid button; clicking it shows the confirmation dialog that builder holds.
     */
    @BindView(R.id.statusMark)
    LinearLayout statusMark;
    /**
     * Built inside initView after statusMark's listener is set, which works because show() is only
     * called on a later click.
     */
    private AlertDialog.Builder builder;
    /**
     * 1 hides the mark-invalid button whatever conversion_status says; a missing extra reads as 0.
     */
    private int gone;
    /**
     * 1 means the clue is already a customer; a missing extra reads as 0, so the convert or
     * contact label is used.
     */
    private int conversion_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_clue_delete);
        ButterKnife.bind(this);

        intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            client = intent.getStringExtra("client");
            clue_id = intent.getStringExtra("clue_id");
            record_id = intent.getStringExtra("record_id");
            // Both int extras default to 0, so the mark button is visible unless the caller passes
            // gone exactly as 1.
            gone = intent.getIntExtra("gone", 0);
            conversion_status = intent.getIntExtra("conversion_status", 0);
        }

        // initData only starts an asynchronous request, so bind runs after onCreate has returned
        // and the listeners are already in place.
        initData();
        initView();
        // Examples: gone=1 hides the mark button and leaves tvPhone's text as the layout sets it;
        // gone=0 with conversion_status=1 hides it and shows the grey converted label; gone=0 with
        // conversion_status=0 shows it, and user type 4 gets the contact label, while any other
        // type gets the convert label and tttt.
        if (gone == 1) {
            statusMark.setVisibility(View.GONE);
        } else {
            statusMark.setVisibility(View.VISIBLE);
            if (conversion_status == 1) {
                statusMark.setVisibility(View.GONE);
                tvPhone.setText("已转化为客户");
                tvPhone.setBackgroundColor(Color.parseColor("#FFBBBBBB"));
            } else {
                tvPhone.setBackgroundColor(Color.parseColor("#FF3072F5"));
                statusMark.setVisibility(View.VISIBLE);
                if (MyMethodUtils.getUserType() == 4) {
                    tvPhone.setText("联系TA");
                    tttt.setVisibility(View.GONE);
                } else {
                    tvPhone.setText("转化为客户");
                    tttt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Attaches the click handlers and builds the mark-invalid dialog; it reads id, client and
     * record_id at click time, so those must already be set by onCreate.
     */
    private void initView() {
        llFinshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClueDeleteActivity.this.finish();
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from the label text itself, so the strings set in onCreate
                // and this comparison must stay identical; every other label, including the
                // converted one, takes the phone request path.
                if (tvPhone.getText().toString().equals("转化为客户")) {
                    Intent intent = new Intent(ClueDeleteActivity.this, CustomerActivity.class);
                    intent.putExtra("cliend", client);
                    intent.putExtra("id1", id);
                    intent.putExtra("id2", record_id);
                    // Request code 111 is not checked in onActivityResult, which reacts only when
                    // the result code is 123456.
                    startActivityForResult(intent, 111);
                } else {
                    // Every request in this class sends the same token, device and user-agent
                    // headers; the user-agent is a comma-joined key=value list built from
                    // SystemUtils values and Build.BRAND.
                    OkGo.<String>post(Urls.getPhone)
                            .headers("api-token", MyMethodUtils.getToke())
                            .headers("me_id", SystemUtils.getDeviceID())
                            .headers("source", "client")
                            .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                                    ",brand=" + Build.BRAND +
                                    ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                                    ",deviceId=" + SystemUtils.getDeviceID() +
                                    ",device=" + "Android" +
                                    ",model=" + SystemUtils.getSystemModel() +
                                    ",osVersion=" + SystemUtils.getSystemVersion() +
                                    ",language=" + SystemUtils.getSystemLanguage())
                            .headers("network", SystemUtils.getWifi())
                            .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                            .headers("app-device", "2")
                            .params("id", id)
                            .params("client", client)
                            .params("id2", record_id)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Status 200 reads data.phone and hands it to CallProperty;
                                    // 10001 parses the whole body as a MesBean for DialogFreeChat;
                                    // 1000 or 1001 opens MainActivityThree and toasts msg; any
                                    // other status just toasts msg.
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int status = jsonObject.getInt("status");
                                        if (status == 200) {
                                            JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                            String phone = jsonObject2.getString("phone");
                                            EaseMethodUtils.CallProperty(ClueDeleteActivity.this, phone);
                                        } else if (status == 10001) {
                                            DialogFreeChat dialogFreeChat = new DialogFreeChat(ClueDeleteActivity.this);
                                            MesBean mesBean = GsonUtil.getGson().fromJson(response.body(), MesBean.class);
                                            dialogFreeChat.bindData(mesBean);
                                            dialogFreeChat.show();
                                        } else if (status == 1000 || status == 1001) {
                                            startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                            Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        // A body that is not JSON, or that lacks a field read on
                                        // its branch (for example msg), ends here and the user
                                        // sees nothing.
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row sends the same phone request as the tvPhone contact branch, but
                // unconditionally, whatever the label or conversion status.
                OkGo.<String>post(Urls.getPhone)
                        .headers("api-token", MyMethodUtils.getToke())
                        .headers("me_id", SystemUtils.getDeviceID())
                        .headers("source", "client")
                        .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                                ",brand=" + Build.BRAND +
                                ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                                ",deviceId=" + SystemUtils.getDeviceID() +
                                ",device=" + "Android" +
                                ",model=" + SystemUtils.getSystemModel() +
                                ",osVersion=" + SystemUtils.getSystemVersion() +
                                ",language=" + SystemUtils.getSystemLanguage())
                        .headers("network", SystemUtils.getWifi())
                        .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                        .headers("app-device", "2")
                        .params("id", id)
                        .params("client", client)
                        .params("id2", record_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Same status handling as the tvPhone phone request: 200 dials,
                                // 10001 shows the chat dialog, 1000 or 1001 opens
                                // MainActivityThree, and any other status toasts msg.
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    if (status == 200) {
                                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                        String phone = jsonObject2.getString("phone");
                                        EaseMethodUtils.CallProperty(ClueDeleteActivity.this, phone);
                                    } else if (status == 10001) {
                                        DialogFreeChat dialogFreeChat = new DialogFreeChat(ClueDeleteActivity.this);
                                        MesBean mesBean = GsonUtil.getGson().fromJson(response.body(), MesBean.class);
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
        statusMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builder.show() creates a new dialog from the stored settings on each click.
                builder.show();
            }
        });

        builder = new AlertDialog.Builder(this);
        builder.setTitle("标记为无效后");
        builder.setMessage("您可以在无效线索中再次找到");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Posts status 2 for this clue with id and client only; record_id is not part of
                // this request.
                OkGo.<String>post(Urls.statusMark)
                        .headers("api-token", MyMethodUtils.getToke())
                        .headers("me_id", SystemUtils.getDeviceID())
                        .headers("source", "client")
                        .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                                ",brand=" + Build.BRAND +
                                ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                                ",deviceId=" + SystemUtils.getDeviceID() +
                                ",device=" + "Android" +
                                ",model=" + SystemUtils.getSystemModel() +
                                ",osVersion=" + SystemUtils.getSystemVersion() +
                                ",language=" + SystemUtils.getSystemLanguage())
                        .headers("network", SystemUtils.getWifi())
                        .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                        .headers("app-device", "2")
                        .params("id", id)
                        .params("client", client)
                        .params("status", 2)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    // On 200 the screen toasts msg, returns result code 110 and
                                    // closes, so the caller can drop the clue from its list.
                                    if (status == 200) {
                                        String msg = jsonObject.getString("msg");
                                        Toast.makeText(ClueDeleteActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        setResult(110, intent);
                                        finish();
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
        // A null listener means the cancel button only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.create();
    }

    /**
     * Loads the detail record, sending the clue id as clue_id and record_id as demand_id, and
     * passes the parsed data to bind on status 200.
     */
    private void initData() {
        OkGo.<String>post(Urls.DemandHouse)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",brand=" + Build.BRAND +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() +
                        ",device=" + "Android" +
                        ",model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() +
                        ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("clue_id", id)
                .params("demand_id", record_id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            // msg is read before the status branch, so a body without msg goes to
                            // the catch for every status, a 200 included, and the views stay
                            // empty.
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // The body is parsed twice: once as a JSONObject to read the
                                // status, then with Gson into the bean that bind uses.
                                ClueDetails1Bean details2Bean = GsonUtil.getGson().fromJson(response.body(), ClueDetails1Bean.class);
                                ClueDetails1Bean.DataBeanX data = details2Bean.getData();
                                bind(data);
                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the user block (name, type, avatar, company) and the demand block (type, landmarks,
     * area, budget, remark, time) into the views; it expects both blocks to be present.
     */
    private void bind(ClueDetails1Bean.DataBeanX data) {
        StringBuilder sb = new StringBuilder();
        name.setText(data.getUser().getShow_name());
        type.setText(data.getUser().getType_name());
        // If the avatar fails to load, Glide shows the touxiang drawable instead.
        Glide.with(this).load(MyMethodUtils.getImageUrl(data.getUser().getHead_img())).error(R.drawable.touxiang).into(haed);
        String company_name = data.getUser().getCompany_name();
        // Only a null company hides the field; an empty string leaves it visible and blank.
        if (company_name == null) {
            commpay.setVisibility(View.GONE);
        } else {
            commpay.setVisibility(View.VISIBLE);
            commpay.setText(data.getUser().getCompany_name());
        }
        tvType.setText(data.getData().getProject_type_name());
        // Joins the landmark names with commas, adding a separator only once sb is non-empty:
        // ["A","B","C"] gives "A,B,C", while ["","B"] gives "B" because the empty first name
        // leaves sb empty.
        for (int i = 0; i < data.getData().getPosition_landmark_name().size(); i++) {
            if (!sb.toString().equals("")) {
                sb.append(",");
            }
            sb.append(data.getData().getPosition_landmark_name().get(i));
        }
        tvAddast.setText(sb.toString());

        tvArea.setText(data.getData().getDemand_area());
        // The unit suffix is appended to the raw budget, so a budget of "3" shows as "3/㎡/天".
        tvQian.setText(data.getData().getBudget() + "/㎡/天");
        comten.setText(data.getData().getRemark());
        time.setText(data.getData().getCreated_time());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code matching is enough; the launch in this class uses 111, so in practice a
        // 123456 result code from CustomerActivity triggers it, and that code is forwarded with
        // this screen's launching intent before it closes.
        if (requestCode == 123456 || resultCode == 123456) {
            setResult(123456, getIntent());
            ClueDeleteActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the detail request carries this tag; the phone and mark requests are untagged and
        // are not cancelled here.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
