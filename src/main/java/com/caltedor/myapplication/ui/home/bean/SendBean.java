/*
 * Carries one integer building_id, read and written through its getter and setter.
 */
package com.caltedor.myapplication.ui.home.bean;

public class SendBean {

    private int building_id;

    public int getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(int building_id) {
        this.building_id = building_id;
    }
}
