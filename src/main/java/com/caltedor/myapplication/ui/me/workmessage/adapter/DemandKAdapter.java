/*
 * Binds each rentable unit (a Find_details_Bean ValueBean) into a fragment_demand_item1 row: a
 * Glide thumbnail, the name, the district, a price line and a type-plus-area line. The host reacts
 * to taps by setting an item-child click listener, which fires for rl_content.
 */
package com.caltedor.myapplication.ui.me.workmessage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.bean.Find_details_Bean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class DemandKAdapter extends BaseQuickAdapter<Find_details_Bean.DataBeanX.DataBean.ValueBean,BaseViewHolder> {


    public DemandKAdapter(@Nullable List<Find_details_Bean.DataBeanX.DataBean.ValueBean> data) {
        // BaseQuickAdapter inflates this layout for each row and calls convert once per item in
        // data.
        super(R.layout.fragment_demand_item1, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Find_details_Bean.DataBeanX.DataBean.ValueBean item) {
       ImageView Img=helper.getView(R.id.img_Marketing);
       TextView tv_area=helper.getView(R.id.tv_area);
       TextView tv_Gallery=helper.getView(R.id.tv_Gallery);
       TextView tv_price=helper.getView(R.id.tv_price);
       TextView tv_state=helper.getView(R.id.tv_state);
         //Glide 加载网络图片
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item.getThumb_img()))
                .into(Img);
      //设置标题
        tv_area.setText(item.getName());
      //设置各种信息
        tv_Gallery.setText(item.getDistrict_name());

       //租金
       Find_details_Bean.DataBeanX.DataBean.ValueBean.RentBean rent = item.getRent();
       // getRent() is used without a null check, so every item needs a rent. The price shows only
       // when both value and unit exist: value 3 with unit "u" gives "3u". Otherwise the text is
       // cleared so that a reused row never keeps an old price.
       if (rent.getRentValue()!=null&&rent.getRentUnit()!=null){
           tv_price.setText(rent.getRentValue()+rent.getRentUnit());
       }else {
           tv_price.setText("");
       }

       //面积和首层全掏
       if(rent.getAreaUnit()!=null&&rent.getAreaValue()!=null){
           // Type and area are joined with a middle dot, so type T, area 100 and unit "㎡" give
           // "T·100㎡".
           tv_state.setText(rent.getType()+"·"+rent.getAreaValue()+rent.getAreaUnit());
       }else {
           tv_state.setText("");
       }

       // Registering rl_content sends its taps to the OnItemChildClickListener that the host sets
       // on this adapter.
       helper.addOnClickListener(R.id.rl_content);
    }
}
