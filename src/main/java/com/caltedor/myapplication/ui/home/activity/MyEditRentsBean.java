/*
 * Carries a building id and a list of rent entries, each an id and a rent string. building_id and
 * rent have setters but no getters, so callers can write them but not read them back.
 */
package com.caltedor.myapplication.ui.home.activity;

import java.util.List;

public class MyEditRentsBean {
    private int building_id;
    private List<RentsBean> rents;

    public void setBuilding_id(int building_id) {
        this.building_id = building_id;
    }

    public List<RentsBean> getRents() {
        return rents;
    }

    public void setRents(List<RentsBean> rents) {
        this.rents = rents;
    }

    public static class RentsBean {
        private String id;
        private String rent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }
    }
}
