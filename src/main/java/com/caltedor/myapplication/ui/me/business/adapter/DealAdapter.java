/*
 * Binds each dated group of customer entries to a row with a date header and a nested list built
 * by DealTwoAdapter. Clicks on nested entries come back through that inner adapter's child-click
 * listener. The callback here looks up the tapped entry and hands its id, demand type, customer
 * type and typeValue, plus its position within the group, to the ItemOnClickInterface registered
 * through setItemOnClickInterface.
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

public class DealAdapter extends BaseQuickAdapter<CustomerBean.DataBeanXX. DataBeanX, BaseViewHolder> {

    /**
     * The nested click callback uses this directly, so a listener must be registered before the
     * user can tap an entry.
     */
    public ItemOnClickInterface itemOnClickInterface;

    private int positionId = -1;
    private int itemid = -1;

    public void setItem(int positionId,int id) {
        this.positionId = positionId;
        this.itemid = id;
    }


    public DealAdapter(@Nullable List<CustomerBean.DataBeanXX. DataBeanX> data) {
        super(R.layout.layout_customer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataBeanXX. DataBeanX item) {
        // Marking the holder non-recyclable keeps it from being handed to another group while its
        // own nested adapter and listener are in place.
        helper.setIsRecyclable(false);
        TextView tv_date = helper.getView(R.id.tv_date);
        final List<CustomerBean.DataBeanXX. DataBeanX.DataBean> data = item.getData();
        // item.getData() must be non-null. An empty group hides the date view, though its text is
        // still assigned.
        if (data.size()>0){
            tv_date.setVisibility(View.VISIBLE);
        }else {
            tv_date.setVisibility(View.GONE);
        }
        tv_date.setText(item.getDate());
        RecyclerView rv_two = helper.getView(R.id.tv_two_item);
        // A new DealTwoAdapter is created per bind, and the listener captures it, so lookups use
        // this group's entries.
        final DealTwoAdapter dealTwoAdapter = new DealTwoAdapter(data);
        rv_two.setAdapter(dealTwoAdapter);
        rv_two.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));

        dealTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is within this group's inner list, not the outer list of groups.
                int id = dealTwoAdapter.getData().get(position).getId();
                int demand_type = dealTwoAdapter.getData().get(position).getDemand_type();//出售还是出租
                int customer_type = dealTwoAdapter.getData().get(position).getCustomer_type();//委托类型
                int typeValue = dealTwoAdapter.getData().get(position).getTypeValue();//需求类型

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
