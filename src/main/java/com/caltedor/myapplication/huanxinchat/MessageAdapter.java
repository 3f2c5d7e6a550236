/*
 * Binds each MessageBean into a row of a BaseQuickAdapter list. convert first picks a category
 * binder from the item's type1 code, then fills the shared title, content and time views for every
 * row. The category binders load the item's picture through Glide into img_pic and register
 * child-click ids on the holder. Taps on those buttons go to whatever OnItemChildClickListener the
 * list's owner sets, because the adapter handles no clicks itself.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    /**
     * Held for Glide.with and GlideRoundTransform; the base adapter receives only the layout id
     * and the data.
     */
    private Context context;

    public MessageAdapter(Context context, int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        String type1 = item.getType1();
        // A code outside the four cases binds nothing extra, and the common text fields below are
        // still set.
        switch (type1) {
            case "101":
                bindSystemData(helper, item);
                break;
            case "102":
                bindActivitiesData(helper, item);
                break;
            case "103":
                bindControlData(helper, item);
                break;
            case "104":
                bindTeamData(helper, item);
                break;
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // getTime is passed to new Date, which reads it as epoch milliseconds. The pattern gives
        // month-day and 24-hour time with no year, so a time of 0 shows 01-01 with an hour and
        // minute that depend on the default time zone.
        helper.setText(R.id.tv_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date(item.getTime())));

    }
    /**
     *   团队邀请
     * */
    private void bindTeamData(BaseViewHolder helper, MessageBean item) {
        // Registering tv_agree and tv_fuse delivers their taps, with this row's position, to the
        // owner's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_fuse);
    }
    /**
     *   最新销控
     * */
    private void bindControlData(BaseViewHolder helper, MessageBean item) {
        // Loads the URL built by MyMethodUtils.getImageUrl from the item's pic as a bitmap,
        // showing head_boy2 until the image arrives.
        Glide.with(context)
                .load(MyMethodUtils.getImageUrl(item.getPic()))
                .asBitmap()
                .placeholder(R.drawable.head_boy2)
                .into(((ImageView) helper.getView(R.id.img_pic)));
        helper.addOnClickListener(R.id.tv_look);
    }
    /**
     *   活动消息
     * */
    private void bindActivitiesData(BaseViewHolder helper, MessageBean item) {
        Log.e("url",MyMethodUtils.getImageUrl(item.getPic()));
        // Uses the same load path as the control rows, but with the icon placeholder and a
        // GlideRoundTransform built with 8 applied to the bitmap.
        Glide.with(context).load(MyMethodUtils.getImageUrl(item.getPic()))
                .asBitmap()
                .placeholder(R.mipmap.icon)
                .transform(new GlideRoundTransform(context,8))
                .into(((ImageView) helper.getView(R.id.img_pic)));
        helper.addOnClickListener(R.id.tv_look_details);
    }

    /**
     *   系统消息
     * */
    private void bindSystemData(BaseViewHolder helper, MessageBean item) {

    }

}
