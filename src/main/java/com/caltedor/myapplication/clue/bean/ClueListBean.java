/*
 * Read-only beans, apart from setRead, for a response whose top-level data object wraps a second
 * data list of clue records. Each record holds ids, flags, a message, a creation time string and a
 * nested user with display name, type name and head image.
 */
package com.caltedor.myapplication.clue.bean;

import java.util.List;

/**
 * 线索列表 (TrackList)
 */
public class ClueListBean {
    /**
     * Records sit two levels down, so callers reach them through getData().getData(). Either level
     * stays null if it was never filled.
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
            private int client;
            private int goPage;
            private int read;
            private String msg;
            private String created_time;
            private UserBean user;

            public int getId() {
                return id;
            }

            public int getClient() {
                return client;
            }

            public int getGoPage() {
                return goPage;
            }

            public int getRead() {
                return read;
            }

            /**
             * This is the only setter, so the read flag can be changed in place on a loaded record
             * while every other field keeps its loaded value.
             */
            public void setRead(int read) {
                this.read = read;
            }

            public String getMsg() {
                return msg;
            }

            public String getCreated_time() {
                return created_time;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * Poster details shown with a clue, as three strings: show_name, type_name and
             * head_img.
             */
            public static class UserBean {
                private String show_name;
                private String type_name;
                private String head_img;

                public String getShow_name() {
                    return show_name;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getHead_img() {
                    return head_img;
                }
            }
        }
    }
}
