/*
 * Shows one customer's detail page. It reads the customer id and display options from the
 * launching Intent, builds three list adapters, then loads the customer record from the server and
 * fills the header, stage icons, timeline list and service lists from the parsed response. The
 * user type from MyMethodUtils decides which labels and rows appear and which of the two service
 * adapters rv2 starts with, and the two tab labels swap those adapters. Tapping a service item
 * flips its on_off flag locally and posts the change; the transfer flow fetches the building's
 * managers, lets the user pick one in a bottom wheel dialog and posts the transfer. The three
 * backing lists are fields shared by the adapters and the network callbacks, so initView has to
 * run before initData, and each load clears the lists first.
 */
package com.caltedor.myapplication.ui.me.scancode.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.business.activtity.ArchivesActivity;
import com.caltedor.myapplication.ui.me.business.activtity.EditArchivesActivity;
import com.caltedor.myapplication.ui.me.business.activtity.FollowUpActivity;
import com.caltedor.myapplication.ui.me.business.bean.ManagesBean;
import com.caltedor.myapplication.ui.me.scancode.adpter.ArchIvesNewAdapter;
import com.caltedor.myapplication.ui.me.scancode.adpter.PersonalBusiness2Adapter;
import com.caltedor.myapplication.ui.me.scancode.adpter.PersonalBusinessAdapter;
import com.caltedor.myapplication.ui.me.scancode.bean.DetatilsBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the one click listener for the phone rows, tabs, close icon and action labels;
 * onClick dispatches on the clicked view's id.
 */
