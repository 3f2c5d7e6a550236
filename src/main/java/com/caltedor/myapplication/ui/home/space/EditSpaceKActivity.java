/*
 * Lets a user edit or delete one listed space. initdata copies the listing's current values from
 * intent extras into String fields and form widgets, and relabels or hides rows according to the
 * renttype code ("1" rent, "2" office, "3" workstation, "4" sale). getData then loads the
 * building's VR image groups into vrList. Choosing a picture opens SelectPhotoKActivity with
 * request code 1098, and onActivityResult updates image, id, imageType and the sync flags in
 * vrList. Submitting validates the form in a fixed order and calls comitEdit; a 200 status from it
 * or from a delete posts a type-specific EventBus string and finishes the screen.
 */
package com.caltedor.myapplication.ui.home.space;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.umeng.commonsdk.statistics.common.MLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑空间页面
 */
public class EditSpaceKActivity extends BaseActivity {

    @BindView(R.id.tv_selectdes)
    TextView tvSelectdes;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_rent)
    EditText etRent;
    @BindView(R.id.sbtn_isShow)
    SwitchButton sbtnIsShow;
    @BindView(R.id.sbtn_isShow1)
    SwitchButton sbtnIsShow1;
    @BindView(R.id.btn_commentbutton)
    Button btnCommentbutton;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_separation)
    TextView tvSeparation;
    @BindView(R.id.et_separation)
    EditText etSeparation;
    @BindView(R.id.rl_separation)
    RelativeLayout rlSeparation;
    @BindView(R.id.tv_availabletime)
    TextView tvAvailabletime;
    @BindView(R.id.rl_availabletime)
    RelativeLayout rlAvailabletime;
    @BindView(R.id.et_buildingnum)
    EditText etBuildingnum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.roomorposition)
    TextView roomorposition;
    @BindView(R.id.et_workstationcount)
    EditText etWorkstationcount;
    @BindView(R.id.iv_changeimg)
    ImageView ivChangeimg;
    @BindView(R.id.rl_changeimg)
    RelativeLayout rlChangeimg;
    @BindView(R.id.rl_usearea)
    RelativeLayout rlUsearea;
    @BindView(R.id.et_edt_officecount)
    EditText etEdtOfficecount;
    @BindView(R.id.rl_edt_officecount)
    RelativeLayout rlEdtOfficecount;
    @BindView(R.id.rl_edt_louzuo)
    RelativeLayout rlEdtLouzuo;
    @BindView(R.id.rl_edt_louceng)
    RelativeLayout rlEdtLouceng;
    @BindView(R.id.rl_direction)
    RelativeLayout rlDirection;
    @BindView(R.id.et_direction)
    EditText etDirection;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    /**
     * These fields start as the literal text "null". initdata overwrites them from the intent and
     * writes one into its widget only when the value is not that text.
     */
    private String floor = "null";
    private String area = "null";
    private String roomnum = "null";
    private String rent = "null";
    private String des = "null";
    private String isShow = "null";
    /**
     * Sent as rent_id by getData, the delete request and comitEdit, and passed to the picker as
     * "rentid".
     */
    private String rentId = "null";
    private String buidingnum = "null";
    /**
     * Selects labels, visible rows, validation branches, error messages, statistics events and the
     * EventBus string. The code's own comments map "1" to rent, "2" to office, "3" to workstation
     * and "4" to sale.
     */
    private String renttype = "null";
    private String separation = "";
    private String availableTime = "";
    private int userId;
    private int userType;
    /**
     * Capacity value. The submit handler sets it to the count field only when the count label
     * reads the capacity text, which initdata sets only for type "2"; otherwise it becomes "0".
     */
    private String admissible = "";
    private String buildId = "";   //楼id
    /**
     * Six decoration options in wheel order; select indexes into this list, so the order must
     * match the wheel positions.
     */
    private List<String> desStatus = new ArrayList<String>();
    private BottomDialog bottomDialog;
    private String newDes = ""; //装修状态
    /**
     * Last wheel position. It outlives each BottomDialog, but every new wheel starts at index 0.
     */
    private int select = 0;  //dialog的选择

    /**
     * Created on first use and reused, so the same instance collects every date pick.
     */
    private MyCalendarDialog2 myCalendarDialog;

    /**
     * Assigned only for type "2", where an empty field becomes "0". Other types keep "" and still
     * send it as amount.
     */
    private String newOfficeCount="";   //办公室数量
    private String direction = "";   //朝向
    /**
     * Null until getData succeeds. The loops in onActivityResult check for null, and the picker
     * then receives a null group extra.
     */
    private List<ImagAndVrKBean.DataBean.GroupBeanX> vrList;
    /**
     * Picture path. For image type "1", comitEdit replaces it with id before sending.
     */
    private String image = "";   //图片的地址
    /**
     * Holds the VR id from the intent, then the "img" extra of the last picker result.
     */
    private String id;
    /**
     * VR id from the "vrid" extra. The picker receives it as "img" when imageType is "1".
     */
    private String imageVr = "";
    /**
     * "1" marks a VR picture; any other value is handled as a plain photo.
     */
    private String imageType = "0";
    /**
     * Path shown in ivChangeimg through getImageUrl, refreshed from the intent and from each
     * picker result.
     */
    private String forChangeImag = "";  //地址，转换后
    /**
     * Driven only by the second switch and sent as bargain_price. It starts at "0" and is never
     * read from the intent.
     */
    private String isShow1 = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initdata, because initdata writes into the bound views.
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_edit_space_k);
        ButterKnife.bind(this);
        userType = MyMethodUtils.getUserType();
        userId = MyMethodUtils.getUserId();
        btnCommentbutton.setText("完成");
        // initdata must run before getData, since it fills buildId and rentId, which the request
        // sends.
        initdata();
        getData();
        // Watchers are added last, so the values initdata writes into the fields skip the zero
        // checks.
        setInputListenner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1098 is handled; a cancelled picker leaves all
        // image state unchanged.
        if (resultCode == RESULT_OK && requestCode == 1098) {
            image = data.getStringExtra("img");
            MyLog.e("测试返回的数据是什么" + image);
            // id keeps the "img" value before image may be replaced by "img2". comitEdit sends id
            // as the image for type "1".
            id = image;
            imageType = data.getStringExtra("imgtype");
            // Example: img "12", imgtype "1" and img2 "a.jpg" give id "12" and image "a.jpg", and
            // only the group whose id is 12 gets sync true.
            if (imageType.equals("1")) {
                image = data.getStringExtra("img2");
                MyLog.e("测试返回的数据是什么111" + image);
                if (vrList != null)
                for (ImagAndVrKBean.DataBean.GroupBeanX bean : vrList) {
                    // The numeric group id is turned into a string by concatenation so it can be
                    // compared with the returned text.
                    if (("" + bean.getId()).equals(id)) {
                        bean.setSync(true);
                    } else {
                        bean.setSync(false);
                    }
                }
            } else {
                // For a plain photo, no VR group stays marked as synced.
                if (vrList != null)
                for (ImagAndVrKBean.DataBean.GroupBeanX bean : vrList) {
                    bean.setSync(false);
                }
            }
            forChangeImag = data.getStringExtra(MyConstants.CHANGE);

            // Shows the new picture at once, with the default drawable while it loads.
            MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(forChangeImag), ivChangeimg, R.drawable.moren);   //图片的
        }
    }
    //输入监听
    private void setInputListenner() {
        // Rent and area get a price input filter; the other numeric fields rely only on the zero
        // watchers below.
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
                // Only the exact text "0" is caught, so "0.5" or "00" pass. Rewriting it to "1"
                // calls the watcher again, but "1" does not match, so it does not loop.
                if (editable.toString().equals("0")){
                    ToastUtils.showShort("可用面积不得为0");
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
                if (editable.toString().equals("0")){
                    ToastUtils.showShort("最小分割面积不得为0");
                    etSeparation.setText("1");
                }
                // The upper bound comes from the current area each time separation changes, so a
                // later area edit takes effect only after the next separation edit. Example: area
                // "120" gives a range of 0 to 120.
                try {
                    // setFilters replaces the whole filter array on every change. When area is
                    // empty or not a number, parseFloat throws and the bound from before stays.
                    etSeparation.setFilters(new InputFilter[]{new InputFilterMinMax(0, Float.parseFloat(etArea.getText().toString()))});
                } catch (NumberFormatException e) {
                    // 可用面积未填写或无效时不设置上限
                }
            }
        });
        etEdtOfficecount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("0")){
                    ToastUtils.showShort("数量不得为0");
                    etEdtOfficecount.setText("1");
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
                if (editable.toString().equals("0")){
                    MyLog.e("66","类型："+renttype);
                    // Types "1" and "4" use this field for a room number, so their message names
                    // the room number; the other types get a count message.
                    if (renttype.equals("1")||renttype.equals("4")){
                        ToastUtils.showShort("房间号不得为0");
                    }else {
                        MyLog.e("lala","类型："+renttype);
                        ToastUtils.showShort("数量不得为0");
                    }
                    etWorkstationcount.setText("1");
                }
            }
        });

    }
    //初始化的时候就把数据拿出来
    private void initdata() {
        desStatus.add("毛坯");
        desStatus.add("吊白网");
        desStatus.add("吊白水");
        desStatus.add("精装修");
        desStatus.add("遗留装修");
        desStatus.add("遗留装修带家具");

        // Each switch listener stores its state as "1" or "0" text, which comitEdit sends as is.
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
        //接受传过来的值
        Intent intent = getIntent();
        if (intent != null) {
            separation = intent.getStringExtra("dv");
            availableTime = intent.getStringExtra("tap");
            buidingnum = intent.getStringExtra("bnum");
            imageType = intent.getStringExtra("imgtype");
            imageVr = intent.getStringExtra("vrid");
            // id starts as the VR id from the intent, so a type "1" listing keeps its VR image if
            // the picker is never opened.
            id = imageVr;
            image = intent.getStringExtra("pre");
            forChangeImag = intent.getStringExtra(MyConstants.CHANGE);
            MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(forChangeImag), ivChangeimg, R.drawable.moren);  //照片的地址
            floor = intent.getStringExtra("fl");  //楼层
            area = intent.getStringExtra("ar");  //面积
            roomnum = intent.getStringExtra("romnum");  //房间号
            rent = intent.getStringExtra("hrent");  //租金
            des = intent.getStringExtra("desstatus");  //装修
            isShow = intent.getStringExtra("isshow");//信息状态
            direction = intent.getStringExtra(MyConstants.DIRECTION);
            if (!TextUtils.isEmpty(direction)){
                etDirection.setText(direction);
            }
            rentId = intent.getStringExtra("rentid");
            renttype = intent.getStringExtra("renttype");
            admissible = intent.getStringExtra("ad");
            MyLog.e("tag", "======编辑空间中拿到的renttype==" + renttype);
            MyLog.e("tag", "======编辑空间中拿到的isShow==" + isShow);

            buildId = intent.getStringExtra("bdselect");
            MyLog.e("tag", "======编辑空间中拿到的buildId==" + buildId);
            // Only the text "1" turns the switch on; any other value leaves it off.
            if (isShow.equals("1")) {
                sbtnIsShow.setChecked(true);
            } else {
                sbtnIsShow.setChecked(false);
            }
            // Type "4" is checked in a separate if, so it then falls through the chain below
            // without a match. It keeps the area and building rows and relabels price as a unit
            // price.
            if (renttype.equals("4")) {    //出售的时候把租金改成平方单价
                tvRent.setText("平方单价(万元/㎡)");
                roomorposition.setText("房间号");
                etWorkstationcount.setHint("请输入房间号");
            }
            // Type "1" keeps every row, uses daily rent per square metre, and uses the count field
            // for a room number.
            if (renttype.equals("1")) {    //出租的时候租金按日计算
                tvRent.setText("日租金（元/㎡·天）");
                roomorposition.setText("房间号");
                etWorkstationcount.setHint("请输入房间号");
            } else if (renttype.equals("2")) {
                // Offices hide the building and floor rows, show the office count row, and reuse
                // the count field for capacity.
                rlEdtLouzuo.setVisibility(View.GONE);
                rlEdtLouceng.setVisibility(View.GONE);
                rlEdtOfficecount.setVisibility(View.VISIBLE);
                tvRent.setText("月租金");
                etRent.setHint("请输入月租金，单位为元");
                etWorkstationcount.setHint("请输最大可容纳人数");
                roomorposition.setText("可容纳人数");
            }else if (renttype.equals("3")){
                // Workstations hide the area, building, floor, direction and separation rows; the
                // submit handler fills in values for the hidden ones.
                rlUsearea.setVisibility(View.GONE);
                rlEdtLouzuo.setVisibility(View.GONE);
                rlEdtLouceng.setVisibility(View.GONE);
                rlDirection.setVisibility(View.GONE);
                tvRent.setText("月租金");
                rlSeparation.setVisibility(View.GONE);
            }
            if (!"null".equals(separation)) {
                etSeparation.setText(separation);//最小分割面积
            }
            if (!"null".equals(availableTime)) {
                tvAvailabletime.setText(availableTime);//可进房时间
            }
            if (!"null".equals(buidingnum)) {
                etBuildingnum.setText(buidingnum);//楼栋号
            }

            if (!"null".equals(floor)) {
                etFloor.setText(floor);//所在楼层
            }
            // The office count field is filled from the same "fl" extra as the floor field.
            if (!"null".equals(floor)) {
                etEdtOfficecount.setText(floor);
            }
            if (!"null".equals(roomnum)) {
                // For offices the count field shows the "ad" extra instead of the room number, but
                // only when the room number extra is not "null".
                if (renttype.equals("2")) {
                    etWorkstationcount.setText(admissible);
                } else {
                    etWorkstationcount.setText(roomnum); //房间号
                }
            }
            if (!"null".equals(area)) {
                etArea.setText(area);//面积
            }
            if (!"null".equals(rent)) {
                MLog.e("设置的钱" + rent);
                etRent.setText(rent);//价钱
            }
            //装修
            if (!"null".equals(des)) {
                tvSelectdes.setText(des);//装修状态
            }
        }

    }
    //获取数据
    private void getData() {
        MyLog.e("获取信息的参数为" + rentId + "楼id：" + buildId);
        // Sends the building and rent ids and parses the body into ImagAndVrKBean. There is no
        // onError override, so a failed request leaves vrList null.
        OkGo.<String>post(Urls.getImgAndVrK)
                .params("building_id", buildId)
                .params("rent_id", rentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ImagAndVrKBean imagAndVrKBean = GsonUtil.getGson().fromJson(response.body(), ImagAndVrKBean.class);
                        vrList = imagAndVrKBean.getData().getGroup();
                    }
                });

    }
    @OnClick({R.id.tv_selectdes, R.id.iv_back, R.id.rl_availabletime, R.id.tv_availabletime, R.id.tv_delete, R.id.btn_commentbutton, R.id.rl_changeimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_selectdes:  //选择装修度
                selectDes();
                break;
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.rl_availabletime:
            case R.id.tv_availabletime:
                // The listener is set again on every open, so the latest one handles the pick.
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog2(EditSpaceKActivity.this, R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog2.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String time) {
                        MyLog.e("date", "选择的时间是：" + time);
                        // The any-time option clears availableTime but still shows its text.
                        // comitEdit maps that same text to an empty time_appointment.
                        if ("随时入驻".equals(time)) {
                            availableTime = "";
                        } else {
                            availableTime = time;
                        }
                        tvAvailabletime.setText(time);
                        myCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectDayNumber(int year, int month, int day) {
                    }
                });
                break;
            case R.id.tv_delete:  //删除
                // The request is sent from BUTTON_NEGATIVE, which carries the confirm label;
                // BUTTON_POSITIVE, with the cancel label, only logs.
                AlertDialog alertDialog = new AlertDialog.Builder(EditSpaceKActivity.this).create();
                alertDialog.setTitle("提示");
                alertDialog.setMessage("是否删除该空间！");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyLog.e("tag", "取消按钮点击了");
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyLog.e("tag", "====删除建议书参数====" + userId + "userType:" + userType + "buildId:" + buildId
                                + "rentId:" + rentId);
                        // Deletes by user, user type, building and rent id. dialogDismiss is
                        // called from both onError and onFinish, so a failed request calls it
                        // twice.
                        OkGo.<String>post(Urls.deleteSpaceK)
                                .params("user_id", userId)
                                .params("user_type", userType)
                                .params("building_id", buildId)
                                .params("rent_id", rentId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            String msg = jsonObject.getString("msg");
                                            int status = jsonObject.getInt("status");
                                            // Any status other than 200 shows the server's msg and
                                            // keeps the screen open.
                                            if (status == 200) {
                                                // Posts one string naming the space type; a renttype
                                                // outside "1" to "4" posts nothing but still
                                                // finishes.
                                                if ("1".equals(renttype)) {      //出租
                                                    EventBus.getDefault().post("出租");
                                                } else if ("2".equals(renttype)) {  //办公室
                                                    EventBus.getDefault().post("办公室");
                                                } else if ("3".equals(renttype)) {  //工位
                                                    EventBus.getDefault().post("工位");
                                                } else if ("4".equals(renttype)) {  //出售
                                                    EventBus.getDefault().post("出售");
                                                }
                                                finish();
                                            } else {
                                                MyLog.e("tag", "========" + msg);
                                                ToastUtils.showShort(msg);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dialogDismiss();
                                        MyLog.e("tag", "======删除空间联网失败==");
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        dialogDismiss();
                                    }
                                });

                    }
                });
                alertDialog.show();
                break;
            case R.id.rl_changeimg:   //选择图片
                Intent intent1 = new Intent(EditSpaceKActivity.this, SelectPhotoKActivity.class);
                // For VR the picker gets the VR id as "img" and the picture path as "path"; for a
                // photo only the path, as "img". The result comes back to onActivityResult under
                // request code 1098.
                if (imageType.equals("1")) {
                    intent1.putExtra("img", imageVr);   //vr地址
                    intent1.putExtra("path", image);
                    Log.e("==onClick==", image + "^" + imageVr);
                } else {
                    intent1.putExtra("img", image);  //照片地址
                }
                // vrList is sent as a serializable extra; before getData succeeds it is null.
                intent1.putExtra("imggroup", (ArrayList) vrList);
                intent1.putExtra("imgtype", imageType);
                intent1.putExtra("bid", buildId);
                // "isedit" set to "1" together with "rentid" passes edit mode and the space to the
                // picker.
                intent1.putExtra("isedit", "1");
                intent1.putExtra("rentid", rentId);
                startActivityForResult(intent1, 1098);
                break;
            case R.id.btn_commentbutton:
                btnCommentbutton.setFocusable(true);
                String newPrice = etRent.getText().toString();
                String bulidingNum = etBuildingnum.getText().toString();
                MyLog.e("类型："+renttype+"楼座："+bulidingNum);
                // These locals shadow the floor and area fields; the fields keep their intent
                // values.
                String floor = etFloor.getText().toString();
                String area = etArea.getText().toString();
                String mArea = etSeparation.getText().toString();
                String enterTime = tvAvailabletime.getText().toString();
                // direction is refreshed from the field because comitEdit reads the field, not a
                // parameter.
                direction = etDirection.getText().toString();
                if (renttype.equals("2")){
                    newOfficeCount = etEdtOfficecount.getText().toString();
                    if (TextUtils.isEmpty(newOfficeCount)){
                        newOfficeCount = "0";
                    }
                }
                // Types "2" and "3" hide the building and floor rows, so these are set to fixed
                // values that pass the emptiness checks below.
                if (renttype.equals("2")){
                    floor = "6";
                    bulidingNum = "6";
                }
                if (renttype.equals("3")){
                    bulidingNum = "1";
                    floor = "6";
                    // Workstations hide the direction row, so no direction is sent for them.
                    direction = "";
                }
                String roomNum = etWorkstationcount.getText().toString();
                // The mode is decided from the label text rather than renttype. Example: type "2"
                // with count "30" sends admissible "30"; the other types send "0".
                if ("可容纳人数".equals(roomorposition.getText().toString())) {
                    admissible = roomNum;
                } else {
                    admissible = "0";
                }

                // Checks run in order (price, building, floor, count, decoration) and the first
                // failure shows its toast. Example: type "1" with rent "5" and an empty area gets
                // the empty-area message.
                newDes = tvSelectdes.getText().toString();
                if (!TextUtils.isEmpty(newPrice)) {//租金不为空
                    if (!TextUtils.isEmpty(bulidingNum)) {  //座号不为空
                        if (!TextUtils.isEmpty(floor)) {  //楼层不为空
                            if (!TextUtils.isEmpty(roomNum)) {  //房间号不为空
                                if (!TextUtils.isEmpty(newDes)) {   //装修状态不为空
                                    if (renttype.equals("2") || renttype.equals("3")) {   //办公室或工位
                                        // Inside this branch renttype is "2" or "3", so the
                                        // condition always picks gongWeipriceIsCorrect.
                                        if (renttype.equals("3")||renttype.equals("2") ? MyMethodUtils.gongWeipriceIsCorrect(newPrice) : MyMethodUtils.priceIsCorrect(newPrice)) {   //工位的价格要大于0
                                            comitEdit(mArea, enterTime, userId + "", userType + "", rentId, buildId, renttype, bulidingNum, floor, roomNum, area, newPrice, newDes, isShow);
                                        } else {  //价格不符合要求
                                            // Workstations get the greater-than-zero message;
                                            // offices get the range message.
                                            if (renttype.equals("3")) {  //如果是工位提示价格必须大于0
                                                ToastUtils.showLong("价格必须是大于0的数");
                                            } else {
                                                ToastUtils.showLong("价格必须在1-100之间");
                                            }
                                        }
                                    } else {   //其余状态价格填的1-100之间
                                        // Only rent and sale types require area, check the price
                                        // with priceIsCorrect, and reject a floor of exactly "0".
                                        if (!TextUtils.isEmpty(area)) {  //可用面积不为空
                                            if (MyMethodUtils.priceIsCorrect(newPrice)) {
                                                if(!floor.equals("0")){
                                                    comitEdit(mArea, enterTime, userId + "", userType + "", rentId, buildId, renttype, bulidingNum, floor, roomNum, area, newPrice, newDes, isShow);
                                                }else {
                                                    ToastUtils.showLong("楼层不能为0");
                                                }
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
                            } else {  //房间号为空
                                // The empty-count message names what the field holds for each
                                // type: workstations, capacity, or a room number.
                                if (renttype.equals("3")) {
                                    ToastUtils.showLong("工位不能为空");
                                } else if (renttype.equals("2")) {
                                    ToastUtils.showLong("可容纳人数不能为空");
                                } else {
                                    ToastUtils.showLong("房间号不能为空");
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
        }
    }
    //选择装修状态
    private void selectDes() {  //选择装修状态的dialog
        // A new BottomDialog is built on each tap; the field keeps the latest one, so the OK and
        // cancel buttons dismiss that one.
        bottomDialog = new BottomDialog(EditSpaceKActivity.this, R.style.ActionSheetDialogStyle);

        View my = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        WheelView wheelView = my.findViewById(R.id.wheel_view);
        TextView tvOk = my.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling has already written the label; OK writes it again from desStatus at
                // the stored index.
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                try {
                    tvSelectdes.setText(desStatus.get(select));
                } catch (Exception ee) {

                }
            }
        });
        // Cancel only dismisses, so text already written by scrolling stays in the label.
        my.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });
        //  设置数据
        wheelView.setItems(desStatus, 0);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // The label and select change on every scroll, not only on OK.
                tvSelectdes.setText(item);
                select = position;
            }
        });
        bottomDialog.setContentView(my);
        bottomDialog.show();

    }
    //确定修改
    private void comitEdit(String minspaces, String enterTimes, String user_id, String user_level, String rend_id, String build_id,
                           String type, String floor_num, String floors, String roomNum, String area, String price, String
                                   decId, String status) {
        // The any-time text is sent as an empty time; a picked date goes unchanged. amount,
        // admissible, image_type, image, oriented and bargain_price come from fields, not
        // parameters.
        String endtime = "随时入驻".equals(enterTimes) ? "" : enterTimes;
        MyLog.e("tag", "====执行编辑====朝向:" + direction + "user_id：" + user_id+"imagetype:"+imageType+"image:"+image+ "user_type:" + user_level + "==最小分割面积division:"
                + minspaces + "==预租面积time_appointmentbuilding_id:" + build_id + "rentType:" + type + "floor_num楼座："
                + floor_num + "楼层:" + floors + "房间号或者工位：" + roomNum + "面积area" + area + "rent:" + price + "dec_status:"
                + decId + "is_show" + status+"办公室数量amount："+newOfficeCount+"可容纳人数："+admissible);
        // For image type "1", the image parameter carries id, which starts as the intent's VR id
        // and is replaced by the picker's "img" extra.
        if ("1".equals(imageType)){
            image = id;
        }

        // All fields are sent in one form post, including values the hidden rows do not show for
        // the current type.
        OkGo.<String>post(Urls.editPaceK)
                .params("division", minspaces)   //最小分割面积
                .params("time_appointment", endtime)    //可进房时间
                .params("user_id", user_id)    //用户id
                .params("user_type", user_level)    //等级
                .params("rent_id", rend_id)    //roomId
                .params("building_id", build_id)    //楼id
                .params("amount",newOfficeCount)    //办公室数量
                .params("admissible",admissible)   //可容纳人数
                .params("type", type)    //空间类型
                .params("floor_num", floor_num)    //楼座号
                .params("floor", floors)   //楼层
                .params("number", roomNum)   //房间号
                .params("area", area)    //可用面积
                .params("rent", price)   //租金
                .params("dec_status", decId)   //装修状态
                .params("is_show", status) //信息状态  展示或者不展示
                .params("image_type",imageType)  //类型
                .params("image",image)  //照片的地址
                .params("oriented",direction)   //朝向
                .params("bargain_price",isShow1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            // This local status shadows the status parameter, which was already
                            // sent as is_show.
                            int status = jsonObject.getInt("status");
                            // On success the statistics event and the EventBus string are both
                            // chosen by renttype, then the screen finishes; any other status shows
                            // msg and keeps the form open.
                            if (status == 200) {
                                if (renttype.equals("1")) {
                                    // Records one count under an event id named for the edited
                                    // type.
                                    StatService.onEvent(EditSpaceKActivity.this, "editRent", "editRent", 1);
                                } else if (renttype.equals("2")) {
                                    StatService.onEvent(EditSpaceKActivity.this, "editOffice", "editOffice", 1);
                                } else if (renttype.equals("3")) {
                                    StatService.onEvent(EditSpaceKActivity.this, "editWorkstations", "editWorkstations", 1);
                                } else if (renttype.equals("4")) {
                                    StatService.onEvent(EditSpaceKActivity.this, "editSale", "editSale", 1);
                                }
                                if ("1".equals(renttype)) {      //出租
                                    EventBus.getDefault().post("出租");
                                } else if ("2".equals(renttype)) {  //办公室
                                    EventBus.getDefault().post("办公室");
                                } else if ("3".equals(renttype)) {  //工位
                                    EventBus.getDefault().post("工位");
                                } else if ("4".equals(renttype)) {  //出售
                                    EventBus.getDefault().post("出售");
                                }
                                finish();
                                MyLog.e("tag", "========" + msg);

                            } else {
                                ToastUtils.showLong(msg);
                                MyLog.e("tag", "========" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("tag", "=====修改空间联网失败===" + response.body());
                        // Failure shows the raw response body as the toast text.
                        ToastUtils.showShort("" + response.body());
                    }
                });
    }

    //获取数字
    public List<String> getNumbers() {
        List<String> mlist = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            mlist.add("" + i);
        }
        return mlist;
    }

}
