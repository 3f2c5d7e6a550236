/*
 * Shows the details of one rent or purchase request. On creation it binds the views and wires the
 * back control. It then reads a post id from the launching intent and posts it, with the current
 * user id and type, to a detail endpoint. A reply with status 200 fills the title, region, area,
 * budget, content, poster name, avatar and view count, and arms the contact control; any other
 * status shows the server message in a toast. Tapping the contact control sends a second request,
 * which either opens a chat dialog or dials a phone number. Both requests are tagged with this
 * activity so onDestroy can cancel them.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.huanxinchat.bean.MesBean;
import com.caltedor.myapplication.ui.me.workmessage.bean.DemandDetailsKBean;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 需求厅- 求租,求购详情页
 *
 */
public class DemandDetailsKActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View fields are filled by ButterKnife.bind in onCreate and are null until then, so no code
     * may touch them before setContentView and bind have run.
     */
    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.vv_fenge)
    View vvFenge;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.rl_region)
    RelativeLayout rlRegion;
    @BindView(R.id.rl_type2)
    RelativeLayout rlType2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.ed_area)
    TextView edArea;
    @BindView(R.id.rl_gonearea)
    RelativeLayout rlGonearea;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.ed_budget)
    TextView edBudget;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img_find_head)
    ImageView imgFindHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_phone)
    TextView imgPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_geshu)
    TextView tvGeshu;

    /**
     * Id of the shown post, taken from the intent extra "post_id" (0 when the key is absent) and
     * sent again with the contact request.
     */
    private int post_id;
    /**
     * Phone number taken from the contact reply's data array and passed to CallProperty; it keeps
     * its value between taps.
     */
    private String phone1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(DemandDetailsKActivity.this, R.color.white);
        StatusBarUtil.StatusBarLightMode(DemandDetailsKActivity.this);
        // setContentView must come before ButterKnife.bind, because the binding searches the
        // window's view tree for every id.
        setContentView(R.layout.activity_demand_details_k);
        ButterKnife.bind(this);

        // initData runs before initView, so the back control works even while the detail request
        // is still pending.
        initData();
        initView();

    }

    /**
     * Registers this activity as the back control's click listener; onClick then closes the
     * screen.
     */
    private void initData() {

        findFinsh.setOnClickListener(this);
    }

    /**
     * Everything else on screen depends on this request, because the views are filled only inside
     * its success callback.
     */
    private void initView() {
        if (getIntent() != null){
            post_id = getIntent().getExtras().getInt("post_id",0);

            OkGo.<String>post(Urls.findDetail)
                    .tag(this)
                    .params("user_id", MyMethodUtils.getUserId())
                    .params("user_type", MyMethodUtils.getUserType())
                    .params("post_id", post_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The body is parsed twice: once with org.json to check status and
                                // msg, then with Gson into the bean for typed access. getInt and
                                // getString throw JSONException when a key is missing; that is
                                // caught below and only printed, so the screen stays unfilled.
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                if (status == 200){
                                    DemandDetailsKBean demandDetailsKBean = GsonUtil.getGson().fromJson(response.body(), DemandDetailsKBean.class);
                                    DemandDetailsKBean.DataBean data = demandDetailsKBean.getData();

                                    // need_type 1 means renting an office building, 2 renting an
                                    // office, 3 renting a workstation and 4 buying an office
                                    // building; any other value leaves the title as the layout set
                                    // it.
                                    if (data.getNeed_type() == 3) {
                                        tvTitle.setText("求租工位");
                                    } else if (data.getNeed_type() == 2) {
                                        tvTitle.setText("求租办公室");
                                    } else if (data.getNeed_type() == 4) {
                                        tvTitle.setText("求购写字楼");
                                    } else if (data.getNeed_type() == 1) {
                                        tvTitle.setText("求租写字楼");
                                    }

                                    tvRegion.setText(data.getDistrict_landmark());  //区域
                                    int area_show = data.getUnit().getArea_show();
                                    // area_show 1 shows the expected-area row and any other value
                                    // hides it. The text is set in both branches, so the hidden
                                    // view still holds the value; for example, need_area 120
                                    // becomes "120".
                                    if (area_show == 1){
                                        rlGonearea.setVisibility(View.VISIBLE);
                                        // Concatenating with "" turns the number into text;
                                        // passing a plain int to setText would make it be read as
                                        // a resource id.
                                        edArea.setText(""+data.getUnit().getNeed_area());    //期望面积
                                    }else {
                                        rlGonearea.setVisibility(View.GONE);
                                        edArea.setText(""+data.getUnit().getNeed_area());    //期望面积
                                    }

                                    edBudget.setText(data.getUnit().getNeed_price());   //预算
                                    tvContent.setText(data.getContent());

                                    DemandDetailsKBean.DataBean.UserBean user = data.getUser();

                                    // The avatar URL is built from head_img by getImageUrl; the
                                    // placeholder shows until it loads and the circle transform
                                    // crops it round.
                                    Glide.with(DemandDetailsKActivity.this)
                                            .load(MyMethodUtils.getImageUrl(user.getHead_img()))
                                            .placeholder(R.drawable.head_boy2)
                                            .transform(new GlideCircleTransform(DemandDetailsKActivity.this)).into(imgFindHead);

                                    tvName.setText(user.getTrue_name());
                                    // The view count is turned into a string for the same reason,
                                    // so setText does not read it as a resource id.
                                    tvGeshu.setText(""+data.getView_count());

                                    // hx_id is captured by the listener and sent as visitor_id.
                                    // The listener is attached only after a 200 reply, so before
                                    // that, tapping the contact control does nothing.
                                    int hx_id = user.getHx_id();
                                    String phone = user.getPhone();
                                    imgPhone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each tap sends a fresh request, with
                                            // "dev_demand_hall" as the origin and the same post_id
                                            // as the detail request.
                                            OkGo.<String>post(Urls.ispay_find)
                                                    .tag(DemandDetailsKActivity.this)
                                                    .params("user_id", MyMethodUtils.getUserId())
                                                    .params("visitor_id", hx_id)
                                                    .params("user_type", MyMethodUtils.getUserType())
                                                    .params("post_id", post_id)
                                                    .params("from", "dev_demand_hall")
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(Response<String> response) {
                                                            MyLog.e("response:" + response.body());
                                                            try {
                                                                JSONObject jsonObject = new JSONObject(response.body());
                                                                // optInt gives 0 when status is missing, so such a
                                                                // reply takes the else branch.
                                                                int status = jsonObject.optInt("status");
                                                                // Status 300 maps the whole body into MesBean and
                                                                // shows it in a chat dialog instead of dialing.
                                                                if (status == 300){
                                                                    DialogFreeChat freeChat = new DialogFreeChat(DemandDetailsKActivity.this);
                                                                    MesBean mesBean = GsonUtil.getGson().fromJson(response.body(), MesBean.class);
                                                                    freeChat.bindData(mesBean);
                                                                    freeChat.show();
                                                                }else {
                                                                    // getJSONArray throws when data is missing or not an
                                                                    // array; the catch below then skips the call. Each
                                                                    // entry overwrites phone1, so with two entries the
                                                                    // second one's phone is dialed. With an empty array,
                                                                    // phone1 keeps its previous value, which is null on
                                                                    // the first tap, and that value is still passed on.
                                                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                                    for (int i = 0; i < jsonArray.length(); i++){
                                                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                                                        phone1 = jsonObject1.getString("phone");
                                                                    }
                                                                    MyMethodUtils.CallProperty(DemandDetailsKActivity.this, phone1);
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                                }else {
                                    // A detail reply with any status other than 200 only shows
                                    // msg; no view is filled and the contact control stays
                                    // unarmed.
                                    Toast.makeText(DemandDetailsKActivity.this,msg,Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Only the back control is routed here; clicks from any other id fall through the switch and
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_finsh:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both requests still pending under this activity's tag before teardown, so no
        // reply reaches callbacks that write to views of a finished screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
