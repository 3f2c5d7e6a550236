/*
 * Edits one existing space listing. Startup fills the form from intent extras, relabels or hides
 * rows by rent type, fetches the building's image group list and installs input filters and zero
 * guards. The submit button checks fields in a fixed order and posts the edit. The delete button
 * asks for confirmation and then posts a deletion. On success both post a category string on
 * EventBus and finish. Picking a new preview image goes through SelectPhotoActivity with request
 * code 1098, and its result updates the shared image, id, imageType and vrList state that the
 * submit step later reads.
 */
package com.caltedor.myapplication.ui.me.kongjian;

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
import com.lzy.okgo.request.PostRequest;
import com.suke.widget.SwitchButton;
import com.umeng.commonsdk.statistics.common.MLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ButterKnife-bound views below are null until ButterKnife.bind runs in onCreate, so every
 * helper that touches them has to run after that call.
 */
public class EditSpaceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.roomorposition)
    TextView roomorposition;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.et_buildingnum)
    EditText etBuildingnum;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_rent)
    EditText etRent;

    @BindView(R.id.et_workstationcount)
    EditText etWorkstationcount;
    @BindView(R.id.tv_selectdes)
    TextView tvSelectdes;
    @BindView(R.id.sbtn_isShow)
    SwitchButton sbtnIsShow;
    @BindView(R.id.btn_commentbutton)
    Button btnCommentbutton;
    @BindView(R.id.rl_changeimg)
    RelativeLayout rlChangeimg;
    @BindView(R.id.iv_changeimg)
    ImageView ivChangeimg;
    @BindView(R.id.rl_separation)
    RelativeLayout rlSeparation;
    @BindView(R.id.et_separation)
    EditText etSeparation;
    @BindView(R.id.tv_separation)
    TextView tvSeparation;
    @BindView(R.id.rl_availabletime)
    RelativeLayout rlAvailabletime;
    @BindView(R.id.tv_availabletime)
    TextView tvAvailabletime;
    @BindView(R.id.et_direction)
    EditText etDirection;
    @BindView(R.id.rl_direction)
    RelativeLayout rlDirection;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_edt_louzuo)
    RelativeLayout rlEdtLouzuo;
    @BindView(R.id.rl_edt_louceng)
    RelativeLayout rlEdtLouceng;
    @BindView(R.id.rl_usearea)
    RelativeLayout rlUsearea;
    /**
     * Image id used for VR listings. It starts as the "vrid" extra and is replaced by the picker's
     * "img" result. It selects which vrList entry is marked synced, and comitEdit sends it as the
     * image when imageType is "1".
     */
    private String id;
    /**
     * These defaults are the literal text "null", and initdata fills a form field only when the
     * value read from the intent is not that text.
     */
    private String floor = "null";
    private String area = "null";
    private String roomnum = "null";
    private String rent = "null";
    private String des = "null";
    private String isShow = "null";
    private String rentId = "null";
    private String buidingnum = "null";
    /**
     * Rent type code that drives labels, row visibility, validation and the refresh event. Per the
     * branch comments, "1" is rent and "2" is office, "3" is workstation and "4" is sale, the last
     * matching the posted "出售" event.
     */
    private String renttype = "null";
    private String separation = "";
    private String availableTime = "";
    private String admissible = "";
    private String buildId = "";
    /**
     * Decoration status options in wheel order; select is an index into this list, so the order
     * here decides what each wheel position means.
     */
    private List<String> desStatus = new ArrayList<>();
    private int userType;
    private int userId;
    private String newDes = "";
    private MyCalendarDialog2 myCalendarDialog;
    private BottomDialog bottomDialog;
    /**
     * Last wheel index chosen in selectDes. It keeps its value between dialog openings, so
     * pressing OK without scrolling reuses the earlier index.
     */
    private int select = 0;
    /**
     * Set only on submit for rent type "2", defaulting to "0" when empty; for other types it keeps
     * its previous value and is still sent as amount.
     */
    private String newOfficeCount = "";
    private String direction = "";
    private String image = "";
    private String imageVr = "";
    private String imageType = "0";//是否是VR图 0不是，1是
    /**
     * Path used only to show the current preview in ivChangeimg, resolved to a full URL through
     * MyMethodUtils.getImageUrl.
     */
    private String forChangeImag = "";
    /**
     * Filled asynchronously by getData, so it stays null until that response arrives; both the
     * picker launch and onActivityResult read it in that state.
     */
    private List<ImagAndVrKBean.DataBean.GroupBeanX> vrList;
    @BindView(R.id.rl_edt_officecount)
    RelativeLayout rlEdtOfficecount;
    @BindView(R.id.et_edt_officecount)
    EditText etEdtOfficecount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initdata writes to them. The text watchers in
        // setInputListenner are added after initdata, so values filled from extras, even "0", are
        // not rewritten by the zero guards.
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_edit_space);
        ButterKnife.bind(this);
        userType = MyMethodUtils.getUserType();
        userId = MyMethodUtils.getUserId();
        btnCommentbutton.setText("完成");
        initdata();
        getData();
        setInputListenner();

    }


    /**
     * Only request code 1098 with RESULT_OK is handled. The "img" extra is stored in both image
     * and id. For a VR result image is then replaced by "img2" while id keeps the "img" value. For
     * example, with vrList ids 5 and 7 and returned img "7", entry 7 gets sync true and entry 5
     * gets false. A non-VR result clears every sync flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1098:
                    image = data.getStringExtra("img");
                    MyLog.e("测试返回的数据是什么" + image);
                    id = image;
                    imageType = data.getStringExtra("imgtype");//是否是VR图
                    if (imageType.equals("1")) {//VR图
                        image = data.getStringExtra("img2");
                        MyLog.e("测试返回的数据是什么111" + image);

                        if (vrList != null) {
                            for (ImagAndVrKBean.DataBean.GroupBeanX bean : vrList) {
                                // The bean id is turned into a string by concatenating it with ""
                                // so that it can be compared with id, which is held as text.
                                if (("" + bean.getId()).equals(id)) {
                                    bean.setSync(true);
                                } else {
                                    bean.setSync(false);
                                }
                            }
                        }
                    } else {//非VR图0
                        if (vrList != null) {
                            for (ImagAndVrKBean.DataBean.GroupBeanX bean : vrList) {
                                bean.setSync(false);
                            }
                        }
                    }
                    // Reloads the preview with the picker's display path, falling back to the
                    // default drawable while loading.
                    forChangeImag = data.getStringExtra(MyConstants.CHANGE);
                    MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(forChangeImag), ivChangeimg, R.drawable.moren);

                    break;
            }
        }
    }

    /**
     * The rent and area fields get a price filter. Area, separation, office count and workstation
     * count each get a guard that turns a text of exactly "0" into "1" with a toast. Calling
     * setText("1") inside afterTextChanged runs the watcher again with "1", which does not match,
     * so the guard runs only once per edit.
     */
    private void setInputListenner() {
        etRent.setFilters(new InputFilter[]{
                new PriceInputFilter()
        });
        etArea.setFilters(new InputFilter[]{
                new PriceInputFilter()
        });
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a whole text equal to "0" matches; any other content passes through this
                // watcher unchanged.
                if (s.toString().equals("0")) {
                    ToastUtils.showShort("可用面积不得为0");
                    etArea.setText("1");
                }

            }
        });
        etSeparation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("0")) {
                    ToastUtils.showShort("最小分割面积不得为0");
                    etSeparation.setText("1");
                }
                // The separation filter is rebuilt on every separation edit whose area text parses
                // as a number, with that area text as its upper argument. Changing the area
                // afterwards does not update the bound until separation is edited again.
                try {
                    // When the area text is empty or not a number, the parse throws and the
                    // previously installed separation filter stays in place.
                    etSeparation.setFilters(new InputFilter[]{new InputFilterMinMax(0, Float.parseFloat(etArea.getText().toString()))});
                } catch (NumberFormatException e) {
                }
            }
        });
        etEdtOfficecount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("0")) {
                    ToastUtils.showShort("数量不得为0");
                    etEdtOfficecount.setText("1");
                }

            }
        });
        etWorkstationcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast wording depends on the field's meaning. Rent types "1" and "4" use it
                // as a room number, and the others use it as a count, such as capacity or
                // workstations.
                if (s.toString().equals("0")) {
                    MyLog.e("66", "类型：" + renttype);
                    if (renttype.equals("1") || renttype.equals("4")) {
                        ToastUtils.showShort("房间号不得为0");
                    } else {
                        MyLog.e("lala", "类型：" + renttype);
                        ToastUtils.showShort("数量不得为0");
                    }

                    etWorkstationcount.setText("1");
                }

            }
        });

    }

    /**
     * Builds the decoration list, wires the show switch, then reads every listing value from the
     * intent before setting labels and visibility by rent type. It returns before any field is
     * filled when there is no intent.
     */
    private void initdata() {
        //精装修 毛坯等
        desStatus.add("毛坯");
        desStatus.add("吊白网");
        desStatus.add("吊白水");
        desStatus.add("精装修");
        desStatus.add("遗留装修");
        desStatus.add("遗留装修带家具");
        //是否展示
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
        Intent intent = getIntent();
        if (intent == null) return;
        separation = intent.getStringExtra("dv");
        availableTime = intent.getStringExtra("tap");
        buidingnum = intent.getStringExtra("bnum");
        imageType = intent.getStringExtra("imgtype");//是否是VR图
        imageVr = intent.getStringExtra("vrid");
        // id starts as the VR id from the intent, so submitting an unchanged VR listing still
        // sends that id as its image.
        id = imageVr;
        image = intent.getStringExtra("pre");
        forChangeImag = intent.getStringExtra(MyConstants.CHANGE);
        MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(forChangeImag), ivChangeimg, R.drawable.moren);
        floor = intent.getStringExtra("fl");
        area = intent.getStringExtra("ar");
        roomnum = intent.getStringExtra("romnum");
        rent = intent.getStringExtra("hrent");
        des = intent.getStringExtra("desstatus");
        isShow = intent.getStringExtra("isshow");
        direction = intent.getStringExtra(MyConstants.DIRECTION);
        if (!TextUtils.isEmpty(direction)) {
            etDirection.setText(direction);
        }
        rentId = intent.getStringExtra("rentid");
        renttype = intent.getStringExtra("renttype");
        admissible = intent.getStringExtra("ad");
        MyLog.e("tag", "======编辑空间中拿到的renttype==" + renttype);
        MyLog.e("tag", "======编辑空间中拿到的isShow==" + isShow);

        buildId = intent.getStringExtra("bdselect");
        MyLog.e("tag", "======编辑空间中拿到的buildId==" + buildId);
        if (isShow.equals("1")) {
            sbtnIsShow.setChecked(true);
        } else {
            sbtnIsShow.setChecked(false);
        }
        // Type "4" matches none of the branches below, so only these labels apply. Type "1" gets
        // the same room-number labels plus a daily-rent label.
        if (renttype.equals("4")) {
            tvRent.setText("平方单价(万元/㎡)");
            roomorposition.setText("房间号");
            etWorkstationcount.setHint("请输入房间号");
        }
        if (renttype.equals("1")) {//出租
            tvRent.setText("日租金（元/㎡·天）");
            roomorposition.setText("房间号");
            etWorkstationcount.setHint("请输入房间号");
        } else if (renttype.equals("2")) {//办公室
            rlEdtLouzuo.setVisibility(View.GONE);
            rlEdtLouceng.setVisibility(View.GONE);
            rlEdtOfficecount.setVisibility(View.VISIBLE);
            tvRent.setText("月租金");
            etRent.setHint("请输入月租金，单位为元");
            etWorkstationcount.setHint("请输最大可容纳人数");
            roomorposition.setText("可容纳人数");
        } else if (renttype.equals("3")) {//工位
            rlUsearea.setVisibility(View.GONE);
            rlEdtLouzuo.setVisibility(View.GONE);
            rlEdtLouceng.setVisibility(View.GONE);
            rlDirection.setVisibility(View.GONE);
            tvRent.setText("月租金");
            rlSeparation.setVisibility(View.GONE);
        }
        if (!"null".equals(separation)) {
            etSeparation.setText(separation);
        }
        if (!"null".equals(availableTime)) {
            tvAvailabletime.setText(availableTime);
        }
        if (!"null".equals(buidingnum)) {
            etBuildingnum.setText(buidingnum);
        }
        if (!"null".equals(floor)) {
            etFloor.setText(floor);
        }
        // The office-count field is filled from the same "fl" extra as the floor field.
        if (!"null".equals(floor)) {
            etEdtOfficecount.setText(floor);
        }
        if (!"null".equals(roomnum)) {
            // For office listings the shared count field shows the capacity extra instead of the
            // room number. Either way it is filled only when roomnum is not the text "null".
            if (renttype.equals("2")) {
                etWorkstationcount.setText(admissible);
            } else {
                etWorkstationcount.setText(roomnum);
            }
        }
        if (!"null".equals(area)) {
            etArea.setText(area);
        }
        if (!"null".equals(rent)) {
            MLog.e("设置的钱" + rent);
            etRent.setText(rent);
        }
        if (!"null".equals(des)) {
            tvSelectdes.setText(des);
        }
    }

    /**
     * Posts building_id and rent_id, parses the body into ImagAndVrKBean and keeps its group list
     * in vrList. There is no error override, so on failure vrList remains null.
     */
    private void getData() {
        MyLog.e("获取信息的参数为" + rentId + "楼id：" + buildId);
        OkGo.<String>post(Urls.getImgAndVr)
                .params("building_id", buildId)
                .params("rent_id", rentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ImagAndVrKBean bean = GsonUtil.getGson().fromJson(response.body(), ImagAndVrKBean.class);
                        vrList = bean.getData().getGroup();
                    }
                });
    }


    @OnClick({R.id.tv_availabletime, R.id.iv_back, R.id.tv_delete, R.id.tv_selectdes, R.id.btn_commentbutton, R.id.rl_changeimg, R.id.rl_availabletime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_availabletime:
            case R.id.tv_availabletime:
                // The calendar dialog is created once and reused, while its day listener is set
                // again on each opening.
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog2(EditSpaceActivity.this, R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog2.OnDaySelectListenner() {

                    @Override
                    public void onSelectDay(String day) {

                        MyLog.e("date", "选择的时间是：" + day);
                        // Choosing "随时入驻" (move in anytime) shows that text on the label but
                        // clears availableTime. comitEdit reads the label and turns that text back
                        // into an empty string before sending.
                        if ("随时入驻".equals(day)) {
                            availableTime = "";
                        } else {
                            availableTime = day;
                        }
                        tvAvailabletime.setText(day);
                        myCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectDayNumber(int days, int oriented, int admissible) {

                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                // The button slots do not follow their labels. The positive slot is labelled "取消"
                // (cancel) and only logs, while the negative slot is labelled "确定" (confirm) and
                // sends the deletion.
                AlertDialog dia = new AlertDialog.Builder(this).create();
                dia.setTitle("提示");
                dia.setMessage("是否删除该空间！");
                //点击了取消
                dia.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyLog.e("tag", "取消按钮点击了");
                    }
                });//点击了确定
                dia.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyLog.e("tag", "====删除建议书参数====" + userId + "userType:" + userType + "buildId:" + buildId + "rentId:" + rentId);
                        // A status of 200 posts the category string for the rent type and
                        // finishes. Any other status shows the server msg, and a JSON parse error
                        // is only printed. Both onError and onFinish call dialogDismiss, so it can
                        // run twice on failure.
                        OkGo.<String>post(Urls.deleteSpace)
                                .params("user_id", userId)//用户id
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
                                            if (status == 200) {
                                                //刷新上一个页面
                                                if ("1".equals(renttype)) {
                                                    EventBus.getDefault().post("出租");
                                                } else if ("2".equals(renttype)) {
                                                    EventBus.getDefault().post("办公室");

                                                } else if ("3".equals(renttype)) {
                                                    EventBus.getDefault().post("工位");

                                                } else if ("4".equals(renttype)) {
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
                dia.show();
                break;
            case R.id.tv_selectdes:
                selectDes();
                break;
            case R.id.btn_commentbutton:
                // Reads the form and swaps in fixed values for hidden rows. Type "2" gets floor
                // and building "6", and type "3" gets building "1", floor "6" and no direction. It
                // derives admissible from the label, then checks price, building, floor, count and
                // decoration in that order, showing the first failure as a toast.
                btnCommentbutton.setFocusable(true);
                String price = etRent.getText().toString();
                String buildingnum = etBuildingnum.getText().toString();
                MyLog.e("类型：" + renttype + "楼座：" + buildingnum);

                String floor = etFloor.getText().toString();
                String area = etArea.getText().toString();
                String division = etSeparation.getText().toString();
                String time_appointment = tvAvailabletime.getText().toString();
                direction = etDirection.getText().toString();
                // An empty office count is sent as "0" rather than blank for office listings.
                if (renttype.equals("2")) {
                    newOfficeCount = etEdtOfficecount.getText().toString();
                    if (TextUtils.isEmpty(newOfficeCount)) {
                        newOfficeCount = "0";
                    }
                }
                if (renttype.equals("2")) {
                    floor = "6";
                    buildingnum = "6";
                }
                if (renttype.equals("3")) {
                    buildingnum = "1";
                    floor = "6";
                    direction = "";
                }
                String workstation = etWorkstationcount.getText().toString();
                // Only rent type "2" sets this label to "可容纳人数" in initdata. So only office
                // listings send the count field as capacity, and every other type sends admissible
                // as "0".
                if ("可容纳人数".equals(roomorposition.getText().toString())) {
                    admissible = workstation;
                } else {
                    admissible = "0";
                }

                newDes = tvSelectdes.getText().toString();
                if (!TextUtils.isEmpty(price)) {
                    if (!TextUtils.isEmpty(buildingnum)) {
                        if (!TextUtils.isEmpty(floor)) {
                            if (!TextUtils.isEmpty(workstation)) {
                                if (!TextUtils.isEmpty(newDes)) {
                                    if (renttype.equals("2") || renttype.equals("3")) {
                                        if (renttype.equals("3") || renttype.equals("2")) {
                                            // Types "2" and "3" use the workstation price check.
                                            // Its failure toast says greater than 0 for type "3"
                                            // and 1-100 for type "2".
                                            if (!MyMethodUtils.gongWeipriceIsCorrect(price)) {
                                                if (renttype.equals("3")) {
                                                    ToastUtils.showLong("价格必须是大于0的数");
                                                } else {

                                                    ToastUtils.showLong("价格必须在1-100之间");
                                                }
                                            } else {
                                                comitEdit(division, time_appointment, userId + "", userType + "", rentId, buildId, renttype, buildingnum, floor, workstation, area, price, newDes, isShow);
                                                // This break leaves the whole switch at once, which
                                                // has the same effect as reaching the break at the
                                                // end of the submit case.
                                                break;
                                            }

                                        } else {
                                            comitEdit(division, time_appointment, userId + "", userType + "", rentId, buildId, renttype, buildingnum, floor, workstation, area, price, newDes, isShow);


                                        }
                                    } else {
                                        // Types "1" and "4" also require a non-empty area, a price
                                        // that passes priceIsCorrect and a floor other than the
                                        // exact text "0". For example, floor "0" with a valid
                                        // price and area shows the floor toast and sends nothing.
                                        if (!TextUtils.isEmpty(area)) {
                                            if (!MyMethodUtils.priceIsCorrect(price)) {
                                                ToastUtils.showLong("价格必须在1-100之间");

                                            } else {
                                                if (!floor.equals("0")) {
                                                    //楼层不能为0
                                                    comitEdit(division, time_appointment, userId + "", userType + "", rentId, buildId, renttype, buildingnum, floor, workstation, area, price, newDes, isShow);

                                                } else {
                                                    ToastUtils.showLong("楼层不能为0");
                                                }
                                            }
                                        } else {
                                            ToastUtils.showLong("可用面积不能为空");
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong("请先选择装修状态");
                                }

                            } else {
                                // The message for an empty count field follows what the field
                                // means for each rent type.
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
            //修改图片
            case R.id.rl_changeimg:
                // For VR listings the picker gets the VR id as "img" and the preview path as
                // "path"; otherwise it gets the preview as "img". It also receives vrList, which
                // may still be null, plus the type, building, edit flag and rent id. The result
                // comes back through onActivityResult with code 1098.
                Intent selectInt = new Intent(EditSpaceActivity.this, SelectPhotoActivity.class);
                if (imageType.equals("1")) {
                    selectInt.putExtra("img", imageVr);
                    selectInt.putExtra("path", image);
                    Log.e("==onClick==", image + "^" + imageVr);
                } else {
                    selectInt.putExtra("img", image);
                }
                selectInt.putExtra("imggroup", (ArrayList) vrList);
                selectInt.putExtra("imgtype", imageType);
                selectInt.putExtra("bid", buildId);
                selectInt.putExtra("isedit", "1");
                selectInt.putExtra("rentid", rentId);
                startActivityForResult(selectInt, 1098);
                break;
        }
    }

    /**
     * A new bottom dialog is built on each call, and its wheel always starts at index 0. Scrolling
     * writes the item to the label right away, so cancelling after scrolling still keeps the
     * scrolled value. OK writes desStatus[select], so pressing OK on a reopened dialog without
     * scrolling restores the earlier index.
     */
    private void selectDes() {
        bottomDialog = new BottomDialog(EditSpaceActivity.this, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(EditSpaceActivity.this).inflate(R.layout.dialog_select_date_time, null);
        WheelView wheelView = dialogView.findViewById(R.id.wheel_view);

        TextView ok = dialogView.findViewById(R.id.tv_ok);
        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                try {
                    // The catch guards the list lookup; select normally comes from the wheel,
                    // whose items are this same list.
                    tvSelectdes.setText(desStatus.get(select));
                } catch (Exception e) {

                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });
        wheelView.setItems(desStatus, 0);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                tvSelectdes.setText(item);
                select = selectedIndex;
            }
        });
        bottomDialog.setContentView(dialogView);
        bottomDialog.show();
    }

    /**
     * floor_num carries the building number and floor carries the floor. Apart from its
     * parameters, the request also reads the fields direction, newOfficeCount, admissible,
     * imageType, image and id. The renttype parameter has the same name as the field and receives
     * its value.
     */
    private void comitEdit(String division, String time_appointment, String user_id, String user_type, String rent_id, String building_id, String renttype, String floor_num, String floor, String number, String area, String price,
                           String dec_status, String is_show) {
        if ("随时入驻".equals(time_appointment)) {
            //随时入驻的时间提交时为空
            time_appointment = "";
        }
        MyLog.e("tag", "====执行编辑====" + "朝向:" + direction +
                "user_id：" + user_id + "imagetype:" + imageType + "image:" + image + "user_type:" + user_type +
                "==最小分割面积division:" + division + "==预租面积time_appointment" +
                "building_id:" + building_id + "rentType:" + renttype + "floor_num楼座：" + floor_num + "楼层:" + floor +
                "房间号或者工位：" + number + "面积area" + area + "rent:" + price + "dec_status:" +
                dec_status + "is_show" + is_show + "办公室数量amount：" + newOfficeCount + "可容纳人数：" + admissible);

        // For VR listings, the image parameter is replaced with the VR id kept from the intent or
        // the picker result instead of the preview path.
        if ("1".equals(imageType)) {
            image = id;
        }
        OkGo.<String>post(Urls.editPace)
                .params("division", division)//最小分割面积
                .params("time_appointment", time_appointment)//预约时间
                .params("user_id", user_id)
                .params("user_type", user_type)
                .params("rent_id", rent_id)
                .params("building_id", building_id)
                .params("amount", newOfficeCount)
                .params("admissible", admissible)
                .params("type", renttype)
                .params("floor_num", floor_num)//楼栋号
                .params("floor", floor)//楼层
                .params("number", number)//房间号或者工位号
                .params("area", area)//面积
                .params("rent", price)//月租金/日租金/平方单价/售价
                .params("dec_status", dec_status)//装修状态

                .params("is_show", is_show)//是否展示 1 展示 0不展示
                .params("image_type", imageType)
                .params("image", image)//预览图
                .params("oriented", direction)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            // On status 200 it logs an analytics event named for the rent type,
                            // posts the matching category string on EventBus so the previous list
                            // can refresh, then finishes. Any other status shows the server
                            // message.
                            if (status == 200) {
                                //刷新上一个页面
                                if (renttype.equals("1")) {
                                    StatService.onEvent(EditSpaceActivity.this, "editRent", "editRent", 1);
                                } else if (renttype.equals("2")) {
                                    StatService.onEvent(EditSpaceActivity.this, "editOffice", "editOffice", 1);
                                } else if (renttype.equals("3")) {
                                    StatService.onEvent(EditSpaceActivity.this, "editWorkstations", "editWorkstations", 1);
                                } else if (renttype.equals("4")) {
                                    StatService.onEvent(EditSpaceActivity.this, "editSale", "editSale", 1);
                                }
                                if ("1".equals(renttype)) {
                                    EventBus.getDefault().post("出租");
                                } else if ("2".equals(renttype)) {
                                    EventBus.getDefault().post("办公室");

                                } else if ("3".equals(renttype)) {
                                    EventBus.getDefault().post("工位");

                                } else if ("4".equals(renttype)) {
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
                        // The failure toast shows the response body. When the body is null, the
                        // concatenation with "" makes it show the text "null".
                        super.onError(response);
                        MyLog.e("tag", "=====修改空间联网失败===" + response.body());
                        ToastUtils.showShort(response.body() + "");

                    }
                });

    }


    /**
     * Returns the strings "1" to "99", which is 99 entries, because the loop stops before 100.
     */
    public List<String> getNumbers() {
        List<String> circleYears = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            circleYears.add(i + "");
        }
        return circleYears;
    }
}
