/*
 * Supplies tag views to a flow layout: setData fills the internal list, getCount reports its size,
 * and getView builds one view per position. Each view shows the tag's name. It takes blue text and
 * the tv_bg1 background when its color flag is set, or grey text and tv_bg otherwise, and it
 * forwards taps with their position to the listener given to setOnclickListener.
 */
package com.caltedor.myapplication.ui.me.business.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.adapter.MyTagAdapter;
import com.caltedor.myapplication.ui.me.business.adapter.TagFlowAdapter;
import com.caltedor.myapplication.ui.me.business.bean.MyTagBean;

import java.util.ArrayList;
import java.util.List;

public class DeadPopuAdapter extends TagFlowAdapter {
    /**
     * Holds the adapter's own copy of the tags, so later changes to the caller's list show only
     * after another setData call.
     */
    private ArrayList<MyTagBean> mList = new ArrayList<>();
    private Context mContext;
    public MyTagAdapter.onClickListener onclickListener;

    public DeadPopuAdapter(Context context) {
        this.mContext=context;
    }

    //刷新数据
    public void setData(List<MyTagBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position) {
        // A new view is inflated on each call; nothing is reused between positions.
        LinearLayout ll_tv = (LinearLayout) View.inflate(mContext, R.layout.fragment_demand_item, null);
        TextView tv_demand = ll_tv.findViewById(R.id.tv_demand);
        tv_demand.setText(mList.get(position).getName());
        if (mList.get(position).isColor()){
            tv_demand.setTextColor(Color.parseColor("#FF3961D5"));
            tv_demand.setBackgroundResource(R.drawable.tv_bg1);
        }else {
            tv_demand.setTextColor(Color.parseColor("#FF999999"));
            tv_demand.setBackgroundResource(R.drawable.tv_bg);

        }
        tv_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnclickListener must run
                // before any tag can be tapped.
                onclickListener.onItemClick(v,position);
            }
        });
        return ll_tv;
    }
    public interface onClickListener {
        /**
         * item点击
         */
        void onItemClick(View view ,int position);
    }
    public void setOnclickListener(MyTagAdapter.onClickListener onclick) {
        this.onclickListener =onclick;
    }

}
