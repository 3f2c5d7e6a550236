/*
 * Renders AddRoleBean.DataBean items into layout_addrole_item rows, showing the title, the content
 * text and an image chosen by the item's ispay flag. Taps on the rl_name area are registered as
 * child clicks. A listener set with setOnItemChildClickListener receives them along with the row
 * position.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.AddRoleBean;

import java.util.List;

public class AddRoleAdapter extends BaseQuickAdapter<AddRoleBean.DataBean, BaseViewHolder> {

    public AddRoleAdapter(@Nullable List<AddRoleBean.DataBean> data) {
        super(R.layout.layout_addrole_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddRoleBean.DataBean item) {
        ImageView imagerole = helper.getView(R.id.iv_imagerole);
        TextView  addname = helper.getView(R.id.add_name);
        TextView  addcontext = helper.getView(R.id.add_context);
        RelativeLayout rlname = helper.getView(R.id.rl_name);

        addname.setText(item.getTitle());
        addcontext.setText(item.getContent());

        helper.addOnClickListener(R.id.rl_name);

        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        if(item.isIspay()){
            imagerole.setImageResource(R.drawable.yes_role);
        }else{
            imagerole.setImageResource(R.drawable.no_role);
        }

    }
}
