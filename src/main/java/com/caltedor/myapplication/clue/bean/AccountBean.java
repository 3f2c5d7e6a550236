/*
 * Read-only list of accounts, each with an id and a real_name, plus a mutable flag named is.
 */
package com.caltedor.myapplication.clue.bean;

import java.util.List;

/**
 * 开发商子账号列表 (subAccount)
 */
public class AccountBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String real_name;
        /**
         * Unlike the response fields, is has a setter and starts false, so it can hold per-row
         * state that is set after loading.
         */
        private boolean is;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public boolean isIs() {
            return is;
        }

        public void setIs(boolean is) {
            this.is = is;
        }
    }
}
