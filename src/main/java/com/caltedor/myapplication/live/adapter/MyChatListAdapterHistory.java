/*
 * Uses the same "name:content" rendering as the live chat list, but for history rows in their own
 * layout. There is no background alpha change and no live-user branch, so every row colors only
 * the sender's name in red.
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
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.bean.LiveChatBean;
import com.caltedor.myapplication.utils.MyMethodUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyChatListAdapterHistory extends BaseQuickAdapter<LiveChatBean, BaseViewHolder> {


    public MyChatListAdapterHistory(@Nullable List<LiveChatBean> data) {
        super(R.layout.chatcontent_item_long_history,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatBean item) {
        LinearLayout ll_chat_histroy = helper.getView(R.id.ll_chat_histroy);

        CircleImageView iv_head = helper.getView(R.id.iv_chat_head);
        MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(item.getVatar()+""), iv_head);

        String name = item.getName();
        // A null or empty name falls back to replacePhone; the phone value is first turned into
        // text by appending "".
        if(TextUtils.isEmpty(name)){
            name = MyMethodUtils.replacePhone(item.getPhone()+"");
        }
        // A null content becomes "null" through concatenation and is then shown as nothing, so the
        // row reads, for example, "Tom:".
        String content = item.getContent()+"";
        if(content.equals("null")){
            content = "";
        }
        String namecontent;
        namecontent = name+ ":"+content;
        SpannableString spannableStringname = new SpannableString(namecontent);
        ForegroundColorSpan redSpan = null;

        redSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        // The span runs from 0 to name.length(), so in "Tom:hi" only "Tom" is colored.
        spannableStringname.setSpan(redSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        helper.setText(R.id.tv_name_content, spannableStringname);

    }

}
