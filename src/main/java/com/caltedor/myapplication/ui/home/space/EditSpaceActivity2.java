/*
 * Activity for editing or deleting one existing space listing, whose values come from the
 * launching Intent. initdata copies those extras into fields and views, then shows or hides rows
 * by renttype ("1" office lease, "2" office, "3" workstation, "4" office sale, going by the labels
 * it sets). The submit button reads the views back in onClick, checks them in next, and posts them
 * to Urls.editPace in comitEdit. On status 200 it returns a ResourceBean.DataBean.RentsBean
 * through setResult and finishes. Deleting posts to Urls.deleteSpace and returns a result the same
 * way, while the photo picker and the calendar and wheel dialogs write into the shared fields
 * image, availableTime and tvSelectdes before submit.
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
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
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
import com.umeng.commonsdk.statistics.common.MLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the focus listener that onCreate attaches to the rent, area and workstation-count
 * fields, so one onFocusChange switches on the view id to toggle their unit labels.
 */
public class EditSpaceActivity2 extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.btn_commentbutton)
    Button btnCommentbutton;
    @BindView(R.id.iv_nextstatus)
    ImageView ivNextstatus;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.rl_room1)
    RelativeLayout rlRoom1;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_unit_area)
    TextView tvUnitArea;
    @BindView(R.id.tv_unit_count)
    TextView tvUnitCount;
    @BindView(R.id.roomorposition)
    TextView roomorposition;
    @BindView(R.id.rl_isNext)
    RelativeLayout rlIsNext;
    @BindView(R.id.roomorposition1)
    TextView roomorposition1;
    @BindView(R.id.rl_officecount)
    RelativeLayout rlOfficecount;
    @BindView(R.id.et_officecount)
    EditText etOfficecount;
    @BindView(R.id.et_personcount)
    EditText etPersoncount;
    @BindView(R.id.tv_officeCount)
    TextView tvOfficeCount;
    @BindView(R.id.rl_person_count)
    RelativeLayout rlPersonCount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.et_renttype)
    TextView etRenttype;
    @BindView(R.id.ll_rentType)
    RelativeLayout llRentType;
    @BindView(R.id.et_buildingnum)
    EditText etBuildingnum;
    @BindView(R.id.rl_addspace_buildingnum)
    RelativeLayout rlAddspaceBuildingnum;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.rl_addspace_buildingfloor)
    RelativeLayout rlAddspaceBuildingfloor;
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
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.et_direction)
    EditText etDirection;
    @BindView(R.id.rl_direction)
    RelativeLayout rlDirection;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.et_rent)
    EditText etRent;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.et_workstationcount)
    EditText etWorkstationcount;
    @BindView(R.id.tv_selectdes)
    TextView tvSelectdes;
    @BindView(R.id.sbtn_isShow)
    SwitchButton sbtnIsShow;
    @BindView(R.id.tv_isshow)
    TextView tvIsshow;
    @BindView(R.id.iv_into)
    ImageView ivInto;
    @BindView(R.id.iv_chage)
    ImageView ivChage;
    @BindView(R.id.rl_changeimg)
    RelativeLayout rlChangeimg;
    @BindView(R.id.tv_creatnext)
    TextView tvCreatnext;
    @BindView(R.id.et_workstationcount1)
    EditText etWorkstationcount1;
    private int userId;
    /**
     * Each starts as the literal text "null", and initdata overwrites it from the Intent. Only a
     * value that still differs from "null" is copied into its view, so "null" works as the marker
     * for a value that is not there.
     */
    private String floor = "null", area = "null", roomnum = "null", rent = "null", des = "null", isShow = "null";
    /**
     * Sent as rent_id in both the edit and the delete requests, and passed to SelectPhotoActivity,
     * so it names the listing being changed.
     */
    private String rentId = "null";
    private String buidingnum = "null";
    private List<BuildingDetailsBean.StatisticsBean.RentBean.ImageBean> images;
    private String separation = "";
    private String availableTime = "";
    /**
     * Decides the layout, the validation in next, the field that supplies "number", the toast text
     * and the EventBus string, by comparing against "1", "2", "3" and "4".
     */
    private String renttype = "null";
    /**
     * Capacity for type "2": it is loaded from the "ad" extra, replaced at submit by etPersoncount
     * and sent as admissible for every type.
     */
    private String admissible = "";
    /**
     * Building id from the "bdselect" extra, sent as building_id and passed to the photo picker as
     * "bid".
     */
    private String buildId = "";
    private BottomDialog bottomDialog;
    /**
     * Labels shown in the decoration wheel; select indexes into this list, so the order of the add
     * calls in initdata fixes which index maps to which label.
     */
    private List<String> desStatus = new ArrayList<>();
    private String newDes = "";
    /**
     * Index of the wheel item last scrolled to; selectDes resets it to 0 each time the dialog
     * opens.
     */
    private int select = 0;
    /**
     * Filled only for type "2" at submit ("0" when the field is empty); for other types it stays
     * "" and is still sent as amount.
     */
    private String newOfficeCount = "";
    /**
     * Created on first use and then reused, so the calendar keeps the same dialog instance across
     * opens.
     */
    private MyCalendarDialog2 myCalendarDialog;
    private String direction = "";
    /**
     * Comma-joined image paths, built from the Intent's image list or replaced by the photo
     * picker's "img" result; comitEdit splits it on commas.
     */
    private String image = "";
    /**
     * Path whose image is shown in ivChage, first from the Intent and later from the photo picker
     * result.
     */
    private String forChangeImag = "";
    /**
     * Returned to the caller under the "id" extra: it stays false on a successful edit and is set
     * to true just before the delete result is sent.
     */
    private boolean isDelete = false;
    /**
     * Stays null until submit; type "2" never assigns it, so for that type TextUtils.isEmpty
     * treats it as empty and the submit path relies on rent alone.
     */
    private String newRoomnumOrworkposition;
    private String imageType;
    /**
     * Initial value only; initdata replaces it with the "owner_phone" extra, and a value other
     * than "null" is shown in etWorkstationcount1.
     */
    private String owner_phone = "null";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        // Order matters: the layout must be set before ButterKnife.bind, and initdata needs the
        // bound views.
        setContentView(R.layout.activity_edit_space2);
        ButterKnife.bind(this);
        // The "next" row is hidden on this screen, which only edits or deletes one listing.
        rlIsNext.setVisibility(View.GONE);
        userId = MyMethodUtils.getUserId();
        btnCommentbutton.setText("完成");
        initdata();
        // The watchers are attached after initdata has filled the fields, so a "0" loaded from the
        // Intent is shown as is and only a "0" typed later is turned into "1".
        setInputListenner();
        etArea.setOnFocusChangeListener(this);
        etRent.setOnFocusChangeListener(this);
        etNumber.setOnFocusChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1098 is the request code used when opening SelectPhotoActivity from rl_changeimg; data
        // is read only when that call returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1098) {
            // The picker's "img" result replaces the whole comma-joined image list that comitEdit
            // later splits and sends.
            image = data.getStringExtra("img");
            imageType = data.getStringExtra("imgtype");
            forChangeImag = data.getStringExtra(MyConstants.CHANGE);
            // Reloads the thumbnail with the new path, using the moren drawable as the
            // placeholder.
            MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(forChangeImag), ivChage, R.drawable.moren);
        }
    }

    /**
     * Installs PriceInputFilter on rent and area, then one watcher per numeric field. Each watcher
     * replaces an exact "0" with "1" and shows a toast.
     */
    private void setInputListenner() {
        // setFilters replaces any filters the layout set on this field with the single
        // PriceInputFilter.
        etRent.setFilters(new InputFilter[]{new PriceInputFilter()});
        etArea.setFilters(new InputFilter[]{new PriceInputFilter()});
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact text "0" matches, so "00" or "0.5" pass; setText("1") fires this
                // watcher again, but "1" does not match, so the loop ends there.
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
                // Same rule for the minimum split area: a lone "0" becomes "1" with a toast.
                if (s.toString().equals("0")) {
                    ToastUtils.showShort("最小分割面积不得为0");
                    etSeparation.setText("1");
                }

            }
        });
        etPersoncount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Capacity for type "2" cannot stay at a lone "0".
                if (s.toString().equals("0")) {
                    ToastUtils.showShort("可容纳人数不得为0");
                    etPersoncount.setText("1");
                }

            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Workstation count for type "3" cannot stay at a lone "0".
                if (s.toString().equals("0")) {
                    ToastUtils.showShort("工位不得为0");
                    etNumber.setText("1");
                }

            }
        });
        etOfficecount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Office count for type "2" is at least 1; typing "0" resets it to "1".
                if (s.toString().equals("0")) {
                    ToastUtils.showShort("数量最少为1");
                    etOfficecount.setText("1");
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
                // This field holds the room number for types "1" and "4" and a quantity otherwise,
                // so the toast wording follows renttype before the value is reset to "1".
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
     * Fills desStatus, wires the show switch, then copies Intent extras into fields and views and
     * sets row visibility by renttype.
     */
    private void initdata() {
        desStatus.add("毛坯");
        desStatus.add("吊白网");
        desStatus.add("吊白水");
        desStatus.add("精装修");
        desStatus.add("遗留装修");
        desStatus.add("遗留装修带家具");


        // Keeps isShow in step with the switch: "1" with the label 展示中 (shown) when checked, "0"
        // with 已关闭 (closed) when not; comitEdit sends isShow as is_show.
        sbtnIsShow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isShow = "1";
                    tvIsshow.setText("展示中");
                } else {
                    isShow = "0";
                    tvIsshow.setText("已关闭");
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            separation = intent.getStringExtra("dv");
            availableTime = intent.getStringExtra("tap");
            buidingnum = intent.getStringExtra("bnum");
            forChangeImag = intent.getStringExtra(MyConstants.CHANGE);

            // The listing's images arrive as a serialized list of beans. Their paths are joined
            // with commas and the trailing comma is cut, so for example "a.png" and "b.png" give
            // "a.png,b.png," and then "a.png,b.png".
            List<ResourceBean.DataBean.RentsBean.ImageBean> images = (List<ResourceBean.DataBean.RentsBean.ImageBean>) intent.getSerializableExtra(MyConstants.IMAGES);
            if (images.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (ResourceBean.DataBean.RentsBean.ImageBean string : images) {
                    stringBuilder.append(string.getImage());
                    stringBuilder.append(",");
                }
                String imagesString = stringBuilder.toString();
                if (imagesString.length()>0){
                    image = imagesString.substring(0,imagesString.length()-1);
                }
            }

            MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(forChangeImag), ivChage, R.drawable.moren);
            floor = intent.getStringExtra("fl");
            area = intent.getStringExtra("ar");
            roomnum = intent.getStringExtra("romnum");
            rent = intent.getStringExtra("hrent");
            des = intent.getStringExtra("desstatus");
            isShow = intent.getStringExtra("isshow");
            direction = intent.getStringExtra(MyConstants.DIRECTION);
            String buildingName = intent.getStringExtra("building_name");
            tvBuildingName.setText(buildingName);
            // Direction is written to its field only when the extra is neither null nor empty.
            if (!TextUtils.isEmpty(direction)) {
                etDirection.setText(direction);
            }
            rentId = intent.getStringExtra("rentid");
            renttype = intent.getStringExtra("renttype");
            admissible = intent.getStringExtra("ad");
            buildId = intent.getStringExtra("bdselect");
            owner_phone = intent.getStringExtra("owner_phone");


            // Sets the switch from the extra: only "1" turns it on, and any other value leaves it
            // off.
            if (isShow.equals("1")) {
                sbtnIsShow.setChecked(true);
            } else {
                sbtnIsShow.setChecked(false);
            }
            // Type "4" is handled by its own if, because the chain below covers only "1", "2" and
            // "3"; for sale, rent is labelled as a price per square metre and shown in 万元.
            if (renttype.equals("4")) {
                tvRent.setText("平方单价(/㎡)");
                rlPersonCount.setVisibility(View.GONE);
                rlNumber.setVisibility(View.GONE);
                rlRoom.setVisibility(View.VISIBLE);
                rlDirection.setVisibility(View.VISIBLE);
                etRenttype.setText("写字楼（出售）");
            }
            // Type "1" shows the room and direction rows and labels rent as daily rent per square
            // metre. Type "2" hides building and floor, shows the office-count and capacity rows
            // and asks for a monthly rent in yuan. Type "3" hides area, building, floor, split
            // area, capacity, room and direction, and shows only the workstation-count row.
            if (renttype.equals("1")) {
                tvRent.setText("日租金（/㎡）");
                etRenttype.setText("写字楼（出租）");
                rlNumber.setVisibility(View.GONE);
                rlPersonCount.setVisibility(View.GONE);
                rlRoom.setVisibility(View.VISIBLE);
                rlDirection.setVisibility(View.VISIBLE);
            } else if (renttype.equals("2")) {
                etRenttype.setText("办公室");
                rlDirection.setVisibility(View.VISIBLE);
                rlAddspaceBuildingnum.setVisibility(View.GONE);
                rlAddspaceBuildingfloor.setVisibility(View.GONE);
                rlOfficecount.setVisibility(View.VISIBLE);
                tvRent.setText("月租金");
                etRent.setHint("请输入月租金，单位为元");

                rlPersonCount.setVisibility(View.VISIBLE);
                rlNumber.setVisibility(View.GONE);
                rlRoom.setVisibility(View.GONE);

            } else if (renttype.equals("3")) {
                etRenttype.setText("工位");
                rlArea.setVisibility(View.GONE);
                rlAddspaceBuildingnum.setVisibility(View.GONE);
                rlAddspaceBuildingfloor.setVisibility(View.GONE);

                tvRent.setText("月租金");
                rlSeparation.setVisibility(View.GONE);

                rlPersonCount.setVisibility(View.GONE);
                rlNumber.setVisibility(View.VISIBLE);
                rlRoom.setVisibility(View.GONE);
                rlDirection.setVisibility(View.GONE);

            }


            // separation and buidingnum are skipped only when they equal the literal "null". An
            // empty availableTime instead falls back to the "随时入驻" label.
            if (!"null".equals(separation)) {
                etSeparation.setText(separation);
            }
            // With availableTime = "2024-01-01" the label shows that date. With null or "" it
            // shows the label 随时入驻 (move in any time), which comitEdit turns back into "".
            if (!TextUtils.isEmpty(availableTime)) {
                tvAvailabletime.setText(availableTime);
            } else {
                tvAvailabletime.setText("随时入驻");
            }
            if (!"null".equals(buidingnum)) {
                etBuildingnum.setText(buidingnum);
            }
            if (!"null".equals(owner_phone)) {
                etWorkstationcount1.setText(owner_phone);
            }
            if (!"null".equals(floor)) {
                etFloor.setText(floor);
            }
            if (!"null".equals(floor)) {
                etOfficecount.setText(floor);
            }
            // roomnum gates three different fields. Type "2" shows admissible in the capacity
            // field instead of roomnum, type "3" shows roomnum as the workstation count with its
            // unit, and types "1" and "4" show it as the room number.
            if (!"null".equals(roomnum)) {
                if (renttype.equals("2")) {
                    etPersoncount.setText(admissible);
                } else if (renttype.equals("3")) {
                    etNumber.setText(roomnum);
                    tvUnitCount.setVisibility(View.VISIBLE);
                } else {
                    etWorkstationcount.setText(roomnum);
                }

            }
            if (!"null".equals(area)) {
                etArea.setText(area);
                tvUnitArea.setVisibility(View.VISIBLE);
            }
            // The unit label follows the type: 万元 for a sale ("4"), 元 for every other type.
            if (!"null".equals(rent)) {
                MLog.e("设置的钱" + rent);
                etRent.setText(rent);
                tvUnitPrice.setVisibility(View.VISIBLE);
                if (renttype.equals("4")) {
                    tvUnitPrice.setText("万元");
                } else {
                    tvUnitPrice.setText("元");
                }
            }
            // Shows the stored decoration label; if it is "null", tvSelectdes keeps whatever the
            // layout set.
            if (!"null".equals(des)) {
                tvSelectdes.setText(des);
            }


        }
    }

    /**
     * ButterKnife sends all seven views here; the switch on the view id picks submit, photo
     * change, back, date pick, delete or decoration pick.
     */
    @OnClick({R.id.btn_commentbutton, R.id.iv_back, R.id.rl_availabletime, R.id.tv_availabletime, R.id.rl_changeimg, R.id.tv_delete, R.id.tv_selectdes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commentbutton:
                btnCommentbutton.setFocusable(true);
                // These locals shadow the fields of the same names, so the field values loaded in
                // initdata are not used for the request; every submitted value comes from the
                // views at click time.
                String buildingNum = etBuildingnum.getText().toString();
                MyLog.e("类型：" + renttype + "楼座：" + buildingNum);
                String floor = etFloor.getText().toString();
                String rent = etRent.getText().toString();
                String area = etArea.getText().toString();
                String separation = etSeparation.getText().toString();
                String availableTimetap = tvAvailabletime.getText().toString();
                direction = etDirection.getText().toString();
                // The office count is read only for type "2"; an empty field is sent as "0".
                if (renttype.equals("2")) {
                    newOfficeCount = etOfficecount.getText().toString();
                    if (TextUtils.isEmpty(newOfficeCount)) {
                        newOfficeCount = "0";
                    }
                }

                // Types "2" and "3" hide the building and floor rows, so fixed values go in their
                // place: "6"/"6" for offices and "1"/"6" for workstations, and workstations also
                // send an empty direction.
                if (renttype.equals("2")) {
                    floor = "6";
                    buildingNum = "6";
                }
                if (renttype.equals("3")) {
                    buildingNum = "1";
                    floor = "6";
                    direction = "";
                }


                // Picks the view that supplies "number": the room-number field for types "1" and
                // "4", etNumber for "3" (the final else), and for "2" only admissible is read.
                if (renttype.equals("1")) {//出租的房间号
                    newRoomnumOrworkposition = etWorkstationcount.getText().toString();
                } else if (renttype.equals("4")) {//出售的房间号
                    newRoomnumOrworkposition = etWorkstationcount.getText().toString();
                } else if (renttype.equals("2")) {//办公室可容纳人数
                    admissible = etPersoncount.getText().toString();
                } else {//工位
                    newRoomnumOrworkposition = etNumber.getText().toString();
                }
                newDes = tvSelectdes.getText().toString();

                // Rent must not be empty. After that, a missing number blocks only type "3"; every
                // other type goes on to next with the number it has (possibly empty or null).
                if (!TextUtils.isEmpty(rent)) {
                    if (!TextUtils.isEmpty(newRoomnumOrworkposition)) {
                        next(rent, buildingNum, floor, area, separation, availableTimetap);
                    } else {
                        if (renttype.equals("3")) {
                            ToastUtils.showLong("工位不能为空");
                        } else {
                            next(rent, buildingNum, floor, area, separation, availableTimetap);
                        }
                    }
                } else {
                    ToastUtils.showLong("价格不能为空");
                }
                break;
            case R.id.rl_changeimg:
                MyLog.e("测试图片" + image);
                // This one fixed path is cleared to "" before the current image list is passed to
                // the picker.
                if (image.equals("0/pic/20193211813106.png")) {
                    image = "";
                }
                // Opens SelectPhotoActivity in edit mode ("isedit" = "1") with the current images
                // and the ids; onActivityResult reads its answer under request code 1098.
                Intent intent = new Intent(EditSpaceActivity2.this, SelectPhotoActivity.class);
                intent.putExtra("img", image);
                intent.putExtra("bid", buildId);
                intent.putExtra("isedit", "1");
                intent.putExtra("rentid", rentId);
                startActivityForResult(intent, 1098);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_availabletime:
            case R.id.tv_availabletime:
                // A new day listener is set on each open, replacing the previous one. Picking 随时入驻
                // stores "" in availableTime, but the label still shows the text, and comitEdit
                // maps that text to "" again at submit.
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog2(EditSpaceActivity2.this, R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog2.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String date) {
                        MyLog.e("date", "选择的时间是：" + date);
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
            case R.id.tv_delete:
                // The positive button is labelled 取消 (cancel) and only logs; the negative button,
                // labelled 确定 (confirm), sends the delete request.
                AlertDialog alertDialog = new AlertDialog.Builder(EditSpaceActivity2.this).create();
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
                        showProgressDialog("正在删除···", true);
                        MyLog.e("tag", "====删除建议书参数===="
                                + userId + "buildId:" + buildId + "rentId:" + rentId);
                        // Deletes by user, building and rent id. The progress dialog shown just
                        // before is dismissed in onFinish, which runs after success or error, and
                        // onError dismisses it as well.
                        OkGo.<String>post(Urls.deleteSpace)
                                .params("user_id", userId)
                                .params("building_id", buildId)
                                .params("rent_id", rentId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            String msg = jsonObject.getString("msg");
                                            int status = jsonObject.getInt("status");
                                            // On status 200 the EventBus string for the type is
                                            // posted, and the result carries "id" = true before
                                            // finishing. Any other status shows the server's msg,
                                            // and a body that fails to parse is only printed.
                                            if (status == 200) {
                                                if ("1".equals(renttype)) {
                                                    EventBus.getDefault().post("出租");
                                                } else if ("2".equals(renttype)) {
                                                    EventBus.getDefault().post("办公室");
                                                } else if ("3".equals(renttype)) {
                                                    EventBus.getDefault().post("工位");
                                                } else if ("4".equals(renttype)) {
                                                    EventBus.getDefault().post("出售");
                                                }
                                                isDelete = true;
                                                Intent intent = new Intent();
                                                intent.putExtra("id", isDelete);
                                                setResult(RESULT_OK, intent);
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

            case R.id.tv_selectdes:
                selectDes();
                break;
        }
    }

    /**
     * Final checks before comitEdit; each failure shows one toast and sends nothing.
     */
    private void next(String rent, String buildingNum, String floor, String area, String separation, String availableTimetap) {
        // For types "1" and "4" the checks run in order: area not empty, then
        // priceIsCorrect(rent), then floor not exactly "0". An empty floor passes, because only
        // the text "0" is rejected.
        if (!renttype.equals("2") && !renttype.equals("3")) {
            if (!TextUtils.isEmpty(area)) {
                if (MyMethodUtils.priceIsCorrect(rent)) {
                    if (!floor.equals("0")) {

                        comitEdit(separation, availableTimetap, userId, rentId, buildId, renttype, buildingNum, floor, newRoomnumOrworkposition, area, rent, newDes, isShow);
                    } else {
                        ToastUtils.showLong("楼层不能为0");
                    }
                } else {
                    ToastUtils.showLong("价格必须在1-100之间");
                }
            } else {
                ToastUtils.showLong("可用面积不能为空");
            }
        } else {
            // In this branch renttype is "2" or "3", so the condition is always false and
            // gongWeipriceIsCorrect decides. On failure, type "3" and type "2" get different
            // messages.
            if (!renttype.equals("3") && !renttype.equals("2") ? MyMethodUtils.priceIsCorrect(rent) : MyMethodUtils.gongWeipriceIsCorrect(rent)) {

                comitEdit(separation, availableTimetap, userId, rentId, buildId, renttype, buildingNum, floor, newRoomnumOrworkposition, area, rent, newDes, isShow);
            } else {
                if (renttype.equals("3")) {
                    ToastUtils.showLong("价格必须是大于0的数");
                } else {
                    ToastUtils.showLong("价格必须在1-100之间");
                }
            }
        }
    }

    /**
     * Builds a new bottom dialog with a wheel on each call. Scrolling writes the item to
     * tvSelectdes at once and stores its index; cancel only dismisses, so a label already changed
     * by scrolling stays.
     */
    private void selectDes() {
        bottomDialog = new BottomDialog(EditSpaceActivity2.this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(EditSpaceActivity2.this).inflate(R.layout.dialog_select_date_time, null);
        WheelView wheelView = view.findViewById(R.id.wheel_view);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                try {
                    // select keeps the last scrolled index, or 0 if the wheel was not scrolled
                    // since it opened. An index out of range is ignored, and the label stays as
                    // it is.
                    tvSelectdes.setText(desStatus.get(select));
                } catch (Exception e) {
                }
            }
        });
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });
        // Reset together with the wheel's start index 0, so confirming without scrolling sets the
        // first label, 毛坯.
        select = 0;
        wheelView.setItems(desStatus, 0);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                tvSelectdes.setText(item);
                select = selectedIndex;
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    //编辑空间
    private void comitEdit(String newDivision, String time_appointment, int user_id, String rentId,
                           String building_id, String rentType, String floor_num, String floor, String number, String area, String rent,
                           String dec_status, String is_show) {
        // Called only from next. An available-time label of 随时入驻 is sent as an empty
        // time_appointment.
        if ("随时入驻".equals(time_appointment)) {
            time_appointment = "";
        }

        MyLog.e("tag", "====执行编辑====朝向:" + direction
                + "user_id：" + user_id + "imagetype:" + imageType + "image:" + image + "==最小分割面积division:"
                + newDivision + "==预租时间time_appointment" + time_appointment + "  building_id:" + building_id
                + "  rentId：" + rentId + "  rentType:" + rentType
                + "  floor_num楼座：" + floor_num + "楼层:" + floor + "房间号或者工位number：" + number + "面积area" + area + "  rent:" + rent + "  dec_status:" + dec_status + "is_show" + is_show
                + "办公室数量amount：" + newOfficeCount + "可容纳人数：" + admissible);
        MyLog.e("测试数据==朝向" + etWorkstationcount1.getText().toString());

        // The comma-joined image string is split back into one ImageBean per path. For
        // "a.png,b.png" that gives two beans, kept in the returned RentsBean; the request itself
        // sends the joined string.
        List<ResourceBean.DataBean.RentsBean.ImageBean> imageList = new ArrayList<>();

        String imgaes[] = image.split(",");
        for (int i = 0; i < imgaes.length; i++) {
            ResourceBean.DataBean.RentsBean.ImageBean imageBean = new ResourceBean.DataBean.RentsBean.ImageBean();
            imageBean.setImage(imgaes[i]);
            imageList.add(imageBean);
        }


        // Mirrors the submitted values (not type, user or is_show) and is returned to the caller
        // under "rb" once the server accepts the edit.
        ResourceBean.DataBean.RentsBean rb = new ResourceBean.DataBean.RentsBean();

        rb.setDivision(newDivision);
        rb.setTime_appointment(time_appointment);
        rb.setAmount(newOfficeCount);
        rb.setAdmissible(admissible);
        rb.setFloor(floor);
        rb.setFloor_num(floor_num);
        rb.setNumber(number);
        rb.setArea(area);
        rb.setRent(rent);
        rb.setDec_status(dec_status);
        rb.setImage(imageList);//图片
        rb.setOriented(direction);
        // The owner phone is read from etWorkstationcount1, the field initdata filled from the
        // "owner_phone" extra.
        rb.setOwner_phone(etWorkstationcount1.getText().toString());

        // Posts the edit as form parameters. image_type is the constant 0, amount is "" unless the
        // type is "2", and admissible is sent for every type.
        OkGo.<String>post(Urls.editPace)
                .params("division", newDivision)//最小分割面积
                .params("time_appointment", time_appointment)//预租时间
                .params("user_id", user_id)
                .params("rent_id", rentId)
                .params("building_id", building_id)
                .params("amount", newOfficeCount)//办公室数量
                .params("admissible", admissible)//可容纳人数
                .params("type", rentType)
                .params("floor_num", floor_num)
                .params("floor", floor)
                .params("number", number)
                .params("area", area)
                .params("rent", rent)
                .params("dec_status", dec_status)
                .params("is_show", is_show)
                .params("image_type", 0)//图片类型
                .params("image", image)
                .params("oriented", direction)//朝向
                .params("owner_phone",etWorkstationcount1.getText().toString())


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            // On status 200 this logs a StatService event named for the type,
                            // posts the matching EventBus string, and returns "id" (false here)
                            // plus "rb" before finishing. Other statuses show msg; a network error
                            // shows the response body as a toast.
                            if (status == 200) {
                                if (renttype.equals("1")) {
                                    StatService.onEvent(EditSpaceActivity2.this, "editRent", "editRent", 1);
                                } else if (renttype.equals("2")) {
                                    StatService.onEvent(EditSpaceActivity2.this, "editOffice", "editOffice", 1);
                                } else if (renttype.equals("3")) {
                                    StatService.onEvent(EditSpaceActivity2.this, "editWorkstations", "editWorkstations", 1);
                                } else if (renttype.equals("4")) {
                                    StatService.onEvent(EditSpaceActivity2.this, "editSale", "editSale", 1);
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
                                Intent intent = new Intent();
                                intent.putExtra("id", isDelete);
                                intent.putExtra("rb", rb);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("tag", "=====修改空间联网失败===" + response.body());
                        ToastUtils.showShort("" + response.body());
                    }
                });

    }

    /**
     * Returns the strings "1" to "99", 99 entries, because the loop stops before 100.
     */
    public List<String> getNumbers() {
        List<String> numberList = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            numberList.add("" + i);
        }
        return numberList;
    }

    /**
     * Unit labels are hidden while their field has focus and shown on blur only if the field is
     * not empty.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_rent://价格
                if (!hasFocus) {
                    if (isEmpty(etRent.getText().toString())) {//失去焦点后，内容为空,不显示单位
                        tvUnitPrice.setVisibility(View.INVISIBLE);
                    } else {//失去焦点后，内容不为空
                        tvUnitPrice.setVisibility(View.VISIBLE);
                    }
                    if (renttype.equals("4")) {
                        tvUnitPrice.setText("万元");
                    } else {
                        tvUnitPrice.setText("元");
                    }
                    // For types "1" and "4" the rent is passed through MyMethodUtils.priceCanUse
                    // and written back on blur; types "2" and "3" keep the text as typed.
                    String rent = etRent.getText().toString();
                    if(!renttype.equals("3")&&!renttype.equals("2")){
                         rent = MyMethodUtils.priceCanUse(rent);
                        etRent.setText(rent);
                    }
                } else {//获取焦点
                    tvUnitPrice.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_area://面积
                if (!hasFocus) {//失去焦点
                    if (isEmpty(etArea.getText().toString())) {//内容为空
                        tvUnitArea.setVisibility(View.INVISIBLE);
                    } else {//内容不为空
                        tvUnitArea.setVisibility(View.VISIBLE);
                    }
                } else {//获取焦点
                    tvUnitArea.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_number://数量
                if (!hasFocus) {//失去焦点
                    if (isEmpty(etNumber.getText().toString())) {//内容为空
                        tvUnitCount.setVisibility(View.INVISIBLE);
                    } else {//内容不为空
                        tvUnitCount.setVisibility(View.VISIBLE);
                    }
                    // The workstation count's unit is always 个, set on every blur whether or not
                    // the label is visible.
                    tvUnitCount.setText("个");
                } else {//获取焦点
                    tvUnitCount.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }
}
