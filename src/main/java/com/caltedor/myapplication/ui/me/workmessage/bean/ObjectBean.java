/*
 * Holds one object record: an int id, name, district and thumbnail strings, a RentBean summary and
 * an ArrayList of RentsBean rows. Find_details_Bean's ValueBean uses this class for its object
 * field. The summary and the rows are stored independently; nothing here derives one from the
 * other, so they can disagree.
 */
package com.caltedor.myapplication.ui.me.workmessage.bean;

import java.util.ArrayList;
import java.util.List;

public class ObjectBean {
    private int id;
    private String thumb_img;
    private String name;
    private String district_name;
    private RentBean rent;
    /**
     * Declared as ArrayList rather than List, so any value placed here must be an ArrayList. The
     * getter returns this same list object, so changes made through it show up in this bean.
     */
    private ArrayList<RentsBean> rents;

    public int getId() {
        return id;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getName() {
        return name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public RentBean getRent() {
        return rent;
    }

    public ArrayList<RentsBean> getRents() {
        return rents;
    }

    /**
     * Each measure is a value string plus a unit string; nothing here combines or parses them.
     */
    public static class RentBean {
        private String areaUnit;
        private String areaValue;
        private String rentUnit;
        private String rentValue;

        public String getAreaUnit() {
            return areaUnit;
        }

        public String getAreaValue() {
            return areaValue;
        }

        public String getRentUnit() {
            return rentUnit;
        }

        public String getRentValue() {
            return rentValue;
        }
    }

    /**
     * Singular and plural fields sit side by side (area and areas, floor and floors, floor_num and
     * floor_nums, rent and rents), each a separate string with nothing here linking one to the
     * other.
     */
    public static class RentsBean {
        private String area;
        private String areas;
        private String dec_status;
        private String floor;
        private String floor_num;
        private String floor_nums;
        private String floors;
        /**
         * A list of ImageBean wrappers, each holding a single image string, rather than plain
         * strings as in the other beans.
         */
        private List<ImageBean> image;
        private String rent;
        private String rents;
        private String type;

        public String getArea() {
            return area;
        }

        public String getAreas() {
            return areas;
        }

        public String getDec_status() {
            return dec_status;
        }

        public String getFloor() {
            return floor;
        }

        public String getFloor_num() {
            return floor_num;
        }

        public String getFloor_nums() {
            return floor_nums;
        }

        public String getFloors() {
            return floors;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public String getRent() {
            return rent;
        }

        public String getRents() {
            return rents;
        }

        public String getType() {
            return type;
        }

        public static class ImageBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
