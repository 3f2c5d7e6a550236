package com.caltedor.myapplication.livek.bean;

/**
 * The answer to making a normal or quiz red packet (sendMessage): the new packet's id.
 */
public class NormalRedMoneySuccessKBean {
    private int status;
    private String msg;
    private SendExclusiveMoeySuccessKBean.DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public SendExclusiveMoeySuccessKBean.DataBean getData() {
        return data;
    }
}
