/*
 * Lets the user add one space to a building: a rental office floor, an office, a workstation or an
 * office floor for sale. The rent type code arrives in the launching intent and selects which form
 * rows initdata shows; the user can change it from a wheel dialog. Submitting copies the field
 * values into member strings, validates them in onClick and next, then comitAdd posts them with
 * OkGo. On success the new record and a category string go out on EventBus, and the form is either
 * cleared for another entry or the activity finishes.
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
import com.caltedor.myapplication.ui.home.building_source.bean.ResourceBean;
import com.caltedor.myapplication.ui.view.wheelview.BottomDialog;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.PriceInputFilter;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.calendarutils.MyCalendarDialog2;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//添加空间
public class AddSpaceActivity2 extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.btn_commentbutton)
    Button btnCommentbutton;
    @BindView(R.id.rl_room1)
    RelativeLayout rlRoom1;
    @BindView(R.id.roomorposition1)
    TextView roomorposition1;
    @BindView(R.id.et_workstationcount1)
    EditText etWorkstationcount1;
    @BindView(R.id.iv_into)
    ImageView ivInto;
    @BindView(R.id.ll_rentType)
    RelativeLayout llRentType;
    @BindView(R.id.rl_isNext)
    RelativeLayout rlIsNext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_str)
    TextView tv;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.sbtn_isShow)
    SwitchButton sbtnIsShow;
    @BindView(R.id.tv_isshow)
    TextView tvIsshow;
    @BindView(R.id.et_buildingnum)
    EditText etBuildingnum;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_separation)
    TextView tvSeparation;
    @BindView(R.id.et_separation)
    EditText etSeparation;
    @BindView(R.id.rl_separation)
    RelativeLayout rlSeparation;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.roomorposition)
    TextView roomorposition;
    @BindView(R.id.et_workstationcount)
    EditText etWorkstationcount;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.tv_selectdes)
    TextView tvSelectdes;
    @BindView(R.id.tv_availabletime)
    TextView tvAvailabletime;
    @BindView(R.id.et_renttype)
    TextView etRenttype;
    @BindView(R.id.et_direction)
    EditText etDirection;
    @BindView(R.id.rl_direction)
    RelativeLayout rlDirection;
    @BindView(R.id.rl_availabletime)
    RelativeLayout rlAvailabletime;
    @BindView(R.id.iv_nextstatus)
    ImageView ivNextstatus;
    @BindView(R.id.tv_creatnext)
    TextView tvCreatnext;
    @BindView(R.id.tv_time)
    TextView tvTime;
    //删除
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.rl_addspace_buildingfloor)
    RelativeLayout rlAddspaceBuildingfloor;
    @BindView(R.id.rl_addspace_buildingnum)
    RelativeLayout rlAddspaceBuildingnum;
    @BindView(R.id.tv_title)
    TextView tvTittle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_unit_area)
    TextView tvUnitArea;
    @BindView(R.id.tv_unit_count)
    TextView tvUnitCount;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.et_rent)
    EditText etRent;
    @BindView(R.id.rl_officecount)
    RelativeLayout rlOfficecount;



    /**
     * Shared by changeType and selectDes; each opening builds a new dialog and replaces this
     * reference, so their OK and Cancel handlers dismiss whichever dialog opened last.
     */
    private BottomDialog bottomDialog;
    /**
     * Toggled by rl_isNext. When true, a successful submit clears the form so another space can be
     * added, instead of finishing.
     */
    private boolean isNext = false;
    /**
     * Created on first use and kept, but its day listener is set again on each opening.
     */
    private MyCalendarDialog2 myCalendarDialog;
    private String direction = ""; //方向
    /**
     * Decoration states shown in the selectDes wheel; the index held in select points into this
     * list.
     */
    private List<String> desStatus = new ArrayList<>();
    /**
     * Index currently selected on the decoration wheel. OK reads it even if the wheel was not scrolled
     * during this opening.
     */
    private int select = 0;
    /**
     * "1" while the show switch is on and "0" when it is off; sent as is_show.
     */
    private String isShow = "1";//是否展示
    /**
     * Type code that drives the whole form: "1" office floor for rent, "2" office, "3"
     * workstation, "4" (and any other value) office floor for sale. initIntent overwrites this
     * default from the intent.
     */
    private String rentType = "null";
    /**
     * Building id from the intent; sent as building_id and passed to the photo picker.
     */
    private String buildId = "";
    private int userId;
    /**
     * Wheel labels in the order changeType maps them to codes: index 0 to "1", 1 to "4", 2 to "2",
     * 3 to "3".
     */
    private List<String> rentTypes = new ArrayList<>();
    /**
     * Comma separated image list returned by the photo picker; comitAdd splits it on commas into
     * ImageBean entries.
     */
    private String image = "";
    /**
     * Kept as a string but parsed with Integer.parseInt in comitAdd, so it must hold a number.
     */
    private String imageType = "0";
    private String forChangeImag = "";//封面id
    /**
     * The fields from here to availableTime hold the values read from the form at submit time;
     * comitAdd gets most of them as parameters, and the isNext reset clears them.
     */
    private String newRent = "";
    private String amount = "";
    private String admissible = "";
    private String newOfficecount = "";
    private String newBuildingNum = "";
    private String newFloor = "";
    private String newArea = "";
    private String newSeparation = "";
    private String newRoomnumOrworkposition = "";
    private String newDes = "";
    private String availableTime = "";


    /**
     * ButterKnife.bind must run before any view is touched, and initIntent before initdata,
     * because initdata branches on the rentType read from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_add_space2);
        ButterKnife.bind(this);
        btnCommentbutton.setText("完成");
        // Read once here and sent as user_id; the rentBean in comitAdd calls getUserId again
        // instead of using this value.
        userId = MyMethodUtils.getUserId();
        sbtnIsShow.setChecked(true);
        tvIsshow.setText("展示中");
        // Added in the order changeType expects; reordering these breaks the index to code mapping
        // there.
        rentTypes.add("写字楼（出租）");
        rentTypes.add("写字楼（出售）");
        rentTypes.add("办公室");
        rentTypes.add("工位");
        initIntent();
        initdata();
        setInputListenner();
        // Puts the cursor in the area field at start. Focus listeners are registered on area, rent
        // and count so onFocusChange can show unit labels once each field loses focus.
        etArea.requestFocus();
        etArea.requestFocusFromTouch();
        etArea.setOnFocusChangeListener(this);
        etRent.setOnFocusChangeListener(this);
        etNumber.setOnFocusChangeListener(this);

    }

    /**
     * Handles only the photo picker started with request code 1098. The picker's img, imgtype and
     * cover extras replace image, imageType and forChangeImag, and the cover thumbnail is reloaded
     * from forChangeImag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1098) {
            image = data.getStringExtra("img");
            imageType = data.getStringExtra("imgtype");
            forChangeImag = data.getStringExtra(MyConstants.CHANGE);
            MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(forChangeImag), ivChage, R.drawable.moren);
        }
    }

    //设置输入监听
    private void setInputListenner() {
        // Rent and area get PriceInputFilter; the other numeric fields have no filter and rely
        // only on the zero checks below.
        etRent.setFilters(new InputFilter[]{new PriceInputFilter()});
        etArea.setFilters(new InputFilter[]{new PriceInputFilter()});
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // A lone "0" is replaced with "1" after a toast. The setText call fires this watcher
            // again with "1", which does not match, so there is no loop. Input such as "05" or
            // "0.5" is not caught here.
            @Override
            public void afterTextChanged(Editable editable) {
                String area = editable.toString();
                if (area.equals("0")) {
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

            // Same zero guard as area, for the minimum split area.
            @Override
            public void afterTextChanged(Editable editable) {
                String area = editable.toString();
                if (area.equals("0")) {
                    ToastUtils.showShort("面积不得为0");
                    etSeparation.setText("1");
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

            // Resets "0" to "1" for every type, but shows a toast only for types "1" and "4",
            // where this field is the room number.
            @Override
            public void afterTextChanged(Editable editable) {
                String area = editable.toString();
                if (area.equals("0")) {

                    if (rentType.equals("1")) {
                        ToastUtils.showShort("房间号积不得为0");
                    } else if (rentType.equals("4")) {
                        ToastUtils.showShort("房间号积不得为0");
                    }

                    etWorkstationcount.setText("1");
                }
            }
        });

        etPersoncount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Guards the capacity field used by the office type; "0" becomes "1".
            @Override
            public void afterTextChanged(Editable editable) {
                String count = editable.toString();
                if (count.equals("0")) {
                    ToastUtils.showShort("可容纳人数不得为0");
                    etPersoncount.setText("1");
                }
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Guards the workstation count used by type "3".
            @Override
            public void afterTextChanged(Editable editable) {
                String count = editable.toString();
                if (count.equals("0")) {
                    ToastUtils.showShort("工位不得为0");
                    etNumber.setText("1");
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

            // Guards the office count used by type "2"; the reset gives a minimum of 1.
            @Override
            public void afterTextChanged(Editable editable) {
                String count = editable.toString();
                if (count.equals("0")) {
                    ToastUtils.showShort("数量最少为1");
                    etOfficecount.setText("1");
                }
            }
        });

    }

    /**
     * Reads renttype, bdselect and building_name. The renttype extra must be present, because
     * initdata and onClick call equals on rentType.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            rentType = intent.getStringExtra("renttype");
            MyLog.e("tag", "=====携带过来的renttype===" + rentType);
            buildId = intent.getStringExtra("bdselect");
            String building_name = intent.getStringExtra("building_name");
            tvBuildingName.setText(building_name);
        }

    }

    @BindView(R.id.rl_changeimg)
    RelativeLayout rlChangeimg;
    @BindView(R.id.iv_chage)
    ImageView ivChage;

    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;

    @BindView(R.id.et_personcount)
    EditText etPersoncount;


    @BindView(R.id.rl_person_count)
    RelativeLayout rlPersonCount;

    @BindView(R.id.et_officecount)
    EditText etOfficecount;

    @BindView(R.id.tv_officeCount)
    TextView tvOfficeCount;


    /**
     * Fills desStatus once; the size check keeps repeated calls from changeType's OK from adding
     * duplicates. The rest sets the show switch listener and shows or hides rows for the current
     * rentType. Example: "3" (workstation) hides direction, floor, building number, area, split
     * area, office count, capacity and room, and shows only the workstation count row.
     */
    private void initdata() {
        if (desStatus.size() <= 0) {
            desStatus.add("毛坯");
            desStatus.add("吊白网");
            desStatus.add("吊白水");
            desStatus.add("精装修");
            desStatus.add("遗留装修");
            desStatus.add("遗留装修带家具");
        }
        // Registered again on each call; setting it again replaces the listener, which does the
        // same thing each time.
        sbtnIsShow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton sbtnIsShow, boolean isChecked) {
                if (isChecked) {
                    isShow = "1";//是否展示
                    tvIsshow.setText("展示中");
                } else {
                    isShow = "0";//是否展示
                    tvIsshow.setText("已关闭");
                }
            }
        });

        // Rental floors price per square metre per day and show floor, building number, split area
        // and room number.
        if (rentType.equals("1")) {
            rlDirection.setVisibility(View.VISIBLE);
            rlAddspaceBuildingfloor.setVisibility(View.VISIBLE);
            rlAddspaceBuildingnum.setVisibility(View.VISIBLE);
            rlOfficecount.setVisibility(View.GONE);
            rlArea.setVisibility(View.VISIBLE);
            etRenttype.setText("写字楼（出租）");
            tvRent.setText("日租金/㎡");
            etRent.setHint("请输入每平米租金，单位为元");
            rlSeparation.setVisibility(View.VISIBLE);
            rlNumber.setVisibility(View.GONE);
            rlPersonCount.setVisibility(View.GONE);
            rlRoom.setVisibility(View.VISIBLE);
        } else if (rentType.equals("2")) {
            rlDirection.setVisibility(View.VISIBLE);
            etRenttype.setText("办公室");
            rlOfficecount.setVisibility(View.VISIBLE);
            rlAddspaceBuildingfloor.setVisibility(View.GONE);
            rlAddspaceBuildingnum.setVisibility(View.GONE);
            rlArea.setVisibility(View.VISIBLE);
            tvRent.setText("月租金");
            etRent.setHint("请输入月租金，单位为元");
            rlSeparation.setVisibility(View.VISIBLE);
            rlPersonCount.setVisibility(View.VISIBLE);
            rlNumber.setVisibility(View.GONE);
            rlRoom.setVisibility(View.GONE);
        } else if (rentType.equals("3")) {
            rlDirection.setVisibility(View.GONE);
            etRenttype.setText("工位");
            rlAddspaceBuildingfloor.setVisibility(View.GONE);
            rlAddspaceBuildingnum.setVisibility(View.GONE);
            rlArea.setVisibility(View.GONE);
            rlOfficecount.setVisibility(View.GONE);
            tvRent.setText("月租金");
            etRent.setHint("请输入租金，单位为元");
            rlSeparation.setVisibility(View.GONE);
            rlPersonCount.setVisibility(View.GONE);
            rlNumber.setVisibility(View.VISIBLE);
            rlRoom.setVisibility(View.GONE);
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
            rlPersonCount.setVisibility(View.GONE);
            rlNumber.setVisibility(View.GONE);
            rlRoom.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Handles the submit button, the decoration and date pickers, the next-entry toggle, back, the
     * type wheel and the cover picker.
     */
    @OnClick({R.id.btn_commentbutton, R.id.tv_selectdes, R.id.rl_availabletime, R.id.rl_isNext, R.id.ll_back, R.id.ll_rentType, R.id.rl_changeimg, R.id.tv_availabletime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commentbutton:

                // Snapshot step: every field is copied into its member string before validation,
                // so next and comitAdd see one consistent set of values.
                btnCommentbutton.setFocusable(true);
                newRent = etRent.getText().toString();
                amount = etOfficecount.getText().toString();
                newBuildingNum = etBuildingnum.getText().toString();
                newFloor = etFloor.getText().toString();
                newArea = etArea.getText().toString();
                newSeparation = etSeparation.getText().toString();
                // Room or workstation number comes from etWorkstationcount for types "1" and "4"
                // and from etNumber for "3". For "2" only admissible is read, and
                // newRoomnumOrworkposition keeps whatever value it already held.
                if (rentType.equals("1")) {
                    newRoomnumOrworkposition = etWorkstationcount.getText().toString();
                } else if (rentType.equals("4")) {
                    newRoomnumOrworkposition = etWorkstationcount.getText().toString();
                } else if (rentType.equals("2")) {
                    admissible = etPersoncount.getText().toString();
                } else {
                    newRoomnumOrworkposition = etNumber.getText().toString();
                }
                newDes = tvSelectdes.getText().toString();
                direction = etDirection.getText().toString();
                // Offices and workstations have no building or floor rows, so fixed "1" values are
                // sent in their place; workstations also send direction "1".
                if (rentType.equals("2") || rentType.equals("3")) {//办公室或工位没有楼栋号
                    newBuildingNum = "1";
                    newFloor = "1";
                }
                if (rentType.equals("3")) {
                    direction = "1";
                }

                // Rent is required for every type; an empty number blocks only type "3". Example:
                // type "1" with a rent of 3 and no room number still goes on to next.
                if (!TextUtils.isEmpty(newRent)) {
                    if (!TextUtils.isEmpty(newRoomnumOrworkposition)) {
                        next();
                    } else if (rentType.equals("3")) {
                        ToastUtils.showLong("工位不能为空");
                    } else {
                        next();
                    }
                } else {
                    ToastUtils.showLong("价格不能为空");
                    return;
                }
                break;
            case R.id.tv_selectdes:
                selectDes();
                break;
            case R.id.rl_availabletime:
            case R.id.tv_availabletime:
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog2(this, R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog2.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String time) {
                        MyLog.e("date", "选择的时间是：" + time);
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
            case R.id.rl_isNext:
                if (isNext) {
                    isNext = false;
                    ivNextstatus.setImageResource(R.drawable.select_no);
                } else {
                    isNext = true;
                    ivNextstatus.setImageResource(R.drawable.select_yes);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_rentType:
                changeType();
                break;
            case R.id.rl_changeimg:
                Intent intent2 = new Intent(this, SelectPhotoActivity.class);
                intent2.putExtra("img", image);
                intent2.putExtra("bid", buildId);
                startActivityForResult(intent2, 1098);
                break;
        }

    }

    /**
     * Second stage of validation before comitAdd. Types "2" and "3" check the rent with
     * gongWeipriceIsCorrect; on failure type "3" shows "must be greater than 0" and type "2" shows
     * "must be between 1 and 100". Other types first require an area, then check the rent with
     * priceIsCorrect.
     */
    private void next() {
        if (rentType.equals("2") || rentType.equals("3")) {
            if ((rentType.equals("3") || rentType.equals("2")) ? MyMethodUtils.gongWeipriceIsCorrect(newRent) : MyMethodUtils.priceIsCorrect(newRent)) {
                comitAdd(userId, buildId, rentType, newBuildingNum, newFloor, newRoomnumOrworkposition, newArea, newRent, newDes, isShow, amount, admissible);
            } else {
                if (rentType.equals("3")) {
                    ToastUtils.showLong("价格必须是大于0的数");
                    return;
                }

                ToastUtils.showLong("价格必须在1-100之间");
                return;
            }
        } else {
            if (!TextUtils.isEmpty(newArea)) {
                if (MyMethodUtils.priceIsCorrect(newRent)) {
                    comitAdd(userId, buildId, rentType, newBuildingNum, newFloor, newRoomnumOrworkposition, newArea, newRent, newDes, isShow, amount, admissible);
                } else {
                    ToastUtils.showLong("价格必须在1-100之间");
                }
            } else {
                ToastUtils.showLong("可用面积不能为空");
            }
        }

    }

    //改变类型
    private void changeType() {
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        WheelView wheelView = inflate.findViewById(R.id.wheel_view);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                    initdata();
                }
            }
        });
        // Captured before any scroll so Cancel can undo the codes the wheel listener wrote while
        // the dialog was open.
        final String oldType = rentType;
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                rentType = oldType;
            }
        });
        // Local select hides the decoration field of the same name. It turns the current code into
        // a wheel position, the reverse of the listener below. Example: rentType "4" starts the
        // wheel on index 1, "写字楼（出售）". An unmatched code starts on 0.
        int select = 0;
        switch (rentType) {
            case "1":
                break;
            case "2":
                select = 2;
                break;
            case "3":
                select = 3;
                break;
            case "4":
                select = 1;
                break;
        }

        wheelView.setItems(rentTypes, select);
        // Maps wheel positions back to codes; any index above 2 becomes "3".
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final int selectedIndex, final String item) {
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

        bottomDialog.setContentView(inflate);
        bottomDialog.show();
    }

    //提交添加
    private void comitAdd(final int userId, final String buildId, final String rentType, final String newBuildingNum, final String newFloor, final String newRoomnumOrworkposition, final String newArea, final String newRent, final String newDes, final String isShow, final String amount, final String admissible) {
        // The calendar already turns "随时入驻" into an empty string; this repeats the rule for any
        // value set some other way.
        if ("随时入驻".equals(availableTime)) {
            availableTime = "";
        }
        MyLog.e("tag", "====执行添加空间参数====" + "朝向:" + direction + "user_id：" + userId + "imagetype:" + imageType + "image:" + image +
        "==最小分割面积division:"+newSeparation+  "==预租面积time_appointmentbuilding_id:" + buildId +
                "rentType:" + rentType + "floor_num楼座：" + newBuildingNum + "楼层:" + newFloor + "房间号或者工位：" + newRoomnumOrworkposition +
                "面积area" + newArea + "rent:" + newRent + "dec_status:" + newDes + "is_show" + isShow + "办公室数量amount：" + amount + "可容纳人数：" + admissible);
        showProgressDialog("正在添加...",true);
        List<ResourceBean.DataBean.RentsBean.ImageBean> imageBeans = new ArrayList<>();
        // String.split on an empty image string returns one empty element, so a space without
        // photos still gets a single ImageBean with an empty image.
        String[] imgs = image.split(",");
        for (int i = 0; i < imgs.length; i++) {
            ResourceBean.DataBean.RentsBean.ImageBean imageBean = new ResourceBean.DataBean.RentsBean.ImageBean();
            imageBean.setImage(imgs[i]);
            imageBeans.add(imageBean);
        }
        // Local copy of the record, completed with the server id on success and posted on EventBus
        // so other screens can add it without reloading.
        final ResourceBean.DataBean.RentsBean rentBean = new ResourceBean.DataBean.RentsBean();
        rentBean.setDivision(newSeparation);//最小分割面积division
        rentBean.setTime_appointment(availableTime);
        rentBean.setAmount(amount);
        rentBean.setAdmissible(admissible);
        rentBean.setFloor(newFloor);
        rentBean.setFloor_num(newBuildingNum);
        rentBean.setNumber(newRoomnumOrworkposition);
        rentBean.setArea(newArea);
        rentBean.setRent(newRent);
        rentBean.setDec_status(newDes);
        rentBean.setImage(imageBeans);
        rentBean.setOriented(direction);
        // rentType and imageType must be numeric strings, or parseInt throws NumberFormatException
        // before the request is sent.
        rentBean.setType(Integer.parseInt(rentType));
        rentBean.setImage_type(Integer.parseInt(imageType));
        rentBean.setUser_id(MyMethodUtils.getUserId());
        // Form parameters mirror rentBean. owner_phone is read straight from etWorkstationcount1
        // here and is not kept in any field.
        OkGo.<String>post(Urls.addSpace)
                .params("amount", amount)
                .params("division", newSeparation)
                .params("time_appointment",availableTime)
                .params("admissible", admissible)
                .params("user_id", userId)
                .params("building_id", buildId)
                .params("type", rentType)
                .params("floor_num", newBuildingNum)
                .params("floor", newFloor)
                .params("number", newRoomnumOrworkposition)
                .params("area", newArea)
                .params("rent", newRent)
                .params("dec_status", newDes)
                .params("is_show", isShow)
                .params("image_type", imageType)
                .params("image", image)
                .params("oriented",direction)
                .params("owner_phone",etWorkstationcount1.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("返回的啥东西" + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String msg = object.getString("msg");
                            int status = object.getInt("status");
                            if (status == 200) {
                                int id = object.getInt("data");
                                rentBean.setId(id);
                                EventBus.getDefault().post(rentBean);
                                ToastUtils.showShort("添加空间成功");
                                // One StatService event per type code, counted once per successful
                                // add.
                                if (rentType.equals("1")) {
                                    StatService.onEvent(AddSpaceActivity2.this, "addRent", "addRent", 1);

                                } else if (rentType.equals("2")) {
                                    StatService.onEvent(AddSpaceActivity2.this, "addOffice", "addOffice", 1);

                                } else if (rentType.equals("3")) {
                                    StatService.onEvent(AddSpaceActivity2.this, "addWorkstations", "addWorkstations", 1);

                                } else if (rentType.equals("4")) {
                                    StatService.onEvent(AddSpaceActivity2.this, "addSale", "addSale", 1);

                                }
                              dialogDismiss();
                                // A category string is posted next to the record object, so
                                // subscribers can tell which list changed.
                                if ("1".equals(rentType)) {
                                    EventBus.getDefault().post("出租");
                                }else  if ("2".equals(rentType)) {
                                    EventBus.getDefault().post("办公室");
                                }else if ("3".equals(rentType)) {
                                    EventBus.getDefault().post("工位");
                                }else if ("4".equals(rentType)) {
                                    EventBus.getDefault().post("出售");
                                }
                                // Clears the form for another entry of the same type. rentType,
                                // isShow, imageType and the show switch are kept. newSeparation,
                                // availableTime, direction and image are not parameters, so their
                                // bare names reach the fields.
                                if (isNext) {
                                    AddSpaceActivity2.this.newRent = "";
                                    AddSpaceActivity2.this.newBuildingNum = "";
                                    AddSpaceActivity2.this.newFloor = "";
                                    AddSpaceActivity2.this.newArea = "";
                                    newSeparation = "";
                                    AddSpaceActivity2.this.newRoomnumOrworkposition = "";
                                    AddSpaceActivity2.this.newDes = "";
                                    availableTime = "";
                                    direction = "";
                                    etRent.setText("");
                                    etBuildingnum.setText("");
                                    etFloor.setText("");
                                    etArea.setText("");
                                    etSeparation.setText("");
                                    etWorkstationcount.setText("");
                                    tvSelectdes.setHint("点击选择交付状态");
                                    tvSelectdes.setText("");
                                    tvAvailabletime.setText("");
                                    tvAvailabletime.setHint("点击选择交付时间");
                                    etDirection.setText("");
                                    etNumber.setHint("请输入工位数量");
                                    etPersoncount.setHint("请输入可容纳人数");
                                    etNumber.setText("");
                                    etPersoncount.setText("");
                                    image = "";
                                    etOfficecount.setText("");
                                    ivChage.setImageResource(R.drawable.moren);
                                    tvUnitArea.setVisibility(View.INVISIBLE);
                                    tvUnitCount.setVisibility(View.INVISIBLE);
                                    tvUnitPrice.setVisibility(View.INVISIBLE);
                                } else {
                                    // Without isNext the screen closes and a "刷新" event is posted
                                    // on EventBus.
                                    finish();
                                    EventBus.getDefault().post("刷新");
                                }
                            } else {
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
                        super.onError(response);
                        MyLog.e("tag", "=====添加空间网失败===" + response.body());
                        dialogDismiss();
                    }
                });
    }


    //选择交付状态
    private void selectDes() {
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        WheelView wheelView = inflate.findViewById(R.id.wheel_view);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                try {
                    tvSelectdes.setText(desStatus.get(select));
                } catch (Exception e) {

                }


            }
        });
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });

        select = 0;
        wheelView.setItems(desStatus, 0);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final int selectedIndex, final String item) {

                select = selectedIndex;
                tvSelectdes.setText(item);
            }
        });

        bottomDialog.setContentView(inflate);
        bottomDialog.show();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.et_area:
                if (!b) {
                    String weipriceCanUse = etArea.getText().toString();
                    if (isEmpty(weipriceCanUse)) {
                        tvUnitArea.setVisibility(View.INVISIBLE);
                    } else {
                        tvUnitArea.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvUnitArea.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_number:
                if (!b) {
                    String weipriceCanUse = etNumber.getText().toString();
                    if (isEmpty(weipriceCanUse)) {
                        tvUnitCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvUnitCount.setVisibility(View.VISIBLE);
                    }
                    // The count unit text is set on each blur, even when the label stays hidden
                    // for an empty field.
                    tvUnitCount.setText("个");
                }else{
                    tvUnitCount.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_rent:
                if (!b) {
                    String weipriceCanUse = etRent.getText().toString();
                    if (isEmpty(weipriceCanUse)) {
                        tvUnitPrice.setVisibility(View.INVISIBLE);
                    } else {
                        tvUnitPrice.setVisibility(View.VISIBLE);
                    }
                    if(rentType.equals("4")){
                        tvUnitPrice.setText("万元");
                    }else{
                        tvUnitPrice.setText("元");
                    }
                    // For every type except "2" and "3", the rent is rewritten through priceCanUse
                    // on blur, so the value read at submit is the rewritten one.
                    String rent = etRent.getText().toString();
                    MyLog.e("tag", "====修改工位价格rentType====" + rentType);
                    if (!rentType.equals("3") && !rentType.equals("2")) {
                        rent = MyMethodUtils.priceCanUse(rent);
                        etRent.setText(rent);
                    }
                } else {
                    tvUnitPrice.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

}
