package com.caltedor.myapplication.huanxinchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.DemandDetailsBean;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.easeui.utils.EaseMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one demand post passed in through the intent, with phone and chat buttons for its
 * publisher.
 */
public class DemandDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.vv_fenge)
    View vvFenge;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.rl_region)
    RelativeLayout rlRegion;
    @BindView(R.id.rl_type2)
    RelativeLayout rlType2;
    @BindView(R.id.ed_area)
    TextView edArea;
    @BindView(R.id.rl_gonearea)
    RelativeLayout rlGonearea;
    @BindView(R.id.ed_budget)
    TextView edBudget;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private int post_id;
    @BindView(R.id.img_find_head)
    ImageView imgFindHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_wixin)
    ImageView imgWixin;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    private DemandDetailsBean.DataBean body;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //改变状态栏背景和字体颜色
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_demand_details);
        // Binding must follow setContentView, because before that the layout's views do not exist
        // and the required lookups throw.
        ButterKnife.bind(this);
        // initView reads body right away, so the caller must put a DataBean under "body".
        body = (DemandDetailsBean.DataBean) getIntent().getSerializableExtra("body");
        // Falls back to 0 when no "post_id" extra is given. The value is only sent with the chat
        // request.
        post_id = getIntent().getIntExtra("post_id", 0);
        initView();

    }

    private void initView() {
        // Need types 1 to 4 pick the title. Any other value leaves the title as the layout has it.
        int need_type = body.getNeed_type();
        if (need_type==3){
            tvTitle.setText("求租工位");
        }else if (need_type==2){
            tvTitle.setText("求租办公室");
        }else if (need_type==4){
            tvTitle.setText("求购写字楼");
        }else if (need_type==1){
            tvTitle.setText("求租写字楼");
        }
        // Only user_type 2 shows 开发商. Every other value, including 0, shows 经纪人.
        if (body.getUser_type()!=2){
            tvType.setText("经纪人");
        }else {

            tvType.setText("开发商");
        }
        //所需地区
        tvRegion.setText(body.getDistrict_landmark());
        // An area_show of 0 hides the whole area row. Any other value shows the row with
        // need_area.
        if (body.getUnit().getArea_show()==0){
            rlGonearea.setVisibility(View.GONE);
        }else {
            rlGonearea.setVisibility(View.VISIBLE);
            //所需面积
            edArea.setText(body.getUnit().getNeed_area());
        }
        //预算
        edBudget.setText(body.getUnit().getNeed_price());
        //描述
        tvContent.setText( body.getContent());
        DemandDetailsBean.DataBean.UserBean user = body.getUser();
        //发布人
        tvName.setText(user.getTrue_name());
        // The head image is cropped to a circle, and head_boy2 shows until it loads.
        Glide.with(this).load(MyMethodUtils.getImageUrl(user.getHead_img())).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(MyApplication.getContext())).into(imgFindHead);

        // Clicks on these three views all go to onClick below.
        imgWixin.setOnClickListener(this);
        imgPhone.setOnClickListener(this);
        findFinsh.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // user is read on every click, including the back button, so body must hold a user.
        DemandDetailsBean.DataBean.UserBean user = body.getUser();
        switch (v.getId()) {
            case R.id.find_finsh:
                 finish();
                break;
            case R.id.img_phone:
               // Posts to the address returned by getEncryptPhone. data.phone from the reply is
               // the number passed to CallProperty. A reply without data or phone lands in the
               // catch, and nothing is called.
               OkGo.<String>post(user.getEncryptPhone()).execute(new StringCallback() {
                   @Override
                   public void onSuccess(Response<String> response) {
                       try {
                           JSONObject jsonObject=new JSONObject(response.body());
                           JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                           String phone=jsonObject1.getString("phone");
                            EaseMethodUtils.CallProperty(DemandDetailsActivity.this,phone);
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                   }
               });
                break;


            case R.id.img_wixin:

              // Sends the contact details to Urls.pohon first. The chat screen opens only when the
              // reply's status is 200, and any other status does nothing.
              OkGo.<String>post(Urls.pohon).params("user_id", MyMethodUtils.getUserId())
                        .params("user_type", 1) .params("post_id", post_id)
                        .params("building_id", body.getBuilding_id())
                        .params("type", 2)
                        .params("source", 2)
                        .params("contact_id", body.getUser_id())
                        .params("hx_id", user.getHx_id())
                        .params("style","post")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response.body());
                                    int  status=jsonObject.getInt("status");
                                    if (status==200){
                                        MyLog.e("聊天成功||||||||||");
                                        // 环信id
                                        Intent intent = new Intent(DemandDetailsActivity.this, ChatActivityNew.class);
                                        intent.putExtra("name", user.getTrue_name());
                                        intent.putExtra("phone", user.getEncryptPhone());
                                        intent.putExtra("fromphone", "int_chat");
                                        // hx_id goes to ChatActivityNew as a string under
                                        // "userId".
                                        intent.putExtra("userId", user.getHx_id() + "");
                                        startActivity(intent);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;

        }
    }


}
