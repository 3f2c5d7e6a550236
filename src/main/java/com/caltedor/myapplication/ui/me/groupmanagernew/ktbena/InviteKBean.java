/*
 * Reply used by AddmemberActivity.getInvitation. A status of 200 makes it show data.invitation,
 * and any other status makes it toast msg.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena;

public class InviteKBean {
    private DataBean data;
    private String msg;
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
        private String invitation;
        /**
         * AddmemberActivity does not read project_name.
         */
        private String project_name;

        public String getInvitation() {
            return invitation;
        }

        public String getProject_name() {
            return project_name;
        }
    }
}
