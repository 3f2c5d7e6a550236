/*
 * Read-only holder for five option lists under data: demandType, customerType, buildings, stage
 * and losses. Each entry has an int key and a String value. The customerType and stage entries add
 * a bool flag that has a setter, so it can be changed after parsing.
 */
package com.caltedor.myapplication.ui.me.business.bean;

import java.util.List;

public class BasucsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A list stays null when its key is missing, so each getter needs a null check before
     * iterating.
     */
    public static class DataBean {
        private List<DemandTypeBean> demandType;
        private List<CustomerTypeBean> customerType;
        private List<BuildingsBean> buildings;
        private List<StageBean> stage;
        private List<LossesBean> losses;

        public List<DemandTypeBean> getDemandType() {
            return demandType;
        }

        public List<CustomerTypeBean> getCustomerType() {
            return customerType;
        }

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public List<StageBean> getStage() {
            return stage;
        }

        public List<LossesBean> getLosses() {
            return losses;
        }

        /**
         * Buildings, demand types and losses carry only a key and a value, with the key left at 0
         * when absent.
         */
        public static class BuildingsBean {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * bool starts false when the key is absent and is the only field here that can be set
         * afterwards.
         */
        public static class CustomerTypeBean {
            private int key;
            private String value;
            private boolean bool;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public boolean isBool() {
                return bool;
            }

            public void setBool(boolean bool) {
                this.bool = bool;
            }
        }

        public static class DemandTypeBean {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class LossesBean {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Same fields as CustomerTypeBean in a different order; Gson matches fields by name, so
         * the order has no effect.
         */
        public static class StageBean {
            private String value;
            private boolean bool;
            private int key;

            public String getValue() {
                return value;
            }

            public boolean isBool() {
                return bool;
            }

            public void setBool(boolean bool) {
                this.bool = bool;
            }

            public int getKey() {
                return key;
            }
        }
    }
}
