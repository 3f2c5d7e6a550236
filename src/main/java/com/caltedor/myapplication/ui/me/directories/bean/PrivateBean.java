/*
 * Same two-level shape and the same entry fields as PlatformBean's list, declared in a different
 * order. The two types are distinct, so an entry from one cannot be passed where the other is
 * expected.
 */
package com.caltedor.myapplication.ui.me.directories.bean;

import java.util.List;

public class PrivateBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String building_name;
            private String company_name;
            private String image_url;
            private String industry;
            private String scale;
            /**
             * id is an int, so 0 stands both for no id and for id 0.
             */
            private int id;
            private String commission_month;
            /**
             * customer_status is a raw int with no range check here.
             */
            private int customer_status;

            public String getBuilding_name() {
                return building_name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getIndustry() {
                return industry;
            }

            public String getScale() {
                return scale;
            }

            public int getId() {
                return id;
            }

            public String getCommission_month() {
                return commission_month;
            }

            public int getCustomer_status() {
                return customer_status;
            }
        }
    }
}
