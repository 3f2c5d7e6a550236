/*
 * Binds each section of a details record to a card. The section header becomes the title, and the
 * section's key/value rows go to a nested ArchIvesNewTwoAdapter. A right-hand link is shown or
 * hidden, with its text, according to the header and MyMethodUtils.getUserType(). Every call to
 * convert builds a fresh child adapter and layout manager for the section's inner RecyclerView.
 * Taps on the link are only registered as child clicks, so the hosting screen's item child click
 * listener decides what they do.
 */
package com.caltedor.myapplication.ui.me.scancode.adpter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.scancode.bean.DetatilsBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.gson.GsonUtil;

import java.util.List;

public class ArchIvesNewAdapter extends BaseQuickAdapter<DetatilsBean.DataBeanX.ModelBean, BaseViewHolder> {

    public ArchIvesNewAdapter(@Nullable List<DetatilsBean.DataBeanX.ModelBean> data) {
        super(R.layout.layout_archlves_item1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetatilsBean.DataBeanX.ModelBean item) {
        TextView topTitle=helper.getView(R.id.top_titil);
        TextView topRight=helper.getView(R.id.more_detail);
        RecyclerView rv= helper.getView(R.id.rv1);
        LinearLayout rl= helper.getView(R.id.ll2);
        // This registers taps on more_detail with the host's item child click listener, tagged
        // with this row's position. It is registered even when the link is hidden.
        helper.addOnClickListener(R.id.more_detail);
        //服务记录不展示
        if(!item.getHeader().equals("服务记录")){
           rl.setVisibility(View.VISIBLE);

        //孙子层的adapter展示
            final List<DetatilsBean.DataBeanX.ModelBean.DataBean> dat1=item.getData();
       final ArchIvesNewTwoAdapter twoAdapter=new ArchIvesNewTwoAdapter( dat1);
        rv.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        rv.setAdapter(twoAdapter);
        // The inner list is rebuilt on every bind, so a recycled card never keeps the rows of the
        // section it showed before.
        twoAdapter.setNewData(dat1);
        twoAdapter.notifyDataSetChanged();

        //子层item展示
        MyLog.e("ArchIvesNewAdapter", GsonUtil.getGson().toJson(dat1));
        topTitle.setText(item.getHeader());
        // An empty header hides ll2 even though the title text was already set. A non-empty header
        // leaves ll2 visible, and only the more_detail link changes.
        if(!item.getHeader().equals("")){
            if (item.getHeader().equals("代理信息")){
                topRight.setVisibility(View.VISIBLE);
                topRight.setText("行为记录");
            }else {
                if(item.getHeader().equals("客户需求")){
                    // User type 2 gets no link on "客户需求"; every other user type sees "完善信息".
                    if(MyMethodUtils.getUserType() !=2){
                        topRight.setVisibility(View.VISIBLE);
                        topRight.setText("完善信息");
                    }else{
                        topRight.setVisibility(View.GONE);
                    }
                }else {
                    if(item.getHeader().equals("客户档案")){
                        // On "客户档案", user types 1 and 2 get no link and other types see "详情". Any
                        // header not matched above hides the link, so a recycled card does not
                        // keep a link left over from an earlier section.
                        if(MyMethodUtils.getUserType() ==1 || MyMethodUtils.getUserType() ==2){
                            topRight.setVisibility(View.GONE);
                        }else{
                            topRight.setText("详情");
                            topRight.setVisibility(View.VISIBLE);
                        }
                    } else {
                        topRight.setVisibility(View.GONE);
                    }

                }

            }
        }else{
            rl.setVisibility(View.GONE);
        }


    }else{
            rl.setVisibility(View.GONE);
    }
}
}
