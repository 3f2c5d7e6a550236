package com.caltedor.myapplication;

/**
 * The main screen under its former name; older callers reach the main screen that is running
 * (MainActivityThree keeps it here) through getMainActivity().
 */
public class MainActivityNew extends MainActivityThree {
    static MainActivityThree mainActivity;

    public static MainActivityThree getMainActivity() {
        return mainActivity;
    }
}
