/*
 * Binds the business entries of one group. Each row shows a name, a head icon and a stage badge,
 * plus a content line whose text depends on customer type, entry type and demand type. Taps on the
 * row's item view are reported as child clicks, which MoreAdapter turns into its
 * ItemOnClickInterface callback.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.MoreBean;

import java.util.List;

public class MoreTwoAdapter extends BaseQuickAdapter<MoreBean.DataBeanXX.DataBeanX.DataBean, BaseViewHolder> {

    public MoreTwoAdapter(@Nullable List<MoreBean.DataBeanXX.DataBeanX.DataBean> data) {
        super(R.layout.layout_three_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreBean.DataBeanXX.DataBeanX.DataBean item) {
        // MoreAdapter's child-click listener reads id and demand_type from the entry at the tapped
        // position.
        helper.addOnClickListener(R.id.item);
        ImageView iv = helper.getView(R.id.iv);
        TextView name = helper.getView(R.id.commpay_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView im_img = helper.getView(R.id.icon_img);
        name.setText(item.getName());
        // Type 1 and types other than 2 show the building name only when a demand area is present;
        // otherwise tv_content is cleared.
        if (item.getCustomer_type() == 1) {
            iv.setImageResource(R.drawable.icon_img_head_type2);
            if (item.getDemand_area() != null) {
                tv_content.setText(item.getBuilding_name());
            } else {
                tv_content.setText("");
            }
        } else {
            // For type 2, an "appointments" entry shows the building name; any other entry shows a
            // demand summary. getType() must not be null here.
            if (item.getCustomer_type() == 2) {
                iv.setImageResource(R.drawable.icon_img_head_type1);
                if (item.getType().equals("appointments")){
                    tv_content.setText(item.getBuilding_name());
                }else {
                    // Demand type 1 shows area, others show a count. For example, text "X" with
                    // area "120" gives "X·120㎡", and with number 3 it gives "X·3个".
                    if (item.getDemand_type() == 1) {
                        tv_content.setText(item.getDemand_type_text() + "·" + item.getDemand_area() + "㎡");
                    } else {
                        tv_content.setText(item.getDemand_type_text() + "·" + item.getDemand_number() + "个");
                    }
                }



            } else {
                iv.setImageResource(R.drawable.icon_img_head_type3);
                if (item.getDemand_area() != null) {
                    tv_content.setText(item.getBuilding_name());
                } else {
                    tv_content.setText("");
                }
            }
        }
        // This runs after the branch above and sets the head icon again: type 1 keeps
        // icon_img_head_type2 and every other type gets icon_img_head_type1, replacing the type3
        // icon.
        if (item.getCustomer_type() == 1) {
            iv.setImageResource(R.drawable.icon_img_head_type2);
        } else {
            iv.setImageResource(R.drawable.icon_img_head_type1);
        }
        // Stage "6" maps to details_snys_7 and "7" to details_snys_6. Any other stage leaves
        // icon_img unchanged, so the row keeps whatever badge it already showed. getStage() must
        // not be null.
        if (item.getStage().equals("1")) {
            im_img.setImageResource(R.drawable.details_snys_1);
        } else if (item.getStage().equals("2")) {
            im_img.setImageResource(R.drawable.details_snys_2);
        } else if (item.getStage().equals("3")) {
            im_img.setImageResource(R.drawable.details_snys_3);
        } else if (item.getStage().equals("4")) {
            im_img.setImageResource(R.drawable.details_snys_4);
        } else if (item.getStage().equals("5")){
            im_img.setImageResource(R.drawable.details_snys_5);
        } else if (item.getStage().equals("7")) {
            im_img.setImageResource(R.drawable.details_snys_6);
        } else if (item.getStage().equals("6")) {
            im_img.setImageResource(R.drawable.details_snys_7);
        }
    }
}
