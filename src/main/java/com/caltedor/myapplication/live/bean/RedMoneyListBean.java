/*
 * Maps a status, a message and a list of packets, each known only by its redpack_id string.
 */
package com.caltedor.myapplication.live.bean;

import java.util.List;

/**
 * The red packets still open to me in a live room (getRedMoneyList).
 */
public class RedMoneyListBean {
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
        private List<RedpackListBean> redpackList;

        public List<RedpackListBean> getRedpackList() {
            return redpackList;
        }

        public static class RedpackListBean {
            private String redpack_id;

            public String getRedpack_id() {
                return redpack_id;
            }

            /**
             * The only setter in this bean, so an id can also be set on an object built in code.
             */
            public void setRedpack_id(String redpack_id) {
                this.redpack_id = redpack_id;
            }
        }
    }
}
