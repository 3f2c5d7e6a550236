package com.caltedor.myapplication.ui.me.activity;

/**
 * Read-only holder for data with a single int status; a missing status reads as 0.
 */
public class CheckStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
