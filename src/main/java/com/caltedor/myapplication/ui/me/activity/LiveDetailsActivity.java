/*
 * Shows one live-stream entry received as a serialized DataBean extra. onCreate binds the views,
 * sets the title bar and calls initData, which fills the image, name, time range, address,
 * description, follow state and booking count from the bean. A single onClick handler switches on
 * the clicked view's id to open a web view, go back, share, toggle following, open a map or book
 * the stream. The follow_status and appointment_num fields are seeded from the bean in initData
 * and read later by the click branches, and follow_status changes only inside request callbacks
 * that succeed. All three requests are tagged with the activity, so onDestroy can cancel them
 * together.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.map.MapActivity;
import com.caltedor.myapplication.ui.me.bean.DataBean;
import com.caltedor.myapplication.utils.CalendarReminderUtils;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.UshareUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播详情
 */

public class LiveDetailsActivity extends BaseActivity {


    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;//关注
    @BindView(R.id.tv_preready)
    TextView tvPreready;
    @BindView(R.id.tv_livename)
    TextView tvLivename;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_star)
    ImageView imgStar;
    /**
     * Set once in onCreate from the "bean" extra; initData fills nothing while it is null, and the
     * click branches read it for every request and extra they send.
     */
    private DataBean bean;
    /**
     * Value passed to the web view as the "renzheng" extra: 1 when MyMethodUtils.isCheck() returns
     * true, otherwise 0, recomputed on each image tap.
     */
    private int rz=0;
    /**
     * Local follow state: only 1 counts as followed, and any other value sends the follow request
     * on the next tap.
     */
    private int follow_status;//0-未关注
    /**
     * Booking count as loaded from the bean; after a successful booking the label shows this value
     * plus one, but the field itself is not updated.
     */
    private int appointment_num;//预约人数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_livedetails);
        // Binding must come after setContentView so the annotated views exist in the layout before
        // initTitle and initData write to them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The caller must store a Serializable DataBean under the key "bean"; the cast assumes
            // that type.
            bean = (DataBean) intent.getSerializableExtra("bean");
            Log.e("bean",bean.toString());
        }
        // Order matters: both calls use bound views, and initData also needs bean to have been
        // read just above.
        initTitle();
        initData();
    }

    /**
     * Puts the share drawable on the right title icon, whose tap is handled by the right_iv branch
     * of onClick.
     */
    private void initTitle() {
        rightIv.setImageResource(R.drawable.page_share);
        middleTv.setText("直播详情");

    }

    /**
     * Fills every content view from bean; with a null bean the layout's default texts and images
     * stay as they are.
     */
    private void initData() {
        if (bean != null) {
            Glide.with(this).load(MyMethodUtils.getImageUrl(bean.getLive_img()))
                    .asBitmap().into(imgContent);
            tvLivename.setText(bean.getLive_name());

            // The plan times are multiplied by 1000 to turn seconds into the milliseconds Date
            // expects, and the L makes the product a long, so 1700000000 becomes 1700000000000
            // without int overflow.
            String startTime = getTimeStr(bean.getPlan_start_time()*1000L);
            String endTime = getTimeStr(bean.getPlan_end_time()*1000L);
            // Start and end are joined by a hyphen, giving text such as "3/5  14:00-3/5  16:00".
            tvTime.setText(startTime + "-" + endTime);
            tvLocation.setText(bean.getAddress());
            tvContent.setText(bean.getDescribe());
            follow_status = bean.getFollow_status();

            // The star drawable and the label are chosen together so they always show the same
            // state.
            if(follow_status==1){
                tvStatus.setText("取消关注");
                imgStar.setImageResource(R.drawable.star_yes);
            }else{
                tvStatus.setText("关注");
                imgStar.setImageResource(R.drawable.star_no);
            }

            if(bean!=null){
                int appointment_status = bean.getAppointment_status();
                appointment_num = bean.getAppointment_num();
                // Status 1 means this user has already booked: the label shows the count and
                // clicks are disabled; any other status invites booking and keeps the view
                // clickable.
                if(1==appointment_status){
                    tvPreready.setText("已预约\n "+appointment_num+" 人");
                    tvPreready.setClickable(false);
                }else{
                    tvPreready.setText("立即预约\n"+"已预约"+appointment_num+" 人");
                    tvPreready.setClickable(true);
                }
            }

        }
    }

    /**
     * Formats a millisecond timestamp as month/day, two spaces, then 24-hour HH:mm, using the
     * device's default time zone. Calendar.MONTH is zero-based, so 1 is added; the concatenation
     * adds the two ints before meeting the first string, and month and day are not zero-padded, so
     * March 5 at 14:07 gives "3/5  14:07".
     */
    private String getTimeStr(long planStartTime) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(planStartTime);
        calendar.setTime(date);
        String hour = new SimpleDateFormat("HH:mm").format(date);
        return calendar.get(Calendar.MONTH) + 1 + "/" + calendar.get(Calendar.DATE) + "  " + hour;
    }


    /**
     * One handler for the six ids in the annotation; each case reads the bean data it needs for
     * its intent or request.
     */
    @OnClick({R.id.img_content, R.id.tv_location, R.id.ll_attention,R.id.left_iv, R.id.right_iv,R.id.tv_preready})
    public void onClick(View view) {
        Intent intent;


        switch (view.getId()) {
            case R.id.img_content:
                // The web view gets the share title, text and phone, the building id, a VR page
                // address built from the bean's view_uuid and the rz flag.
                intent = new Intent(LiveDetailsActivity.this, MyX5WebVIewActivity.class);
                intent.putExtra("sharetittle", bean.getShare_title());
                intent.putExtra("sharecontent", bean.getShare_content());
                intent.putExtra("sharephone",bean.getShare_phone());
                intent.putExtra("buildingid",bean.getBuilding_id());
                if(MyMethodUtils.isCheck()){
                    rz=1;
                }else{
                    rz=0;
                }
                intent.putExtra("vrUrl", "https://www.vr-estate.example/building/" + bean.getView_uuid());
                intent.putExtra("renzheng", rz);
                startActivity(intent);
                break;
            case R.id.left_iv://返回
                finish();
                break;
            case R.id.right_iv://分享
                // Sharing runs only when the share link is non-empty; the image, title and text
                // come from the live image, live name and share content.
                if (!isEmpty(bean.getShare_connect())) {
                    Log.e("url",bean.getShare_connect());
                    UshareUtil.share(LiveDetailsActivity.this,bean.getShare_connect(), MyMethodUtils.getImageUrl(bean.getLive_img()),bean.getLive_name(),bean.getShare_content());
                }
                break;
            case R.id.ll_attention://关注
                // follow_status picks the unfollow or follow endpoint; both send the same user,
                // company and building parameters. The label, star and follow_status change only
                // in onSuccess, so a failed request leaves the current state on screen.
                if(follow_status==1){//取消关注
                    OkGo.<String>post(Urls.unFouck)
                            .tag(this)
                            .params("user_id",MyMethodUtils.getUserId())
                            .params("company_id",bean.getCompany_id())
                            .params("building_id",bean.getBuilding_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                        // The response body is not read; any success callback is
                                        // taken to mean the change was applied.
                                        tvStatus.setText("关注");
                                        follow_status = 0;
                                        imgStar.setImageResource(R.drawable.star_no);
                                    ToastUtils.showShort("取消成功");
                                }
                            });

                }else{
                    OkGo.<String>post(Urls.foucBuilding)
                            .tag(this)
                            .params("user_id",MyMethodUtils.getUserId())
                            .params("company_id",bean.getCompany_id())
                            .params("building_id",bean.getBuilding_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    tvStatus.setText("已关注");
                                    follow_status = 1;
                                    imgStar.setImageResource(R.drawable.star_yes);
                                    ToastUtils.showShort("收藏成功");
                                }
                            });
                }
                break;
            case R.id.tv_location:
                intent = new Intent(LiveDetailsActivity.this, MapActivity.class);
                try {
                    // The map field is a JSON array string. Only the first element's x and y are
                    // read, as strings parsed to doubles. On a JSONException or a non-numeric
                    // coordinate the map is not opened.
                    JSONArray jsonArray = new JSONArray(bean.getMap());
                    // An empty array also throws JSONException at this call, which lands in the
                    // same catch, so the map does not open.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String x = jsonObject.getString("x");
                    String y = jsonObject.getString("y");
                    intent.putExtra("map_x", Double.valueOf(x));
                    intent.putExtra("map_y",Double.valueOf(y));
                    intent.putExtra("buildingname", bean.getBuilding_name());
                    startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_preready://预约
                if(bean!=null){
                    // The progress dialog opens before the request and is closed in both onSuccess
                    // and onError, so either outcome dismisses it.
                    showProgressDialog("正在预约...", false);
                    OkGo.<String>post(Urls.yuyue)
                            .tag(this)
                            .params("user_id",MyMethodUtils.getUserId())
                            .params("live_id",bean.getId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dialogDismiss();
                                    try {
                                        // The body is parsed as JSON: status 200 is success, any
                                        // other status shows the server's msg, and an unparsable
                                        // body shows a failure toast.
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        int status = jsonObject.optInt("status");
                                        String msg = jsonObject.optString("msg");

                                        if(status==200){
                                            //添加到系统日历
                                            CalendarReminderUtils.addCalendarEvent(LiveDetailsActivity.this,bean.getLive_name(),bean.getDescribe(), bean.getPlan_start_time()*1000L,1);
                                            // The count shown is appointment_num plus one, so 12
                                            // earlier bookings display as 13; clicks are then
                                            // disabled so this screen cannot send the booking
                                            // again.
                                            tvPreready.setText("已预约\n"+"已预约"+(appointment_num+1)+"人");
                                            tvPreready.setClickable(false);
                                            ToastUtils.showShort("预约成功");
                                        }else{
                                            ToastUtils.showShort(msg);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtils.showShort("预约失败");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);

                                                            // On a network or server error only the dialog is
                                                            // closed; no message is shown and the button stays
                                                            // as it was.
                                                            dialogDismiss();

                                }
                            });
                }

                break;
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending follow, unfollow and booking requests, all tagged with this activity
        // in onClick.
        OkGo.getInstance().cancelTag(this);
    }
}
