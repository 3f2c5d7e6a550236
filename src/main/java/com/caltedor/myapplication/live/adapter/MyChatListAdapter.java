/*
 * Renders live chat messages as one colored line per row, "name:content", next to a round avatar.
 * An empty name falls back to replacePhone on the phone value, and missing content shows as
 * nothing. Coloring depends on whether the sender is the live user.
 */
package com.caltedor.myapplication.live.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.bean.LiveChatBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyChatListAdapter extends BaseQuickAdapter<LiveChatBean, BaseViewHolder> {


    public MyChatListAdapter(@Nullable List<LiveChatBean> data) {
        super(R.layout.chatcontent_item_long,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatBean item) {
        LinearLayout ll_chat_histroy = helper.getView(R.id.ll_chat_histroy);
        // mutate gives this row's background its own drawable state, so setting alpha to 50 out of
        // 255 does not alter the drawable shared by other views from the same resource.
        ll_chat_histroy.getBackground().mutate().setAlpha(50);

        CircleImageView iv_head = helper.getView(R.id.iv_chat_head);
        MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(item.getVatar()+""), iv_head);

        String name = item.getName();
        if(TextUtils.isEmpty(name)){
            name = MyMethodUtils.replacePhone(item.getPhone()+"");
        }
        // Concatenation turns a null content into "null", which the check maps to an empty string;
        // a message whose text is literally "null" is blanked too.
        String content = item.getContent()+"";
        if(content.equals("null")){
            content = "";
        }
        String namecontent;
        namecontent = name+ ":"+content;
        SpannableString spannableStringname = new SpannableString(namecontent);
        ForegroundColorSpan redSpan = null;
        // Live-user lines are colored in full; other lines color only the name. For example,
        // "Tom:hi" colors indices 0 to 3, just "Tom", and leaves ":hi" in the default color.
        if(item.isLiveUser()){
            redSpan = new ForegroundColorSpan(MyApplication.getContext().getResources().getColor(R.color.green1));
            spannableStringname.setSpan(redSpan, 0, namecontent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }else {
            redSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
            spannableStringname.setSpan(redSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        helper.setText(R.id.tv_name_content, spannableStringname);

    }

}
