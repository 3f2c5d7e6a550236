/*
 * Response bean for the selectable buildings: a status code, a message and a list of buildings.
 * ChoiceActivity fills its list only when status is 200, and shows msg otherwise.
 */
package com.caltedor.myapplication.huanxinchat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Buildings a broker may publish a resource post for (Urls.Choice, build_list).
 */
public class ChoiceBean {
    /**
     * Compared against 200 by ChoiceActivity to decide between showing data and showing msg.
     */
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so one building can be returned to the caller as a Serializable Intent extra.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        /**
         * Passed through MyMethodUtils.getImageUrl before loading, so it may not be a full
         * address.
         */
        private String thumb_img;
        private String district_landmark;
        private String station_distance;
        /**
         * rentUnit and areaUnit are camelCase while the other fields are snake_case. The names
         * must match the response keys exactly to be filled.
         */
        private String rentUnit;
        private String areaUnit;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public String getDistrict_landmark() {
            return district_landmark;
        }

        public String getStation_distance() {
            return station_distance;
        }

        public String getRentUnit() {
            return rentUnit;
        }

        public String getAreaUnit() {
            return areaUnit;
        }
    }
}
