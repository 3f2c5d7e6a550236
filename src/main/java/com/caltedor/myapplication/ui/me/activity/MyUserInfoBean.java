/*
 * Read-only model of a user-info reply: data.user holds the profile fields. It has no setters, so
 * it can only be filled by something that writes fields directly. Field names match the reply's
 * snake_case keys.
 */
package com.caltedor.myapplication.ui.me.activity;

public class MyUserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * data is null if the reply has no data object, so callers must check before calling getUser.
     */
    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        /**
         * String fields are null when their key is missing; no defaults are applied.
         */
        public static class UserBean {
            private String address;
            private String company_name;
            private String description;
            private String email;
            private String head_img;
            private String nickname;
            /**
             * parent_id is a primitive int, so a missing key reads as 0 and cannot be told apart
             * from a real 0.
             */
            private int parent_id;
            private String phone;
            private String real_name;
            private String title;
            private String website;
            private String wechat;

            public String getAddress() {
                return address;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getDescription() {
                return description;
            }

            public String getEmail() {
                return email;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNickname() {
                return nickname;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getTitle() {
                return title;
            }

            public String getWebsite() {
                return website;
            }

            public String getWechat() {
                return wechat;
            }
        }
    }
}
