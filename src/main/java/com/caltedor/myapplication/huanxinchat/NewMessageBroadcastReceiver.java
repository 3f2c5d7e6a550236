/*
 * Receives broadcasts and only logs their "msgid", "from" and "type" extras; it keeps no state and
 * starts no further work.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NewMessageBroadcastReceiver extends BroadcastReceiver {

    public NewMessageBroadcastReceiver(){
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent){
        String msgId = intent.getStringExtra("msgid");
        String msg = intent.getStringExtra("from");
        // The int extra defaults to 0 when absent and is turned into text for the log.
        String  type = intent.getIntExtra("type", 0)+"";
        Log.e("tag","=====环信广播==="+msgId+"from"+msg+"type"+type);
    }
}
