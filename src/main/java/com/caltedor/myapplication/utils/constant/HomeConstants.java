/*
 * Three consecutive int codes, 0 to 2, that tell the home page's section kinds apart.
 */
package com.caltedor.myapplication.utils.constant;

public class HomeConstants {
    public static final int HOME_TOP = 0;   // 首页置顶  活动信息
    public static final int HOT_BUSINESS = 1; //热门商圈
    public static final int YOULIKE=2; //猜你喜欢
}
