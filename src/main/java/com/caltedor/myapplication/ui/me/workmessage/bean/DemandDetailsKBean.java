/*
 * Holds one detail record in a single data object: content text, a district landmark, int
 * need_type and view_count, a UnitBean of area and price fields, and a UserBean of contact fields.
 * No setters exist, so values come from outside and read as null or 0 when absent.
 */
package com.caltedor.myapplication.ui.me.workmessage.bean;

public class DemandDetailsKBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String district_landmark;
        /**
         * Int with no range check; 0 stands for both an unset value and a real 0.
         */
        private int need_type;
        private UnitBean unit;
        private UserBean user;
        private int view_count;

        public String getContent() {
            return content;
        }

        public String getDistrict_landmark() {
            return district_landmark;
        }

        public int getNeed_type() {
            return need_type;
        }

        public UnitBean getUnit() {
            return unit;
        }

        public UserBean getUser() {
            return user;
        }

        public int getView_count() {
            return view_count;
        }

        /**
         * need_area and need_price are strings, so any range or unit text inside them passes
         * through unparsed; area_show is an int with no range check.
         */
        public static class UnitBean {
            private int area_show;
            private String need_area;
            private String need_price;

            public int getArea_show() {
                return area_show;
            }

            public String getNeed_area() {
                return need_area;
            }

            public String getNeed_price() {
                return need_price;
            }
        }

        public static class UserBean {
            private String head_img;
            /**
             * An int; the same field name appears as an int in Find_details_Bean.UserBean and
             * MyDetailsBean.ClientUserBean.
             */
            private int hx_id;
            /**
             * Phone kept as a string, so leading zeros and plus signs are kept.
             */
            private String phone;
            private String true_name;

            public String getHead_img() {
                return head_img;
            }

            public int getHx_id() {
                return hx_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getTrue_name() {
                return true_name;
            }
        }
    }
}
