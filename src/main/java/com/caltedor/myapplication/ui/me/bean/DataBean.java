/*
 * Flat, read-only record of one item with 28 fields, and the element type of LiveBean's inner
 * list. Being Serializable, it can travel in an Intent or Bundle as one object. Other beans in
 * this package declare their own nested DataBean, which hides this class inside them, so only code
 * outside such a class, like LiveBean, refers to this one.
 */
package com.caltedor.myapplication.ui.me.bean;

import java.io.Serializable;

public class DataBean implements Serializable {
    private String address;
    /**
     * Numeric fields are primitive ints, so a missing key reads as 0 and cannot be told apart from
     * a sent 0. Values must also fit in an int.
     */
    private int appointment_num;
    private int appointment_status;
    private int building_id;
    private String building_name;
    private int company_id;
    private String company_name;
    private String connect;
    private String describe;
    private int follow_status;
    private String head_img;
    private int id;
    /**
     * The time fields are ints as well. Their unit is whatever the sender uses, and 0 can mean
     * absent as much as a real value.
     */
    private int live_end_time;
    private String live_img;
    private String live_name;
    private int live_start_time;
    private int live_time;
    private String map;
    private int plan_end_time;
    private int plan_start_time;
    /**
     * play_back, room_id and view_uuid are kept as strings, so any id format passes through
     * unchanged.
     */
    private String play_back;
    private String room_id;
    private String share_connect;
    private String share_content;
    private String share_phone;
    private String share_title;
    private int status;
    /**
     * No setters exist, so after parsing a screen can only read these values.
     */
    private String view_uuid;

    public String getAddress() {
        return address;
    }

    public int getAppointment_num() {
        return appointment_num;
    }

    public int getAppointment_status() {
        return appointment_status;
    }

    public int getBuilding_id() {
        return building_id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getConnect() {
        return connect;
    }

    public String getDescribe() {
        return describe;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getId() {
        return id;
    }

    public int getLive_end_time() {
        return live_end_time;
    }

    public String getLive_img() {
        return live_img;
    }

    public String getLive_name() {
        return live_name;
    }

    public int getLive_start_time() {
        return live_start_time;
    }

    public int getLive_time() {
        return live_time;
    }

    public String getMap() {
        return map;
    }

    public int getPlan_end_time() {
        return plan_end_time;
    }

    public int getPlan_start_time() {
        return plan_start_time;
    }

    public String getPlay_back() {
        return play_back;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getShare_connect() {
        return share_connect;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_phone() {
        return share_phone;
    }

    public String getShare_title() {
        return share_title;
    }

    public int getStatus() {
        return status;
    }

    public String getView_uuid() {
        return view_uuid;
    }
}
