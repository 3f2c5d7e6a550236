/*
 * Holds a list under data of items with id, name, status and a thumb_img string. Unlike the
 * groupmanager class of the same name, data here is a list, not an object.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena;

import java.util.List;

public class RightSettingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * status is the only field with a setter, so it can be rewritten in place on a parsed
         * item. It is 0 when unset.
         */
        private int status;
        private String thumb_img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getThumb_img() {
            return thumb_img;
        }
    }
}
