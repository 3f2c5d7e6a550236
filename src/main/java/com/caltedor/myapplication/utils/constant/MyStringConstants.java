/*
 * String forms of the listing-type codes, "0" to "4", matching MyConstants' numeric type codes,
 * plus three non-final view-mode codes.
 */
package com.caltedor.myapplication.utils.constant;

public class MyStringConstants {
     public static final String RENTSBEAN="rtb";
    public static final String allType="0";//全部
    public static final String rentType="1";
    public static final String officeType="2";
    public static final String saleType="4";
    public static final String stationType="3";
    public static String list = "1";
    public static String map = "2";
    public static String main = "3";
}
