/*
 * Binds shareable rent units into rows whose labels and price unit depend on the unit's type, then
 * shows the decoration status, a colour for the show flag, and a selected or unselected check
 * icon. Type 1 shows building, floor and area with a per-square-metre-per-day unit. Type 2 shows
 * capacity, count and area with a monthly unit. Type 3 shows the remaining count and a fixed label
 * with a monthly unit. Any other type is laid out like type 1 but with a per-square-metre sale
 * unit. The context passed in resolves the colours.
 */
package com.caltedor.myapplication.ui.me.kongjian.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.bean.ShareBean;

public class ShareSaleControlAdapter extends BaseQuickAdapter<ShareBean.DataBean.RentsBean, BaseViewHolder> {
    private Context context;

    public ShareSaleControlAdapter(Context context, int layoutResId) {
        super( layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean.DataBean.RentsBean item) {
        int position = helper.getAdapterPosition();
        // Every branch that shows tv_bd_loft sets it visible again, because a recycled holder may
        // come from a type-3 row that hid it.
        if (item .getType() == 1) {
            helper.setVisible(R.id.tv_bd_loft,true);
            helper.setText(R.id.tv_bd_buildingnum, item .getFloor_num() + "座");
            helper.setText(R.id.tv_bd_loft, item .getFloor() + "层");
            helper.setText(R.id.tv_bd_area, item .getArea() + "㎡");
            helper.setText(R.id.tv_bd_price, item .getRent());
            helper.setText(R.id.tv_unit, "元/㎡·天");
        } else if (item .getType() == 2) {
            helper.setVisible(R.id.tv_bd_loft,true);
            helper.setText(R.id.tv_bd_buildingnum,  item .getAdmissible()  + "人间 ·");
            helper.setText(R.id.tv_bd_loft, item .getAmount() + "个");
            helper.setText(R.id.tv_bd_area, item.getArea() + "㎡");
            helper.setText(R.id.tv_bd_price, item .getRent());
            helper.setText(R.id.tv_unit, "元/月");
        }  else if (item .getType() == 3) {
            // Type 3 has no floor value, so tv_bd_loft is removed from the layout with GONE rather
            // than left blank.
            helper.setText(R.id.tv_bd_buildingnum, "剩余"+item .getNumber() + "个");
            helper.setGone(R.id.tv_bd_loft,false);
            helper.setText(R.id.tv_bd_area, "精装工位");
            helper.setText(R.id.tv_bd_price, item .getRent());
            helper.setText(R.id.tv_unit, "元/月");
        } else {
            helper.setVisible(R.id.tv_bd_loft,true);
            helper.setText(R.id.tv_bd_buildingnum, item .getFloor_num() + "座");
            helper.setText(R.id.tv_bd_loft, item .getFloor() + "层");
            helper.setText(R.id.tv_bd_area, item .getArea() + "㎡");
            helper.setText(R.id.tv_bd_price, item .getRent());
            helper.setText(R.id.tv_unit, "万元/㎡");
        }
        helper.setText(R.id.tv_decorationstatus, "" + item .getDec_status());
        // The show flag is compared as a string, so only the value 1 gets the blue background, and
        // every other value, including 0, gets the red one.
        String isShow = "" + item .getIs_show();
        if (isShow.equals("1")) {
            helper.setBackgroundColor(R.id.tv_isopen, context.getResources().getColor(R.color.tittleBlue));
        } else {
            helper.setBackgroundColor(R.id.tv_isopen, context.getResources().getColor(R.color.redback));
        }


        // The check icon reflects the bean's own isCheck flag, so toggling a selection means
        // updating the bean and rebinding the row.
        if (item .isCheck()) {
            helper.setImageResource(R.id.iv_editspace,R.drawable.xuanzhong2);
        } else {
            helper.setImageResource(R.id.iv_editspace,R.drawable.weixuanzhongno);
        }

    }
}
