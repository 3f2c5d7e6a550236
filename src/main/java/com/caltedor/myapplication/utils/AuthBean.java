/*
 * A Serializable holder of six strings with a getter and setter each, so the whole object can
 * travel in an Intent extra.
 */
package com.caltedor.myapplication.utils;

import java.io.Serializable;

/**
 * 微信授权返回的用户信息 (passed on as the "authbean" extra).
 */
public class AuthBean implements Serializable {
    /**
     * Every field starts null and stays so until its setter is called.
     */
    private String uid;
    private String name;
    private String gender;
    private String iconurl;
    private String openid;
    /**
     * Copied along with the other fields whenever the object is serialized.
     */
    private String access_token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
