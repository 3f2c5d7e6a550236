/*
 * Read-only holder for a building list reply: status and message, then data with a total count and
 * a list of entries. Each entry gives an id, name, double coordinates, thumbnail, rent text with
 * its units, a set number and a commission month. Here the outer data type is DataBean and the
 * entry is DataXBean, the reverse of SearchBuildingBean; getData().getData() still yields the
 * entry list.
 */
package com.caltedor.myapplication.ui.map;

import java.util.List;

public class ThreeBuildingBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is a separate field from the list; nothing here ties it to getData().size().
         */
        private int total;
        private List<DataXBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataXBean> getData() {
            return data;
        }

        public static class DataXBean {
            private int id;
            private String name;
            /**
             * Stored as doubles, so missing coordinates read as 0.0, not null, and cannot be told
             * apart from a real zero.
             */
            private double lat;
            private double lng;
            private String thumb_img;
            /**
             * Rent, rentUnit and areaUnit stay as separate strings; nothing here joins or formats
             * them.
             */
            private String rent;
            private String rentUnit;
            private String areaUnit;
            private String set_num;
            private String commission_month;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public String getRent() {
                return rent;
            }

            public String getRentUnit() {
                return rentUnit;
            }

            public String getAreaUnit() {
                return areaUnit;
            }

            public String getSet_num() {
                return set_num;
            }

            public String getCommission_month() {
                return commission_month;
            }

            /**
             * MapBean has no members, and nothing in this file refers to it.
             */
            public static class MapBean {
            }
        }
    }
}
