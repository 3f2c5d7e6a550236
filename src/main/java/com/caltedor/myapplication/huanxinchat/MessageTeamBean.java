package com.caltedor.myapplication.huanxinchat;

import java.util.List;

/**
 * Team invitations (teamList): company, time, status (0 open, 1 accepted, else refused) and the
 * invitation code that joinTeam answers.
 */
public class MessageTeamBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String company_name;
        private String created_at;
        private int status;
        private String code;

        public String getCompany_name() {
            return company_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }
    }
}
