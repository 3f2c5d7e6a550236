/*
 * Splits a ranking response into two lists, topThree and rank, which a screen can show separately.
 * Because RankBean extends TopThreeBean, each ranked row has the same name, phone, avatar and
 * amount getters and adds its own rank text. Amounts and ranks are strings, so no sorting or
 * arithmetic happens here.
 */
package com.caltedor.myapplication.livek.bean;

import java.util.List;

/**
 * Red-packet ranking as the host's screen reads it (moneyRank).
 */
public class MoneyRankKBean {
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
        /**
         * Its size is whatever the server sends; nothing here limits it to three.
         */
        private List<TopThreeBean> topThree;
        private List<RankBean> rank;

        public List<TopThreeBean> getTopThree() {
            return topThree;
        }

        public List<RankBean> getRank() {
            return rank;
        }

        public static class TopThreeBean {
            private String user_name;
            private String phone;
            private String head_img;
            private String amount;

            public String getUser_name() {
                return user_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getAmount() {
                return amount;
            }
        }

        /**
         * Through this inheritance, a RankBean can be passed anywhere a TopThreeBean is expected.
         */
        public static class RankBean extends TopThreeBean {
            private String rank;

            public String getRank() {
                return rank;
            }
        }
    }
}
