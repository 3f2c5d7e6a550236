/*
 * Response wrapper: status and msg, then a DataBean with three int flags XM, XK and SJ, the same
 * three names PowerBean carries in MainBeanNew.
 */
package com.caltedor.myapplication;

/**
 * UserPower 的返回: the user's XM / XK / SJ role flags
 */
public class RoleUserBean {
    private int status;
    private String msg;
    /**
     * Null until set, so callers check it before reading the flags.
     */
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

    /**
     * Each flag is an int, so an absent flag reads as 0 and cannot be told apart from one sent as
     * 0.
     */
    public static class DataBean {
        private int XM;
        private int XK;
        private int SJ;

        public int getXM() {
            return XM;
        }

        public void setXM(int XM) {
            this.XM = XM;
        }

        public int getXK() {
            return XK;
        }

        public void setXK(int XK) {
            this.XK = XK;
        }

        public int getSJ() {
            return SJ;
        }

        public void setSJ(int SJ) {
            this.SJ = SJ;
        }
    }
}
