package com.caltedor.myapplication.huanxinchat.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.hyphenate.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Conversation rows of the recent-chats tab: the partner's cached name (its profile JSON is kept
 * under the conversation id), the last text, its time and the unread count.
 */
public class AgentAdapter extends ArrayAdapter<EMConversation> {
    private List<EMConversation> objects;

    public AgentAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
        this.objects = objects;
    }

    public List<EMConversation> getObjects() {
        return objects;
    }

    public void setConversationList(List<EMConversation> objects) {
        this.objects = objects;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return objects.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_agent_conversation, parent, false);
        }
        EMConversation conversation = getItem(position);
        String name = conversation.conversationId();
        try {
            String json = EaseSharePrefUtil.getString(getContext(), name, "");
            if (json.length() > 0) name = new JSONObject(json).optString("real_name", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        EMMessage last = conversation.getLastMessage();
        if (last != null) {
            ((TextView) convertView.findViewById(R.id.tv_message)).setText(last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateUtils.getTimestampString(new Date(last.getMsgTime())));
        }
        int unread = conversation.getUnreadMsgCount();
        TextView tvUnread = convertView.findViewById(R.id.tv_unread);
        tvUnread.setText(String.valueOf(unread));
        tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
