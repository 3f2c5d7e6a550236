/*
 * Binds each dated group of customer entries to a row that shows the group's date above a nested
 * list, and forwards clicks on nested entries to a single listener. For each row, convert builds a
 * DeadTwoAdapter over that group's own entry list. That adapter reports child clicks on an entry.
 * The callback then reads the entry's id and type fields and passes them, with the entry's
 * position inside its group, to the ItemOnClickInterface given through setItemOnClickInterface.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.CustomerBean;

import java.util.List;

public class DeadAdapter extends BaseQuickAdapter<CustomerBean.DataBeanXX. DataBeanX, BaseViewHolder> {

    /**
     * The click callback calls this without a null check, so it must be set before any nested
     * entry can be tapped.
     */
    public ItemOnClickInterface itemOnClickInterface;

    private int positionId = -1;
    private int itemid = -1;

    public void setItem(int positionId,int id) {
        this.positionId = positionId;
        this.itemid = id;
    }


    public DeadAdapter(@Nullable List<CustomerBean.DataBeanXX. DataBeanX> data) {
        super(R.layout.layout_customer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataBeanXX. DataBeanX item) {
        // The holder is kept out of the recycled pool, so it is not reused for another group while
        // this row's nested list and listener are attached.
        helper.setIsRecyclable(false);
        TextView tv_date = helper.getView(R.id.tv_date);
        final List<CustomerBean.DataBeanXX. DataBeanX.DataBean> data = item.getData();
        // getData() must not return null. A group with no entries hides its date header, but the
        // date text is still set.
        if (data.size()>0){
            tv_date.setVisibility(View.VISIBLE);
        }else {
            tv_date.setVisibility(View.GONE);
        }
        tv_date.setText(item.getDate());
        RecyclerView rv_two = helper.getView(R.id.tv_two_item);
        // A new inner adapter is made on every bind, so the listener below always reads the
        // entries of the group being bound.
        final DeadTwoAdapter deadTwoAdapter = new DeadTwoAdapter(data);
        rv_two.setAdapter(deadTwoAdapter);
        rv_two.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));

        deadTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes this group's inner list, not the outer list of groups, and it
                // is passed on unchanged.
                int id = deadTwoAdapter.getData().get(position).getId();
                int demand_type = deadTwoAdapter.getData().get(position).getDemand_type();//出售还是出租
                int customer_type = deadTwoAdapter.getData().get(position).getCustomer_type();//委托类型
                int typeValue = deadTwoAdapter.getData().get(position).getTypeValue();//需求类型

                itemOnClickInterface.onItemClick(view,position,id,demand_type,customer_type,typeValue);

            }
        });

    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public interface ItemOnClickInterface {
        void onItemClick(View itemView, int position,int id,int demand_type,int customer_type,int typeValue);
    }

}
