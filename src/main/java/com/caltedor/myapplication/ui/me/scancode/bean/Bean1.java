/*
 * Holds a three-level list: the outer data wraps a list of groups, and each group carries a date,
 * a type, a type name and its own list of customer items. Reaching one item takes
 * getData().getData().get(i).getData(). Each group also has a gone flag that, unlike the other
 * fields, can be set after the object is built.
 */
package com.caltedor.myapplication.ui.me.scancode.bean;

import java.util.List;

public class Bean1 {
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
            private String date;
            private String type;
            private String type_name;
            /**
             * Starts false; setGone is its only writer, so a group stays unmarked until some code
             * calls it.
             */
            private boolean gone;

            public List<DataBean> getData() {
                return data;
            }

            public String getDate() {
                return date;
            }

            public String getType() {
                return type;
            }

            public String getType_name() {
                return type_name;
            }

            public boolean isGone() {
                return gone;
            }

            public void setGone(boolean gone) {
                this.gone = gone;
            }

            public static class DataBean {
                private String building_name;
                /**
                 * customer_type and demand_type are raw ints; only demand_type has a text form, in
                 * demand_type_text, and this class holds no mapping between codes and text.
                 */
                private int customer_type;
                private String demand_area;
                private String demand_number;
                private int demand_type;
                private String demand_type_text;
                private int id;
                private String name;
                /**
                 * stage and type are kept as Strings and are not parsed to numbers here.
                 */
                private String stage;
                private String type;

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

                public int getId() {
                    return id;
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
            }
        }
    }
}
