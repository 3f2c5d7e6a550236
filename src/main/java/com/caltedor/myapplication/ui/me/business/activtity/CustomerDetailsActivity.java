/*
 * Shows one customer record or one viewing appointment, chosen by the "type" extra, and lets the
 * user add a follow-up, mark an appointment invalid, call the contact or transfer the customer to
 * another building manager. onCreate reads the extras, labels the screen for its mode and starts
 * one detail request: initData1 for "appointments", initData otherwise. The response handlers fill
 * the header views and may set contacts_phone and building_id, which later clicks read. initView
 * wires the click listeners and two list adapters over the archiveslist and servicelist fields
 * that initData appends to. A transfer runs initRen, showChoose and initZJ in that order, and
 * onActivityResult clears the lists and reloads after a child screen returns.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.ui.me.business.adapter.ArchIvesAdapter;
import com.caltedor.myapplication.ui.me.business.adapter.CustomerSercviceAdapter;
import com.caltedor.myapplication.ui.me.business.bean.CustomerDetailsBean;
import com.caltedor.myapplication.ui.me.business.bean.ManagesBean;
import com.caltedor.myapplication.ui.me.scancode.activity.BehaviorActivity;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.DialogUtils;
import com.caltedor.myapplication.utils.DialogUtils1;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick switch handles the back icon, follow-up,
 * invalid or transfer, phone and stage-badge taps registered in initView.
 */
