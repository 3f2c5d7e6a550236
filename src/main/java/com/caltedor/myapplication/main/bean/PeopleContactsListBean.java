/*
 * Carries one page of contacts plus two counts, total as an int and company_count as a string. The
 * users list holds this page's rows; total and the list size are separate values, and nothing here
 * ties them together. With only getters, everything is read as parsed.
 */
package com.caltedor.myapplication.main.bean;

import java.util.List;

/**
 * One page of the developer's broker address book (getPeopleContactsList), with the totals.
 */
public class PeopleContactsListBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is an int, while company_count below is text, so the two counts need different
         * handling when they are shown.
         */
        private int total;
        private String company_count;
        private List<UsersBean> users;

        public int getTotal() {
            return total;
        }

        public String getCompany_count() {
            return company_count;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            /**
             * The user id is numeric, while phone, name, avatar and company are texts that stay
             * null if the response leaves them out.
             */
            private int id;
            private String phone;
            private String real_name;
            private String head_img;
            private String company_name;

            public int getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getCompany_name() {
                return company_name;
            }
        }
    }
}
