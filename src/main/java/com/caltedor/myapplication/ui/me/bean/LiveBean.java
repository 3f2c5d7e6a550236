/*
 * Wraps a list of top-level DataBean records two levels deep, read as getData().getData(); either
 * level may be null.
 */
package com.caltedor.myapplication.ui.me.bean;

import java.util.List;

public class LiveBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }
    }
}
