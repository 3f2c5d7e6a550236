/*
 * Maps a list of rooms under two nested levels that are both called data, so getData().getData()
 * returns the rows. Each row carries a numeric status and approval_status next to the ready-made
 * texts statusStr and statusApprovalStr, so a screen can show the text and branch on the number.
 */
package com.caltedor.myapplication.live.bean;

import java.util.List;

/**
 * My viewing rooms (BatList, list=create or visitor).
 */
public class ListBatBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when nothing fills it, so check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String live_name;
            private String thumb_img;
            private String created_at;
            private int status;
            /**
             * Display text paired with status. Nothing here derives one from the other, so both
             * must arrive filled.
             */
            private String statusStr;
            private int approval_status;
            private String statusApprovalStr;

            public int getId() {
                return id;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public int getApproval_status() {
                return approval_status;
            }

            public String getStatusApprovalStr() {
                return statusApprovalStr;
            }
        }
    }
}
