/*
 * Serializable tree in which the top object holds a list of DataBean entries. Each entry has a
 * list of RentsBean rows, and each row holds a list of ImageBean entries with one image string.
 * Alongside the received fields, both DataBean and RentsBean carry a selectStatus flag, and
 * RentsBean adds a localSelect flag; these booleans start false and change only through their
 * setters. Every nested type implements Serializable, as Java serialization requires for objects
 * reached through non-transient fields.
 */
package com.caltedor.myapplication.ui.home.building_source.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceBean implements Serializable {
    /**
     * Null until filled; with no setter the list can only be placed here from inside the class or
     * by reflection.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        /**
         * Stored as an int, so setIsShow accepts any value, not just two states. It is separate
         * from RentsBean.is_show, which has no setter.
         */
        private int isShow;
        private String name;
        private String thumb_img;
        private String district_name;
        private String landmark_name;
        private String line_name;
        private String station_name;
        private String rentUnit;
        private String activities;
        /**
         * Selection state for the whole entry. It is not linked to the selectStatus of its rents,
         * so changing one leaves the others as they were.
         */
        private boolean selectStatus;
        /**
         * Same name as RentsBean.rents but a different type: here it is a list of rows, there a
         * single string.
         */
        private List<RentsBean> rents;

        public int getId() {
            return id;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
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

        public String getRentUnit() {
            return rentUnit;
        }

        public String getActivities() {
            return activities;
        }

        public boolean isSelectStatus() {
            return selectStatus;
        }

        public void setSelectStatus(boolean selectStatus) {
            this.selectStatus = selectStatus;
        }

        public List<RentsBean> getRents() {
            return rents;
        }

        /**
         * Row type with mostly paired getters and setters. is_show, project_name and my_private
         * are the fields without setters, so they keep the values they were filled with.
         */
        public static class RentsBean implements Serializable {
            /**
             * The six int fields start at 0 until set, so an id or project_id of 0 cannot be told
             * apart from one that was never set.
             */
            private int id;
            private int type;
            private int user_id;
            private int project_id;
            private int image_type;
            private int is_show;
            private String project_name;
            /**
             * Values such as floor, area and rent are stored as text and need parsing before
             * arithmetic. The singular and plural pairs (floor/floors, floor_num/floor_nums,
             * area/areas, rent/rents) are separate fields, and no method here keeps them
             * consistent.
             */
            private String floor;
            private String floors;
            private String floor_num;
            private String floor_nums;
            private String number;
            private String area;
            private String areas;
            private String rent;
            private String rents;
            private String dec_status;
            private String oriented;
            private String division;
            private String time_appointment;
            private String amount;
            private String admissible;
            private String owner_phone;
            /**
             * Two separate flags, both false by default. selectStatus and localSelect are set
             * independently, and neither setter touches the other flag or the parent DataBean's
             * selectStatus.
             */
            private boolean selectStatus;
            private boolean localSelect;
            /**
             * Null until set. setImage stores the given list itself, so later changes made through
             * the caller's reference show up here too.
             */
            private List<ImageBean> image;
            /**
             * An int read only through getMy_private, so it starts at 0 and stays there unless
             * filled from inside the class or by reflection.
             */
            private int my_private;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getProject_id() {
                return project_id;
            }

            public void setProject_id(int project_id) {
                this.project_id = project_id;
            }

            public int getImage_type() {
                return image_type;
            }

            public void setImage_type(int image_type) {
                this.image_type = image_type;
            }

            public int getIs_show() {
                return is_show;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getFloors() {
                return floors;
            }

            public void setFloors(String floors) {
                this.floors = floors;
            }

            public String getFloor_num() {
                return floor_num;
            }

            public void setFloor_num(String floor_num) {
                this.floor_num = floor_num;
            }

            public String getFloor_nums() {
                return floor_nums;
            }

            public void setFloor_nums(String floor_nums) {
                this.floor_nums = floor_nums;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreas() {
                return areas;
            }

            public void setAreas(String areas) {
                this.areas = areas;
            }

            public String getRent() {
                return rent;
            }

            public void setRent(String rent) {
                this.rent = rent;
            }

            public String getRents() {
                return rents;
            }

            public void setRents(String rents) {
                this.rents = rents;
            }

            public String getDec_status() {
                return dec_status;
            }

            public void setDec_status(String dec_status) {
                this.dec_status = dec_status;
            }

            public String getOriented() {
                return oriented;
            }

            public void setOriented(String oriented) {
                this.oriented = oriented;
            }

            public String getDivision() {
                return division;
            }

            public void setDivision(String division) {
                this.division = division;
            }

            public String getTime_appointment() {
                return time_appointment;
            }

            public void setTime_appointment(String time_appointment) {
                this.time_appointment = time_appointment;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAdmissible() {
                return admissible;
            }

            public void setAdmissible(String admissible) {
                this.admissible = admissible;
            }

            public String getOwner_phone() {
                return owner_phone;
            }

            public void setOwner_phone(String owner_phone) {
                this.owner_phone = owner_phone;
            }

            public boolean isSelectStatus() {
                return selectStatus;
            }

            public void setSelectStatus(boolean selectStatus) {
                this.selectStatus = selectStatus;
            }

            public boolean isLocalSelect() {
                return localSelect;
            }

            public void setLocalSelect(boolean localSelect) {
                this.localSelect = localSelect;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            public int getMy_private() {
                return my_private;
            }

            /**
             * Wraps a single image string, so a RentsBean keeps a list of these objects rather
             * than a list of plain strings.
             */
            public static class ImageBean implements Serializable {
                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }
}
