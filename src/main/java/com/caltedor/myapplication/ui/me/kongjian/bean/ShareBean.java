/*
 * Holds a reply made of a status code, a message and a data part that pairs one user profile with
 * a list of rent entries. Every server field is private and has only a getter, so these classes
 * never change those values. The only writable state is the check flag on each rent entry, which
 * callers can change after the object is built.
 */
package com.caltedor.myapplication.ui.me.kongjian.bean;

import java.util.List;

public class ShareBean {
    private DataBean data;
    private String msg;
    /**
     * Kept as a plain int, so a reply with no status leaves it at 0 rather than null.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * Null rather than empty when nothing fills it; callers that loop over getRents must check
         * for that first.
         */
        private List<RentsBean> rents;
        private UserBean user;

        public List<RentsBean> getRents() {
            return rents;
        }

        public UserBean getUser() {
            return user;
        }

        public static class RentsBean {
            private String admissible;
            private String amount;
            private String area;
            /**
             * This field and floor_num, is_show and type are raw ints; the class gives them no
             * meaning and checks no range.
             */
            private int dec_status;
            private String floor;
            private int floor_num;
            private int id;
            private int is_show;
            private String number;
            private String rent;
            private int type;
            /**
             * Starts false for every entry and, unlike the other fields, has a setter, so code
             * holding the list can mark entries one at a time.
             */
            private boolean check;

            public String getAdmissible() {
                return admissible;
            }

            public String getAmount() {
                return amount;
            }

            public String getArea() {
                return area;
            }

            public int getDec_status() {
                return dec_status;
            }

            public String getFloor() {
                return floor;
            }

            public int getFloor_num() {
                return floor_num;
            }

            public int getId() {
                return id;
            }

            public int getIs_show() {
                return is_show;
            }

            public String getNumber() {
                return number;
            }

            public String getRent() {
                return rent;
            }

            public int getType() {
                return type;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * All profile fields are Strings, and any of them is null if nothing fills it; getMassage
         * returns the massage field as stored.
         */
        public static class UserBean {
            private String company;
            private String head_img;
            private String massage;
            private String phone;
            private String real_name;
            private String title;

            public String getCompany() {
                return company;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getMassage() {
                return massage;
            }

            public String getPhone() {
                return phone;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
