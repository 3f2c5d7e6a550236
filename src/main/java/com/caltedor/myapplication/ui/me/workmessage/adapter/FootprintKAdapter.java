/*
 * Binds footprint entries, each wrapping an object, in one of two modes chosen by whether the
 * object has a rents list. With rents, the row shows a header with the object name and a nested
 * FootprintKAdapterNew list. Taps on that child list open BuildingdetailsActivity for the object's
 * id. Without rents, the row shows the rl_content card with price and area. Every row gets the
 * thumbnail, time, name and district, and the host receives taps on rl_content and ll_view.
 */
package com.caltedor.myapplication.ui.me.workmessage.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.me.workmessage.bean.Find_details_Bean;
import com.caltedor.myapplication.ui.me.workmessage.bean.ObjectBean;
import com.caltedor.myapplication.ui.me.workmessage.fragment.FootprintKAdapterNew;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.ArrayList;
import java.util.List;

public class FootprintKAdapter extends BaseQuickAdapter<Find_details_Bean.DataBeanX.DataBean.ValueBean,BaseViewHolder> {


    public FootprintKAdapter(@Nullable List<Find_details_Bean.DataBeanX.DataBean.ValueBean> data) {
         super(R.layout.fragment_footprint_item,data);
    }

    /**
     * 给一个子集
     */
    private List<ObjectBean.RentsBean> list=new ArrayList<>();
    /**
     * Holds only the child adapter made in the latest convert call. Anything tied to one row's
     * child list, such as its click listener, must therefore be set within that same call.
     */
    private  FootprintKAdapterNew footprintAdapterNew;
    @Override
    protected void convert(BaseViewHolder helper, final Find_details_Bean.DataBeanX.DataBean.ValueBean item) {
        TextView tv_lname=helper.getView(R.id.tv_lname);
        //时间
        TextView footprint_time=helper.getView(R.id.footprint_time);
        //图片
        ImageView img_Marketing=helper.getView(R.id.img_Marketing);
        //标题
        TextView tv_area=helper.getView(R.id.tv_area);
        //区域
        TextView tv_Gallery=helper.getView(R.id.tv_Gallery);
        //价格
        TextView tv_price=helper.getView(R.id.tv_price);
        //面积区域
        TextView tv_state=helper.getView(R.id.tv_state);
        //添加房源的标题信息和远景图
        TextView tv_title_name=helper.getView(R.id.tv_title_name);


        //需求
        RecyclerView rv_item=helper.getView(R.id.rv_item);
        //点击事件-点击跳转-详情
        RelativeLayout rl_content=helper.getView(R.id.rl_content);
        //点击事件-点击头部
        LinearLayout ll_view=helper.getView(R.id.ll_view);


        //判断条件-需求或者资源
        TextView tv_title1=helper.getView(R.id.tv_title1);
         //大图
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item.getObject().getThumb_img()))
                 .placeholder(R.drawable.head_boy2)
                .into(img_Marketing);


        //时间
        footprint_time.setText(item.getDatetime());
        //楼盘名字
        tv_area.setText(item.getObject().getName());
        //区域
        tv_Gallery.setText(item.getObject().getDistrict_name());
         //价格和面积 需要特殊处理
        final ObjectBean.RentBean rent = item.getObject().getRent();

        //设置需求关联的子集 要放着 判断一下rent 如果有rent是资源库的集合 **必须放在楼盘名字和区域的下面

        rv_item.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        footprintAdapterNew = new FootprintKAdapterNew(list);
        rv_item.setAdapter(footprintAdapterNew);

        // Any non-null rents list, even an empty one, selects the rents mode. Only null falls
        // through to the price-and-area card.
        if(item.getObject().getRents()!=null){
            //需求关联
            //隐藏点击事件
            rl_content.setVisibility(View.GONE);
            //显示资源库的标题+区域
            tv_title_name.setVisibility(View.VISIBLE);
            //显示关联的信息
            rv_item.setVisibility(View.VISIBLE);
            //点击事件打开
            ll_view.setVisibility(View.VISIBLE);
            //设置标题的内容
            tv_lname.setText(" 销控信息");
            //设置资源库的名字和区域
            tv_title_name.setText(item.getObject().getName());
            //设置标题的字体颜色
            tv_lname.setTextColor(Color.parseColor("#333333"));

           //rv集合的数据加载
            ArrayList<ObjectBean.RentsBean> rents = item.getObject().getRents();

           list.addAll(rents);
           //适配器刷新数据
           footprintAdapterNew.setNewData(rents);
            footprintAdapterNew.notifyDataSetChanged();


        }else {
            //隐藏资源库的区域和名字
            tv_title_name.setVisibility(View.GONE);
            //隐藏需求关联的rv
            rv_item.setVisibility(View.GONE);
            //点击事件打开
            rl_content.setVisibility(View.VISIBLE);
            //点击事件隐藏
            ll_view.setVisibility(View.GONE);

            //设置标题
            tv_lname.setText(" "+item.getObject().getName());

            // Both texts are set in every case and cleared when data is missing, so a recycled row
            // never shows the previous entry's values. Area 100 with unit "㎡" gives "100㎡".
            if(rent!=null){
                if (rent.getRentValue()!=null&&rent.getRentUnit()!=null){
                    tv_price.setText(rent.getRentValue()+rent.getRentUnit());
                }else {
                    tv_price.setText("");
                }
                if(rent.getAreaUnit()!=null&&rent.getAreaValue()!=null){
                    //面积
                    tv_state.setText(rent.getAreaValue()+rent.getAreaUnit());
                }else {
                    tv_state.setText("");
                }
            }else {
                tv_price.setText("");
                tv_state.setText("");
            }

        }

        // Both views are registered on every row, but only the one made VISIBLE above can be
        // tapped, since GONE views receive no touches.
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnClickListener(R.id.ll_view);

        //资源库的点击事件
            footprintAdapterNew.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //获取楼盘的id
                    int id = item.getObject().getId();
                    //点击子集 跳转详情
                    Intent intent=new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                    intent.putExtra("building_id",id);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intent);

                }
            });

    }


}
