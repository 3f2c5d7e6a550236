/*
 * Response model for a list of space rows: the outer object holds one DataBeanX, which carries a
 * count and a list of DataBean rows, and each row carries its own list of ImageBean entries. Only
 * shopCartStatus has a setter, so it is the one row field a screen can change after the object is
 * built; every other field is read through its getter.
 */
package com.caltedor.myapplication.ui.space.bean;

import java.util.List;

public class SpacItemBean {
    /**
     * Left null if the response carried no data object, so callers reach getData().getData() only
     * after checking this level.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The count is kept apart from the list, and nothing here ties it to data.size().
         */
        private int count;
        /**
         * Stays null, not empty, when never assigned.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String project_name;
            private String district_name;
            private String landmark_name;
            private String commission_month;
            private String string;
            private String rentString;
            private String dec_status;
            private String oriented;
            private String division;
            private String time_appointment;
            /**
             * The int fields below read 0 when never assigned, so 0 cannot be told apart from a
             * missing value.
             */
            private int bargain_price;
            private int my_private;
            private int rentNew;
            private int mine;
            private int shopCartStatus;
            /**
             * Each ImageBean wraps a single string, read through ImageBean.getImage().
             */
            private List<ImageBean> image;
            private int project_id;

            public int getId() {
                return id;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getLandmark_name() {
                return landmark_name;
            }

            public String getCommission_month() {
                return commission_month;
            }

            public String getString() {
                return string;
            }

            public String getRentString() {
                return rentString;
            }

            public String getDec_status() {
                return dec_status;
            }

            public String getOriented() {
                return oriented;
            }

            public String getDivision() {
                return division;
            }

            public String getTime_appointment() {
                return time_appointment;
            }

            public int getBargain_price() {
                return bargain_price;
            }

            public int getMy_private() {
                return my_private;
            }

            public int getRentNew() {
                return rentNew;
            }

            public int getMine() {
                return mine;
            }

            /**
             * The only setter in the model, so a screen can update this flag on the row it already
             * holds instead of reloading the list.
             */
            public void setShopCartStatus(int shopCartStatus) {
                this.shopCartStatus = shopCartStatus;
            }

            public int getShopCartStatus() {
                return shopCartStatus;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public int getProject_id() {
                return project_id;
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
