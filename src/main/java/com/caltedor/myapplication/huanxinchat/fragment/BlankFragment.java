/*
 * Shows the user's recent one-to-one chats. onCreateView binds the views, gives conversationList
 * to AgentAdapter, loads the list through initView and sets up the row click handler. initView
 * reads every local conversation from the chat SDK, keeps those whose id is outside six fixed
 * system ids and whose last message is under seven days old, sorts them newest first and sends all
 * local ids to Urls.chatDevList. Only a reply that passes the status checks caches each returned
 * profile under its hx_id and fills the adapter. A row click asks the same endpoint about that one
 * id and opens ChatActivityNew with the returned id, name and phone.
 */
package com.caltedor.myapplication.huanxinchat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.anye.greendao.gen.DaoSession;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.DetailsMessageActivity;
import com.caltedor.myapplication.huanxinchat.adapter.AgentAdapter;
import com.caltedor.myapplication.huanxinchat.bean.HuanXinBean;
import com.caltedor.myapplication.ui.home.activity.HuanxinInfoBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最近
 */
public class BlankFragment extends BaseFragment {
    /**
     * Message code that makes handler reload the list; any other what value is ignored.
     */
    private static final int MSG_REFRESH = 2;
    @BindView(R.id.list)
    ListView list;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private AgentAdapter agentAdapter;
    private View emptyView;
    /**
     * Rows handed to the adapter; initView empties it on every call and refills it only when the
     * list reply passes its checks, so it stays empty if that reply fails.
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    protected List<EMConversation> dynamicList = new ArrayList<EMConversation>();
    private EaseConversationListFragment.EaseConversationListItemClickListener listItemDynamicClickListener;
    private EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener;
    private DaoSession daoSession;
    @BindView(R.id.img_gone)
    ImageView img_gone;
    private boolean hoid=false;
    private StringBuilder sb = new StringBuilder();
    private String string = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank2, container, false);
        // Binding has to come first because initData and initView read list. initData then has to
        // come before initView, since initView calls notifyDataSetChanged on the adapter that
        // initData creates.
        unbinder = ButterKnife.bind(this, view);
        emptyView = view.findViewById(R.id.empty);
        initData();
        initView();
        initList();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    /**
     * A row click takes the chat id from the conversation at the clicked position. User types 1
     * and 2 must first pass MyMethodUtils.isPay, and other types go straight to the lookup. Both
     * paths post that id alone as hx_ids, reload the list, store the raw reply under the key
     * "DetailsMessageActivity" and open ChatActivityNew for the first returned record.
     */
    private void initList() {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation emConversation = agentAdapter.getObjects().get(position);
                String conversationId = emConversation.conversationId();
                MyLog.e("测试这个环信Id" + conversationId);

                if (MyMethodUtils.getUserType() == 1 || MyMethodUtils.getUserType() == 2) {
                    MyMethodUtils.isPay(mActivity, MyMethodUtils.getUserId() + "", conversationId, MyMethodUtils.getUserType() + "", new MyMethodUtils.IsPayListenner() {
                        @Override
                        public void success() {
                            if (getActivity() == null) { // the user may have left before the check answered
                                return;
                            }
                            // Tagged with a string rather than with this fragment, so
                            // cancelTag(this) in onDestroyView leaves this request running; if the
                            // reply comes after the view is gone, the null check on list at the
                            // top of initView stops the reload.
                            OkGo.<String>post(Urls.chatDevList)
                                    .tag("DetailsMessageActivity")
                                    .headers("api-token", MyMethodUtils.getToke())

                                    .params("login_id", MyMethodUtils.getUserId())
                                    .params("type", 2)
                                    .params("user_type", MyMethodUtils.getUserType())
                                    .params("hx_ids", conversationId)
                                    .execute(new StringCallback() {

                                        @Override
                                        public void onSuccess( final Response<String> response) {
                                            // Reloads the recent list first, which clears
                                            // conversationList and sends a fresh list request.
                                            initView();

                                            EaseSharePrefUtil.saveString(getActivity(), "DetailsMessageActivity", response.body());
                                            MyLog.e("测试是否有缓存3" + response.body());
                                            MyLog.e("测试加好友" + response.body());
                                            Gson gson = GsonUtil.getGson();
                                            // Only the first entry is read; with no record for the
                                            // clicked hx_ids no chat is opened.
                                            List<HuanxinInfoBean.DataBean> data = gson.fromJson(response.body(), HuanxinInfoBean.class).getData();
                                            if (data == null || data.isEmpty()) {
                                                return;
                                            }
                                            HuanxinInfoBean.DataBean dataBean = data.get(0);
                                            // Concatenating "" gives a String whatever type
                                            // getReal_name and getHx_id return; a null becomes the
                                            // text "null".
                                            String real_name = dataBean.getReal_name() + "";
                                            String userId = dataBean.getHx_id() + "";
                                            String phone = dataBean.getPhone();

                                            Intent intent = new Intent(mActivity, ChatActivityNew.class);
                                            Log.e("==onSuccess==",userId);
                                            // it's single chat
                                            intent.putExtra("userId", userId);
                                            if (!TextUtils.isEmpty(real_name)){
                                                intent.putExtra("name", real_name);
                                            }else {
                                                intent.putExtra("name", real_name);
                                            }
                                            intent.putExtra("phone", phone);
                                            startActivity(intent);
                                        }

                                    });
                        }
                    });


                } else {
                    // Types other than 1 and 2 skip the isPay check; the request and reply
                    // handling match the branch above.
                    OkGo.<String>post(Urls.chatDevList)
                            .tag("DetailsMessageActivity")
                            .headers("api-token", MyMethodUtils.getToke())

                            .params("login_id", MyMethodUtils.getUserId())
                            .params("type", 2)
                            .params("user_type", MyMethodUtils.getUserType())
                            .params("hx_ids", conversationId)
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(final Response<String> response) {

                                    initView();

                                    // Every click reply overwrites the one cache entry under this
                                    // key.
                                    EaseSharePrefUtil.saveString(getActivity(), "DetailsMessageActivity", response.body());
                                    MyLog.e("测试是否有缓存3" + response.body());
                                    MyLog.e("测试加好友" + response.body());
                                    Gson gson = GsonUtil.getGson();
                                    // As above, only the first record is used; a missing or empty
                                    // data list opens nothing.
                                    List<HuanxinInfoBean.DataBean> data = gson.fromJson(response.body(), HuanxinInfoBean.class).getData();
                                    if (data == null || data.isEmpty()) {
                                        return;
                                    }
                                    HuanxinInfoBean.DataBean dataBean = data.get(0);
                                    String real_name = dataBean.getReal_name() + "";
                                    String userId = dataBean.getHx_id() + "";
                                    String phone = dataBean.getPhone();

                                    Intent intent = new Intent(mActivity, ChatActivityNew.class);
                                    Log.e("==onSuccess==",userId);
                                    // it's single chat
                                    intent.putExtra("userId", userId);
                                    if (!TextUtils.isEmpty(real_name)){
                                        intent.putExtra("name", real_name);
                                    }else {
                                        intent.putExtra("name", real_name);
                                    }
                                    intent.putExtra("phone", phone);
                                    startActivity(intent);


                                }
                            });
                }
            }
        });
    }

    private void initData() {
        // Must exist before initView runs, because initView notifies this adapter.
        agentAdapter = new AgentAdapter(getActivity(), 0, conversationList);
        list.setAdapter(agentAdapter);
    }

    /**
     * Can be called from any thread. The reload is posted to handler and runs on the thread whose
     * Looper handler was created with.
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
     * Built with the no-argument constructor, so it uses the Looper of the thread that constructs
     * this fragment.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH: {
                    initView();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Rebuilds the recent list in two stages: the filter and sort run at once, and the rows appear
     * only when the chatDevList reply arrives.
     */
    private void initView() {
        // With its view gone (the page left the pager) nothing is loaded; onCreateView loads the
        // list again when the page comes back.
        if (list == null) {
            return;
        }

        dynamicList.clear();
        // Each call starts again from the SDK's map of all conversations; nothing from an earlier
        // call is reused.
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        List<Pair<Long, EMConversation>> sortDynamicList = new ArrayList<>();

        //add friend sort
        sortList.clear();
        List<String> friendIds = new ArrayList<>();
        // This local builder hides the field of the same name. It collects every conversation id,
        // with or without messages and including system ids, and the reply callback logs this same
        // instance.
        StringBuilder sb = new StringBuilder();
        MyLog.e("测试数据环信真的很慢吗？" + conversations.size());
        // Holds the map's monitor for the whole loop, so code that also locks this map can't
        // change it during the iteration.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // A comma goes before every id but the first: ids a, b and c give "a,b,c".
                if (sb.toString().length() > 0) {
                    sb.append(",");
                }
                sb.append(conversation.conversationId());
                // Only conversations that hold messages go on to the time filter; their ids were
                // already added to sb above.
                if (conversation.getAllMessages().size() != 0) {
                    String conversationId = conversation.conversationId();
                    long msgTime = conversation.getLastMessage().getMsgTime();
                    Date date = new Date(msgTime);
                    String timestampString = DateUtils.getTimestampString(date);
                    MyLog.e("测试环信idBlank" + conversationId + "=====" + timestampString);
                    // These six fixed ids never appear in the recent list, although they were
                    // still sent in hx_ids.
                    if (!conversationId.equals("系统消息") && !conversationId.equals("活动消息") && !conversationId.equals("最新销控") &&
                            !conversationId.equals("团队邀请") && !conversationId.equals("审批消息") && !conversationId.equals("业务动态")) {

                        // 只保留最近 7 天内有消息的会话
                        long msgTimes = conversation.getLastMessage().getMsgTime();
                        long msgTimeSecond = msgTimes / 1000;

                        Date currentTime = Calendar.getInstance().getTime();
                        long currentTimeSecond = currentTime.getTime() / 1000;
                        long dValue = currentTimeSecond - msgTimeSecond;
                        // 7 * 24 * 60 * 60 = 604800 seconds. A last message 6 days 23 hours old
                        // (601200 s) is kept, one exactly 7 days old is dropped, and a time ahead
                        // of the device clock gives a negative gap and is kept.
                        if (dValue < 7 * 24 * 60 * 60) {


                            // The pair keeps the time in milliseconds as the sort key.
                            sortList.add(new Pair<Long, EMConversation>(msgTimes, conversation));
                        }

                    }
                }
            }
        }
        // Any exception from sorting is only printed, and the method carries on with the lists as
        // they stand.
        try {
            sortConversationByLastChatTime(sortList);
            sortConversationByLastChatTime(sortDynamicList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Pair<Long, EMConversation> sortItem : sortDynamicList) {
            dynamicList.add(sortItem.second);
        }
        // Cleared here (the adapter is told at once) and refilled only in the callback below.
        conversationList.clear();
        agentAdapter.notifyDataSetChanged();




            // hx_ids holds every local conversation id, joined by commas. Tagged with this
            // fragment, so onDestroyView drops the reply.
            OkGo.<String>post(Urls.chatDevList)
                    .tag(this)
                    .headers("api-token", MyMethodUtils.getToke())

                    .params("login_id", MyMethodUtils.getUserId())
                    .params("type", 2)
                    .params("user_type", MyMethodUtils.getUserType())
                    .params("hx_ids", sb.toString())
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(final Response<String> response) {
                            MyLog.e("测试数据列表+login_id"+MyMethodUtils.getUserId()
                                    +"type2"+"|||user_type"+MyMethodUtils.getUserType()
                                    +"|||hx_ids"+sb.toString());
                            MyLog.e("测试是否有缓存2" + response.body());
                            // A body that isn't a JSON object, or has no int status, throws
                            // JSONException; it is caught and printed, nothing is added and the
                            // list stays empty.
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Both checks must pass: status 200 in the body, and
                                // MyMethodUtils.isSuccess on the same body.
                                if (jsonObject.getInt("status") == 200 && MyMethodUtils.isSuccess(response.body())) {
                                    Gson gson = new Gson();
                                    HuanxinInfoBean bean = gson.fromJson(response.body(), HuanxinInfoBean.class);
                                    List<HuanxinInfoBean.DataBean> data = bean.getData();
                                    MyLog.e("测试是否真的转成json" + GsonUtil.getGson().toJson(data));
                                    MyLog.e("测试长度看环信有多少消息" + data.size());
                                    // Each returned record is cached on its own through
                                    // EaseSharePrefUtil, keyed by its hx_id as a string and stored
                                    // as HuanXinBean JSON with id set to null; a later reply for
                                    // the same hx_id overwrites it.
                                    for (int i = 0; i < data.size(); i++) {
                                        HuanXinBean huanXinBean = new HuanXinBean();
                                        MyLog.e("测试请回数据" + data.get(i).getReal_name());

                                        huanXinBean.setId(null);
                                        huanXinBean.setSync(data.get(i).getSync());
                                        huanXinBean.setType(data.get(i).getType());
                                        huanXinBean.setHead_img(data.get(i).getHead_img());
                                        huanXinBean.setHx_id(data.get(i).getHx_id() + "");
                                        huanXinBean.setPhone(data.get(i).getPhone());
                                        huanXinBean.setReal_name(data.get(i).getReal_name());

                                        String psentString = GsonUtil.getGson().toJson(huanXinBean);
                                        EaseSharePrefUtil.saveString(getActivity(), data.get(i).getHx_id() + "", psentString);
                                    }
                                    MyLog.e("测试数据为什么崩溃11" + sortList.size() + "=====");

                                    // The rows come from sortList, which was filled before the
                                    // request was sent. The reply decides only whether rows
                                    // appear, not which ones, so a conversation with no returned
                                    // record is still listed.
                                    for (int i = 0; i < sortList.size(); i++) {
                                        conversationList.add(sortList.get(i).second);
                                    }
                                    // img_gone is shown only when no conversation passed the
                                    // filters; otherwise the adapter gets the refilled list and
                                    // redraws.
                                    if (conversationList.size() != 0) {
                                        img_gone.setVisibility(View.GONE);
                                        agentAdapter.setConversationList(conversationList);
                                        agentAdapter.notifyDataSetChanged();
                                    } else {
                                        img_gone.setVisibility(View.VISIBLE);
                                    }


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

    }

    private void getAllUnread() {
        List<EMConversation> emConversationList = new ArrayList<>();
        if (conversationList != null) {
            emConversationList.addAll(conversationList);
        }
        if (dynamicList != null) {
            emConversationList.addAll(dynamicList);
        }
        if (emConversationList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        int allUnReadMessage = 0;
        for (int i = 0; i < emConversationList.size(); i++) {
            EMConversation emConversation = emConversationList.get(i);
            int unreadMsgCount = emConversation.getUnreadMsgCount();
            allUnReadMessage = allUnReadMessage + unreadMsgCount;
        }
        if (allUnReadMessage == 0) {
            emptyView.setVisibility(View.VISIBLE);
            ((DetailsMessageActivity) getParentFragment()).showOrDismiss(0, false);
        } else {
            emptyView.setVisibility(View.GONE);
            ((DetailsMessageActivity) getParentFragment()).showOrDismiss(0, true);
        }
    }

    public void setConversationListItemDynamicClickListener(EaseConversationListFragment.EaseConversationListItemClickListener listItemDynamicClickListener) {
        this.listItemDynamicClickListener = listItemDynamicClickListener;
    }

    public void setConversationListItemClickListener(EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, list and img_gone are null, so a list reply still on its way is dropped.
        OkGo.getInstance().cancelTag(this);
        // unbind sets list and img_gone to null and throws IllegalStateException if the bindings
        // were already cleared, so it may run only once per onCreateView.
        unbinder.unbind();
    }

    /**
     * Orders pairs by their millisecond time, largest first: times 1000, 3000 and 2000 become
     * 3000, 2000, 1000. Collections.sort is stable, so pairs with equal times keep the order the
     * map iteration gave them.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // equals on the boxed Long values compares the numbers, so equal times return 0.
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
