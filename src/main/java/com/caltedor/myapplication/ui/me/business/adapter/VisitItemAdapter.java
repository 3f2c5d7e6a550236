/*
 * Binds VisitBean rows that can be an add prompt or a named entry. Add rows show a grey prompt
 * chosen by promptType with an add icon. Other rows show the name in dark text with a remove icon.
 * Taps on the row container and on the text field go to the owner as child clicks, which decide
 * between adding and removing.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.VisitBean;

import java.util.List;

public class VisitItemAdapter extends BaseQuickAdapter<VisitBean, BaseViewHolder> {


    /**
     * The caller supplies the row layout, which must contain ll_add_item, iv, img_name and
     * ed_area_phone.
     */
    public VisitItemAdapter(int item_visit_recycler, @Nullable List<VisitBean> data) {
        super(item_visit_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitBean item) {
        // Both views report child clicks, so the owner's listener must tell them apart by view id.
        helper.addOnClickListener(R.id.ll_add_item);
        helper.addOnClickListener(R.id.ed_area_phone);
        LinearLayout ll_add_item = helper.getView(R.id.ll_add_item);
        ImageView imTu = helper.getView(R.id.iv);
        TextView tv = helper.getView(R.id.img_name);
        TextView ed = helper.getView(R.id.ed_area_phone);


        // An add row shows a grey prompt picked by getPromptType 1, 2 or 3; any other value leaves the
        // text unchanged.
        if (item.isAdd()) {
            if (item.getPromptType()==1){
                ed.setText("添加参观房源");
            }else  if(item.getPromptType()==2){
                ed.setText("添加意向房源");
            }else  if(item.getPromptType()==3){
                ed.setText("添加签约房源");

            }
            ed.setTextColor(Color.parseColor("#bbbbbb"));
        } else {
            // A named row shows its name in dark text; an empty name clears the text.
            if (!item.getName().equals("")){
                ed.setText(item.getName());
                ed.setTextColor(Color.parseColor("#ff333333"));
            } else {
                ed.setText("");
                ed.setTextColor(Color.parseColor("#ff333333"));
            }

        }

        // The label and icon follow isAdd, apart from the prompt text, so a reused row always
        // flips both.
        if (item.isAdd()) {
            tv.setText("添加");
            imTu.setImageResource(R.drawable.icon_add_visit);
        }else {
            tv.setText("移除");
            imTu.setImageResource(R.drawable.icon_dekete_visit);
        }
    }
}
