/*
 * Read-only model of a brand detail response: data holds the company's head image and
 * introduction, a list of buildings and a page object. No class here has setters, so the fields
 * are filled only by reflective deserialization. That means each field name, snake_case included,
 * must match its JSON key exactly.
 */
package com.caltedor.myapplication.brand.bean;

import java.util.List;

public class BrandDetilsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BuildingBean> building;
        private CompanyBean company;
        private PageBean page;

        public List<BuildingBean> getBuilding() {
            return building;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public PageBean getPage() {
            return page;
        }

        public static class CompanyBean {
            private String head_img;
            private String introduction;

            public String getHead_img() {
                return head_img;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        /**
         * Has no fields, so any page data in the response is dropped.
         */
        public static class PageBean {
        }

        /**
         * One building card; rent and type values come as strings with their units in separate
         * strings, and nothing here parses them as numbers.
         */
        public static class BuildingBean {
            /**
             * id and brand_id read 0 when the response omits them.
             */
            private int id;
            private int brand_id;
            private String name;
            private String address;
            private String thumb_img;
            private String brief_introduction;
            private String commission_month;
            private String typeMsg;
            private String typeMsgUnit;
            private String rentMsg;
            private String rentMsgUnit;
            /**
             * Left null if the response omits the key, so check it before iterating.
             */
            private List<String> typeLabel;

            public int getId() {
                return id;
            }

            public int getBrand_id() {
                return brand_id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public String getBrief_introduction() {
                return brief_introduction;
            }

            public String getCommission_month() {
                return commission_month;
            }

            public String getTypeMsg() {
                return typeMsg;
            }

            public String getTypeMsgUnit() {
                return typeMsgUnit;
            }

            public String getRentMsg() {
                return rentMsg;
            }

            public String getRentMsgUnit() {
                return rentMsgUnit;
            }

            public List<String> getTypeLabel() {
                return typeLabel;
            }
        }
    }
}
