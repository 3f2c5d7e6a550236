/*
 * Shows a list of names where the row whose layout position equals the stored position gets
 * highlight text and background colours, and every other row gets normal colours. Taps on tv_first
 * reach the host through the child click listener.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.FirstBean;

import java.util.List;

public class FirstAdapter extends BaseQuickAdapter<FirstBean, BaseViewHolder> {
    /**
     * -1 matches no row, since layout positions start at 0, so nothing is highlighted at first.
     */
    private int position=-1;
    public FirstAdapter(@Nullable List <FirstBean> data) {
        super(R.layout.first_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FirstBean item) {
       TextView tv_first = helper.getView(R.id.tv_first);
       if(position==helper.getLayoutPosition()){
           tv_first.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
          tv_first.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.hdbg));
       }else{
           tv_first.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
           tv_first.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.bg));
       }
        helper.addOnClickListener(R.id.tv_first);
        helper.setText(R.id.tv_first,item.getName());

    }

    /**
     * Only stores the index. convert reads it at bind time, so the colours change only after the
     * caller refreshes the adapter, for example with notifyDataSetChanged.
     */
    public void setMyPosition(int position){
        this.position=position;
    }
}
