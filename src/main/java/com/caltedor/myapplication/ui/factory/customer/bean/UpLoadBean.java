/*
 * One entry in an upload image list, holding the full image address, the halfurl key and a flag
 * for showing its delete button.
 */
package com.caltedor.myapplication.ui.factory.customer.bean;

/**
 * 上传图片列表的一项：完整地址、七牛key、是否显示删除按钮
 */
public class UpLoadBean {
    private String url;
    private String halfurl;
    /**
     * showDelete is public and also has accessors, so it can be changed either way.
     */
    public boolean showDelete;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHalfurl() {
        return halfurl;
    }

    public void setHalfurl(String halfurl) {
        this.halfurl = halfurl;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
