/*
 * Shows a three-column grid of preset options built from the caller's list, plus min and max input
 * fields. Tapping a preset makes it the single selected entry, clears the inputs, reports its
 * position through onSelect and closes the popup. The confirm button clears every preset selection
 * and closes the popup. It reports "min-max" through onCertain only when both inputs are
 * non-empty, and otherwise closes without a callback.
 */
package com.caltedor.myapplication.utils.myview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.SelectAdapter;
import com.caltedor.myapplication.ui.home.bean.ListSelectBean;

import java.util.List;

public class MyMakeMianjiPopupWindow extends PopupWindow {

    private final EditText et_min;
    private final EditText et_max;
    /**
     * A fixed label passed to SelectAdapter for the preset cells.
     */
    private String unit = "元/㎡·天";


    private SelectAdapter selectAdapter;
    private OnPopSelectListenner onPopSelectListenner;


    /**
     * commenStList is final because both click handlers capture it and write selection flags into
     * it.
     */
    public MyMakeMianjiPopupWindow(boolean isMerge, boolean isSao, final List<ListSelectBean> commenStList, Activity activity, OnPopSelectListenner onPopSelectListenner) {

        this.onPopSelectListenner = onPopSelectListenner;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.make_mainji_item, null, false);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        et_min = contentView.findViewById(R.id.et_min);
        et_max = contentView.findViewById(R.id.et_max);

        super.setContentView(contentView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_seletContent);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

         selectAdapter = new SelectAdapter(commenStList, unit,isMerge,isSao);
        recyclerView.setAdapter(selectAdapter);


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm clears the presets first, so a typed range and a preset are never both
                // marked.
                for (int i = 0; i < commenStList.size(); i++) {
                    commenStList.get(i).setSelect(false);
                }
                selectAdapter.notifyDataSetChanged();


                String str1 = et_min.getText().toString();
                String str2 = et_max.getText().toString();
                // The inputs are joined exactly as typed, with no numeric check or ordering; for
                // example, "50" and "20" give "50-20".
                if(!TextUtils.isEmpty(str1)&&!TextUtils.isEmpty(str2)){
                    String price = str1 + "-" + str2;

                    onPopSelectListenner.onCertain(price);
                    dismiss();
                }else{
                    dismiss();
                }
            }
        });


        //点击回调
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every flag is cleared and then only the tapped entry is set.
                for (int i = 0; i <commenStList.size(); i++) {
                    commenStList.get(i).setSelect(false);
                }
                commenStList.get(position).setSelect(true);
                selectAdapter.notifyDataSetChanged();
                onPopSelectListenner.onSelect(position);
                // Emptying the fields means the next opening of this same instance starts with
                // blank inputs.
                et_min.setText("");
                et_max.setText("");
                dismiss();

            }
        });

    }


    /**
     * onSelect carries the tapped preset's position in the caller's list, and onCertain carries
     * the typed "min-max" text.
     */
    public interface OnPopSelectListenner {
        void onSelect(int position);
        void onCertain(String rangePrice);
    }
}
