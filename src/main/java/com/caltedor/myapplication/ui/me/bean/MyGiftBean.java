/*
 * Holder for a list of prize entries. Each has a name, an image, a type, an end time, a click
 * count, a share status int, and the title, text and link used for sharing.
 */
package com.caltedor.myapplication.ui.me.bean;

import java.util.List;

public class MyGiftBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int click;
        private String end_time;
        private String prize_img;
        private String prize_name;
        /**
         * prize_type, click and share_status are ints and read 0 when absent, while end_time stays
         * a string and is never turned into a time here.
         */
        private int prize_type;
        private String share_content;
        private int share_status;
        private String share_title;
        private String share_url;

        public int getClick() {
            return click;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPrize_img() {
            return prize_img;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public int getPrize_type() {
            return prize_type;
        }

        public String getShare_content() {
            return share_content;
        }

        public int getShare_status() {
            return share_status;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
