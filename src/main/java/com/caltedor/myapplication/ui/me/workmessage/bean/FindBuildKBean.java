/*
 * Holds a status int beside a list of entries, each with an int id, a name and a thumb_img string.
 * status reads 0 when absent, the same as a real 0, so it cannot show on its own whether the field
 * was set.
 */
package com.caltedor.myapplication.ui.me.workmessage.bean;

import java.util.List;

public class FindBuildKBean {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String thumb_img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb_img() {
            return thumb_img;
        }
    }
}
