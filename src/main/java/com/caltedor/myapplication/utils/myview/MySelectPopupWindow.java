/*
 * A full-width popup built from sect_item with min and max text fields and a confirm button. The
 * RecyclerView gets a three-column layout manager but no adapter here, so only the inputs act.
 * mortgageInfo 1 hides the input row. Confirm sends "min-max" through onCertain when both fields
 * are filled, and closes the popup in either case.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.ListSelectBean;

import java.util.List;

/**
 * Min/max range popup; isPrice switches the hints between price and area.
 */
public class MySelectPopupWindow extends PopupWindow {
    /**
     * The default is replaced by the constructor's unit argument.
     */
    private String unit = "元/㎡·天";
    private int rentType = 0;
    private onPopSelectListenner onPopSelectListenner;

    /**
     * onCertain receives the range as "min-max" text.
     */
    public interface onPopSelectListenner {
        void onSelect(String provinceName, String provinceCode, String cityCode);

        void onCertain(String rangePrice);
    }

    /**
     * isPrice is read both for the hints and inside the confirm handler, so it must stay
     * unassigned after this point.
     */
    public MySelectPopupWindow(String unit, boolean showOther, boolean mul, List<ListSelectBean> commenStList, Activity activity, boolean isPrice, int mortgageInfo, onPopSelectListenner onPopSelectListenner) {
        this.unit = unit;
        this.onPopSelectListenner = onPopSelectListenner;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.sect_item, null, false);
        super.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        LinearLayout ll_input = contentView.findViewById(R.id.ll_input);
        // The fields are looked up as TextView; an EditText is a TextView, so getText works either
        // way.
        final TextView et_min = contentView.findViewById(R.id.et_min);
        final TextView et_max = contentView.findViewById(R.id.et_max);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);

        if (isPrice) {
            et_max.setHint("请输入最大价格");
            et_min.setHint("请输入最小价格");
        } else {
            et_max.setHint("请输入最大面积");
            et_min.setHint("请输入最小面积");
        }

        // Only a mortgageInfo of 1 hides the input row; any other value, such as 0 or 2, shows it.
        if (mortgageInfo==1){
            ll_input.setVisibility(View.GONE);
        }else {
            ll_input.setVisibility(View.VISIBLE);
        }

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches build the range the same way; isPrice changes only the hints set
                // above.
                if (isPrice) {
                    String str1 = et_min.getText().toString();
                    String str2 = et_max.getText().toString();
                    // Both fields must be non-empty; for example, "3" and "8" send "3-8". If
                    // either field is empty, the popup closes without a callback.
                    if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
                        String price = str1 + "-" + str2;

                        onPopSelectListenner.onCertain(price);
                        dismiss();
                    } else {
                        dismiss();
                    }
                } else {
                    String str1 = et_min.getText().toString();
                    String str2 = et_max.getText().toString();
                    if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
                        String price = str1 + "-" + str2;

                        onPopSelectListenner.onCertain(price);
                        dismiss();

                    } else {
                        dismiss();
                    }

                }


            }
        });

        // The grid is given a three-column layout manager only.
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_seletContent);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));


    }


}
