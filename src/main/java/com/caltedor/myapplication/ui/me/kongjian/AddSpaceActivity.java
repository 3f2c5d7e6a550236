/*
 * Lets a user create one listing under a building. The screen reads a building id and a type code
 * from the launching intent, fetches that building's image and VR groups, and lays out its rows
 * for the type: "1" is office building for rent, "4" for sale, "2" office and "3" workstation.
 * changeType swaps the code and reruns initdata to rebuild the form. Text watchers keep counts and
 * areas above zero while typing. The finish button reads every field, validates in a fixed order
 * and hands the values to comitAdd, which posts them, notifies analytics and EventBus, then resets
 * the form or closes.
 */
package com.caltedor.myapplication.ui.me.kongjian;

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
 * 新增房源
 */
public class AddSpaceActivity extends BaseActivity{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.btn_commentbutton)
    Button btnCommentbutton;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.et_workstationcount)
    EditText etWorkstationcount;
    @BindView(R.id.tv_selectdes)
    TextView tvSelectdes;
    @BindView(R.id.et_rent)
    EditText etRent;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_separation)
    EditText etSeparation;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.et_buildingnum)
    EditText etBuildingnum;
    /**
     * Read-only label that shows the current type name; tapping its row opens the type picker.
     */
    @BindView(R.id.et_renttype)
    TextView etRenttype;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.rl_direction)
    RelativeLayout rlDirection;
    @BindView(R.id.tv_separation)
    TextView tvSeparation;
    @BindView(R.id.tv_availabletime)
    TextView tvAvailabletime;
    @BindView(R.id.et_direction)
    EditText etDirection;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.rl_isNext)
    RelativeLayout rlIsNext;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_addspace_buildingfloor)
    RelativeLayout rlAddspaceBuildingfloor;
    @BindView(R.id.rl_addspace_buildingnum)
    RelativeLayout rlAddspaceBuildingnum;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rl_separation)
    RelativeLayout rlSeparation;
    @BindView(R.id.rl_availabletime)
    RelativeLayout rlAvailabletime;
    @BindView(R.id.sbtn_isShow)
    SwitchButton sbtnIsShow;
    @BindView(R.id.iv_nextstatus)
    ImageView ivNextstatus;
    @BindView(R.id.tv_creatnext)
    TextView tvCreatnext;
    @BindView(R.id.ll_rentType)
    RelativeLayout llRentType;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_officecount)
    RelativeLayout rlOfficecount;
    @BindView(R.id.et_officecount)
    EditText etOfficecount;//办公室数量
    /**
     * Label of the count field; initdata sets its text per type, and the submit handler compares
     * that text to decide whether the count is a people capacity.
     */
    @BindView(R.id.roomorposition)
    TextView roomorposition;
    @BindView(R.id.tv_officeCount)
    TextView tvOfficeCount;
    @BindView(R.id.iv_into)
    ImageView ivInto;
    @BindView(R.id.rl_changeimg)
    RelativeLayout rlChangeimg;
    @BindView(R.id.iv_chage)
    ImageView ivChage;

    /**
     * Taken from MyMethodUtils in onCreate and sent as strings with every add request.
     */
    private int userId;
    private int userType;

    /**
     * Shared by the type picker and the decoration picker; each opening builds a new dialog and
     * overwrites this reference, and the OK/Cancel handlers dismiss whichever one is current.
     */
    private BottomDialog bottomDialog;
    private MyCalendarDialog2 myCalendarDialog;

    /**
     * Decoration states shown in the decoration picker; filled once by initdata, whose size guard
     * stops repeat calls from adding duplicates.
     */
    private List<String> desStatus = new ArrayList<>();
    /**
     * Sent as is_show; the switch listener in initdata keeps it at "1" when checked and "0" when
     * unchecked, and onCreate starts the switch checked to match.
     */
    private String isShow = "1";//是否显示在房源列表
    /**
     * Type code "1", "2", "3" or "4"; replaced in initIntent by the intent extra and later by the
     * type picker.
     */
    private String rentType = "null";
    private String buildId="";

    /**
     * Index last picked in the decoration wheel; it persists between openings of that picker.
     */
    private int select=0;

    /**
     * Wheel labels in the order the picker maps to codes: index 0 to "1", 1 to "4", 2 to "2", 3 to
     * "3".
     */
    private List<String> rentTypes = new ArrayList<>();

    /**
     * When true, a successful add clears the form for another entry instead of closing the screen.
     */
    private boolean isNext=false;
    private String newRent = "";
    private String newOfficecount = "";//办公室数量
    /**
     * Office count read from etOfficecount at submit time and sent as amount.
     */
    private String amount="";//办公室数量
    /**
     * People capacity; the count field's value for offices, otherwise "0".
     */
    private String admissible="";//可容纳人数
    private String newBuildingNum = "";
    private String newFloor = "";
    private String newArea = "";
    private String newSeparation = "";
    private String newRoomnumOrworkposition = "";//工位数量或房间号
    private String newDes = "";
    private String availableTime="";
    private String direction="";//朝向

    /**
     * Image and VR groups of the building, filled asynchronously by getData; it stays null until
     * that response arrives.
     */
    private List<ImagAndVrKBean.DataBean.GroupBeanX> vrList;

    private String image = "";//图片图片全路径
    private String imageVr = "";///vr全路径
    /**
     * Which of image or imageVr is the current choice; the photo picker returns it and comitAdd
     * sends it as image_type.
     */
    private String imageType = "0";//图片类型，"1"时为VR
    /**
     * Image path from the photo picker used only to show the preview thumbnail.
     */
    private String forChangeImag = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_add_space);
        // Views must be bound before any line below touches them.
        ButterKnife.bind(this);
        btnCommentbutton.setText("完成");
        userType = MyMethodUtils.getUserType();
        userId = MyMethodUtils.getUserId();
        // Checked to match the initial isShow value of "1".
        sbtnIsShow.setChecked(true);
        // Order must stay aligned with the index-to-code mapping in changeType.
        rentTypes.add("写字楼（出租）");
        rentTypes.add("写字楼（出售）");
        rentTypes.add("办公室");
        rentTypes.add("工位");


        // initIntent must run first: getData needs buildId and initdata dereferences rentType, so
        // the activity expects to be started with a renttype extra.
        initIntent();
        getData();

        initdata();
        //设置输入框监听
        setInputListenner();

    }



    /**
     * Loads the building's image and VR groups so the photo picker can offer them; only the
     * success path is handled, leaving vrList null if the call fails.
     */
    private void getData() {
        OkGo.<String>post(Urls.getImgAndVr)
                .params("building_id", buildId)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Response body is parsed with Gson into ImagAndVrKBean; the groups under
                        // data are kept.
                        ImagAndVrKBean bean = GsonUtil.getGson().fromJson(response.body(), ImagAndVrKBean.class);
                        vrList = bean.getData().getGroup();
                    }
                });
    }



    /**
     * Receives the photo picker's result, stores the chosen image, its type and VR path, updates
     * the sync flag on each group, and refreshes the thumbnail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1098 is the request code this screen passes to startActivityForResult when opening
        // SelectPhotoActivity.
        if(requestCode == 1098 && resultCode == RESULT_OK){
            image = data.getStringExtra("img");
            imageType = data.getStringExtra("imgtype");
            imageVr = data.getStringExtra("img2");
            // Group flags are only touched once getData has delivered a list.
            if(vrList != null){
            // For a VR choice, the group whose id as a string equals the returned img value is
            // marked synced and every other group unmarked; e.g. a returned "12" marks only the
            // group with id 12.
            if(imageType.equals("1")){
                imageVr = data.getStringExtra("img2");
                for(ImagAndVrKBean.DataBean.GroupBeanX o : vrList){
                    if((o.getId() +"").equals(image)){
                        o.setSync(true);
                    }else{
                        o.setSync(false);
                    }
                }
            }else {
                //把所有的群变为false
                for(ImagAndVrKBean.DataBean.GroupBeanX o : vrList){
                    // A plain image choice leaves no group marked as synced.
                    o.setSync(false);
                }
            }
            }
            // Preview path comes from a separate extra, so the thumbnail can differ from the value
            // sent as image.
            forChangeImag = data.getStringExtra(MyConstants.CHANGE);
            MyMethodUtils.loadImageWithPlaceHolder(MyMethodUtils.getImageUrl(forChangeImag),ivChage, R.drawable.moren);

        }
    }


    /**
     * 设置输入框监听
     */
    private void setInputListenner() {
        // Rent and area both use PriceInputFilter to restrict what can be typed.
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
                // Only a field consisting of exactly "0" is rejected; "0.5" or "10" pass. Writing
                // "1" re-enters this watcher, which then stops because the text is no longer "0".
                if (s.toString().equals("0")){
                    ToastUtils.showShort("面积不得为0");
                    etArea.setText("1");
                }
            }
        });

        // Besides the zero check, every edit re-caps the divisible area at the current total area.
        etSeparation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("0")){
                    ToastUtils.showShort("面积不得为0");
                    etSeparation.setText("1");
                }
                try {
                    // Caps the minimum divisible area between 0 and the total area; with an area
                    // of 120 the filter allows values up to 120. An empty or non-numeric area
                    // makes parseFloat throw, and the filter is then left unchanged.
                    etSeparation.setFilters(new InputFilter[]{new InputFilterMinMax( 0.0F, Float
                            .parseFloat(etArea.getText().toString()))});
                } catch (Exception e) {
                }

            }
        });

        //房间号
        etWorkstationcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Message depends on the type, but in every case the value is reset to "1".
                if (s.toString().equals("0")){
                    if (rentType.equals("1")) {
                        ToastUtils.showShort("房间号积不得为0");
                    }else if(rentType.equals("4")){
                        ToastUtils.showShort("房间号积不得为0");
                    }else if(rentType.equals("2")){
                        ToastUtils.showShort("可容纳人数不得为0");
                    }else {
                        ToastUtils.showShort("工位不得为0");
                    }
                    etWorkstationcount.setText("1");
                }
            }
        });

        //办公室数量不能为0
        etOfficecount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Office count is reset to "1" when the user enters exactly "0".
                if (s.toString().equals("0")){
                    ToastUtils.showShort("数量最少为1");
                    etOfficecount.setText("1");
                }
            }
        });



    }

    /**
     * Reads the type code and building id chosen on the previous screen.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            rentType=intent.getStringExtra("renttype");
            MyLog.e("tag","=====携带过来的renttype==="+rentType);
            buildId=intent.getStringExtra("bdselect");
        }
    }


    /**
     * Configures the form for the current rentType; it runs in onCreate and again after each
     * confirmed type change, so every step here must be safe to repeat.
     */
    private void initdata() {

        // A view keeps one focus listener, so each call replaces the previous one rather than
        // stacking.
        etRent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String price = etRent.getText().toString();
                    MyLog.e("tag","====修改工位价格rentType===="+rentType);
                    //办公室和工位的价格不做处理
                    if(!rentType.equals("3") && !rentType.equals("2")){
                        String newPrice = MyMethodUtils.priceCanUse(price);
                        etRent.setText(newPrice);
                    }
                }
            }
        });




        // Guard keeps repeated calls from appending the six states again.
        if(desStatus.size()<=0){
            desStatus.add("毛坯");
            desStatus.add("吊白网");
            desStatus.add("吊白水");
            desStatus.add("精装修");
            desStatus.add("遗留装修");
            desStatus.add("遗留装修带家具");
        }


        sbtnIsShow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked){
                    isShow ="1";
                }else{
                    isShow ="0";
                }
            }
        });


        // Each branch sets all shared rows and labels, so switching types leaves no row state from
        // the previous type.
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
        }else if(rentType.equals("2")){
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
        }else if(rentType.equals("3")){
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
        }else {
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
     * One handler for every clickable row; ButterKnife routes each listed id here.
     */
    @OnClick({R.id.ll_back,R.id.rl_changeimg,R.id.ll_rentType,R.id.rl_availabletime,
            R.id.tv_availabletime,R.id.rl_isNext,R.id.tv_selectdes,R.id.btn_commentbutton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_changeimg://更换图片
                // Photo picker gets the current choice, the building's groups and id; its result
                // returns through onActivityResult with the same request code.
                Intent intent = new Intent(this, SelectPhotoActivity.class);
                if(imageType.equals("1")){
                    intent.putExtra("img2",imageVr);
                }else{
                    intent.putExtra("img",image);
                }

                // Passes whatever vrList holds at click time, which is null if getData has not yet
                // answered.
                intent.putExtra("imggroup", (ArrayList) vrList);
                intent.putExtra("imgtype",imageType);
                intent.putExtra("bid",buildId);
                startActivityForResult(intent,1098);
                break;
            case R.id.ll_rentType:
                changeType();
                break;
            case R.id.rl_availabletime:
            case R.id.tv_availabletime:
                // Calendar dialog is created once and reused; its day listener is set again on
                // each opening.
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog2(this, R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog2.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String selectString) {
                        MyLog.e("date", "选择的时间是：" + selectString);
                        // Choosing the move-in-anytime option stores an empty time, so no date is
                        // sent, while the label still shows the option's text.
                        if("随时入驻".equals(selectString)){
                            availableTime ="";
                        }else{
                            availableTime =selectString;
                        }
                        tvAvailabletime.setText(selectString);
                        myCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectDayNumber(int year, int day, int month) {

                    }

                });

                break;
            case R.id.rl_isNext:
                // Toggles between continuing with another entry and closing after a successful
                // add; the icon mirrors the current state.
                if(isNext){
                    isNext = false;
                    ivNextstatus.setImageResource(R.drawable.page_nextno);
                }else{
                    isNext = true;
                    ivNextstatus.setImageResource(R.drawable.slect_space_yes);
                }

                break;
            case R.id.tv_selectdes:
                selectDes();
                break;
            case R.id.btn_commentbutton://添加房源
                // Snapshot of all form fields into the fields that comitAdd and its success
                // handler use.
                btnCommentbutton.setFocusable(true);

                newRent = etRent.getText().toString();
                amount = etOfficecount.getText().toString();
                newBuildingNum = etBuildingnum.getText().toString();
                newFloor = etFloor.getText().toString();
                newArea = etArea.getText().toString();
                newSeparation = etSeparation.getText().toString();
                newRoomnumOrworkposition = etWorkstationcount.getText().toString();
                // Capacity is sent only when the count label reads the capacity text that initdata
                // sets for offices; every other type sends "0".
                if("可容纳人数".equals(roomorposition.getText().toString())){
                    admissible = newRoomnumOrworkposition ;
                }else{
                    admissible = "0" ;
                }

                newDes = tvSelectdes.getText().toString();
                direction = etDirection.getText().toString();


                //1.办公室不需要填写楼座，楼层，面积
                //2.工位不需要填写朝向，楼座，楼层，面积
                if (rentType.equals("2") || rentType.equals("3")) {
                    newBuildingNum = "1";
                    newFloor = "1";
                }
                if (rentType.equals("3")) {
                    direction = "1";
                }

                // Checks run in order rent, building, floor, count, decoration, and the first
                // empty field decides the message shown.
                if (!TextUtils.isEmpty(newRent)) {
                    if (!TextUtils.isEmpty(newBuildingNum)) {
                        if (!TextUtils.isEmpty(newFloor)) {
                            if (!TextUtils.isEmpty(newRoomnumOrworkposition)) {
                                // Decoration label holds either a picked state or its initial
                                // text, so it counts as non-empty even before a selection.
                                if (!TextUtils.isEmpty(newDes)) {
                                    // Building types "1" and "4" also require an area and a rent
                                    // accepted by priceIsCorrect.
                                    if ((!rentType.equals("2")) && (!rentType.equals("3"))) {
                                        if (!TextUtils.isEmpty(newArea)) {
                                            if (MyMethodUtils.priceIsCorrect(newRent)) {
                                                // Unselected decoration text is sent as an empty
                                                // string.
                                                if(newDes.equals("请选择交付状态")){
                                                    newDes = "";
                                                }
                                                comitAdd(userId + "", userType + "",buildId,
                                                        rentType, newBuildingNum,newFloor, newRoomnumOrworkposition, newArea,
                                                        newRent, newDes,isShow,amount,admissible);
                                            } else {
                                                ToastUtils.showLong("价格必须在1-100之间");
                                            }
                                        } else {
                                            ToastUtils.showLong("可用面积不能为空");
                                        }
                                    } else {
                                        // Offices and workstations validate rent with
                                        // gongWeipriceIsCorrect instead, with a type-specific
                                        // message on failure.
                                        if (rentType.equals("3") || rentType.equals("2")) {
                                            if (!MyMethodUtils.gongWeipriceIsCorrect(newRent)) {
                                                if (rentType.equals("3")) {
                                                    ToastUtils.showLong("价格必须是大于0的数");
                                                } else {
                                                    ToastUtils.showLong("价格必须在1-100之间");
                                                }
                                            } else {
                                                // Only a toast; submission continues past this
                                                // check.
                                                if(newBuildingNum.equals("0") ){
                                                    ToastUtils.showShort("楼座不能为0");
                                                }
                                                if(newDes.equals("请选择交付状态")){
                                                    newDes = "";
                                                }
                                                // For these types newFloor was set to "1" above, so
                                                // this check passes and the request is sent.
                                                if(!newFloor.equals("0")){
                                                    comitAdd(userId + "", userType + "",buildId,
                                                            rentType, newBuildingNum,newFloor, newRoomnumOrworkposition, newArea,
                                                            newRent, newDes,isShow,amount,admissible);
                                                }else{
                                                    ToastUtils.showLong("楼层不能为0");
                                                }
                                            }
                                        } else {
                                            // Same submit path using priceIsCorrect, with the
                                            // building and floor zero checks before sending.
                                            if (MyMethodUtils.priceIsCorrect(newRent)) {

                                                if(newBuildingNum.equals("0") ){
                                                    ToastUtils.showShort("楼座不能为0");
                                                }
                                                if(newDes.equals("请选择交付状态")){
                                                    newDes = "";
                                                }
                                                if(!newFloor.equals("0")){
                                                    comitAdd(userId + "", userType + "",buildId,
                                                            rentType, newBuildingNum,newFloor, newRoomnumOrworkposition, newArea,
                                                            newRent, newDes,isShow,amount,admissible);
                                                }else{
                                                    ToastUtils.showLong("楼层不能为0");
                                                }


                                            } else {
                                                ToastUtils.showLong("价格必须在1-100之间");
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong("请先选择装修状态");
                                }
                            } else {
                                if (rentType.equals("3")) {
                                    ToastUtils.showLong("工位不能为空");
                                } else {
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
        }
    }

    /**
     * 选择各种类型
     */
    private void changeType() {
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        // Captured so Cancel can undo the changes that scrolling has already written into
        // rentType.
        final String previousType = rentType;
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        //初始化控件
        WheelView wheelView = inflate.findViewById(R.id.wheel_view);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                    // Re-layout only happens on OK, since the wheel listener alone changes
                    // rentType without touching the views.
                    initdata();
                }
            }
        });
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                rentType = previousType;

            }
        });

        // Converts the current code into its wheel position so the picker opens on it; e.g. "4"
        // opens at index 1, and an unknown code at index 0.
        int j = 0;
        switch (rentType) {
            case "2":
                j = 2;
                break;
            case "4":
                j = 1;
                break;
            case "3":
                j = 3;
                break;
            default:
                j = 0;
                break;
        }
        wheelView.setItems(rentTypes, j);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                //选择出租
                if (selectedIndex == 0) {
                    MyLog.e("tag","====选择了===="+selectedIndex);
                    rentType = "1";
                    //选择出售
                } else if (selectedIndex == 1) {
                    MyLog.e("tag","====选择了===="+selectedIndex);
                    rentType = "4";
                    //办公室
                } else if(selectedIndex == 2){
                    MyLog.e("tag","====选择了===="+selectedIndex);
                    rentType = "2";
                    //工位
                } else{
                    MyLog.e("tag","====选择了===="+selectedIndex);
                    rentType = "3";
                }
            }
        });

        bottomDialog.setContentView(inflate);
        bottomDialog.show();

    }

    /**
     * 添加房源
     * @param userIdValue
     * @param userTypeValue
     * @param buildingId 园区id
     * @param renttype
     * @param floor_num 楼座
     * @param floor 楼层
     * @param number 房间号或者工位数量
     * @param area 面积
     * @param rent
     * @param decStatus
     */
    private void comitAdd(String  userIdValue,String  userTypeValue,final String buildingId,
                          final String renttype,
                          String  floor_num,String floor,String number,String area,
                          String rent,String decStatus,String isShowValue,String officeCount,String admissibleValue) {
        //随时入驻时不传入驻时间
        if("随时入驻".equals(availableTime)){
            availableTime ="";
        }
        MyLog.e("tag","====执行添加空间参数====朝向:"+direction+"user_id："+userIdValue+"imagetype:"+imageType+
                "image:"+image+"user_type:"+userTypeValue+"==最小分割面积division:"+newSeparation+"==预租面积time_appointment"+
                "building_id:"+buildingId+"rentType:"+renttype+"floor_num楼座："+floor_num+"楼层:"+floor+"房间号或者工位："+number+"面积area"+area+
                "rent:"+rent+"dec_status:"+decStatus+"is_show"+isShowValue+"办公室数量amount："+officeCount+"可容纳人数："+admissibleValue);
        // Dismissed on every outcome: on success, on a non-200 status, in onError and again in
        // onFinish.
        showProgressDialog("正在添加...",true);
        OkGo.<String>post(Urls.addSpace)
                .params("amount", officeCount)//办公室数量
                .params("division", newSeparation)//最小分割面积
                .params("time_appointment", availableTime)//入驻时间
                .params("admissible",admissibleValue)//可容纳人数
                .params("user_id", userIdValue)
                .params("user_type", userTypeValue)
                .params("building_id", buildingId)//园区id
                .params("type", renttype)//空间类型
                .params("floor_num", floor_num)//楼座
                .params("floor", floor)//楼层
                .params("number", number)//房间号
                .params("area", area)//面积
                .params("rent", rent)//租金
                .params("dec_status", decStatus)//装修状态
                .params("is_show", isShowValue)//是否显示在房源列表1显示，0空间详情不显示
                .params("image_type",imageType)
                .params("image",image)
                .params("oriented", direction)//朝向

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Body is read as JSON with msg and status; any other status shows msg
                            // to the user, and a body that fails to parse is only logged.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            int code = jsonObject.getInt("status");
                            if (code == 200) {
                                ToastUtils.showShort("添加空间成功");


                                // One analytics event per type code, with the same name used as
                                // label and a count of 1.
                                if(renttype.equals("1")){
                                    StatService.onEvent(AddSpaceActivity.this,"addRent","addRent",1);
                                }else if(renttype.equals("2")){
                                    StatService.onEvent(AddSpaceActivity.this,"addOffice","addOffice",1);
                                } else if(renttype.equals("3")){
                                    StatService.onEvent(AddSpaceActivity.this,"addWorkstations","addWorkstations",1);
                                }
                                else if(renttype.equals("4")){
                                    StatService.onEvent(AddSpaceActivity.this,"addSale","addSale",1);
                                }

                                //添加完成之后，再去刷新数据
                                dialogDismiss();
                                // Posts the category name as a plain string on EventBus so
                                // subscribers listening for that string can reload their lists.
                                if("1".equals(renttype)){
                                    EventBus.getDefault().post("出租");
                                }else if("2".equals(renttype)){
                                    EventBus.getDefault().post("办公室");
                                }else if("3".equals(renttype)){
                                    EventBus.getDefault().post("工位");
                                }else if("4".equals(renttype)){
                                    EventBus.getDefault().post("出售");
                                }

                                // In continue mode the screen stays open and the fields are
                                // emptied for the next entry.
                                if(isNext){
                                    try {
                                        //下一个.清空数据
                                        newRent = "";
                                        newBuildingNum = "";
                                        newFloor = "";
                                        newArea ="";
                                        newSeparation ="";
                                        newRoomnumOrworkposition = "";
                                        newDes = "";
                                        availableTime = "";

                                        // Setting these texts to empty fires the watchers, but an
                                        // empty string never matches "0", so nothing is reset to
                                        // "1".
                                        etRent.setText(newRent);
                                        etBuildingnum.setText(newBuildingNum);
                                        etFloor.setText(newFloor);
                                        etArea.setText(newArea);
                                        etSeparation.setText(newSeparation);
                                        etWorkstationcount.setText(newRoomnumOrworkposition);
                                        // Only the hint changes; the decoration label keeps its
                                        // picked text, which is read again on the next submit.
                                        // Direction, office count, type and image choice are also
                                        // left as they were.
                                        tvSelectdes.setHint("点击选择交付状态");
                                        tvAvailabletime.setText("");
                                        tvAvailabletime.setHint("点击选择交付时间");

                                    }  catch (Exception e ){

                                    }
                                }else{
                                    finish();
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

    /**
     * Opens the decoration wheel at index 0; scrolling updates select and the label at once, OK
     * writes the entry at select into the label, and Cancel only closes, leaving any scrolled
     * choice on the label.
     */
    private void selectDes() {
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        //初始化控件
        WheelView wheelView = inflate.findViewById(R.id.wheel_view);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }

                try {
                    // get throws only for an index outside desStatus, and that case is ignored.
                    tvSelectdes.setText(desStatus.get(select));
                }  catch (Exception e ){

                }
            }
        });
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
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
                select = selectedIndex;
                tvSelectdes.setText(item);


            }
        });

        bottomDialog.setContentView(inflate);
        bottomDialog.show();

    }
}
