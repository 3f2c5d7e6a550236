/*
 * Shows a time-step list in a RecyclerView through TimeStepApprovalAdapter. onCreateView inflates
 * the layout, reads the user id, binds the views and then runs init. init reads clientId from the
 * arguments and installs the adapter together with an empty-state view. BaseFragment's lazyLoad
 * hook calls queryCustomerInfo, which only logs clientId. The bindings are released in
 * onDestroyView.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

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

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.factory.customer.adapter.TimeStepApprovalAdapter;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class ApprovalFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;

    private int userId;
    private String userType;
    private TimeStepApprovalAdapter timeStepAdapter;
    private int clientId;

    /**
     * Callers pass a bundle holding an int "clientId"; init reads this later.
     */
    public static ApprovalFragment getInstance(Bundle bundle) {
        ApprovalFragment fragment = new ApprovalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timestep_recycleview, container, false);
        userId = MyMethodUtils.getUserId();
        // Binding must come before init, because init uses recyclerview.
        unbinder = ButterKnife.bind(this, view);
        init();

        return view;
    }

    private void init() {
        // Requires the arguments that getInstance sets. If the "clientId" key is absent, getInt
        // returns 0.
        clientId = getArguments().getInt("clientId");

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        timeStepAdapter = new TimeStepApprovalAdapter(getContext());
        recyclerview.setAdapter(timeStepAdapter);

        // The empty view is inflated without a parent. Its first text is set, its second line is
        // hidden, and it is then handed to the adapter as the empty view.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_tasklist, null, false);
        TextView tvFinish = emptyView.findViewById(R.id.tv_finish);
        TextView tvNothing = emptyView.findViewById(R.id.tv_nothing);
        tvFinish.setText("暂无数据");
        tvNothing.setVisibility(View.GONE);
        timeStepAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void lazyLoad() {

        super.lazyLoad();
        queryCustomerInfo();
    }

    /**
     * Only logs clientId. That value is set in init, so it is meaningful only after onCreateView
     * has run.
     */
    public void queryCustomerInfo() {
        Log.e("==queryCustomerInfo==", clientId + "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound recyclerview field once the view hierarchy is torn down.
        unbinder.unbind();
    }
}
