/*
 * Binds gift rows: it loads the prize image with Glide without a fade, then styles the claim
 * button from the item's click flag. Rows whose flag is non-zero get a green, clickable button
 * wired to the adapter's item-child listener. Rows with flag 0 get a gray, non-clickable one. The
 * prize type, name, share status and end time fill the text views, and the share status also
 * becomes the button's label.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.bean.MyGiftBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.List;

public class MyGiftAdapter extends BaseQuickAdapter<MyGiftBean.DataBean, BaseViewHolder> {

    public MyGiftAdapter(@Nullable List<MyGiftBean.DataBean> data) {
        super(R.layout.mygift_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyGiftBean.DataBean item) {
        String imgurl = item.getPrize_img();//获取礼品图片
        item.getShare_status();//获取领取状态
        TextView tv_click = helper.getView(R.id.tv_click);//領取按鈕
        ImageView imageView= helper.getView(R.id.iv_gift);

        //图片
        String imageUrl = MyMethodUtils.getImageUrl(imgurl);
        Glide.with(MyApplication.getContext()).load(imageUrl).dontAnimate().into(imageView);
        // A click flag of 0 disables the button and gives it the gray background; any other value
        // registers the child click and uses the green background.
        if(item.getClick()==0){
            tv_click.setClickable(false);
            Drawable drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.shape_gray_conner);
            tv_click.setBackground(drawable);
        }
        else {
            // addOnClickListener routes taps on the button to the adapter's
            // OnItemChildClickListener with this row's position.
            helper.addOnClickListener(R.id.tv_click);//领取按钮
            tv_click.setClickable(true);
            Drawable drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.shape_green_conner);
            tv_click.setBackground(drawable);

        }


        helper.setText(R.id.tv_gifttittle, item.getPrize_type());
        helper.setText(R.id.tv_giftnmae, item.getPrize_name());
        // The button's text is the share status itself, so its label follows the server value
        // rather than a fixed string.
        helper.setText(R.id.tv_click,item.getShare_status());
        helper.setText(R.id.tv_endtime,item.getEnd_time());
    }
}
