/*
 * Shows the signed-in user's chat conversations, newest first, with a search box that filters the
 * list as the user types and a bar that appears while the chat connection is down. Conversations
 * come from the chat SDK's local store through loadConversationList, and each reload replaces the
 * contents of one shared list. Before that list is shown, the last-message user names are sent to
 * a server, and the name and avatar data it returns is saved in shared preferences. Connection
 * callbacks and refresh requests are posted to a Handler, so that list and view changes happen on
 * the Handler's thread.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMConversationListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MyConversationListFragment extends EaseBaseFragment {
    private View emptyView;
    private static final int MSG_REFRESH = 2;
    private EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener;
    /**
     * Mirrors the last value passed to onHiddenChanged, and onResume reads it to skip reloads
     * while the fragment is hidden.
     */
    protected boolean hidden;
    /**
     * This same list object is passed to conversationListView.init, so reloads clear and refill it
     * in place instead of assigning a new list.
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    protected EaseConversationList conversationListView;
    protected FrameLayout errorItemContainer;

    /**
     * Set by the connection listener for the listed disconnect codes. Once set, onHiddenChanged
     * stops reloading and onSaveInstanceState stores it.
     */
    protected boolean isConflict;
    private Context context;
    /**
     * 搜索框
     */
    protected EditText query;
    /**
     * 清除按钮
     */
    protected ImageButton clearSearch;
    private String userId;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every OkGo request tagged with this fragment, the name lookup in setUpView among
        // them, when the view goes away.
        OkGo.getInstance().cancelTag(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Concatenating with "" turns the id into a string, for example 15 becomes "15", which is
        // sent as the user_id parameter.
        userId = MyMethodUtils.getUserId() + "";
        context = container.getContext();
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super.onActivityCreated always runs first; a saved conflict only returns early after it
        // for the restored fragment.
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;

    }

    @Override
    protected void initView() {
        // inputMethodManager is inherited, and hideSoftKeyboard uses it.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        conversationListView = getView().findViewById(R.id.list);
        emptyView = getView().findViewById(R.id.empty);
        // The list gets its own inflated empty layout. The separate emptyView field is shown and
        // hidden by hand in setUpView and on each refresh.
        conversationListView.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_mes_empty,null,false));
        query = getView().findViewById(R.id.query);
        clearSearch = getView().findViewById(R.id.search_clear);
        errorItemContainer = getView().findViewById(R.id.fl_error_item);
    }

    @Override
    protected void setUpView() {
        // Fills the list once here. Later reloads go through the MSG_REFRESH case of the handler.
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        Log.e("tag","===conversationList是多啊====="+conversationList.size());

        if (conversationList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            // Joins the user name of each conversation's last message with commas, for example
            // conversations whose last senders are a, b and c give "a,b,c". Every conversation
            // here has at least one message, because loadConversationList drops empty ones.
            String  huanxinId = conversationList.get(0).getLastMessage().getUserName();
            for(int z = 1; z < conversationList.size(); z ++){
                huanxinId = huanxinId + "," +conversationList.get(z).getLastMessage().getUserName();
            }
            //获取聊天信息的名字和图片
            Log.e("tag","====聊天列表的环信id===="+huanxinId);
            // Tagged with this fragment so that onDestroyView can cancel it.
            OkGo.<String>post(Urls.getHuanxinName)
                    .tag(this)
                    .params("user_id",userId)
                    .params("hx_ids",huanxinId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only a body that isSuccess accepts is parsed. Each returned entry is
                            // stored as JSON under its own hx_id key, so a later response
                            // overwrites an earlier entry for the same id.
                            if(MyMethodUtils.isSuccess(response.body())){
                                HuanxinInfoBean huanxinInfoBean = GsonUtil.getGson().fromJson(response.body(),HuanxinInfoBean.class);
                                List<HuanxinInfoBean.DataBean> data = huanxinInfoBean.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    HuanxinInfoBean.DataBean dataBean = data.get(i);
                                    String hx_id = dataBean.getHx_id();
                                    String json = GsonUtil.getGson().toJson(dataBean);
                                    EaseSharePrefUtil.saveString(getActivity(),hx_id,json);
                                    MyLog.e("tag","====会话列表当中保存====hx_id1："+hx_id+"=json ="+json);
                                }
                            }
                        }
                    });
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }

        // The click listener is read only at this point, so a listener passed to
        // setConversationListItemClickListener after setUpView has run is never attached.
        if(listItemClickListener != null){
            conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    EMConversation conversation = conversationListView.getItem(position);
                    listItemClickListener.onListItemClicked(conversation,position);
                }
            });
        }


        // Registered here and removed in onDestroy.
        EMClient.getInstance().addConnectionListener(connectionListener);
        query.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. The clear button is shown only for non-empty text,
                // and INVISIBLE keeps its layout space when it is hidden.
                conversationListView.filter(s);
                if (s.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with empty text, which resets the filter
                // and hides this button.
                query.getText().clear();
                hideSoftKeyboard();
            }
        });
        conversationListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard();
                // Returning false lets the list still handle the touch for scrolling and clicks.
                return false;
            }
        });
    }

    public interface EaseConversationListItemClickListener{
        /**
         * click event for conversation list
         * @param conversation -- clicked item
         */
        void onListItemClicked(EMConversation conversation);
    }

    /**
     * On any conversation update it only asks for a reload through refresh, so bursts of updates
     * coalesce.
     */
    protected EMConversationListener convListener = new EMConversationListener() {

        @Override
        public void onCoversationUpdate() {
            refresh();
        }

    };

    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            // these error codes mark the account as conflicted instead of showing the error bar
            if(error == 207 || error == 206 || error == 305 || error == 216 || error == 217) {
                isConflict = true;
            } else {
                // Message 0 shows the error bar and message 1 hides it. Both go through the
                // handler so the view change runs on the handler's thread instead of the SDK
                // callback thread.
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the fragment.
     * All three message codes act on views and on conversationList.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;
                case 1:
                    onConnectionConnected();
                    break;
                case MSG_REFRESH:
                {
                    // Refills the shared list in place, then refreshes the view and toggles the
                    // separate empty view to match the new size.
                    conversationList.clear();
                    conversationList.addAll(loadConversationList());
                    conversationListView.refresh();
                    emptyView.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
                    break;
                }

                default:
                    break;
            }
        }

    };

    public void refresh() {
        // Queues at most one reload: if a MSG_REFRESH is already waiting, three quick calls still
        // give a single reload.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    protected List<EMConversation> loadConversationList(){
        // 获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Each conversation is paired with its last message time, which becomes the sort key.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Holds the map's lock while iterating, so the map is not read while another holder of
        // that lock changes it.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no loaded messages are skipped, since getLastMessage supplies
                // the sort key.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // If sorting throws, the exception is printed and the list is returned in map
            // iteration order.
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Sorts newest first: pairs with times 100 and 200 compare as 1, so 200 comes
                // before 100. Equal times compare as 0.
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
    protected void hideSoftKeyboard() {
        // Does nothing when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or when no
        // view has focus, because a focused view's window token is needed to hide the keyboard.
        if(getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Reloads only when the fragment becomes visible and no conflict has been flagged.
        if (!hidden && !isConflict) {
            refresh();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();
        // Unlike onHiddenChanged, this path does not check isConflict.
        if (!hidden) {
            refresh();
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

        // Only a true value is written. onActivityCreated reads the key back with a default of
        // false.
        if(isConflict){
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * Must be called before setUpView runs for clicks to reach the listener.
     */
    public void setConversationListItemClickListener(EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

}
