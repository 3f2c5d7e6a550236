/*
 * Holds a building id, a name and a thumb string. Every field has a getter and a setter, so an
 * instance can be built and filled by hand as well as parsed.
 */
package com.caltedor.myapplication.ui.me.kongjian.bean;

public class BnameAndIdBean {
    private int buidingId;
    private String buidingName;
    private String thumb;

    public int getBuidingId() {
        return buidingId;
    }

    public void setBuidingId(int buidingId) {
        this.buidingId = buidingId;
    }

    public String getBuidingName() {
        return buidingName;
    }

    public void setBuidingName(String buidingName) {
        this.buidingName = buidingName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
