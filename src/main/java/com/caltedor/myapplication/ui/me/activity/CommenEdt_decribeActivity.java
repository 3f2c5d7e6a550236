/*
 * Turns the shared one-line editor into a multi-line field capped at 100 characters, with a
 * "count/100" label under it. It starts from the parent's setup and changes only the input rules
 * and the counter. The counter is set once from any text already in the field, then kept current
 * by a text watcher.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.caltedor.myapplication.R;

/**
 * The card's description (个性签名): the same editor as CommenEdtActivity with several lines, at
 * most 100 characters, and a running count.
 */
public class CommenEdt_decribeActivity extends CommenEdtActivity {
    private static final int MAX = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class never sets a layout, so tv_num can only be found because super.onCreate has
        // already set one.
        final TextView tvNum = findViewById(R.id.tv_num);
        tvNum.setVisibility(View.VISIBLE);
        edtContent.setSingleLine(false);
        edtContent.setMinLines(4);
        // This replaces the field's whole filter array with just the length limit, so typed or
        // pasted text past 100 characters is cut off.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        // Text already in the field is counted, so a field holding 12 characters starts out
        // showing "12/100".
        tvNum.setText(edtContent.length() + "/" + MAX);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after the length filter has acted, so the label stops at "100/100".
                tvNum.setText(s.length() + "/" + MAX);
            }
        });
    }
}
