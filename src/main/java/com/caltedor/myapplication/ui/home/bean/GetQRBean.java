/*
 * Request object built through setters only, holding a user id and nested DataBean settings. No
 * getters exist, so the values can only be read back through reflection.
 */
package com.caltedor.myapplication.ui.home.bean;

public class GetQRBean {
    private int user_id;
    private DataBean data;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String page;
        private int width;
        private int opacity;
        /**
         * r, g and b are Strings while width and opacity are ints; callers pass each one as its
         * own type.
         */
        private String r;
        private String g;
        private String b;

        public void setPage(String page) {
            this.page = page;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setOpacity(int opacity) {
            this.opacity = opacity;
        }

        public void setR(String r) {
            this.r = r;
        }

        public void setG(String g) {
            this.g = g;
        }

        public void setB(String b) {
            this.b = b;
        }
    }
}
