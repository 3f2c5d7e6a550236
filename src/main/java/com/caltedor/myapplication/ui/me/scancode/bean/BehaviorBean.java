/*
 * Holds the parsed reply of the customer history request that BehaviorActivity makes. The reply is
 * a list of records, each with a building name, a creation time, a text and a list of entries, and
 * each entry may carry a rent description with its images. BehaviorActivity parses the whole body
 * with GsonUtil and passes getData().getRecord() to its adapter, replacing rows for page 1 and
 * appending them for later pages.
 */
package com.caltedor.myapplication.ui.me.scancode.bean;

import java.util.List;

public class BehaviorBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Gson leaves this null when the reply has no record key; the activity passes the value as
         * it is to setNewData or addData.
         */
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public static class RecordBean {
            private String building_name;
            private String created_at;
            private List<DataBean> data;
            /**
             * A record and each of its entries both have a field named string, read through
             * getString; these are separate values at two levels.
             */
            private String string;

            public String getBuilding_name() {
                return building_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<DataBean> getData() {
                return data;
            }

            public String getString() {
                return string;
            }

            public static class DataBean {
                private RentBean rent;
                private String string;

                public RentBean getRent() {
                    return rent;
                }

                public String getString() {
                    return string;
                }

                public static class RentBean {
                    private String area;
                    private String areas;
                    /**
                     * Every RentBean field except type is a String, including ones such as
                     * floor_num, so no parsing happens here and a missing key gives null.
                     */
                    private String dec_status;
                    private String floor;
                    private String floor_num;
                    private String floor_nums;
                    private String floors;
                    private String oriented;
                    private String rent;
                    private String rents;
                    private int type;
                    /**
                     * Holds one ImageBean per picture, each storing its image as a String; the
                     * list is null if the key is absent.
                     */
                    private List<ImageBean> image;

                    public String getArea() {
                        return area;
                    }

                    public String getAreas() {
                        return areas;
                    }

                    public String getDec_status() {
                        return dec_status;
                    }

                    public String getFloor() {
                        return floor;
                    }

                    public String getFloor_num() {
                        return floor_num;
                    }

                    public String getFloor_nums() {
                        return floor_nums;
                    }

                    public String getFloors() {
                        return floors;
                    }

                    public String getOriented() {
                        return oriented;
                    }

                    public String getRent() {
                        return rent;
                    }

                    public String getRents() {
                        return rents;
                    }

                    public int getType() {
                        return type;
                    }

                    public List<ImageBean> getImage() {
                        return image;
                    }

                    public static class ImageBean {
                        private String image;

                        public String getImage() {
                            return image;
                        }
                    }
                }
            }
        }
    }
}
