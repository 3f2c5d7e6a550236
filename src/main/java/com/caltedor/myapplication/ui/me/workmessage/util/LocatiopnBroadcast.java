/*
 * Holds one shared receiver instance, returned by getInstance. registerReceiver registers whatever
 * receiver and filter it is given on the given activity, which need not be this instance.
 */
package com.caltedor.myapplication.ui.me.workmessage.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class LocatiopnBroadcast extends BroadcastReceiver {
    public static LocatiopnBroadcast locatiopnBroadcast=new LocatiopnBroadcast();
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction().equals(".LocatiopnBroadcast");
    }

    public static LocatiopnBroadcast getInstance(){
        return locatiopnBroadcast;
    }
    public  void registerReceiver(Activity activity , BroadcastReceiver broadcastReceiver,IntentFilter intentFilter){
        // The registration belongs to the activity passed in, so it has to be undone through that
        // same activity.
        activity.registerReceiver(broadcastReceiver,intentFilter);

    }
}
