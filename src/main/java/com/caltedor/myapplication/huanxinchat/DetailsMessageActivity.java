/*
 * Runs the message center as a fragment: three tabs of conversation lists, a server lookup of
 * chat-peer profiles, and routing of a tapped conversation to the right screen. onCreateView
 * creates the tab fragments and wires the tabs, then calls getUnreadAllType, which joins every
 * local conversation id and posts them to Urls.chatDevList so that each returned profile is cached
 * as JSON in EaseSharePrefUtil under its hx_id. Taps on any list item reach goToChat, which sends
 * four broadcast ids to MessageDetailsActivity, the approval id to ApprovalMesActivity and every
 * other id through intoChat, which fetches the peer again and opens ChatActivityNew. From onResume
 * until onDestroy the fragment is MyApplication.mlistener, so onReceived refreshes the sender's
 * cached profile, tells the visible lists to reload and shows a dot on the first tab. All requests
 * share the tag "DetailsMessageActivity", and onDestroy cancels that tag.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.OnMessageListener;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.huanxinchat.adapter.TabPageAdapter;
import com.caltedor.myapplication.huanxinchat.approval.ApprovalMesActivity;
import com.caltedor.myapplication.huanxinchat.bean.HuanXinBean;
import com.caltedor.myapplication.huanxinchat.fragment.AgentConversationListFragmentNew;
import com.caltedor.myapplication.huanxinchat.fragment.BlankFragment;
import com.caltedor.myapplication.huanxinchat.fragment.BookConversationFragment;
import com.caltedor.myapplication.huanxinchat.fragment.SystemMesConversationListFragmentNew;
import com.caltedor.myapplication.ui.home.activity.HuanxinInfoBean;
import com.caltedor.myapplication.ui.home.activity.MessageDetailsActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Fragment despite its Activity suffix; the bound tab layout, pager and title views must exist
 * before initContainer and showOrDismiss touch them, which onCreateView ensures by binding first.
 */
public class DetailsMessageActivity extends BaseFragment implements OnMessageListener {

    private AgentConversationListFragmentNew agentConversationListFragmentNew;

