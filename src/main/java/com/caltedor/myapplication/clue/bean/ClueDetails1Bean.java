/*
 * Read-only model of a single demand: data.user is the visitor and data.data the one demand
 * record. Here that record is an object, not the list that ClueDetailBean uses.
 */
package com.caltedor.myapplication.clue.bean;

import java.util.List;

/**
 * 线索需求房源 (DemandHouse)
 */
public class ClueDetails1Bean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private UserBean user;
        private DataBean data;

        public UserBean getUser() {
            return user;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Same keys as ClueDetailBean's UserBean but a separate type, so both must change if the
         * user JSON changes.
         */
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
            /**
             * This type reads project_type_name where ClueDetailBean reads demand_type_name; the
             * keys differ, so the two record types cannot be swapped.
             */
            private String project_type_name;
            private List<String> position_landmark_name;
            private String demand_area;
            private String budget;
            /**
             * Null when the demand has no remark key.
             */
            private String remark;
            private String created_time;

            public String getProject_type_name() {
                return project_type_name;
            }

            public List<String> getPosition_landmark_name() {
                return position_landmark_name;
            }

            public String getDemand_area() {
                return demand_area;
            }

            public String getBudget() {
                return budget;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
