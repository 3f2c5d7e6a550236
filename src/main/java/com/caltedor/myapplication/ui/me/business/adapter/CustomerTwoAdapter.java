/*
 * Binds one customer row inside a group: a company name, a subtitle, a logo chosen by customer
 * type and a stage icon. For customer type 2, the subtitle is built from building name, demand
 * text, and either area or count; the other types show only the building name. The whole row is
 * registered as a child click view, so the parent's OnItemChildClickListener in CustomerAdapter
 * receives taps. The user type from MyMethodUtils decides whether the click status is checked
 * before the stage icon can appear.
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
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

/**
 * 客户列表适配器2
 */
public class CustomerTwoAdapter extends BaseQuickAdapter<CustomerBean.DataBeanXX.DataBeanX.DataBean,BaseViewHolder>{

    /**
     * This holds the composed text for customer type 2. It is a field, so each convert call clears
     * it before composing.
     */
    private String name;

    public CustomerTwoAdapter(@Nullable List<CustomerBean.DataBeanXX.DataBeanX.DataBean> data) {
        super(R.layout.layout_three_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataBeanXX.DataBeanX.DataBean item) {
        // Without this registration, the child click listener that CustomerAdapter sets on this
        // adapter is never called.
        helper.addOnClickListener(R.id.item);
        ImageView img_logo = helper. getView(R.id.img_logo);
        TextView commpay_name = helper. getView(R.id.commpay_name);
       TextView tv_content = helper. getView(R.id.tv_content);
        ImageView icon_img = helper. getView(R.id.icon_img);
        commpay_name.setText(item.getName());

        TextView tv_wans = helper. getView(R.id.tv_wans);
        // Type 1 uses the type2 head image, type 2 uses the type1 image, and any other type uses
        // type3.
        if (item.getCustomer_type() == 1){
            img_logo.setImageResource(R.drawable.icon_img_head_type2);
            tv_content.setText(item.getBuilding_name());
        }else if(item.getCustomer_type() == 2){
            img_logo.setImageResource(R.drawable.icon_img_head_type1);
            img_logo.setImageResource(R.drawable.icon_img_head_type1);
            name = "";
            // Demand type 1 builds the subtitle with an area in ㎡; any other demand type uses a
            // count followed by 个. An empty string marks a missing text part, and the string "0"
            // marks a missing area or count.
            if (item.getDemand_type() == 1){
                //有地址
                if (!item.getBuilding_name().equals("")){
                    name = item.getBuilding_name();
                    //有地址有租售
                    if (!item.getDemand_type_text().equals("")){
                        name = item.getBuilding_name()+"·"+item.getDemand_type_text();
                        //有地址有租售有面积
                        if (!item.getDemand_area().equals("0")){
                            name = item.getBuilding_name()+"·"+item.getDemand_type_text()+"·"+item.getDemand_area()+"㎡";
                        }
                    }
                //只有租售
                }else if (!item.getDemand_type_text().equals("")){
                    //有租售有面积
                    if (!item.getDemand_area().equals("0")){
                        name = item.getDemand_type_text()+"·"+item.getDemand_area()+"㎡";
                        //只有租售
                    }else{
                        name = item.getDemand_type_text();
                    }
                    //只有面积
                }else if (!item.getDemand_area().equals("0")){
                    name = item.getDemand_area();
                }
            }else{
                //有地址
                if (!item.getBuilding_name().equals("")){
                    name = item.getBuilding_name();
                    //有地址有租售
                    if (!item.getDemand_type_text().equals("")){
                        name = item.getBuilding_name()+"·"+item.getDemand_type_text();
                        //有地址有租售有数量
                        if (!item.getDemand_number().equals("0")){
                            name = item.getBuilding_name()+"·"+item.getDemand_type_text()+"·"+item.getDemand_number()+"个";
                        }
                    }

                    //只有租售
                }else if (!item.getDemand_type_text().equals("")){
                    name = item.getDemand_type_text();
                    //有租售有数量
                    if (!item.getDemand_number().equals("0")){
                        name = item.getDemand_type_text()+"·"+item.getDemand_number()+"个";
                    }
                    //只有数量
                }else if (!item.getDemand_number().equals("0")){
                    name = item.getDemand_number();
                }
            }
            tv_content.setText(name);
        }else{
            img_logo.setImageResource(R.drawable.icon_img_head_type3);
            tv_content.setText(item.getBuilding_name());
        }
        // For any user type except 2, the tv_wans label shows instead of the icon while the click
        // status is 0. User type 2 always gets the stage icon, and tv_wans is not touched for that
        // user type.
        int user_type = MyMethodUtils.getUserType();
        if (user_type != 2) {
            if (item.getClick_status() == 0) {//未点击
                tv_wans.setVisibility(View.VISIBLE);
                icon_img.setVisibility(View.GONE);
            } else {//已点击，按阶段显示图标
                tv_wans.setVisibility(View.GONE);
                // Stages "1" to "5" map to icons 1 to 5, stage "7" uses icon 6 and stage "6" uses
                // icon 7. Any other stage string, including an empty one, hides the icon.
                if (item.getStage().equals("1")){
                    icon_img.setImageResource(R.drawable.details_snys_1);
                    icon_img.setVisibility(View.VISIBLE);
                }else if (item.getStage().equals("2")){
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
                }else if (item.getStage().equals("7")){
                    icon_img.setVisibility(View.VISIBLE);
                    icon_img.setImageResource(R.drawable.details_snys_6);
                }else if (item.getStage().equals("6")){
                    icon_img.setVisibility(View.VISIBLE);
                    icon_img.setImageResource(R.drawable.details_snys_7);
                }else{
                    icon_img.setVisibility(View.GONE);
                }
            }
        } else {//按阶段显示图标
            // Same stage mapping as above, applied without checking the click status.
            if (item.getStage().equals("1")){
                icon_img.setImageResource(R.drawable.details_snys_1);
                icon_img.setVisibility(View.VISIBLE);
            }else if (item.getStage().equals("2")){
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
            }else if (item.getStage().equals("7")){
                icon_img.setVisibility(View.VISIBLE);
                icon_img.setImageResource(R.drawable.details_snys_6);
            }else if (item.getStage().equals("6")){
                icon_img.setVisibility(View.VISIBLE);
                icon_img.setImageResource(R.drawable.details_snys_7);
            }else{
                icon_img.setVisibility(View.GONE);
            }
        }
    }
}
