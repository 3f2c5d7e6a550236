package com.caltedor.myapplication.utils;

/**
 * One slice of PieChart / PieChartNew: its share (angle, in percent of the circle), label and color.
 */
public class PieChartBean {
    private int angle;
    private String valuer;
    private int color;

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public String getValuer() {
        return valuer;
    }

    public void setValuer(String valuer) {
        this.valuer = valuer;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
