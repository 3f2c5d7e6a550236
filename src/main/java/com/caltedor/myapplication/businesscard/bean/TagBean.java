package com.caltedor.myapplication.businesscard.bean;

/**
 * The tag being created or edited: its name and colour code (1-5, 0 = none chosen).
 */
public class TagBean {
    private String name;
    private int color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "TagBean{name='" + name + "', color=" + color + "}";
    }
}
