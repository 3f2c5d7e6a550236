package com.caltedor.myapplication.huanxinchat;

import java.io.Serializable;
import java.util.List;

/**
 * The three quick-reply phrases of the chat screen (customerLanguage), edited in EditTalkActivity.
 */
public class CustomerLanguageBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String language;

        public int getId() {
            return id;
        }

        public String getLanguage() {
            return language;
        }
    }
}
