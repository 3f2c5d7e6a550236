/*
 * Binds a list of customer groups, each showing a header from getDate and a nested vertical list
 * of its customers drawn by CustomerTwoAdapter. A new child adapter is built on every bind. Taps
 * on a child row are passed to the ItemOnClickInterface given to setItemOnClickInterface, along
 * with that customer's id, demand type, customer type, click status and type value. setItem
 * records a position and an id that later binds use to remove a customer from the group containing
 * that id.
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
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

/**
 * 客户列表
 */
public class CustomerAdapter extends BaseQuickAdapter<CustomerBean.DataBeanXX.DataBeanX, BaseViewHolder> {

    /**
     * item的内部控件点击接口
     */
    public ItemOnClickInterface itemOnClickInterface;

    public CustomerAdapter(@Nullable List<CustomerBean.DataBeanXX.DataBeanX> data) {
        super(R.layout.layout_customer_item, data);
    }

    /**
     * Both stay -1 until setItem is called, and convert treats a positionId of -1 as no pending
     * removal.
     */
    private int positionId = -1;
    private int itemid = -1;

    /**
     * Only stores the values and redraws nothing, so the caller must trigger a rebind for convert
     * to apply them; they stay set until the next call.
     */
    public void setItem(int position, int id) {
        positionId = position;
         itemid = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataBeanXX.DataBeanX item) {
        // Marks the holder as not recyclable, so RecyclerView does not hand this row's views to
        // another position.
        helper.setIsRecyclable(false);
        TextView tv_one_item = helper.getView(R.id.tv_one_item);
        List<CustomerBean.DataBeanXX.DataBeanX.DataBean> data = item.getData();
        if (data.size() > 0){
            tv_one_item.setVisibility(View.VISIBLE);
        }else{
            tv_one_item.setVisibility(View.GONE);
        }
        // If a removal is pending, a group whose children include the recorded id loses the child
        // at index positionId. For example, setItem(2, 57) removes the third child of the group
        // holding id 57. The removal changes the bean's own list, which is the list given to the
        // child adapter below.
        if (positionId != -1){
            for (int i = 0; i < data.size(); i++) {
                if ( data.get(i).getId() == itemid){
                    data.remove(positionId);
                    List<CustomerBean.DataBeanXX.DataBeanX> data1 = getData();
                    for (int j = 0; j < data1.size(); j++) {
                        List<CustomerBean.DataBeanXX.DataBeanX.DataBean> data2 = data1.get(j).getData();
                        if (data2.size() == 0){
                            tv_one_item.setVisibility(View.GONE);
                            MyLog.e("测试移除之后走没走这里"+data2.size());
                        }else{
                            tv_one_item.setVisibility(View.VISIBLE);
                        }
                    }
                    // Whatever the loop over all groups set, the header ends up shown only if this
                    // group still has children.
                    tv_one_item.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
        tv_one_item.setText(item.getDate());
        RecyclerView tv_two_item = helper.getView(R.id.tv_two_item);
        CustomerTwoAdapter adapter = new CustomerTwoAdapter(data);
        tv_two_item.setAdapter(adapter);
        tv_two_item.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Values are read from the child adapter's data at the tapped position, which is
                // the index inside this group, not in the outer list.
                int id = adapter.getData().get(position).getId();
                int demand_type = adapter.getData().get(position).getDemand_type();
                int customer_type = adapter.getData().get(position).getCustomer_type();
                int click_status = adapter.getData().get(position).getClick_status();
                int typeValue = adapter.getData().get(position).getTypeValue();
                itemOnClickInterface.onItemClick(view,position,id,demand_type, customer_type,click_status,typeValue);
            }
        });

    }
    /**
     * 暴露item的内部控件点击接口的方法
     * @param itemOnClickInterface 点击接口
     */
    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Item的内部控件点击接口
     */
    public interface ItemOnClickInterface {
        void onItemClick(View view, int position, int id, int demand_type, int customer_type, int status, int typeValue);
    }
}
