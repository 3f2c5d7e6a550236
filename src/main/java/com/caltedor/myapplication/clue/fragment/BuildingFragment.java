/*
 * Shows the buildings listed for one clue record in a vertical RecyclerView. onCreateView binds
 * the views and creates the adapter over the shared list through initView. If the fragment has
 * arguments, it reads clue_id and record_id and calls initData, which posts them to
 * Urls.TwoDetails with token and device headers. A status of 200 parses the body into
 * ClueDetailsTwoBean, and its buildings replace the list contents. Status 1000 or 1001 opens
 * MainActivityThree and shows the server message; any other status only shows the message.
 */
package com.caltedor.myapplication.clue.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.clue.adapter.ClueDetailsTwoAdapter;
import com.caltedor.myapplication.clue.bean.ClueDetailsTwoBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuildingFragment extends BaseFragment {


    /**
     * Filled by ButterKnife.bind in onCreateView; it is only valid between that call and the
     * unbind in onDestroyView.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Kept so onDestroyView can release the bindings made for the current view.
     */
    Unbinder unbinder;
    private ClueDetailsTwoAdapter twoAdapter;
    /**
     * Shared with the adapter; each successful response replaces its items, so a view made again
     * for this fragment does not show them twice.
     */
    private List<ClueDetailsTwoBean.DataBean.BuildingsBean> list=new ArrayList<>();
    /**
     * Holds the most recently parsed response; only the success branch of initData writes it.
     */
    private ClueDetailsTwoBean clueDetailsTwoBean;
    /**
     * clue_id and record_id stay null when the fragment has no arguments, and in that case no
     * request is sent.
     */
    private String clue_id;
    private String record_id;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_building, container, false);
         unbinder = ButterKnife.bind(this, view);
        // Turning off nested scrolling leaves scrolling to the container around this list.
        rvList.setNestedScrollingEnabled(false);
        Bundle arguments = getArguments();
        // initView runs before initData, so twoAdapter already exists when the network callback
        // uses it.
        initView();
        // Without arguments the list stays empty, because nothing requests data.
        if (arguments!=null){
            clue_id = arguments.getString("clue_id");
            record_id = arguments.getString("record_id");
            MyLog.e("测试数据+clue_id"+clue_id+"||||recprd_id"+record_id);
            initData();
        }


        return view;
    }

    private void initData() {
        // The request carries the token, device id, a comma-separated user-agent of app and device
        // fields, network and IP headers, and the two ids as form parameters.
        OkGo.<String>post(Urls.TwoDetails)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=" + "Comegogogo" + "," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," +
                        "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + "," +
                        "device=" + "Android" + "," +
                        "model=" + SystemUtils.getSystemModel() + "," +
                        "osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage() + "," +
                        "brand=" + Build.BRAND
                )
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("clue_id", clue_id)
                .params("record_id",record_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response can arrive after the fragment has left its activity;
                        // returning here skips adapter updates and startActivity, which need an
                        // attached fragment.
                        if (getActivity() == null) {
                            return;
                        }

                        try {
                            JSONObject jsObj = new JSONObject(response.body());
                            int status = jsObj.getInt("status");
                            // Only status 200 changes the list; every other status leaves the old
                            // items on screen.
                            if (status == 200) {
                                clueDetailsTwoBean = GsonUtil.getGson().fromJson(response.body(), ClueDetailsTwoBean.class);
                                List<ClueDetailsTwoBean.DataBean.BuildingsBean> buildings = clueDetailsTwoBean.getData().getBuildings();
                                MyLog.e("测试数据为什么没有刷新"+buildings.size());
                                // Clearing and refilling the same list keeps the adapter's
                                // reference valid while dropping the previous response's
                                // buildings.
                                list.clear();
                                list.addAll(buildings);
                                // setNewData receives the list the adapter was built with, so its
                                // purpose here is to redraw the new contents.
                                twoAdapter.setNewData(list);

                                // Resets any load-more state, even though this screen loads all
                                // buildings in one response.
                                twoAdapter.loadMoreComplete();

                            } else if (status == 1000 || status == 1001) {
                                // For 1000 and 1001 the activity starts before the message is
                                // read, so a missing "msg" still opens the activity but shows no
                                // toast.
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), jsObj.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), jsObj.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks "status", ends here with only
                            // a stack trace, and the list is left unchanged.
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void initView() {
        twoAdapter = new ClueDetailsTwoAdapter(list);
        rvList.setAdapter(twoAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references; the list and adapter fields survive until the view
        // is created again.
        unbinder.unbind();
    }
}
