/*
 * Read-only model of a list of named, typed groups, each carrying its own list of rows made of
 * name, value, settled, industry and people_num strings.
 */
package com.caltedor.myapplication.brand.bean;

import java.util.List;

public class BulidingBrandBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * The inner list has the same key, data, as the outer one, so the two nested types must stay
     * distinct.
     */
    public static class DataBeanX {
        private String name;
        private String type;
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String value;
            private String settled;
            private String industry;
            /**
             * people_num is a string, not a number.
             */
            private String people_num;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getSettled() {
                return settled;
            }

            public String getIndustry() {
                return industry;
            }

            public String getPeople_num() {
                return people_num;
            }
        }
    }
}
