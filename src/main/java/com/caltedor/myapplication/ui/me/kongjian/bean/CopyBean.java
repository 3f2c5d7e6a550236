/*
 * Holds two lists under data. commission entries carry num, type, val and value.
 * buildingCommission entries pair a building id, name and thumb_img with a commission string.
 */
package com.caltedor.myapplication.ui.me.kongjian.bean;

import java.util.List;

public class CopyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommissionBean> commission;
        private List<BuildingCommissionBean> buildingCommission;

        public List<CommissionBean> getCommission() {
            return commission;
        }

        public List<BuildingCommissionBean> getBuildingCommission() {
            return buildingCommission;
        }

        /**
         * commission here is a String, unlike the list of the same name in DataBean, so it is read
         * as text, not as nested entries.
         */
        public static class BuildingCommissionBean {
            private String commission;
            private int id;
            private String name;
            private String thumb_img;
            /**
             * isshow is the only field with a setter in this class. It starts false unless the
             * input supplies it, so each building entry carries its own flag that can be toggled
             * after parsing.
             */
            private boolean isshow;

            public String getCommission() {
                return commission;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public boolean isIsshow() {
                return isshow;
            }

            public void setIsshow(boolean isshow) {
                this.isshow = isshow;
            }
        }

        /**
         * val and value are both Strings kept side by side, and num and type are ints that are 0
         * when unset.
         */
        public static class CommissionBean {
            private int num;
            private int type;
            private String val;
            private String value;
            /**
             * Like BuildingCommissionBean, this class has a mutable isshow flag that starts false.
             * Each entry in each list keeps its own flag.
             */
            private boolean isshow;

            public int getNum() {
                return num;
            }

            public int getType() {
                return type;
            }

            public String getVal() {
                return val;
            }

            public String getValue() {
                return value;
            }

            public boolean isIsshow() {
                return isshow;
            }

            public void setIsshow(boolean isshow) {
                this.isshow = isshow;
            }
        }
    }
}
