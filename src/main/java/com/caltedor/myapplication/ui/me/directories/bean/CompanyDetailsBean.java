/*
 * Read-only tree for one company's details: a settled record with company and building info, a
 * list of info groups, and a list of phone contacts. Each info group pairs an int type with a list
 * of values that share one wide shape of mostly text fields. Nothing here sets a field, so any
 * getter can return null or 0.
 */
package com.caltedor.myapplication.ui.me.directories.bean;

import java.util.List;

public class CompanyDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SettledBean settled;
        /**
         * info and phone are separate lists, and nothing here ties a phone entry to an info entry.
         */
        private List<InfoBean> info;
        private List<PhoneBean> phone;

        public SettledBean getSettled() {
            return settled;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public List<PhoneBean> getPhone() {
            return phone;
        }

        public static class InfoBean {
            /**
             * type is a raw int with no mapping here, and 0 is also what a missing value reads as.
             */
            private int type;
            private List<ValueBean> value;

            public int getType() {
                return type;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public static class ValueBean {
                /**
                 * areaUnit and rentUnit are strings kept beside the other values, and no numeric
                 * parsing happens here.
                 */
                private String areaUnit;
                /**
                 * created_time is a plain string; no date parsing or format check happens here.
                 */
                private String created_time;
                private String describe;
                private String district;
                private String follow;
                /**
                 * image is the only list field in a value; it may be null or empty, so callers
                 * have to check both before indexing it.
                 */
                private List<String> image;
                private String landmark;
                private String line_name;
                private String name;
                private String real_name;
                private String rentUnit;
                private String station_name;
                private String thumb_img;

                public String getAreaUnit() {
                    return areaUnit;
                }

                public String getCreated_time() {
                    return created_time;
                }

                public String getDescribe() {
                    return describe;
                }

                public String getDistrict() {
                    return district;
                }

                public String getFollow() {
                    return follow;
                }

                public List<String> getImage() {
                    return image;
                }

                public String getLandmark() {
                    return landmark;
                }

                public String getLine_name() {
                    return line_name;
                }

                public String getName() {
                    return name;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getRentUnit() {
                    return rentUnit;
                }

                public String getStation_name() {
                    return station_name;
                }

                public String getThumb_img() {
                    return thumb_img;
                }
            }
        }

        public static class PhoneBean {
            /**
             * Phone entries hold only a name and a phone, both strings, so no number format is
             * enforced.
             */
            private String contacts_name;
            private String contacts_phone;

            public String getContacts_name() {
                return contacts_name;
            }

            public String getContacts_phone() {
                return contacts_phone;
            }
        }

        public static class SettledBean {
            /**
             * building_id is an int and reads 0 when absent, so 0 cannot be told apart from a
             * missing id.
             */
            private int building_id;
            private String building_name;
            private String company_name;
            /**
             * image_url is kept as a plain string, and nothing here checks that it forms a valid
             * URL.
             */
            private String image_url;
            private String industry;
            private String scale;
            private String work_address;

            public int getBuilding_id() {
                return building_id;
            }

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

            public String getWork_address() {
                return work_address;
            }
        }
    }
}
