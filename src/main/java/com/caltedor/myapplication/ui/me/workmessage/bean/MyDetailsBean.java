/*
 * Holds one detail record whose data object combines content text, image strings and a view count
 * with one BuildingInfoBean and a list of ClientUserBean entries. No setters exist, so every field
 * is filled from outside and reads as null or 0 until then; callers must null-check building_info
 * and client_user before walking them.
 */
package com.caltedor.myapplication.ui.me.workmessage.bean;

import java.util.List;

public class MyDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BuildingInfoBean building_info;
        private List<ClientUserBean> client_user;
        private String content;
        /**
         * Plain strings in list order; nothing here checks their form or removes duplicates.
         */
        private List<String> images;
        private int view_count;

        public BuildingInfoBean getBuilding_info() {
            return building_info;
        }

        public List<ClientUserBean> getClient_user() {
            return client_user;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public int getView_count() {
            return view_count;
        }

        /**
         * Holds areaUnit and rentUnit without matching value fields, unlike ObjectBean.RentBean,
         * which pairs each unit with a value.
         */
        public static class BuildingInfoBean {
            private String areaUnit;
            private String name;
            private String rentUnit;
            /**
             * station_distance is a String, so any numeric sort or comparison needs parsing by the
             * caller.
             */
            private String station_distance;
            private String station_landmark;
            private String thumb_img;

            public String getAreaUnit() {
                return areaUnit;
            }

            public String getName() {
                return name;
            }

            public String getRentUnit() {
                return rentUnit;
            }

            public String getStation_distance() {
                return station_distance;
            }

            public String getStation_landmark() {
                return station_landmark;
            }

            public String getThumb_img() {
                return thumb_img;
            }
        }

        /**
         * created_at is a string, and the client_user list keeps the order it was filled in;
         * nothing here sorts by that field.
         */
        public static class ClientUserBean {
            private String company_name;
            private String created_at;
            private String head_img;
            private int hx_id;
            private String true_name;

            public String getCompany_name() {
                return company_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getHx_id() {
                return hx_id;
            }

            public String getTrue_name() {
                return true_name;
            }
        }
    }
}
