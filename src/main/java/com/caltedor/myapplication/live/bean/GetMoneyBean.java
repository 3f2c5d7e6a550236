package com.caltedor.myapplication.live.bean;

/**
 * The answer to opening a red packet (getMoney): status 200 with the amount won.
 */
public class GetMoneyBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
