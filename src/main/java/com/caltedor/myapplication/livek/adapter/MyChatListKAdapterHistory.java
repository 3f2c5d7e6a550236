/*
 * Fills a chat-history row from a LiveChatKBean with the history layout. The row is registered for
 * child clicks, the avatar is loaded, and one line "name: content" is shown with the name in red.
 * When the name is empty the masked phone is used, and a null content shows as nothing. Unlike the
 * live chat row, this row does not change the background's alpha.
 */
package com.caltedor.myapplication.livek.adapter;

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
import com.caltedor.myapplication.livek.bean.LiveChatKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyChatListKAdapterHistory extends BaseQuickAdapter<LiveChatKBean, BaseViewHolder> {


    public MyChatListKAdapterHistory(@Nullable List<LiveChatKBean> data) {
        super(R.layout.chatcontent_item_long_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatKBean item) {
        // The row is a click target for the adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_chat_histroy);
        LinearLayout linearLayout = helper.getView(R.id.ll_chat_histroy);
        CircleImageView headImgView = helper.getView(R.id.iv_chat_head);
        // A null avatar reaches getImageUrl as the text "null" because of the string prefix.
        String url = MyMethodUtils.getImageUrl("" + item.getVatar() );
        MyLog.e("tag", "====加载的图像===="+ url );
        MyMethodUtils.loadImageForHead(url , headImgView);
        String username = item.getName();
        // A null or empty name falls back to the replacePhone result of the phone text.
        if (TextUtils.isEmpty(username)) {
            username = MyMethodUtils.replacePhone("" + item.getPhone());
        }
        String content =""+item.getContent();
        // The prefix turns a null content into "null", which is then shown as empty.
        if (content.equals("null")) {
            content = "";
        }
        String name_content = username + ": " + content;
        SpannableString spanString = new SpannableString(name_content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Only the first username.length() characters are red; the ": " and the content keep the
        // default color.
        spanString.setSpan(colorSpan, 0, username.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_name_content, spanString);
    }
}
