/*
 * Mirrors a paged response in which the list of shows sits one level deeper, under data.data, so a
 * reader calls getData().getData() to reach the rows. Each row carries ids, display texts and
 * three times stored as longs, which nothing here converts. With no setters, a row is read exactly
 * as it was parsed.
 */
package com.caltedor.myapplication.livek.bean;

import java.util.List;

/**
 * One page of my company's live shows (liveList): status 0 live, 1 waiting, else ended.
 */
public class LiveKBean {
    /**
     * This is null when the response has no data object, so code that reaches for the list must
     * check both levels.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private int status;
            /**
             * The chat room id is text, unlike the numeric show id above, so the two are not
             * interchangeable.
             */
            private String room_id;
            private String live_name;
            private String live_img;
            private String head_img;
            private String company_name;
            private String connect;
            private String play_back;
            /**
             * These numeric fields read as 0 when the response omits them, so a missing time
             * cannot be told apart from 0.
             */
            private long plan_start_time;
            private long live_start_time;
            private long live_end_time;
            /**
             * Unlike the three long times above, live_time is kept as text.
             */
            private String live_time;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getLive_img() {
                return live_img;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getConnect() {
                return connect;
            }

            public String getPlay_back() {
                return play_back;
            }

            public long getPlan_start_time() {
                return plan_start_time;
            }

            public long getLive_start_time() {
                return live_start_time;
            }

            public long getLive_end_time() {
                return live_end_time;
            }

            public String getLive_time() {
                return live_time;
            }
        }
    }
}
