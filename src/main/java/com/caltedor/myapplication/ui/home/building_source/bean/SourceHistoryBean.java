/*
 * Read-only tree in which the top object holds one DataBean whose only field is a list of
 * BuildingsBean entries. Each entry has an int id and six strings for its name, thumbnail image
 * and location names. No setters exist, so the fields can only be filled from inside these classes
 * or by reflection, and id stays 0 until then.
 */
package com.caltedor.myapplication.ui.home.building_source.bean;

import java.util.List;

public class SourceHistoryBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until filled, so a caller reaching it through getData().getBuildings() must allow
         * for either level being null.
         */
        private List<BuildingsBean> buildings;

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public static class BuildingsBean {
            private int id;
            private String name;
            private String thumb_img;
            private String district_name;
            private String landmark_name;
            private String line_name;
            private String station_name;

            public int getId() {
                return id;
            }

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

            public String getLine_name() {
                return line_name;
            }

            public String getStation_name() {
                return station_name;
            }
        }
    }
}
