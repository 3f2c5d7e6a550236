/*
 * Mutable name plus a color flag, read and set only through plain accessors; color starts false.
 */
package com.caltedor.myapplication.ui.me.business.bean;

public class MyTagBean {
    private String name;
    private boolean color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isColor() {
        return color;
    }

    public void setColor(boolean color) {
        this.color = color;
    }
}
