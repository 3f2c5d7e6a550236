/*
 * Plain mutable holder of four strings, with a getter and a setter for each, so it can be filled
 * from the other party's data and read back unchanged. Any field that is never set stays null.
 */
package com.caltedor.myapplication.ui.addresList;

/**
 * 发起聊天时按环信id存到本地的对方资料
 */
public class HuanxinBean {
    private String hx_id;
    private String real_name;
    private String phone;
    private String head_img;

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
