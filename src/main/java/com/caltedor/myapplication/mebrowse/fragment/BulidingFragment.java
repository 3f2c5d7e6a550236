/*
 * Shows a list of buildings fetched from the server in a RecyclerView. onCreateView binds the
 * layout's views, inflates a separate empty-state view and calls initView. initView clears the
 * shared list, starts an asynchronous request, and then wires the list, the adapter and the empty
 * view to the RecyclerView. When the response arrives, its status field picks the branch: 200
 * fills the list, 1000 or 1001 opens MainActivityThree with the server's msg, and any other status
 * only shows that msg.
 */
package com.caltedor.myapplication.mebrowse.fragment;

import android.content.Intent;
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
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.mebrowse.adapter.BuildingItemAdapter;
import com.caltedor.myapplication.mebrowse.bean.BuildingItemBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BulidingFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    private BuildingItemAdapter itemAdapter;
    /**
     * Backing list shared with itemAdapter. The response handler appends to it, so initView clears
     * it first to keep a repeated call from duplicating rows.
     */
    private List<BuildingItemBean.DataBean.BuildingsBean> list = new ArrayList<>();
    private View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_buliding, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Inflated without a parent so that initView can hand it to the adapter as its empty view.
        inflate = inflater.inflate(R.layout.empty_view, null);
        initView();
        return view;
    }

    private void initView() {
        list.clear();
        HashMap<String, String> hashMap = new HashMap<>();
        // This only starts the request. onSuccess uses itemAdapter, which is assigned further down
        // in this method, so the adapter setup has to stay in initView.
        HttpUtils.getDateFromSYP(getActivity(), Urls.BuildingItemXK, hashMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MyLog.e("空间Gson" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        // The body is parsed a second time with Gson only after the status check,
                        // so the data.buildings path is read only from successful replies.
                        BuildingItemBean buildingItemBean = GsonUtil.getGson().fromJson(response.body(), BuildingItemBean.class);
                        List<BuildingItemBean.DataBean.BuildingsBean> buildings = buildingItemBean.getData().getBuildings();
                        list.addAll(buildings);
                        itemAdapter.setNewData(list);
                        itemAdapter.notifyDataSetChanged();
                    } else if (status == 1000 | status == 1001) {
                        // Statuses 1000 and 1001 both lead here. The single | evaluates both
                        // comparisons but gives the same result as ||.
                        startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks status or msg, ends here, and the
                    // list and adapter are left unchanged.
                    e.printStackTrace();

                }
            }
        });
        rlList.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemAdapter = new BuildingItemAdapter(list);
        rlList.setAdapter(itemAdapter);
        itemAdapter.setEmptyView(inflate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the rlList reference bound in onCreateView.
        unbinder.unbind();
    }

}
