/*
 * Shows landmark entries from MakeBuildDefault's district data as rows with a name and a selection
 * icon in the first_item_1 layout. Each row's look follows the bean's checked flag, so a caller
 * changes the highlight by setting that flag and refreshing the adapter.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;

import java.util.List;

public class ThreeAdapterBc extends BaseQuickAdapter<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean, BaseViewHolder> {

    private int position = -1;

    public ThreeAdapterBc(@Nullable List<MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean> data) {
        super(R.layout.first_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeBuildDefault.DataBean.PositionBean.DistrictsBean.LandmarksBean item) {
        // Registers tv_item so taps reach the adapter's child click listener, which gives the row
        // position.
        helper.addOnClickListener(R.id.tv_item);
        ImageView imageView = helper.getView(R.id.image_dl);
        helper.setText(R.id.tv_first, item.getLandmark_name());

        TextView tv = helper.getView(R.id.tv_first);

        // Both branches set text colour and icon selection, because a recycled holder would
        // otherwise keep the previous row's state.
        if (item.isChecked()) {
            tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.title_color));
            // The selected state is how the image_dl icon marks a checked landmark.
            imageView.setSelected(true);
        } else {
            tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
            imageView.setSelected(false);
        }
    }

    public void setMyPosition(int position) {
        this.position = position;
    }
}
