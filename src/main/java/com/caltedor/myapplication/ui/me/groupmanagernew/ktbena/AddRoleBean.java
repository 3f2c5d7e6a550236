/*
 * Holds a list under data, and each item carries an id, status, title, content and an ispay flag.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena;

import java.util.List;

public class AddRoleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private int id;
        private int status;
        private String title;
        /**
         * ispay is the only field with a setter, so it can be changed on a parsed item. It stays
         * false unless the input or a setter sets it.
         */
        private boolean ispay;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIspay() {
            return ispay;
        }

        public void setIspay(boolean ispay) {
            this.ispay = ispay;
        }
    }
}
