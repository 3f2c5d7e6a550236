/*
 * Read-only tag list in which the text of each entry is held in sync.
 */
package com.caltedor.myapplication.businesscard.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's customer tags (tagList).
 */
public class TagListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can travel in an Intent or Bundle; every field added must also be
     * serializable.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String sync;
        private int color;

        public int getId() {
            return id;
        }

        public String getSync() {
            return sync;
        }

        public int getColor() {
            return color;
        }
    }
}
