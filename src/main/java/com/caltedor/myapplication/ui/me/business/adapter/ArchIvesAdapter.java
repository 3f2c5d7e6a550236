/*
 * Binds each customer-detail section to layout_archlves_item1. Every section except the one headed
 * "服务记录" shows its header and a nested key/value list through ArchIvesTwoAdapter. The new_add
 * button is registered for child clicks, and its label and visibility depend on the header and the
 * user type.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.CustomerDetailsBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

@SuppressLint("WrongConstant")
public class ArchIvesAdapter extends BaseQuickAdapter<CustomerDetailsBean.DataBeanX.ModelBean, BaseViewHolder> {

    public ArchIvesAdapter(@Nullable List<CustomerDetailsBean.DataBeanX.ModelBean> data) {
        super(R.layout.layout_archlves_item1, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerDetailsBean.DataBeanX.ModelBean item) {
       TextView top_titil= helper.getView(R.id.top_titil);
       TextView new_add= helper.getView(R.id.new_add);
        RecyclerView rv1= helper.getView(R.id.rv1);
        LinearLayout ll2= helper.getView(R.id.ll2);
        helper.addOnClickListener(R.id.new_add);

            // getHeader must be non-null; the "服务记录" section hides the whole ll2 block.
            if (!item.getHeader().equals("服务记录")){
                ll2.setVisibility(View.VISIBLE);
                List<CustomerDetailsBean.DataBeanX.ModelBean.DataBean> demand = item.getData();



                ArchIvesTwoAdapter archIvesTwoAdapter = new ArchIvesTwoAdapter(demand);
                rv1.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
                rv1.setAdapter(archIvesTwoAdapter);
                // Hands the same list to the nested adapter again after the constructor has
                // already received it.
                archIvesTwoAdapter.setNewData(demand);
                top_titil.setText(item.getHeader());
                // For headers other than these two, new_add's visibility is not set here and stays
                // as the view already had it; users of type 2 never see it under "客户需求".
                if (item.getHeader().equals("代理信息")){
                    new_add.setVisibility(View.VISIBLE);
                    new_add.setText("行为记录");

                }else if (item.getHeader().equals("客户需求")){
                    if (MyMethodUtils.getUserType() != 2){
                        new_add.setVisibility(View.VISIBLE);
                        new_add.setText("完善信息");
                    }else {
                        new_add.setVisibility(View.GONE);
                    }
                }
            }else {
                ll2.setVisibility(View.GONE);

            }


    }
}
