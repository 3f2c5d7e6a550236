package com.anye.greendao.gen;

import android.content.Context;

/**
 * Holds the one DaoSession of the app's database "greendao.db", opened on first use with the
 * application context.
 */
public class DbManager {
    private static final String DB_NAME = "greendao.db";
    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
