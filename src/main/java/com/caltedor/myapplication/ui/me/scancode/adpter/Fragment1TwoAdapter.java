/*
 * Binds each Bean1 child record into one layout_three_item row, setting the name, a type icon, an
 * address or summary line and a stage badge. The type icon depends on customer_type. The second
 * line depends on customer_type, type, demand_type and the user type returned by MyMethodUtils.
 * Registering R.id.item as a child-click view lets whoever holds the adapter receive row taps
 * through its OnItemChildClickListener. The address text is cleared and the badge made visible
 * before the branches run, so a reused row never keeps the previous item's values.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.Bean1;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class Fragment1TwoAdapter extends BaseQuickAdapter<Bean1.DataBeanXX.DataBeanX.DataBean, BaseViewHolder> {

    public Fragment1TwoAdapter(@Nullable List<Bean1.DataBeanXX.DataBeanX.DataBean> data) {
        super(R.layout.layout_three_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean1.DataBeanXX.DataBeanX.DataBean item) {
        //将子条目加入点击
         helper.addOnClickListener(R.id.item);

        ImageView iv_type=helper.getView(R.id.yiquan_item_type);//类型标签
        TextView tv_name=helper.getView(R.id.commpay_name);
        TextView tv_address=helper.getView(R.id.tv_content);
        ImageView icon_img=helper.getView(R.id.icon_img);
        tv_name.setText(item.getName());//名称
        // The reset is needed because the owner and fallback branches set text only when
        // demand_area is non-null; without it a recycled row would keep showing the last item's
        // address.
        tv_address.setText("");

        // customer_type 1 and any value other than 1 or 2 follow the same demand_area rule and
        // differ only in the drawable.
        if(item.getCustomer_type()== 1){//一句话：业主 报备状态：已报备
            iv_type.setImageResource(R.drawable.icon_img_head_type2);
            // For owners the building name is written only when demand_area is non-null. Otherwise
            // the address text stays empty.
            if(item.getDemand_area()!=null){
                tv_address.setText(item.getBuilding_name());//地址
            }

        }else if(item.getCustomer_type()== 2){//一句话：租客  报备状态：已报备
            iv_type.setImageResource(R.drawable.icon_img_head_type1);
            // Type "appointments" always shows the building name, whatever the demand type or user
            // type; a null type throws NullPointerException here.
            if(item.getType().equals("appointments")){

                tv_address.setText(item.getBuilding_name());//地址
            }else{
                // For shop demand, user type 4 sees the building name, and every other user sees a
                // summary, e.g. demand_type_text "X" and demand_area 50 give "X·50㎡".
                if(item.getDemand_type()==1){//租客需求类型为商铺
                    if(MyMethodUtils.getUserType()==4){//房东可以看到名称（隐藏租客的名称）
                        tv_address.setText(item.getBuilding_name());//地址
                    }else{

                        tv_address.setText(item.getDemand_type_text()+"·"+item.getDemand_area()+"㎡");//路段
                    }
                }else{
                    // The test here is the reverse of the shop branch: user type 4 gets the count
                    // summary, and all other users get the building name.
                    if(MyMethodUtils.getUserType()!=4){
                        tv_address.setText(item.getBuilding_name());//地址
                    }else{
                        // With demand_number 3 and demand_type_text "X" the line reads "X·3个".
                        tv_address.setText(item.getDemand_type_text()+"·"+item.getDemand_number()+"个");//路段
                    }
                }
            }

        }else{//一句话 报备状态：已报备
            iv_type.setImageResource(R.drawable.icon_img_head_type3);

            if(item.getDemand_area()!=null){
                tv_address.setText(item.getBuilding_name());//地址
            }
        }
        //报备状态： 1 待接单 2：待上传签到及过程照片，3：待面议议价，4待上传成交照片，5成交 ，6成交失败  ，7:已取消
        icon_img.setVisibility(View.VISIBLE);
        // Stage is compared as a string and a null stage throws. "7" maps to details_snys_6 and
        // "6" to details_snys_7, so the drawable suffix is not the stage number.
        if(item.getStage().equals("1")){//待接单
            icon_img.setImageResource(R.drawable.details_snys_1);
        }else if(item.getStage().equals("2")){//待上传签到及过程照片（上传过程照片）
            icon_img.setImageResource(R.drawable.details_snys_2);
        }else if(item.getStage().equals("3")){//待面议议价
            icon_img.setImageResource(R.drawable.details_snys_3);
        }else if(item.getStage().equals("4")){//待上传成交照片
            icon_img.setImageResource(R.drawable.details_snys_4);
        }else if(item.getStage().equals("5")){//成交
            icon_img.setImageResource(R.drawable.details_snys_5);
        }else if(item.getStage().equals("7")){//已取消
            icon_img.setImageResource(R.drawable.details_snys_6);
        }else if(item.getStage().equals("6")){//成交失败
            icon_img.setImageResource(R.drawable.details_snys_7);
        }else{
            // Any other stage, including an empty string, hides the badge; the badge is made
            // visible again before the next bind.
            icon_img.setVisibility(View.GONE);

        }
    }
}
