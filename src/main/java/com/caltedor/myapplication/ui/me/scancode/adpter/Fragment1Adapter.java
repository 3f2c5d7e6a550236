/*
 * Shows grouped sections, each with a type name, a date and a nested Fragment1TwoAdapter list of
 * entries. setItem records a position and an entry id, and the next binds use them to delete that
 * entry from whichever section's list contains the id, changing that list in place. Taps on child
 * views of nested entries are forwarded to the ItemOnClickInterface with the entry's id and demand
 * type. Taps on gengduo go to the host's child click listener.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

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
import com.caltedor.myapplication.ui.me.scancode.bean.Bean1;
import com.caltedor.myapplication.utils.MyLog;

import java.util.List;

public class Fragment1Adapter extends BaseQuickAdapter<Bean1.DataBeanXX.DataBeanX, BaseViewHolder> {
    public Fragment1Adapter(@Nullable List<Bean1.DataBeanXX.DataBeanX> data) {
        super(R.layout.layout_agency_item, data);
    }

    /**
     * Both default to -1, meaning no removal is pending. setItem changes them, and nothing in this
     * class resets them, so the removal check runs on every later bind.
     */
    private int positionId=-1;
    private int itemid=-1;

    public void setItem(int posId, int itemid){
        //要移除的位置  以及对应item的id
        this.positionId=posId;
        this.itemid=itemid;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean1.DataBeanXX.DataBeanX item) {

        TextView textView = helper.getView(R.id.name);
        final TextView tvTo = helper.getView(R.id.gengduo);
        helper.addOnClickListener(R.id.gengduo);
        final TextView tvThree = helper.getView(R.id.tv_name);
        RelativeLayout rl = helper.getView(R.id.rl);
        textView.setText(item.getType_name());
        MyLog.e("测试为什么还会进行显示"+item.isGone());
        // rl ends up visible only when isGone() is true and the section has entries; the size
        // check below applies that second condition.
        if(item.isGone()){
            rl.setVisibility(View.VISIBLE);
            }else {
            rl.setVisibility(View.GONE);
        }
        // Only the section titled "最近的带看计划" shows the gengduo link.
        if (item.getType_name().equals("最近的带看计划")) {
            tvTo.setVisibility(View.VISIBLE);
        } else {
            tvTo.setVisibility(View.GONE);
        }

        tvThree.setText(item.getDate());
        final RecyclerView recyclerView = helper.getView(R.id.rv_list_item);
        final List<Bean1.DataBeanXX.DataBeanX.DataBean> list = item.getData();
        if (list.size() > 0) {
            tvThree.setVisibility(View.VISIBLE);
            if(item.isGone()){
                rl.setVisibility(View.VISIBLE);
            }else {
                rl.setVisibility(View.GONE);
            }
        } else {
            tvThree.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }

        // When a section's list contains itemid, index positionId is removed from that list, so
        // positionId must be a valid index in it. tvThree then follows the size of this
        // section's list.
        if(positionId!=-1){
            for (int i=0;i<list.size();i++){
                if(list.get(i).getId()==itemid){
                    list.remove(positionId);
                    // An emptied section hides rl at once, without waiting for the next bind.
                    if(list.size()==0){
                        rl.setVisibility(View.GONE);
                    }
                    List<Bean1.DataBeanXX.DataBeanX> data=getData();
                    for (int j=0;j<data.size();j++){
                        int count=j;
                        List<Bean1.DataBeanXX.DataBeanX.DataBean> listData=data.get(count).getData();
                        if(list.size()==0){
                            tvThree.setVisibility(View.GONE);
                            MyLog.e("测试移除之后走没走这里"+listData.size());
                        }else{
                            tvThree.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // The child adapter wraps the same list object the section holds, so a removal above also
        // shows in the nested list.
        final Fragment1TwoAdapter agencyTwoAdapter = new Fragment1TwoAdapter(list);
        recyclerView.setAdapter(agencyTwoAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        //点击事件
        agencyTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //实现回调方法然后通过方法进行回调操作

                int artId = agencyTwoAdapter.getData().get(position).getId();//字表的id
                int demandType =   agencyTwoAdapter.getData().get(position).getDemand_type();//字表的demandtype
                itemOnClickInterface.onItemClick(view,position,artId,demandType);

            }
        });
    }

    /**
     * This callback carries the entry's position in its nested list, the entry's id and its demand
     * type.
     */
    public interface ItemOnClickInterface{
        void onItemClick(View view,int position,int artId,int demandType);
    }
    public ItemOnClickInterface itemOnClickInterface;

    public void  setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface){
        this.itemOnClickInterface=itemOnClickInterface;
    }

}
