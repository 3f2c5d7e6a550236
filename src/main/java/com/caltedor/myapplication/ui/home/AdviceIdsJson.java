/*
 * Holds a shop id, a building id and a list of RentBean entries, each with a rent id, a vr id and
 * a price string. Instances compare by shop_id alone, ignoring case, so two objects with different
 * buildings or rents can still be equal. toString prints all three top-level fields.
 */
package com.caltedor.myapplication.ui.home;

import java.util.List;

public class AdviceIdsJson {

    private String shop_id;
    private int building_id;
    private List<RentBean> rents_ids;


    public int getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(int building_id) {
        this.building_id = building_id;
    }

    @Override
    public String toString() {
        return "AdviceIdsJson{" +
                "shop_id='" + shop_id + '\'' +
                ", rents_ids=" + rents_ids +
                ", building_id=" + building_id +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AdviceIdsJson) {
            AdviceIdsJson s = (AdviceIdsJson) obj;
            // Example: shop ids "ab1" and "AB1" are equal. The receiver's shop_id must be
            // non-null; a null shop_id on the other object gives false.
            return shop_id.equalsIgnoreCase(s.getShop_id());
        } else {
            return false;
        }

    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<RentBean> getRentsIds() {
        return rents_ids;
    }

    public void setRentsIds(List<RentBean> rents_ids) {
        this.rents_ids = rents_ids;
    }

    public static class RentBean {

        private int rent_id;
        private String vr_id;
        private String price;

        public int getRent_id() {
            return rent_id;
        }

        public void setRent_id(int rent_id) {
            this.rent_id = rent_id;
        }

        public String getVr_id() {
            return vr_id;
        }

        public void setVr_id(String vr_id) {
            this.vr_id = vr_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }


        /**
         * getId and setId read and write the same rent_id as getRent_id and setRent_id.
         */
        public int getId() {
            return rent_id;
        }

        public void setId(int rent_id) {
            this.rent_id = rent_id;
        }

        @Override
        public String toString() {
            return "RentBean{" +
                    "id=" + rent_id +
                    ", price='" + price + '\'' +
                    '}';
        }
    }
}
