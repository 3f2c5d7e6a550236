/*
 * Plain mutable bean with a getter and setter for each field: title, content, pic, url, three type
 * strings and a long time. It implements Serializable, so a whole instance can be carried as one
 * Serializable extra. No field is checked or derived, and strings stay null until set.
 */
package com.caltedor.myapplication.huanxinchat;

import java.io.Serializable;

/**
 * One system / activity / sales-control / team message, read from a Hyphenate message's attributes
 * or from the chatList records; passed between screens as a Serializable extra.
 */
public class MessageBean implements Serializable {
    private String title;
    private String content;
    private String pic;
    private String url;
    /**
     * type, type1 and type_value are three independent strings. Nothing here links or validates
     * them.
     */
    private String type;
    private String type1;
    private String type_value;
    /**
     * Primitive long, so it reads 0 until setTime is called.
     */
    private long time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
