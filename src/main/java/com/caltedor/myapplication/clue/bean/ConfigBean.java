/*
 * Holds a list of integer-key and string-value pairs for follow-up configuration. getData returns
 * null until the list is filled.
 */
package com.caltedor.myapplication.clue.bean;

import java.util.List;

/**
 * 跟进配置 (getConfig)
 */
public class ConfigBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
