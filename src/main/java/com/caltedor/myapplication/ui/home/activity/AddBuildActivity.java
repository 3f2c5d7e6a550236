/*
 * Lets the user pick rent entries of a building and add the picked ones to a cart on a server. The
 * listing and the building id arrive as sticky EventBus events when onCreate registers. The list
 * is shown through AddbuildAdapter, whose rows carry the choice flag that addBuild reads. The next
 * button gathers the chosen rows, posts them as JSON with the stored user id, and on status 200
 * returns result 1071 to the caller. onDestroy cancels requests tagged with this activity and
 * unregisters from EventBus.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.bean.MyRentsBean;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.eventbus.MessageEventAddCar;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.CheckVersion;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBuildActivity extends BaseActivity {


    @BindView(R.id.iv_add_back)
    ImageView ivAddBack;
    @BindView(R.id.rv_addspacecontent)
    RecyclerView rvAddspacecontent;
    @BindView(R.id.tv_add_next)
    TextView tvAddNext;
    private List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents = new ArrayList<>();
    private AddbuildAdapter addbuildAdapter;
    private String buidingId;
    private ArrayList<MyRentsBean> myRentsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);

        // On Flyme, MIUI or API 23 and up, the status bar is made white and light-status-bar icons
        // are requested; the flags are set again after setContentView for API 23 and up.
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_add_build);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        // Sticky events already posted are handed to the matching Event methods during register,
        // so rents and buidingId are filled before initview runs.
        EventBus.getDefault().register(this);

        // The emptiness check keeps get(0) from going out of range when no list event was posted.
        if (!rents.isEmpty()) {
            Log.e("event", "====接受到的====" + rents.size() + rents.get(0).getFloors());
        }

        initview();

    }
    private void initview() {
        rvAddspacecontent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list reference. If another list event arrives later, the field
        // points to the new list while the adapter still shows this one, and addBuild scans the
        // field.
        addbuildAdapter = new AddbuildAdapter(rents);
        rvAddspacecontent.setAdapter(addbuildAdapter);

        View emptyView = View.inflate(this, R.layout.empty_view, null);
        // Shown by the adapter when rents has no rows.
        addbuildAdapter.setEmptyView(emptyView);
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> rents) {
        this.rents = rents;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(MessageEventAddCar addCar) {
        // Stores the event's message as the building id that addToCarList later sends.
        buidingId = addCar.getMessage();
    }

    @OnClick({R.id.iv_add_back, R.id.tv_add_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_back:
                finish();
                break;
            case R.id.tv_add_next:
                addBuild();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    private void addBuild() {
        //点击添加加入购物车的时候遍历、选中条目已经后获取到的Adapter集合
        myRentsBeans.clear();
        // Rows are read in list order. For example, with three rows where only the second is
        // chosen, one MyRentsBean is built, with that row's id and rent turned into strings.
        for (int i = 0; i < rents.size(); i++) {

            //判断是否被选中
            if (rents.get(i).isChoice()) {
                MyRentsBean myRentsBean = new MyRentsBean();
                myRentsBean.setId("" + rents.get(i).getId());
                myRentsBean.setRent("" + rents.get(i).getRent());
                Log.e("tag", "===单条数据=====" + GsonUtil.getGson().toJson(myRentsBean));
                myRentsBeans.add(myRentsBean);
            }

        }
        //当选中条目小于一的时候关闭页面
        if (myRentsBeans.size() < 1) {
            finish();
        } else {
            //当有条目被选中的时候就将用户ID、ArrayLis-Json、楼ID提交到服务器等待返回
            int user_id = SharePrefUtil.getInt(this, "user_id", MyConstants.NO_USERID);
            String rentsJson = GsonUtil.getGson().toJson(myRentsBeans);

            //判断当前用户ID是否为默认值，是否登录
            if (user_id != MyConstants.NO_USERID) {
                //参数为用户ID,所选条目Json集合和楼ID
                addToCarList(user_id, rentsJson, buidingId);
            } else {
                ToastUtils.showLong("请先登录");
            }

        }
    }
    /*
     *@params用户ID和用户所有的数据
     *
     */
    private void addToCarList(int userId, String rentsJson, String buildingId) {

        Log.e("tag", "====添加购物车====" + "用户ID：" + userId + "rents：" + rentsJson + "====building：" + buildingId);

        // The request is tagged with this activity so that onDestroy can cancel it. building_id is
        // taken from the buidingId field filled by the MessageEventAddCar event.
        OkGo.<String>post(Urls.addCar)
                .tag(this)
                .params("user_id", userId)
                .params("rents", rentsJson)
                .params("building_id", buidingId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body must be a JSON object with status and msg; if either is
                            // missing, JSONException is caught and printed and the page stays
                            // open.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            Log.e("tag", "========" + status);
                            Log.e("tag", "========" + msg);
                            if (status == 200) {
                                Intent intent = new Intent(AddBuildActivity.this, ListAndMapContainnerActivity.class);
                                intent.putExtra("isSelect", 1);
                                // The count is read before the clear below; for example, two
                                // chosen rows put 2 in the extra.
                                intent.putExtra("myRentsBeans", myRentsBeans.size());
                                AddBuildActivity.this.setResult(1071, intent);
                                myRentsBeans.clear();
                                AddBuildActivity.this.finish();
                            } else {
                                // Any status other than 200 shows the server's msg and leaves the
                                // selection so the user can retry.
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
