/*
 * Read-only structure for a phone list: data holds remarks, two company ids and a list of
 * sections, each with a header string and a list of rows. A row carries contact fields, generic
 * key/value strings and a phone_url, and nothing here decides which of them are filled.
 */
package com.caltedor.myapplication.ui.me.directories.bean;

import java.util.List;

public class PhoneDetailsBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String remarks;
        /**
         * company_id and login_company_id are separate ints; comparing them is left to callers,
         * and both read 0 when absent.
         */
        private int company_id;
        private int login_company_id;
        private List<ModelBean> model;

        public String getRemarks() {
            return remarks;
        }

        public int getCompany_id() {
            return company_id;
        }

        public int getLogin_company_id() {
            return login_company_id;
        }

        public List<ModelBean> getModel() {
            return model;
        }

        public static class ModelBean {
            private List<DataBean> data;
            /**
             * There is one header string per section, with that section's rows held in data in
             * list order.
             */
            private String header;

            public List<DataBean> getData() {
                return data;
            }

            public String getHeader() {
                return header;
            }

            public static class DataBean {
                private String contacts_name;
                private String contacts_phone;
                private String contacts_title;
                private String create_name;
                /**
                 * key and value are plain strings with no lookup or mapping here.
                 */
                private String key;
                private String value;
                private String phone_url;

                public String getContacts_name() {
                    return contacts_name;
                }

                public String getContacts_phone() {
                    return contacts_phone;
                }

                public String getContacts_title() {
                    return contacts_title;
                }

                public String getCreate_name() {
                    return create_name;
                }

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public String getPhone_url() {
                    return phone_url;
                }
            }
        }
    }
}
