/*
 * Read-only list of entries, each pairing a real_name string with an int id; there are no setters
 * or constructor, so the fields stay null or 0 unless written reflectively.
 */
package com.caltedor.myapplication.ui.me.business.bean;

import java.util.List;

public class ManagesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String real_name;
        private int id;

        public String getReal_name() {
            return real_name;
        }

        public int getId() {
            return id;
        }
    }
}
