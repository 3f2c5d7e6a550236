/*
 * Renders each role as a row containing its name, a type label, a config button and a nested list
 * of the role's config entries shown by RoleItemAdapter. Roles of type 1 hide the config button
 * and show a fixed label. Other roles show the button and a blank label. Taps on role_peizhi are
 * registered as child clicks and go to the adapter's child-click listener.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.adapter;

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
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.RoleBean;
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.RoleItemAdapter;

import java.util.List;

public class RoleAdapter extends BaseQuickAdapter<RoleBean.DataBean, BaseViewHolder> {
    public RoleAdapter(@Nullable List<RoleBean.DataBean> data) {
        super(R.layout.layout_role_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean.DataBean item) {
        TextView  rolename = helper.getView(R.id.role_name);
        LinearLayout rolepeizhi = helper.getView(R.id.role_peizhi);
        RecyclerView rvroleitem = helper.getView(R.id.rv_role_item);
        TextView  tvnametype = helper.getView(R.id.tv_name_type);

        rolename.setText(item.getRole_name());
        // Both branches set visibility and text, so a row recycled from a type-1 role does not
        // keep its hidden button or its label.
        if(item.getType()==1){
            rolepeizhi.setVisibility(View.GONE);
            tvnametype.setText("默认角色");
        }else{
            rolepeizhi.setVisibility(View.VISIBLE);
            tvnametype.setText("");
        }
        List<RoleBean.DataBean.ConfigBean> config = item.getConfig();
        // A new nested adapter and layout manager are created on every bind, so the inner list
        // always shows exactly this item's config entries.
        RoleItemAdapter roleItemAdapter = new RoleItemAdapter(config);
        rvroleitem.setAdapter(roleItemAdapter);
        rvroleitem.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));

        helper.addOnClickListener(R.id.role_peizhi);
    }
}
