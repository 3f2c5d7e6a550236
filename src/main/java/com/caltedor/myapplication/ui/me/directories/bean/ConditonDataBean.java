/*
 * Read-only bundle of option lists for follow, industry, company nature, status, districts and
 * users, where each item pairs an int key or id with a display string. The field names of those
 * pairs differ by list (key/val, key/value, id/district_name, id/show_name), so each list is read
 * through its own getters. Only UsersBean has setters.
 */
package com.caltedor.myapplication.ui.me.directories.bean;

import java.util.List;

public class ConditonDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FollowBean> follow;
        private List<IndustryBean> industry;
        private List<CompanyNatureBean> companyNature;
        private List<DistrictsBean> districts;
        private List<StatusBean> status;
        private List<UsersBean> users;

        public List<FollowBean> getFollow() {
            return follow;
        }

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public List<CompanyNatureBean> getCompanyNature() {
            return companyNature;
        }

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        public List<StatusBean> getStatus() {
            return status;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class CompanyNatureBean {
            /**
             * Keys are ints, so an absent key reads 0 and looks the same as a real key 0.
             */
            private int key;
            private String val;

            public int getKey() {
                return key;
            }

            public String getVal() {
                return val;
            }
        }

        public static class DistrictsBean {
            private String district_name;
            /**
             * The district id is also an int that reads 0 when missing.
             */
            private int id;

            public String getDistrict_name() {
                return district_name;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * FollowBean stores its text in value, not val as in the other key-based items.
         */
        public static class FollowBean {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class IndustryBean {
            private String val;
            private int key;

            public String getVal() {
                return val;
            }

            public int getKey() {
                return key;
            }
        }

        public static class StatusBean {
            private int key;
            private String val;

            public int getKey() {
                return key;
            }

            public String getVal() {
                return val;
            }
        }

        /**
         * The only item type with setters, so its entries can be created or edited in code as well
         * as read.
         */
        public static class UsersBean {
            private int id;
            private String show_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShow_name() {
                return show_name;
            }

            public void setShow_name(String show_name) {
                this.show_name = show_name;
            }
        }
    }
}
