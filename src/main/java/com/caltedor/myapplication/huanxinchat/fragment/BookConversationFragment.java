package com.caltedor.myapplication.huanxinchat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.DetailsMessageActivity;
import com.caltedor.myapplication.huanxinchat.adapter.AgentNewAdapter;
import com.caltedor.myapplication.ui.home.activity.HuanxinInfoBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.DateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lists conversations whose last message is more than seven days old, excluding five fixed system
 * channels, newest first, and reports whether any of them has unread messages.
 */
public class BookConversationFragment extends Fragment {
    private AgentNewAdapter agentAdapter;
    @BindView(R.id.list)
    ListView list;
    Unbinder unbinder;
    private EaseConversationListFragment.EaseConversationListItemClickListener listItemDynamicClickListener;
    private EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener;
    /**
     * The adapter keeps this exact list instance, so refreshes clear and refill it and must never
     * reassign it.
     */
    protected List<EMConversation> conversationList = new ArrayList();
    protected List<EMConversation> dynamicList=new ArrayList<>();

    private static final int MSG_REFRESH = 2;
    private View emptyView;
    private boolean hind=false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_conversation, container, false);
        // Binding must run before initData, which sets the adapter on the bound list.
        unbinder = ButterKnife.bind(this, view);
        emptyView = view.findViewById(R.id.empty);

        initData();
        initList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//当Fragment可见
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initView();
        }
    }



    private void initList() {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation item = agentAdapter.getObjects().get(position);
             final   String conversationId = item.conversationId();
                MyLog.e("测试这个环信Id"+conversationId);
                // User types 1 and 2 go through the isPay check first, and the chat opens only
                // from its success callback. Other types request the contact details directly.
                if (MyMethodUtils.getUserType()==1||MyMethodUtils.getUserType()==2){
                    MyMethodUtils.isPay(getActivity(), "" + MyMethodUtils.getUserId(), conversationId, "" + MyMethodUtils.getUserType(), new MyMethodUtils.IsPayListenner() {
                        @Override
                        public void success() {
                            OkGo.<String>post(Urls.chatDevList)
                                    .tag("DetailsMessageActivity")
                                    .headers("api-token", MyMethodUtils.getToke())
                                    .params("login_id", MyMethodUtils.getUserId())
                                    .params("type", 2)
                                    .params("user_type", MyMethodUtils.getUserType())
                                    .params("hx_ids", conversationId)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {

                                            MyLog.e("测试是否有缓存3"+response.body());
                                            MyLog.e("测试加好友"+response.body());
                                            HuanxinInfoBean huanxinInfoBean = GsonUtil.getGson().fromJson(response.body(), HuanxinInfoBean.class);
                                            if (huanxinInfoBean.getData() == null || huanxinInfoBean.getData().isEmpty()) {
                                                return;
                                            }
                                            // Only the first entry of data is used, because the
                                            // request names a single hx id.
                                            HuanxinInfoBean.DataBean dataBean = huanxinInfoBean.getData().get(0);
                                            // Prefixing with "" always gives a non-null string. A
                                            // null name becomes the text "null".
                                            String username = "" + dataBean.getReal_name();
                                            String userId = ""+dataBean.getHx_id();
                                            String phone=dataBean.getPhone();
                                            Intent intent = new Intent(getActivity(), ChatActivityNew.class);
                                            Log.e("==onSuccess==", userId);
                                            intent.putExtra("userId",userId);
                                            if (TextUtils.isEmpty(username)) {
                                                intent.putExtra("name", username);
                                            } else {
                                                intent.putExtra("name", username);
                                            }
                                            intent.putExtra("phone",phone);
                                            startActivity(intent);
                                            // Rebuilds the list after opening the chat so that
                                            // read state and ordering can change.
                                            initView();
                                        }
                                    });
                        }
                    });
                }else {
                    OkGo.<String>post(Urls.chatDevList)
                            .tag("DetailsMessageActivity")
                            .headers("api-token", MyMethodUtils.getToke())
                            .params("login_id", MyMethodUtils.getUserId())
                            .params("type", 2)
                            .params("user_type", MyMethodUtils.getUserType())
                            .params("hx_ids", conversationId)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    MyLog.e("测试是否有缓存3"+response.body());
                                    MyLog.e("测试加好友"+response.body());
                                    HuanxinInfoBean huanxinInfoBean = GsonUtil.getGson().fromJson(response.body(), HuanxinInfoBean.class);
                                    if (huanxinInfoBean.getData() == null || huanxinInfoBean.getData().isEmpty()) {
                                        return;
                                    }
                                    HuanxinInfoBean.DataBean dataBean = huanxinInfoBean.getData().get(0);
                                    String username = "" + dataBean.getReal_name();
                                    String userId = ""+dataBean.getHx_id();
                                    String phone=dataBean.getPhone();
                                    Intent intent = new Intent(getActivity(), ChatActivityNew.class);
                                    Log.e("==onSuccess==", userId);
                                    intent.putExtra("userId",userId);
                                    if (TextUtils.isEmpty(username)) {
                                        intent.putExtra("name", username);
                                    } else {
                                        intent.putExtra("name", username);
                                    }
                                    intent.putExtra("phone",phone);
                                    startActivity(intent);
                                    initView();
                                }
                            });
                }

            }
        });
    }

    private void initData() {
        agentAdapter= new AgentNewAdapter(getActivity(), 0, conversationList);
        list.setAdapter(agentAdapter);

    }

    /**
     * Posts to the handler so that initView runs on that handler's looper thread rather than on
     * the caller's thread.
     */
    public void receivedDetailsMes() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }
    /**
     * Built without an explicit Looper, so it is bound to the looper of the thread that creates
     * the fragment.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:

                    initView();
                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {
        // Both lists are rebuilt from scratch on every call. Nothing is merged from earlier
        // results.
        dynamicList.clear();
        Map<String, EMConversation> conversations =
                EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        List<Pair<Long, EMConversation>> sortList2 = new ArrayList<Pair<Long, EMConversation>>();
        List<Pair<Long, EMConversation>> sortList3 = new ArrayList<Pair<Long, EMConversation>>();
        MyLog.e("测试数据环信真的很慢吗？"+conversations.size());
        // Locks the map returned by the chat manager while iterating, so that iteration does not
        // overlap other code that locks the same map.
        synchronized (conversations) {

            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are skipped, so getLastMessage is only called
                // when a message exists.
                if (conversation.getAllMessages().size() != 0) {
                    String conversationText=conversation.conversationId();

                        final long msgTime = conversation.getLastMessage().getMsgTime();
                    String nowTime = DateUtils.getTimestampString(new Date(msgTime));
                     MyLog.e("测试环信idBook"+conversationText+"====="+nowTime);
                    // These five ids are channel conversations and are never listed here.
                    if ("系统消息".equals(conversationText)||"活动消息".equals(conversationText)||"最新销控".equals(conversationText)||"团队邀请".equals(conversationText)||"审批消息".equals(conversationText)) {
                    }else {
                            // Both times are converted from milliseconds to whole seconds before
                            // subtracting.
                            long postTime = conversation.getLastMessage().getMsgTime()/1000;
                            long nowTime1 = Calendar.getInstance().getTime().getTime()/1000;
                            long timelong = nowTime1 - postTime;
                            // 604800 = 7 × 24 × 3600 seconds, so only conversations idle for more
                            // than seven days pass. A message sent exactly 604800 s ago is
                            // excluded.
                            if (timelong>604800){
                                sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));

                            }

                    }

                }
            }
        }
        try {
            sortConversationByLastChatTime(sortList);//排序
            sortConversationByLastChatTime(sortList2);//排序
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Pair<Long, EMConversation> sortItem : sortList2) {
            dynamicList.add(sortItem.second);
        }
        // conversationList is filled only after sorting, so the adapter never shows a half-built
        // list.
        conversationList.clear();
        for (int j = 0; j < sortList.size(); j++) {
            conversationList.add(sortList.get(j).second);
        }
        // Must follow the refill, because the adapter reads conversationList directly.
        agentAdapter.notifyDataSetChanged();
        getAllUnread();

    }

    /**
     * 计算所有未读消息
     */
    private void getAllUnread() {
        // The total covers both conversationList and dynamicList, so either list can keep the
        // badge shown.
        int allunreadMsgCount=0;
        List<EMConversation> conversationList=new ArrayList<>();
        if (this.conversationList!=null){
            conversationList.addAll(this.conversationList);
        }
        if (dynamicList!=null){
            conversationList.addAll(dynamicList);
        }
        for (int i = 0; i <conversationList.size() ; i++) {

            allunreadMsgCount+= conversationList.get(i).getUnreadMsgCount();
        }
        // A zero total shows the empty view and reports channel 1 as having nothing unread. Any
        // unread message hides the view and reports it as unread.
        if (allunreadMsgCount==0) {
            emptyView.setVisibility(View.VISIBLE);
            ((DetailsMessageActivity) getParentFragment()).showOrDismiss(1, false);
        }else {
            emptyView.setVisibility(View.GONE);
            ((DetailsMessageActivity) getParentFragment()).showOrDismiss(1,true);


        }
    }

    /**
     * set dynamic listItem click listener
     *
     * @param listItemClickListener
     */
    public void setConversationListItemDynamicClickListener(EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener) {
        this.listItemDynamicClickListener = listItemClickListener;
    }

    /**
     * set  listItem click listener
     *
     * @param listItemClickListener
     */
    public void setConversationListItemClickListener(EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list field. After this, any refresh that reaches initView would need a
        // new view.
        unbinder.unbind();
    }
    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts in place in descending order of the Long timestamp. Equal times compare as 0, so
        // their relative order from the map is kept, because Collections.sort is stable.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // equals is used here because comparing boxed Longs with == would test identity.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first.longValue() > con1.first.longValue()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

}
