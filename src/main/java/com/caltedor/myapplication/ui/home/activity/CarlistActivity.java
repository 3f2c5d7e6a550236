/*
 * Shows the user's cart. On create the adapter is built with no data, then the user id is posted
 * to the cart-list endpoint and the parsed CarListBean data is handed to the adapter. A row's
 * remove button posts a delete for that building and drops the row at once, without waiting for
 * the reply. The done button closes the screen, or first opens AdviceBookPreViewActivity when the
 * loaded list has entries.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

//购物车界面
public class CarlistActivity extends BaseActivity {

    @BindView(R.id.iv_carlist_back)
    ImageView ivCarlistBack;
    @BindView(R.id.rv_carlist)
    RecyclerView rvCarlist;
    @BindView(R.id.tv_carlist_done)
    TextView tvCarlistDone;

    private CarListBean carListBean;
    /**
     * Stays null until the cart load succeeds; the remove handler and the done button read it.
     */
    private List<CarListBean.DataBean> carlistdata;
    private CarListAdapter carListAdapter;
    private int firstCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, com.caltedor.myapplication.R.color.green1);
        setContentView(com.caltedor.myapplication.R.layout.activity_carlist);
        ButterKnife.bind(this);

        // initView must run first, because the load callback in initData calls setNewData on
        // carListAdapter.
        initView();

        initData();
    }

    private void initView() {
        rvCarlist.setLayoutManager(new LinearLayoutManager(this));
        carListAdapter = new CarListAdapter(null);
        rvCarlist.setAdapter(carListAdapter);

        carListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // The building id is read before the row is removed, so position still points
                    // to the clicked entry; rows exist only after setNewData, so carlistdata is
                    // set here.
                    case R.id.btn_carlist_remove:
                        //拿到项目id和用户id条目删除
                        int building_id = carlistdata.get(position).getBuilding_id();
                        int userId = MyMethodUtils.getUserId();
                        removeFromNet(building_id, userId);
                        // The row disappears locally whatever the server answers; the delete
                        // result is only logged.
                        carListAdapter.remove(position);
                        break;
                    default:
                        break;
                }
            }
        });


    }

    private void removeFromNet(int building_id, int userId) {
        OkGo.<String>post(Urls.deleteCar)
                .tag(this)
                .params("user_id", userId)
                .params("building_id", building_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("tag", "========删除购物车成功");
                    }
                });
    }

    private void initData() {

        // No login check here: whatever getUserId returns is posted.
        int userId = MyMethodUtils.getUserId();

        OkGo.<String>post(Urls.carList)
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        boolean is_success = MyMethodUtils.isSuccess(response.body());

                        if (is_success) {
                            // The body is parsed twice, once inside isSuccess and once by Gson
                            // into CarListBean.
                            carListBean = GsonUtil.getGson().fromJson(response.body(), CarListBean.class);

                            if (null != carListBean) {
                                carlistdata = carListBean.getData();

                                carListAdapter.setNewData(carlistdata);
                            }


                        }
                    }
                });


    }

    @OnClick({R.id.iv_carlist_back, R.id.tv_carlist_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_carlist_back:
                finish();
                break;
            // If carlistdata is still null, because loading has not finished or did not succeed,
            // the button does nothing. An empty list just closes the screen; otherwise the preview
            // screen opens and this one closes.
            case R.id.tv_carlist_done:
                //完成并跳转界面
                if (null != carlistdata) {
                    if (carlistdata.size()<1) {
                        finish();
                    } else {
                        startActivity(new Intent(this, AdviceBookPreViewActivity.class));
                        finish();
                    }

                }

                break;
        }
    }
}
