/*
 * Groups the models of several list sections: banners, two building lists with identical fields, a
 * shorter liked-buildings list and news items. The outer HomeBean and DataBean declare no fields
 * and only enclose these types. Each building type carries a follow_status with a setter, and
 * these are the only fields here that can change through the classes themselves; the rest is read
 * through getters. Gson's SerializedName annotation marks the one field whose JSON key differs
 * from its Java name.
 */
package com.caltedor.myapplication.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class HomeBean {

    public static class DataBean {

        /**
         * Banner entry with img, connect and share_phone Strings; none of them is checked or
         * parsed here.
         */
        public static class BannersBean {
            private String img;
            private String connect;
            private String share_phone;

            public String getImg() {
                return img;
            }

            public String getConnect() {
                return connect;
            }

            public String getShare_phone() {
                return share_phone;
            }
        }

        /**
         * NewBuildingsBean and HardcoverBuildingsBean have the same fields and methods but are
         * unrelated types, so code handling both must treat each separately or copy fields across.
         */
        public static class NewBuildingsBean {
            private int building_id;
            private int company_id;
            private int rents_num;
            /**
             * Plain int that is 0 when unset; setFollow_status changes only this instance, and a
             * list holding it reflects the change because it holds the same object.
             */
            private int follow_status;
            private String name;
            private String thumb_img;
            private String district_name;
            private String landmark_name;
            /**
             * average and area are Strings, so sorting or summing them needs parsing and a guard
             * for null or non-numeric text.
             */
            private String average;
            private String area;
            private String building_uuid;
            private String share_title;
            private String share_content;
            private String share_phone;

            public int getBuilding_id() {
                return building_id;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getRents_num() {
                return rents_num;
            }

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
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

            public String getAverage() {
                return average;
            }

            public String getArea() {
                return area;
            }

            public String getBuilding_uuid() {
                return building_uuid;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public String getShare_phone() {
                return share_phone;
            }
        }

        /**
         * Same shape as NewBuildingsBean; a field added to one is not added to the other.
         */
        public static class HardcoverBuildingsBean {
            private int building_id;
            private int company_id;
            private int rents_num;
            private int follow_status;
            private String name;
            private String thumb_img;
            private String district_name;
            private String landmark_name;
            private String average;
            private String area;
            private String building_uuid;
            private String share_title;
            private String share_content;
            private String share_phone;

            public int getBuilding_id() {
                return building_id;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getRents_num() {
                return rents_num;
            }

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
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

            public String getAverage() {
                return average;
            }

            public String getArea() {
                return area;
            }

            public String getBuilding_uuid() {
                return building_uuid;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public String getShare_phone() {
                return share_phone;
            }
        }

        /**
         * Reduced building entry with id, company, follow_status, name and thumbnail only, without
         * district, price or share fields.
         */
        public static class LikeBuildingsBean {
            private int building_id;
            private int company_id;
            private int follow_status;
            private String name;
            private String thumb_img;

            public int getBuilding_id() {
                return building_id;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getFollow_status() {
                return follow_status;
            }

            /**
             * Mirrors the setters of the two building lists and is the only way to change a field
             * of this type.
             */
            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }

            public String getName() {
                return name;
            }

            public String getThumb_img() {
                return thumb_img;
            }
        }

        /**
         * News item with title, abstract, creation time and header image, all Strings; created_at
         * is not parsed here.
         */
        public static class NewsBean {
            private String title;
            /**
             * abstract is a Java keyword and cannot name a field, so the field is abstractX, and
             * this annotation makes Gson read and write it under the JSON key abstract; without it
             * the value would stay null after parsing.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String created_at;
            private String header_img;

            public String getTitle() {
                return title;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getHeader_img() {
                return header_img;
            }
        }
    }
}
