/*
 * Only getters exist, so the fields are set from outside this class's code, for example by a JSON
 * parser, and the balance stays an unparsed string.
 */
package com.caltedor.myapplication.livek.bean;

/**
 * The company's red-packet balance (getAblance).
 */
public class BalanceKBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
