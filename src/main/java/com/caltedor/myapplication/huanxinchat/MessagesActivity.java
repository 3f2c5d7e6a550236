/*
 * Hosts the conversation list and sends a tapped conversation to one of two screens. onCreate sets
 * the title, adds MyConversationListFragment to the container and stores the current user id under
 * EsuserId through EaseSharePrefUtil. A tap on one of four fixed notice ids turns that
 * conversation's messages into MessageBean objects for MessageDetailsActivity. Any other id opens
 * ChatActivityNew, either at once when a profile JSON is already cached under that id, or after
 * intoChat fetches and caches the profile from the server.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.addresList.HuanxinBean;
import com.caltedor.myapplication.ui.home.activity.HuanxinInfoBean;
import com.caltedor.myapplication.ui.home.activity.MessageDetailsActivity;
import com.caltedor.myapplication.ui.home.activity.MyConversationListFragment;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessagesActivity extends BaseActivity {

    @BindView(R.id.left_iv)
    ImageView imgLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.right_iv)
    ImageView imgRight;
    private FragmentTransaction transaction;
    /**
     * Set in onCreate and read by the click handler and the profile request, both of which only
     * run later on user taps.
     */
    private int userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);
        initTitle();
        initContainer();
        userId = MyMethodUtils.getUserId();
        //存储ID
        EaseSharePrefUtil.saveString(this, "EsuserId", "" + userId);
    }

    private void initTitle() {
        tvMiddle.setText("通知");
        imgRight.setVisibility(View.INVISIBLE);

    }

    private void initContainer() {
        transaction = getSupportFragmentManager().beginTransaction();
        MyConversationListFragment myConversationListFragment = new MyConversationListFragment();
        transaction.add(R.id.container, myConversationListFragment);
        transaction.commit();
        // Every tap on a conversation row arrives here with its conversation; the position
        // argument is not used.
        myConversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, int position) {
                String conId = conversation.conversationId();
                // This is the cached profile JSON for the conversation, or empty when none was
                // stored, and intoChat uses that emptiness to decide whether a server lookup is
                // needed.
                String string = EaseSharePrefUtil.getString(MessagesActivity.this, conId, "");
                // Each message returned becomes at most one MessageBean, kept in the returned
                // order.
                List<EMMessage> messages = conversation.getAllMessages();
                List<MessageBean> msgList = new ArrayList<MessageBean>();
                // These four ids open the details list instead of a one-to-one chat.
                if ("系统消息".equals(conId) || "活动消息".equals(conId) || "团队邀请".equals(conId) || "最新销控".equals(conId)) {
                    Intent intent = new Intent(MessagesActivity.this, MessageDetailsActivity.class);
                    for (EMMessage msg : messages) {
                        // A lookup that throws HyphenateException skips that whole message,
                        // because the bean is added only after all five attributes have been read.
                        try {
                            String type = msg.getStringAttribute("type");
                            String url = msg.getStringAttribute("url");
                            String content = msg.getStringAttribute("content");
                            String pic = msg.getStringAttribute("pic");
                            String title = msg.getStringAttribute("title");
                            MessageBean messageBean = new MessageBean();
                            messageBean.setContent(content);
                            messageBean.setPic(pic);
                            messageBean.setTitle(title);
                            messageBean.setUrl(url);
                            messageBean.setType(type);
                            // This timestamp is the value MessageAdapter later passes to new Date
                            // for display.
                            messageBean.setTime(msg.getMsgTime());
                            msgList.add(messageBean);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    // The ArrayList is cast to Serializable so the whole list travels as one extra
                    // under json, which means each MessageBean in it must serialize too.
                    intent.putExtra("json", (Serializable) msgList);
                    // Marking the messages read before the details screen starts clears this
                    // channel's unread state as soon as it is opened.
                    conversation.markAllMessagesAsRead();
                    startActivity(intent);
                } else {
                    intoChat(conId, string);
                }
            }
        });
    }

    /**
     *   已缓存过对方信息则直接进入聊天，否则先请求并缓存
     * */
    private void intoChat(String conId, String string) {
        if (!TextUtils.isEmpty(string)) {
            Log.e("tag", "===说明之前已经存过了=====");
            Intent intent = new Intent(MessagesActivity.this, ChatActivityNew.class);
            // The conversation id itself is passed as the chat partner's userId.
            intent.putExtra("userId", conId);
            startActivity(intent);
        } else {
            // Asks the server for the profile behind conId. Only the first entry of data is used,
            // and an empty data list opens nothing.
            OkGo.<String>post(Urls.getHuanxinName)
                    .params("user_id", userId)
                    .params("hx_ids", conId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            HuanxinInfoBean huanxinInfoBean = GsonUtil.getGson().fromJson(response.body(), HuanxinInfoBean.class);
                            if (huanxinInfoBean.getData() == null || huanxinInfoBean.getData().isEmpty()) {
                                return;
                            }
                            HuanxinInfoBean.DataBean dataBean = huanxinInfoBean.getData().get(0);
                            // Concatenating with an empty string makes a null real_name become the
                            // text null instead of a null field.
                            String name="" + dataBean.getReal_name();
                            String hx_id = dataBean.getHx_id();
                            String phone = dataBean.getPhone();
                            HuanxinBean bean = new HuanxinBean();
                            bean.setHx_id(hx_id);
                            bean.setReal_name(name);
                            bean.setPhone(phone);
                            bean.setHead_img(dataBean.getHead_img());
                            String json = GsonUtil.getGson().toJson(bean);
                            Log.e("tag", "====这里的json对象是啥====" + json);
                            // The same JSON is written to both preference stores under the
                            // server's hx_id. The click handler reads the EaseSharePrefUtil copy,
                            // so a later tap skips this request whenever hx_id equals the
                            // conversation id.
                            SharePrefUtil.saveString(MyApplication.getContext(), hx_id, json);
                            EaseSharePrefUtil.saveString(MyApplication.getContext(), hx_id, json);
                            Intent intent = new Intent(MessagesActivity.this, ChatActivityNew.class);
                            // The chat target here is the server-returned hx_id, not conId.
                            intent.putExtra("userId", hx_id);
                            startActivity(intent);

                        }
                    });
        }
    }

    @OnClick(R.id.back_bt)
    public void onClick() {
        // Bound to back_bt; finishing returns to the previous screen.
        finish();
    }
}
