/*
 * Wraps a list of feed entries under data, each holding a username, content, a created_at string
 * and a head_img string.
 */
package com.caltedor.myapplication.ui.home.activity;

import java.util.List;

public class NoticeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FeedsBean> feeds;

        public List<FeedsBean> getFeeds() {
            return feeds;
        }

        public static class FeedsBean {
            private String username;
            private String content;
            /**
             * Kept as a raw string; nothing here parses or checks its format.
             */
            private String created_at;
            private String head_img;

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
