/*
 * Models a response whose data is a list of chat contacts, each with an hx_id, a name, a phone, an
 * avatar and two int fields, sync and type.
 */
package com.caltedor.myapplication.ui.home.activity;

import java.util.List;

public class HuanxinInfoBean {
    /**
     * data is a list at the top level, not wrapped in another object, and it is null when the key
     * is missing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String hx_id;
        private String real_name;
        private String phone;
        private String head_img;
        private int sync;
        private int type;

        public String getHx_id() {
            return hx_id;
        }

        /**
         * Only hx_id, real_name and phone have setters; head_img, sync and type can be read but
         * not changed after parsing.
         */
        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getSync() {
            return sync;
        }

        public int getType() {
            return type;
        }
    }
}
