/*
 * A name with a selected flag. The name is fixed at construction and only the flag can change
 * afterwards, so one instance can stand for a toggleable option.
 */
package com.caltedor.myapplication.ui.map;

public class AreMapBean {
    private String name;
    private boolean select;

    public AreMapBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
