/*
 * Plain data holder that pairs an int building id with a list of rent entries, each entry carrying
 * only an int id.
 */
package com.caltedor.myapplication.ui.factory.customer.bean;

import java.util.List;

public class BuildingFromBean {
    private int building_id;
    private List<RentBean> rent_ids;

    public int getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(int building_id) {
        this.building_id = building_id;
    }

    public List<RentBean> getRent_ids() {
        return rent_ids;
    }

    public void setRent_ids(List<RentBean> rent_ids) {
        this.rent_ids = rent_ids;
    }

    /**
     * Each rent entry is an object that wraps one id, rather than a bare int.
     */
    public static class RentBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
