/*
 * Looks up the first calendar on the device, inserts a one-hour event starting at reminderTime,
 * then attaches a reminder to that event. The reminder step needs the event's id, which is read
 * from the inserted row's URI. It returns early if no calendar exists or the insert gives no URI,
 * and logs instead of throwing when the calendar permission is missing.
 */
package com.caltedor.myapplication.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * 添加日历提醒: writes a one-hour event into the device's first calendar, with a reminder
 * previousDate days ahead. Without a calendar (or without the permission) nothing is written.
 */
public class CalendarReminderUtils {

    public static void addCalendarEvent(Context context, String title, String description, long reminderTime, int previousDate) {
        // try-with-resources closes the cursor on every return path, including the early returns
        // below.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // No calendar row, or no provider result, means nothing is written.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // Takes the first calendar returned; no account or type is checked.
            long calendarId = cursor.getLong(0);
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.DTSTART, reminderTime);
            // The end is one hour later, 60 × 60 × 1000 = 3,600,000 ms after the start.
            event.put(CalendarContract.Events.DTEND, reminderTime + 60 * 60 * 1000);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last segment of the returned URI, e.g. a URI ending in /42
            // gives event 42.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // Days are turned into minutes before the start, e.g. previousDate 2 gives 2 × 24 × 60
            // = 2880, and 0 alerts at the start time.
            reminder.put(CalendarContract.Reminders.MINUTES, previousDate * 24 * 60);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        } catch (SecurityException e) {
            MyLog.e("没有日历权限" + e.getMessage());
        }
    }
}
