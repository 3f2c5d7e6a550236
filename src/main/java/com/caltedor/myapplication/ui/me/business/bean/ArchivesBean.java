/*
 * Read-only holder for sections of labelled rows: data.model is a list of sections, and each
 * section has a header and rows made of key, value and phone_url strings.
 */
package com.caltedor.myapplication.ui.me.business.bean;

import java.util.List;

public class ArchivesBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<ModelBean> model;

        public List<ModelBean> getModel() {
            return model;
        }

        public static class ModelBean {
            private List<DataBean> data;
            private String header;

            public List<DataBean> getData() {
                return data;
            }

            public String getHeader() {
                return header;
            }

            /**
             * All three fields are Strings with getters only, and an absent key leaves its field
             * null.
             */
            public static class DataBean {
                private String key;
                private String phone_url;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getPhone_url() {
                    return phone_url;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
