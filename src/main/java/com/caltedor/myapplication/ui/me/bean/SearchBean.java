/*
 * Mutable pair of search text and user id; userId stays 0 and search_name stays null until their
 * setters run.
 */
package com.caltedor.myapplication.ui.me.bean;

public class SearchBean {
    private String search_name;
    private int userId;

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
