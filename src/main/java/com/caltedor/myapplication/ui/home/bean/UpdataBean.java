/*
 * Holds a content string, a url string and an isforce flag, each with a getter and a setter;
 * isforce defaults to false.
 */
package com.caltedor.myapplication.ui.home.bean;

public class UpdataBean {
    private String content;
    private String url;
    private boolean isforce;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Named isIsforce because the boolean field itself is called isforce.
     */
    public boolean isIsforce() {
        return isforce;
    }

    public void setIsforce(boolean isforce) {
        this.isforce = isforce;
    }
}
