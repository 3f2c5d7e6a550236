/*
 * Serializable data tree in which the top object holds one DataBean. That DataBean carries a
 * base64 string, a UserBean and a list of BuildingBean entries, and each building holds a list of
 * RentBean rows. Every nested type also implements Serializable, which Java serialization needs
 * for each object it reaches through non-transient fields. Most fields have getters only; base64
 * and five of the building's strings, plus its two selection flags, can also be changed through
 * setters.
 */
package com.caltedor.myapplication.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class PosterDataBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The only DataBean field with a setter, so it can be replaced after the tree is filled
         * while user and building keep what they received.
         */
        private String base64;
        private UserBean user;
        /**
         * Null until set, since there is no initializer; the same holds for every object and
         * String field in this file.
         */
        private List<BuildingBean> building;

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }

        public UserBean getUser() {
            return user;
        }

        public List<BuildingBean> getBuilding() {
            return building;
        }

        /**
         * Read-only: its five strings have no setters, so they keep whatever values were placed in
         * the object when it was filled.
         */
        public static class UserBean implements Serializable {
            private String real_name;
            private String nickname;
            private String title;
            private String phone;
            private String head_img;

            public String getReal_name() {
                return real_name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTitle() {
                return title;
            }

            public String getPhone() {
                return phone;
            }

            public String getHead_img() {
                return head_img;
            }
        }

        public static class BuildingBean implements Serializable {
            private String name;
            private String theme;
            private String introduction;
            private String thumb_img;
            /**
             * rentUnit is one of five building strings that also have setters, so these can be
             * edited in place. rent, station_name, metro_distance, district_name and landmark_name
             * stay read-only.
             */
            private String rentUnit;
            /**
             * Two independent selection flags, both false by default; setting one does not touch
             * the other.
             */
            private boolean firstSelected;
            private boolean secondSelected;
            /**
             * Each building keeps its own RentBean list. With no setter the list reference cannot
             * be swapped, but a caller holding it from getRent can still change its contents if
             * the list is mutable.
             */
            private List<RentBean> rent;
            private String station_name;
            private String metro_distance;
            private String district_name;
            private String landmark_name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public void setThumb_img(String thumb_img) {
                this.thumb_img = thumb_img;
            }

            public String getRentUnit() {
                return rentUnit;
            }

            public void setRentUnit(String rentUnit) {
                this.rentUnit = rentUnit;
            }

            public boolean isFirstSelected() {
                return firstSelected;
            }

            public void setFirstSelected(boolean firstSelected) {
                this.firstSelected = firstSelected;
            }

            public boolean isSecondSelected() {
                return secondSelected;
            }

            public void setSecondSelected(boolean secondSelected) {
                this.secondSelected = secondSelected;
            }

            public List<RentBean> getRent() {
                return rent;
            }

            public String getStation_name() {
                return station_name;
            }

            public String getMetro_distance() {
                return metro_distance;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getLandmark_name() {
                return landmark_name;
            }
        }

        /**
         * Read-only row in which type is an int and the other nine fields are strings, so values
         * such as area and rent need parsing before arithmetic. The singular and plural pairs
         * (floor/floors, floor_num/floor_nums, area/areas, rent/rents) are stored separately, and
         * neither member of a pair is derived from the other.
         */
        public static class RentBean implements Serializable {
            private int type;
            private String floor;
            private String floors;
            private String floor_num;
            private String floor_nums;
            private String area;
            private String areas;
            private String rent;
            private String rents;
            private String dec_status;

            public int getType() {
                return type;
            }

            public String getFloor() {
                return floor;
            }

            public String getFloors() {
                return floors;
            }

            public String getFloor_num() {
                return floor_num;
            }

            public String getFloor_nums() {
                return floor_nums;
            }

            public String getArea() {
                return area;
            }

            public String getAreas() {
                return areas;
            }

            public String getRent() {
                return rent;
            }

            public String getRents() {
                return rents;
            }

            public String getDec_status() {
                return dec_status;
            }
        }
    }
}
