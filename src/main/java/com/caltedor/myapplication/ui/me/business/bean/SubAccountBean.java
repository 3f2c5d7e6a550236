/*
 * Holds two lists under one data object, buildings and users, where each item has a name, an int
 * id and a color flag. The outer getters are read-only, but the items have setters, and the
 * getters return the held lists themselves. A change made through an item therefore alters this
 * bean in place.
 */
package com.caltedor.myapplication.ui.me.business.bean;

import java.util.List;

public class SubAccountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BuildingDataBean> buildingData;
        private List<UsersBean> users;

        public List<BuildingDataBean> getBuildingData() {
            return buildingData;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class BuildingDataBean {
            private String name;
            /**
             * color defaults to false, and setColor changes the item inside the held list
             * directly, with no copy made.
             */
            private boolean color;
            private int id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isColor() {
                return color;
            }

            public void setColor(boolean color) {
                this.color = color;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public static class UsersBean {
            /**
             * Same shape as BuildingDataBean but with real_name in place of name, so code handling
             * both lists has to read them through different getters.
             */
            private int id;
            private String real_name;
            private boolean color;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public boolean isColor() {
                return color;
            }

            public void setColor(boolean color) {
                this.color = color;
            }
        }
    }
}
