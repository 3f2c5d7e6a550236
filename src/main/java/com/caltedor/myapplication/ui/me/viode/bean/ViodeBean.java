/*
 * Wraps a list of items in two layers, so they are reached as getData().getData(), and either
 * layer may be null. Each item holds cover, title and url strings, a duration and an int id and
 * play_count.
 */
package com.caltedor.myapplication.ui.me.viode.bean;

import java.util.List;

public class ViodeBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String cover;
            /**
             * duration is a String, not a number, so any arithmetic or sorting on it needs parsing
             * by the caller.
             */
            private String duration;
            private int id;
            /**
             * play_count is an int, so an absent count reads as 0, the same as a real zero.
             */
            private int play_count;
            private String title;
            private String url;

            public String getCover() {
                return cover;
            }

            public String getDuration() {
                return duration;
            }

            public int getId() {
                return id;
            }

            public int getPlay_count() {
                return play_count;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
