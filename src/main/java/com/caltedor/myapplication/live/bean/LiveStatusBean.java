package com.caltedor.myapplication.live.bean;

/**
 * A live show's state (getLiveStatus): 0 live, 1 not started, 2 ended, with its stream address.
 */
public class LiveStatusBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String connect;

        public int getStatus() {
            return status;
        }

        public String getConnect() {
            return connect;
        }
    }
}
