/*
 * Shows a month calendar in a full-width dialog anchored to the bottom of the window, using a
 * MonthDateView with a WeekDayView header. It also offers an "anytime" choice. The left and right
 * areas page the month and refresh the year-month header. A tapped day is sent to the listener as
 * a zero-padded year-month-day string and as numbers. The anytime view sends a fixed label
 * instead. Either choice closes the dialog. initView must run before initEvent, as the public
 * constructors do, because the handlers use the looked-up views.
 */
package com.caltedor.myapplication.utils.calendarutils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltedor.myapplication.R;

public class MyCalendarDialog2 extends Dialog {

    private View tv_anytime;
    private ImageView iv_left;
    private RelativeLayout rl_right;
    private RelativeLayout rl_left;
    private ImageView iv_right;
    private MonthDateView month_view;
    private WeekDayView week_view;
    private TextView tv_month;
    /**
     * Has to be registered before the user taps a day or the anytime view, since both handlers
     * call it without a null check.
     */
    private OnDaySelectListenner onDaySelectListenner;

    /**
     * onSelectDay may carry either a date string or the fixed anytime label, and only the date
     * path follows it with onSelectDayNumber.
     */
    public interface OnDaySelectListenner {
        void onSelectDay(String dale);
        void onSelectDayNumber(int year,int month,int day);
    }

    public MyCalendarDialog2(@NonNull Context context) {
        super(context);
        initView();
        initEvent();
    }

    public MyCalendarDialog2(@NonNull Context context, int theme) {
        super(context, theme);
        initView();
        initEvent();
    }

    private void initEvent() {
        // The month value from the view is displayed plus one, so a stored 0 is shown as 1月.
        int month = month_view.getmSelMonth() + 1;
        int year = month_view.getmSelYear();
        tv_month.setText(year + "年" + month + "月");
        //月份显示
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paging happens before the header is rebuilt, so the label always reads the month
                // now on screen.
                month_view.onRightClick();
                int month = month_view.getmSelMonth() + 1;
                int year = month_view.getmSelYear();
                tv_month.setText(year + "年" + month + "月");
            }
        });
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                month_view.onLeftClick();
                int month = month_view.getmSelMonth() + 1;
                int year = month_view.getmSelYear();
                tv_month.setText(year + "年" + month + "月");
            }
        });
        tv_anytime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a fixed label rather than a date and skips onSelectDayNumber, so a
                // listener cannot assume onSelectDay text is always parseable.
                onDaySelectListenner.onSelectDay("随时入驻");
                dismiss();
            }
        });
        month_view.setDateClick(new MonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                int year = month_view.getmSelYear();
                String dayString = month_view.getmSelDay() + "";
                // A one-character value gets a leading zero, so year Y, month value 8 and day 3
                // become "Y-09-03".
                if(dayString.length() == 1){
                    dayString = "0" + dayString;
                }
                String monthString = (month_view.getmSelMonth() + 1) + "";
                if(monthString.length() == 1){
                    monthString = "0" + monthString;
                }
                onDaySelectListenner.onSelectDay(year + "-" + monthString + "-" + dayString);
                // Parsing the padded strings back with Integer.valueOf yields 9 and 3 for that
                // example.
                onDaySelectListenner.onSelectDayNumber(year,Integer.valueOf(monthString) , Integer.valueOf(dayString));
                dismiss();
            }
        });
    }

    public void setOnDaySelectListenner(OnDaySelectListenner onLevelSelectListenner) {
        this.onDaySelectListenner = onLevelSelectListenner;
    }

    private void initView() {
        Window window = this.getWindow();
        // Bottom gravity with zero decor padding and a MATCH_PARENT width makes the dialog fill
        // the window width, and its height wraps the calendar content.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams parms = window.getAttributes();
        parms.width = WindowManager.LayoutParams.MATCH_PARENT;
        parms.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(parms);
        // calendardialog2 must provide tv_anytime as well as the ids shared with the plain
        // calendar, because every looked-up view is used without a check.
        setContentView(R.layout.calendardialog2);
        week_view = findViewById(R.id.week_view);
        month_view = findViewById(R.id.month_view);
        iv_left = findViewById(R.id.iv_left);
        rl_left = findViewById(R.id.rl_left);
        rl_right = findViewById(R.id.rl_right);
        iv_right = findViewById(R.id.iv_right);
        tv_month = findViewById(R.id.tv_month);
        tv_anytime = findViewById(R.id.tv_anytime);

        week_view.setmStrokeWidth(0);
        // Clears the week header's stroke and sets the day text colour for the month grid.
        month_view.setmDayColor(Color.parseColor("#FF333333"));

    }

    /**
     * Skips initView and initEvent, so a dialog made this way has no content view or handlers.
     */
    protected MyCalendarDialog2(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
