package com.caltedor.myapplication;

import android.os.Bundle;

/**
 * The main screen under its former name; older callers reach the last one opened through
 * getMainActivity().
 */
public class MainActivityNew extends MainActivityThree {
    private static MainActivityNew mainActivity;

    public static MainActivityNew getMainActivity() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }
}
