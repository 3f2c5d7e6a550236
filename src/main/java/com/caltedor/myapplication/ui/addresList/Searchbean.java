/*
 * Plain holder of the two filter ids, kept as strings; both stay null until set, and the setters
 * store whatever is given, null included.
 */
package com.caltedor.myapplication.ui.addresList;

/**
 * 通讯录的区域/商圈筛选条件
 */
public class Searchbean {
    private String district_id;
    private String landmark_id;

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getLandmark_id() {
        return landmark_id;
    }

    public void setLandmark_id(String landmark_id) {
        this.landmark_id = landmark_id;
    }
}
