/*
 * Binds each group of agency items to a header row with a type name, a date and a block toggled by
 * isGone, plus a nested list of that group's entries shown through AgencyTwoAdapter. setItem
 * records a position and an id; on every later bind, a group whose entries contain that id loses
 * the entry at the recorded position before its nested adapter is built. Child-view clicks in any
 * nested list are forwarded to the registered ItemOnClickInterface with values read from the
 * clicked entry.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.AgencyBean;
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

@SuppressLint("WrongConstant")
public class AgencyAdapter extends BaseQuickAdapter<AgencyBean.DataBeanXX.DataBeanX, BaseViewHolder> {
    /**
     * Called from every nested child click without a null check, so it must be set through
     * setItemOnClickInterface before any nested child view can be tapped.
     */
    public ItemOnClickInterface itemOnClickInterface;
    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface){
        this.itemOnClickInterface=itemOnClickInterface;
    }
    /**
     * Receives the clicked position and five values read from that nested entry, in the order id,
     * demand_type, customer_type, click_status, typeValue.
     */
    public interface ItemOnClickInterface{
        public void onItemClick(View view, int position, int id, int demand_type, int customer_type, int click_status, int typeValue);
    }

    public AgencyAdapter(@Nullable List<AgencyBean.DataBeanXX.DataBeanX> data) {
        super(R.layout.layout_agency_item, data);
    }
    /**
     * Both start at -1 and keep whatever setItem last stored; while positionId is -1, convert
     * skips the removal step.
     */
    private int positionId = -1;
    private int itemid = -1;
    /**
     * For example, setItem(2, 57) makes any group whose inner list holds an entry with id 57 drop
     * the entry at index 2, so position must be a valid index into that group's list.
     */
    public void setItem(int position,int id){
        positionId=position;
        itemid=id;
    }
    @Override
    protected void convert(BaseViewHolder helper, AgencyBean.DataBeanXX.DataBeanX item) {
        TextView name = helper.getView(R.id.name);
        TextView gengduo = helper.getView(R.id.gengduo);
        helper.addOnClickListener(R.id.gengduo);
        TextView tv2 = helper.getView(R.id.tv2);
        RelativeLayout rl = helper.getView(R.id.rl);

        name.setText(item.getType_name());
       
        MyLog.e("测试为什么还会进行显示"+item.isGone());
        if (item.isGone()){
            rl.setVisibility(View.VISIBLE);
        }else {
            rl.setVisibility(View.GONE);
        }
        tv2.setText(item.getDate());
        RecyclerView recyclerView = helper.getView(R.id.rv_list_item);

        List<AgencyBean.DataBeanXX.DataBeanX.DataBean> data = item.getData();
        // getData must return a non-null list; an empty list hides both the date and the rl block
        // whatever isGone says.
        if (data.size()>0){
            tv2.setVisibility(View.VISIBLE);
           if (item.isGone()){
               rl.setVisibility(View.VISIBLE);
           }else {
               rl.setVisibility(View.GONE);
           }
        }else {
            tv2.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
        if (positionId != -1){
            for (int i=0;i<data.size();i++){
                if (data.get(i).getId() == itemid){
                    // Removes the entry at the recorded position, not the entry at the matching
                    // index i, and the loop then continues over the shortened list.
                    data.remove(positionId);
                    //如果移除之后便不需要显示这个框了或者需要显示了
                    List<AgencyBean.DataBeanXX.DataBeanX> data1 = getData();
                    // Each pass sets tv2 from this group's own list size, so the date is hidden
                    // once the removal leaves it empty; data2 is only read for the log line.
                    for (int j=0;j<data1.size();j++){
                        List<AgencyBean.DataBeanXX.DataBeanX.DataBean> data2 = data1.get(j).getData();
                        if (data.size() == 0){
                            tv2.setVisibility(View.GONE);
                            MyLog.e("测试移除之后走没走这里"+data2.size());
                        }else {
                            tv2.setVisibility(View.VISIBLE);

                        }
                    }

                }
            }

        }

      // A new nested adapter is built over the possibly shortened list on each bind, and the
      // listener below reads from it.
      final   AgencyTwoAdapter agencyTwoAdapter = new AgencyTwoAdapter(data);
        recyclerView.setAdapter(agencyTwoAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        agencyTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = agencyTwoAdapter.getData().get(position).getId();
                int demand_type = agencyTwoAdapter.getData().get(position).getDemand_type();
                int customer_type = agencyTwoAdapter.getData().get(position).getCustomer_type();
                int click_status = agencyTwoAdapter.getData().get(position).getClick_status();
                int typeValue = agencyTwoAdapter.getData().get(position).getTypeValue();
                itemOnClickInterface.onItemClick(view, position,id,demand_type,customer_type,click_status,typeValue);
            }
        });
    }


}
