/*
 * Plain data holder for a status code, a message and a nested DataBean of ten ints and three
 * strings. It has only getters and setters: no validation, defaults or copying. Each value is
 * whatever was last set, or 0 or null until then.
 */
package com.caltedor.myapplication.ui.me.activity;

public class BookStatusBean {

    /**
     * Any int is accepted. The class itself gives status no meaning and does not check it against
     * msg or data.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called, so callers must check it before reading nested values.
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
     * Declared static, so instances can be built without an enclosing BookStatusBean.
     * Reflection-based mappers that create the nested object directly rely on that.
     */
    public static class DataBean {

        /**
         * The ten int fields below default to 0 and accept any value. No getter turns them into
         * booleans or ranges.
         */
        private int share;
        private int logo;
        private int description;
        private int pv;
        private int auto_rotate;
        private int vr;
        private int gyro;
        private int writer_name;
        private int littleplanet;
        private int vr_id;
        /**
         * These three strings stay null unless set.
         */
        private String share_content;
        private String thumb_img;
        private String share_title;

        /**
         * Like every accessor here, this only reads or writes the field, with no side effects.
         */
        public int getVr_id() {
            return vr_id;
        }

        public void setVr_id(int vr_id) {
            this.vr_id = vr_id;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public int getGyro() {
            return gyro;
        }

        public void setGyro(int gyro) {
            this.gyro = gyro;
        }

        public int getAuto_rotate() {
            return auto_rotate;
        }

        public void setAuto_rotate(int auto_rotate) {
            this.auto_rotate = auto_rotate;
        }

        public int getDescription() {
            return description;
        }

        public void setDescription(int description) {
            this.description = description;
        }

        public int getVr() {
            return vr;
        }

        public void setVr(int vr) {
            this.vr = vr;
        }

        public int getWriter_name() {
            return writer_name;
        }

        public void setWriter_name(int writer_name) {
            this.writer_name = writer_name;
        }

        public int getLogo() {
            return logo;
        }

        public void setLogo(int logo) {
            this.logo = logo;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public int getLittleplanet() {
            return littleplanet;
        }

        public void setLittleplanet(int littleplanet) {
            this.littleplanet = littleplanet;
        }
    }
}
