/*
 * Fills one text row per RentJiageBean, coloring it by the item's select flag and appending a
 * price unit chosen by type.
 */
package com.caltedor.myapplication.ui.map;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;

import java.util.List;

public class MapJiageSelectAdapter extends BaseQuickAdapter<RentJiageBean, BaseViewHolder> {
    /**
     * "4" switches the unit suffix to 万元; any other value, including null, gives 元.
     */
    private String type;

    public MapJiageSelectAdapter(@Nullable List<RentJiageBean> list, String type) {
        super(R.layout.text, list);
        this.type = type;
    }

    /**
     * Runs for each bound row; it first registers tv_text as a child-click target, so taps reach
     * the adapter's item-child click listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, RentJiageBean item) {
        //设置点击事件
        helper.addOnClickListener(R.id.tv_text);
        boolean select = item.isSelect();
        TextView tv=helper.getView(R.id.tv_text);

        Log.e("tag","===select====="+select);
        // Both branches set text and background color, since a reused row keeps whatever the
        // previous item set.
        if(select){
            tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.white));
            tv.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.moneyyellow));
        }else {
            tv.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
            tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_deep));
        }
        // Position 0 shows the name unchanged. Name "2000" shows "2000元" at position 3, or
        // "2000万元" when type is "4".
        if(helper.getAdapterPosition() != 0){
            if("4".equals(type)){
                helper.setText(R.id.tv_text,item.getName()+"万元");
                return;
            }
            helper.setText(R.id.tv_text,item.getName()+"元");
        }else {
            helper.setText(R.id.tv_text,item.getName());

        }


    }
}
