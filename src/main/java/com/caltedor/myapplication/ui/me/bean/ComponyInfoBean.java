/*
 * Read-only holder for a company-info response: a status code plus one DataBean with a username, a
 * website, two image strings and up to four phone numbers. There are no setters, so only a parser
 * that writes fields directly, such as Gson, fills it.
 */
package com.caltedor.myapplication.ui.me.bean;

public class ComponyInfoBean {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String username;
        private String website;
        private String head_img;
        private String qr_code;
        /**
         * Each phone slot is independent, and a key absent from the response leaves its getter
         * returning null.
         */
        private String phone;
        private String phone2;
        private String phone3;
        private String phone4;

        public String getUsername() {
            return username;
        }

        public String getWebsite() {
            return website;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getQr_code() {
            return qr_code;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone2() {
            return phone2;
        }

        public String getPhone3() {
            return phone3;
        }

        public String getPhone4() {
            return phone4;
        }
    }
}
