/*
 * Holds a single base64 string under data; getData returns null until data is set.
 */
package com.caltedor.myapplication.ui.home.bean;

public class Base64Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String base64;

        public String getBase64() {
            return base64;
        }
    }
}
