/*
 * Collects the details of one new space listing (a floor for rent, a floor for sale, an office, or
 * a workstation) and posts it to the server. onCreate reads the type code and building id from the
 * launching intent, fetches the building's image groups, shows or hides rows and sets labels for
 * that type, and installs input guards on the number fields. The submit button copies every
 * field's text into activity fields, validates them in a fixed nested order, and calls comitAdd.
 * On a success status, comitAdd records an analytics event and broadcasts a type label over
 * EventBus, then either clears the form for another entry or closes the screen. The rentType code
 * is shared by the layout, validation, wheel preselection and analytics code, and the image fields
 * are shared between the photo picker round trip and the upload.
 */
package com.caltedor.myapplication.ui.home.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.ui.me.kongjian.bean.ImagAndVrKBean;
import com.caltedor.myapplication.ui.me.kongjian.utils.InputFilterMinMax;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.PriceInputFilter;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.calendarutils.MyCalendarDialog2;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写空间相关信息   K版本
 */
public class AddSpaceKActivity extends BaseActivity {


    @BindView(R.id.et_rent)
    EditText etRent;
    @BindView(R.id.tv_separation)
    TextView tvSeparation;

    @BindView(R.id.et_floor)
    EditText etFloor;

    @BindView(R.id.et_area)
    EditText etArea;

    @BindView(R.id.tv_selectdes)
    TextView tvSelectdes;

    @BindView(R.id.et_buildingnum)
    EditText etBuildingnum;

    @BindView(R.id.sbtn_isShow)
    SwitchButton sbtnIsShow;

