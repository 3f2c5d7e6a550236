/*
 * Read-only holder for a search reply: status, message, then data holding an inner list of
 * buildings with id, building number, district, landmark and coordinates. The wrapper is named
 * DataXBean so that the entry type can take the name DataBean; callers reach the list with
 * getData().getData().
 */
package com.caltedor.myapplication.ui.map;

import java.util.List;

public class SearchBuildingBean {
    private int status;
    private String msg;
    private DataXBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataXBean getData() {
        return data;
    }

    public static class DataXBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String building_num;
            private String district_name;
            private String landmark_name;
            /**
             * Coordinates are kept as strings here, while ThreeBuildingBean stores them as
             * doubles. A numeric use needs parsing, for example with Double.parseDouble, which
             * throws on null or non-numeric text.
             */
            private String lat;
            private String lng;

            public int getId() {
                return id;
            }

            public String getBuilding_num() {
                return building_num;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getLandmark_name() {
                return landmark_name;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }
    }
}
