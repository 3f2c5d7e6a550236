/*
 * Three-level read-only structure: the outer data object holds a list of groups, each group pairs
 * a date string with a list of records, and each record carries building, customer, demand and
 * stage fields. Reaching a record means calling getData() three times, and each step can return
 * null because nothing here sets a field.
 */
package com.caltedor.myapplication.ui.me.business.bean;

import java.util.List;

public class MoreBean {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
            private List<DataBean> data;
            /**
             * The date is kept as a string; no parsing or format check happens here.
             */
            private String date;

            public List<DataBean> getData() {
                return data;
            }

            public String getDate() {
                return date;
            }

            public static class DataBean {
                private String building_name;
                /**
                 * customer_type and demand_type are raw ints, and demand_type_text sits beside
                 * demand_type as a separate string that nothing here keeps in step with it.
                 */
                private int customer_type;
                private String demand_area;
                private String demand_number;
                private int demand_type;
                private String demand_type_text;
                private String name;
                private String stage;
                private String type;
                /**
                 * id reads 0 when absent, so a zero id cannot be told apart from a missing one.
                 */
                private int id;

                public String getBuilding_name() {
                    return building_name;
                }

                public int getCustomer_type() {
                    return customer_type;
                }

                public String getDemand_area() {
                    return demand_area;
                }

                public String getDemand_number() {
                    return demand_number;
                }

                public int getDemand_type() {
                    return demand_type;
                }

                public String getDemand_type_text() {
                    return demand_type_text;
                }

                public String getName() {
                    return name;
                }

                public String getStage() {
                    return stage;
                }

                public String getType() {
                    return type;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
