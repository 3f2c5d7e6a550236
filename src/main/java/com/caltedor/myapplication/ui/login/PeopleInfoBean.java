/*
 * Read-only holder for data, then a user profile with real name, head image, phone, company,
 * title, review flag and parent id. No member assigns a field, so anything unfilled reads as null
 * for strings and 0 for ints. Unlike LoginBean, none of these classes implements Serializable.
 */
package com.caltedor.myapplication.ui.login;

public class PeopleInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String real_name;
            private String head_img;
            private String phone;
            private String company_name;
            private String title;
            /**
             * Both ints default to 0 when the source leaves them out, so a missing value cannot be
             * told apart from an explicit zero.
             */
            private int is_review;
            private int parent_id;

            public String getReal_name() {
                return real_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getPhone() {
                return phone;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getTitle() {
                return title;
            }

            public int getIs_review() {
                return is_review;
            }

            public int getParent_id() {
                return parent_id;
            }
        }
    }
}
