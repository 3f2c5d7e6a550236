/*
 * Holds a response that lists buildings under data.buildings, each with a name, thumbnail, place
 * names, station distance, commission and two unit texts. All values are strings and there are no
 * setters, so each row is read exactly as parsed; nothing in this class formats or converts units.
 */
package com.caltedor.myapplication.mebrowse.bean;

import java.util.List;

public class BuildingItemBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is null when the response has no buildings key, so an empty screen must handle both
         * null and an empty list.
         */
        private List<BuildingsBean> buildings;

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public static class BuildingsBean {
            private String name;
            private String thumb_img;
            private String district_name;
            private String landmark_name;
            private String station_distance;
            private String commission_month;
            /**
             * rentUnit and areaUnit are camel case while the other keys use underscores; each
             * field name must match its response key exactly for the field to be filled.
             */
            private String rentUnit;
            private String areaUnit;

            public String getName() {
                return name;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getLandmark_name() {
                return landmark_name;
            }

            public String getStation_distance() {
                return station_distance;
            }

            public String getCommission_month() {
                return commission_month;
            }

            public String getRentUnit() {
                return rentUnit;
            }

            public String getAreaUnit() {
                return areaUnit;
            }
        }
    }
}
