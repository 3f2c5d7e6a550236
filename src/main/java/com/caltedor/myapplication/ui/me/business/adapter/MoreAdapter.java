/*
 * Lists groups of business entries under a date header. Each group row builds its own nested
 * MoreTwoAdapter over the group's entries. A tap on a nested entry goes out through
 * ItemOnClickInterface with that entry's id and demand_type. The owner can call setItem so that
 * the next binds remove an entry from a group before it is shown.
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
import com.caltedor.myapplication.ui.me.business.bean.MoreBean;
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<MoreBean.DataBeanXX.DataBeanX, BaseViewHolder> {

    /**
     * This field is replaced on every bind, so it holds only the nested adapter of the group bound
     * last.
     */
    private MoreTwoAdapter moreTwoAdapter;
    private int positionId = -1;//保存的位置
    private int itemid=-1;//保存的id

    /**
     * Arms the removal in convert; -1 in both fields means disarmed. Nothing shown resets them, so
     * each later bind repeats the check.
     */
    public void setItem(int position, int id){
        this.positionId=position;
        this.itemid=id;
    }
    public MoreAdapter(@Nullable List<MoreBean.DataBeanXX.DataBeanX> data) {
        super(R.layout.layout_agency_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MoreBean.DataBeanXX.DataBeanX item) {

        //禁止复用
        helper.setIsRecyclable(false);

        // This TextView is the group's date header.
        TextView tv =helper.getView(R.id.date);
        TextView gengduo = helper.getView(R.id.gengduo);
        // The "more" label is never shown in this list.
        gengduo.setVisibility(View.GONE);
        List<MoreBean.DataBeanXX.DataBeanX.DataBean> data = item.getData();

        // An empty group hides its date header.
        if (data.size()>0){
            tv.setVisibility(View.VISIBLE);

        }else {
            tv.setVisibility(View.GONE);
        }
        //先做处理
        if (positionId!=-1){
            // If any entry in this group has the saved id, the element at index positionId is
            // removed from the group's own list. For example, with setItem(2, 57) and an entry
            // with id 57, data.remove(2) runs. The loop then goes on over the shortened list.
            for (int i =0;i<data.size();i++){
                if (data.get(i).getId()==itemid){
                    data.remove(positionId);
                    //获取所有数据
                    List<MoreBean.DataBeanXX.DataBeanX> de = getData();
                    // Each pass applies the same rule on data.size(), so the header ends hidden
                    // exactly when the removal emptied this group. ds is only logged.
                    for (int j =0;j<de.size();j++){
                        //获取每个item数据
                        List<MoreBean.DataBeanXX.DataBeanX.DataBean> ds = de.get(j).getData();
                        //判断  data的长度
                        if (data.size()==0){
                            //隐藏日期
                            tv.setVisibility(View.GONE);
                            MyLog.e("测试移除之后走没走这里"+ds.size());

                        }else {
                            tv.setVisibility(View.VISIBLE);
                        }

                    }


                }
            }

        }

        tv.setText(item.getDate());

        RecyclerView rv_list_item = helper.getView(R.id.rv_list_item);

        // The nested list is built on the same list object that the removal above changed.
        moreTwoAdapter = new MoreTwoAdapter(data);
        rv_list_item.setAdapter(moreTwoAdapter);
        rv_list_item.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        // The position here is the index inside this group's nested list, not the outer row.
        moreTwoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取position的id
                int id = ((MoreBean.DataBeanXX.DataBeanX.DataBean) adapter.getData().get(position)).getId();
                //获取demand_type
                int demand_type = ((MoreBean.DataBeanXX.DataBeanX.DataBean) adapter.getData().get(position)).getDemand_type();

                // itemOnClickInterface must be set before any nested entry is tapped, otherwise
                // this call throws a NullPointerException.
                itemOnClickInterface.onItemClick(view, position, id, demand_type);
            }
        });


    }

    //创建一个接口
    public interface ItemOnClickInterface {
        /**
         * Receives the clicked view, its index within its group, the entry id and its demand_type.
         */
        void onItemClick(View view, int position, int id, int demand_type);
    }

    //创建一个接口对象
    public ItemOnClickInterface itemOnClickInterface;

    //给外部设置一个方法
    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

}
