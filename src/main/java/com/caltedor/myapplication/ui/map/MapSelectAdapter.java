/*
 * Fills one text row per AreMapBean, highlighting selected items and showing each name as an area
 * in square meters.
 */
package com.caltedor.myapplication.ui.map;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;

import java.util.List;

public class MapSelectAdapter extends BaseQuickAdapter<AreMapBean, BaseViewHolder> {

    public MapSelectAdapter(@Nullable List<AreMapBean> quyu) {
        super(R.layout.text, quyu);
    }


    /**
     * Registers tv_text for child clicks, then sets colors and text for the row.
     */
    @Override
    protected void convert(BaseViewHolder helper, AreMapBean item) {
        //设置点击事件
        helper.addOnClickListener(R.id.tv_text);
        boolean select = item.isSelect();
        TextView tv=helper.getView(R.id.tv_text);

        // Colors are set in both branches because rows are reused and would otherwise keep the
        // previous item's look.
        if(select){
            tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.white));
            tv.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.yello_list_type));
        }else {
            tv.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
            tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_deep));
        }
        // The entry named 全部 is shown bare; any other name gets ㎡, e.g. "50-100" becomes
        // "50-100㎡".
        if(item.getName().equals("全部")){
            helper.setText(R.id.tv_text,"全部");
        }else {
            helper.setText(R.id.tv_text,item.getName()+"㎡");
        }

    }
}
