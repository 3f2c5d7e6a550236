/*
 * Read-only holder for several option lists and a list of rent entries under one data object. Four
 * of the lists (deal, follow, loss and service_type) share one shape, an int key with a String
 * value. rents holds richer entries that include an image list and one settable flag. Having no
 * setters, every field other than img can only be filled reflectively.
 */
package com.caltedor.myapplication.ui.me.business.bean;

import java.util.List;

public class BasicDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each list stays null when its key is missing from the response, so callers need a null check
     * before iterating.
     */
    public static class DataBean {
        private List<RentsBean> rents;
        private List<FollowBean> follow;
        private List<LossBean> loss;
        private List<DealBean> deal;
        private List<ServiceTypeBean> service_type;

        public List<RentsBean> getRents() {
            return rents;
        }

        public List<FollowBean> getFollow() {
            return follow;
        }

        public List<LossBean> getLoss() {
            return loss;
        }

        public List<DealBean> getDeal() {
            return deal;
        }

        public List<ServiceTypeBean> getService_type() {
            return service_type;
        }

        /**
         * DealBean, FollowBean, LossBean and ServiceTypeBean are separate classes with the same
         * fields; a key of 0 can mean either the value 0 or a missing key.
         */
        public static class DealBean {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class FollowBean {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class LossBean {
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
         * Paired fields such as area and areas, or floor_num and floor_nums, are separate keys,
         * each read through its own getter.
         */
        public static class RentsBean {
            private String area;
            private String areas;
            private String dec_status;
            private String floor;
            private String floor_num;
            private String floor_nums;
            private String floors;
            private List<ImageBean> image;
            private String oriented;
            private String rent;
            private String rents;
            /**
             * type and id are ints and stay 0 when absent; every other scalar here is a String.
             */
            private int type;
            /**
             * img is the one field with a setter, so it can be changed after parsing; it starts
             * false.
             */
            private boolean img;
            private int id;
            private String number;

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

            public List<ImageBean> getImage() {
                return image;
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

            public boolean isImg() {
                return img;
            }

            public void setImg(boolean img) {
                this.img = img;
            }

            public int getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            /**
             * Wraps a single image string for each list entry.
             */
            public static class ImageBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }

        public static class ServiceTypeBean {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
