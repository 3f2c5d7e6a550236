/*
 * Maps a check result: data carries an int pay and a manager with a name, avatar and phone, read
 * as getData().getPay() and getData().getManager().
 */
package com.caltedor.myapplication.huanxinchat.bean;

/**
 * The paid check (getPower): pay 0 shows the account manager to contact instead.
 */
public class PowerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pay;
        /**
         * Null when nothing fills it, so check it before reading the name or phone.
         */
        private ManagerBean manager;

        public int getPay() {
            return pay;
        }

        public ManagerBean getManager() {
            return manager;
        }

        public static class ManagerBean {
            private String name;
            private String head_img;
            private String phone;

            public String getName() {
                return name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
