/*
 * Binds rental listings with a cover image, detail text that depends on the listing type, price
 * fields and a selection mark. The listing type decides which fields fill the area, floor and
 * price views, and isImg decides which mark is shown. Taps on the title area come back as child
 * clicks.
 */
package com.caltedor.myapplication.ui.me.business.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.bean.BasicDataBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class FollowRentAdapter extends BaseQuickAdapter<BasicDataBean.DataBean.RentsBean, BaseViewHolder> {

    public FollowRentAdapter(@Nullable List<BasicDataBean.DataBean.RentsBean> data) {
        super(R.layout.layout_rent_item_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicDataBean.DataBean.RentsBean item) {

        helper.addOnClickListener(R.id.ll_renttitle);

        ImageView imgPin = helper.getView(R.id.img_pin);
        ImageView iv_selectitem = helper.getView(R.id.iv_selectitem);

        TextView tv_bd_area = helper.getView(R.id.tv_bd_area);
        TextView tv_bd_buildingnum = helper.getView(R.id.tv_bd_buildingnum);
        TextView tv_bd_loft = helper.getView(R.id.tv_bd_loft);
        TextView tv_bd_price = helper.getView(R.id.tv_bd_price);
        TextView tv_bd_price_unit = helper.getView(R.id.tv_bd_price_unit);
        TextView tv_decorationstatus = helper.getView(R.id.tv_decorationstatus);


        // Only the first image is loaded. An empty list clears the picture. getImage() must not
        // return null.
        if (item.getImage().size() != 0) {
            // Glide gets the application context, so the request is not tied to an activity's
            // lifecycle.
            Glide
                    .with(MyApplication.getContext())
                    .load(MyMethodUtils.getImageUrl(item.getImage().get(0).getImage()))
                    .into(imgPin);
        } else {
            Glide
                    .with(MyApplication.getContext())
                    .load((String) null)
                    .into(imgPin);
        }

        // Type 2 shows area and floor_num. Type 3 puts floor_num in the area view and floor in the
        // floor view. Type 1 combines the floor fields with the orientation. Any other type leaves
        // these five text views as they were.
        if (item.getType() == 2) {
            // The area and its suffix are joined with no separator, for example "120" and "x" give
            // "120x".
            tv_bd_area.setText(item.getArea() + item.getAreas());
            tv_bd_buildingnum.setText(item.getFloor_num());
            tv_decorationstatus.setText(item.getDec_status());
            tv_bd_price.setText(item.getRent());
            tv_bd_price_unit.setText(item.getRents());
        } else if (item.getType() == 3) {
            tv_bd_area.setText(item.getFloor_num());
            tv_bd_buildingnum.setText(item.getFloor());
            tv_decorationstatus.setText(item.getDec_status());
            tv_bd_price.setText(item.getRent());
            tv_bd_price_unit.setText(item.getRents());
        } else if (item.getType() == 1){
            tv_bd_area.setText(item.getArea() + item.getAreas());
            // For example, floor_num "3", floor_nums "a", floor "10", floors "b" and oriented "S"
            // give "3 a 10 b·S".
            tv_bd_buildingnum.setText(item.getFloor_num() + " " + item.getFloor_nums() + " " +item.getFloor()+" "+item.getFloors()+"·"+item.getOriented());
            tv_decorationstatus.setText(item.getDec_status());
            tv_bd_price.setText(item.getRent());
            tv_bd_price_unit.setText(item.getRents());
        }
        //设置默认选中状态
        if (item.isImg()) {
            // The mark reflects isImg() only at bind time, so after the flag changes the row must
            // be bound again to show it.
            iv_selectitem.setImageResource(R.drawable.icon_mark_yes);
        } else {
            iv_selectitem.setImageResource(R.drawable.icon_mark_no);
        }
    }
}
