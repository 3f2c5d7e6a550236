/*
 * Presents a calendar picker as a dialog pinned to the bottom of the screen at full width, driven
 * by a MonthDateView grid and a WeekDayView header. The two public constructors run initView,
 * which inflates calendardialog3 and looks up the views, and then initEvent, which needs those
 * fields to attach its click handlers. The paging arrows step the grid by one month and refresh
 * the header text. Choosing a date or tapping tv_anytime hands the selection to
 * OnDaySelectListenner as year-MM-DD and dismisses the dialog.
 */
package com.caltedor.myapplication.ui.me.business.utils;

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
import com.caltedor.myapplication.utils.calendarutils.MonthDateView;
import com.caltedor.myapplication.utils.calendarutils.WeekDayView;

public  class MyCalendarDialog3 extends Dialog {
    private MonthDateView month_view;
    private RelativeLayout rl_left,rl_right;
    private ImageView  iv_left,iv_right;
    private TextView tv_month;
    private WeekDayView week_view;
    private OnDaySelectListenner onDaySelectListenner;
    private View tv_anytime;
    public MyCalendarDialog3(@NonNull Context context) {
        super(context);
        initView();
        initEvent();
    }
    private void initEvent() {
        // The header is set once here for the grid's starting selection, and the arrow handlers
        // keep it current afterwards. Month index 0 shows as 1月.
        int month=month_view.getmSelMonth()+1;
        int year = month_view.getmSelYear();
        tv_month.setText(year+"年" + month + "月");
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month_view.onRightClick();
                int month=month_view.getmSelMonth()+1;

                int year = month_view.getmSelYear();
                tv_month.setText(year+"年" + month + "月");

            }
        });
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging back happens before the read, so the header shows the new month rather
                // than the one just left.
                month_view.onLeftClick();
                int month=month_view.getmSelMonth()+1;
                int year = month_view.getmSelYear();
                tv_month.setText(year+"年" + month + "月");
            }
        });
        // Unlike a date tap, this handler fires only onSelectDay, passing the grid's current
        // selection without the numeric callback.
        tv_anytime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = month_view.getmSelYear();

                // "day" holds the day and "month" the one-based month, so the text is
                // year-month-day. Padding turns month index 8 into "09" and day 5 into "05".
                String day = month_view.getmSelDay()+"";
                if (day.length()==1){
                    day="0"+day;
                }
                String month =(month_view.getmSelMonth()+1)+"";
                if (month.length()==1){
                    month="0"+month;
                }
                onDaySelectListenner.onSelectDay(year + "-" + month + "-" + day );
                dismiss();

            }
        });
        month_view.setDateClick(new MonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                int year = month_view.getmSelYear();

                String day = month_view.getmSelDay()+"";
                if (day.length()==1){
                    day="0"+day;
                }
                String month =(month_view.getmSelMonth()+1)+"";
                if (month.length()==1){
                    month="0"+month;
                }
                // onDaySelectListenner has no null check, so a listener has to be set before the
                // user can tap a date.
                onDaySelectListenner.onSelectDay(year + "-" + month + "-" + day );
                // The padded strings are parsed back to numbers: month "09" and day "05" arrive as
                // 9 and 5.
                onDaySelectListenner.onSelectDayNumber(year,Integer.valueOf(month),Integer.valueOf(day));
                dismiss();
            }
        });
    }

    public void setOnDaySelectListenner(OnDaySelectListenner onDaySelectListenner) {
        this.onDaySelectListenner = onDaySelectListenner;
    }


    public interface OnDaySelectListenner {
        void onSelectDay(String day);
        void onSelectDayNumber(int year, int month, int day);
    }

    private void initView() {
        Window window = getWindow();
        //使dialog在底部显示
        window.setGravity(Gravity.BOTTOM);
        // Removing the decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // This is the same layout that MyCalendarDialo4 uses, so every id looked up below must
        // exist in it for both dialogs.
        setContentView(R.layout.calendardialog3);
        week_view = findViewById(R.id.week_view);
        month_view = findViewById(R.id.month_view);
        iv_left = findViewById(R.id.iv_left);
        rl_left = findViewById(R.id.rl_left);
        rl_right = findViewById(R.id.rl_right);
        iv_right = findViewById(R.id.iv_right);
        tv_month=findViewById(R.id.tv_month);
        tv_anytime=findViewById(R.id.tv_anytime);
        // Sets how the calendar views draw: no stroke on the week header and dark grey day
        // numbers.
        week_view.setmStrokeWidth(0);
        month_view.setmDayColor(Color.parseColor("#FF333333"));
    }
    public MyCalendarDialog3(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
        initEvent();

    }

    /**
     * This constructor skips initView and initEvent, which leaves every view field and click
     * handler unset.
     */
    protected MyCalendarDialog3(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
