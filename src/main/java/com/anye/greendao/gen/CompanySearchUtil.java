package com.anye.greendao.gen;

import android.content.Context;

import com.caltedor.myapplication.ui.me.bean.SearchBean;

import java.util.List;

/**
 * Keywords of the company directory search, per user, in the order they were saved.
 */
public class CompanySearchUtil {
    private final SearchBeanDao dao;

    public CompanySearchUtil(Context context) {
        dao = DbManager.getDaoSession(context).getSearchBeanDao();
    }

    public void insert(SearchBean bean) {
        dao.insert(bean);
    }

    public List<SearchBean> queryByUserId(int userId) {
        return dao.queryBuilder()
                .where(SearchBeanDao.Properties.UserId.eq(userId))
                .list();
    }
}
