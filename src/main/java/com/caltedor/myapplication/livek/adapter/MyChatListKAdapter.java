/*
 * Fills one live chat row from a LiveChatKBean. It shows the avatar and a single line "name:
 * content" with the name in red. When the name is empty, the masked phone from replacePhone is
 * used instead. The row is registered for child clicks.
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

public class MyChatListKAdapter extends BaseQuickAdapter<LiveChatKBean, BaseViewHolder> {


    public MyChatListKAdapter(@Nullable List<LiveChatKBean> data) {
        super(R.layout.chatcontent_item_long, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatKBean item) {
        // Registers the row so the adapter's child-click listener receives taps on it.
        helper.addOnClickListener(R.id.ll_chat_histroy);
        LinearLayout linearLayout = helper.getView(R.id.ll_chat_histroy);
        // mutate gives this row its own drawable state, so the alpha of 50 out of 255 does not
        // change other views that share the same background.
        linearLayout.getBackground().mutate().setAlpha(50);
        CircleImageView headImgView = helper.getView(R.id.iv_chat_head);
        // The empty-string prefix turns a null avatar into the text "null" before the URL is
        // built.
        String url = MyMethodUtils.getImageUrl("" + item.getVatar() );
        MyLog.e("tag", "====加载的图像===="+ url );
        MyMethodUtils.loadImageForHead(url , headImgView);
        String username = item.getName();
        if (TextUtils.isEmpty(username)) {
            username = MyMethodUtils.replacePhone("" + item.getPhone());
        }
        String content =""+item.getContent();
        // A null content becomes "null" through the prefix and is shown as nothing.
        if (content.equals("null")) {
            content = "";
        }
        String name_content = username + ": " + content;
        SpannableString spanString = new SpannableString(name_content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // The red span covers only the name: for "Tom: hi" it colors indices 0 to 3, leaving ":
        // hi" in the default color.
        spanString.setSpan(colorSpan, 0, username.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_name_content, spanString);
    }
}
