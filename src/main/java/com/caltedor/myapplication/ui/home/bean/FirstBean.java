/*
 * Mutable holder of one name String, which is null until setName is called.
 */
package com.caltedor.myapplication.ui.home.bean;

public class FirstBean {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
