package com.caltedor.myapplication.huanxinchat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.DetailsMessageActivity;
import com.caltedor.myapplication.ui.home.activity.HuanxinInfoBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMConversationListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.hyphenate.easeui.widget.EaseConversationListDynamic;
import com.hyphenate.easeui.widget.EaseConversationListNew;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

//聊天会话列表
public class AgentConversationListFragmentNew extends EaseBaseFragment implements View.OnClickListener {
    protected boolean hidden;
    protected List<EMConversation> conversationList = new ArrayList<>();
    protected EaseConversationListNew conversationListView;

    protected List<EMConversation> dynamicList = new ArrayList<>();
    private EaseConversationListDynamic newList;
    protected FrameLayout errorItemContainer;

    protected boolean isConflict;

    protected EditText query;
    protected ImageButton clearSearch;
    private boolean isVisibleToUser;//是否对用户可见
    private String userId;
    private boolean isViewCreated;
    private LinearLayout llDynamic;//消息动态列表
    private LinearLayout llMesTitle;//消息列表标题

    private View emptyView;
    private Context context;
    private TextView tvRead;//标记全部已读
    private TextView tvClear;//清空

    private static final int MSG_REFRESH = 2;
    protected EMConversationListener convListener = new EMConversationListener() {
        @Override
        public void onCoversationUpdate() {
            refresh();
        }
    };
    private List<String> hx_ids = new ArrayList<>();
    private List<String> times = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // userId is the string form of the current user id, sent as login_id.
        userId = MyMethodUtils.getUserId() + "";
        // This needs a non-null container, since the context is taken from it.
        context = container.getContext();
        return inflater.inflate(R.layout.ease_fragment_conversation_list_new, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When the state was saved while in conflict, super.onActivityCreated is skipped entirely.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void initView() {
        inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        conversationListView = getView().findViewById(R.id.list);
        newList = getView().findViewById(R.id.news_list);
        emptyView = getView().findViewById(R.id.empty);
        tvRead = getView().findViewById(R.id.tv_read);
        tvClear = getView().findViewById(R.id.tv_clear);
        llDynamic = getView().findViewById(R.id.ll_dynamic);
        llMesTitle = getView().findViewById(R.id.ll_mes_title);

        tvRead.setOnClickListener(this);
        tvClear.setOnClickListener(this);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mes_empty, null, false);

        // This empty view belongs to the list, while emptyView covers the case where both lists
        // are empty.
        conversationListView.setEmptyView(view);
        query = getView().findViewById(R.id.query);
        clearSearch = getView().findViewById(R.id.search_clear);
        errorItemContainer = getView().findViewById(R.id.fl_error_item);

    }

    public List<EMConversation> getConversationList() {
        return conversationList;
    }

