/*
 * Holds one chat partner's profile in seven private fields that callers fill one at a time through
 * setters. No getters are declared, so nothing here reads the values back.
 */
package com.caltedor.myapplication.huanxinchat.bean;

/**
 * A chat partner's profile, cached as JSON under its hx_id in the EaseUI preferences.
 */
public class HuanXinBean {
    /**
     * Boxed, so it stays null until setId runs, while sync and type start at 0.
     */
    private Long id;
    private int sync;
    private int type;
    private String hx_id;
    private String real_name;
    private String head_img;
    private String phone;

    public void setId(Long id) {
        this.id = id;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
