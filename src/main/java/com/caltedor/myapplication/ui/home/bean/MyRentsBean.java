/*
 * Holds an id and a rent as strings, set through its two setters.
 */
package com.caltedor.myapplication.ui.home.bean;

public class MyRentsBean {
    private String id;
    private String rent;

    public void setId(String id) {
        this.id = id;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }
}
