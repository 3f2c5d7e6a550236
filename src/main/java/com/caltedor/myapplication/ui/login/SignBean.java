/*
 * Read-only holder for a reply with a status code, a message and a flat data object holding id,
 * company, head image, parent id, real name, phone and review flag. Unlike the other login beans,
 * these user fields sit directly in data, not under a user object.
 */
package com.caltedor.myapplication.ui.login;

public class SignBean {
    /**
     * This is a primitive int, so a reply without a status reads as 0; callers decide what each
     * code means, not this class.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String company_name;
        private String head_img;
        private int parent_id;
        private String real_name;
        private String phone;
        private int is_review;

        public int getId() {
            return id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getPhone() {
            return phone;
        }

        public int getIs_review() {
            return is_review;
        }
    }
}