    @Override
    protected void setUpView() {//最新更新动态列表
        newList.init(dynamicList);
        conversationListView.init(conversationList);

        Log.e("tag", "===conversationList是多啊=====" + conversationList.size());
        if (listItemClickListener != null) {
            conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    EMConversation conversation = conversationListView.getItem(position);
                    listItemClickListener.onListItemClicked(conversation, position);
                }
            });
        }
        if (listItemDynamicClickListener != null) {
            newList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    EMConversation conversation = newList.getItem(position);
                    listItemDynamicClickListener.onListItemClicked(conversation, position);
                }
            });
        }

        // Added here and removed in onDestroy.
        EMClient.getInstance().addConnectionListener(connectionListener);


        // Returning false lets the list keep handling scrolls and clicks after the keyboard is
        // hidden.
        conversationListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard();
                return false;
            }
        });


    }

    private EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener;
    private EaseConversationListFragment.EaseConversationListItemClickListener listItemDynamicClickListener;//最新动态itemclick事件

    /**
     * 设置 最新动态的监听
     *
     * @param listItemClickListener
     */
    public void setConversationListItemDynamicClickListener(EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener) {
        this.listItemDynamicClickListener = listItemClickListener;

    }

    public void setConversationListItemClickListener(EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    /**
     * 连接监听listener
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            // 账号被移除、冲突、被踢下线等错误码
            if (error == 207 || error == 206 || error == 305 || error == 216 || error == 217) {
                isConflict = true;
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * Runs on the main looper, so listener callbacks from other threads touch views only here. 0
     * means disconnected, 1 means connected, and MSG_REFRESH means reload.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;
                case 1:
                    onConnectionConnected();
                    break;
                case MSG_REFRESH:
                    loadConversationList();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 查询并保存会话信息
     */
    private void getInfo() {
        hx_ids.clear();
        times.clear();
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();

        StringBuilder sb = new StringBuilder();
        // Ids are joined with a trailing comma, for example "a,b,". The "红包消息" conversation is
        // never sent.
        for (EMConversation flag : conversations.values()) {
            if (!flag.conversationId().equals("红包消息")) {
                sb.append(flag.conversationId()).append(",");
            }

        }
        queryInfo(sb.toString());

    }

    private void queryInfo(String bean) {
        // Both requests carry the same OkGo tag, so they can be cancelled together by that tag.
        OkGo.<String>post(Urls.newsList)
                .tag("DetailsMessageActivity")
                .params("login_id", userId)
                .params("hx_ids", bean)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            final HuanxinInfoBean listBean = GsonUtil.getGson().fromJson(response.body(), HuanxinInfoBean.class);
                            List<HuanxinInfoBean.DataBean> data = listBean.getData();


                            //本地保存会话信息
                            for (int i = 0; i < data.size(); i++) {
                                HuanxinInfoBean.DataBean infoBean = data.get(i);
                                String hx_id1 = infoBean.getHx_id();
                                String json = GsonUtil.getGson().toJson(infoBean);
                                // The server info is cached in shared preferences as JSON, keyed
                                // by each hx_id.
                                EaseSharePrefUtil.saveString(getActivity(), hx_id1, json);
                                MyLog.e("tag", "====会话列表当中保存====" + "hx_id1：" + hx_id1 + "=json =" + json);

                            }


                            // The list is reloaded only after the info for every returned id has
                            // been cached.
                            loadConversationList();
                        }
                    }
                });

    }


    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    public void refresh() {
        // Coalesces refreshes: while one MSG_REFRESH is still queued, later calls add nothing, so
        // a burst of conversation updates loads the list once.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    //加载数据
    public void loadConversationList() {
        // 按所有新消息时间排序

        dynamicList.clear();

        Map<String, EMConversation> convMap = EMClient.getInstance().chatManager().getAllConversations();

        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        List<Pair<Long, EMConversation>> sortList1 = new ArrayList<>();
        // Iterates the SDK's conversation map while holding its lock.
        synchronized (convMap) {
            for (EMConversation conv : convMap.values()) {

                // An exception from one conversation skips just that conversation, and the rest of
                // the map is still read.
                try {
                    EMMessage emMessage = conv.getLastMessage();
                    String appletType = emMessage.getStringAttribute("appletType", "");//区分消息动态还是场景红包
                    String attribute = emMessage.getStringAttribute("type", "");
                    int unreadMsgCount = conv.getUnreadMsgCount();

                    // appletType有数据、有未读消息且type为2的会话归入动态列表
                    if (!TextUtils.isEmpty(appletType) && unreadMsgCount != 0 && attribute.equals("2")) {
                        sortList1.add(new Pair<Long, EMConversation>(conv.getLastMessage().getMsgTime(), conv));
                        continue;
                    }

                    // Conversations holding no messages are left out of the normal list.
                    if (conv.getAllMessages().size() != 0) {
                        sortList.add(new Pair<Long, EMConversation>(conv.getLastMessage().getMsgTime(), conv));
                    }
                } catch (Exception e) {

                }
            }
        }

        try {
            sortConversationByLastChatTime(sortList);
            sortConversationByLastChatTime(sortList1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The dynamic list is rebuilt at once from local data, while conversationList is filled
        // only after the server answers.
        for (Pair<Long, EMConversation> sortItem : sortList1) {
            dynamicList.add(sortItem.second);
        }
        if (dynamicList.size() == 0) {
            llDynamic.setVisibility(View.GONE);
        } else {
            llDynamic.setVisibility(View.VISIBLE);
        }
        newList.init(dynamicList);


        StringBuilder sb = new StringBuilder();
        for (Pair<Long, EMConversation> flag : sortList) {
            sb.append(flag.second.conversationId()).append(",");
        }
        String beans = sb.toString();
        // Drops the trailing comma, so "a,b," becomes "a,b". With no conversations, s stays "".
        String s = "";
        if (beans.length() > 0) {
            s = beans.substring(0, beans.length() - 1);
        }
        Log.e("tag", "====聊天列表的环信id====" + s);

        OkGo.<String>post(Urls.newsList)
                .tag("DetailsMessageActivity")
                .params("login_id", userId)
                .params("hx_ids", s)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The list is cleared on every response. When the body is not a success,
                        // it stays empty and the view is not refreshed.
                        conversationList.clear();
                        if (MyMethodUtils.isSuccess(response.body())) {
                            final HuanxinInfoBean listBean = new Gson().fromJson(response.body(), HuanxinInfoBean.class);
                            List<HuanxinInfoBean.DataBean> data = listBean.getData();

                            for (int i = 0; i < data.size(); i++) {
                                int sync = data.get(i).getSync();
                                if (sync == 2) {
                                    // Entry i of the response is paired with entry i of sortList,
                                    // so the server must answer in the order the ids were sent and
                                    // with no more entries than were sent. Only entries whose sync
                                    // is 2 reach the visible list.
                                    conversationList.add(sortList.get(i).second);
                                }
                            }
                            // Net effect on the title: it is shown whenever conversationList has
                            // entries and hidden when only dynamic entries exist. When both lists
                            // are empty, only the empty view changes.
                            if (dynamicList.size() <= 0 && conversationList.size() <= 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                if (conversationList.size() > 0) {
                                    getUnread();
                                    llMesTitle.setVisibility(View.VISIBLE);

                                }

                                if (dynamicList.size() > 0) {
                                    llMesTitle.setVisibility(View.GONE);
                                }


                                if (conversationList.size() > 0 && dynamicList.size() > 0) {
                                    llMesTitle.setVisibility(View.VISIBLE);

                                }
                            }
                            conversationListView.refresh();

                            getAllUnread();
                        }
                    }
                });

    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {

        // Newest first: a pair with time 200 sorts before one with time 100, and equal times
        // compare as 0.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // A refresh happens when the fragment is shown again, but never after a conflict.
        if (!hidden && !isConflict) {
            refresh();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;

    }

    /**
     * 隐藏软键盘
     */
    @Override
    protected void hideSoftKeyboard() {
        // Nothing is done when the window's soft input is already in the hidden state or when no
        // view has focus.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity()
                        .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            // Goes through getInfo, which caches server info and then reloads the list.
            getInfo();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(connectionListener);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This flag is read back in onActivityCreated.
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * conversation list item click listener
     */
    public interface EaseConversationListItemClickListener {
        /**
         * on listview item clicked
         *
         * @param conversation
         */
        void onListItemClicked(EMConversation conversation);
    }

    /**
     * Posted to the main handler. The list loads once right away and again after getInfo's
     * response arrives.
     */
    public void receivedDetailsMes() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                getInfo();
                loadConversationList();
            }
        });

    }

    private void getUnread() {
        int unread = 0;
        for (EMConversation conversation : conversationList) {
            int unreadMsgCount = conversation.getUnreadMsgCount();
            unread += unreadMsgCount;

        }
        if (unread > 0) {
            tvRead.setVisibility(View.VISIBLE);

        } else {
            tvRead.setVisibility(View.VISIBLE);

        }

    }

    private void getAllUnread() {
        List<EMConversation> mlist = new ArrayList<>();

        // Both lists are merged so the badge reflects every shown conversation.
        for (int i = 0; i < dynamicList.size(); i++) {
            mlist.add(dynamicList.get(i));
        }

        for (int i = 0; i < conversationList.size(); i++) {
            mlist.add(conversationList.get(i));
        }
        int unread = 0;
        for (int i = 0; i < mlist.size(); i++) {
            int unreadMsgCount = mlist.get(i).getUnreadMsgCount();
            unread += unreadMsgCount;
        }


        // The parent fragment must be a DetailsMessageActivity, or this cast throws. The total
        // counts unread messages in both lists.
        if (unread == 0) {
            ((DetailsMessageActivity) getParentFragment()).showOrDismiss(2, false);
        } else {
            ((DetailsMessageActivity) getParentFragment()).showOrDismiss(2, true);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_read://标记全部已读
                for (EMConversation conversation : conversationList) {
                    conversation.markAllMessagesAsRead();
                }
                refresh();
                break;

            // This button marks the dynamic conversations read, and tv_read handles the normal
            // list. Both then queue a refresh.
            case R.id.tv_clear://动态消息全部标记已读
                for (EMConversation conversation : dynamicList) {
                    conversation.markAllMessagesAsRead();
                }
                refresh();

                break;
        }
        ((DetailsMessageActivity) getParentFragment()).getUnreadAllType();
    }
}
