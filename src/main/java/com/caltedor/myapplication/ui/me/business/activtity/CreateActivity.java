/*
 * Collects a new customer record on a form and posts it to the server. onCreate binds the views,
 * hides the two optional sections, and starts initData, which fills the customer-type, demand-type
 * and building option lists that the three picker taps later read. Each picker goes through
 * showChoose, a bottom wheel dialog that returns the chosen index. The chosen keys are stored in
 * customer_type, demand_type and building_id, and they also relabel the form. The create tap
 * copies the text inputs into the request fields according to those keys and then calls
 * initCreate, so any picker left untouched leaves customer_type and demand_type at -1 and
 * building_id null.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.ui.me.business.bean.BasucsBean;
import com.caltedor.myapplication.ui.me.business.bean.CreateBean;
import com.caltedor.myapplication.ui.me.business.utils.MyCalendarDialog3;
import com.caltedor.myapplication.ui.me.business.utils.SoftUtil;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.PriceInputFilter;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.commonsdk.statistics.common.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so every registered tap arrives in onClick and is dispatched
 * there by view id.
 */
public class CreateActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.ed_area)
    EditText edArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ed_unit)
    EditText edUnit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.ed_agent_name)
    EditText edAgentName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_commpy_name)
    TextView tvCommpyName;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    /**
     * Hidden in onCreate and shown only after a demand type with key 1, 2 or 3 is picked.
     */
    @BindView(R.id.ll1)
    LinearLayout ll1;
    /**
     * Hidden in onCreate and shown after any customer type is picked; it holds the three shared
     * contact-or-agent inputs.
     */
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_create)
    TextView tvCreate;

    private List<BasucsBean.DataBean.CustomerTypeBean> CistomerList=new ArrayList<>();  //客户类型名称

    private List<BasucsBean.DataBean.DemandTypeBean> ListType=new ArrayList<>();   //需求类型
    private List<BasucsBean.DataBean.BuildingsBean> buildingList =new ArrayList<>();    //所需楼宇
    /**
     * Stays -1 until a customer type is picked, and is sent unchanged if the user never picks one.
     */
    private int customer_type=-1;       //客户类型 1 联系人，其他为代理人
    /**
     * Stays -1 until a demand type is picked; any picked key is stored, even one outside 1 to 3.
     */
    private int demand_type=-1;    //需求类型 1、2、3

    private String agent_company;   //代理公司
    private String agent_name;   //代理人姓名
    private String agent_phone;   //代理人手机

    /**
     * Key of the picked building, kept as text; null until tv_company is picked.
     */
    private String building_id;   //所需楼宇
    private String customer_name;   //客户名称
    private String customer_phone;   //客户手机号

    /**
     * In the contact case this holds a Gson JSON array with one CreateBean; in the agent case it
     * holds an empty string.
     */
    private String customers_contacts;   //其他联系人

    /**
     * Only one of demand_area and demand_number carries the typed value; the create tap sets the
     * other to "0" according to demand_type.
     */
    private String demand_area;   //需求面积

    private String demand_number;   //需求数量

    /**
     * Created on the first date tap and then reused for every later tap.
     */
    private MyCalendarDialog3 myCalendarDialog;

    /**
     * Cleared at the start of each create tap, so it holds at most one entry when it is
     * serialized.
     */
    private List<CreateBean> customerslist=new ArrayList<>();   //其他联系人


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        //状态栏使用深色字体
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_create);
        // Must run after setContentView so the annotated fields are filled before any of them is
        // touched below.
        ButterKnife.bind(this);
        // Both sections stay hidden until the matching picker reveals them with its labels set.
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        SoftUtil.okKey(CreateActivity.this, edName);
        SoftUtil.okKey(CreateActivity.this, edArea);
        SoftUtil.okKey(CreateActivity.this, edUnit);

        SoftUtil.okKey(CreateActivity.this, edCompanyName);
        SoftUtil.okKey(CreateActivity.this, edAgentName);
        SoftUtil.okKey(CreateActivity.this, edPhone);

        edArea.setFilters(new InputFilter[]{new PriceInputFilter()});
        edUnit.setFilters(new InputFilter[]{new PriceInputFilter()});
        // initData is asynchronous, so the option lists are empty until the response arrives. A
        // picker opened before that gets an empty wheel, and its bounds check then ignores the
        // choice.
        initView();
        initData();

    }

    /**
     * Posts the form to Urls.CustomersCreate using the fields prepared by the create tap.
     * customer_name is read directly from edName, not from the customer_name field, date comes
     * from tvTime's current text, and customer_source is always 1.
     */
    private void initCreate() {

        MLog.e("customers_Create" + agent_name);
        // The user-agent header is built by joining app version, build code, device id, model, OS
        // version, language and Build.BRAND as comma-separated key=value pairs.
        OkGo.<String>post(Urls.CustomersCreate)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" +
                        SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" +
                        SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" +
                        SystemUtils.getDeviceID() +
                        ",device=Android,model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() +
                        ",language=" + SystemUtils.getSystemLanguage() +
                        ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("agent_company", agent_company, new boolean[]{})
                .params("agent_name", agent_name, new boolean[]{})
                .params("agent_phone", agent_phone, new boolean[]{})
                .params("building_id", building_id, new boolean[]{})
                .params("customer_name", edName.getText().toString(), new boolean[]{})
                .params("customer_source", 1, new boolean[]{})
                .params("customer_phone", customer_phone, new boolean[]{})
                .params("customers_contacts", customers_contacts, new boolean[]{})
                .params("date", tvTime.getText().toString(), new boolean[]{})
                .params("demand_area", demand_area, new boolean[]{})
                .params("demand_number", demand_number, new boolean[]{})
                .params("demand_type", demand_type, new boolean[]{})
                .params("customer_type", customer_type, new boolean[]{})

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-JSON body or a missing status or msg key throws JSONException.
                        // That exception is only printed, so the screen stays open and no message
                        // is shown.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            final String msg = jsonObject.getString("msg");

                            // Only status 200 closes the form; the server's msg is toasted first.
                            if (status == 200) {
                                Toast.makeText(CreateActivity.this, msg + "", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (status == 1000 || status == 1001) {
                                // Status 1000 or 1001 opens MainActivityThree and toasts msg. This
                                // activity is not finished, so it stays on the back stack.
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                // Any other status only toasts msg and leaves the form as filled
                                // in.
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }


                        } catch (
                                JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Fetches the three option lists with only the api-token header and appends them to the
     * fields. Those fields start empty for each activity instance, so a single response does not
     * duplicate entries.
     */
    private void initData() {
        OkGo.<String>post(Urls.CustomerBasicsData)
                .headers("api-token", MyMethodUtils.getToke())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");

                            final String msg = jsonObject.getString("msg");

                            if (status == 200) {
                                // The body is parsed a second time, with Gson into BasucsBean, and
                                // only on status 200.
                                BasucsBean basucsBean = GsonUtil.getGson().fromJson(response.body(), BasucsBean.class);
                                List<BasucsBean.DataBean.DemandTypeBean> demandType = basucsBean.getData().getDemandType();
                                List<BasucsBean.DataBean.CustomerTypeBean> customerType = basucsBean.getData().getCustomerType();
                                List<BasucsBean.DataBean.BuildingsBean> buildings = basucsBean.getData().getBuildings();
                                // The list order is kept as received, because each picker maps the
                                // wheel position back into the same list.
                                ListType.addAll(demandType);
                                CistomerList.addAll(customerType);
                                buildingList.addAll(buildings);



                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }


                        } catch (
                                JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Registers this activity for the same six views that onClick switches on; a view not
     * registered here never reaches onClick.
     */
    private void initView() {
        finshi.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvSource.setOnClickListener(this);
        tvCompanyType.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
        tvCompany.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finshi:
                finish();
                break;
            case R.id.tv_create:
                // Clearing first keeps a single contact entry even when create is tapped
                // repeatedly.
                customerslist.clear();
                // In the contact case the three inputs become one contact bean, and the agent
                // fields are blanked. For example, inputs A, B and C in company name, agent name
                // and phone give a contact with name A, title B and phone C, customer_name B and
                // customer_phone C.
                if (customer_type == 1) {    // 1联系人 其他为代理人
                    CreateBean createBean=new CreateBean();
                    createBean.setContacts_name(edCompanyName.getText().toString());
                    createBean.setContacts_phone(edPhone.getText().toString());
                    createBean.setContacts_title(edAgentName.getText().toString());
                    customerslist.add(createBean);
                    //toJson工具类将集合转成字符串传给后台
                    customers_contacts = GsonUtil.getGson().toJson(customerslist);

                    customer_name = edAgentName.getText().toString();
                    customer_phone = edPhone.getText().toString();
                    agent_company = "";
                    agent_name = "";
                    agent_phone = "";
                } else {
                    {
                        // Reached for any customer_type other than 1, including -1 when no type
                        // was picked. The same three inputs become agent company, name and phone,
                        // and the customer fields are blanked.
                        agent_company = edCompanyName.getText().toString();
                        agent_name = edAgentName.getText().toString();
                        agent_phone = edPhone.getText().toString();
                        customer_name = "";
                        customer_phone = "";
                        customers_contacts = "";
                    }
                }

                // Key 3 sends edArea as a count with area "0", and keys 1 and 2 send it as an area
                // with count "0". Any other demand_type, including -1, leaves both values from the
                // previous tap, or null on the first tap.
                if (demand_type == 3) {
                    demand_number = edArea.getText().toString();
                    demand_area = "0";
                } else if (demand_type == 2) {
                    demand_area = edArea.getText().toString();
                    demand_number = "0";
                } else if (demand_type == 1) {
                    demand_area = edArea.getText().toString();
                    demand_number = "0";
                }
                initCreate();

                break;
            case R.id.tv_time:

                // A new day listener is passed on every tap, but the dialog itself is built only
                // once.
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog3(this, R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog3.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String date) {
                        MyLog.e("date", "选择的时间是：" + date);
                        // The date string is shown exactly as received; initCreate later sends
                        // this text as date.
                        tvTime.setText(date);
                        myCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectDayNumber(int yearSelect, int monthSelect, int dayOfMonthSelect) {

                    }
                });
                break;
            case R.id.tv_source:

                // Labels are built in CistomerList order so the position returned by the wheel
                // indexes the same bean.
                final List<String> customerList = new ArrayList<>();
                for (int i = 0; i < CistomerList.size(); i++) {
                    customerList.add(CistomerList.get(i).getValue());
                }
                showChoose(customerList, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        //根据客户类型切换输入项的标题和提示
                        if (position < 0 || position >= CistomerList.size()) {
                            // A position outside the list, such as one from an empty wheel, is
                            // ignored and leaves the form and customer_type unchanged.
                            return;
                        }
                        String value = CistomerList.get(position).getValue();
                        tvSource.setText(value);
                        int key = CistomerList.get(position).getKey();
                        tvSource.setTextColor(Color.parseColor("#FF333333"));
                        // Key 1 relabels the shared inputs for a contact, and every other key
                        // relabels them for an agent. Both branches store the key and show ll2,
                        // matching the split in the create tap.
                        if (key == 1) {
                            customer_type = key;
                            ll2.setVisibility(View.VISIBLE);
                            tvCommpyName.setText("联系人");
                            edCompanyName.setHint("联系人姓名");
                            tvAgent.setText("联系人职位");
                            edAgentName.setHint("联系人职位");
                        } else {
                            customer_type = key;
                            ll2.setVisibility(View.VISIBLE);
                            tvCommpyName.setText("代理公司");
                            edCompanyName.setHint("请输入代理人公司名称");
                            tvAgent.setText("代理人");
                            edAgentName.setHint("代理人姓名");
                        }

                    }

                });


                break;
            case R.id.tv_company:
                final List<String> buildingsList = new ArrayList<>();
                // The parallel label list keeps the wheel position aligned with buildingList.
                for (int i = 0; i < buildingList.size(); i++) {
                    buildingsList.add(buildingList.get(i).getValue());
                }
                showChoose(buildingsList, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position < 0 || position >= buildingList.size()) {
                            return;
                        }
                        int key = buildingList.get(position).getKey();
                        // The label comes from the string list, while building_id keeps the key as
                        // text; for example, key 12 becomes "12".
                        tvCompany.setText(buildingsList.get(position));
                        tvCompany.setTextColor(Color.parseColor("#FF333333"));
                        building_id = key + "";


                    }

                });

                break;
            case R.id.tv_company_type:

                final List<String> List = new ArrayList<>();
                // The labels follow ListType order so the position indexes the same demand bean.
                for (int i = 0; i < ListType.size(); i++) {
                    List.add(ListType.get(i).getValue());
                }
                showChoose(List, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        //根据需求type筛选不同的面积
                        if (position < 0 || position >= ListType.size()) {
                            return;
                        }
                        int key = ListType.get(position).getKey();
                        tvCompanyType.setText(List.get(position));
                        tvCompanyType.setTextColor(Color.parseColor("#FF333333"));
                        // The key is stored before the branches, so a key other than 1, 2 or 3 is
                        // still sent but leaves ll1 and its labels as they were.
                        demand_type = key;
                        // Key 3 asks for a count, while keys 2 and 1 both ask for an area and
                        // differ only in the price unit label.
                        if (key == 3) {
                            demand_type = key;
                            ll1.setVisibility(View.VISIBLE);
                            tvState.setText("需求数量");
                            tvPrice.setText("预算单价（元/月）");

                            //具体多少，是由需求面积和数量，二选一
                        } else if (key == 2) {
                            demand_type = key;
                            ll1.setVisibility(View.VISIBLE);
                            tvState.setText("需求面积");
                            tvPrice.setText("预算单价（元/月）");

                        } else if (key == 1) {
                            demand_type = key;
                            ll1.setVisibility(View.VISIBLE);
                            tvState.setText("需求面积");
                            tvPrice.setText("预算单价（元/㎡/天）");

                        }

                    }

                });

                break;
        }
    }

    /**
     * Shows a bottom sheet whose wheel starts at index. Only OK passes the wheel's selected
     * position to listener and then dismisses; cancel dismisses with no callback. Every caller
     * passes 0 and checks the position bounds itself.
     */
    private void showChoose(final List<String> list, int index, final onSureClickListener listener) {

        // A new dialog and view are inflated on each call, so no wheel state carries over between
        // pickers.
        final BottomDialog bottomDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = view.findViewById(R.id.wheel_view);
        wheel_view.setItems(list, index);

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when OK is tapped, not when the sheet opens, so it reflects the user's
                // scrolling; it shadows the index parameter.
                int index = wheel_view.getSelectedPosition();
                listener.onClick(index);
                bottomDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(view);
        bottomDialog.show();
    }
}
