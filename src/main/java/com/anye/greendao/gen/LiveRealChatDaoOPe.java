/*
 * Static helpers with no state of their own: each call fetches the chat DAO from DbManager's
 * shared session, then inserts, loads or clears rows.
 */
package com.anye.greendao.gen;

import android.content.Context;

import com.caltedor.myapplication.livek.bean.LiveRealChatKBean;

import java.util.List;

/**
 * Stored chat messages of the live room, in the order they arrived.
 */
public class LiveRealChatDaoOPe {

    public static void insertData(Context context, LiveRealChatKBean bean) {
        DbManager.getDaoSession(context).getLiveRealChatKBeanDao().insert(bean);
    }

    public static List<LiveRealChatKBean> queryAll(Context context) {
        return DbManager.getDaoSession(context).getLiveRealChatKBeanDao().loadAll();
    }

    /**
     * Removes every row of the table at once; no filter is applied.
     */
    public static void deleteAllData(Context context) {
        DbManager.getDaoSession(context).getLiveRealChatKBeanDao().deleteAll();
    }
}
