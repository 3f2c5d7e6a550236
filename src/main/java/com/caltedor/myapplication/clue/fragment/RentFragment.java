/*
 * Shows the rent entries of one clue record in a vertical RecyclerView, using the same request as
 * the buildings tab but reading getRents. onCreateView binds the views and builds the adapter over
 * the shared list. When arguments are present it reads clue_id and record_id and calls initData. A
 * status of 200 replaces the list with the parsed rents and refreshes the adapter. Status 1000 or
 * 1001 starts MainActivityThree with the server message as a toast; other statuses show only the
 * toast. onDestroyView releases the bindings.
 */
package com.caltedor.myapplication.clue.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.caltedor.myapplication.clue.adapter.ClueDetailsTwo2Adapter;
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

/**
 * Extends the support Fragment directly instead of a shared base fragment class.
 */
public class RentFragment extends Fragment {

    /**
     * Bound in onCreateView and cleared by unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    /**
     * Read from the arguments; if there are no arguments it stays null and the rent request is
     * never made.
     */
    private String clue_id;
    /**
     * Shared with the adapter; each successful response replaces its items, so a view made again
     * for this fragment does not show them twice.
     */
    private List<ClueDetailsTwoBean.DataBean.RentsBean> list=new ArrayList<>();
    /**
     * Created in initView around list, so the adapter and this fragment hold the same list object.
     */
    private ClueDetailsTwo2Adapter twoAdapter;
    /**
     * Replaced on each status 200 response; nothing else in this class reads it after parsing.
     */
    private ClueDetailsTwoBean clueDetailsTwoBean;
    private String record_id;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rent2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Disabled so the surrounding layout, not the list, handles scroll gestures.
        rvList.setNestedScrollingEnabled(false);
        // The adapter must exist before initData, because onSuccess calls twoAdapter directly.
        initView();
        Bundle arguments = getArguments();
        if (arguments!=null){
            clue_id = arguments.getString("clue_id");
            record_id = arguments.getString("record_id");
            initData();
        }
        return view;
    }
    private void initData() {
        // The same endpoint and headers as the buildings tab; the two tabs differ only in which
        // array they read from the response.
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
                        // A null activity means the fragment has detached; the UI steps and
                        // startActivity below would fail, so the response is dropped.
                        if (getActivity() == null) {
                            return;
                        }

                        try {
                            JSONObject jsObj = new JSONObject(response.body());
                            int status = jsObj.getInt("status");
                            // Any status other than 200 keeps whatever rents were already shown.
                            if (status == 200) {
                                clueDetailsTwoBean = GsonUtil.getGson().fromJson(response.body(), ClueDetailsTwoBean.class);
                                List<ClueDetailsTwoBean.DataBean.RentsBean> rents = clueDetailsTwoBean.getData().getRents();
                                // Emptying first stops rents from an earlier view of this fragment
                                // being shown twice.
                                list.clear();
                                list.addAll(rents);
                                MyLog.e("测试数据为什么没有刷新+1"+rents.size());
                                // The adapter gets back its own list object, now holding only the
                                // rents from this response.
                                twoAdapter.setNewData(list);
                                // Clears any loading-more indicator the adapter may show.
                                twoAdapter.loadMoreComplete();

                            } else if (status == 1000 || status == 1001) {
                                // Status 1000 or 1001 navigates before reading "msg"; if that key
                                // is missing, navigation has still happened and the catch below
                                // skips the toast.
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), jsObj.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), jsObj.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing "status" ends here without feedback to
                            // the user, and the list is left as it was.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sets up a vertical list; the adapter starts empty until initData fills the shared list.
     */
    private void initView() {
        twoAdapter = new ClueDetailsTwo2Adapter(list);
        rvList.setAdapter(twoAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, while the list and adapter fields are kept for the next
        // onCreateView.
        unbinder.unbind();
    }
}
