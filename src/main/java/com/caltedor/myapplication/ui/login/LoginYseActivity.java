/*
 * Shows the activity_login_yse layout with no further logic; addBuilding opens it after a
 * successful application.
 */
package com.caltedor.myapplication.ui.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caltedor.myapplication.R;

public class LoginYseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_yse);
    }
}
