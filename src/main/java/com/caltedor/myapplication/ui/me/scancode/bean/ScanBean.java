/*
 * Holds a list of entries, each an int id and a name, reached through getData(); with no setter,
 * the list stays null until something outside the class fills it.
 */
package com.caltedor.myapplication.ui.me.scancode.bean;

import java.util.List;

public class ScanBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
