package com.caltedor.myapplication.livek.bean;

/**
 * The answer to making an exclusive red packet (sendMessage): the new packet's id.
 */
public class SendExclusiveMoeySuccessKBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int redpack_id;

        public int getRedpack_id() {
            return redpack_id;
        }
    }
}
