/*
 * Maps a ranking in three parts. topThree and rank share the user fields because RankBean extends
 * TopThreeBean and only adds its position. mineRank stands alone with just a position, an avatar
 * and an amount. status and msg sit beside data at the top level.
 */
package com.caltedor.myapplication.live.bean;

import java.util.List;

/**
 * Red-packet ranking of a live room (moneyRank): the top three, the rest, and my own place.
 */
public class MoneyRankBean {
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
        private List<TopThreeBean> topThree;
        private List<RankBean> rank;
        private MineRankBean mineRank;

        public List<TopThreeBean> getTopThree() {
            return topThree;
        }

        public List<RankBean> getRank() {
            return rank;
        }

        public MineRankBean getMineRank() {
            return mineRank;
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
         * Inherits user_name, phone, head_img and amount, so a row past the top three exposes all
         * of them plus rank.
         */
        public static class RankBean extends TopThreeBean {
            /**
             * The position is a String, not an int, so sorting by it needs parsing first: as text,
             * "10" sorts before "9".
             */
            private String rank;

            public String getRank() {
                return rank;
            }
        }

        /**
         * Not a subclass of TopThreeBean, so it has no user_name or phone.
         */
        public static class MineRankBean {
            private String rank;
            private String head_img;
            /**
             * Amounts are Strings throughout this bean, so any arithmetic on them needs parsing
             * first.
             */
            private String amount;

            public String getRank() {
                return rank;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
