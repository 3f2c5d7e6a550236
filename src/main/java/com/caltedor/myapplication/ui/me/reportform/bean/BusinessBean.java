/*
 * Wraps a list of entries, each with a date text, a time, a title and a url, under two nested
 * levels both named data, so callers reach the list through getData().getData().
 */
package com.caltedor.myapplication.ui.me.reportform.bean;

import java.util.List;

public class BusinessBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when nothing fills it, so callers must check before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String date_text;
            private String time;
            private String title;
            private String url;

            public String getDate_text() {
                return date_text;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
