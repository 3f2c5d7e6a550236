/*
 * Shows the list of entries returned by a detail request for one post id. onCreateView binds the
 * RecyclerView, reads post_id back from the arguments and sets FootprintKAdapter over the list
 * field. initView then posts the user type, user id and post_id to Urls.FindDetail through OkGo.
 * On a 200 status, reply entries whose name equals a fixed label supply the rows. Tapping a row's
 * rl_content or ll_view child opens BuildingdetailsActivity with that row object's id as
 * "building_id".
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.me.workmessage.adapter.FootprintKAdapter;
import com.caltedor.myapplication.ui.me.workmessage.bean.Find_details_Bean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * post_id is given through the constructor, kept in the arguments so that a fragment the system
 * makes again with the no-argument constructor has it too, and is sent with the detail request.
 */
@SuppressLint("ValidFragment")
public class FootprintKFragment extends BaseFragment {
    /**
     * Set from the arguments in onCreateView before initView sends it.
     */
    private int post_id;
    @BindView(R.id.rv_footprint)
    RecyclerView rvFootprint;
    private FootprintKAdapter adapter1;
    Unbinder unbinder;
    /**
     * Starts as the adapter's data; onSuccess also appends the matching rows here, while
     * setNewData hands the adapter the reply's own list.
     */
    private  List<Find_details_Bean.DataBeanX.DataBean.ValueBean> list=new ArrayList<>();
    public FootprintKFragment() {
    }

    @SuppressLint("ValidFragment")
    public FootprintKFragment(int post_id) {
       Bundle arguments = new Bundle();
       arguments.putInt("post_id", post_id);
       setArguments(arguments);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_footprint_k, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be read before initView runs, because the request uses this value.
        post_id = getArguments().getInt("post_id");
        rvFootprint.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter1 = new FootprintKAdapter(list);
        rvFootprint.setAdapter(adapter1);
        // The adapter has to exist before this call, because onSuccess writes to adapter1 when the
        // reply arrives.
        initView();
        // Both child ids lead to the same screen; position indexes the adapter's current data,
        // which after a load is the list passed to setNewData.
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.rl_content://内容区整体

                        int id = adapter1.getData().get(position).getObject().getId();
                        Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                        intent.putExtra("building_id",id);
                        getActivity().startActivity(intent);
                        break;//详情

                    case R.id.ll_view://详情
                        int id2 = adapter1.getData().get(position).getObject().getId();
                        Intent intent11 = new Intent(getActivity(), BuildingdetailsActivity.class);
                        intent11.putExtra("building_id", id2);
                        getActivity().startActivity(intent11);
                        break;//详情
                }



            }
        });


        return view;
    }

    private void initView() {
        // The activity tag groups this request so that OkGo can cancel it by that tag.
        OkGo.<String>post(Urls.FindDetail)
                .tag(getActivity())
                .params("user_type", MyMethodUtils.getUserType())//用户类型
                .params("user_id", MyMethodUtils.getUserId())//用户id
                .params("post_id",post_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Find_details_Bean find_details_bean = GsonUtil.getGson().fromJson(response.body(), Find_details_Bean.class);
                        // Any other status changes neither the list nor the adapter.
                        if (find_details_bean.getStatus()==200){
                            List<Find_details_Bean.DataBeanX.DataBean> data = find_details_bean.getData().getData();
                            // If several entries match, each setNewData replaces the previous one,
                            // so only the last is shown, while list gathers the rows of all of
                            // them.
                            for (int i=0;i<data.size();i++){
                                if (data.get(i).getName().equals("我的足迹")) {
                                    list.addAll(data.get(i).getValue());
                                    adapter1.setNewData(data.get(i).getValue());
                                }
                            }

                            // Ends the adapter's load-more state once the data is in place.
                            adapter1.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
