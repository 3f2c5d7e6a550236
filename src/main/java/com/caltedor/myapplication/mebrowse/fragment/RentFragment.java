/*
 * Shows the rented items returned by the server in a RecyclerView, following the same flow as the
 * buildings list: bind the views, inflate an empty view, clear the list, send the request and
 * attach the adapter. The request is a POST to Urls.RentItemKH that carries the token from
 * MyMethodUtils.getToke() in an api-token header. On status 200 the items under data.data are
 * appended and shown. Status 1000 or 1001 opens MainActivityThree with the server's msg, and any
 * other status only shows the msg.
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
import com.caltedor.myapplication.mebrowse.adapter.RentItemAdapter;
import com.caltedor.myapplication.mebrowse.bean.RentItemBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RentFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private RentItemAdapter itemAdapter;
    /**
     * The adapter is built on this same list, and onSuccess appends to it.
     */
    private List<RentItemBean.DataBeanX.DataBean> list = new ArrayList<>();
    private View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rent, container, false);
        unbinder = ButterKnife.bind(this, view);
        inflate = inflater.inflate(R.layout.empty_view, null);

        initView();
        return view;
    }

    private void initView() {
     // Cleared before each request so that repeated calls don't stack old and new rows.
     list.clear();
        // onSuccess uses itemAdapter, which is assigned only further down, so the adapter setup
        // must remain in this method.
        OkGo.<String>post(Urls.RentItemKH).headers("api-token", MyMethodUtils.getToke()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MyLog.e("楼宇Gson" + response);
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {

                        // The outer data object holds the rows in its own data field, which is why
                        // the call is getData().getData().
                        RentItemBean buildingItemBean = GsonUtil.getGson().fromJson(response.body(), RentItemBean.class);
                        List<RentItemBean.DataBeanX.DataBean> data = buildingItemBean.getData().getData();

                        list.addAll(data);

                        itemAdapter.setNewData(list);

                        itemAdapter.notifyDataSetChanged();
                    } else if (status == 1000 | status == 1001) {
                        startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    // Malformed JSON or missing status or msg keys leave the list untouched, and
                    // the user is shown nothing.
                    e.printStackTrace();

                }
            }
        });



        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemAdapter = new RentItemAdapter(list);
        rvList.setAdapter(itemAdapter);
        itemAdapter.setEmptyView(inflate);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvList through the generated binder. Unbinding a second time throws.
        unbinder.unbind();
    }


}
