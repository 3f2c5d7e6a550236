/*
 * Holds a list under data of entries with an id, a name and a status.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena;

import java.util.List;

public class TeamInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * status has a setter and defaults to 0 when unset, so it can be rewritten on a parsed
         * entry in place.
         */
        private int status;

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
    }
}
