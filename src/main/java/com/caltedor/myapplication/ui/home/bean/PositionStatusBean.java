/*
 * Records five selected indexes, each starting at -1, and compares them by value. equals and
 * hashCode use all five fields, so two instances with the same selections count as equal.
 */
package com.caltedor.myapplication.ui.home.bean;

public class PositionStatusBean {

    /**
     * -1 marks an index as unset. The setters accept any int without checking it.
     */
    private int firstPosition=-1;
    private int secondPosition=-1;
    private int thirdPosition=-1;
    private int arearPosition=-1;
    private int pricePosition=-1;


    /**
     * The exact class must match, so a subclass instance is never equal to a plain
     * PositionStatusBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PositionStatusBean that = (PositionStatusBean) o;

        if (firstPosition != that.firstPosition) return false;
        if (secondPosition != that.secondPosition) return false;
        if (thirdPosition != that.thirdPosition) return false;
        if (arearPosition != that.arearPosition) return false;
        return pricePosition == that.pricePosition;
    }

    /**
     * Folds in the fields with the usual 31 multiplier. With all five at -1, the steps give -1,
     * -32, -993, -30784 and finally -954305, and overflow simply wraps. Since every field is
     * mutable, changing one after an instance is placed in a HashSet or HashMap changes its hash.
     */
    @Override
    public int hashCode() {
        int result = firstPosition;
        result = 31 * result + secondPosition;
        result = 31 * result + thirdPosition;
        result = 31 * result + arearPosition;
        result = 31 * result + pricePosition;
        return result;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public int getSecondPosition() {
        return secondPosition;
    }

    public void setSecondPosition(int secondPosition) {
        this.secondPosition = secondPosition;
    }

    public int getThirdPosition() {
        return thirdPosition;
    }

    @Override
    public String toString() {
        return "PositionStatusBean{" +
                "firstPosition=" + firstPosition +
                ", secondPosition=" + secondPosition +
                ", thirdPosition=" + thirdPosition +
                ", arearPosition=" + arearPosition +
                ", pricePosition=" + pricePosition +
                '}';
    }

    public void setThirdPosition(int thirdPosition) {
        this.thirdPosition = thirdPosition;
    }

    public int getArearPosition() {
        return arearPosition;
    }

    public void setArearPosition(int arearPosition) {
        this.arearPosition = arearPosition;
    }

    public int getPricePosition() {
        return pricePosition;
    }

    public void setPricePosition(int pricePosition) {
        this.pricePosition = pricePosition;
    }
}
