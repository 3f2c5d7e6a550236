/*
 * Holds a name and a value with its unit, all strings and null until set from outside;
 * Find_details_Bean's ValueBean holds lists of these.
 */
package com.caltedor.myapplication.ui.me.workmessage.bean;

public class DatasBean {
    private String name;
    private String unit;
    private String value;

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }
}
