/*
 * Shows a list of chat messages handed in through the fragment arguments under "chatdata",
 * newest-last input turned into a first-to-last reversed list. The adapter is created empty in
 * initRecyclerview and filled in initData, so that order must be kept. Without arguments the list
 * stays empty.
 */
package com.caltedor.myapplication.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.adapter.MyChatListAdapterHistory;
import com.caltedor.myapplication.live.bean.LiveChatBean;

import java.util.ArrayList;
import java.util.Collections;

public class MyLiveChatHistoryFragment extends Fragment {

    private ArrayList<LiveChatBean> chatData;
    private MyChatListAdapterHistory myChatHistoryAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = LayoutInflater.from(container.getContext()).inflate( R.layout.fragment_live_chat_history, container, false );
        RecyclerView historychat_recylerview = itemView.findViewById(R.id.rv_livechat_history);
        initRecyclerview(historychat_recylerview);
        // Runs after initRecyclerview because it calls setNewData on the adapter created there.
        initData();
        return itemView;
    }

    //数据填充
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            chatData = arguments.getParcelableArrayList("chatdata");
            // Copying keeps the reverse from changing the list stored in the arguments bundle.
            chatData = new ArrayList<>(chatData);
            // Reverses a copy of the list, so its last element is shown first. A missing "chatdata"
            // key gives null here, and the copy then throws.
            Collections.reverse(chatData);
            myChatHistoryAdapter.setNewData(chatData);
        }
    }

    //初始化recycler
    private void initRecyclerview(RecyclerView historychat_recylerview) {
        historychat_recylerview.setLayoutManager( new LinearLayoutManager(getActivity()));
        // Starts with no data; initData supplies the list through setNewData.
        myChatHistoryAdapter = new MyChatListAdapterHistory(null);
        historychat_recylerview.setAdapter(myChatHistoryAdapter);

    }



}
