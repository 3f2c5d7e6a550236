/*
 * Same shape as IncomeBean, a status plus a list of amount, type and created-at strings. It is a
 * separate type, so lists of the two cannot be assigned to each other.
 */
package com.caltedor.myapplication.ui.me.bean;

import java.util.List;

public class WithidrawBean {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String amount;
        private String amount_type;
        private String created_at;

        public String getAmount() {
            return amount;
        }

        public String getAmount_type() {
            return amount_type;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
