/*
 * Response beans for a chat partner's info card, nested as data, then info, then the fields. Only
 * InfoBean is Serializable, so only that inner object can be written through Java serialization,
 * for example as an Intent extra. The outer wrappers cannot.
 */
package com.caltedor.myapplication.huanxinchat;

import java.io.Serializable;

/**
 * The chat partner's customer card (chatInfo): name, company, phone, type and remark.
 */
public class ChatInfoBean {
    /**
     * Null until filled. Callers go through getData().getInfo() to reach the card fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean implements Serializable {
            private String real_name;
            private String company;
            private String phone;
            private String content;
            /**
             * sign and sync are plain ints and default to 0 when the response leaves them out.
             */
            private int sign;
            private int sync;

            public String getReal_name() {
                return real_name;
            }

            public String getCompany() {
                return company;
            }

            public String getPhone() {
                return phone;
            }

            public String getContent() {
                return content;
            }

            public int getSign() {
                return sign;
            }

            public int getSync() {
                return sync;
            }
        }
    }
}
