/*
 * A fragment that inflates a layout holding a RecyclerView and, from its arguments, takes a
 * building id and a statistics list out of a BuildingDetailsNew object. Views are bound in
 * onCreateView and released in onDestroyView through the stored Unbinder.
 */
package com.caltedor.myapplication.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsNew;

import java.util.List;

public class BlankFragment extends Fragment {

    @BindView(R.id.details_rv)
    RecyclerView detailsRv;
    Unbinder unbinder;
    private int id;
    private List<BuildingDetailsNew.DataBean.StatisticsBean> statistics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        Bundle bundle=this.getArguments();
        if(bundle!=null){

                // When arguments exist, they must carry a "details" entry whose data and building
                // are non-null; otherwise the chained getters throw.
                BuildingDetailsNew buildingDetailsNew=
                        (BuildingDetailsNew) bundle.getSerializable("details");
                id = buildingDetailsNew.getData().getBuilding().getId();
                statistics= buildingDetailsNew.getData().getStatistics();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView stores a fresh Unbinder, so this call runs once per created view.
        unbinder.unbind();
    }
}
