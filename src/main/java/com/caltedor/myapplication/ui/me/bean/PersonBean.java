/*
 * Holder for a user's profile response. data carries user, a profile of nineteen fields, and
 * unread, whose clue holds two counts, all and invalid. Reading a count takes
 * getData().getUnread().getClue().getAll(), and each step may be null if its key is absent. Every
 * field is read-only after parsing.
 */
package com.caltedor.myapplication.ui.me.bean;

import java.util.List;

public class PersonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private UnreadBean unread;

        public UserBean getUser() {
            return user;
        }

        public UnreadBean getUnread() {
            return unread;
        }

        public static class UnreadBean {
            private ClueBean clue;

            public ClueBean getClue() {
                return clue;
            }

            public static class ClueBean {
                /**
                 * all and invalid are ints, so a missing count shows as 0.
                 */
                private int all;
                private int invalid;

                public int getAll() {
                    return all;
                }

                public int getInvalid() {
                    return invalid;
                }
            }
        }

        public static class UserBean {
            /**
             * balance is a string, so any arithmetic on it needs parsing first, and a non-numeric
             * value fails at that step.
             */
            private String balance;
            /**
             * building_id and pano_id are lists of boxed Integer, so one user can hold several
             * ids. An element can be null, and unboxing a null element throws
             * NullPointerException.
             */
            private List<Integer> building_id;
            private String company_name;
            private String head_img;
            private int id;
            private String nickname;
            private List<Integer> pano_id;
            private String phone;
            private String real_name;
            private String username;
            private String website;
            private String wx_head_img;
            private String wx_name;
            /**
             * settledsNum and rentCount are strings, while pano_config_num and project_name_num
             * are ints, so the two kinds of count are read differently.
             */
            private String settledsNum;
            private String rentCount;
            private int pano_config_num;
            private int project_name_num;
            private int is_review;
            private String message;

            public String getBalance() {
                return balance;
            }

            public List<Integer> getBuilding_id() {
                return building_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public List<Integer> getPano_id() {
                return pano_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getUsername() {
                return username;
            }

            public String getWebsite() {
                return website;
            }

            public String getWx_head_img() {
                return wx_head_img;
            }

            public String getWx_name() {
                return wx_name;
            }

            public String getSettledsNum() {
                return settledsNum;
            }

            public String getRentCount() {
                return rentCount;
            }

            public int getPano_config_num() {
                return pano_config_num;
            }

            public int getProject_name_num() {
                return project_name_num;
            }

            public int getIs_review() {
                return is_review;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
