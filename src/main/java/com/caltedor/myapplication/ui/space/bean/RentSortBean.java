/*
 * Holds a name and a boolean flag, both settable; the flag starts false and is read with getIs().
 */
package com.caltedor.myapplication.ui.space.bean;

public class RentSortBean {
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
