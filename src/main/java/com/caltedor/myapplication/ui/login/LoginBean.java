/*
 * Carries a login reply: a data object with a token, user type, push tag and push tag list, plus a
 * user profile of ids, names, images and contact fields. Every level implements Serializable, so
 * the whole tree can be written out as one object graph. All members are getters only, so nothing
 * here changes a filled bean. Unfilled String or List fields return null, and unfilled ints return
 * 0.
 */
package com.caltedor.myapplication.ui.login;

import java.io.Serializable;
import java.util.List;

public class LoginBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String token;
        private int user_type;
        private String pushTag;
        /**
         * The single pushTag and this list are separate fields; nothing here derives either from
         * the other.
         */
        private List<String> pushTages;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getPushTag() {
            return pushTag;
        }

        public List<String> getPushTages() {
            return pushTages;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * This class must also be Serializable: if UserBean were not, serializing the enclosing
         * DataBean and LoginBean would fail.
         */
        public static class UserBean implements Serializable {
            private int id;
            private int type;
            /**
             * is_review and parent_id are plain ints, so an absent value looks the same as an
             * explicit 0.
             */
            private int is_review;
            private int parent_id;
            private String nickname;
            private String real_name;
            private String head_img;
            private String wx_headimgurl;
            private String website;
            private String wechat;
            private String email;
            private String phone;
            private String primary_phone;
            private String company_name;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getIs_review() {
                return is_review;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getWx_headimgurl() {
                return wx_headimgurl;
            }

            public String getWebsite() {
                return website;
            }

            public String getWechat() {
                return wechat;
            }

            public String getEmail() {
                return email;
            }

            public String getPhone() {
                return phone;
            }

            public String getPrimary_phone() {
                return primary_phone;
            }

            public String getCompany_name() {
                return company_name;
            }
        }
    }
}
