/*
 * Models a plain list of id and name pairs under data; there are no setters, so entries are
 * read-only once parsed.
 */
package com.caltedor.myapplication.ui.home.activity;

import java.util.List;

public class MainSearchIntBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
