/*
 * Read-only holder for a broker reply: status, message, then data with a user count and a list of
 * users. Each user has an id, real name, nickname, phone, head image, company, a writing text, a
 * map string and an imgbg flag. Only imgbg has a setter, so it is the one field callers can change
 * once the bean is filled.
 */
package com.caltedor.myapplication.ui.map.brokermap;

import java.util.List;

public class BrokerInfoBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * userCount is its own field, separate from users; nothing here keeps it equal to the
         * list's length.
         */
        private int userCount;
        private List<UsersBean> users;

        public int getUserCount() {
            return userCount;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            private int id;
            private String real_name;
            private String nickname;
            private String phone;
            private String head_img;
            private String company_name;
            private String writing;
            private String map;
            /**
             * Defaults to false and changes only through setImgbg. That lets callers keep state
             * per user alongside the received fields.
             */
            private boolean imgbg;

            public int getId() {
                return id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getWriting() {
                return writing;
            }

            public String getMap() {
                return map;
            }

            public boolean isImgbg() {
                return imgbg;
            }

            public void setImgbg(boolean imgbg) {
                this.imgbg = imgbg;
            }
        }
    }
}
