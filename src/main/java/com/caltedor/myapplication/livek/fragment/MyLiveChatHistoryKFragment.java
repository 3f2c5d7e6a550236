/*
 * Shows a chat history list handed in through the fragment arguments under the key "chatdata", and
 * lets a tap on a message open ExclusiveMoneyActivity aimed at its sender. onCreateView first
 * builds the RecyclerView and adapter, then initData fills it, so the adapter exists before
 * setNewData is called. The click listener indexes back into the same chatData list the adapter
 * holds, which keeps positions in step. Users whose stored userType is "1" get no reaction, and
 * tapping one's own message does nothing either.
 */
package com.caltedor.myapplication.livek.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.livek.ExclusiveMoneyActivity;
import com.caltedor.myapplication.livek.adapter.MyChatListKAdapterHistory;
import com.caltedor.myapplication.livek.bean.LiveChatKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.Collections;

public class MyLiveChatHistoryKFragment extends Fragment {
    private MyChatListKAdapterHistory myChatHistoryAdapter;
    /**
     * This is the same list instance given to the adapter, in reversed order; click positions are
     * read from it.
     */
    private ArrayList<LiveChatKBean> chatData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_my_live_chat_history_k, container, false);
        RecyclerView rv_livechat_history = view.findViewById(R.id.rv_livechat_history);
        initRecyclerview(rv_livechat_history);
        //拿到上个界面的集合
        initData();
        return view;
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments!=null){
            chatData = arguments.getParcelableArrayList("chatdata");
            // Collections.reverse turns the list around in place, so the last entry received
            // becomes row 0.
            Collections.reverse(chatData);
            myChatHistoryAdapter.setNewData(chatData);
        }
    }

    private void initRecyclerview(RecyclerView rv_livechat_history) {
        rv_livechat_history.setLayoutManager(new LinearLayoutManager(getActivity()));
        myChatHistoryAdapter = new MyChatListKAdapterHistory(null);
        rv_livechat_history.setAdapter(myChatHistoryAdapter);
        myChatHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing preference falls back to the string "null", which also differs from
                // "1", so such users go on.
                String user_type = SharePrefUtil.getString(getActivity(), "userType", "null");
                if (!user_type.equals("1")){
                    LiveChatKBean liveChatKBean = chatData.get(position);
                    String name = "";
                    if (liveChatKBean != null){
                        // Appending "" turns a null name into the text "null", which the next
                        // check treats as having no name.
                        name = liveChatKBean.getName() + "";
                        if (!name.equals("null")){
                            name = liveChatKBean.getName();
                        }else{
                            //尝试用手机号
                            String phone = "";
                            if (!phone.equals("null")){
                                name = MyMethodUtils.replacePhone(phone);
                            }
                        }
                    }
                    // Both ids are compared as strings, so a uid of "25" matches a user id of 25.
                    String user_id = liveChatKBean.getUid() + "";
                    int id = MyMethodUtils.getUserId();
                    if (!(user_id+"").equals(id + "")){
                        //不是自己的id
                        String liveid = SharePrefUtil.getString(getActivity(), "liveid", "");
                        Intent intent = new Intent(getActivity(), ExclusiveMoneyActivity.class);
                        MyLog.e("tag", "=====携带的环信id===" + user_id);
                        intent.putExtra("user_id", user_id);
                        intent.putExtra("liveid", liveid);
                        intent.putExtra("towhomname", name);
                        getActivity().startActivity(intent);
                        // The host activity is closed after the new one starts, so going back does
                        // not return to this list.
                        getActivity().finish();
                    }

                }

            }
        });
    }
}
