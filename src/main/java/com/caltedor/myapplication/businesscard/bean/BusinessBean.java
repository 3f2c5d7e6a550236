/*
 * A write-only holder: it has setters and no getters, so its values are read only reflectively
 * when it is turned into JSON.
 */
package com.caltedor.myapplication.businesscard.bean;

/**
 * A chat contact's edited customer details, sent as JSON in editCustomer's remark param.
 */
public class BusinessBean {
    private String remark_name;
    private String company;
    private String phone;
    private String content;
    /**
     * sync_id is an int, so an unset value is sent as 0 rather than left out.
     */
    private int sync_id;

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSync_id(int sync_id) {
        this.sync_id = sync_id;
    }
}
