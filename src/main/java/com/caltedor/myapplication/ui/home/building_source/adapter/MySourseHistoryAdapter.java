/*
 * Binds each building from a history list to a makebuild_item_source_history row showing its name,
 * district and landmark, a line·station label and a thumbnail. Taps on the banner, detail and
 * add-source views are forwarded to the adapter's item-child-click listener.
 */
package com.caltedor.myapplication.ui.home.building_source.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.building_source.bean.SourceHistoryBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;

import java.util.List;

public class MySourseHistoryAdapter extends BaseQuickAdapter<SourceHistoryBean.DataBean.BuildingsBean, BaseViewHolder> {
    private Activity activity;
    public MySourseHistoryAdapter(Activity activity, @Nullable List<SourceHistoryBean.DataBean.BuildingsBean> data) {
        super(R.layout.makebuild_item_source_history, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SourceHistoryBean.DataBean.BuildingsBean item) {
        helper.addOnClickListener(R.id.layout_banner);
        helper.addOnClickListener(R.id.tv_make_detail);
        helper.addOnClickListener(R.id.rl_addsource);

        String street = "";
        String line_name = item.getLine_name();
        String stationName = item.getStation_name();
        // Joins line and station with "·": a line of "L3" alone gives "L3", and adding station
        // "S4" gives "L3·S4". An empty result still sets the text so a recycled row drops its old
        // label.
        if (!TextUtils.isEmpty(line_name)){
            street = street + line_name;
        }if (!TextUtils.isEmpty(stationName)){
            street = street + "·" + stationName;
        }
        if(!TextUtils.isEmpty(street)){
            helper.setText(R.id.tv_loc_street, street);
        } else {
            helper.setText(R.id.tv_loc_street, "");
        }

        ImageView iv_name = helper.getView(R.id.iv_name);
        String thumb_img = "" + item.getThumb_img();
        // Values without "http" are treated as relative paths and get the Urls.backend result
        // prepended before loading.
        if (!thumb_img.contains("http")){
            thumb_img = Urls.backend("http://static.imagehost.example/") + thumb_img;
        }
        MyMethodUtils.loadImageForSmall(thumb_img, iv_name);
        helper.setText(R.id.tv_remake_project, item.getName());
        helper.setText(R.id.tv_street_name, item.getDistrict_name() + "  " + item.getLandmark_name());
    }


    private OnBuildingIsSelectListenner onBuildingIsSelectListenner;
    public void setOnBuildingIsSelectListenner(OnBuildingIsSelectListenner o){
        this.onBuildingIsSelectListenner = o;
    }
    public interface OnBuildingIsSelectListenner{
        void isSelect();
    }
}
