/*
 * Holds a company's editable details under data: names, nature, industry, rent and space strings,
 * remarks and a list of contacts. The company fields have getters only. Each ContactBean is fully
 * mutable and starts its strings as empty rather than null, so rows can be created in code and
 * filled in place.
 */
package com.caltedor.myapplication.ui.me.directories.bean;

import java.util.List;

public class EditPhoneDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String building_name;
        private String company_name;
        /**
         * company_nature carries the text and company_nature_id the int id, and nothing here keeps
         * the two consistent.
         */
        private String company_nature;
        private int company_nature_id;
        private List<ContactBean> contact;
        private String industry;
        /**
         * office_rent and office_space stay strings, and no numeric parsing is done here.
         */
        private String office_rent;
        private String office_space;
        private String phone;
        private String remarks;
        private String scale;
        private String work_address;

        public String getBuilding_name() {
            return building_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_nature() {
            return company_nature;
        }

        public int getCompany_nature_id() {
            return company_nature_id;
        }

        /**
         * Returns the held list itself, so adding or removing rows through it changes this bean.
         */
        public List<ContactBean> getContact() {
            return contact;
        }

        public String getIndustry() {
            return industry;
        }

        public String getOffice_rent() {
            return office_rent;
        }

        public String getOffice_space() {
            return office_space;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getScale() {
            return scale;
        }

        public String getWork_address() {
            return work_address;
        }

        public static class ContactBean {
            // a row the screen adds is checked with equals("") before the user has typed
            private String contacts_name = "";
            private String contacts_phone = "";
            private String contacts_title = "";
            /**
             * The int ids read 0 until set, and a 0 cannot be told apart from an unset id.
             */
            private int user_id;
            /**
             * add starts false and changes only through setAdd.
             */
            private boolean add;
            private int company_id;
            private int settled_id;
            /**
             * user_type is a raw int with no range check.
             */
            private int user_type;

            public String getContacts_name() {
                return contacts_name;
            }

            public void setContacts_name(String contacts_name) {
                // Accepts null, which replaces the "" default; after that, a
                // contacts_name.equals("") call would throw.
                this.contacts_name = contacts_name;
            }

            public String getContacts_phone() {
                return contacts_phone;
            }

            public void setContacts_phone(String contacts_phone) {
                this.contacts_phone = contacts_phone;
            }

            public String getContacts_title() {
                return contacts_title;
            }

            public void setContacts_title(String contacts_title) {
                this.contacts_title = contacts_title;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public boolean isAdd() {
                return add;
            }

            public void setAdd(boolean add) {
                this.add = add;
            }

            public int getCompany_id() {
                return company_id;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public int getSettled_id() {
                return settled_id;
            }

            public void setSettled_id(int settled_id) {
                this.settled_id = settled_id;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }
        }
    }
}
