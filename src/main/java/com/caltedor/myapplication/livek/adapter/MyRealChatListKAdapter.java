/*
 * Fills one real-time chat row from a LiveRealChatKBean, using the same long chat layout as the
 * history-free live chat list. The row is registered for child clicks, and its background alpha is
 * lowered on a mutated drawable. It shows the avatar and "name: content" with the name in red. An
 * empty name falls back to the masked phone, and a null content shows as empty.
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
import com.caltedor.myapplication.livek.bean.LiveRealChatKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyRealChatListKAdapter extends BaseQuickAdapter<LiveRealChatKBean, BaseViewHolder> {


    public MyRealChatListKAdapter(@Nullable List<LiveRealChatKBean> data) {
        super(R.layout.chatcontent_item_long, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRealChatKBean item) {
        // Lets the adapter's child-click listener receive taps on the whole row.
        helper.addOnClickListener(R.id.ll_chat_histroy);
        LinearLayout linearLayout = helper.getView(R.id.ll_chat_histroy);
        // Without mutate, setting alpha 50 could also dim other views that share this background's
        // drawable state.
        linearLayout.getBackground().mutate().setAlpha(50);
        CircleImageView headImgView = helper.getView(R.id.iv_chat_head);
        String url = MyMethodUtils.getImageUrl("" + item.getVatar() );
        MyLog.e("tag", "====加载的图像===="+ url );
        MyMethodUtils.loadImageForHead(url , headImgView);
        String username = item.getName();
        // An empty or null name is replaced by replacePhone applied to the phone text, which is
        // "null" when the phone is null.
        if (TextUtils.isEmpty(username)) {
            username = MyMethodUtils.replacePhone("" + item.getPhone());
        }
        String content =""+item.getContent();
        if (content.equals("null")) {
            content = "";
        }
        String name_content = username + ": " + content;
        SpannableString spanString = new SpannableString(name_content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // The span ends at the name's length, so only the name is red; for "Ann: ok" that is
        // indices 0 to 2.
        spanString.setSpan(colorSpan, 0, username.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_name_content, spanString);
    }
}
