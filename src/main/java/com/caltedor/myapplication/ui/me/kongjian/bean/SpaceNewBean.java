package com.caltedor.myapplication.ui.me.kongjian.bean;

/**
 * One row of the project picker: the project name and whether it is the chosen one.
 */
public class SpaceNewBean {
    private String name;
    private boolean is;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }
}