    @BindView(R.id.sbtn_isShow1)
    SwitchButton sbtnIsShow1;

    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.iv_back)
    ImageView ivBack;


    @BindView(R.id.et_workstationcount)
    EditText etWorkstationcount;

    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Although named like an input, this is a TextView that only displays the label of the current
     * rent type; the type itself is changed through the wheel dialog opened from llRentType.
     */
    @BindView(R.id.et_renttype)
    TextView etRenttype;


    @BindView(R.id.ll_rentType)
    RelativeLayout llRentType;

    /**
     * Its label text does more than describe the field: at submit time, the label "可容纳人数" (set
     * only for type "2") decides whether the number field is also sent as the admissible count.
     */
    @BindView(R.id.roomorposition)
    TextView roomorposition;

    @BindView(R.id.btn_commentbutton)
    Button btnCommentbutton;

    /**
     * Shared by changeType and selectDes; each of them creates a fresh dialog and overwrites this
     * reference, so only the most recently opened dialog is held.
     */
    private BottomDialog bottomDialog;
    private int userType, userId;
    private MyCalendarDialog2 myCalendarDialog;
    /**
     * Decoration status choices, filled on the first initdata call; the wheel index stored in
     * select points into this list.
     */
    private List<String> desStatus = new ArrayList<>();
    /**
     * String form of the first switch, sent as is_show; the default "1" matches setChecked(true)
     * in onCreate, because setting the initial state before listeners are attached does not update
     * this field.
     */
    private String isShow = "1";
    /**
     * String form of the second switch, sent as the bargain_price parameter; the default "0"
     * matches the unchecked initial state.
     */
    private String isShow1 = "0";

    @BindView(R.id.rl_officecount)
    RelativeLayout rlOfficecount;

    @BindView(R.id.rl_addspace_buildingnum)
    RelativeLayout rlAddspaceBuildingnum;

    @BindView(R.id.rl_addspace_buildingfloor)
    RelativeLayout rlAddspaceBuildingfloor;

    @BindView(R.id.rl_direction)
    RelativeLayout rlDirection;

    @BindView(R.id.rl_area)
    RelativeLayout rlArea;

    @BindView(R.id.rl_availabletime)
    RelativeLayout rlAvailabletime;


    @BindView(R.id.rl_separation)
    RelativeLayout rlSeparation;

    @BindView(R.id.et_separation)
    EditText etSeparation;

    /**
     * Type code used everywhere: "1" floor for rent, "4" floor for sale, "2" office, "3"
     * workstation. The initial literal "null" is replaced by initIntent before any other code
     * reads it.
     */
    private String rentType = "null";
    private String buildId = "";
    /**
     * Wheel index of the last chosen decoration status, kept across selectDes openings so the
     * wheel reopens on it; changeType declares its own local of the same name, which hides this
     * field there.
     */
    private int select = 0;

    @BindView(R.id.tv_rent)
    TextView tvRent;

    /**
     * The order of these labels is fixed by the index-to-code mapping in changeType (0→"1", 1→"4",
     * 2→"2", 3→"3").
     */
    private List<String> rentTypes = new ArrayList<>();

    @BindView(R.id.tv_availabletime)
    TextView tvAvailabletime;

    @BindView(R.id.tv_officeCount)
    TextView tvOfficeCount;


    @BindView(R.id.et_officecount)
    EditText etOfficecount;
    @BindView(R.id.et_direction)
    EditText etDirection;

    @BindView(R.id.rl_changeimg)
    RelativeLayout rlChangeimg;
    @BindView(R.id.iv_chage)
    ImageView ivChage;
    @BindView(R.id.iv_into)
    ImageView ivInto;

    @BindView(R.id.textView5)
    TextView textView5;


    @BindView(R.id.iv_right)
    ImageView ivRight;

    //下一步状态
    @BindView(R.id.tv_creatnext)
    TextView tvCreatnext;
    @BindView(R.id.iv_nextstatus)
    ImageView ivNextstatus;
    @BindView(R.id.rl_isNext)
    RelativeLayout rlIsNext;
    /**
     * When true, a successful submit clears the form so another space can be entered; when false,
     * the screen finishes.
     */
    private boolean isNext = false;

    /**
     * amount holds the office count; admissible holds the capacity for offices and "0" for every
     * other type.
     */
    private String newRent = "", amount = "", admissible = "";//价格

    private String newOfficecount = "";//办公室数量

    private String newBuildingNum = "";//楼座
    private String newFloor = "";//楼层
    private String newArea = "";//面积
    private String newSeparation = "";//分割
    private String newRoomnumOrworkposition = "";//房间号或者工位
    private String newDes = "";//交付状态
    /**
     * An empty string is sent to mean that the tenant can move in at any time.
     */
    private String availableTime = "";//入驻时间
    private String direction = "";//朝向

    /**
     * Holds either a picture reference or, when imageType is "1", a group id that onActivityResult
     * compares against the ids in vrList.
     */
    private String image = "";//编辑状态图片
    private String imageVr = "";//实景
    private String imageType = "0";//编辑状态图片类型
    /**
     * Used only to load the preview into ivChage; it is not uploaded.
     */
    private String forChangeImag = "";//更换的图片
    /**
     * Stays null until getData's request succeeds; onActivityResult checks it before marking
     * groups.
     */
    private List<ImagAndVrKBean.DataBean.GroupBeanX> vrList;//实景图分类列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBarUtil.transparencyBar(this);
        // ButterKnife.bind must follow setContentView, since the views it binds to the annotated
        // fields exist only after the layout is inflated.
        setContentView(R.layout.activity_add_space_k);
        ButterKnife.bind(this);
        btnCommentbutton.setText("完成");

        userType = MyMethodUtils.getUserType();
        userId = MyMethodUtils.getUserId();

        // The switch states set here must agree with the isShow and isShow1 defaults; the
        // listeners that keep them in step are attached later, in initdata.
        sbtnIsShow.setChecked(true);
        sbtnIsShow1.setChecked(false);

        // Labels for the rent type wheel; the index order is what changeType maps to and from the
        // type codes.
        rentTypes.add("写字楼（出租）");
        rentTypes.add("写字楼（出售）");
        rentTypes.add("办公室");
        rentTypes.add("工位");


        // initIntent must run first: getData sends buildId and initdata branches on rentType, and
        // both values are set from the intent.
        initIntent();
        getData();
        initdata();
        setInputListenner();

    }

    /**
     * Posts the building id and parses the reply with Gson into ImagAndVrKBean; the group list is
     * kept so that the photo picker can be given it and the chosen group can be marked as synced.
     * No error handler is set, so vrList remains whatever it was before if the request fails.
     */
    private void getData() {
        OkGo.<String>post(Urls.getImgAndVrK)
                .params("building_id", buildId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ImagAndVrKBean imagAndVrKBean = GsonUtil.getGson().fromJson(response.body(), ImagAndVrKBean.class);
                        vrList = imagAndVrKBean.getData().getGroup();
                    }

                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1098 is the request code used when SelectPhotoActivity is started from the rl_changeimg
        // click, so only that picker's OK result is handled.
        if (resultCode == RESULT_OK && requestCode == 1098) {
            image = data.getStringExtra("img");
            imageType = data.getStringExtra("imgtype");
            imageVr = data.getStringExtra("img2");
            // For image type "1", exactly the groups whose id, turned into a string, equals image
            // are marked synced and all others are cleared; for example, with ids 5 and 12 and
            // image "12", only group 12 gets setSync(true).
            if (vrList != null && imageType.equals("1")) {
                imageVr = data.getStringExtra("img2");
                for (ImagAndVrKBean.DataBean.GroupBeanX groupBeans : vrList) {
                    if (("" + groupBeans.getId()).equals(image)) {
                        groupBeans.setSync(true);
                    } else {
                        groupBeans.setSync(false);
                    }
                }
            } else if (vrList != null) {
                for (ImagAndVrKBean.DataBean.GroupBeanX groupBeans : vrList) {
                    groupBeans.setSync(false);
                }
            }
            forChangeImag = data.getStringExtra(MyConstants.CHANGE);
            // Only the preview is refreshed here; the values that get uploaded are image and
            // imageType, which were set above.
            MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(forChangeImag), ivChage, R.drawable.moren);
        }
    }

    /**
     * Installs input limits and the zero guards. Each watcher reacts only to text that is exactly
     * "0", so values such as "0.5" or "10" pass unchanged.
     */
    private void setInputListenner() {

        // PriceInputFilter is applied to both the rent and the area fields, so the same format
        // rules hold for both.
        etRent.setFilters(new InputFilter[]{new PriceInputFilter()});

        etArea.setFilters(new InputFilter[]{new PriceInputFilter()});
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Replacing "0" with "1" triggers this watcher again, but with "1", which does not
                // match, so the check does not loop.
                if (editable.toString().equals("0")) {
                    ToastUtils.showShort("面积不得为0");
                    etArea.setText("1");
                }
            }
        });

        etSeparation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("0")) {
                    ToastUtils.showShort("面积不得为0");
                    etSeparation.setText("1");
                }
                // After each edit, the separation field's filter is rebuilt with the current area
                // as its maximum; for example, an area of "120" gives an InputFilterMinMax range
                // of 0 to 120 for later input. If the area is empty or not a number, parseFloat
                // throws, the exception is swallowed and the previous filter stays in place.
                try {
                    etSeparation.setFilters(new InputFilter[]{new InputFilterMinMax(0, Float.parseFloat(etArea.getText().toString()))});
                } catch (Exception e) {
                }
            }
        });


        etWorkstationcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The toast wording follows the type: the room-number message for "1" and "4", the
                // capacity message for "2", and the workstation message for "3" or any other code;
                // in every case the field is reset to "1".
                if (editable.toString().equals("0")) {
                    if (rentType.equals("1")) {
                        ToastUtils.showShort("房间号积不得为0");
                    } else if (rentType.equals("4")) {
                        ToastUtils.showShort("房间号积不得为0");
                    } else if (rentType.equals("2")) {
                        ToastUtils.showShort("可容纳人数不得为0");
                    } else {
                        ToastUtils.showShort("工位不得为0");
                    }
                    etWorkstationcount.setText("1");
                }

            }
        });

        etOfficecount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The office count cannot stay at zero: an exact "0" is replaced with "1".
                if (editable.toString().equals("0")) {
                    ToastUtils.showShort("数量最少为1");
                    etOfficecount.setText("1");
                }

            }
        });

    }

    /**
     * Reads the type code from the "renttype" extra and the building id from the "bdselect" extra;
     * when an extra is missing, getStringExtra returns null for that field.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            rentType = intent.getStringExtra("renttype");
            MyLog.e("tag", "=====携带过来的renttype===" + rentType);
            buildId = intent.getStringExtra("bdselect");
        }
    }

    /**
     * Runs from onCreate and again each time the rent type wheel is confirmed, so everything here
     * must tolerate repeated calls: listeners are simply replaced, and the decoration list is
     * filled only while it is empty.
     */
    private void initdata() {
        etRent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When the rent field loses focus, types other than "2" and "3" have their price
                // rewritten through priceCanUse; office and workstation prices are left exactly as
                // typed.
                if (!b) {
                    String jg = etRent.getText().toString();
                    MyLog.e("tag", "====修改工位价格rentType====" + rentType);
                    if (!rentType.equals("3") && !rentType.equals("2")) {
                        String price = MyMethodUtils.priceCanUse(jg);
                        etRent.setText(price);
                    }
                }
            }
        });

        // The size check keeps a second initdata call from appending the six decoration statuses
        // again, which would shift the indexes that select refers to.
        if (desStatus.size() <= 0) {
            desStatus.add("毛坯");
            desStatus.add("吊白网");
            desStatus.add("吊白水");
            desStatus.add("精装修");
            desStatus.add("遗留装修");
            desStatus.add("遗留装修带家具");
        }

        sbtnIsShow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isShow = "1";
                } else {
                    isShow = "0";
                }

            }
        });
        sbtnIsShow1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isShow1 = "1";
                } else {
                    isShow1 = "0";
                }

            }
        });

        // Type "1": a per-square-metre daily rent, with building, floor, direction, area and
        // separation rows shown, the office count hidden, and the number field used for the room
        // number.
        if (rentType.equals("1")) {
            rlDirection.setVisibility(View.VISIBLE);
            rlAddspaceBuildingfloor.setVisibility(View.VISIBLE);
            rlAddspaceBuildingnum.setVisibility(View.VISIBLE);
            rlOfficecount.setVisibility(View.GONE);
            rlArea.setVisibility(View.VISIBLE);
            etRenttype.setText("写字楼（出租）");
            tvRent.setText("日租金/㎡");
            etRent.setHint("请输入每平米租金，单位为元");
            roomorposition.setText("房间号");
            etWorkstationcount.setHint("请输入房间号");
            rlSeparation.setVisibility(View.VISIBLE);
        } else if (rentType.equals("2")) {
            rlDirection.setVisibility(View.VISIBLE);
            etRenttype.setText("办公室");
            rlOfficecount.setVisibility(View.VISIBLE);
            rlAddspaceBuildingfloor.setVisibility(View.GONE);
            rlAddspaceBuildingnum.setVisibility(View.GONE);
            rlArea.setVisibility(View.VISIBLE);
            roomorposition.setText("可容纳人数");
            etWorkstationcount.setHint("请输入最大可容纳人数");
            tvRent.setText("月租金");
            etRent.setHint("请输入月租金，单位为元");
            rlSeparation.setVisibility(View.VISIBLE);
        } else if (rentType.equals("3")) {
            rlDirection.setVisibility(View.GONE);
            etRenttype.setText("工位");
            rlAddspaceBuildingfloor.setVisibility(View.GONE);
            rlAddspaceBuildingnum.setVisibility(View.GONE);
            rlArea.setVisibility(View.GONE);
            rlOfficecount.setVisibility(View.GONE);
            roomorposition.setText("工位数量");
            etWorkstationcount.setHint("请输入工位数量");
            tvRent.setText("月租金");
            etRent.setHint("请输入租金，单位为元");
            rlSeparation.setVisibility(View.GONE);
        } else {
            rlDirection.setVisibility(View.VISIBLE);
            rlAddspaceBuildingfloor.setVisibility(View.VISIBLE);
            rlAddspaceBuildingnum.setVisibility(View.VISIBLE);
            rlArea.setVisibility(View.VISIBLE);

            rlOfficecount.setVisibility(View.GONE);
            etRenttype.setText("写字楼（出售）");
            tvRent.setText("平米单价/万元");
            etRent.setHint("请输入单价，单位为万元");

            rlSeparation.setVisibility(View.VISIBLE);
            roomorposition.setText("房间号");
            etWorkstationcount.setHint("请输入房间号");
        }
    }

    /**
     * A single handler for every clickable control, dispatched by view id; the submit branch
     * performs all validation before anything is sent.
     */
    @OnClick({R.id.btn_commentbutton, R.id.rl_availabletime, R.id.rl_changeimg, R.id.ll_back, R.id.tv_selectdes, R.id.ll_rentType, R.id.tv_availabletime, R.id.rl_isNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commentbutton:
                btnCommentbutton.setFocusable(true);
                newRent = etRent.getText().toString();
                amount = etOfficecount.getText().toString();
                newBuildingNum = etBuildingnum.getText().toString();
                newFloor = etFloor.getText().toString();
                newArea = etArea.getText().toString();
                newSeparation = etSeparation.getText().toString();
                newRoomnumOrworkposition = etWorkstationcount.getText().toString();
                // The label comparison, not rentType, decides admissible; for example, after
                // initdata runs for type "2" the label is "可容纳人数", so a typed "8" becomes
                // admissible "8", while every other type sends "0".
                if ("可容纳人数".equals(roomorposition.getText().toString())) {
                    admissible = newRoomnumOrworkposition;
                } else {
                    admissible = "0";
                }
                newDes = tvSelectdes.getText().toString();
                direction = etDirection.getText().toString();
                // Types "2" and "3" hide the building and floor rows, so they get "1" here;
                // without this, the emptiness checks below would reject them.
                if (rentType.equals("2") || rentType.equals("3")) {
                    //办公室和工位 楼座楼层默认1
                    newBuildingNum = "1";
                    newFloor = "1";
                }
                if (rentType.equals("3")) {
                    //工位 朝向默认1
                    direction = "1";
                }

                // Checks run in this order: price, building, floor, room or workstation,
                // decoration. The first empty value shows its own message and nothing is sent.
                if (!TextUtils.isEmpty(newRent)) {
                    if (!TextUtils.isEmpty(newBuildingNum)) {
                        if (!TextUtils.isEmpty(newFloor)) {
                            if (!TextUtils.isEmpty(newRoomnumOrworkposition)) {//这里是比较房间号或工位
                                if (!TextUtils.isEmpty(newDes)) {
                                    if (rentType.equals("2") || rentType.equals("3")) {
                                        if (rentType.equals("3") || rentType.equals("2")) {
                                            // Office and workstation prices are validated with
                                            // gongWeipriceIsCorrect; the message shown on failure
                                            // depends on the type (see below).
                                            if (MyMethodUtils.gongWeipriceIsCorrect(newRent)) {
                                                if (newBuildingNum.equals("0")) {
                                                    ToastUtils.showShort("楼座不能为0");
                                                }
                                                // The placeholder text "请选择交付状态" passes the
                                                // emptiness check above, so it is blanked here and
                                                // the decoration status is sent as empty.
                                                if (newDes.equals("请选择交付状态")) {
                                                    newDes = "";
                                                }
                                                // A floor of "0" stops submission here, whereas the
                                                // building check just above only shows a message.
                                                if (newFloor.equals("0")) {
                                                    ToastUtils.showLong("楼层不能为0");
                                                    return;
                                                }
                                                comitAdd("" + userId, "" + userType, buildId, rentType, newBuildingNum, newFloor, newRoomnumOrworkposition, newArea, newRent, newDes, isShow, amount, admissible);
                                            } else {
                                                // Workstations are told the price must be above
                                                // zero; offices are shown the 1–100 range message.
                                                if (rentType.equals("3")) {
                                                    ToastUtils.showLong("价格必须是大于0的数");
                                                } else {
                                                    ToastUtils.showLong("价格必须在1-100之间");
                                                }
                                            }
                                        } else {
                                            if (MyMethodUtils.priceIsCorrect(newRent)) {
                                                if (newBuildingNum.equals("0")) {
                                                    ToastUtils.showShort("楼座不能为0");
                                                }
                                                if (newDes.equals("请选择交付状态")) {
                                                    newDes = "";
                                                }
                                                if (newFloor.equals("0")) {
                                                    ToastUtils.showLong("楼层不能为0");
                                                    return;
                                                }
                                                comitAdd("" + userId, "" + userType, buildId, rentType, newBuildingNum, newFloor, newRoomnumOrworkposition, newArea, newRent, newDes, isShow, amount, admissible);
                                            } else {
                                                ToastUtils.showLong("价格必须在1-100之间");
                                            }
                                        }
                                    } else {
                                        // Floor listings (types "1", "4" and other codes) also
                                        // require an area and use priceIsCorrect; this path has no
                                        // zero-floor check.
                                        if (!TextUtils.isEmpty(newArea)) {
                                            if (MyMethodUtils.priceIsCorrect(newRent)) {
                                                if (newDes.equals("请选择交付状态")) {
                                                    newDes = "";
                                                }
                                                comitAdd("" + userId, "" + userType, buildId, rentType, newBuildingNum, newFloor, newRoomnumOrworkposition, newArea, newRent, newDes, isShow, amount, admissible);
                                            } else {
                                                ToastUtils.showLong("价格必须在1-100之间");
                                            }
                                        } else {
                                            ToastUtils.showLong("可用面积不能为空");
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong("请先选择装修状态");
                                }
                            } else {
                                if (rentType.equals("3")) {
                                    ToastUtils.showLong("工位不能为空");
                                } else {
                                    // The message is built from the current label, so it names
                                    // whichever field the active type shows, such as the room
                                    // number or the capacity.
                                    ToastUtils.showLong(roomorposition.getText().toString() + "不能为空");
                                }

                            }
                        } else {
                            ToastUtils.showLong("楼层不能为空");
                        }
                    } else {
                        ToastUtils.showLong("楼座不能为空");
                    }
                } else {
                    ToastUtils.showLong("价格不能为空");
                }
                break;

            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_rentType:
                changeType();
                break;
            // Toggles whether the next successful submit keeps the screen open for another entry,
            // and swaps the icon to match.
            case R.id.rl_isNext:
                if (isNext) {
                    isNext = false;
                    ivNextstatus.setImageResource(R.drawable.page_nextno);
                } else {
                    isNext = true;
                    ivNextstatus.setImageResource(R.drawable.slect_space_yes);
                }

                break;

            case R.id.rl_availabletime:
            case R.id.tv_availabletime:
                // The calendar dialog is created once and reused; its day listener is set again on
                // each opening, which replaces the previous one.
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog2(this, R.style.calendarthem);
                }

                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog2.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String date) {
                        MyLog.e("date", "选择的时间是：" + date);
                        // The "随时入驻" choice is displayed as text but stored as an empty
                        // availableTime, which the server receives as anytime.
                        if ("随时入驻".equals(date)) {
                            availableTime = "";
                        } else {
                            availableTime = date;
                        }
                        tvAvailabletime.setText(date);
                        myCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectDayNumber(int year, int month, int day) {

                    }
                });
                break;

            //更换图片
            case R.id.rl_changeimg:
                // The current image is passed under "img2" for type "1" and under "img" otherwise,
                // together with the groups, the type and the building, so the picker can show the
                // current selection; the result comes back through onActivityResult with code
                // 1098.
                Intent intent = new Intent(AddSpaceKActivity.this, SelectPhotoActivity.class);
                if (imageType.equals("1")) {
                    intent.putExtra("img2", imageVr);
                } else {
                    intent.putExtra("img", image);
                }
                // The cast to ArrayList selects the Serializable overload of putExtra; vrList may
                // still be null if getData has not finished.
                intent.putExtra("imggroup", (ArrayList) vrList);
                intent.putExtra("imgtype", imageType);
                intent.putExtra("bid", buildId);
                startActivityForResult(intent, 1098);
                break;

            case R.id.tv_selectdes:
                selectDes();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the rent type wheel. Scrolling writes rentType immediately, OK re-runs initdata so the
     * layout follows the new type, and Cancel restores the type captured before the dialog opened.
     */
    private void changeType() {
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        WheelView wheelView = contentView.findViewById(R.id.wheel_view);
        TextView okBtn = contentView.findViewById(R.id.tv_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                    // initdata is called only while the dialog reference exists, so the relayout
                    // happens just once per confirmation.
                    initdata();
                }
            }
        });
        // Captured before any scrolling, so Cancel can undo the changes the wheel listener has
        // already written to rentType.
        final String oldType = rentType;
        TextView cansal = contentView.findViewById(R.id.tv_cancel);
        cansal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rentType = oldType;
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });
        // Maps the current code to the wheel index so the wheel opens on it; an unknown code keeps
        // index 0.
        int select = 0;
        switch (rentType) {
            case "1":
                select = 0;
                break;
            case "4":
                select = 1;
                break;
            case "2":
                select = 2;
                break;
            case "3":
                select = 3;
                break;
        }
        wheelView.setItems(rentTypes, select);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // The reverse of the mapping above; index 3, or any index beyond it, becomes
                // workstation "3".
                if (selectedIndex == 0) {
                    MyLog.e("tag", "====选择了====" + selectedIndex);
                    rentType = "1";
                } else if (selectedIndex == 1) {
                    MyLog.e("tag", "====选择了====" + selectedIndex);
                    rentType = "4";
                } else if (selectedIndex == 2) {
                    MyLog.e("tag", "====选择了====" + selectedIndex);
                    rentType = "2";
                } else {
                    MyLog.e("tag", "====选择了====" + selectedIndex);
                    rentType = "3";
                }
            }
        });

        bottomDialog.setContentView(contentView);
        bottomDialog.show();
    }

    /**
     * Sends the form through OkGo. The direction, separation, move-in time, image fields and
     * isShow1 are read from activity fields rather than from the parameters, and rentType here is
     * a parameter that hides the field of the same name.
     */
    private void comitAdd(String userId, String user_type, String build_id, String rentType, String
            newBuildingNum, String newFloor, String newRoomnumOrworkposition, String
                                  newArea, String newRent, String newDes, String ishsow, String amount, String admissible) {
        // Normalised again because availableTime could still hold the display text if it was set
        // outside the calendar listener.
        if ("随时入驻".equals(availableTime)) {
            availableTime = "";
        }
        MyLog.e("tag", "====执行添加空间参数====" + "朝向:" + direction + "user_id：" + userId + "imagetype:" + imageType + "image:" + image + "user_type:" + user_type + "==最小分割面积division:" + newSeparation + "==预租面积time_appointment" + "building_id:" + build_id + "rentType:" + rentType + "floor_num楼座：" + newBuildingNum + "楼层:" + newFloor + "房间号或者工位：" + newRoomnumOrworkposition + "面积area" + newArea + "rent:" + newRent + "dec_status:" + newDes + "is_show" + ishsow + "办公室数量amount：" + amount + "可容纳人数：" + admissible);
        showProgressDialog("正在添加...", true);
        // floor_num carries the building, floor carries the floor, and number carries the room
        // number, workstation count or capacity text, whichever the current type shows.
        OkGo.<String>post(Urls.addSpaceK)
                .params("amount", amount)
                .params("division", newSeparation)
                .params("time_appointment", availableTime)
                .params("admissible", admissible)
                .params("user_id", userId)
                .params("user_type", user_type)
                .params("building_id", build_id)
                .params("type", rentType)
                .params("floor_num", newBuildingNum)
                .params("floor", newFloor)
                .params("number", newRoomnumOrworkposition)
                .params("area", newArea)
                .params("rent", newRent)
                .params("dec_status", newDes)
                .params("is_show", ishsow)
                .params("image_type", imageType)
                .params("image", image)
                .params("oriented", direction)
                .params("bargain_price", isShow1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The reply is read as JSON with "msg" and "status" fields; only
                            // status 200 counts as success, and any other status shows the
                            // server's msg.
                            JSONObject object = new JSONObject(response.body());
                            String msg = object.getString("msg");
                            if (object.getInt("status") == 200) {
                                ToastUtils.showShort("添加空间成功");
                                // One analytics event per type code, each counted with 1; a type
                                // code outside 1–4 records nothing.
                                if (rentType.equals("1")) {
                                    StatService.onEvent(AddSpaceKActivity.this, "addRent", "addRent", 1);
                                } else if (rentType.equals("2")) {
                                    StatService.onEvent(AddSpaceKActivity.this, "addOffice", "addOffice", 1);
                                } else if (rentType.equals("3")) {
                                    StatService.onEvent(AddSpaceKActivity.this, "addWorkstations", "addWorkstations", 1);
                                } else if (rentType.equals("4")) {
                                    StatService.onEvent(AddSpaceKActivity.this, "addSale", "addSale", 1);
                                }
                                dialogDismiss();
                                // The type label is posted as a plain String event, so it reaches
                                // EventBus subscribers that take a String parameter.
                                if ("1".equals(rentType)) {
                                    EventBus.getDefault().post("出租");
                                } else if ("2".equals(rentType)) {
                                    EventBus.getDefault().post("办公室");
                                } else if ("3".equals(rentType)) {
                                    EventBus.getDefault().post("工位");
                                } else if ("4".equals(rentType)) {
                                    EventBus.getDefault().post("出售");
                                }

                                // Continue mode clears only the per-entry fields. The type,
                                // direction, office count, switches and chosen image are kept, so
                                // the next entry reuses them; clearing the area and separation
                                // fields runs their watchers with empty text, which matches no
                                // case.
                                if (isNext) {
                                    try {
                                        AddSpaceKActivity.this.newRent = "";
                                        AddSpaceKActivity.this.newBuildingNum = "";
                                        AddSpaceKActivity.this.newFloor = "";
                                        AddSpaceKActivity.this.newArea = "";
                                        newSeparation = "";
                                        AddSpaceKActivity.this.newRoomnumOrworkposition = "";
                                        AddSpaceKActivity.this.newDes = "";
                                        availableTime = "";
                                        etRent.setText("");
                                        etBuildingnum.setText("");
                                        etFloor.setText("");
                                        etArea.setText("");
                                        etSeparation.setText("");
                                        etWorkstationcount.setText("");
                                        tvSelectdes.setText("");
                                        tvSelectdes.setHint("点击选择交付状态");
                                        tvAvailabletime.setText("");
                                        tvAvailabletime.setHint("点击选择交付时间");
                                    } catch (Exception e) {

                                    }
                                } else {
                                    finish();
                                }
                            } else {
                                // Non-success statuses close the progress dialog and show the
                                // server's message so the user can correct the entry and resubmit.
                                dialogDismiss();
                                ToastUtils.showLong(msg);
                                MyLog.e("tag", "失败========" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures only log the reply body; no toast is shown to
                        // the user.
                        super.onError(response);
                        MyLog.e("tag", "=====添加空间网失败===" + response.body());
                        dialogDismiss();
                    }
                });
    }

    /**
     * Shows the decoration status wheel, opened at the saved select index. Scrolling updates
     * select and the label immediately, so Cancel only closes the dialog and the scrolled value
     * stays on screen.
     */
    private void selectDes() {
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        WheelView wheelView = contentView.findViewById(R.id.wheel_view);
        TextView okBtn = contentView.findViewById(R.id.tv_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                // This sets the same label again from the list; an index outside the list throws
                // inside the try and is ignored, leaving the label unchanged.
                try {
                    tvSelectdes.setText(desStatus.get(select));
                } catch (Exception e) {

                }
            }
        });
        TextView cansal = contentView.findViewById(R.id.tv_cancel);
        cansal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });

        wheelView.setItems(desStatus, select);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Remembering the index lets the next opening of the wheel start on this choice.
                select = selectedIndex;
                tvSelectdes.setText(item);
            }
        });

        bottomDialog.setContentView(contentView);
        bottomDialog.show();
    }
}
