/*
 * Shows a full-screen, swipeable gallery of a building's images together with a summary of one
 * listing, then fetches a reward plan for that listing. onCreate binds the views, attaches a
 * vertical slide-to-close gesture and reads a PhotoBean and contact lists from the launching
 * Intent. initView builds width-limited image URLs for the pager. bindPin then picks one of three
 * listing lists by the bean's type, fills the summary views through the matching bind method,
 * records rent_id and calls getPlan. getPlan stores the returned plan id, which a click on the
 * reward row later puts into a web page URL, while the phone and chat buttons open a ChatDialog
 * over the contact lists gathered at startup.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.adapter.MyPagerAdapter;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.ui.home.bean.PhotoBean;
import com.caltedor.myapplication.ui.me.bean.MyFoucksBean;
import com.caltedor.myapplication.ui.view.ChatDialog;
import com.caltedor.myapplication.utils.DeviceUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.X5WebActivity;
import com.komi.slider.SliderConfig;
import com.komi.slider.SliderUtils;
import com.komi.slider.position.SliderPosition;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看大图
 */
public class PhotoActivty extends BaseActivity  {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;

    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vp_photovp)
    ViewPager vpPhotovp;

    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Built in initView from the list of image URLs; the activity keeps it only as the pager's
     * adapter.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Slide-to-close settings, built and attached to this activity in initSilder.
     */
    private SliderConfig mConfig;
    @BindView(R.id.tv_rent_type)
    TextView tvRentType;
    @BindView(R.id.tv_time_into)
    TextView tvTimeInto;
    @BindView(R.id.tv_bd_buildingnum)
    TextView tvBdBuildingnum;
    @BindView(R.id.tv_bd_loft)
    TextView tvBdLoft;
    @BindView(R.id.tv_decorationstatus)
    TextView tvDecorationstatus;
    @BindView(R.id.tv_bd_area)
    TextView tvBdArea;
    @BindView(R.id.tv_bd_price)
    TextView tvBdPrice;
    @BindView(R.id.tv_bd_price_unit)
    TextView tvBdPriceUnit;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.rl_person_reward)
    RelativeLayout rlPersonReward;
    @BindView(R.id.ll_renttop)
    LinearLayout llRenttop;
    @BindView(R.id.ll_rent)
    LinearLayout llRent;

    /**
     * 传过来的楼盘名称
     */
    private String building_name;
    /**
     * 当前房源id
     */
    private int rent_id;
    /**
     * 照片详情
     */
    private PhotoBean photoBean;
    /**
     * 聊天弹框
     */
    private ChatDialog chatDialog;

    private int[] imageIds = { R.drawable.agent_share_pengyouquan,
            R.drawable.agent_share_weixin, R.drawable.new_img };

    /**
     * Overwritten in initShowphoto with the Intent's "name" extra, which is null when the
     * launching Intent has no such extra.
     */
    private String name="";

    /**
     * Contacts handed to the dialog by the chat button. initShowphoto fills it first from the
     * bean's user list, then from the converted getUsers() entries, in that order.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> user=new ArrayList<>();
    /**
     * Contacts handed to the dialog by the phone button. It receives the same elements as user, in
     * the same order, so both lists share element objects and a change to one element shows
     * through both.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean> user1=new ArrayList<>();
    /**
     * Scratch holder reused by the conversion loop. After initShowphoto it points at the last
     * converted contact, or stays null if getUsers() was null or empty.
     */
    private MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean userInfoBean;
    /**
     * 当前选中的列表房源
     */
    private MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX;

    /**
     * The order of calls matters: the layout must be set and ButterKnife.bind must run before
     * initShowphoto, because the data binding writes to the bound views, which would otherwise
     * still be null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar before the content view is inflated, so the dark color is in place
        // when the gallery first appears.
        StatusBarUtil.setStatusBarColor(PhotoActivty.this, R.color.black_deep);
        setContentView(R.layout.activity_photo_activty);
        ButterKnife.bind(this);
        initSilder();
        initShowphoto();
    }

    /**
     * 获取楼盘照片
     */
    private void initShowphoto() {
        // The Intent must carry a Serializable "photoBean" extra. The data is read once here and
        // is not refreshed while the activity lives.
        Intent intent = getIntent();
        photoBean= (PhotoBean) intent.getSerializableExtra("photoBean");
        name = intent.getStringExtra("name");
        List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX.UsersBean> users = photoBean.getUsers();

        // Contacts already in UserInfoBean form are copied into both lists. A null or empty list
        // adds nothing and leaves both lists empty at this point.
        if(photoBean.getUser()!=null)
        {
            if(photoBean.getUser().size()>0)
            {
                user.addAll(photoBean.getUser());
            }
            if(photoBean.getUser().size()>0)
            {
                user1.addAll(photoBean.getUser());
            }

        }
        if(users!=null)
        {
            // Each UsersBean is converted field by field into a fresh UserInfoBean. Whatever
            // getHx_id() returns is turned into text by string concatenation, so a value of 42
            // becomes "42".
            for(int i=0;i<users.size();i++)
            {
                MyLog.e("测试图片打开数据大小"+i);
                userInfoBean=new MakeBuilSearchBean.DataBean.BuildingsBean.UserInfoBean();
                userInfoBean.setHx_id(""+users.get(i).getHx_id());
                userInfoBean.setBuilding_id(users.get(i).getBuilding_id());
                userInfoBean.setCompany_id(users.get(i).getCompany_id());
                userInfoBean.setEncryptPhone(users.get(i).getEncryptPhone());
                userInfoBean.setHead_img(users.get(i).getHead_img());
                userInfoBean.setNickname(users.get(i).getNickname());
                userInfoBean.setPhone(users.get(i).getPhone());
                userInfoBean.setReal_name(users.get(i).getReal_name());
                userInfoBean.setTitle(users.get(i).getTitle());
                userInfoBean.setUser_id(users.get(i).getUser_id());
                // The same instance goes into both lists, so user and user1 end up with identical
                // contents after the loop.
                user.add(userInfoBean);

                user1.add(userInfoBean);


            }

        }
        // A button with no contacts behind it is hidden, so an empty dialog can't be opened from
        // it. Both lists are filled identically above, so the phone and chat buttons hide or show
        // together.
        if(user1==null || user1.size()<=0) {
            ImageView imgPhone = findViewById(R.id.img_phone);
            imgPhone.setVisibility(View.GONE);
        }
        if(user==null || user.size()<=0) {
            ImageView imgChat = findViewById(R.id.img_chat);
            imgChat.setVisibility(View.GONE);
        }

        // Read after the contact lists and before initView, which only logs it. The visible title
        // comes from photoBean.getBuildingName(), not from this extra.
        building_name = intent.getStringExtra("building_name");
        initView();
    }

    /**
     * Fills the title, builds the image list and pager, binds the selected listing and sets the
     * page counter. chatDialog is created first, so it exists even when the method returns early
     * because photoBean is null.
     */
    private void initView() {
        chatDialog = new ChatDialog(this);


        if (photoBean==null){
            return;
        }
        MyLog.e("===========姓名"+photoBean.getBuildingName()+building_name);
        //设置大楼名字
        tvBuildingName.setText(photoBean.getBuildingName());
        //网络状态,图片质量改变
        String netType = DeviceUtil.getNetType(this);
        // Requested image width by connection type: wifi 800, 4G 600, 3G 400 and 2G 200. Any other
        // value from getNetType keeps the default of 400.
        int width=400;
        MyLog.e("网络状态"+netType);
        switch (netType) {
            case "wifi":
                width = 800;
                break;
            case "4G":
                width = 600;
                break;
            case "3G":
                width = 400;
                break;
            case "2G":
                width = 200;
                break;
        }
        // Declared final because the page listener below reads its size to build the counter text.
        final List<String> imageData=new ArrayList<>();


        // Builds one URL per image, in order, each ending in a width query. For example, on 4G an
        // image yields the URL from getImageUrl followed by "?imageView2/2/w/600".
        for (BuildingDetailsBean.StatisticsBean.RentBean.ImageBean bean : photoBean.getImage()) {
            imageData.add(MyMethodUtils.getImageUrl(bean.getImage())+ "?imageView2/2/w/" + width);
        }



        // The scale callback is empty, so zooming inside a page has no effect on anything else on
        // this screen.
        pagerAdapter = new MyPagerAdapter(this, imageData, new MyPagerAdapter.ScaleChanged() {
            @Override
            public void changed(boolean bigger) {
            }
        });

        vpPhotovp.setAdapter(pagerAdapter);
        // Only onPageSelected does any work, and all it does is update the counter. The listing
        // details bound by bindPin stay the same while the user pages through the images.
        vpPhotovp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at zero, so the third page of 10 images shows "3/10".
                tvCount.setText((position + 1) + "/" + imageData.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        MyLog.e("测试图片崩溃原因====="+photoBean.getPosition()+"===");


        // bindPin uses the bean's stored position as an index into the chosen listing list, not as
        // a pager page. The position must lie within that list's bounds, or get() throws
        // IndexOutOfBoundsException.
        bindPin(photoBean.getPosition());
        // The counter starts at "1/N" because the pager is not moved off item 0 here. With an
        // empty image list it reads "1/0".
        tvCount.setText("1/" + imageData.size());
    }

    /**
     * Invalidates the view, builds its drawing cache and returns that cache. The bitmap belongs to
     * the view's cache rather than being an independent copy, and it can be null if the view
     * cannot be drawn into a cache, for example before layout.
     */
    private Bitmap convertViewToBitmap(View v) {
        v.invalidate();
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    //保存图片到手机
    public static void saveToSystemGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "vgmap");
        // Creates only the single "vgmap" folder directly under the external storage root. The
        // result of mkdir is not checked, so a failed create shows up later as a
        // FileNotFoundException when the stream is opened.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Each file name is the current epoch time in milliseconds followed by ".jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting. Any write error is only printed,
            // and the method still goes on to the gallery insert and the scan broadcast.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage reads the file written above into the MediaStore under fileName as its
            // title. If that file was never created, insertImage throws FileNotFoundException,
            // which is only printed.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }


    /**
     * 绑定选中的租房信息
     *
     * @param pos
     */
    private void bindPin(int pos) {
        // Dispatches on type: 0 reads getRent0(), 1 reads getRent1(), and any other value reads
        // getRent3(). The bind method fills the views before rent_id is taken from the same list
        // entry, and getPlan is called last because its request sends that rent_id.
        if (photoBean==null){
            return;
        }
        int type=photoBean.getType();
        //区分类型
        if (type==0){
            bindListRent(pos);
            rent_id=photoBean.getRent0().get(pos).getId();

        }else if (type==1){
            bindDetailsRent(pos);
            rent_id=photoBean.getRent1().get(pos).getId();
        }else {
            bindShareRent(pos);
            rent_id=photoBean.getRent3().get(pos).getId();

        }
        getPlan();
    }






    /**
     * Sends rent_id and the current user id as string values; for example, rent 57 and user 9 give
     * the map {"rent_id":"57","user_id":"9"}. The reward row is only changed inside the success
     * callback.
     */
    public void getPlan() {
        MyLog.e("rent_id测试"+rent_id);
        HashMap<String, String> params = new HashMap();
        params.put("rent_id", ""+rent_id);
        params.put("user_id", ""+MyMethodUtils.getUserId());


        requestPost(Urls.planRent, params, new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                // Only a body that isSuccess accepts is parsed. For any other body the reward row
                // keeps whatever visibility it already had.
                if (MyMethodUtils.isSuccess(response.body())) {
                    JSONObject jsonObject = null;
                    try {
                        // Expects a "data" object holding "string" for the reward text and a
                        // numeric "id". optString and optInt fall back to defaults instead of
                        // throwing, but getInt throws JSONException when "id" is missing or not a
                        // number. That skips the rest of the try block and hides the reward row.
                        jsonObject = new JSONObject(response.body()).optJSONObject("data");
                        String string = jsonObject.optString("string");
                        int building_id = jsonObject.optInt("building_id");
                        // Stores the plan id in the field that onClick later puts into the reward
                        // page URL. The row is made visible only after this id is read
                        // successfully.
                        id = jsonObject.getInt("id");
                        rlPersonReward.setVisibility(View.VISIBLE);

                        tvReward.setText(string);


                    } catch (JSONException e) {
                        rlPersonReward.setVisibility(View.GONE);
                        e.printStackTrace();
                    }


                }

            }

        });
    }

    /**
     * Plan id from the last successful getPlan response. It stays 0 until then and is read only
     * when the reward row is clicked.
     */
    private int id;


    /**
     * 绑定我的关注的租房信息
     *
     * @param pos
     */
    private void bindMySourceRent(int pos) {

        // Applies the same display rules as the other bind methods to an entry of getRent4(). pos
        // must be a valid index into that list.
        MyFoucksBean.DataBean.FollowsBean.RentsBean rentsBean=photoBean.getRent4().get(pos);

        int type = rentsBean.getType();
        String time_appointment = rentsBean.getTime_appointment();

        // The move-in time row is shown only for a non-empty value. TextUtils.isEmpty treats null
        // and "" alike, so both hide the row.
        if(!TextUtils.isEmpty(time_appointment))
        {

            tvTimeInto.setText(time_appointment);
            tvTimeInto.setVisibility(View.VISIBLE);
        }else
        {
            tvTimeInto.setVisibility(View.GONE);
        }
        // The listing type decides which views are filled. A type that matches none of the four
        // constants leaves the type label, floors, area and price as the layout or an earlier bind
        // left them.
        if(type== MyConstants.RENTTYPE)
        {
            tvRentType.setText("出租");
            // The loft view is hidden first and shown again below only when a floor value exists.
            tvBdLoft.setVisibility(View.GONE);
            String floor_num = rentsBean.getFloor_num();
            if(!TextUtils.isEmpty(floor_num))
            {
                tvBdBuildingnum.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(rentsBean.getFloor_nums()))
                {
                    // The building number is floor_num followed directly by floor_nums with no
                    // separator, so values "A" and "B" display as "AB".
                    tvBdBuildingnum.setText(floor_num+rentsBean.getFloor_nums());
                }else
                {
                    tvBdBuildingnum.setText(floor_num);
                }

            }else
            {
                tvBdBuildingnum.setVisibility(View.GONE);
            }

            String floor = rentsBean.getFloor();

            if(!TextUtils.isEmpty(floor))
            {
                tvBdLoft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentsBean.getFloors()))
                {
                    tvBdLoft.setText(floor+rentsBean.getFloors());
                }else
                {
                    tvBdLoft.setText(floor);
                }

            }else
            {
                tvBdLoft.setVisibility(View.GONE);
            }

            // Decoration status is shown exactly as the bean returns it when it is non-empty, and
            // hidden otherwise.
            if(!TextUtils.isEmpty(rentsBean.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBean.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rentsBean.getArea();

            // The area view shows area plus the getAreas() suffix when both are non-empty and area
            // alone when only area is set. The row is hidden when area is empty.
            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rentsBean.getAreas()))
                {
                    if(!TextUtils.isEmpty(rentsBean.getAreas()))
                    {
                        tvBdArea.setText(area+rentsBean.getAreas());

                    }else
                    {
                        tvBdArea.setText(area);

                    }
                }else
                {
                    tvBdArea.setText(area);

                }

                tvBdArea.setVisibility(View.VISIBLE);
            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }
            // The whole price block (llRenttop) is hidden when rent is empty. When the block is
            // shown, the unit text is set from getRents() without any empty check.
            String rent = rentsBean.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBean.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }
        }else if(type==MyConstants.OFFICETYPE)
        {
            // Office listings force the building-number view visible with getFloor(), even when
            // that value is empty, and keep the loft view hidden.
            tvRentType.setText("办公室");
            tvBdBuildingnum.setVisibility(View.VISIBLE);
            tvBdLoft.setVisibility(View.GONE);
            tvBdBuildingnum.setText(rentsBean.getFloor());
            if(!TextUtils.isEmpty(rentsBean.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBean.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rentsBean.getArea();
            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rentsBean.getAreas()))
                {
                    if(!TextUtils.isEmpty(rentsBean.getAreas()))
                    {
                        tvBdArea.setText(area+rentsBean.getAreas());

                    }else
                    {
                        tvBdArea.setText(area);

                    }
                }else
                {
                    tvBdArea.setText(area);

                }
                tvBdArea.setVisibility(View.VISIBLE);

            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }
            String rent = rentsBean.getRent();

            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBean.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }else if (type==MyConstants.WORKTYPE)
        {
            // Workstation listings also put getFloor() in the building-number view. getFloor_num()
            // goes into the area view without changing that view's visibility.
            tvRentType.setText("工位");
            tvBdLoft.setVisibility(View.GONE);
            tvBdBuildingnum.setVisibility(View.VISIBLE);
            tvBdBuildingnum.setText(rentsBean.getFloor());

            if(!TextUtils.isEmpty(rentsBean.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBean.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            // Area text here is the floor_num value, not getArea(). If an earlier state hid the
            // area view, this text stays invisible.
            tvBdArea.setText(rentsBean.getFloor_num());
            String rent = rentsBean.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBean.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }else if (type==MyConstants.SALETYPE)
        {
            // Sale listings follow the same floor, loft, decoration, area and price rules as the
            // rent branch; only the type label differs.
            tvRentType.setText("出售");

            tvBdLoft.setVisibility(View.GONE);
            String floor_num = rentsBean.getFloor_num();
            if(!TextUtils.isEmpty(floor_num))
            {
                tvBdBuildingnum.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentsBean.getFloor_nums()))
                {
                    tvBdBuildingnum.setText(floor_num+rentsBean.getFloor_nums());
                }else
                {
                    tvBdBuildingnum.setText(floor_num);

                }
            }else
            {
                tvBdBuildingnum.setVisibility(View.GONE);
            }
            String floor = rentsBean.getFloor();
            if(!TextUtils.isEmpty(floor))
            {
                tvBdLoft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentsBean.getFloors()))
                {
                    if(!TextUtils.isEmpty(rentsBean.getFloors()))
                    {
                        tvBdLoft.setText(floor+rentsBean.getFloors());
                    }else
                    {
                        tvBdLoft.setText(floor);
                    }
                }else
                {
                    tvBdLoft.setText(floor);
                }
            }else
            {
                tvBdLoft.setVisibility(View.GONE);
            }


            if(!TextUtils.isEmpty(rentsBean.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBean.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rentsBean.getArea();
            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rentsBean.getAreas()))
                {
                    tvBdArea.setText(area+rentsBean.getAreas());

                }else
                {
                    tvBdArea.setText(area);

                }
                tvBdArea.setVisibility(View.VISIBLE);
            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }


            String rent = rentsBean.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);

                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBean.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }



    }

    /**
     * 绑定分享的租房信息
     *
     * @param pos
     */
    private void bindShareRent(int pos) {

        // Applies bindMySourceRent's per-type rules to a CarListBean entry from getRent3().
        // bindPin calls it for any bean type other than 0 and 1.
        CarListBean.DataBean.RentsBean rentsBean=photoBean.getRent3().get(pos);

        int type = rentsBean.getType();


        String time_appointment = rentsBean.getTime_appointment();

        if(!TextUtils.isEmpty(time_appointment))
        {

            tvTimeInto.setText(time_appointment);
            tvTimeInto.setVisibility(View.VISIBLE);
        }else
        {
            tvTimeInto.setVisibility(View.GONE);
        }
        // The branch layout is identical to bindMySourceRent, so a display change made there must
        // be repeated here to keep the screens consistent.
        if(type== MyConstants.RENTTYPE)
        {
            tvRentType.setText("出租");
            tvBdLoft.setVisibility(View.GONE);
            String floor_num = rentsBean.getFloor_num();
            if(!TextUtils.isEmpty(floor_num))
            {
                tvBdBuildingnum.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(rentsBean.getFloor_nums()))
                {
                    tvBdBuildingnum.setText(floor_num+rentsBean.getFloor_nums());
                }else
                {
                    tvBdBuildingnum.setText(floor_num);
                }

            }else
            {
                tvBdBuildingnum.setVisibility(View.GONE);
            }

            String floor = rentsBean.getFloor();

            if(!TextUtils.isEmpty(floor))
            {
                tvBdLoft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentsBean.getFloors()))
                {
                    tvBdLoft.setText(floor+rentsBean.getFloors());
                }else
                {
                    tvBdLoft.setText(floor);
                }

            }else
            {
                tvBdLoft.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(rentsBean.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBean.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rentsBean.getArea();

            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rentsBean.getAreas()))
                {
                    if(!TextUtils.isEmpty(rentsBean.getAreas()))
                    {
                        tvBdArea.setText(area+rentsBean.getAreas());

                    }else
                    {
                        tvBdArea.setText(area);

                    }
                }else
                {
                    tvBdArea.setText(area);

                }

                tvBdArea.setVisibility(View.VISIBLE);
            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }
            String rent = rentsBean.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBean.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }
        }else if(type==MyConstants.OFFICETYPE)
        {
            // As in the other office branches, the loft view stays hidden and the building-number
            // view shows the raw getFloor() text.
            tvRentType.setText("办公室");
            tvBdLoft.setVisibility(View.GONE);
            tvBdBuildingnum.setVisibility(View.VISIBLE);
            tvBdBuildingnum.setText(rentsBean.getFloor());
            if(!TextUtils.isEmpty(rentsBean.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBean.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rentsBean.getArea();
            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rentsBean.getAreas()))
                {
                    if(!TextUtils.isEmpty(rentsBean.getAreas()))
                    {
                        tvBdArea.setText(area+rentsBean.getAreas());

                    }else
                    {
                        tvBdArea.setText(area);

                    }
                }else
                {
                    tvBdArea.setText(area);

                }
                tvBdArea.setVisibility(View.VISIBLE);

            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }
            String rent = rentsBean.getRent();

            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBean.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }else if (type==MyConstants.WORKTYPE)
        {
            tvRentType.setText("工位");
            tvBdLoft.setVisibility(View.GONE);
            tvBdBuildingnum.setVisibility(View.VISIBLE);
            tvBdBuildingnum.setText(rentsBean.getFloor());

            if(!TextUtils.isEmpty(rentsBean.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBean.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            // As in every workstation branch, the area view receives floor_num and its visibility
            // is left untouched.
            tvBdArea.setText(rentsBean.getFloor_num());
            String rent = rentsBean.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBean.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }else if (type==MyConstants.SALETYPE)
        {
            // Sale branch: the loft view starts hidden and is shown only when getFloor() is
            // non-empty.
            tvRentType.setText("出售");

            tvBdLoft.setVisibility(View.GONE);
            String floor_num = rentsBean.getFloor_num();
            if(!TextUtils.isEmpty(floor_num))
            {
                tvBdBuildingnum.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentsBean.getFloor_nums()))
                {
                    tvBdBuildingnum.setText(floor_num+rentsBean.getFloor_nums());
                }else
                {
                    tvBdBuildingnum.setText(floor_num);

                }
            }else
            {
                tvBdBuildingnum.setVisibility(View.GONE);
            }
            String floor = rentsBean.getFloor();
            if(!TextUtils.isEmpty(floor))
            {
                tvBdLoft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentsBean.getFloors()))
                {
                    if(!TextUtils.isEmpty(rentsBean.getFloors()))
                    {
                        tvBdLoft.setText(floor+rentsBean.getFloors());
                    }else
                    {
                        tvBdLoft.setText(floor);
                    }
                }else
                {
                    tvBdLoft.setText(floor);
                }
            }else
            {
                tvBdLoft.setVisibility(View.GONE);
            }


            if(!TextUtils.isEmpty(rentsBean.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBean.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rentsBean.getArea();
            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rentsBean.getAreas()))
                {
                    tvBdArea.setText(area+rentsBean.getAreas());

                }else
                {
                    tvBdArea.setText(area);

                }
                tvBdArea.setVisibility(View.VISIBLE);
            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }


            String rent = rentsBean.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);

                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBean.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }



    }





    /**
     * 绑定详情的租房信息
     *
     * @param pos
     */
    private void bindDetailsRent(int pos) {
        // Applies the same per-type rules to a building-details entry from getRent1(), which
        // bindPin chooses when the bean's type is 1.
        BuildingDetailsBean.StatisticsBean.RentBean rent_detail = photoBean.getRent1().get(pos);

        int type = rent_detail.getType();
        String time_appointment = rent_detail.getTime_appointment();

        if(!TextUtils.isEmpty(time_appointment))
        {

            tvTimeInto.setText(time_appointment);
            tvTimeInto.setVisibility(View.VISIBLE);
        }else
        {
            tvTimeInto.setVisibility(View.GONE);
        }
        // Same four-way branch as bindMySourceRent; a type outside the four constants only updates
        // the move-in time row.
        if(type== MyConstants.RENTTYPE)
        {
            tvRentType.setText("出租");
            tvBdLoft.setVisibility(View.GONE);
            String floor_num = rent_detail.getFloor_num();
            if(!TextUtils.isEmpty(floor_num))
            {
                tvBdBuildingnum.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(rent_detail.getFloor_nums()))
                {
                    tvBdBuildingnum.setText(floor_num+rent_detail.getFloor_nums());
                }else
                {
                    tvBdBuildingnum.setText(floor_num);
                }

            }else
            {
                tvBdBuildingnum.setVisibility(View.GONE);
            }

            String floor = rent_detail.getFloor();

            if(!TextUtils.isEmpty(floor))
            {
                tvBdLoft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rent_detail.getFloors()))
                {
                    tvBdLoft.setText(floor+rent_detail.getFloors());
                }else
                {
                    tvBdLoft.setText(floor);
                }

            }else
            {
                tvBdLoft.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(rent_detail.getDec_status()))
            {
                tvDecorationstatus.setText(rent_detail.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rent_detail.getArea();

            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rent_detail.getAreas()))
                {
                    if(!TextUtils.isEmpty(rent_detail.getAreas()))
                    {
                        tvBdArea.setText(area+rent_detail.getAreas());

                    }else
                    {
                        tvBdArea.setText(area);

                    }
                }else
                {
                    tvBdArea.setText(area);

                }

                tvBdArea.setVisibility(View.VISIBLE);
            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }
            String rent = rent_detail.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rent_detail.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }
        }else if(type==MyConstants.OFFICETYPE)
        {
            tvRentType.setText("办公室");
            tvBdLoft.setVisibility(View.GONE);
            tvBdBuildingnum.setVisibility(View.VISIBLE);
            // Office branch: building number from getFloor(), with no empty check and no floors
            // suffix.
            tvBdBuildingnum.setText(rent_detail.getFloor());
            if(!TextUtils.isEmpty(rent_detail.getDec_status()))
            {
                tvDecorationstatus.setText(rent_detail.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rent_detail.getArea();
            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rent_detail.getAreas()))
                {
                    if(!TextUtils.isEmpty(rent_detail.getAreas()))
                    {
                        tvBdArea.setText(area+rent_detail.getAreas());

                    }else
                    {
                        tvBdArea.setText(area);

                    }
                }else
                {
                    tvBdArea.setText(area);

                }
                tvBdArea.setVisibility(View.VISIBLE);

            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }
            String rent = rent_detail.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rent_detail.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }else if (type==MyConstants.WORKTYPE)
        {
            tvRentType.setText("工位");
            tvBdLoft.setVisibility(View.GONE);
            tvBdBuildingnum.setVisibility(View.VISIBLE);
            tvBdBuildingnum.setText(rent_detail.getFloor());

            if(!TextUtils.isEmpty(rent_detail.getDec_status()))
            {
                tvDecorationstatus.setText(rent_detail.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            // Workstation branch: the area view shows floor_num, unlike the rent and sale
            // branches, which use area and areas.
            tvBdArea.setText(rent_detail.getFloor_num());
            String rent = rent_detail.getRent();

            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rent_detail.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }
        }else if (type==MyConstants.SALETYPE)
        {
            // Sale branch: the building number combines floor_num and floor_nums, and the loft
            // view combines floor and floors, with each view hidden when its first value is empty.
            tvRentType.setText("出售");

            tvBdLoft.setVisibility(View.GONE);
            String floor_num = rent_detail.getFloor_num();
            if(!TextUtils.isEmpty(floor_num))
            {
                tvBdBuildingnum.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rent_detail.getFloor_nums()))
                {
                    tvBdBuildingnum.setText(floor_num+rent_detail.getFloor_nums());
                }else
                {
                    tvBdBuildingnum.setText(floor_num);

                }
            }else
            {
                tvBdBuildingnum.setVisibility(View.GONE);
            }
            String floor = rent_detail.getFloor();
            if(!TextUtils.isEmpty(floor))
            {
                tvBdLoft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rent_detail.getFloors()))
                {
                    if(!TextUtils.isEmpty(rent_detail.getFloors()))
                    {
                        tvBdLoft.setText(floor+rent_detail.getFloors());
                    }else
                    {
                        tvBdLoft.setText(floor);
                    }
                }else
                {
                    tvBdLoft.setText(floor);
                }
            }else
            {
                tvBdLoft.setVisibility(View.GONE);
            }


            if(!TextUtils.isEmpty(rent_detail.getDec_status()))
            {
                tvDecorationstatus.setText(rent_detail.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rent_detail.getArea();
            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rent_detail.getAreas()))
                {
                    tvBdArea.setText(area+rent_detail.getAreas());

                }else
                {
                    tvBdArea.setText(area);

                }
                tvBdArea.setVisibility(View.VISIBLE);
            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }


            String rent = rent_detail.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);

                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rent_detail.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }


    }

    /**
     * 绑定列表的租房信息
     *
     * @param pos
     */
    private void bindListRent(int pos) {

        // Unlike the other bind methods, keeps the selected entry in the rentsBeanX field rather
        // than a local variable, so it remains available after this call. bindPin uses it when the
        // bean's type is 0.
        rentsBeanX = photoBean.getRent0().get(pos);
        int type = rentsBeanX.getType();
        String time_appointment = rentsBeanX.getTime_appointment();

        if(!TextUtils.isEmpty(time_appointment))
        {

            tvTimeInto.setText(time_appointment);
            tvTimeInto.setVisibility(View.VISIBLE);
        }else
        {
            tvTimeInto.setVisibility(View.GONE);
        }
        // Same per-type rules as the other bind methods, applied to an entry from getRent0().
        if(type== MyConstants.RENTTYPE)
        {
            tvRentType.setText("出租");
            tvBdLoft.setVisibility(View.GONE);
            String floor_num = rentsBeanX.getFloor_num();
            if(!TextUtils.isEmpty(floor_num))
            {
                tvBdBuildingnum.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(rentsBeanX.getFloor_nums()))
                {
                    tvBdBuildingnum.setText(floor_num+rentsBeanX.getFloor_nums());
                }else
                {
                    tvBdBuildingnum.setText(floor_num);
                }

            }else
            {
                tvBdBuildingnum.setVisibility(View.GONE);
            }

            String floor = rentsBeanX.getFloor();

            if(!TextUtils.isEmpty(floor))
            {
                tvBdLoft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentsBeanX.getFloors()))
                {
                    tvBdLoft.setText(floor+rentsBeanX.getFloors());
                }else
                {
                    tvBdLoft.setText(floor);
                }

            }else
            {
                tvBdLoft.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(rentsBeanX.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBeanX.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rentsBeanX.getArea();

            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rentsBeanX.getAreas()))
                {
                    if(!TextUtils.isEmpty(rentsBeanX.getAreas()))
                    {
                        tvBdArea.setText(area+rentsBeanX.getAreas());

                    }else
                    {
                        tvBdArea.setText(area);

                    }
                }else
                {
                    tvBdArea.setText(area);

                }

                tvBdArea.setVisibility(View.VISIBLE);
            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }
            String rent = rentsBeanX.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBeanX.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }
        }else if(type==MyConstants.OFFICETYPE)
        {
            tvRentType.setText("办公室");
            tvBdLoft.setVisibility(View.GONE);
            tvBdBuildingnum.setVisibility(View.VISIBLE);
            // Office branch: the building-number view is forced visible with the raw getFloor()
            // text.
            tvBdBuildingnum.setText(rentsBeanX.getFloor());
            if(!TextUtils.isEmpty(rentsBeanX.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBeanX.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rentsBeanX.getArea();
            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rentsBeanX.getAreas()))
                {
                    if(!TextUtils.isEmpty(rentsBeanX.getAreas()))
                    {
                        tvBdArea.setText(area+rentsBeanX.getAreas());

                    }else
                    {
                        tvBdArea.setText(area);

                    }
                }else
                {
                    tvBdArea.setText(area);

                }
                tvBdArea.setVisibility(View.VISIBLE);

            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }
            String rent = rentsBeanX.getRent();

            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBeanX.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }else if (type==MyConstants.WORKTYPE)
        {
            tvRentType.setText("工位");
            tvBdLoft.setVisibility(View.GONE);
            tvBdBuildingnum.setVisibility(View.VISIBLE);
            tvBdBuildingnum.setText(rentsBeanX.getFloor());

            if(!TextUtils.isEmpty(rentsBeanX.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBeanX.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            // Workstation branch: the area view shows floor_num and keeps whatever visibility it
            // already had.
            tvBdArea.setText(rentsBeanX.getFloor_num());
            String rent = rentsBeanX.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);
                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBeanX.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }else if (type==MyConstants.SALETYPE)
        {
            // Sale branch: same floor, loft, area and price handling as the rent branch above.
            tvRentType.setText("出售");

            tvBdLoft.setVisibility(View.GONE);
            String floor_num = rentsBeanX.getFloor_num();
            if(!TextUtils.isEmpty(floor_num))
            {
                tvBdBuildingnum.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentsBeanX.getFloor_nums()))
                {
                    tvBdBuildingnum.setText(floor_num+rentsBeanX.getFloor_nums());
                }else
                {
                    tvBdBuildingnum.setText(floor_num);

                }
            }else
            {
                tvBdBuildingnum.setVisibility(View.GONE);
            }
            String floor = rentsBeanX.getFloor();
            if(!TextUtils.isEmpty(floor))
            {
                tvBdLoft.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(rentsBeanX.getFloors()))
                {
                    if(!TextUtils.isEmpty(rentsBeanX.getFloors()))
                    {
                        tvBdLoft.setText(floor+rentsBeanX.getFloors());
                    }else
                    {
                        tvBdLoft.setText(floor);
                    }
                }else
                {
                    tvBdLoft.setText(floor);
                }
            }else
            {
                tvBdLoft.setVisibility(View.GONE);
            }


            if(!TextUtils.isEmpty(rentsBeanX.getDec_status()))
            {
                tvDecorationstatus.setText(rentsBeanX.getDec_status());
                tvDecorationstatus.setVisibility(View.VISIBLE);

            }else
            {
                tvDecorationstatus.setVisibility(View.GONE);
            }
            String area = rentsBeanX.getArea();
            if(!TextUtils.isEmpty(area))
            {
                if(!TextUtils.isEmpty(rentsBeanX.getAreas()))
                {
                    tvBdArea.setText(area+rentsBeanX.getAreas());

                }else
                {
                    tvBdArea.setText(area);

                }
                tvBdArea.setVisibility(View.VISIBLE);
            }else
            {
                tvBdArea.setVisibility(View.GONE);
            }


            String rent = rentsBeanX.getRent();
            if(!TextUtils.isEmpty(rent))
            {
                llRenttop.setVisibility(View.VISIBLE);

                tvBdPrice.setText(rent);
                tvBdPriceUnit.setText(rentsBeanX.getRents());
            }else
            {
                llRenttop.setVisibility(View.GONE);
            }

        }


    }



    /**
     * Called once from onCreate, after setContentView. It attaches the slide gesture to this
     * activity using vertical positioning and a transparent secondary color.
     */
    private void initSilder() {
        mConfig = new SliderConfig.Builder()
                .secondaryColor(Color.TRANSPARENT)
                .position(SliderPosition.VERTICAL)
                .edge(false)//设置是否只能有边缘触发,true的话,只能从边缘侧滑关闭界面
                .build();
        SliderUtils.attachActivity(this, mConfig);

    }


    /**
     * The back arrow and the building title both close this screen without any other work.
     */
    @OnClick({R.id.ll_back, R.id.tv_building_name, R.id.img_phone, R.id.img_chat,R.id.rl_person_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_building_name:
                finish();
                break;
            // Shows the dialog over user1 with flag 1. It returns early when no bean was loaded,
            // and the button is already hidden when user1 is empty.
            case R.id.img_phone:
                if (photoBean==null){
                    return;
                }
                if (user1==null) return;
                Log.e("==onClick==",user1.size()+"||");
                chatDialog.showWidthDatas(user1,1);

                break;
            // Shows the dialog over user with flag 0, under the same early return as the phone
            // button.
            case R.id.img_chat:
                if (photoBean==null){
                    return;
                }
                if (user==null) return;
                Log.e("==onClick==",user.size()+"||");
                chatDialog.showWidthDatas(user,0);


                break;
            case R.id.rl_person_reward:
                Intent intent = new Intent(this, X5WebActivity.class);
                // The page URL carries the user id, the plan id stored by getPlan and a fixed
                // device value; for example, user 12 and plan 5 give APPROVAL_PERSON_REWARD +
                // "?user_id=12&plan_id=5&device=android". Before getPlan succeeds, plan_id is 0.
                intent.putExtra("commonurl", MyConstants.APPROVAL_PERSON_REWARD+"?user_id="+MyMethodUtils.getUserId()+"&plan_id="+id+"&device=android");


                startActivity(intent);
                break;


        }
    }


}
