/*
 * Shows the details of one clue: it reads identifiers and display flags from the launching Intent,
 * posts them to the details endpoint, and fills the header, the rent-type labels and rows of
 * landmark tags from the parsed ClueDetailsTwoBean. onCreate first sets the bottom button state,
 * then calls initView (listeners and the mark-invalid dialog), initPage (a two-page pager of
 * building and rent fragments sharing clue_id and record_id), initHuadong (a scroll listener that
 * swaps between two title bars) and finally initData, whose callback writes into the bound views.
 * The rent_type list loaded by initData is shared with onClick, which switches the summary line
 * among the rent types whose labels were darkened. Other requests mark the clue invalid or fetch a
 * phone number, and those flows or a result from a child screen can end this activity with a
 * result code.
 */
package com.caltedor.myapplication.clue.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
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
import com.caltedor.myapplication.clue.bean.ClueDetailsTwoBean;
import com.caltedor.myapplication.clue.fragment.BuildingFragment;
import com.caltedor.myapplication.clue.fragment.RentFragment;
import com.caltedor.myapplication.clue.util.ViewPagerForScrollView;
import com.caltedor.myapplication.huanxinchat.TabFindAdapter;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.huanxinchat.bean.MesBean;
import com.caltedor.myapplication.utils.MyLog;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single screen for one clue; it acts as its own click listener and onClick dispatches every
 * registered view by id.
 */
