/*
 * Hosts a chat screen: it reads the chat partner and the launch context from the intent, copies
 * them into a Bundle and adds one of two chat fragments into fl_chatview, choosing by the
 * conversationId extra. A static activityInstance points at the live instance between onCreate and
 * onDestroy, and getToChatUsername exposes the partner id to other code.
 */
package com.caltedor.myapplication.huanxinchat;

import android.os.Bundle;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.easeui.ui.EaseBaseFragment;

public class ChatActivityNew extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy; code that reads it must expect null when no chat
     * screen exists.
     */
    public static ChatActivityNew activityInstance;
    private EaseBaseFragment chatFragment;
    private EaseChatFragmentBuniessDynamic chatFragmentDynamic;
    String toChatUsername;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.white) ;
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_chat);
        activityInstance = this;
        MyMethodUtils.getUserId(); // 我的id 不是 要聊天的id
        // Read through getExtras(), so the intent must carry extras; the other values use
        // getStringExtra, may be null and are passed into the Bundle as they are.
        toChatUsername = getIntent().getExtras().getString("userId"); // 要聊天的id
        String name = getIntent().getStringExtra("name"); // 要聊天的名称
        String phone = getIntent().getStringExtra("phone"); // 要聊天的电话

        String from = getIntent().getStringExtra("from");  // 从那个页面而来
        String fromphone = getIntent().getStringExtra("fromphone");  // 那个页面传来的电话号码
        String idJson = getIntent().getStringExtra("idJson");  // 详情大厦的 id传输
        // 会话类型
        String conversationId = getIntent().getStringExtra("conversationId");

        Bundle args = new Bundle();
        args.putString("userId", toChatUsername);
        args.putString("name",name);
        args.putString("phone",phone);
        args.putString("from",from);
        args.putString("fromphone",fromphone);
        args.putString("idJson",idJson);

        // 如果是业务动态 的会话
        if("业务动态".equals(conversationId)){
            chatFragment = new EaseChatFragmentBuniessDynamic();
            //set arguments
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_chatview, chatFragment).commit();
        }else {
            chatFragment = new EaseChatFragmentNew();
            //set arguments
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_chatview, chatFragment).commit();
        }
        getIntent().getExtras().get("userId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
    }

    /**
     * 监听返回按钮点击事件
     */
    @Override
    public void onBackPressed() {
        // super is not called, so a back press reaches only the fragment; if neither fragment type
        // matches, nothing happens.
        if(chatFragment instanceof EaseChatFragmentNew){
            ((EaseChatFragmentNew)chatFragment).onBackPressed();
        }else if(chatFragment instanceof EaseChatFragmentBuniessDynamic){
            ((EaseChatFragmentBuniessDynamic)chatFragment).onBackPressed();
        }

    }
    public String getToChatUsername(){
        return toChatUsername;
    }

}
