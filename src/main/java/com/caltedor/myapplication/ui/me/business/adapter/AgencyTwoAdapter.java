/*
 * Binds one nested agency entry to layout_three_item: its name, a stage badge, a head icon chosen
 * by customer type and a content line. Users whose type is not 2 see tv_wans instead of the badge
 * while click_status is 0. For customer type 2, the content line joins building name, demand type
 * text and either area with ㎡ or a number with 个 using "·", dropping the parts that are empty or
 * "0".
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.AgencyBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class AgencyTwoAdapter extends BaseQuickAdapter<AgencyBean.DataBeanXX.DataBeanX.DataBean, BaseViewHolder> {
    public AgencyTwoAdapter(@Nullable List<AgencyBean.DataBeanXX.DataBeanX.DataBean> data) {
        super(R.layout.layout_three_item, data);
    }
    /**
     * Holds the content line being built for customer type 2; it is an instance field, so it is
     * reset to "" at the start of that branch on each bind.
     */
    private String name;
    @Override
    protected void convert(BaseViewHolder helper, AgencyBean.DataBeanXX.DataBeanX.DataBean item) {

        helper.addOnClickListener(R.id.item);
        ImageView icon_ren= helper.getView(R.id.icon_ren);
        TextView commpay_name= helper.getView(R.id.commpay_name);
        TextView tv_content= helper.getView(R.id.tv_content);
        ImageView icon_img= helper.getView(R.id.icon_img);

        TextView tv_wans= helper.getView(R.id.tv_wans);
        commpay_name.setText(item.getName());

            // For users other than type 2, click_status 0 shows tv_wans and hides the badge; any
            // other status hides tv_wans and shows the badge chosen by stage.
            if (MyMethodUtils.getUserType() != 2){
                if (item.getClick_status() == 0){
                    tv_wans.setVisibility(View.VISIBLE);
                    icon_img.setVisibility(View.GONE);
                }else {
                    tv_wans.setVisibility(View.GONE);
                    // getStage must be non-null. Stages "1" to "5" map to details_snys_1 to _5,
                    // "7" shows details_snys_6 and "6" shows details_snys_7; any other value hides
                    // the badge.
                    if (item.getStage().equals("1")) {
                        icon_img.setImageResource(R.drawable.details_snys_1);
                        icon_img.setVisibility(View.VISIBLE);
                    } else if (item.getStage().equals("2")) {
                        icon_img.setImageResource(R.drawable.details_snys_2);
                        icon_img.setVisibility(View.VISIBLE);
                    } else if (item.getStage().equals("3")) {
                        icon_img.setVisibility(View.VISIBLE);

                        icon_img.setImageResource(R.drawable.details_snys_3);
                    } else if (item.getStage().equals("4")) {
                        icon_img.setVisibility(View.VISIBLE);

                        icon_img.setImageResource(R.drawable.details_snys_4);
                    } else if (item.getStage().equals("5")) {
                        icon_img.setVisibility(View.VISIBLE);

                        icon_img.setImageResource(R.drawable.details_snys_5);
                    } else if (item.getStage().equals("7")) {
                        icon_img.setVisibility(View.VISIBLE);

                        icon_img.setImageResource(R.drawable.details_snys_6);
                    } else if (item.getStage().equals("6")) {
                        icon_img.setVisibility(View.VISIBLE);

                        icon_img.setImageResource(R.drawable.details_snys_7);
                    }else {
                        icon_img.setVisibility(View.GONE);

                    }
                }

            }else {
                // User type 2 skips the click_status check and always shows the stage badge with
                // the same mapping.
                if (item.getStage().equals("1")) {
                    icon_img.setImageResource(R.drawable.details_snys_1);
                    icon_img.setVisibility(View.VISIBLE);
                } else if (item.getStage().equals("2")) {
                    icon_img.setImageResource(R.drawable.details_snys_2);
                    icon_img.setVisibility(View.VISIBLE);
                } else if (item.getStage().equals("3")) {
                    icon_img.setVisibility(View.VISIBLE);

                    icon_img.setImageResource(R.drawable.details_snys_3);
                } else if (item.getStage().equals("4")) {
                    icon_img.setVisibility(View.VISIBLE);

                    icon_img.setImageResource(R.drawable.details_snys_4);
                } else if (item.getStage().equals("5")) {
                    icon_img.setVisibility(View.VISIBLE);

                    icon_img.setImageResource(R.drawable.details_snys_5);
                } else if (item.getStage().equals("7")) {
                    icon_img.setVisibility(View.VISIBLE);

                    icon_img.setImageResource(R.drawable.details_snys_6);
                } else if (item.getStage().equals("6")) {
                    icon_img.setVisibility(View.VISIBLE);

                    icon_img.setImageResource(R.drawable.details_snys_7);
                }else {
                    icon_img.setVisibility(View.GONE);

                }

        }

        // Customer type 1 shows the building name and leaves tv_content unchanged when it is null.
        if (item.getCustomer_type()==1){
            icon_ren.setImageResource(R.drawable.icon_img_head_type2);
            if (item.getBuilding_name() != null){
                tv_content.setText(item.getBuilding_name());
            }

        }else if (item.getCustomer_type()==2){
            icon_ren.setImageResource(R.drawable.icon_img_head_type1);
            name = "";

            // getType, getBuilding_name, getDemand_type_text and the area or number getters are
            // compared with equals in this branch, so they must be non-null here; "appointments"
            // shows the building name alone.
            if (item.getType().equals("appointments")){
                name = item.getBuilding_name();

            }else if (item.getDemand_type() == 1){
                if (!item.getBuilding_name().equals("")){
                    name=item.getBuilding_name();
                    if (!item.getDemand_type_text().equals("")){
                        name=item.getBuilding_name()+ "·" + item.getDemand_type_text();


                       if (!item.getDemand_area().equals("0")){
                           name=item.getBuilding_name()+ "·" + item.getDemand_type_text()+ "·" + item.getDemand_area() + "㎡";

                       }
                    }

                }else if (!item.getDemand_type_text().equals("")){
                    name=item.getDemand_type_text() ;
                    if (!item.getDemand_area().equals("0")){
                        name=item.getDemand_type_text()+ "·" + item.getDemand_area() + "㎡";

                    }
                }else {
                    // With both building name and type text empty, the area appears bare with no
                    // unit, or the line stays "" when the area is "0".
                    if (!item.getDemand_area().equals("0")){
                        name=item.getDemand_area();

                    }
                }
                
            }else {
                // Other demand types use demand_number with 个 instead of area; building "B", type
                // text "Desk", number "3" gives "B·Desk·3个".
                if (!item.getBuilding_name().equals("")){
                    name=item.getBuilding_name();
                    if (!item.getDemand_type_text().equals("")){
                        name=item.getBuilding_name()+ "·" + item.getDemand_type_text();
                       if (!item.getDemand_number().equals("0")){
                           name=item.getBuilding_name()+ "·" + item.getDemand_type_text()+ "·" + item.getDemand_number() +"个";

                       }
                    }

                }else if (!item.getDemand_type_text().equals("")){
                    name=item.getDemand_type_text() ;

                    if (!item.getDemand_number().equals("0")){
                        name=item.getDemand_type_text()+ "·" + item.getDemand_number() +"个";

                    }

                }else {
                    if (!item.getDemand_number().equals("0")){
                        name=item.getDemand_number();

                    }
                }
            }
            tv_content.setText(name);

        }else {
            icon_ren.setImageResource(R.drawable.icon_img_head_type3);

            // Any other customer type shows the building name only when demand_area is non-null.
            if (item.getDemand_area() != null){

                tv_content.setText(item.getBuilding_name());
            }

        }
    }
}
