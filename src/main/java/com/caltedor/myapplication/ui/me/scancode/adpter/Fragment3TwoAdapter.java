/*
 * Binds each Bean2 child record into a layout_three_item row: a name, a type icon chosen by
 * customer_type, an address or demand summary chosen by demand_type and the user type from
 * MyMethodUtils, and a stage badge. Registering R.id.item lets Fragment3Adapter's child-click
 * listener receive row taps.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.Bean2;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class Fragment3TwoAdapter extends BaseQuickAdapter<Bean2.DataBeanXX.DataBeanX.DataBean, BaseViewHolder> {

    public Fragment3TwoAdapter(@Nullable List<Bean2.DataBeanXX.DataBeanX.DataBean> data) {
        super(R.layout.layout_three_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean2.DataBeanXX.DataBeanX.DataBean item) {
        //将子条目加入点击
        helper.addOnClickListener(R.id.item);

        ImageView iv_type=helper.getView(R.id.yiquan_item_type);//类型标签
        TextView tv_name=helper.getView(R.id.commpay_name);
        TextView tv_address=helper.getView(R.id.tv_content);
        ImageView icon_img=helper.getView(R.id.icon_img);
        tv_name.setText(item.getName());//名称

        // customer_type 1 gets the second icon and always the building name.
        if(item.getCustomer_type()== 1){//业主
            iv_type.setImageResource(R.drawable.icon_img_head_type2);
            tv_address.setText(item.getBuilding_name());//地址
        }else if(item.getCustomer_type()== 2){//租客
            iv_type.setImageResource(R.drawable.icon_img_head_type1);
            // Shop demand (demand_type 1) shows an area summary to users other than type 4; user
            // type 4 always sees the building name.
            if(item.getDemand_type()==1){//租客需求类型为商铺
                if(MyMethodUtils.getUserType()==4){//房东可以看到名称（隐藏租客的名称）
                    tv_address.setText(item.getBuilding_name());//地址
                }else{
                    // E.g. demand_type_text "X" and demand_area 50 give "X·50㎡".
                    tv_address.setText(item.getDemand_type_text()+"·"+item.getDemand_area()+"㎡");//路段
                }
            }else{
                if(MyMethodUtils.getUserType()==4){//房东可以看到名称（隐藏租客的名称）
                    tv_address.setText(item.getBuilding_name());//地址
                }else{
                    // For non-shop demand the count is shown instead, e.g. demand_number 3 gives
                    // "X·3个".
                    tv_address.setText(item.getDemand_type_text()+"·"+item.getDemand_number()+"个");//一共多少间
                }
            }
        }else{
            // Any customer_type other than 1 or 2 falls back to the third icon and the building
            // name.
            iv_type.setImageResource(R.drawable.icon_img_head_type3);
            tv_address.setText(item.getBuilding_name());//地址
        }
        //报备状态： 1 待接单 2：待上传签到及过程照片，3：待面议议价，4待上传成交照片，5成交，6成交失败   ，7:已取消
        if(item.getStage().equals("1")){//待接单
            // "7" maps to details_snys_6 and "6" to details_snys_7. An unmatched stage sets no
            // image and leaves the badge's visibility untouched, and a null stage throws
            // NullPointerException.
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
        }
    }
}
