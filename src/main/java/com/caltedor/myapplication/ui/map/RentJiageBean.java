/*
 * A name with a selected flag, both settable. The class only has the default constructor, so name
 * starts as null and select as false until they are set.
 */
package com.caltedor.myapplication.ui.map;

public class RentJiageBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
