package com.caltedor.myapplication.livek.bean;

import com.caltedor.myapplication.live.bean.LiveStatusBean;

/**
 * A live show's state as the host's screen reads it (getLiveStatus).
 */
public class LiveStatusKBean {
    private int status;
    private String msg;
    private LiveStatusBean.DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public LiveStatusBean.DataBean getData() {
        return data;
    }
}
