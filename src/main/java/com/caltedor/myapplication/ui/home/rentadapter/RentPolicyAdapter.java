/*
 * Renders each policy entry of the rent details data as one layout_rentpolicy_item row, which
 * holds two alternative blocks. convert picks a block by the entry's type: type 4 fills the
 * rl_icon1 block with name and value, every other type fills the rl_icon block, and the unused
 * block is hidden.
 */
package com.caltedor.myapplication.ui.home.rentadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.rentbean.RentdetailsBean;

import java.util.List;

public class RentPolicyAdapter extends BaseQuickAdapter<RentdetailsBean.DataBeanX.InfoBean.DataBean,BaseViewHolder> {
    public RentPolicyAdapter( @Nullable List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data) {

        super(R.layout.layout_rentpolicy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentdetailsBean.DataBeanX.InfoBean.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);

        TextView tvContent=helper.getView(R.id.tv_content);
        RelativeLayout rlIcon1 = helper.getView(R.id.rl_icon1);
        RelativeLayout rlIcon= helper.getView(R.id.rl_icon);
        TextView tvName1 = helper.getView(R.id.tv_name1);

        TextView tvContent1 = helper.getView(R.id.tv_content1);


        // Both blocks' visibility is set on every call, not only the one shown, because the holder
        // may be reused from a row of the other type; a type-4 row bound after a type-1 row would
        // otherwise leave rl_icon visible.
        if (item.getType() == 4) {//如果是类型为4  Icon2
            rlIcon.setVisibility(View.GONE);

            rlIcon1.setVisibility(View.VISIBLE);

            tvName1.setText(item.getName());
            tvContent1.setText(item.getValue());

        } else {//如果不是 Icon1
            rlIcon.setVisibility(View.VISIBLE);
            rlIcon1.setVisibility(View.GONE);
            tvName.setText(item.getName());
            tvContent.setText(item.getValue());
        }

    }



}
