/*
 * Shows one customer's viewing records as a timeline list, loaded from the customer-info endpoint
 * by the client id passed in the fragment's arguments. init reads that id and wires the adapter,
 * and queryCustomerInfo then runs on every onResume, replacing the list when the reply's status is
 * 200. Tapping a row opens its details, and the add-note child view opens the edit screen; both
 * pass the record's id as look_id.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.factory.customer.EditTakeDetailsActivity;
import com.caltedor.myapplication.ui.factory.customer.TakeDetailsActivity;
import com.caltedor.myapplication.ui.factory.customer.adapter.TimeStepTakeLookAdapter;
import com.caltedor.myapplication.ui.factory.customer.bean.CustomerInfoNewBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class TakeLookInfoFragment extends BaseFragment {

    private int userId;
    private int clientId;

    private TimeStepTakeLookAdapter timeStepAdapter;
    private int client_status;
    private String client_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;

    /**
     * init reads clientId from this Bundle; when the key is missing, getInt gives 0.
     */
    public static TakeLookInfoFragment getInstance(Bundle bundle) {
        TakeLookInfoFragment takeLookInfoFragment = new TakeLookInfoFragment();
        takeLookInfoFragment.setArguments(bundle);
        return takeLookInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timestep_recycleview, container, false);
        // Binding comes before init because init configures the bound recyclerview.
        unbinder = ButterKnife.bind(this, view);
        userId = MyMethodUtils.getUserId();
        init();
        return view;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the timeline is fetched again each time the fragment returns to
        // the foreground.
        queryCustomerInfo();
    }

    private void init() {
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is absent, and that 0 is then sent as client_id.
        clientId = arguments.getInt("clientId");

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        timeStepAdapter = new TimeStepTakeLookAdapter(getContext());
        recyclerview.setAdapter(timeStepAdapter);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_tasklist, null, false);
        TextView tv_finish = view.findViewById(R.id.tv_finish);
        TextView tv_progress = view.findViewById(R.id.tv_progress);
        tv_finish.setText("暂无数据");
        // The empty layout's progress text is hidden, so only the no-data message shows.
        tv_progress.setVisibility(View.GONE);
        timeStepAdapter.setEmptyView(view);

        timeStepAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add-note view reacts; taps on other child views do nothing.
                if (view.getId() == R.id.tv_add_note) {
                    Intent intent = new Intent(mActivity, EditTakeDetailsActivity.class);
                    intent.putExtra("look_id",
                            timeStepAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    view.getId();
                }
            }
        });
        timeStepAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, TakeDetailsActivity.class);

                intent.putExtra("look_id",timeStepAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }

    public void queryCustomerInfo() {
        Log.e("==queryCustomerInfo==",""+clientId);
        OkGo.<String>post(Urls.customerInfo)
                .params("user_id", userId)
                .params("client_id", clientId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            // optInt gives 0 when status is missing, so such replies take the
                            // toast branch, with msg empty from optString.
                            int status = json.optInt("status");
                            String msg = json.optString("msg");
                            if (status == 200) {
                                CustomerInfoNewBean customerInfoNewBean = new Gson().fromJson(response.body(), CustomerInfoNewBean.class);
                                // Only the look_building entries fill the list; the client's name
                                // and status are kept in fields.
                                timeStepAdapter.setNewData(customerInfoNewBean.getData().getLook_building());
                                client_name = customerInfoNewBean.getData().getClient_name();
                                client_status = customerInfoNewBean.getData().getStatus();
                            } else {
                                ToastUtils.showShort(msg);
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or that Gson cannot map, is logged here,
                            // and the list keeps its old rows.
                            Log.e("==queryCustomerInfo==", "reply could not be parsed", e);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerview; a second unbind of the same binding throws IllegalStateException.
        unbinder.unbind();
    }
}
