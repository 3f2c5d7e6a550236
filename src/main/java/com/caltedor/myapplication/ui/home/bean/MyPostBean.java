/*
 * Pairs a building_id string with a list of RentsBean entries, each holding only a rent_id string.
 * Identifiers here are strings, not ints.
 */
package com.caltedor.myapplication.ui.home.bean;

import java.util.List;

public class MyPostBean {

    private String building_id;
    private List<RentsBean> rents;

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public List<RentsBean> getRents() {
        return rents;
    }

    public void setRents(List<RentsBean> rents) {
        this.rents = rents;
    }

    /**
     * Each entry carries one rent_id. The rents list stays null until it is set.
     */
    public static class RentsBean {

        private String rent_id;

        public String getRent_id() {
            return rent_id;
        }

        public void setRent_id(String rent_id) {
            this.rent_id = rent_id;
        }
    }
}