    /**
     * The list shown in the third tab under 系统消息, at pager index 2; its name differs from its
     * type, so go by where initContainer places it.
     */
    private SystemMesConversationListFragmentNew customerConversationListFragmentNew;
    @BindView(R.id.iv_me_setting)
    ImageView ivMeSetting;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    /**
     * Comma-joined, duplicate-free conversation ids from the last getUnreadAllType run; it is sent
     * as the hx_ids parameter and saved to SharePrefUtil when a response arrives.
     */
    String hx_ids = "";
    String hx_idsmax = "";
    private FragmentTransaction transaction;
    private TabPageAdapter tabPageAdapter;
    /**
     * Tab titles: index i labels fragments.get(i), and initContainer copies strs[i] into each
     * custom tab view, so both lists must keep the same length and order.
     */
    private String[] strs = new String[]{"近一周","历史消息","系统消息"};
    private List<Fragment> fragments = new ArrayList<>();
    private List<EMConversation> agent = new ArrayList<>();
    private List<EMConversation> book = new ArrayList<>();
    /**
     * Filled by getUnreadAllType with conversations whose id is one of the five fixed broadcast
     * names; every other conversation goes to all.
     */
    private List<EMConversation> system = new ArrayList<>();
    private List<EMConversation> all = new ArrayList<>();
    private List<HuanXinBean> list = new ArrayList<>();
    private SQLiteDatabase db;
    private String userId;
    private String newCount;
    /**
     * Tab 0 and tab 1 lists, created in onCreateView; onReceived tells whichever of them is
     * visible to reload.
     */
    public BlankFragment blankFragment;
    public BookConversationFragment bookConversationFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initTitle and initContainer, which use the bound views;
        // until then those fields are null.
        View view = inflater.inflate(R.layout.activity_messages, container, false);
        ButterKnife.bind(this, view);
        // The user id as text is the login_id of every request here, and it is also saved under
        // "EsuserId" in EaseSharePrefUtil.
        userId = MyMethodUtils.getUserId()+"";
        EaseSharePrefUtil.saveString(mActivity,"EsuserId",userId+"");
        Bundle arg = getArguments();
        // The fragments are created before initContainer puts them into the adapter and attaches
        // click listeners; getUnreadAllType runs last, so the profile fetch starts only after the
        // tabs exist.
        blankFragment = new BlankFragment();
        bookConversationFragment = new BookConversationFragment();
        agentConversationListFragmentNew = new AgentConversationListFragmentNew();
        customerConversationListFragmentNew = new SystemMesConversationListFragmentNew();
        initTitle();
        initContainer();
        getUnreadAllType();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean userVisibleHint = getUserVisibleHint();
    }

    private void initTitle() {
        middleTv.setText("消息");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here routes incoming messages to onReceived; onDestroy removes the
        // registration only if it still points to this fragment.
        MyApplication.mlistener = this;
        updateUnreadNum(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    /**
     * Splits the local conversations into the system and other lists, builds hx_ids and, when
     * there is at least one conversation, asks the server for the profiles of all ids in one
     * request. With no conversations hx_ids stays "" and nothing is sent. The response is only
     * written to storage; no list is reloaded here.
     */
    public void getUnreadAllType() {
        agent.clear();
        book.clear();
        system.clear();
        all.clear();
        // Both lists and all four builders start empty on every call, so repeated calls rebuild
        // them from the current chat state instead of appending to the previous run.
        Map<String, EMConversation> all1 = EMClient.getInstance().chatManager().getAllConversations();
        StringBuilder s = new StringBuilder();
        StringBuilder newhx_ids = new StringBuilder();
        StringBuilder conversationId = new StringBuilder();
        StringBuilder conversationIdNew = new StringBuilder();

        Collection<EMConversation> collection = all1.values();
        for (EMConversation e : collection) {
            HuanXinBean huanXinBean = new HuanXinBean();
            String s1 = e.conversationId();
            // These five fixed ids count as system conversations. For example id 活动消息 lands in
            // system and a user's id lands in all; 审批消息 is system here, but goToChat routes it on
            // its own branch.
            if ("系统消息".equals(s1) || "活动消息".equals(s1) || "最新销控".equals(s1) || "团队邀请".equals(s1) || "审批消息".equals(s1)) {
                system.add(e);
            } else {
                all.add(e);
            }
            // An id is skipped when it already appears as an entry of the joined string. For
            // example, ids a1 and b2 give "a1,b2".
            if (!Arrays.asList(s.toString().split(",")).contains(e.conversationId())) {
                // While s is still empty, split gives one empty entry, so the first id always
                // passes the check and no comma is written before it.
                if (s.toString().length() > 0) {
                    s.append(",");
                }
                s.append(e.conversationId());
            }
        }
        hx_ids = s.toString();
        MyLog.e("测试hx_ids" + s.toString() + "==========" + newhx_ids.toString() + "===========新" + newCount);

        // No conversations means no request, so the saved hx_ids keys keep their earlier values.
        if(!hx_ids.equals("")){
            // The same headers and parameters are built in intoChat and onReceived; only hx_ids
            // differs, here the whole joined list and there one id.
            OkGo.<String>post(Urls.chatDevList)
                .tag("DetailsMessageActivity")
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", " appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                        + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                        + ",deviceId=" + SystemUtils.getDeviceID()
                        + ",device=Android" + ",model=" + SystemUtils.getSystemModel()
                        + ",osVersion=" + SystemUtils.getSystemVersion()
                        + ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("login_id", userId)
                .params("type", 2)
                .params("user_type", MyMethodUtils.getUserType())
                .params("hx_ids", hx_ids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both keys are written as soon as any response arrives, before status is
                        // checked, so they hold the last ids sent even when the server reports a
                        // failure.
                        SharePrefUtil.saveString(MyApplication.getContext(), "DetailsMessageActivity_hx_ids", hx_ids);
                        SharePrefUtil.saveString(MyApplication.getContext(), "DetailsMessageActivity_hx_idsmax", hx_idsmax);
                        MyLog.e("测试是否有缓存2" + response.body());
                        try {
                            // Two checks must pass: the numeric status field equals 200 and
                            // MyMethodUtils.isSuccess accepts the body. A body that is not JSON or
                            // has no status throws JSONException, which is printed, and nothing is
                            // cached.
                            JSONObject data = new JSONObject(response.body());
                            int status = data.getInt("status");
                            if (status == 200) {
                                if (MyMethodUtils.isSuccess(response.body())) {
                                    // The whole body is parsed again with Gson into
                                    // HuanxinInfoBean; the JSONObject above served only to read
                                    // status.
                                    HuanxinInfoBean huanxinInfoBean = new Gson().fromJson(response.body(), HuanxinInfoBean.class);
                                    List<HuanxinInfoBean.DataBean> data1 = huanxinInfoBean.getData();

                                    String s1 = GsonUtil.getGson().toJson(data1);
                                    MyLog.e("测试是否真的转成json" + s1);
                                    MyLog.e("测试长度看环信有多少消息" + data1.size());
                                    // Each returned entry is stored as HuanXinBean JSON under its
                                    // own hx_id, replacing any earlier profile for that id;
                                    // goToChat later reads the same key by conversation id.
                                    // Example: three entries give three writes.
                                    for (int i = 0; i < data1.size(); i++) {
                                        HuanXinBean huanXinBean = new HuanXinBean();
                                        MyLog.e("测试请回数据" + data1.get(i).getReal_name());
                                        huanXinBean.setId(null);
                                        huanXinBean.setSync(data1.get(i).getSync());
                                        huanXinBean.setHead_img(data1.get(i).getHead_img());
                                        huanXinBean.setHx_id(data1.get(i).getHx_id() + "");
                                        huanXinBean.setPhone(data1.get(i).getPhone());
                                        huanXinBean.setReal_name(data1.get(i).getReal_name());
                                        String json = GsonUtil.getGson().toJson(huanXinBean);
                                        EaseSharePrefUtil.saveString(getActivity(), data1.get(i).getHx_id() + "", json);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        }

    }

    /**
     * Adds up getUnreadMsgCount over the given conversations; an empty list gives 0, and counts 2,
     * 0 and 5 give 7.
     */
    public int getUnreadCount(List<EMConversation> conversations) {
        int count1 = 0;
        for (EMConversation e : conversations) {
            int unreadMsgCount = e.getUnreadMsgCount();
            count1 = count1 + unreadMsgCount;
        }
        Log.e("==getUnreadCount==", count1 + "");
        return count1;
    }

    /**
     * Builds the pager from the three fragments in title order, gives every tab a custom view from
     * layout_tab_text whose tag TextView shows the title, then sends item taps from all three
     * lists to goToChat.
     */
    private void initContainer() {
       fragments.clear();
       fragments.add(blankFragment);
       fragments.add(bookConversationFragment);
       fragments.add(customerConversationListFragmentNew);
       tabPageAdapter = new TabPageAdapter(getChildFragmentManager(),fragments,strs);
        viewpager.setAdapter(tabPageAdapter);
       tablayout.setupWithViewPager(viewpager);
       // Runs after setupWithViewPager has made one tab per adapter page, so getTabAt(i) returns a
       // tab for each index here and strs[i] is its title.
       for (int i = 0; i < tablayout.getTabCount();i++){
           TabLayout.Tab  tabAt = tablayout.getTabAt(i);
           tabAt.setCustomView(R.layout.layout_tab_text);
           TextView textView = tabAt.getCustomView().findViewById(R.id.tag);
           textView.setText(strs[i]);
       }
        // Added after setupWithViewPager has already selected tab 0, so that tab's first text
        // color comes from the layout and not from onTabSelected. Later selections turn the text
        // #4A4A4A, and the tab left behind turns #9B9B9B.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getCustomView()!= null)
                    ((TextView)tab.getCustomView().findViewById(R.id.tag)).setTextColor(Color.parseColor("#4A4A4A"));
                // Positions 0 to 2 move the pager to the page with the same index; any other
                // position leaves the pager where it is.
                switch (tab.getPosition()) {
                    case 0:
                        viewpager.setCurrentItem(0);
                        break;
                    case 1:
                        viewpager.setCurrentItem(1);
                        break;
                    case 2:
                        viewpager.setCurrentItem(2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getCustomView()!=null)
                    ((TextView)tab.getCustomView().findViewById(R.id.tag)).setTextColor(Color.parseColor("#9B9B9B"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("aa","aa");
            }
        });
        // For each list, both the plain and the dynamic click listener lead to goToChat, so a tap
        // behaves the same whichever listener the list fires.
        blankFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, int position) {
                goToChat(conversation);

            }
        });
        blankFragment.setConversationListItemDynamicClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, int position) {
                goToChat(conversation);

            }
        });
        bookConversationFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, int position) {
                goToChat(conversation);

            }
        });

        bookConversationFragment.setConversationListItemDynamicClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, int position) {
                goToChat(conversation);

            }
        });
        customerConversationListFragmentNew.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, int position) {
                goToChat(conversation);

            }
        });


        customerConversationListFragmentNew.setConversationListItemDynamicClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, int position) {
                goToChat(conversation);

            }
        });
    }

    /**
     * Marks the conversation read first, then picks a target by conversation id. Four broadcast
     * ids open MessageDetailsActivity with the messages turned into MessageBean, 审批消息 opens
     * ApprovalMesActivity, and any other id goes to intoChat together with the cached profile JSON
     * for that id ("" when none is stored).
     */
    private void goToChat(EMConversation conversation) {
        MyLog.e("点击进入聊天页面");
        String username = conversation.conversationId();
        conversation.markAllMessagesAsRead();
        String userName = EaseSharePrefUtil.getString(mActivity, username,"");
        List<EMMessage> allMessages = conversation.getAllMessages();
        ArrayList<MessageBean> messageBeans = new ArrayList<>();

        // Four of the five system ids match here; 审批消息 takes the next branch. Example for type1:
        // 最新销控 has index 2 in the list below, which gives "103".
        if ("系统消息".equals(username) || "活动消息".equals(username) || "最新销控".equals(username) || "团队邀请".equals(username)) {

            Intent intent = new Intent(mActivity, MessageDetailsActivity.class);
            for (EMMessage message : allMessages) {
                // getStringAttribute without a default throws HyphenateException when the
                // attribute is missing. The catch drops only that message, so the list holds just
                // messages carrying type, url, content, pic and title; type_value has a default of
                // "" and never causes a drop.
                try {
                    String type = message.getStringAttribute("type");
                    String url = message.getStringAttribute("url");
                    String content = message.getStringAttribute("content");
                    String pic = message.getStringAttribute("pic");
                    String title = message.getStringAttribute("title");
                    MessageBean bean = new MessageBean();
                    bean.setContent(content);
                    bean.setPic(pic);
                    bean.setTitle(title);
                    bean.setUrl(url);
                    bean.setType(type);
                    bean.setType_value(message.getStringAttribute("type_value", ""));
                    // the category MessageDetailsActivity picks its rows by: 101 to 104 in this order
                    bean.setType1("" + (101 + Arrays.asList("系统消息", "活动消息", "最新销控", "团队邀请").indexOf(username)));
                    bean.setTime(message.getMsgTime());
                    messageBeans.add(bean);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
            // MessageDetailsActivity reads the list as a JSON string.
            intent.putExtra("json", GsonUtil.getGson().toJson(messageBeans));
            conversation.markAllMessagesAsRead();
            startActivity(intent);
        } else if ("审批消息".equals(username)) {
            // No extras are passed; ApprovalMesActivity gets nothing from the tapped conversation
            // except the read mark.
            Intent intent = new Intent(mActivity, ApprovalMesActivity.class);
            startActivity(intent);
            conversation.markAllMessagesAsRead();
        } else {
            intoChat(username, userName);
        }
    }

    /*
     * 利用反射设置 indicator 的宽度
     * */
    public void reflex(final TabLayout tabLayout) {
        // Posting defers the work until the tab layout has been laid out, so getWidth and
        // getMeasuredWidth return real sizes. The first child of TabLayout is used as the strip
        // that holds one view per tab.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //线宽与文字宽度一致
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the text is not laid out yet; measure(0, 0) passes
                        // UNSPECIFIED specs, so the measured width is the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab shrinks to its text width, and the freed space becomes two equal
                        // margins. Example: a tab measured at 200 px with 80 px of text gets width
                        // 80 and margins of 60 each; with 201 px the margins are still 60, and
                        // integer division drops one pixel.
                        params.width = width;
                        params.leftMargin = (tabView.getMeasuredWidth()-width)/2;
                        params.rightMargin = (tabView.getMeasuredWidth()-width)/2;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Fetches the profile for one conversation id and opens ChatActivityNew with it. Users of type
     * 1 or 2 first go through MyMethodUtils.isPay, and the request is sent only from its success
     * callback; other user types send the request right away.
     */
    private void intoChat(final String username, String userName) {
            //请求会话对方信息后进入聊天页面
            if (MyMethodUtils.getUserType() == 1 || MyMethodUtils.getUserType() == 2) {
                MyMethodUtils.isPay(mActivity,MyMethodUtils.getUserId()+"",username,MyMethodUtils.getUserType()+"",new MyMethodUtils.IsPayListenner(){

                    @Override
                    public void success() {
                        // Matches the request in getUnreadAllType except that hx_ids is the one
                        // tapped conversation id and the brand comes earlier in the user-agent
                        // text.
                        OkGo.<String>post(Urls.chatDevList)
                                .tag("DetailsMessageActivity")
                                .headers("api-token", MyMethodUtils.getToke())
                                .headers("me_id", SystemUtils.getDeviceID())
                                .headers("source", "client")
                                .headers("user-agent", " appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                                        + ",brand=" + Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                                        + ",deviceId=" + SystemUtils.getDeviceID()
                                        + ",device=Android" + ",model=" + SystemUtils.getSystemModel()
                                        + ",osVersion=" + SystemUtils.getSystemVersion()
                                        + ",language=" + SystemUtils.getSystemLanguage())
                                .headers("network", SystemUtils.getWifi())
                                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                                .headers("app-device", "2")
                                .params("login_id", userId)
                                .params("type", 2)
                                .params("user_type", MyMethodUtils.getUserType())
                                .params("hx_ids", username)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // The raw body is cached under the fixed key
                                        // "DetailsMessageActivity" before any check, so a failed
                                        // response also replaces the previous one.
                                        EaseSharePrefUtil.saveString(getActivity(),"DetailsMessageActivity",response.body());
                                        MyLog.e("测试是否有缓存3" + response.body());
                                        MyLog.e("测试加好友" + response.body());
                                        // A rejected body, or one with no data entries, opens no
                                        // chat, and the tap ends silently.
                                        if (!MyMethodUtils.isSuccess(response.body())) {
                                            return;
                                        }
                                        HuanxinInfoBean huanxinInfoBean = GsonUtil.getGson().fromJson(response.body(), HuanxinInfoBean.class);
                                        if (huanxinInfoBean.getData() == null || huanxinInfoBean.getData().isEmpty()) {
                                            return;
                                        }
                                        // Only the first entry is used as the chat peer.
                                        HuanxinInfoBean.DataBean dataBean = huanxinInfoBean.getData().get(0);
                                        // Adding "" turns a null real name into the text "null",
                                        // so the name extra is never null.
                                        String back_name = dataBean.getReal_name() + "";
                                        String hx_id = dataBean.getHx_id() + "";
                                        String phone = dataBean.getPhone();
                                        Intent intent;
                                        intent = new Intent(mActivity, ChatActivityNew.class);


                                        Log.e("==onSuccess==", hx_id);
                                        // userId carries the hx_id the server returned, while
                                        // conversationId keeps the local id that was tapped; the
                                        // two come from different sources.
                                        intent.putExtra("userId", hx_id);
                                        if (TextUtils.isEmpty(back_name)) {
                                            intent.putExtra("name", back_name);
                                        } else {
                                            intent.putExtra("name", back_name);
                                        }
                                        intent.putExtra("phone", phone);
                                        intent.putExtra("conversationId", username);
                                        startActivity(intent);
                                    }
                                });
                    }
                });



            } else {
                // Same request and response handling as the gated branch, but without the isPay
                // step.
                OkGo.<String>post(Urls.chatDevList)
                        .tag("DetailsMessageActivity")
                        .headers("api-token", MyMethodUtils.getToke())
                        .headers("me_id", SystemUtils.getDeviceID())
                        .headers("source", "client")
                        .headers("user-agent", " appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                                + ",brand=" + Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                                + ",deviceId=" + SystemUtils.getDeviceID()
                                + ",device=Android" + ",model=" + SystemUtils.getSystemModel()
                                + ",osVersion=" + SystemUtils.getSystemVersion()
                                + ",language=" + SystemUtils.getSystemLanguage())
                        .headers("network", SystemUtils.getWifi())
                        .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                        .headers("app-device", "2")
                        .params("login_id", userId)
                        .params("type", 2)
                        .params("user_type", MyMethodUtils.getUserType())
                        .params("hx_ids", username)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // As in the gated branch, the body replaces the
                                // "DetailsMessageActivity" cache entry before isSuccess is
                                // checked.
                                EaseSharePrefUtil.saveString(getActivity(),"DetailsMessageActivity",response.body());
                                MyLog.e("测试是否有缓存3" + response.body());
                                MyLog.e("测试加好友" + response.body());
                                if (!MyMethodUtils.isSuccess(response.body())) {
                                    return;
                                }
                                HuanxinInfoBean huanxinInfoBean = GsonUtil.getGson().fromJson(response.body(), HuanxinInfoBean.class);
                                if (huanxinInfoBean.getData() == null || huanxinInfoBean.getData().isEmpty()) {
                                    return;
                                }
                                // The first entry is the chat peer here too, and a null real name
                                // again becomes "null" in the name extra.
                                HuanxinInfoBean.DataBean dataBean = huanxinInfoBean.getData().get(0);
                                String back_name = dataBean.getReal_name() + "";
                                String hx_id = dataBean.getHx_id() + "";
                                String phone = dataBean.getPhone();
                                Intent intent;
                                intent = new Intent(mActivity, ChatActivityNew.class);


                                Log.e("==onSuccess==", hx_id);
                                intent.putExtra("userId", hx_id);
                                if (TextUtils.isEmpty(back_name)) {
                                    intent.putExtra("name", back_name);
                                } else {
                                    intent.putExtra("name", back_name);
                                }
                                intent.putExtra("phone", phone);
                                intent.putExtra("conversationId", username);
                                startActivity(intent);
                            }
                        });

            }

    }

    @OnClick({R.id.ll_left_back, R.id.iv_me_setting})
    public void onClick(View view) {
        // Back closes the host activity, not just this fragment; the settings icon opens
        // MesSettingActivity.
        switch (view.getId()) {
            case R.id.ll_left_back:
                getActivity().finish();
                break;
            case R.id.iv_me_setting:
                Intent intent = new Intent(mActivity, MesSettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onReceived(List<EMMessage> list) {
        // Expects at least one message in the list. Only the first message's sender is looked up,
        // even when the batch holds messages from several senders.
        String username = list.get(0).getUserName();
        Log.e("==onReceived==", username + "==============" + list.size());
        OkGo.<String>post(Urls.chatDevList)
                .tag("DetailsMessageActivity")
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", " appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                        + ",brand=" + Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                        + ",deviceId=" + SystemUtils.getDeviceID()
                        + ",device=Android" + ",model=" + SystemUtils.getSystemModel()
                        + ",osVersion=" + SystemUtils.getSystemVersion()
                        + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("login_id", userId)
                .params("type", 2)
                .params("user_type", MyMethodUtils.getUserType())
                .params("hx_ids", username)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("测试是否有缓存1" + response.body());
                        // The profile is built from the first returned entry only, and an empty or
                        // missing data list stops here without touching the lists or the tab dot.
                        HuanXinBean huanXinBean = new HuanXinBean();

                        if (MyMethodUtils.isSuccess(response.body())) {

                            HuanxinInfoBean huanxinInfoBean = GsonUtil.getGson().fromJson(response.body(), HuanxinInfoBean.class);
                            List<HuanxinInfoBean.DataBean> data1 = huanxinInfoBean.getData();
                            if (data1 == null || data1.isEmpty()) {
                                return;
                            }
                            HuanxinInfoBean.DataBean dataBean = data1.get(0);
                            huanXinBean.setId(null);
                            huanXinBean.setSync(data1.get(0).getSync());
                            huanXinBean.setHead_img(data1.get(0).getHead_img());
                            huanXinBean.setHx_id(data1.get(0).getHx_id() + "");
                            huanXinBean.setPhone(data1.get(0).getPhone());
                            huanXinBean.setReal_name(data1.get(0).getReal_name());

                            String json = GsonUtil.getGson().toJson(huanXinBean);
                            // Cached under the sender's user name from the message, the key
                            // goToChat reads with a conversation id; getUnreadAllType instead keys
                            // by the hx_id the server returns.
                            EaseSharePrefUtil.saveString(getActivity(), username, json);
                            MyLog.e("测试数据是否真的和之前的一样哈" + json);
                            // Only lists visible at that moment are told to reload through
                            // receivedDetailsMes.
                            if (blankFragment.isVisible()) {
                                blankFragment.receivedDetailsMes();
                            }
                            if (bookConversationFragment.isVisible()) {
                                bookConversationFragment.receivedDetailsMes();
                            }
                            if (customerConversationListFragmentNew.isVisible()) {
                                customerConversationListFragmentNew.receivedDetailsMes();
                            }

                            // Shows the new-message dot on tab 0 whichever list holds the
                            // conversation; a failed response leaves the dot unchanged.
                            showOrDismiss(0, true);
                        }
                    }
                });


    }

    /**
     * Toggles the tv_message_tips view inside the custom tab view at position. An out-of-range
     * position gives a null tab and nothing changes; the custom view must already be set, which
     * initContainer does for every tab.
     */
    public void showOrDismiss(int position, boolean isShow) {

        MyLog.e("测试是否走的true测试：" + isShow + "测试");
        TabLayout.Tab tabAt = tablayout.getTabAt(position);
        if (tabAt != null) {
            if (isShow) {
                Log.e("==showOrDismiss==", position + "");
                tabAt.getCustomView().findViewById(R.id.tv_message_tips).setVisibility(View.VISIBLE);
            } else {
                tabAt.getCustomView().findViewById(R.id.tv_message_tips).setVisibility(View.GONE);
            }
        }

    }

    public static void updateUnreadNum(int count) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops pending callbacks of this screen, which would otherwise call
        // getActivity, write to storage or start activities after the fragment is gone.
        OkGo.getInstance().cancelTag("DetailsMessageActivity");
        // Clears the listener only if it still points here, so a listener that another screen
        // registered later stays in place.
        if (MyApplication.mlistener == this) {
            MyApplication.mlistener = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
