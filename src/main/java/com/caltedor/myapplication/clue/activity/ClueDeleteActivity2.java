/*
 * Shows the activity_clue_delete2 layout and runs ButterKnife binding on it; the class declares no
 * bound fields or listeners of its own.
 */
package com.caltedor.myapplication.clue.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.caltedor.myapplication.R;

public class ClueDeleteActivity2 extends AppCompatActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_delete2);
        ButterKnife.bind(this);
    }


}
