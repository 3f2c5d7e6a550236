/*
 * Holds a building id and its list of rent entries. Each entry carries an id, a price string and a
 * boolean flag.
 */
package com.caltedor.myapplication.ui.home.activity;

import java.util.List;

public class NewCarsBean {

    private int building_id;
    private List<RentsBean> rents;

    public int getBuilding_id() {
        return building_id;
    }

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

        private int rent_id;
        private String price;

        /**
         * An entry created through its constructor starts with bool set to true, so the flag reads
         * true until something calls setBool(false).
         */
        private boolean bool = true;

        public boolean isBool() {
            return bool;
        }

        public void setBool(boolean bool) {
            this.bool = bool;
        }

        public int getRent_id() {
            return rent_id;
        }

        public void setRent_id(int rent_id) {
            this.rent_id = rent_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
