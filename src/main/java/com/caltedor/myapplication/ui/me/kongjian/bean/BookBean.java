/*
 * Holds data with an id plus share_title and share_content strings. There are no setters, so
 * values come only from deserialization.
 */
package com.caltedor.myapplication.ui.me.kongjian.bean;

public class BookBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String share_title;
        private String share_content;

        public int getId() {
            return id;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }
    }
}
