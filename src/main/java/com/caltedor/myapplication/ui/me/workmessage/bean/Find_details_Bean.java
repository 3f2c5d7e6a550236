/*
 * Holds a status and a DataBeanX with one UserBean and a list of DataBean groups, each with a
 * name, a key and a list of ValueBean entries. A ValueBean combines several shapes in one class: a
 * list of DatasBean rows, an ObjectBean, a RentBean, a plain string, and name, thumbnail, district
 * and date fields. Nothing here marks which of them a given entry fills, so readers must
 * null-check each one before use.
 */
package com.caltedor.myapplication.ui.me.workmessage.bean;

import java.util.List;

public class Find_details_Bean {
    private DataBeanX data;
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {
        private UserBean user;
        private List<DataBean> data;

        public UserBean getUser() {
            return user;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * key and name are separate strings; nothing here ties one to the other or keeps keys
         * unique, so duplicate keys pass through as given.
         */
        public static class DataBean {
            private String name;
            private List<ValueBean> value;
            private String key;

            public String getName() {
                return name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public String getKey() {
                return key;
            }

            public static class ValueBean {
                private List<DatasBean> data;
                /**
                 * Date kept as a string; no parsing or format check happens here.
                 */
                private String datetime;
                private String district_name;
                private String name;
                /**
                 * Uses the top-level ObjectBean of this package. That class's RentBean lacks the
                 * int type field of ValueBean.RentBean below, so the two RentBean classes are not
                 * interchangeable.
                 */
                private ObjectBean object;
                private RentBean rent;
                private String string;
                private String thumb_img;
                /**
                 * An int that reads 0 when absent. It is held apart from object's own id, and
                 * nothing keeps the two equal.
                 */
                private int id;

                public List<DatasBean> getData() {
                    return data;
                }

                public String getDatetime() {
                    return datetime;
                }

                public String getDistrict_name() {
                    return district_name;
                }

                public String getName() {
                    return name;
                }

                public ObjectBean getObject() {
                    return object;
                }

                public RentBean getRent() {
                    return rent;
                }

                public String getString() {
                    return string;
                }

                public String getThumb_img() {
                    return thumb_img;
                }

                public int getId() {
                    return id;
                }

                /**
                 * Area and rent each come as a value string plus a unit string, so a display needs
                 * both, for example areaValue "120" joined with its areaUnit. type is an int with
                 * no range check.
                 */
                public static class RentBean {
                    private String areaUnit;
                    private String areaValue;
                    private String rentUnit;
                    private String rentValue;
                    private int type;

                    public String getAreaUnit() {
                        return areaUnit;
                    }

                    public String getAreaValue() {
                        return areaValue;
                    }

                    public String getRentUnit() {
                        return rentUnit;
                    }

                    public String getRentValue() {
                        return rentValue;
                    }

                    public int getType() {
                        return type;
                    }
                }
            }
        }

        /**
         * Contact fields for the one user held beside the groups; phone is a string and hx_id an
         * int.
         */
        public static class UserBean {
            private String company_name;
            private String head_img;
            private int hx_id;
            private String name;
            private String phone;
            private String role_name;

            public String getCompany_name() {
                return company_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getHx_id() {
                return hx_id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getRole_name() {
                return role_name;
            }
        }
    }
}
