/*
 * Holds a list of roles under data. Each role has an int id, role_name, an int type, a config_id
 * string and a nested config list of title and bg pairs.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena;

import java.util.List;

public class RoleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ConfigBean> config;
        private int id;
        private String role_name;
        private int type;
        /**
         * config_id is a String, while id and type are ints, so compare it with equals, not ==.
         */
        private String config_id;

        public List<ConfigBean> getConfig() {
            return config;
        }

        public int getId() {
            return id;
        }

        public String getRole_name() {
            return role_name;
        }

        public int getType() {
            return type;
        }

        public String getConfig_id() {
            return config_id;
        }

        public static class ConfigBean {
            /**
             * bg is an int and the only field in this class with a setter. It starts at 0 and can
             * be changed on a parsed config entry.
             */
            private int bg;
            private String title;

            public int getBg() {
                return bg;
            }

            public void setBg(int bg) {
                this.bg = bg;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
