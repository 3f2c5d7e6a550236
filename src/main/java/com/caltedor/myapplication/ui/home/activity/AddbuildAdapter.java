/*
 * Binds one rent entry of a building search result into a list row: floor label, striped
 * background, selection icon, area, decoration status, and a price, unit and count block chosen by
 * the entry's type. Rows are recycled, so each bind recomputes every view from the item alone. The
 * selection flag lives on the data item, so it survives scrolling. Tapping a row flips that flag
 * and swaps the icon in place without notifying the adapter, so callers read the chosen entries
 * back from the list data.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.constant.MyConstants;

import java.math.BigDecimal;
import java.util.List;

class AddbuildAdapter extends BaseQuickAdapter<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX, BaseViewHolder> {

    public AddbuildAdapter(@Nullable List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> data) {
        super(R.layout.cent_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX item) {
        String floors = "";
        floors = item.getFloors();
        String floor = "";
        floor = item.getFloor();
        // When floor is empty, the loft view is hidden and its text cleared so a recycled row
        // keeps nothing from its previous item; the type branches below may still show it or
        // overwrite it.
        if (!TextUtils.isEmpty(floor)) {
            helper.getView(R.id.tv_bd_loft).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(floors)) {
                // The two parts are joined with no separator, e.g. floor "3" and floors "F" give
                // "3F".
                helper.setText(R.id.tv_bd_loft, floor + floors);
            } else {
                helper.setText(R.id.tv_bd_loft, item.getFloor());
            }
        } else {
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            helper.setText(R.id.tv_bd_loft, "");
        }

        final ImageView iv_selectitem = helper.getView(R.id.iv_selectitem);
        LinearLayout llRentItem = helper.getView(R.id.ll_rentitem);

        // Even layout positions (0, 2, 4…) get the tinted background and odd ones white, which
        // stripes the rows.
        if (helper.getLayoutPosition() % 2 == 0) {
            llRentItem.setBackgroundColor(Color.parseColor("#FFF8FAFF"));
        } else {
            llRentItem.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }

        // The icon follows the item's flag rather than the view, so a reused row shows the right
        // state.
        if (item.isChoice()) {
            iv_selectitem.setImageResource(R.drawable.list_details_choice_yes);
        } else {
            iv_selectitem.setImageResource(R.drawable.list_details_choice_no);
        }

        String area = item.getArea() + "";
        //面积设置
        if (item.getType() == MyConstants.WORKTYPE) {
            helper.setText(R.id.tv_bd_area, "开放工位");
        } else {
            if (MyMethodUtils.isNumber(area)) {
                // Rounds to a whole number half-up, e.g. 120.5 gives 121 and 120.49 gives 120.
                // Text that fails the number check is shown as is, with the unit appended.
                double x = Double.parseDouble(area);
                BigDecimal b = new BigDecimal(x);
                BigDecimal f1 = b.setScale(0, BigDecimal.ROUND_HALF_UP);
                helper.setText(R.id.tv_bd_area, f1 + "㎡");
            } else {
                helper.setText(R.id.tv_bd_area, item.getArea() + "㎡");
            }
        }
        //装修设置
        helper.setText(R.id.tv_decorationstatus, item.getDec_status());

        if (item.getType() == MyConstants.RENTTYPE) {
            // This forces the loft view visible even if the floor check above hid it, in which
            // case it shows an empty string.
            helper.setVisible(R.id.tv_bd_loft, true);
            helper.setText(R.id.tv_bd_price, item.getRent());
            helper.setText(R.id.tv_bd_price_unit, "元/㎡·天");

            TextView tv_bd_buildingNum = helper.getView(R.id.tv_bd_buildingnum);
            tv_bd_buildingNum.setGravity(Gravity.BOTTOM | Gravity.END);
            helper.setText(R.id.tv_bd_buildingnum, item.getFloor_num());
        } else if (item.getType() == MyConstants.OFFICETYPE) {
            helper.setVisible(R.id.tv_bd_loft, true);
            helper.setText(R.id.tv_bd_price, item.getRent());
            String rent = item.getRent();
            // Only a numeric rent is parsed. Values under 100 get
            // the 万元 unit, e.g. "3.5" becomes 万元/间/月 and "8000" becomes 元/间/月. An empty or
            // non-numeric rent leaves the unit text untouched.
            if (!TextUtils.isEmpty(rent) && MyMethodUtils.isNumber(rent)) {
                double rentDouble = Double.parseDouble(rent);
                if (rentDouble < 100) {
                    helper.setText(R.id.tv_bd_price_unit, "万元/间/月");
                } else {
                    helper.setText(R.id.tv_bd_price_unit, "元/间/月");
                }
            }
            TextView tv_bd_buildingNum = helper.getView(R.id.tv_bd_buildingnum);
            tv_bd_buildingNum.setGravity(Gravity.BOTTOM | Gravity.END);
            helper.setText(R.id.tv_bd_buildingnum, item.getAdmissible() + "人间" + " ·");
            // Here the loft view no longer shows the floor text set above; the amount replaces it.
            helper.setText(R.id.tv_bd_loft, item.getAmount() + "个");
        } else if (item.getType() == MyConstants.WORKTYPE) {
            // Work entries never show the loft view, whatever the floor check decided.
            helper.getView(R.id.tv_bd_loft).setVisibility(View.GONE);
            helper.setText(R.id.tv_bd_buildingnum, "剩余" + item.getNumber() + "个");
            helper.setText(R.id.tv_bd_price, item.getRent());
            helper.setText(R.id.tv_bd_price_unit, "元/位");
        } else {
            helper.setVisible(R.id.tv_bd_loft, true);

            TextView tv_bd_buildingNum = helper.getView(R.id.tv_bd_buildingnum);
            tv_bd_buildingNum.setGravity(Gravity.BOTTOM | Gravity.END);
            helper.setText(R.id.tv_bd_buildingnum, item.getFloor_num());
            helper.setText(R.id.tv_bd_price, item.getRent());
            helper.setText(R.id.tv_bd_price_unit, "万元/㎡");
        }

        // A new listener is set on every bind, so it always captures the current item and holder.
        llRentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written to the shared data item along with the icon, so the next
                // bind of this position matches what the user sees; the logged position is read at
                // click time.
                if (item.isChoice()) {
                    item.setChoice(false);
                    Log.e("tag", "========取消了e" + helper.getLayoutPosition());
                    iv_selectitem.setImageResource(R.drawable.list_details_choice_no);
                } else {
                    iv_selectitem.setImageResource(R.drawable.list_details_choice_yes);
                    item.setChoice(true);
                    Log.e("tag", "========选中了e" + helper.getLayoutPosition());
                }
            }
        });
    }
}
