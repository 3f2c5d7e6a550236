/*
 * Holds one viewer response: a status code and, under data, a liveUsers list of rows. Each row
 * links a user to a show by numeric ids and adds name, avatar, company and phone texts for
 * display. Because there are only getters, a row cannot be changed after parsing.
 */
package com.caltedor.myapplication.livek.bean;

import java.util.List;

/**
 * The viewers of a live show (liveUserList), searched and paged.
 */
public class LiveUserListKBean {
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
         * This is null when the response omits the list and empty when there are no viewers; both
         * cases need handling before the rows are counted.
         */
        private List<LiveUsersBean> liveUsers;

        public List<LiveUsersBean> getLiveUsers() {
            return liveUsers;
        }

        public static class LiveUsersBean {
            private int user_id;
            private int live_id;
            private String user_name;
            private String user_head_img;
            private String company_name;
            private String phone;

            public int getUser_id() {
                return user_id;
            }

            public int getLive_id() {
                return live_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_head_img() {
                return user_head_img;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
