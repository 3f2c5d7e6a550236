package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;

import java.util.List;

/**
 * Shows one string per row. The row equal to yellowItem is drawn highlighted and every other row
 * plain.
 */
public class MapFenleiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int rentType;
    private String unit;
    private boolean isMianji = false;
    private boolean isChuzu = false;
    /**
     * Starts as "" so convert can call equals without a null check. Passing null to setYellowItem
     * makes convert throw.
     */
    private String yellowItem = "";

    public MapFenleiAdapter(@Nullable List<String> data) {
        super(R.layout.text, data);
    }

    //设置要黄色的数据
    public void setYellowItem(String yellowItem) {
        // Rows already on screen keep their colours until they are bound again, so the caller must
        // refresh the adapter.
        this.yellowItem = yellowItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_text, item);
        // Taps are delivered through the adapter's child-click listener, not an item click.
        helper.addOnClickListener(R.id.tv_text);
        TextView view = helper.getView(R.id.tv_text);
        if (yellowItem.equals(item)) {
            view.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
            view.setBackgroundResource(R.drawable.values_text_bg);
        } else {
            view.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
            view.setTextColor(MyApplication.getContext().getResources().getColor(R.color.make_select_black));
        }

    }


}
