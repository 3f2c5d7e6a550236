/*
 * Unlike most response holders here, this one has setters and is Serializable, and so is its
 * nested DataBean, so the whole object can be built by hand or put into an Intent or Bundle. The
 * update time stays the raw string the server sent; any comparison with an earlier value is up to
 * the caller.
 */
package com.caltedor.myapplication.ui;

import java.io.Serializable;

/**
 * 用户引导 (guide) 的返回: when the page's guide last changed
 */
public class GuideBean implements Serializable {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String updated_at;

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
