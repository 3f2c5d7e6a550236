/*
 * Holds a name string and a boolean selection flag; select starts false and changes only through
 * setSelect, while name starts null.
 */
package com.caltedor.myapplication.ui.home.bean;

public class ListSelectBean {
    private String name;
    private boolean select;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
