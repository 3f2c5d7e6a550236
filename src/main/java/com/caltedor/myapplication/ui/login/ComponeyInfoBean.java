/*
 * Read-only holder for data, then a user with a name, head image, phone, QR code string and review
 * flag. Nothing here assigns the fields, so unfilled getters return null for strings and 0 for
 * ints.
 */
package com.caltedor.myapplication.ui.login;

public class ComponeyInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String username;
            private String head_img;
            private String phone;
            private String qr_code;
            /**
             * Kept as an int, not a boolean; this class does not check which values it may take,
             * and it reads 0 when absent.
             */
            private int is_review;

            public String getUsername() {
                return username;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getPhone() {
                return phone;
            }

            public String getQr_code() {
                return qr_code;
            }

            public int getIs_review() {
                return is_review;
            }
        }
    }
}
