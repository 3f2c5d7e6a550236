/*
 * Binds news headline rows from the headline_item layout. Each row shows the creation time,
 * summary and title, and loads the header image with rounded corners after resolving it through
 * MyMethodUtils.getImageUrl. The ll_headline view is registered for child click callbacks.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.bean.HomeBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class MyHomeAdapter extends BaseQuickAdapter<HomeBean.DataBean.NewsBean,BaseViewHolder> {

    public MyHomeAdapter(@Nullable List<HomeBean.DataBean.NewsBean> data) {
        super(R.layout.headline_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.NewsBean item) {
        String created_at = item.getCreated_at();
        String abstractX = item.getAbstractX();
        String title = item.getTitle();
        String header_img = MyMethodUtils.getImageUrl(item.getHeader_img());

        // The "" prefix turns null fields into the text "null" instead of passing null to the
        // view.
        helper.setText(R.id.tv_meg_time,""+created_at);
        helper.setText(R.id.tv_summary,""+abstractX);
        helper.setText(R.id.tv_home_tittle,""+title);
        ImageView iv_conver = helper.getView(R.id.iv_home_news);
        // Uses a corner value of 8, compared with 4 in the building cards.
        MyMethodUtils.loadConnerImage(header_img,iv_conver,8);
        helper.addOnClickListener(R.id.ll_headline);
    }
}
