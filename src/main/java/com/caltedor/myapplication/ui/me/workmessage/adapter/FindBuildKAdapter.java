/*
 * Lists buildings for single selection, with a Glide thumbnail and the building name in each row.
 * Only the row whose layout position equals the stored position shows the selected check icon. The
 * host learns of taps through the ll_choose_all child click and calls setMyPosition. It must then
 * refresh the adapter so that convert runs again and redraws the icons.
 */
package com.caltedor.myapplication.ui.me.workmessage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.bean.FindBuildKBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

/**
 * 发现楼盘的适配器
 */
public class FindBuildKAdapter extends BaseQuickAdapter<FindBuildKBean.DataBean,BaseViewHolder> {


    public FindBuildKAdapter(@Nullable List<FindBuildKBean.DataBean> data) {
        super(R.layout.layout_resource_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindBuildKBean.DataBean item) {
        ImageView img_buildimg=helper.getView(R.id.img_buildimg);
        TextView spinner=helper.getView(R.id.spinner);
        //选择栏目
        RelativeLayout ll_choose_all=helper.getView(R.id.ll_choose_all);
        ImageView img_chooseall=helper.getView(R.id.img_chooseall);

        //加载图片
        Glide.with(MyApplication.getContext())
                .load(MyMethodUtils.getImageUrl(item.getThumb_img()))
                .into(img_buildimg);

        spinner.setText(item.getName());

        //点击选中
        if (position==helper.getLayoutPosition()){
            img_chooseall.setImageResource(R.drawable.xuanzhongfind);
        }else {
            img_chooseall.setImageResource(R.drawable.weixuanzhongno);
        }

        helper.addOnClickListener(R.id.ll_choose_all);
    }

    /**
     * Holds the selected row's layout position, or -1 for none. setMyPosition only stores the
     * value and triggers no redraw.
     */
    private int position=-1;
    public void setMyPosition(int position) {
      this.position=position;
    }
}
