/*
 * Shows a date-grouped list in which each Bean2 group row has a date header and a nested
 * RecyclerView backed by a new Fragment3TwoAdapter over that group's child list. A tap on a child
 * forwards its id, demand_type and customer_type to the host's ItemOnClickInterface. Unlike
 * Fragment2Adapter, convert never removes children; the values stored by setItem are not read
 * during binding.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.Bean2;

import java.util.List;

public class Fragment3Adapter extends BaseQuickAdapter<Bean2.DataBeanXX.DataBeanX, BaseViewHolder> {

    private int positionId=-1;
    private int itemid=-1;
    public Fragment3Adapter(@Nullable List<Bean2.DataBeanXX.DataBeanX> data) {
        super(R.layout.layout_customer_item, data);
    }
    public void setItem(int positionId,int itemid){//接收fragment传过来的用户点击的条目位置，通过id判断哪个被点击
        this.positionId=positionId;
        this.itemid=itemid;


    }
    @Override
    protected void convert(BaseViewHolder helper, Bean2.DataBeanXX.DataBeanX item) {
        // Each row keeps its own holder, so the per-bind nested adapter stays tied to one group.
        helper.setIsRecyclable(false);// 禁用掉条目复用机制，免得错乱
        TextView dateVie=helper.getView(R.id.tv_date);
        List<Bean2.DataBeanXX.DataBeanX.DataBean> data = item.getData();
        // An empty group hides its date header, and its nested list shows no rows.
        if (data.size() > 0){
            dateVie.setVisibility(View.VISIBLE);
        }else{
            dateVie.setVisibility(View.GONE);
        }



        dateVie.setText(item.getDate());

        RecyclerView tv_two_item = helper.getView(R.id.tv_two_item);
        //②初始化
        Fragment3TwoAdapter dealTwoAdapter = new Fragment3TwoAdapter(data);
        tv_two_item.setAdapter(dealTwoAdapter);//recycleview与适配器对应
        tv_two_item.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));//设置为线性布局
        //③容器内的布局item内部点击监听
        dealTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Reads the tapped child's id, demand_type and customer_type by position from the
            // nested adapter's data; itemOnClickInterface must be assigned before a tap or this
            // throws NullPointerException.
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter, View view, int position) {

                //每个子条目的id
                int childId = dealTwoAdapter.getData().get(position).getId();
                //需求类型
                int demand_type = dealTwoAdapter.getData().get(position).getDemand_type();
                //客户类型  租客 业主
                int customer_type = dealTwoAdapter.getData().get(position).getCustomer_type();
                //发送给主页面
                itemOnClickInterface.onItemClick(view, position,childId,demand_type,customer_type);
            }
        });
    }
    /**
     * The host receives the tapped view, the position within the group, the child id, the demand
     * type and the customer type.
     */
    public interface ItemOnClickInterface{
        public void onItemClick(View view, int position,int childId,int demand_type,int customer_type);
    }
    //声明
    public Fragment3Adapter.ItemOnClickInterface itemOnClickInterface;
    //暴露方法赋值
    public void setItemOnClickInterface(Fragment3Adapter.ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

}
