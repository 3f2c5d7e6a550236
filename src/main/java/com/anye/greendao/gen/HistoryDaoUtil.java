/*
 * Wraps greenDAO queries on the history table, each filtered by userId so one user never sees
 * another's rows. Inserts and lookups go straight to the DAO, while the per-user delete also
 * clears the DAO's cache of loaded rows.
 */
package com.anye.greendao.gen;

import android.content.Context;

import com.caltedor.myapplication.ui.home.bean.HistorySearchBean;

import java.util.List;

/**
 * Search history of the building search screens, per user, newest first.
 */
public class HistoryDaoUtil {
    /**
     * Taken from the single session DbManager opens, so every instance works on the same database
     * and the same identity cache.
     */
    private final HistorySearchBeanDao dao;

    public HistoryDaoUtil(Context context) {
        dao = DbManager.getDaoSession(context).getHistorySearchBeanDao();
    }

    /**
     * True unless the DAO reports row id -1, the value SQLite's insert returns when the row could
     * not be written.
     */
    public boolean insertBean(HistorySearchBean bean) {
        return dao.insert(bean) != -1;
    }

    /** Rows of this user whose name equals the keyword. */
    public List<HistorySearchBean> queryByKey(String name, int userId) {
        // Both where conditions are joined with AND; an empty list means this user has no row with
        // exactly that name.
        return dao.queryBuilder()
                .where(HistorySearchBeanDao.Properties.Name.eq(name),
                        HistorySearchBeanDao.Properties.UserId.eq(userId))
                .list();
    }

    public List<HistorySearchBean> queryByUserId(int userId) {
        // Highest Id first, which is newest first only as long as later rows receive larger ids.
        return dao.queryBuilder()
                .where(HistorySearchBeanDao.Properties.UserId.eq(userId))
                .orderDesc(HistorySearchBeanDao.Properties.Id)
                .list();
    }

    public void deleteByUserId(int userId) {
        // The bulk delete runs in SQL and leaves already loaded entities cached, so detachAll
        // afterwards drops the whole cache, other users' entries included, and later queries
        // reload from the table instead of handing back deleted rows.
        dao.queryBuilder()
                .where(HistorySearchBeanDao.Properties.UserId.eq(userId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }
}
