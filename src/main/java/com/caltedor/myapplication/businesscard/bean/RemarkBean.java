/*
 * Read-only list of remarks, each with a content string and a created_at string.
 */
package com.caltedor.myapplication.businesscard.bean;

import java.util.List;

/**
 * The remarks written about a chat contact (remarkHistory), newest first.
 */
public class RemarkBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        /**
         * created_at is displayed as it arrives; nothing here parses it as a date.
         */
        private String created_at;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
