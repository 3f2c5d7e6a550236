/*
 * Every field in both classes has a getter and a setter, so an instance can be created and filled
 * in code before use, not only parsed. The top level holds a user_id string and a data block with
 * page, width, opacity and the string fields r, g and b.
 */
package com.caltedor.myapplication.ui.me.kongjian.bean;

public class GetQRBean {
    private DataBean data;
    private String user_id;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public static class DataBean {
        /**
         * b, g, r and page are Strings, while width and opacity are ints that default to 0 when
         * not set.
         */
        private String b;
        private String g;
        private int opacity;
        private String page;
        private String r;
        private int width;

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }

        public String getG() {
            return g;
        }

        public void setG(String g) {
            this.g = g;
        }

        public int getOpacity() {
            return opacity;
        }

        public void setOpacity(int opacity) {
            this.opacity = opacity;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