public class CustomerDetailsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.finshi)
    ImageView finshi;
    @BindView(R.id.rv_list)
    RecyclerView archiveRecycler;
    @BindView(R.id.rv2)
    RecyclerView serviceRecycler;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Holds the customer id in customer mode or the appointment id in appointments mode. It is
     * sent as id, appointment_id or customer_id depending on the request, and stays 0 when the
     * extra is missing.
     */
    private int id;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.cotent)
    TextView cotent;
    @BindView(R.id.name)
    TextView name;
    private AlertDialog.Builder builder;
    /**
     * Confirmation dialog for marking an appointment invalid. It is configured once in onCreate
     * and shown from the tv_yj click only in appointments mode.
     */
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.llllll)
    LinearLayout serviceLayout;
    /**
     * Set from building_id in either detail response and read by the follow-up extras and the
     * manager list request. It stays 0 until a response arrives.
     */
    private int building_id;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.rl1)
    RelativeLayout contentLayout;
    @BindView(R.id.gone)
    RelativeLayout gone;
    @BindView(R.id.ll_top_title)
    TextView llTopTitle;
    @BindView(R.id.ll_laiyuan)
    LinearLayout llLaiyuan;
    private Dialog dialog1;
    /**
     * Number dialed from the phone row. It is written by the detail handlers and stays null until
     * one of them sets it: the first contact for customer type 1, the nested agent response for
     * other types, or user_phone for appointments.
     */
    private String contacts_phone;
    /**
     * Passed through unchanged to FollowUpActivity and not read anywhere else in this class.
     */
    private int demand_type;
     /**
      * Mode switch. "appointments" selects the appointment labels, the appointment request and the
      * invalid-dialog action; any other value selects the customer layout and the transfer action.
      * Because the code calls equals on it directly, the extra must be present.
      */
     private String type="";
     /**
      * Only the value 3 makes the llLaiyuan row visible.
      */
     private int valueType;
    private  DialogUtils dialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with light-mode icons before the layout is inflated.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_customer_details);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout and every view access below depends on them.
        ButterKnife.bind(this);
        // Disabling nested scrolling stops each list from sending nested scroll events to a
        // scrolling parent.
        archiveRecycler.setNestedScrollingEnabled(false);
        serviceRecycler.setNestedScrollingEnabled(false);
        Intent intent=getIntent();
        if(intent!=null){
            // Missing int extras default to 0.
            id=intent.getIntExtra("id",0);
            demand_type=intent.getIntExtra("demand_type",0);
            type=intent.getStringExtra("type");
            valueType=intent.getIntExtra("valueType",0);
        }
        MyLog.e("valueType==="+valueType);
        if(valueType==3){
            llLaiyuan.setVisibility(View.VISIBLE);
        }else{
            llLaiyuan.setVisibility(View.GONE);
        }

        // Appointment mode hides the service section and the stage badge, relabels both action
        // buttons and loads through initData1. Customer mode shows both and loads through
        // initData.
        if(type.equals("appointments")){
            tvFollow.setText("处理预约");
            serviceLayout.setVisibility(View.GONE);
            imgType.setVisibility(View.GONE);
            llTopTitle.setText("预约看房");
            tvYj.setText("标记为无效");
            initData1();
        }else {
            serviceLayout.setVisibility(View.VISIBLE);
            imgType.setVisibility(View.VISIBLE);
            tvFollow.setText("添加跟进记录");
            llTopTitle.setText("客户详情");
            initData();
        }

        // The positive button posts behavior=invalid for the current appointment id; the negative
        // button only closes the dialog.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("标记为无效？");
        dialogBuilder.setMessage("您可以在无效资源中再次找到");
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Every request in this class sends the same headers: the token, the device id,
                // and a user-agent string built from app version, build number, device id, model,
                // OS version, language and brand, followed by network type and IP.
                OkGo.<String>post(Urls.Processing)
                        .headers("api-token", MyMethodUtils.getToke())
                        .headers("me_id", SystemUtils.getDeviceID())
                        .headers("source", "client")
                        .headers("user-agent", "appName=Comegogogo,"
                                + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                                + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                                "deviceId=" + SystemUtils.getDeviceID() + ","
                                + "device=Android," +
                                "model=" + SystemUtils.getSystemModel() + ","
                                + "osVersion=" + SystemUtils.getSystemVersion() + ","
                                + "language=" + SystemUtils.getSystemLanguage() + ","
                                + "brand=" + Build.BRAND)
                        .headers("network", SystemUtils.getWifi())
                        .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                        .headers("app-device", "2")
                        .params("behavior","invalid")
                        .params("appointment_id",id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response.body());
                                    int status=jsonObject.getInt("status");
                                    String msg=jsonObject.getString("msg");
                                    // On 200 the caller receives result code 162112 along with the
                                    // intent this screen was started with, and then the activity
                                    // finishes.
                                    if(status==200){
                                        setResult(162112,getIntent());
                                        finish();
                                        Toast.makeText(CustomerDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }else if(status==1000 || status==1001){
                                        startActivity(new Intent(CustomerDetailsActivity.this,MainActivityThree.class));
                                        Toast.makeText(CustomerDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }else
                                        Toast.makeText(CustomerDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    // A malformed body or a missing status, msg or data key ends
                                    // up here. Only the stack trace is printed, and the views keep
                                    // their current contents.
                                    e.printStackTrace();
                                }
                            }
                        });



            }
        });
        dialogBuilder.setNegativeButton("取消", null);
        dialogBuilder.create();
        // initView runs after the detail request has been sent but before its response can be
        // handled. OkGo delivers the callback on the main thread, which is not free until onCreate
        // returns. The customer handler relies on the adapters created there.
        initView();
    }

    /**
     * Loads one appointment by appointment_id. It shows nickname as the name line, user_phone in
     * the phone row and name as the content line, and picks an avatar from user_identity.
     */
    private void initData1() {
        OkGo.<String>post(Urls.appointmentDetail)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,"
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=Android," +
                        "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("appointment_id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            int status=jsonObject.getInt("status");
                            String msg=jsonObject.getString("msg");
                            if(status==200){
                                JSONObject data=jsonObject.getJSONObject("data");
                                String name=data.getString("name");
                                String nickname=data.getString("nickname");
                                contacts_phone=data.getString("user_phone");
                                data.getString("created_at");
                                building_id=data.getInt("building_id");
                                int user_identity=data.getInt("user_identity");
                                 // user_identity 1 picks head_type2 and 2 picks head_type1. Any
                                 // other value, such as 0 or 3, picks head_type3.
                                 if(user_identity==1){
                                     img.setImageResource(R.drawable.icon_img_head_type2);
                                 }else if(user_identity==2){
                                     img.setImageResource(R.drawable.icon_img_head_type1);
                                 }else
                                     img.setImageResource(R.drawable.icon_img_head_type3);
                                 CustomerDetailsActivity.this.name.setText(nickname);
                                // An empty user_phone hides the whole phone row, so no call can be
                                // started from it. A non-empty number is shown in tvName.
                                if(!contacts_phone.equals("")){
                                    tvName.setText(contacts_phone);
                                }else {
                                    llPhone.setVisibility(View.GONE);
                                }
                                 cotent.setText(name);


                            }else if(status==1000 || status==1001){
                                startActivity(new Intent(CustomerDetailsActivity.this,MainActivityThree.class));
                                Toast.makeText(CustomerDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }else
                                Toast.makeText(CustomerDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Loads the customer by id and parses the whole body into CustomerDetailsBean. It then fills
     * the header, the stage badge, the service list and the archive list, and decides whether the
     * view layout is shown.
     */
    private void initData() {
        OkGo.<String>post(Urls.CustomersDetail)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,"
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=Android," +
                        "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // The body is parsed twice: first as a JSONObject to read status
                                // and msg, then by Gson into the bean, but only when status is
                                // 200.
                                CustomerDetailsBean customerDetailsBean = GsonUtil.getGson().fromJson(response.body(), CustomerDetailsBean.class);
                                // customer_type 1 shows the first contact's name and phone; when
                                // the contact list is empty, neither is set. Any other type shows
                                // the agent name and takes contacts_phone from a second request
                                // built from getAgent_phone().
                                if (customerDetailsBean.getData().getBasic().getCustomer_type() == 1) {
                                    img.setImageResource(R.drawable.icon_img_head_type2);
                                    if (customerDetailsBean.getData().getBasic().getCustomers_contacts().size() > 0) {
                                        tvName.setText(customerDetailsBean.getData().getBasic().getCustomers_contacts().get(0).getContacts_name());
                                        contacts_phone=customerDetailsBean.getData().getBasic().getCustomers_contacts().get(0).getContacts_phone();
                                    }
                                } else {
                                    img.setImageResource(R.drawable.icon_img_head_type1);
                                    tvName.setText(customerDetailsBean.getData().getBasic().getAgent_name()); //经纪人名字
                                    OkGo.<String>post(customerDetailsBean.getData().getBasic().getAgent_phone())
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    try {
                                                        JSONObject jsonObject=new JSONObject(response.body());
                                                        int status=jsonObject.getInt("status");
                                                        String msg=jsonObject.getString("msg");
                                                        // Only a 200 reply updates contacts_phone. Until
                                                        // that reply arrives, a tap on the phone row uses
                                                        // whatever value was there before.
                                                        if(status==200){
                                                            JSONObject data=jsonObject.getJSONObject("data");
                                                            String phone=data.getString("phone");
                                                            contacts_phone=phone;
                                                        }else
                                                            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                }
                                // The stage text maps to one of seven badges, details_snys_1
                                // through details_snys_7, in the order tested; any other text
                                // hides the badge. For example, the stage text 首看 gets
                                // details_snys_2.
                                if (customerDetailsBean.getData().getBasic().getStage_text().equals("线索")) {
                                    imgType.setImageResource(R.drawable.details_snys_1);
                                    imgType.setVisibility(View.VISIBLE);
                                } else if (customerDetailsBean.getData().getBasic().getStage_text().equals("首看")) {
                                    imgType.setImageResource(R.drawable.details_snys_2);
                                    imgType.setVisibility(View.VISIBLE);
                                } else if (customerDetailsBean.getData().getBasic().getStage_text().equals("复看")) {
                                    imgType.setImageResource(R.drawable.details_snys_3);
                                    imgType.setVisibility(View.VISIBLE);
                                } else if (customerDetailsBean.getData().getBasic().getStage_text().equals("意向")) {
                                    imgType.setImageResource(R.drawable.details_snys_4);
                                    imgType.setVisibility(View.VISIBLE);
                                } else if (customerDetailsBean.getData().getBasic().getStage_text().equals("交定")) {
                                    imgType.setImageResource(R.drawable.details_snys_5);
                                    imgType.setVisibility(View.VISIBLE);
                                } else if (customerDetailsBean.getData().getBasic().getStage_text().equals("流失")) {
                                    imgType.setImageResource(R.drawable.details_snys_6);
                                    imgType.setVisibility(View.VISIBLE);
                                } else if (customerDetailsBean.getData().getBasic().getStage_text().equals("成交")) {
                                    imgType.setImageResource(R.drawable.details_snys_7);
                                    imgType.setVisibility(View.VISIBLE);
                                } else {
                                    imgType.setVisibility(View.GONE);
                                }

                                name.setText(customerDetailsBean.getData().getBasic().getCustomer_name());
                                cotent.setText(customerDetailsBean.getData().getBasic().getBuilding_name());

                                // Every model whose header is 服务记录 adds its rows to servicelist,
                                // and the section is shown only when that model has rows. If two
                                // such models come back, the rows of both are appended and the
                                // visibility follows the last one checked.
                                for (int i = 0; i < customerDetailsBean.getData().getModel().size(); i++) {
                                    if (customerDetailsBean.getData().getModel().get(i).getHeader().equals("服务记录")) {
                                        List<CustomerDetailsBean.DataBeanX.ModelBean.DataBean> serviceData = customerDetailsBean.getData().getModel().get(i).getData();
                                        if (serviceData.size() != 0) {
                                            serviceLayout.setVisibility(View.VISIBLE);
                                            // addAll appends, so servicelist has to be cleared
                                            // before a reload, as onActivityResult does.
                                            // setNewData receives the same list object the adapter
                                            // was created with.
                                            servicelist.addAll(serviceData);
                                            customerSercviceAdapter.setNewData(servicelist);
                                        } else {
                                            serviceLayout.setVisibility(View.GONE);
                                        }
                                    }


                                }

                                // The archive list receives every model, including the
                                // service-record model. It is left unchanged when the response has
                                // no models.
                                List<CustomerDetailsBean.DataBeanX.ModelBean> models = customerDetailsBean.getData().getModel();
                                if (models.size() != 0) {
                                    archiveslist.addAll(models);
                                    archIvesAdapter.setNewData(archiveslist);
                                }
                                building_id = customerDetailsBean.getData().getBasic().getBuilding_id();
                                // Stages 6 and 7 hide the view layout; every other stage value
                                // shows it.
                                if (customerDetailsBean.getData().getBasic().getStage() == 6 || customerDetailsBean.getData().getBasic().getStage() == 7) {
                                    view.setVisibility(View.GONE);
                                } else {
                                    view.setVisibility(View.VISIBLE);
                                }
                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Backing list shared by archIvesAdapter and initData. It only grows until onActivityResult
     * clears it.
     */
    private List<CustomerDetailsBean.DataBeanX.ModelBean> archiveslist = new ArrayList<>();
    private ArchIvesAdapter archIvesAdapter;
    private CustomerSercviceAdapter customerSercviceAdapter;
    /**
     * Backing list shared by customerSercviceAdapter and initData. It is cleared together with
     * archiveslist before each reload.
     */
    private List<CustomerDetailsBean.DataBeanX.ModelBean.DataBean> servicelist = new ArrayList<>();



    /**
     * Registers this activity as the click handler for five views and builds both adapters over
     * the shared lists. Later addAll and setNewData calls in initData change what these lists
     * display.
     */
    private void initView() {
        finshi.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvYj.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        imgType.setOnClickListener(this);
        archiveRecycler.setLayoutManager(new LinearLayoutManager(this));
        archIvesAdapter = new ArchIvesAdapter(archiveslist);
        archiveRecycler.setAdapter(archIvesAdapter);
        serviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        customerSercviceAdapter = new CustomerSercviceAdapter(servicelist);
        serviceRecycler.setAdapter(customerSercviceAdapter);

        // A child tap in an archive row reads that view's tv_concent text. 完善信息 opens
        // EditArchivesActivity for a result with request code 111; any other text opens
        // BehaviorActivity without waiting for a result. Both receive the customer id.
        archIvesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView textView = view.findViewById(R.id.tv_concent);
                if (textView.getText().toString().equals("完善信息")) {
                    Intent intent = new Intent(CustomerDetailsActivity.this, EditArchivesActivity.class);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 111);
                } else {
                    Intent intent = new Intent(CustomerDetailsActivity.this, BehaviorActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the ids of the views registered in initView; taps on any other id do
        // nothing.
        switch (view.getId()) {
            case R.id.finshi:
                finish();
                break;
            case R.id.tv_follow:
                MyLog.e("测试传递过去的TYPe"+type);
                   // User type 2 is refused with a toast. Any other user opens FollowUpActivity
                   // with id, building_id, demand_type and type, using request code 111.
                   if(MyMethodUtils.getUserType()==2){
                       Toast.makeText(this, "开发商无权限处理", Toast.LENGTH_SHORT).show();
                   }else {
                       Intent intent = new Intent(this, FollowUpActivity.class);
                       intent.putExtra("id", id);
                       intent.putExtra("building_id", building_id);
                       intent.putExtra("demand_type",demand_type);
                       intent.putExtra("type",type);
                       startActivityForResult(intent, 111);
                   }
                break;
            case R.id.tv_yj:
                // The action depends on the mode. In appointments mode it shows the invalid
                // dialog, with the same user-type-2 refusal. In customer mode it starts the
                // transfer flow without any user-type check.
                if(type.equals("appointments")){
                    if(MyMethodUtils.getUserType()==2){
                        Toast.makeText(this, "开发商无权限处理", Toast.LENGTH_SHORT).show();
                    }else {
                        dialogBuilder.show();
                    }
                }else {
                    initRen();
                }
                break;
            case R.id.ll_phone:
                // Passes contacts_phone to the shared call helper. It is still null if no detail
                // response has set it.
                MyMethodUtils.CallProperty(this,contacts_phone);
                break;
            case R.id.img_type:
                // A tap on the stage badge opens the call dialog from DialogUtils1.
                DialogUtils1.showCallDialog(this);
                break;
        }

    }

    /**
     * Names shown in the manager picker; the list is rebuilt from each initRen response.
     */
    private List<String> listName = new ArrayList<>();

    /**
     * First step of a transfer. It fetches the managers of building_id, shows their real names in
     * the wheel picker and passes the chosen manager's id to initZJ.
     */
    private void initRen() {
        OkGo.<String>post(Urls.buildingManages)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,"
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=Android," +
                        "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("building_id", building_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                ManagesBean managesBean = GsonUtil.getGson().fromJson(response.body(), ManagesBean.class);
                                List<ManagesBean.DataBean> data = managesBean.getData();
                                // names must line up with data by position
                                listName.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    listName.add(data.get(i).getReal_name());
                                }
                                // Position 0 is preselected. The picker returns an index into
                                // listName, which is also the index into data. For example,
                                // choosing the third name sends data.get(2).getId().
                                showChoose(listName, 0, new onSureClickListener() {
                                    @Override
                                    public void onClick(int id) {
                                         // With no managers the wheel has no items, so no returned
                                         // position has a matching entry and the transfer is
                                         // skipped.
                                         if (data.isEmpty()) {
                                             return;
                                         }
                                         int ids=data.get(id).getId();
                                         initZJ(ids);
                                    }
                                });
                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Transfers the current customer id to the recipient manager id. On 200 the caller gets result
     * code 1111 and this screen closes.
     */
    private void initZJ(int in) {
        OkGo.<String>post(Urls.customerTransfer)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,"
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=Android," +
                        "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("customer_id",id)
                .params("recipient",in)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            int status=jsonObject.getInt("status");
                            String msg=jsonObject.getString("msg");
                            // Each branch below shows msg once.
                            if(status==200){
                                Toast.makeText(CustomerDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                setResult(1111,getIntent());
                                finish();
                            }else if(status==1000 || status==1001){
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }else
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 弹窗
     * @param mList
     * @param position
     * @param listener
     */
    private void showChoose(List<String> mList, int position, final onSureClickListener listener ) {
        // Builds a bottom dialog around a WheelView filled with mList and preselected at position.
        // OK reports the wheel's current position to listener and then dismisses; cancel only
        // dismisses.
        final BottomDialog bottomDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = view.findViewById(R.id.wheel_view);
        wheel_view.setItems(mList, position);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read when OK is tapped, so the index is wherever the user
                // scrolled to, not the initial position.
                int position=wheel_view.getSelectedPosition();
                listener.onClick(position);
                bottomDialog.dismiss();
            }
        });
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch matches either code, but this class launches child screens for a result only
        // with request code 111, so in practice the result code set by the child decides. A child
        // returning 110 or 114477 clears both lists and reloads the customer; without the clear,
        // initData would append and every row would appear twice. A child returning 162 makes this
        // screen pass 162112 to its own caller and close.
        if (resultCode == 110 || requestCode == 110) {
            servicelist.clear();
            archiveslist.clear();
            initData();
        } else if (resultCode == 162 || requestCode == 162) {
            setResult(162112, getIntent());
            finish();

        } else if (resultCode == 114477 || requestCode == 114477) {
            servicelist.clear();
            archiveslist.clear();
            initData();
        }

    }

}