public class ClueDetailsTwoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * ll_finshi and ll_finshi1 are two back controls that both just finish; the scroll listener
     * hides ll_finshi1 only when the second title bar is shown.
     */
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    /**
     * tv_1/tv_2 and tv1/tv2 form two copies of the building/rent tab switch; onClick recolors all
     * four together so both copies show the same selected page.
     */
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.nmae)
    TextView nmae;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    /**
     * name1 to name4 are rent-type labels whose layout text is compared with the rent type names
     * from the server; onClick reacts to a label only while its text color is #333333, which
     * initData sets for labels that match a rent type.
     */
    @BindView(R.id.name_1)
    TextView name1;
    @BindView(R.id.name_2)
    TextView name2;
    @BindView(R.id.name_3)
    TextView name3;
    @BindView(R.id.name_4)
    TextView name4;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Pager holding BuildingFragment at index 0 and RentFragment at index 1, as built in initPage.
     */
    @BindView(R.id.noVp)
    ViewPagerForScrollView noVp;
    /**
     * Shows "name/area/budget" for the currently selected rent type.
     */
    @BindView(R.id.name_time)
    TextView nameTime;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.ll_finshi1)
    LinearLayout llFinshi1;
    /**
     * titleHua and titleHua1 are the two title bars the scroll listener fades and swaps; ll is
     * shown and hidden together with titleHua1.
     */
    @BindView(R.id.title_hua)
    LinearLayout titleHua;
    @BindView(R.id.title_hua_1)
    LinearLayout titleHua1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Hidden when the user type is 4, that is whenever the bottom button reads "联系TA".
     */
    @BindView(R.id.tttt)
    TextView tttt;
    /**
     * Tapping it opens the confirmation dialog built in initView; it is hidden when gone is 1 or
     * the clue is already converted.
     */
    @BindView(R.id.wuxiao)
    LinearLayout wuxiao;
    /**
     * Its text chooses what a tap does in onClick: exactly "转化为客户" opens CustomerActivity, any
     * other text requests a phone number.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Receives the rows of landmark tags built by initAutoLL.
     */
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    StringBuilder sb = new StringBuilder();
    private BuildingFragment buildingFragment;
    private RentFragment rentFragment;
    /**
     * Pages for noVp, filled by initPage.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Launching Intent, kept so the mark-invalid success path can hand it back through setResult.
     */
    private Intent intent;
    /**
     * clue_id and record_id identify the clue for the details request and both fragments;
     * record_id is also sent as id2 when fetching a phone number.
     */
    private String clue_id;
    private String record_id;
    private List<String> demand_position_landmark;
    /**
     * id and client are sent with the mark-invalid and phone requests and passed on to
     * CustomerActivity.
     */
    private String id;
    private String client;
    /**
     * user, buildings, rents and rent_type are copied from the last successful details response
     * and stay null until one arrives.
     */
    private ClueDetailsTwoBean.DataBean.UserBean user;
    private List<ClueDetailsTwoBean.DataBean.BuildingsBean> buildings;
    private List<ClueDetailsTwoBean.DataBean.RentsBean> rents;
    /**
     * Read by the name-label clicks in onClick to find the rent type matching a label.
     */
    private List<ClueDetailsTwoBean.DataBean.RentTypeBean> rent_type;
    private AlertDialog.Builder builder;
    /**
     * 1 means the clue was already converted; the default 0 used when the extra is missing takes
     * the unconverted path.
     */
    private int conversion_status;
    private ClueDetailsTwoBean clueDetailsTwoBean;
    /**
     * 1 hides the mark-invalid control and skips the conversion checks; any other value, including
     * the missing-extra default 0, shows it.
     */
    private int gone;

    @TargetApi(23)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent with light-mode icons before the layout is set;
        // ButterKnife.bind has to run after setContentView so the bound fields are filled.
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_clue_details_two);
        ButterKnife.bind(this);
        intent = getIntent();
        // Missing extras leave the ids null and both int flags at 0.
        if (intent!=null){
            clue_id = intent.getStringExtra("clue_id");
            record_id = intent.getStringExtra("record_id");
            id = intent.getStringExtra("id");
            client = intent.getStringExtra("client");
            gone = intent.getIntExtra("gone",0);
            conversion_status = intent.getIntExtra("conversion_status",0);

        }

        if (gone==1){
            wuxiao.setVisibility(View.GONE);
        }else {
            wuxiao.setVisibility(View.VISIBLE);
            //判断转化状态，1已转化
            if (conversion_status==1){
                wuxiao.setVisibility(View.GONE);
                // Converted clues get a grey label; its text no longer equals "转化为客户", so a tap on
                // it goes to the phone-request branch in onClick.
                tvPhone.setText("已转化为客户");

                tvPhone.setBackgroundColor(Color.parseColor("#FFBBBBBB"));

            }else {
                // Unconverted clues get a blue button whose text depends on the user type.
                tvPhone.setBackgroundColor(Color.parseColor("#FF3072F5"));
                wuxiao.setVisibility(View.VISIBLE);
                //用户类型为4时显示联系TA，否则显示转化为客户
                int userType = MyMethodUtils.getUserType();
                if (userType == 4) {
                    tvPhone.setText("联系TA");
                    tttt.setVisibility(View.GONE);
                } else {
                    tvPhone.setText("转化为客户");
                    tttt.setVisibility(View.VISIBLE);
                }
            }
        }

        // Order matters: initView registers listeners and builds the dialog, initPage and
        // initHuadong use the bound views, and initData goes last because its asynchronous
        // callback writes into views and into rent_type.
        initView();
        initPage();
        initHuadong();
        initData();
    }
    /**
     * Posts clue_id and record_id with the common client headers to the details endpoint; the
     * request is tagged with this activity so onDestroy can cancel it.
     */
    private void initData() {
        OkGo.<String>post(Urls.TwoDetails)
                .headers("api-token",MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source","client")
                .headers("user-agent","appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())+",brand="+
                        Build.BRAND+",appBuildVersion="+
                        SystemUtils.getVersionCode(MyApplication.getContext())+
                        ",deviceId="+SystemUtils.getDeviceID()+
                        ",device=Android,model="+SystemUtils.getSystemModel()+
                        ",osVersion="+SystemUtils.getSystemVersion()+
                        ",language="+SystemUtils.getSystemLanguage())


                .headers("network",SystemUtils.getWifi())
                .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device","2")
                .params("clue_id",clue_id)
                .params("record_id",record_id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only status is read through JSONObject first; the whole body is parsed
                        // with Gson only when status is 200. A body that is not JSON or lacks
                        // status lands in the catch and leaves the screen unfilled.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status==200){
                                clueDetailsTwoBean = GsonUtil.getGson().fromJson(response.body(),ClueDetailsTwoBean.class);
                                demand_position_landmark = clueDetailsTwoBean.getData().getDemand_position_landmark();
                                user = clueDetailsTwoBean.getData().getUser();
                                buildings = clueDetailsTwoBean.getData().getBuildings();
                                rents = clueDetailsTwoBean.getData().getRents();
                                rent_type = clueDetailsTwoBean.getData().getRent_type();

                                nmae.setText(user.getShow_name());
                                content.setText(user.getCompany_name());
                                title.setText(user.getType_name());
                                time.setText(clueDetailsTwoBean.getData().getCreated_time());
                                // A failed image load shows the touxiang drawable instead.
                                Glide.with(ClueDetailsTwoActivity.this).load(MyMethodUtils.getImageUrl(user.getHead_img())).error(R.drawable.touxiang).into(imgHead);


                                // Each rent type name is compared with the four label texts and
                                // the first matching label becomes 14sp and #333333. That dark
                                // color is the marker onClick checks, so labels with no matching
                                // type stay inert. Example: types named A and C with labels A, B,
                                // C, D darken labels 1 and 3 only.
                                for (int i = 0;i<rent_type.size();i++){
                                  if (rent_type.get(i).getName().equals(name1.getText().toString())){
                                      name1.setTextSize(14);
                                      name1.setTextColor(Color.parseColor("#333333"));
                                  }else  if (rent_type.get(i).getName().equals(name2.getText().toString())){
                                      name2.setTextSize(14);
                                      name2.setTextColor(Color.parseColor("#333333"));
                                  }else  if (rent_type.get(i).getName().equals(name3.getText().toString())){
                                      name3.setTextSize(14);
                                      name3.setTextColor(Color.parseColor("#333333"));
                                  }else  if (rent_type.get(i).getName().equals(name4.getText().toString())){
                                      name4.setTextSize(14);
                                      name4.setTextColor(Color.parseColor("#333333"));
                                  }
                                }
                                 // Picks the label for the first rent type and fills nameTime; it
                                 // runs after the darkening pass but does not read the colors it
                                 // set.
                                 initTitle(rent_type);

                                initAutoLL(demand_position_landmark);

                            }else if (status==1000||status==1001){
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates the two pages, gives both the same Bundle holding clue_id and record_id, and
     * installs them on the pager starting at page 0.
     */
    private void initPage() {
        Bundle bundle =new Bundle();
        bundle.putString("clue_id", clue_id);
        bundle.putString("record_id", record_id);
        buildingFragment = new BuildingFragment();
        rentFragment = new RentFragment();
        buildingFragment.setArguments(bundle);
        rentFragment.setArguments(bundle);
        list.add(buildingFragment);
        list.add(rentFragment);
        // TabFindAdapter receives an empty title list.
        TabFindAdapter adapter = new TabFindAdapter(getSupportFragmentManager(), list, new ArrayList<>());
        noVp.setAdapter(adapter);
        noVp.setCurrentItem(0);
    }

    /**
     * Highlights the label for the first rent type: 16sp for it, 14sp for the others, and nameTime
     * shows its name, demand area and budget joined by "/". Every test compares entry 0, so the
     * loop either returns on its first pass with i = 0 or finds no match on any pass and leaves
     * the views as they were. Example: a first entry named X with area 50 and budget 3000, where
     * name2 reads X, gives name2 16sp and nameTime "X/50/3000". An empty list does nothing.
     */
    private void initTitle(List<ClueDetailsTwoBean.DataBean.RentTypeBean> rent_type) {
        if (rent_type.size()>0){
            for (int i = 0; i<rent_type.size();i++){
                MyLog.e("测试是否包含"+rent_type.contains("工位"));
                // Branches are tested in label order and each returns, so if two labels had the
                // same text only the earlier one would be highlighted.
                if (   rent_type.get(0).getName().equals(name1.getText().toString())){
                    nameTime.setText(rent_type.get(i).getName()+"/"+rent_type.get(i).getDemand().getDemand_area()+"/"+rent_type.get(i).getDemand().getBudget());
                    name1.setTextSize(16);
                    name2.setTextSize(14);
                    name3.setTextSize(14);
                    name4.setTextSize(14);
                    name1.setTextColor(Color.parseColor("#ff333333"));
                    return;
                }else  if (  rent_type.get(0).getName().equals(name2.getText().toString())){
                    nameTime.setText(rent_type.get(i).getName()+"/"+rent_type.get(i).getDemand().getDemand_area()+"/"+rent_type.get(i).getDemand().getBudget());
                    name1.setTextSize(14);
                    name2.setTextSize(16);
                    name3.setTextSize(14);
                    name4.setTextSize(14);
                    name2.setTextColor(Color.parseColor("#ff333333"));
                    return;
                }else  if (   rent_type.get(0).getName().equals(name3.getText().toString())){
                    nameTime.setText(rent_type.get(i).getName()+"/"+rent_type.get(i).getDemand().getDemand_area()+"/"+rent_type.get(i).getDemand().getBudget());
                    name1.setTextSize(14);
                    name2.setTextSize(14);
                    name3.setTextSize(16);
                    name4.setTextSize(14);
                    name3.setTextColor(Color.parseColor("#ff333333"));
                    return;
                }else  if (   rent_type.get(0).getName().equals(name4.getText().toString())){
                    nameTime.setText(rent_type.get(i).getName()+"/"+rent_type.get(i).getDemand().getDemand_area()+"/"+rent_type.get(i).getDemand().getBudget());
                    name1.setTextSize(14);
                    name2.setTextSize(14);
                    name3.setTextSize(14);
                    name4.setTextSize(16);
                    name4.setTextColor(Color.parseColor("#ff333333"));
                    return;
                }


            }
        }
    }

    /**
     * Registers this activity as the click listener for every control handled in onClick and
     * prepares the mark-invalid dialog; the builder is only shown later, from the wuxiao click.
     */
    private void initView() {
        name1.setOnClickListener(this);
        name2.setOnClickListener(this);
        name3.setOnClickListener(this);
        name4.setOnClickListener(this);
        llFinshi.setOnClickListener(this);
        llFinshi1.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);

        wuxiao.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        rlPhone.setOnClickListener(this);

        builder = new AlertDialog.Builder(this);
        builder.setTitle("标记为无效后");
        builder.setMessage("您可以在无效线索中再次找到");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming posts id, client and status 2 to the status endpoint; this request
                // carries no tag.
                OkGo.<String>post(Urls.statusMark)
                        .headers("api-token",MyMethodUtils.getToke())
                        .headers("me_id", SystemUtils.getDeviceID())
                        .headers("source","client")
                        .headers("user-agent","appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())+",brand="+
                                Build.BRAND+",appBuildVersion="+
                                SystemUtils.getVersionCode(MyApplication.getContext())+
                                ",deviceId="+SystemUtils.getDeviceID()+
                                ",device=Android,model="+SystemUtils.getSystemModel()+
                                ",osVersion="+SystemUtils.getSystemVersion()+
                                ",language="+SystemUtils.getSystemLanguage())


                        .headers("network",SystemUtils.getWifi())
                        .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                        .headers("app-device","2")
                        .params("id",id)
                        .params("client",client)
                        .params("status",2)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    if (status==200){
                                        String msg = jsonObject.getString("msg");
                                        Toast.makeText(ClueDetailsTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        // On success the launching Intent is returned with result
                                        // code 110 and the screen closes, so the caller receives
                                        // 110.
                                        setResult(110,intent);
                                        finish();
                                    }else if (status==1000||status==1001){
                                        Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                        startActivity(intent);
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });
            }
        });
        // Cancel only dismisses the dialog.
        builder.setNegativeButton("取消", null);
    }


    @TargetApi(23)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initHuadong() {

        // Switches between the two title bars as the NestedScrollView moves. The threshold dpValue
        // is 50dp in pixels, e.g. 150 px at density 3.0. At the top (scrollY <= 0) and in the band
        // 0 < scrollY <= dpValue, titleHua and ll_finshi1 stay visible while ll and titleHua1 are
        // gone; past dpValue the second bar appears only once scrollY also exceeds titleHua's top
        // plus 150.
        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int height = 50;
                // dp2Px rounds to the nearest pixel, so the threshold tracks screen density.
                int dpValue = dp2Px(height, (Context) ClueDetailsTwoActivity.this);
                int top = titleHua.getTop();
                MyLog.e("测试滑动高度"+top+"::::"+dpValue+"::::"+scrollY+":::::"+llFinshi.getBottom());
                if (scrollY <= 0) {// 不滑动时

                    titleHua1.setAlpha(0);
                    titleHua.setAlpha(1);
                    titleHua.setVisibility(View.VISIBLE);
                    // Alphas here come from titleHua's top divided by dpValue; e.g. a top of 300
                    // px with dpValue 150 gives 2.0.
                    float x = (float) top / dpValue;

                    x = x * 1;
                    llFinshi1.setVisibility(View.VISIBLE);
                    titleHua.setAlpha(x);
                    llFinshi1.setVisibility(View.VISIBLE);
                    ll.setAlpha(x);
                    ll.setVisibility(View.GONE);

                    titleHua1.setAlpha(x);
                    titleHua1.setVisibility(View.GONE);
                } else if (scrollY > dpValue) { // 滑动超过可视区域高度

                    // v1 grows with the scroll offset: at scrollY 450 and dpValue 150 it is 3.0.
                    float v1 = scrollY / (float) dpValue;
                      v1 = v1 * 1f;
                    // The 150 here is raw pixels, unlike dpValue, so at density 3.0 a titleHua top
                    // of 600 px needs scrollY above 750 before the bars swap.
                    if (scrollY>(top+150)){
                        titleHua1.setAlpha(v1);
                        titleHua1.setVisibility(View.VISIBLE);
                        titleHua.setAlpha(0);
                        llFinshi1.setVisibility(View.GONE);
                        ll.setAlpha(v1);
                        ll.setVisibility(View.VISIBLE);
                    }else {
                        float v2 = (float) top / dpValue;
                        v2 = v2 * 1f;
                        titleHua1.setAlpha(v2);
                        titleHua1.setVisibility(View.GONE);
                        titleHua.setAlpha(v2);
                        llFinshi1.setVisibility(View.VISIBLE);
                        ll.setAlpha(v1);
                        ll.setVisibility(View.GONE);
                    }

                } else {// 滑动到一半距离时
                    float v = (float) top / dpValue;
                    v = v * 1;

                    titleHua.setAlpha(v);
                    titleHua1.setAlpha(0);
                    titleHua1.setVisibility(View.GONE);
                    llFinshi1.setVisibility(View.VISIBLE);
                    ll.setAlpha(v);
                    ll.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * Dispatches by view id. Labels react only when their current text color equals #ff333333, the
     * same value initData sets with #333333, since a six-digit color parses with full alpha.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.name_1:
                // The tapped label gets 16sp, the rest 14sp, and nameTime shows the rent type
                // whose name equals the label's text; if several match, the last one wins.
                if (name1.getCurrentTextColor()==Color.parseColor("#ff333333")){
                    name1.setTextSize(16);
                    name2.setTextSize(14);
                    name3.setTextSize(14);
                    name4.setTextSize(14);
                    for (int i =0;i<rent_type.size();i++){
                        if (name1.getText().toString().equals(rent_type.get(i).getName())){
                            nameTime.setText(rent_type.get(i).getName()+"/"+rent_type.get(i).getDemand().getDemand_area()+"/"+rent_type.get(i).getDemand().getBudget());
                        }
                    }
                }

                break;
            case R.id.name_2:
                // Same as name_1, except that the size changes sit inside the loop and so run only
                // when rent_type is not empty.
                if (name2.getCurrentTextColor()==Color.parseColor("#ff333333")){
                    for (int i =0;i<rent_type.size();i++){
                        name1.setTextSize(14);
                        name2.setTextSize(16);
                        name3.setTextSize(14);
                        name4.setTextSize(14);
                        if (name2.getText().toString().equals(rent_type.get(i).getName())){
                            nameTime.setText(rent_type.get(i).getName()+"/"+rent_type.get(i).getDemand().getDemand_area()+"/"+rent_type.get(i).getDemand().getBudget());
                        }
                    }
                }
                break;
            case R.id.name_3:
                if (name3.getCurrentTextColor()==Color.parseColor("#ff333333")){
                    name1.setTextSize(14);
                    name2.setTextSize(14);
                    name3.setTextSize(16);
                    name4.setTextSize(14);
                    for (int i =0;i<rent_type.size();i++){
                        if (name3.getText().toString().equals(rent_type.get(i).getName())){
                            nameTime.setText(rent_type.get(i).getName()+"/"+rent_type.get(i).getDemand().getDemand_area()+"/"+rent_type.get(i).getDemand().getBudget());

                        }
                    }
                }
                break;
            case R.id.name_4:
                if (name4.getCurrentTextColor()==Color.parseColor("#ff333333")){
                    name1.setTextSize(14);
                    name2.setTextSize(14);
                    name3.setTextSize(14);
                    name4.setTextSize(16);
                    for (int i =0;i<rent_type.size();i++){
                        if (name4.getText().toString().equals(rent_type.get(i).getName())){
                            nameTime.setText(rent_type.get(i).getName()+"/"+rent_type.get(i).getDemand().getDemand_area()+"/"+rent_type.get(i).getDemand().getBudget());

                        }
                    }
                }
                break;
            // Asks the server for a contact number, sending id, client and record_id as id2.
            // Status 200 hands data.phone to EaseMethodUtils.CallProperty; 10001 shows a
            // DialogFreeChat filled from the body parsed as MesBean; 1000 or 1001 opens
            // MainActivityThree with the message; any other status only shows the message.
            case R.id.rl_phone:
                //联系ta
                OkGo.<String>post(Urls.getPhone)
                        .headers("api-token",MyMethodUtils.getToke())
                        .headers("me_id", SystemUtils.getDeviceID())
                        .headers("source","client")
                        .headers("user-agent","appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())+",brand="+
                                Build.BRAND+",appBuildVersion="+
                                SystemUtils.getVersionCode(MyApplication.getContext())+
                                ",deviceId="+SystemUtils.getDeviceID()+
                                ",device=Android,model="+SystemUtils.getSystemModel()+
                                ",osVersion="+SystemUtils.getSystemVersion()+
                                ",language="+SystemUtils.getSystemLanguage())


                        .headers("network",SystemUtils.getWifi())
                        .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                        .headers("app-device","2")
                        .params("id",id)
                        .params("client",client)
                        .params("id2",record_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());

                                    int status = jsonObject.getInt("status");
                                    if (status==200){
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        String phone = data.getString("phone");
                                        EaseMethodUtils.CallProperty(ClueDetailsTwoActivity.this,phone);

                                    }else if (status == 10001) {

                                        DialogFreeChat dialog = new DialogFreeChat(ClueDetailsTwoActivity.this);
                                        dialog.bindData(GsonUtil.getGson().fromJson(response.body(), MesBean.class));
                                        dialog.show();

                                    }else if (status == 1000 || status == 1001){
                                        Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                        startActivity(intent);
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });



                break;
            // tv1 and tv_1 both select page 0: both tab copies get the same color pattern and both
            // title bars the same background, so whichever bar is visible shows the current page.
            case R.id.tv1:
                tv1.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tv2.setBackgroundColor(Color.parseColor("#ffffffff"));
                tv_1.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tv_2.setBackgroundColor(Color.parseColor("#ffffffff"));
                tv1.setTextColor(Color.parseColor("#ffffffff"));
                tv2.setTextColor(Color.parseColor("#FF3961D5"));
                tv_1.setTextColor(Color.parseColor("#ffffffff"));
                tv_2.setTextColor(Color.parseColor("#FF3961D5"));
                titleHua.setBackgroundResource(R.drawable.bg_shape_lan);
                titleHua1.setBackgroundResource(R.drawable.bg_shape_lan);
                noVp.setCurrentItem(0);
                break;
            // Mirror of tv1 for page 1, with the blue and white colors swapped.
            case R.id.tv2:
                tv1.setBackgroundColor(Color.parseColor("#ffffffff"));
                tv2.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tv_1.setBackgroundColor(Color.parseColor("#ffffffff"));
                tv_2.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tv1.setTextColor(Color.parseColor("#FF3961D5"));
                tv2.setTextColor(Color.parseColor("#ffffffff"));
                tv_1.setTextColor(Color.parseColor("#FF3961D5"));
                tv_2.setTextColor(Color.parseColor("#ffffffff"));
                titleHua.setBackgroundResource(R.drawable.bg_shape_lan);
                titleHua1.setBackgroundResource(R.drawable.bg_shape_lan);
                noVp.setCurrentItem(1);
                break;
            case R.id.wuxiao:
                //线索无效
                builder.show();
                break;
            case R.id.tv_phone:
                //转化为客户
                String s = tvPhone.getText().toString();
                // Only this exact text opens CustomerActivity with request code 111; the extras
                // use the keys cliend, id1 and id2.
                if (s.equals("转化为客户")) {
                    Intent intent = new Intent(ClueDetailsTwoActivity.this, CustomerActivity.class);
                    intent.putExtra("cliend", client);
                    intent.putExtra("id1", id);
                    intent.putExtra("id2", record_id);
                    startActivityForResult(intent, 111);
                }else {
                    //联系ta
                    OkGo.<String>post(Urls.getPhone)
                            .headers("api-token",MyMethodUtils.getToke())
                            .headers("me_id", SystemUtils.getDeviceID())
                            .headers("source","client")
                            .headers("user-agent","appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())+",brand="+
                                    Build.BRAND+",appBuildVersion="+
                                    SystemUtils.getVersionCode(MyApplication.getContext())+
                                    ",deviceId="+SystemUtils.getDeviceID()+
                                    ",device=Android,model="+SystemUtils.getSystemModel()+
                                    ",osVersion="+SystemUtils.getSystemVersion()+
                                    ",language="+SystemUtils.getSystemLanguage())


                            .headers("network",SystemUtils.getWifi())
                            .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                            .headers("app-device","2")
                            .params("id",id)
                            .params("client",client)
                            .params("id2",record_id)
                            .execute(new StringCallback() {
                                // Handles the response exactly like the rl_phone request above.
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());

                                        int status = jsonObject.getInt("status");
                                        if (status==200){
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            String phone = data.getString("phone");
                                            EaseMethodUtils.CallProperty(ClueDetailsTwoActivity.this,phone);
                                        }else if (status == 10001) {

                                            DialogFreeChat dialog = new DialogFreeChat(ClueDetailsTwoActivity.this);
                                            dialog.bindData(GsonUtil.getGson().fromJson(response.body(), MesBean.class));
                                            dialog.show();
                                        }else if (status == 1000 || status == 1001) {
                                            Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                            startActivity(intent);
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
                break;
            // Both back controls close the screen without setting a result.
            case R.id.ll_finshi:
                finish();
                break;
            case R.id.ll_finshi1:
                finish();
                break;
            // Same effect as tv1.
            case R.id.tv_1:
                tv1.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tv2.setBackgroundColor(Color.parseColor("#ffffffff"));
                tv_1.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tv_2.setBackgroundColor(Color.parseColor("#ffffffff"));
                tv1.setTextColor(Color.parseColor("#ffffffff"));
                tv2.setTextColor(Color.parseColor("#FF3961D5"));
                tv_1.setTextColor(Color.parseColor("#ffffffff"));
                tv_2.setTextColor(Color.parseColor("#FF3961D5"));
                titleHua.setBackgroundResource(R.drawable.bg_shape_lan);
                titleHua1.setBackgroundResource(R.drawable.bg_shape_lan);
                noVp.setCurrentItem(0);
                break;
            // Same effect as tv2.
            case R.id.tv_2:
                tv1.setBackgroundColor(Color.parseColor("#ffffffff"));
                tv2.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tv_1.setBackgroundColor(Color.parseColor("#ffffffff"));
                tv_2.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tv1.setTextColor(Color.parseColor("#FF3961D5"));
                tv2.setTextColor(Color.parseColor("#ffffffff"));
                tv_1.setTextColor(Color.parseColor("#FF3961D5"));
                tv_2.setTextColor(Color.parseColor("#ffffffff"));
                titleHua.setBackgroundResource(R.drawable.bg_shape_lan);
                titleHua1.setBackgroundResource(R.drawable.bg_shape_lan);
                noVp.setCurrentItem(1);
                break;

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code being 123456 passes 123456 back to this screen's caller with the original
        // Intent and closes it. The CustomerActivity request started here uses 111, so for it only
        // a result code of 123456 triggers this; other results are ignored.
        if (requestCode==123456||resultCode==123456) {
            setResult(123456,getIntent());
            finish();
        }

    }

    /**
     * dp转换成px
     */
    private int dp2Px(int dp, Context context) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 50dp at density 2.75 gives
        // 137.5 + 0.5 = 138 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    // 动态添加TextView
    private void initAutoLL(List<String> title) {

        // Lays out one tag per string in rows that wrap, like a flow layout. The usable width w is
        // the screen width minus 30dp; l is the width left in the current row, and each placed tag
        // uses its measured width plus an 8dp gap. A tag that does not fit is retried on the next
        // pass after newRow makes that pass attach the current row and start an empty one. After
        // the loop the last row is attached, so an empty list still adds one empty row.
        LinearLayout autoLL = new LinearLayout(MyApplication.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int)dipToPx(10), 0, 0);

        autoLL.setLayoutParams(params);
        // Example at density 3.0 on a 1080 px screen: w = 990. Tags of 400, 400 and 300 px give l
        // = 990 - 400 - 24 = 566, then 566 - 424 = 142; 300 does not fit, so l resets to 990 and
        // the third tag starts row two, leaving l = 666.
        float w = getScreenWidth() - dipToPx(30);
        float l = w;
        //设置间隔
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every tag after the first in a row gets an 8dp left margin through this shared params
        // object.
        params2.setMargins((int)dipToPx(8), 0, 0, 0);
        boolean newRow = false;

        for (int i = 0; i < title.size(); i++) {
            MyLog.e("测试数据为啥不成功" + i + "||||" + title.size());
            if(newRow){
                llParent.addView(autoLL);
                autoLL=new LinearLayout(MyApplication.getContext());
                autoLL.setLayoutParams(params);
                newRow= false;
            }
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.fragment_demand_item3, null);
            textView.setText(title.get(i));
            // measure(0, 0) uses unspecified constraints, so the measured width is the tag's
            // natural width.
            textView.measure(0, 0);

            // A tag wider than a whole row: the current row is attached if it has tags, the wide
            // tag gets a row of its own, and newRow makes the next tag start another row.
            if (w < textView.getMeasuredWidth()) {
                if (autoLL.getChildCount() > 0) {
                    llParent.addView(autoLL);
                    autoLL = new LinearLayout(MyApplication.getContext());
                    autoLL.setLayoutParams(params);
                }
                autoLL.addView(textView);
                l = w;
                newRow = true;
            }else{

              if (l < textView.getMeasuredWidth()) {
                  // Decrementing i repeats this tag on the next pass; l was reset to w and newRow
                  // makes that pass attach the full row first, so the retry goes into an empty row
                  // where it always fits, since wider tags took the branch above.
                  i--;

                  l = w;
                 newRow = true;

              } else {
                  l = l - textView.getMeasuredWidth() - dipToPx(8);
                  //第一个无条件添加
                  if(autoLL.getChildCount() == 0){
                      autoLL.addView(textView);
                  }else{
                      textView.setLayoutParams(params2);
                      autoLL.addView(textView);
                  }
              }
          }

        }
       // removeView has no effect while the row is not yet a child; the final row is then
       // attached.
       llParent.removeView(autoLL);

        llParent.addView(autoLL);
        // Clears the caller's list, which in initData is the demand_position_landmark field, so
        // that field is empty afterwards.
        title.clear();
    }

    private float dipToPx(int dip) {
        // Unlike dp2Px this returns the unrounded float; the callers cast it to int, which
        // truncates.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip,
                MyApplication.getContext().getResources().getDisplayMetrics());
    }
    // 获取屏幕宽度
    private float getScreenWidth() {
        // Full display width in pixels, not the width of llParent.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity, which here is the details request from
        // initData, before the activity is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

}
