/*
 * Serializable holder for a channel id, a client id, latitude and longitude kept as strings, a
 * long timestamp and a sign string. It has only accessors and a toString.
 */
package com.caltedor.myapplication.ui.factory.customer.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {
    private int channel_id;
    private String latitude;
    private String longitude;
    private int client_id;
    /**
     * Stored as a long; this class sets no unit or clock source for it.
     */
    private long timeStap;
    private String sign;

    /**
     * Lists every field, with the string fields wrapped in single quotes. For example, channel_id
     * 3 with a null latitude prints "CodeBean{channel_id=3, latitude='null', ...}".
     */
    @Override
    public String toString() {
        return "CodeBean{" +
                "channel_id=" + channel_id +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", client_id=" + client_id +
                ", timeStap=" + timeStap +
                ", sign='" + sign + '\'' +
                '}';
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public long getTimeStap() {
        return timeStap;
    }

    public void setTimeStap(long timeStap) {
        this.timeStap = timeStap;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