public class PersonalBusinessDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.title)
    View title;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cotent)
    TextView cotent;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.tv_kfs)
    TextView tvKfs;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    /**
     * Timeline list, fed by archIvesAdapter from archiveslist.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    /**
     * Hidden when the loaded stage is 6 or 7 and shown for every other stage.
     */
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.cotent1)
    TextView cotent1;
    @BindView(R.id.finshi)
    ImageView finshi;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.img_type1)
    ImageView imgType1;
    @BindView(R.id.ll_phone1)
    LinearLayout llPhone1;
    @BindView(R.id.gone)
    RelativeLayout gone;
    @BindView(R.id.llllll)
    LinearLayout llllll;
    /**
     * Service list; its adapter is chosen by user type in initView and swapped again by the two
     * tab labels.
     */
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.ll_top_title)
    TextView llTopTitle;
    /**
     * Starts the transfer flow through initRen; hidden for user type 4.
     */
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.rl11)
    RelativeLayout rl11;
    /**
     * Visible only when valueType is 3.
     */
    @BindView(R.id.ll_laiyuan)
    LinearLayout llLaiyuan;
    @BindView(R.id.rl12)
    RelativeLayout rl12;
    /**
     * Copied from the first item of the matching service list when follow-up is opened, and sent
     * as the "name" extra. If that list is empty it keeps its previous value, which is null before
     * the first copy.
     */
    private String synchronization;
    /**
     * Customer id from the "id" extra, or 0 when the extra is missing. It is sent as "id" to the
     * detail request and as "customer_id" to the toggle and transfer requests, and it is passed on
     * to every screen opened from here.
     */
    private int id;
    /**
     * Read from the Intent and only passed on to the follow-up screen.
     */
    private int demand_type;

    private ArchIvesNewAdapter archIvesAdapter;
    /**
     * Only the value 3 matters: it shows the source row; any other value hides it.
     */
    private int valueType;
    /**
     * The same list instance is given to archIvesAdapter and handed back through setNewData, so
     * clearing and refilling it changes what rv1 shows.
     */
    private List<DetatilsBean.DataBeanX.ModelBean> archiveslist = new ArrayList<>();
    /**
     * Read from the Intent and only passed on to the follow-up screen.
     */
    private String type;
    private PersonalBusinessAdapter personalBusinessAdapter;
    private PersonalBusiness2Adapter personalBusiness2Adapter;
    /**
     * Set from the detail response and only passed on to the follow-up screen.
     */
    private int company_id;
    /**
     * Agent-side service items gathered from every timeline entry of type 2; it backs
     * personalBusinessAdapter.
     */
    private List<DetatilsBean.DataBeanX.ModelBean.ServiceBean.IntBean> servicelist = new ArrayList<>();
    /**
     * Stays 0 until the details load; initRen sends it to fetch the building's managers, and
     * follow-up receives it.
     */
    private int building_id;
    /**
     * Number dialled by both phone rows. It is null until the detail response sets it, and the
     * phone fetch callbacks can replace it later.
     */
    private String contacts_phone;
    private String versionName;
    /**
     * Developer-side service items from the same type 2 entries; it backs
     * personalBusiness2Adapter.
     */
    private List<DetatilsBean.DataBeanX.ModelBean.ServiceBean.DevBean> devBeans = new ArrayList<>();
    /**
     * Manager names, rebuilt in initRen in the same order as the manager list.
     */
    private List<String> listName = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_business_details);
        /**状态栏*/
        StatusBarUtil.transparencyBar(this);
        // Binding has to come before any field annotated with BindView is used, including the
        // RecyclerView calls just below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Turns off nested scrolling for both lists, so they no longer take part in nested scroll
        // handling.
        rv1.setNestedScrollingEnabled(false);
        rv2.setNestedScrollingEnabled(false);
        // With no Intent, id stays 0 and the other extras keep their defaults, so the detail
        // request is sent with id 0.
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
            demand_type = intent.getIntExtra("demand_type", 0);
            type = intent.getStringExtra("type");
            valueType = intent.getIntExtra("valueType", 0);
        }
        // initView has to run before initData, because the response callback calls setNewData on
        // the adapters that initView creates.
        initView();
        MyLog.e("valueType===" + valueType);
        if (valueType == 3) {
            llLaiyuan.setVisibility(View.VISIBLE);
        } else {
            llLaiyuan.setVisibility(View.GONE);
        }
        // User type 4 gets the developer label on the second tab, no transfer label, and rl12 in
        // place of rl11; every other type gets the agent label, the transfer label and rl11.
        if (MyMethodUtils.getUserType() == 4) {
            tvMe.setText("我的");
            tvKfs.setText("开发商的");
            tvYj.setVisibility(View.GONE);
            rl12.setVisibility(View.VISIBLE);
            rl11.setVisibility(View.GONE);
        } else {
            tvMe.setText("我的");
            tvKfs.setText("经纪人的");
            tvYj.setVisibility(View.VISIBLE);
            rl12.setVisibility(View.GONE);
            rl11.setVisibility(View.VISIBLE);
        }
        // Starts the first load; later loads come only from onActivityResult.
        initData();

    }


    /**
     * Clears the shared lists, posts the customer id and the app version code to the detail
     * endpoint, and fills the page from the reply. Status 200 fills the views. Status 1000 or 1001
     * opens MainActivityThree and shows msg. Any other status only shows msg.
     */
    private void initData() {
        // Clearing first keeps a reload from appending a second copy of every item to lists the
        // adapters already show.
        servicelist.clear();
        archiveslist.clear();
        devBeans.clear();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id + "");
        hashMap.put("version_number", SystemUtils.getVersionCode(this) + "");
        HttpUtils.getDateFromRRS(this, Urls.CustomersDetail, hashMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is parsed twice: once as a JSONObject to read status and msg, and
                    // once with Gson into DetatilsBean once the status is 200.
                    JSONObject jb = new JSONObject(response.body());
                    int status = jb.getInt("status");
                    String msg = jb.getString("msg");
                    if (status == 200) {
                        DetatilsBean detatilsBean = GsonUtil.getGson().fromJson(response.body(), DetatilsBean.class);
                        // Customer type picks the avatar and the tvName1 text. Type 1 gives
                        // head_type2 and the receptionist, type 2 gives head_type1 and the agent
                        // name, and any other value gives head_type3 and the receptionist; for
                        // example, type 3 ends in the last branch.
                        if (detatilsBean.getData().getBasic().getCustomer_type() == 1) {
                            img.setImageResource(R.drawable.icon_img_head_type2);
                            tvName1.setText(detatilsBean.getData().getBasic().getReceptionist());
                            contacts_phone = detatilsBean.getData().getBasic().getReceptionist_phone();
                        } else if (detatilsBean.getData().getBasic().getCustomer_type() == 2) {
                            img.setImageResource(R.drawable.icon_img_head_type1);
                            tvName1.setText(detatilsBean.getData().getBasic().getAgent_name());
                            // Posts to the address held in the agent phone field. On status 200 it
                            // stores data.phone in contacts_phone; otherwise it toasts msg. The
                            // reply arrives later, so it can overwrite a phone number set by the
                            // synchronous branches below.
                            OkGo.<String>post(detatilsBean.getData().getBasic().getAgent_phone()).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int code = jsonObject.getInt("status");
                                        String msg = jsonObject.getString("msg");
                                        if (code == 200) {
                                            String phone = jsonObject.getJSONObject("data").getString("phone");
                                            contacts_phone = phone;
                                        } else {
                                            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            img.setImageResource(R.drawable.icon_img_head_type3);
                            tvName1.setText(detatilsBean.getData().getBasic().getReceptionist());
                            contacts_phone = detatilsBean.getData().getBasic().getReceptionist_phone();
                        }
                        // A second pass sets tvName and, for receptionist cases, contacts_phone
                        // again. Customer type 1 shows the receptionist for every user type. For
                        // other customer types, users other than type 4 see the agent and trigger
                        // another phone fetch, while type 4 sees the receptionist. Example:
                        // customer type 2 with user type 4 shows the agent in tvName1 and the
                        // receptionist in tvName, and dials the receptionist until the fetch from
                        // the first block answers.
                        if (detatilsBean.getData().getBasic().getCustomer_type() == 1) {
                            if (MyMethodUtils.getUserType() != 4) {
                                tvName.setText(detatilsBean.getData().getBasic().getReceptionist());
                                contacts_phone = detatilsBean.getData().getBasic().getReceptionist_phone();
                            } else {
                                tvName.setText(detatilsBean.getData().getBasic().getReceptionist());
                                contacts_phone = detatilsBean.getData().getBasic().getReceptionist_phone();

                            }
                        } else {
                            if (MyMethodUtils.getUserType() != 4) {
                                tvName.setText(detatilsBean.getData().getBasic().getAgent_name());
                                OkGo.<String>post(detatilsBean.getData().getBasic().getAgent_phone()).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int code = jsonObject.getInt("status");
                                            String msg = jsonObject.getString("msg");
                                            if (code == 200) {
                                                String phone = jsonObject.getJSONObject("data").getString("phone");
                                                contacts_phone = phone;

                                            } else {
                                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } else {
                                tvName.setText(detatilsBean.getData().getBasic().getReceptionist());
                                contacts_phone = detatilsBean.getData().getBasic().getReceptionist_phone();

                            }
                        }


                        // Stage picks one icon for both image views. Stages 1 to 5 use the icon
                        // with the same number, stage 6 uses icon 7 and stage 7 uses icon 6. A
                        // stage outside 1 to 7 leaves both icons as they were.
                        if (detatilsBean.getData().getBasic().getStage() == 1) {
                            imgType.setImageResource(R.drawable.details_snys_1);
                            imgType1.setImageResource(R.drawable.details_snys_1);
                        } else if (detatilsBean.getData().getBasic().getStage() == 2) {
                            imgType.setImageResource(R.drawable.details_snys_2);
                            imgType1.setImageResource(R.drawable.details_snys_2);
                        } else if (detatilsBean.getData().getBasic().getStage() == 3) {
                            imgType.setImageResource(R.drawable.details_snys_3);
                            imgType1.setImageResource(R.drawable.details_snys_3);
                        } else if (detatilsBean.getData().getBasic().getStage() == 4) {
                            imgType.setImageResource(R.drawable.details_snys_4);
                            imgType1.setImageResource(R.drawable.details_snys_4);
                        } else if (detatilsBean.getData().getBasic().getStage() == 5) {
                            imgType.setImageResource(R.drawable.details_snys_5);
                            imgType1.setImageResource(R.drawable.details_snys_5);
                        } else if (detatilsBean.getData().getBasic().getStage() == 6) {
                            imgType.setImageResource(R.drawable.details_snys_7);
                            imgType1.setImageResource(R.drawable.details_snys_7);
                        } else if (detatilsBean.getData().getBasic().getStage() == 7) {
                            imgType.setImageResource(R.drawable.details_snys_6);
                            imgType1.setImageResource(R.drawable.details_snys_6);
                        }

                        name.setText(detatilsBean.getData().getBasic().getBuilding_name());
                        time.setText(detatilsBean.getData().getBasic().getCreated_at());

                        List<DetatilsBean.DataBeanX.ModelBean> model = detatilsBean.getData().getModel();
                        // archiveslist was cleared at the start of initData, so after this line it
                        // holds exactly this response's timeline entries.
                        archiveslist.addAll(model);
                        MyLog.e("archiveslist", GsonUtil.getGson().toJson(archiveslist));
                        archIvesAdapter.setNewData(archiveslist);
                        archIvesAdapter.notifyDataSetChanged();
                        name1.setText(detatilsBean.getData().getBasic().getCustomer_name());
                        cotent1.setText(detatilsBean.getData().getBasic().getBuilding_name());
                        // company_id and building_id are saved for follow-up and for the manager
                        // lookup in initRen.
                        company_id = detatilsBean.getData().getCompany_id();
                        building_id = detatilsBean.getData().getBasic().getBuilding_id();

                        // Each timeline entry of type 2 appends its agent list to servicelist and
                        // its developer list to devBeans. If two entries have type 2, both lists
                        // hold the items of both entries. setNewData receives the field lists
                        // themselves, so the adapters keep the shared instances.
                        for (int i = 0; i < detatilsBean.getData().getModel().size(); i++) {
                            if (detatilsBean.getData().getModel().get(i).getType() == 2) {
                                List<DetatilsBean.DataBeanX.ModelBean.ServiceBean.IntBean> aDefault = detatilsBean.getData().getModel().get(i).getService().getAgent();

                                servicelist.addAll(aDefault);

                                personalBusinessAdapter.setNewData(servicelist);

                                List<DetatilsBean.DataBeanX.ModelBean.ServiceBean.DevBean> developer = detatilsBean.getData().getModel().get(i).getService().getDeveloper();
                                devBeans.addAll(developer);
                                personalBusiness2Adapter.setNewData(devBeans);

                            }
                        }


                        // Stages 6 and 7 hide the view row, matching the two stages whose icons
                        // are swapped above.
                        if (detatilsBean.getData().getBasic().getStage() == 6 || detatilsBean.getData().getBasic().getStage() == 7) {
                            view.setVisibility(View.GONE);
                        } else {
                            view.setVisibility(View.VISIBLE);
                        }
                    } else if (status == 1000 || status == 1001) {
                        // Built from the application context and started without finishing this
                        // activity, so this screen stays on the back stack.
                        Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                        startActivity(intent);
                        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply whose body lacks status or msg, or that is not JSON, only prints the
                    // stack trace and leaves the page unchanged.
                    e.printStackTrace();
                }


            }
        });
    }


    private void initView() {
        rv1.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter wraps the field list it will later receive again through setNewData.
        archIvesAdapter = new ArchIvesNewAdapter(archiveslist);
        rv1.setAdapter(archIvesAdapter);
        rv2.setLayoutManager(new LinearLayoutManager(this));
        personalBusinessAdapter = new PersonalBusinessAdapter(servicelist);
        personalBusiness2Adapter = new PersonalBusiness2Adapter(devBeans);
        // This choice matches the "我的" branch in onClick, so the screen opens in the same state as
        // after tapping that tab.
        if (MyMethodUtils.getUserType() == 4) {
            rv2.setAdapter(personalBusinessAdapter);
        } else {
            rv2.setAdapter(personalBusiness2Adapter);
        }


        /**
         * 经纪人的
         */
        personalBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local id is the service item's id and shadows the customer id field, which
                // is why the request below reaches the field through
                // PersonalBusinessDetailsActivity.this.id.
                int id = personalBusinessAdapter.getData().get(position).getId();
                int on_off = personalBusinessAdapter.getData().get(position).getOn_off();//当前是被选中还是没选中
                // The three buttons all act the same way. When on_off is not 1, every item with
                // the same id is set to 1; when it is 1, they are set to 0. So 0 becomes 1, 2
                // becomes 1 and 1 becomes 0. A child view with another id changes nothing and
                // sends no request, but the list is still redrawn.
                switch (view.getId()) {
                    case R.id.ll_button1:
                        if (on_off != 1) {
                            for (int i = 0; i < personalBusinessAdapter.getData().size(); i++) {
                                if (id == personalBusinessAdapter.getData().get(i).getId()) {
                                    personalBusinessAdapter.getData().get(i).setOn_off(1);
                                }
                            }
                        } else {
                            for (int i = 0; i < personalBusinessAdapter.getData().size(); i++) {
                                if (id == personalBusinessAdapter.getData().get(i).getId()) {
                                    personalBusinessAdapter.getData().get(i).setOn_off(0);
                                }
                            }
                        }
                        // Sends the user id, customer id and service id. The flag was already
                        // flipped locally and the reply only shows a toast, so the new flag stays
                        // whatever status comes back.
                        initShow(MyMethodUtils.getUserId(), PersonalBusinessDetailsActivity.this.id, id);
                        break;
                    case R.id.ll_button2:
                        if (on_off != 1) {
                            for (int i = 0; i < personalBusinessAdapter.getData().size(); i++) {
                                if (id == personalBusinessAdapter.getData().get(i).getId()) {
                                    personalBusinessAdapter.getData().get(i).setOn_off(1);
                                }
                            }
                        } else {
                            for (int i = 0; i < personalBusinessAdapter.getData().size(); i++) {
                                if (id == personalBusinessAdapter.getData().get(i).getId()) {
                                    personalBusinessAdapter.getData().get(i).setOn_off(0);
                                }
                            }
                        }
                        initShow(MyMethodUtils.getUserId(), PersonalBusinessDetailsActivity.this.id, id);
                        break;
                    case R.id.ll_button3:
                        if (on_off != 1) {
                            for (int i = 0; i < personalBusinessAdapter.getData().size(); i++) {
                                if (id == personalBusinessAdapter.getData().get(i).getId()) {
                                    personalBusinessAdapter.getData().get(i).setOn_off(1);
                                }
                            }
                        } else {
                            for (int i = 0; i < personalBusinessAdapter.getData().size(); i++) {
                                if (id == personalBusinessAdapter.getData().get(i).getId()) {
                                    personalBusinessAdapter.getData().get(i).setOn_off(0);
                                }
                            }
                        }
                        initShow(MyMethodUtils.getUserId(), PersonalBusinessDetailsActivity.this.id, id);
                        break;
                }
                // Redraws every row so the flipped flags of all matching items appear.
                personalBusinessAdapter.notifyDataSetChanged();
            }
        });

        /**
         * 开发商的
         */
        personalBusiness2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle as the agent list, applied to the developer items; here too the
                // local id is the service id and the customer id comes from the field.
                int id = personalBusiness2Adapter.getData().get(position).getId();
                int on_off = personalBusiness2Adapter.getData().get(position).getOn_off();//当前是被选中还是没选中
                switch (view.getId()) {
                    case R.id.ll_button1:
                        if (on_off != 1) {
                            for (int i = 0; i < personalBusiness2Adapter.getData().size(); i++) {
                                if (id == personalBusiness2Adapter.getData().get(i).getId()) {
                                    personalBusiness2Adapter.getData().get(i).setOn_off(1);
                                }
                            }
                        } else {
                            for (int i = 0; i < personalBusiness2Adapter.getData().size(); i++) {
                                if (id == personalBusiness2Adapter.getData().get(i).getId()) {
                                    personalBusiness2Adapter.getData().get(i).setOn_off(0);
                                }
                            }
                        }
                        initShow(MyMethodUtils.getUserId(), PersonalBusinessDetailsActivity.this.id, id);
                        break;
                    case R.id.ll_button2:
                        if (on_off != 1) {
                            for (int i = 0; i < personalBusiness2Adapter.getData().size(); i++) {
                                if (id == personalBusiness2Adapter.getData().get(i).getId()) {
                                    personalBusiness2Adapter.getData().get(i).setOn_off(1);
                                }
                            }
                        } else {
                            for (int i = 0; i < personalBusiness2Adapter.getData().size(); i++) {
                                if (id == personalBusiness2Adapter.getData().get(i).getId()) {
                                    personalBusiness2Adapter.getData().get(i).setOn_off(0);
                                }
                            }
                        }
                        initShow(MyMethodUtils.getUserId(), PersonalBusinessDetailsActivity.this.id, id);
                        break;
                    case R.id.ll_button3:
                        if (on_off != 1) {
                            for (int i = 0; i < personalBusiness2Adapter.getData().size(); i++) {
                                if (id == personalBusiness2Adapter.getData().get(i).getId()) {
                                    personalBusiness2Adapter.getData().get(i).setOn_off(1);
                                }
                            }
                        } else {
                            for (int i = 0; i < personalBusiness2Adapter.getData().size(); i++) {
                                if (id == personalBusiness2Adapter.getData().get(i).getId()) {
                                    personalBusiness2Adapter.getData().get(i).setOn_off(0);
                                }
                            }
                        }
                        initShow(MyMethodUtils.getUserId(), PersonalBusinessDetailsActivity.this.id, id);
                        break;
                }
                personalBusiness2Adapter.notifyDataSetChanged();
            }
        });
        /**
         * 历程
         */
        archIvesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The text of a label inside the clicked child picks the target. "完善信息" opens the
                // editor for a result, "详情" opens the archive with gone set to 1, and any other
                // text opens the behavior screen. Here id is the customer id field, because no
                // local variable shadows it.
                String txt = ((TextView) view.findViewById(2131232820)).getText().toString();
                if (txt.equals("完善信息")) {
                    Intent intent = new Intent(PersonalBusinessDetailsActivity.this, EditArchivesActivity.class);
                    intent.putExtra("id", id);
                    // Request code 111 brings the editor's result back to onActivityResult, which
                    // may reload the page.
                    startActivityForResult(intent, 111);
                } else if (txt.equals("详情")) {
                    Intent intent = new Intent(PersonalBusinessDetailsActivity.this, ArchivesActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("gone", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PersonalBusinessDetailsActivity.this, BehaviorActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }

        });
        // Every one of these views is handled in onClick by its view id.
        tvMe.setOnClickListener(this);
        tvKfs.setOnClickListener(this);
        finshi.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvYj.setOnClickListener(this);
        tvDetails.setOnClickListener(this);
        llPhone1.setOnClickListener(this);
    }

    /**
     * Posts one service toggle for this customer. The user id, customer id and service id go as
     * form parameters, and the device and app details go as headers.
     */
    private void initShow(int user_id, int id, int service_id) {
        MyLog.e("测试数据为什么" + service_id);
        // initShow, initRen and initZJ send the same header set. The user-agent value is built on
        // each call as comma-joined key=value pairs from the app version, build version, brand,
        // device id, model, OS version and language.
        OkGo.<String>post(Urls.OnOff)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo" + ","
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "brand=" + Build.BRAND + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=" + "Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("user_id", user_id)
                .params("customer_id", id)
                .params("service_id", service_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb = new JSONObject(response.body());
                            int anInt = jb.getInt("status");
                            String msg = jb.getString("msg");
                            // Status 200 shows msg. Status 1000 or 1001 opens MainActivityThree
                            // and shows msg. Any other status only shows msg, and a JSON error
                            // only prints.
                            if (anInt == 200) {
                                Toast.makeText(PersonalBusinessDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();

                            } else if (anInt == 1000 || anInt == 1001) {
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
                                Toast.makeText(PersonalBusinessDetailsActivity.this, jb.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(PersonalBusinessDetailsActivity.this, jb.getString("msg"), Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Returns versionName for this app's own package. getPackageInfo can throw
     * NameNotFoundException, which the throws clause passes to the caller.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packageInfo.versionName;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finshi:
                finish();
                break;
            // Both phone rows dial whatever value contacts_phone holds at tap time, which is null
            // before the first detail response.
            case R.id.ll_phone:
                MyMethodUtils.CallProperty(this, contacts_phone);
                break;
            case R.id.ll_phone1:
                MyMethodUtils.CallProperty(this, contacts_phone);
                break;
            // "我的" shows the user's own side: the agent list for type 4 and the developer list
            // otherwise. "开发商的" or "经纪人的" shows the other side. The tapped tab gets the highlight
            // background, and 0 removes the background from the other tab.
            case R.id.tv_me:
                if (MyMethodUtils.getUserType() == 4) {
                    rv2.setAdapter(personalBusinessAdapter);
                } else {
                    rv2.setAdapter(personalBusiness2Adapter);
                }
                tvMe.setBackgroundResource(R.drawable.space_bg_title1);
                tvKfs.setBackgroundResource(0);
                break;
            case R.id.tv_kfs:
                if (MyMethodUtils.getUserType() == 4) {
                    rv2.setAdapter(personalBusiness2Adapter);
                } else {
                    rv2.setAdapter(personalBusinessAdapter);
                }
                tvKfs.setBackgroundResource(R.drawable.space_bg_title1);
                tvMe.setBackgroundResource(0);
                break;
            // Starts the transfer: fetch the managers, pick one, then post the transfer.
            case R.id.tv_yj:
                initRen();
                break;
            case R.id.tv_follow:
                // User type 2 gets a toast and nothing opens; every other type continues.
                if (MyMethodUtils.getUserType() == 2) {
                    Toast.makeText(this, "开发商无权限处理", Toast.LENGTH_SHORT).show();
                } else {
                    if (MyMethodUtils.getUserType() == 4) {
                        // The synchronization value comes from the first item of the list this
                        // user type sees first; an empty list leaves the previous value in place.
                        if (servicelist.size() != 0) {
                            synchronization = servicelist.get(0).getSynchronization();
                        }
                    } else {
                        if (devBeans.size() != 0) {
                            synchronization = devBeans.get(0).getSynchronization();
                        }
                    }
                    // User type 4 opens the personal follow-up screen; others open
                    // FollowUpActivity with the extra "bount" set to 1, which the personal screen
                    // never receives.
                    Intent intent = new Intent();
                    if (MyMethodUtils.getUserType() == 4) {
                        intent = new Intent(this, PersonalFollowUpActivity.class);
                    } else {
                        intent = new Intent(this, FollowUpActivity.class);
                        intent.putExtra("bount", 1);
                    }
                    intent.putExtra("id", id);
                    intent.putExtra("building_id", building_id);
                    intent.putExtra("demand_type", demand_type);
                    intent.putExtra("type", type);
                    intent.putExtra("company_id", company_id);
                    intent.putExtra("name", synchronization);
                    // Both targets use request code 111, so the reload rule in onActivityResult
                    // depends on the result code they return.
                    startActivityForResult(intent, 111);
                }
                break;
            case R.id.tv_details:
                // User type 2 is blocked here too. Others open the archive without the "gone"
                // extra that the timeline's "详情" path adds.
                if (MyMethodUtils.getUserType() == 2) {
                    Toast.makeText(this, "开发商无权限查看详情", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ArchivesActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Posts building_id and, on status 200, maps the reply to ManagesBean. It fills listName from
     * the managers' real names and opens the wheel on the first name. Picking a name sends that
     * manager's id to initZJ. Status 1000 or 1001 opens MainActivityThree; other statuses only
     * toast.
     */
    private void initRen() {
        OkGo.<String>post(Urls.buildingManages)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo" + ","
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "brand=" + Build.BRAND + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=" + "Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("building_id", building_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb = new JSONObject(response.body());
                            int status = jb.getInt("status");
                            String msg = jb.getString("msg");
                            if (status == 200) {
                                ManagesBean detatilsBean = GsonUtil.getGson().fromJson(response.body(), ManagesBean.class);
                                final List<ManagesBean.DataBean> data = detatilsBean.getData();
                                // keep the names in step with data so a picked position maps to the same manager
                                listName.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    listName.add(data.get(i).getReal_name());
                                }

                                showChoose(listName, 0, new onSureClickListener() {
                                    @Override
                                    public void onClick(int position) {
                                        // With no managers the wheel has no items, so
                                        // get(position) would have nothing to return; the click is
                                        // ignored.
                                        if (data.isEmpty()) {
                                            return;
                                        }
                                        // The position comes from the wheel, which was filled from
                                        // listName in the same order as data, so it indexes the
                                        // chosen manager.
                                        int id1 = data.get(position).getId();
                                        initZJ(id1);
                                    }
                                });
                            } else if (status == 1000 || status == 1001) {
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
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
     * Transfers this customer to the manager id in recipient. Each status shows msg once.
     */
    private void initZJ(int recipient) {
        OkGo.<String>post(Urls.customerTransfer)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo" + ","
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "brand=" + Build.BRAND + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=" + "Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")

                .params("customer_id", id)
                .params("recipient", recipient)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb = new JSONObject(response.body());
                            int status = jb.getInt("status");
                            String msg = jb.getString("msg");
                            // On status 200 the customer now belongs to someone else, so the
                            // screen reports back and closes.
                            if (status == 200) {
                                Toast.makeText(PersonalBusinessDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                // Result code 1111 is returned with the launching Intent, so the
                                // caller gets its original extras back.
                                setResult(1111, getIntent());
                                finish();
                            } else if (status == 1000 || status == 1001) {
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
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
     * Reloads the page depending on either code. Either code being 123 always reloads. When
     * neither is 123, a reload happens only if one of them is 114477. Example: request 111 with
     * result 123 reloads; request 111 with result 0 does nothing; request 111 with result 114477
     * reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.e("测试室" + requestCode + "|||" + resultCode);
        if (resultCode != 123 && requestCode != 123) {
            if (requestCode == 114477 || resultCode == 114477) {
                // initData clears all three lists itself, so these calls leave the same empty
                // state before the reload.
                archiveslist.clear();
                servicelist.clear();
                initData();
            }
        } else {
            initData();
        }
    }


    /**
     * Shows a bottom dialog holding a wheel of stringList, starting at defaultPos. The listener
     * receives the picked index only on OK; Cancel closes without calling it.
     */
    private void showChoose(List<String> stringList, int defaultPos, final onSureClickListener listener) {

        // The dialog and wheel are final, because the two click handlers below capture them.
        final BottomDialog dlg = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wv = v.findViewById(R.id.wheel_view);
        wv.setItems(stringList, defaultPos);
        TextView tvOk = v.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected position is an index into stringList, so a caller that keeps a
                // parallel list can map it back to its own item.
                int selectedPosition = wv.getSelectedPosition();
                // The listener runs before the dialog is dismissed, so any request it starts is
                // sent while the dialog is still showing.
                listener.onClick(selectedPosition);
                dlg.dismiss();
            }
        });
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no request is sent and no state changes.
                dlg.dismiss();
            }
        });

        // The inflated view becomes the whole content of the dialog before it is shown.
        dlg.setContentView(v);
        dlg.show();
    }

}
