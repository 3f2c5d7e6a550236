/*
 * Binds each building row in a list: name, district and landmark, rent unit, station distance,
 * monthly commission, area unit and a thumbnail. Optional texts are shown only when non-empty and
 * hidden otherwise. Relative thumbnail paths get a host prefix before the image loads.
 */
package com.caltedor.myapplication.mebrowse.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.mebrowse.bean.BuildingItemBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;

import java.util.List;

public class BuildingItemAdapter extends BaseQuickAdapter<BuildingItemBean.DataBean.BuildingsBean, BaseViewHolder> {


    public BuildingItemAdapter(@Nullable List<BuildingItemBean.DataBean.BuildingsBean> data) {
        super(R.layout.layout_bulding_item_list_six, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingItemBean.DataBean.BuildingsBean item) {
        ImageView img = helper.getView(R.id.iv_pic);
        TextView nameTv = helper.getView(R.id.tv_bulding_name);
        TextView location = helper.getView(R.id.tv_map);
        TextView rentUnitTv = helper.getView(R.id.tv_rentnum);
        TextView oneTv = helper.getView(R.id.tv_bullding_map);
        TextView tv_text1 = helper.getView(R.id.tv_text1);
        TextView tv_area = helper.getView(R.id.tv_area_text);
        // imgStr is never null. A null thumbnail becomes an empty string and gets no host prefix.
        String imgStr = item.getThumb_img() == null ? "" : item.getThumb_img() + "";

        helper.setText(R.id.tv_bulding_name, item.getName());
        // Two spaces separate district and landmark; a null value prints as "null" through string
        // concatenation.
        helper.setText(R.id.tv_map, item.getDistrict_name() + "  " + item.getLandmark_name());

        String income_unit = item.getRentUnit();
        if (!TextUtils.isEmpty(income_unit)) {
            rentUnitTv.setText(income_unit);
        } else {
            rentUnitTv.setVisibility(View.GONE);
        }

        // This block writes tv_rentnum again, the same view as `rentUnitTv` above, so its visibility
        // wins. BaseViewHolder.setVisible(false) makes the view INVISIBLE, so it keeps its space
        // instead of staying GONE.
        String rentUnit = item.getRentUnit();
        if (!TextUtils.isEmpty(rentUnit)) {
            helper.setText(R.id.tv_rentnum, rentUnit );
            helper.setVisible(R.id.tv_rentnum, true);
        } else {
            helper.setVisible(R.id.tv_rentnum, false);
        }

        // A value with http anywhere in it is taken as already absolute and left as is, e.g.
        // "a/b.jpg" gets the prefix; an empty string stays empty.
        if (!TextUtils.isEmpty(imgStr) && !imgStr.contains("http")) {
            imgStr = Urls.backend("http://static.comegogogo.com/") + imgStr;
        }

        String mapStr = item.getStation_distance();
        // An empty distance leaves tv_bullding_map untouched, so the row keeps whatever text the
        // view already had.
        if (!TextUtils.isEmpty(mapStr)) {
            helper.setText(R.id.tv_bullding_map, mapStr);
        }

        MyMethodUtils.loadImageForSmall(imgStr, img);

        // Unlike the rent and area texts, the commission view is removed from layout with GONE
        // when empty, and it is made VISIBLE again for rows that have one, because rows are
        // reused.
        String tv_text1Str = item.getCommission_month();
        if (!TextUtils.isEmpty(tv_text1Str)){
            tv_text1.setVisibility(View.VISIBLE);
            tv_text1.setText(tv_text1Str);
        }else {
            tv_text1.setVisibility(View.GONE);
        }

        // setVisible(true) is needed here because a reused row may have been hidden by an earlier
        // item without an area unit.
        String areaUnit = item.getAreaUnit();
        if (!TextUtils.isEmpty(areaUnit)) {
            helper.setText(R.id.tv_area_text, areaUnit);
            helper.setVisible(R.id.tv_area_text, true);
        } else {
            helper.setVisible(R.id.tv_area_text, false);
        }
    }
}
