/*
 * Models a search result list in which each entry has an id, a name, a thumbnail, a num string,
 * and its district and landmark both as ids and as names.
 */
package com.caltedor.myapplication.ui.home.activity;

import java.util.List;

public class MainSearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String param;
        private String name;
        private String thumb_img;
        /**
         * num is kept as text, not as a number.
         */
        private String num;
        private int district_id;
        /**
         * landmark1_id is a String while district_id is an int, so the two ids have different
         * types.
         */
        private String landmark1_id;
        private String district_name;
        private String landmark_name;

        public int getId() {
            return id;
        }

        public String getParam() {
            return param;
        }

        public String getName() {
            return name;
        }

        /**
         * name, district_name and landmark_name are the only fields with setters, so callers can
         * rewrite display text after parsing while the ids stay as sent.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public String getNum() {
            return num;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public String getLandmark1_id() {
            return landmark1_id;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getLandmark_name() {
            return landmark_name;
        }

        public void setLandmark_name(String landmark_name) {
            this.landmark_name = landmark_name;
        }
    }
}
