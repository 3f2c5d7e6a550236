/*
 * Read-only model of a clue detail response. data carries the clue id, goPage, conversion_status,
 * the visitor in user, and a nested list, also named data, with one entry per demand record.
 */
package com.caltedor.myapplication.clue.bean;

import java.util.List;

/**
 * 线索详情：访客信息和需求记录 (TrackDetail)
 */
public class ClueDetailBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Named DataBeanX because its inner list is also keyed data; the two types cannot be merged.
     */
    public static class DataBeanX {
        private int id;
        /**
         * goPage and conversion_status are raw ints, and 0 is also what a missing key gives.
         */
        private int goPage;
        private int conversion_status;
        private UserBean user;
        private List<DataBean> data;

        public int getId() {
            return id;
        }

        public int getGoPage() {
            return goPage;
        }

        public int getConversion_status() {
            return conversion_status;
        }

        public UserBean getUser() {
            return user;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class UserBean {
            private String show_name;
            private String type_name;
            private String company_name;
            private String head_img;

            public String getShow_name() {
                return show_name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getHead_img() {
                return head_img;
            }
        }

        public static class DataBean {
            private int id;
            private String demand_type_name;
            private String demand_area;
            /**
             * budget and demand_area are display strings, not numbers.
             */
            private String budget;
            private String created_time;
            /**
             * A list, so one demand can name several landmarks; null if the key is absent.
             */
            private List<String> position_landmark_name;

            public int getId() {
                return id;
            }

            public String getDemand_type_name() {
                return demand_type_name;
            }

            public String getDemand_area() {
                return demand_area;
            }

            public String getBudget() {
                return budget;
            }

            public String getCreated_time() {
                return created_time;
            }

            public List<String> getPosition_landmark_name() {
                return position_landmark_name;
            }
        }
    }
}
