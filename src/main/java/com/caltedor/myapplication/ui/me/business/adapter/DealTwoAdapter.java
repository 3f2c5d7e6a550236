/*
 * Renders one row per customer entry: name, an avatar chosen by customer type, a summary line and
 * a stage icon. For customer type 2, the summary is composed from the building name, the demand
 * type text and either an area or a count, joined by "·". Other types show only the building name.
 * Taps on R.id.item are registered as child clicks for the enclosing DealAdapter to handle.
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

public class DealTwoAdapter extends BaseQuickAdapter<CustomerBean.DataBeanXX. DataBeanX.DataBean,BaseViewHolder> {

    /**
     * Used only within the customer-type-2 branch of convert, to build the summary text.
     */
    private String name;
    public DealTwoAdapter(@Nullable List<CustomerBean.DataBeanXX. DataBeanX.DataBean> data) {
        super(R.layout.layout_three_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataBeanXX. DataBeanX.DataBean item) {
        // Sends taps on R.id.item to the OnItemChildClickListener that the outer adapter sets,
        // with the inner list position.
        helper.addOnClickListener(R.id.item);
        ImageView img_head = helper.getView(R.id.img_head);
        TextView commpay_name = helper.getView(R.id.commpay_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView icon_img = helper.getView(R.id.icon_img);
        commpay_name.setText(item.getName());

        // Type 1 and every type other than 1 or 2 show the building name; only the avatar drawable
        // differs.
        if (item.getCustomer_type() == 1){
            img_head.setImageResource(R.drawable.icon_img_head_type2);
            tv_content.setText(item.getBuilding_name());
        }else if (item.getCustomer_type() == 2){
            img_head.setImageResource(R.drawable.icon_img_head_type1);
            img_head.setImageResource(R.drawable.icon_img_head_type1);
            name = "";
            // Demand type 1 uses demand_area with ㎡, and all other demand types use demand_number
            // with 个. Parts are appended only when present: building and type text when not "",
            // area or count when not "0". For example, empty building, text "Shop" and count "2"
            // give "Shop·2个". Building "B" with empty text gives "B" alone, because the count is
            // tested only once text exists.
            if (item.getDemand_type() ==1){
                // equals is called on the building name, type text, area and number, so none of
                // these getters may return null.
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
                            // With both building and text empty, the area is shown alone and
                            // without ㎡, for example "80". A value of "0" leaves the summary
                            // empty.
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
                            // Likewise, a lone count such as "5" is shown without 个.
                            name=item.getDemand_number();
                        }
                    }
                }
            }
            // name is an instance field, so it is cleared before each summary is composed.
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
            // getStage() must be non-null. Any stage other than "1" to "7" hides the icon, so a
            // row bound again does not show a stale icon.
            icon_img.setVisibility(View.GONE);
        }
    }
}
