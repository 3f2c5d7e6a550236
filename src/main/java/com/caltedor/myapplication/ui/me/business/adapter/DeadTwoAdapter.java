/*
 * Fills one row per customer entry with its name, an avatar chosen by customer type, a one-line
 * summary and a stage icon. Customer type 1, and any type other than 1 or 2, shows only the
 * building name. Type 2 builds a summary from the building name, the demand type text and either
 * the area or a count, joined by "·". Taps on the row view R.id.item are registered as child
 * clicks, so the enclosing adapter's listener receives them.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.CustomerBean;

import java.util.List;

public class DeadTwoAdapter extends BaseQuickAdapter<CustomerBean.DataBeanXX. DataBeanX.DataBean,BaseViewHolder> {

    /**
     * Only written and read inside the type-2 branch of convert.
     */
    private String name;

    public DeadTwoAdapter(@Nullable List<CustomerBean.DataBeanXX. DataBeanX.DataBean> data) {
        super(R.layout.layout_three_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataBeanXX. DataBeanX.DataBean item) {
        // Taps on R.id.item reach the OnItemChildClickListener set by the outer adapter, with the
        // position in this inner list.
        helper.addOnClickListener(R.id.item);
        ImageView img_head = helper.getView(R.id.img_head);
        TextView commpay_name = helper.getView(R.id.commpay_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView icon_img = helper.getView(R.id.icon_img);
        commpay_name.setText(item.getName());

        // Type 1 and any type outside 1 and 2 both show the building name; they differ only in the
        // avatar drawable.
        if (item.getCustomer_type() == 1){
            img_head.setImageResource(R.drawable.icon_img_head_type2);
            tv_content.setText(item.getBuilding_name());
        }else if (item.getCustomer_type() == 2){
            img_head.setImageResource(R.drawable.icon_img_head_type1);
            name = "";
            // Demand type 1 summarises by area with the unit ㎡, and every other demand type uses
            // demand_number with 个. A part is added only when present: building and type text when
            // not empty, area or count when not "0". For example, building "A", text "Office" and
            // area "120" give "A·Office·120㎡", while building "A" with empty text gives just "A",
            // because the area is checked only inside the text branch.
            if (item.getDemand_type() ==1){
                // getBuilding_name, getDemand_type_text, getDemand_area and getDemand_number must
                // not return null, since equals is called on each of them.
                if (!item.getBuilding_name().equals("")){
                    name = item.getBuilding_name();
                    if (!item.getDemand_type_text().equals("")){
                        name= item.getBuilding_name()+"·"+item.getDemand_type_text();
                        if (!item.getDemand_area().equals("0")){
                            name= item.getBuilding_name()+"·"+item.getDemand_type_text()+"·"+item.getDemand_area()+"㎡";
                        }
                    }
                }else {
                    if (!item.getDemand_type_text().equals("")){
                        name= item.getDemand_type_text();
                        if (!item.getDemand_area().equals("0")){
                            name= item.getDemand_type_text()+"·"+item.getDemand_area()+"㎡";
                        }
                    }else {
                        if (!item.getDemand_area().equals("0")){
                            // With no building and no type text, the bare area is shown without
                            // its unit, for example "50". If it is "0", the summary stays empty.
                            name= item.getDemand_area();
                        }
                    }
                }
            }else {
                if (!item.getBuilding_name().equals("")){
                    name = item.getBuilding_name();
                    if (!item.getDemand_type_text().equals("")){
                        name= item.getBuilding_name()+"·"+item.getDemand_type_text();
                        if (!item.getDemand_number().equals("0")){
                            name= item.getBuilding_name()+"·"+item.getDemand_type_text()+"·"+item.getDemand_number()+"个";
                        }
                    }
                }else {
                    if (!item.getDemand_type_text().equals("")){
                        name= item.getDemand_type_text();
                        if (!item.getDemand_number().equals("0")){
                            name= item.getDemand_type_text()+"·"+item.getDemand_number()+"个";
                        }
                    }else {
                        if (!item.getDemand_number().equals("0")){
                            // In the same way, the bare count, for example "3", appears without 个.
                            name=item.getDemand_number();
                        }
                    }
                }
            }
            // name is a field, not a local, so it is cleared before each summary is composed.
            tv_content.setText(name);
        }else {
            img_head.setImageResource(R.drawable.icon_img_head_type3);
            tv_content.setText(item.getBuilding_name());
        }

        //根据阶段显示图标
        if (item.getStage().equals("1")){
            icon_img.setImageResource(R.drawable.details_snys_1);
            icon_img.setVisibility(View.VISIBLE);
        } else if (item.getStage().equals("2")){
            icon_img.setImageResource(R.drawable.details_snys_2);
            icon_img.setVisibility(View.VISIBLE);
        }else if (item.getStage().equals("3")){
            icon_img.setVisibility(View.VISIBLE);
            icon_img.setImageResource(R.drawable.details_snys_3);
        }else if (item.getStage().equals("4")){
            icon_img.setVisibility(View.VISIBLE);
            icon_img.setImageResource(R.drawable.details_snys_4);
        }else if (item.getStage().equals("5")){
            icon_img.setVisibility(View.VISIBLE);
            icon_img.setImageResource(R.drawable.details_snys_5);
        } else if (item.getStage().equals("7")){
            icon_img.setVisibility(View.VISIBLE);
            icon_img.setImageResource(R.drawable.details_snys_6);
        } else if (item.getStage().equals("6")){
            icon_img.setVisibility(View.VISIBLE);
            icon_img.setImageResource(R.drawable.details_snys_7);
        } else {
            // getStage() must not return null. Any value other than "1" to "7", including "",
            // hides the icon, so a rebound row does not keep an earlier icon.
            icon_img.setVisibility(View.GONE);
        }
    }
}
