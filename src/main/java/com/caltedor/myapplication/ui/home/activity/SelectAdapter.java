/*
 * Renders a list of ListSelectBean options as text chips, styling the selected ones and choosing a
 * label format from flags given at construction. convert runs for each bound row: the bean's
 * select flag decides colour and background, then isMianji, checked before isChuzu, picks how the
 * name is shown. Taps on the text view are reported through the adapter's child click listener.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.ListSelectBean;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<ListSelectBean, BaseViewHolder> {

    private String unit;
    private boolean isMianji = false;
    private boolean isChuzu = false;

    /**
     * mUnit is only used when both flags are false; the layout is R.layout.text.
     */
    public SelectAdapter(@Nullable List<ListSelectBean> data, String mUnit, boolean mIsMianji, boolean isChuzu) {
        super(R.layout.text, data);
        this.unit = mUnit;
        this.isMianji = mIsMianji;
        this.isChuzu = isChuzu;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSelectBean item) {
        boolean select = item.isSelect();
        TextView textView = helper.getView(R.id.tv_text);

        // Both branches set colour and background so a recycled row never keeps the previous
        // item's look.
        if (select) {
            textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
            textView.setBackgroundResource(R.drawable.values_text_bg);
        } else {
            textView.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));
            textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.make_select_black));
        }

        // For example a name of 50 shows as 50㎡ here, while the 全部 entry keeps its bare label;
        // getName must not be null, since equals is called on it.
        if (isMianji) {
            if (item.getName().equals("全部")) {
                helper.setText(R.id.tv_text, "全部");
            } else {
                helper.setText(R.id.tv_text, item.getName() + "㎡");
            }
        } else if (isChuzu) {
            helper.setText(R.id.tv_text, item.getName());
        } else {
            if (item.getName().equals("全部")) {
                helper.setText(R.id.tv_text, "全部");
            } else {
                // With unit 万, a name of 100 becomes 100万.
                helper.setText(R.id.tv_text, item.getName() + unit);
            }
        }
        helper.addOnClickListener(R.id.tv_text);
    }
}
