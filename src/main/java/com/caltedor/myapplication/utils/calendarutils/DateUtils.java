/*
 * Month arithmetic for MonthDateView, with months 0-11 as in Calendar.
 */
package com.caltedor.myapplication.utils.calendarutils;

import java.util.Calendar;

public class DateUtils {

    /**
     * 某月的天数
     *
     * @param month 0-11, as in Calendar
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so only the fields set next count. February of a leap
        // year then gives 29.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 某月第一天是星期几: 0 for Sunday ... 6 for Saturday */
    public static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK is 1 for Sunday up to 7, whatever the locale's first weekday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
