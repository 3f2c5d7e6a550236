/*
 * Shows a date-grouped list in which each Bean2 group row has a date header and a nested
 * RecyclerView driven by a new Fragment2TwoAdapter over that group's child list. Taps on a child
 * row are passed, with the child's id and demand_type, to the ItemOnClickInterface the host
 * assigns. setItem stores a position and an id, and convert uses them to remove one child from a
 * group's backing list. setItem must therefore be called before the refresh that rebinds the rows.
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
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

public class Fragment2Adapter extends BaseQuickAdapter<Bean2.DataBeanXX.DataBeanX, BaseViewHolder> {

    /**
     * -1 means no removal is pending; convert checks only this field.
     */
    private int positionId=-1;//要移除的子条目位置
    private int itemid=-1;//当前点开的条目
    public Fragment2Adapter(@Nullable List<Bean2.DataBeanXX.DataBeanX> data) {
        super(R.layout.layout_customer_item, data);
    }
    /**
     * Neither value is reset in this class, so the pair stays in effect for every later bind of a
     * group that contains itemid.
     */
    public void setItem(int positionId,int itemid){//接收fragment传过来的用户点击的条目位置，通过id判断哪个被点击
        this.positionId=positionId;
        this.itemid=itemid;


    }
    @Override
    protected void convert(BaseViewHolder helper, Bean2.DataBeanXX.DataBeanX item) {
        // Each row keeps its own holder, so the nested adapter built on each bind is never
        // attached to another group's view.
        helper.setIsRecyclable(false);// 禁用掉条目复用机制，免得错乱
        TextView dateVie=helper.getView(R.id.tv_date);
        List<Bean2.DataBeanXX.DataBeanX.DataBean> data = item.getData();//子数据
        // An empty group hides its date header, but the header text is still set below.
        if (data.size() > 0){
            dateVie.setVisibility(View.VISIBLE);
        }else{
            dateVie.setVisibility(View.GONE);
        }
        // When a child with id itemid is found, the element at index positionId is removed, not
        // the one at index i, and the group's own list shrinks. Example: positionId 2 and itemid
        // 57 with id 57 at index 2 removes that child. A positionId past the end throws
        // IndexOutOfBoundsException.
        if (positionId != -1){
            for (int i = 0; i<data.size();i++){
                if (data.get(i).getId() == itemid){//被点击的条目
                    data.remove(positionId);//要移除那条消息
                    List<Bean2.DataBeanXX.DataBeanX> data1 = getData();
                    // The loop over all groups only recomputes this row's header from this group's
                    // size; data2 is used only for the log.
                    for (int j = 0; j< data1.size();j++){
                        List<Bean2.DataBeanXX.DataBeanX.DataBean> data2 = data1.get(j).getData();
                        if (data.size() == 0){
                            dateVie.setVisibility(View.GONE);
                            MyLog.e("测试移除之后走没走这里" + data2.size());
                        }else{
                            dateVie.setVisibility(View.VISIBLE);
                        }
                    }


                }
            }
        }
        dateVie.setText(item.getDate());//知道是哪一天的数据

        RecyclerView tv_two_item = helper.getView(R.id.tv_two_item);//第二层的容器
        //②初始化
        Fragment2TwoAdapter customerTwoAdapter = new Fragment2TwoAdapter(data);
        tv_two_item.setAdapter(customerTwoAdapter);//recycleview与适配器对应
        tv_two_item.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));//设置为线性布局
        //③容器内的布局item内部点击监听
        customerTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Reads the id and demand_type from the nested adapter's data at the tapped position;
            // itemOnClickInterface must be assigned before the first tap or this throws
            // NullPointerException.
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter, View view, int position) {

                //每个子条目的id
                int childId = customerTwoAdapter.getData().get(position).getId();
                //需求类型
                int demand_type = customerTwoAdapter.getData().get(position).getDemand_type();
                //发送给主页面
                itemOnClickInterface.onItemClick(view, position,childId,demand_type);

            }
        });
    }
    /**
     * Implemented by the host to receive the tapped view, its position within the group, the
     * child's id and its demand type.
     */
    public interface ItemOnClickInterface{
        public void onItemClick(View view, int position,int childId,int demand_type);
    }
    //声明
    public Fragment2Adapter.ItemOnClickInterface itemOnClickInterface;
    //暴露方法赋值
    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }
}
