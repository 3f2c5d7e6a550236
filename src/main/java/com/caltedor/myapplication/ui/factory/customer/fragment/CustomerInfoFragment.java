/*
 * Customer-info fragment that inflates its layout, binds four views, and attaches a
 * ContractAdapter to the RecyclerView with nested scrolling turned off. Each time the fragment
 * resumes, it calls queryCustomerInfo, which only logs the clientId argument. The ButterKnife
 * bindings are created in onCreateView and released in onDestroyView.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.factory.customer.adapter.ContractAdapter;
import com.caltedor.myapplication.utils.MyMethodUtils;

public class CustomerInfoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_name)
    TextView tvName;
    Unbinder unbinder;
    @BindView(R.id.edt_price_to)
    TextView edtPriceTo;
    @BindView(R.id.edt_area_to)
    TextView edtAreaTo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ConstraintLayout constraintLayout;
    private EditText edtName;
    private int userId;
    private String userType;
    private ContractAdapter contractAdapter;
    private EditText edtPhone;
    private TextView tvSave;
    private TextView tvCancle;
    private TextView tvChooseList;
    private View foot;

    /**
     * Callers pass a bundle with an int "clientId"; queryCustomerInfo reads that value on every
     * resume.
     */
    public static CustomerInfoFragment getInstance(Bundle bundle) {
        CustomerInfoFragment fragment = new CustomerInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customerinfo, container, false);
        // Binding must come before initViewAndEvents, because that method uses recyclerview.
        unbinder = ButterKnife.bind(this, view);
        initViewAndEvents();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one, so returning to this fragment logs again.
        queryCustomerInfo();
    }

    public void queryCustomerInfo() {
        // Reads the arguments directly each time; a missing "clientId" key logs 0.
        Log.e("==queryCustomerInfo==", getArguments().getInt("clientId") + "");
    }

    private void initViewAndEvents() {
        userId = MyMethodUtils.getUserId();

        // With nested scrolling off, an enclosing scrolling parent scrolls the list together with
        // the rest of the page instead of the list scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        contractAdapter = new ContractAdapter();
        recyclerview.setAdapter(contractAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that the bound views are nulled once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_edit:
        }
    }
}
