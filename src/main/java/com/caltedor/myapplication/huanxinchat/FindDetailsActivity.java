/*
 * Shows one posting's details from a DemandDetailsBean.DataBean passed in the launching intent,
 * and turns taps on it into further screens or server requests. onCreate reads the "body" and
 * "post_id" extras into fields. initView then fills in the poster's avatar, name, role label,
 * text, image grid and optional building block, and registers this activity as the click listener.
 * onClick reads the same fields to open the building details or the map, or to post to the server
 * before opening a chat or placing a call. initView must run after ButterKnife.bind, since it
 * works on the bound views.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.DemandDetailsBean;
import com.caltedor.myapplication.huanxinchat.bean.MyImageAdapter;
import com.caltedor.myapplication.ui.map.MapActivity;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.easeui.utils.EaseMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**普通找房客详情页
 */

public class FindDetailsActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.tl_title)
    RelativeLayout tlTitle;
    @BindView(R.id.btn_details)
    TextView btnDetails;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_lname)
    TextView tvLname;
    @BindView(R.id.tv_lregion)
    TextView tvLregion;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.img_map)
    ImageView imgMap;
    @BindView(R.id.img_find_head)
    ImageView imgFindHead;
    @BindView(R.id.img_wixin)
    ImageView imgWixin;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.tv_styem)
    TextView tvStyem;
    @BindView(R.id.rl_map_buliding)
    RelativeLayout rlMapBuliding;
    /**
     * Posting being shown, taken from the "body" extra; every later method reads the user,
     * building and image data from here.
     */
    private DemandDetailsBean.DataBean body;
    /**
     * Id of the posting from the "post_id" extra, 0 when the extra is absent; it is forwarded to
     * the building details screen and sent with the chat request.
     */
    private int post_id;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_find_details);
        // Binding has to come after setContentView, because the fields are looked up in the
        // window's view tree, which holds the layout only from then on.
        ButterKnife.bind(this);
        body = (DemandDetailsBean.DataBean) getIntent().getSerializableExtra("body");
        post_id = getIntent().getIntExtra("post_id",0);
        initView();
    }

    private void initView() {
        // When no body was passed, every display step is skipped, but the click listeners at the
        // end are still registered.
        if (body!=null){
            //空的时候不显示楼盘信息
            if(body.getBuilding_info()!=null &&body.getBuilding_info().getName() !=null){
                rlMapBuliding.setVisibility(View.VISIBLE);
                tvLname.setText(body.getBuilding_info().getName());
                tvLregion.setText(body.getBuilding_info().getStation_distance());
                tvJuli.setText(body.getBuilding_info().getStation_landmark());
            }else {
                rlMapBuliding.setVisibility(View.GONE);
            }
            DemandDetailsBean.DataBean.UserBean user = body.getUser();
            // The head image path is turned into a full URL by getImageUrl and drawn cropped to a
            // circle, with the default head shown until it loads.
            Glide.with(this).load(MyMethodUtils.getImageUrl(user.getHead_img())).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(MyApplication.getContext())).placeholder(R.drawable.head_boy2).into(imgFindHead);
            tvName.setText(user.getTrue_name());
            // The leading spaces indent the first line of the content text.
            tvContent.setText("         "+body.getContent());

            // Only user_type 2 takes the developer label with the amber tag; every other value, 0
            // included, shows the agent label with the blue tag.
            if (body.getUser_type()!=2){
                tvType.setText("经纪人");
                tvStyem.setText("出租");
                tvStyem.setBackgroundColor(Color.parseColor("#77ABE0"));
            }else {
                tvType.setText("开发商");
                tvStyem.setText("招租");
                tvStyem.setBackgroundColor(Color.parseColor("#E8B03C"));
            }
            // Images are laid out three to a row.
            rvImg.setLayoutManager(new GridLayoutManager(this,3));
            final List images = body.getImages();
            // The adapter receives the same list both in its constructor and through setNewData,
            // and the view is then asked to redraw.
            final MyImageAdapter adapter=new MyImageAdapter(images);
            adapter.setNewData(images);
            rvImg.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The list is read from body again at tap time, and the whole list goes to the
                    // photo viewer; the tapped position is not forwarded.
                    List images = body.getImages();

                    Intent intent = new Intent(MyApplication.getContext(), PhotoSimpleActivty.class);
                    // The cast needs the runtime list to be Serializable, otherwise it throws
                    // ClassCastException.
                    intent.putExtra("img", (Serializable) images);
                    // Starting an activity from the application context rather than from an
                    // activity requires FLAG_ACTIVITY_NEW_TASK; without it Android throws an
                    // exception.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intent);
                }
            });

        }
        findFinsh.setOnClickListener(this);
        btnDetails.setOnClickListener(this);
        imgMap.setOnClickListener(this);
        imgWixin.setOnClickListener(this);
        imgPhone.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // User and building info are read from body before the switch, so every branch, the back
        // button included, goes through body.
        final DemandDetailsBean.DataBean.UserBean user = body.getUser();
        final DemandDetailsBean.DataBean.BuildingInfoBean building_info = body.getBuilding_info();

        switch (v.getId()){
            case R.id.btn_details:
                int user_type = body.getUser_type();

                // Building id, the poster's contact fields, role and user id, and this post_id
                // travel in one bundle; the receiving screen reads them by these keys.
                int id = building_info.getId();
                String head_img = user.getHead_img();
                String true_name = user.getTrue_name();
                String phone = user.getPhone();
                int hx_id = user.getHx_id();
                Intent intent = new Intent(this, BuildingDetailsActivityNew.class);
                Bundle bundle=new Bundle();
                bundle.putInt("building_id",id);
                bundle.putString("phone",phone);
                bundle.putString("name",true_name);
                bundle.putString("img",head_img);
                bundle.putInt("hx_id",hx_id);

                bundle.putInt("user_type",user_type);
                bundle.putInt("user_id",body.getUser_id());
                bundle.putInt("post_id",post_id);

                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.find_finsh:
                finish();
                break;
            case R.id.img_map:
                intent=new Intent(this, MapActivity.class);
                MyLog.e("测试地图",building_info.getY()+building_info.getX());
                // X and Y go through toString before Double.valueOf, so either a number or a
                // numeric string is accepted; a non-numeric value throws NumberFormatException.
                Double xLngLatIrregular = Double.valueOf(building_info.getX().toString());

                Double yLngLatIrregular = Double.valueOf(building_info.getY().toString());

                // The coordinates are put as Double extras under map_x and map_y, together with
                // the building name.
                intent.putExtra("map_x",xLngLatIrregular);
                intent.putExtra("map_y",yLngLatIrregular);
                intent.putExtra("buildingname", building_info.getName());
                startActivity(intent);
                break;
            case R.id.img_wixin:
                //点击微信时先进入聊天界面
                OkGo.<String>post(Urls.pohon)
                        .params("user_id",MyMethodUtils.getUserId())
                        .params("user_type",1)
                        .params("post_id",post_id)
                        .params("building_id",body.getBuilding_id())
                        .params("type",2)
                        .params("source",2)
                        .params("contact_id",body.getUser_id())
                        .params("hx_id",user.getHx_id())
                        .params("style","post")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The chat screen opens only when the reply's status is 200; any
                                // other status is only logged, and a malformed reply is printed
                                // and otherwise ignored.
                                try {
                                    JSONObject jsonObject=new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    MyLog.e("聊天成功||||||||||"+jsonObject.getString("msg"));
                                   if (status==200){
                                       Intent intent4 = new Intent(FindDetailsActivity.this, ChatActivityNew.class);
                                       intent4.putExtra("name",user.getTrue_name());

                                       // The chat screen gets the encrypted phone value, the fixed
                                       // fromphone marker "int_chat" and hx_id converted to a
                                       // string.
                                       intent4.putExtra("phone",user.getEncryptPhone());
                                       intent4.putExtra("fromphone","int_chat");
                                       intent4.putExtra("userId",user.getHx_id()+"");
                                       FindDetailsActivity.this.startActivity(intent4);
                                   }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.img_phone:
                // The value from getEncryptPhone is used as the request address; the reply's
                // data.phone is then handed, with this activity, to CallProperty, and a reply
                // without those keys is printed and dropped.
                OkGo.<String>post(user.getEncryptPhone())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response.body());
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String phone = data.getString("phone");
                                    EaseMethodUtils.CallProperty(FindDetailsActivity.this, phone);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                        });
                break;
        }

    }
}
