/*
 * Single-field editor: it reads a title and starting text from the launching Intent, places the
 * cursor after that text, and on save hands the edited text back. Back closes without a result.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

/**
 * Edits one card field for MyCardActivity. "ct" is the title and "content" the current value;
 * 保存 returns the trimmed text as "content" with RESULT_OK.
 */
public class CommenEdtActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as a field because onClick reads it on save, after onCreate has returned.
     */
    protected EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_commen_edt);
        edtContent = findViewById(R.id.edt_content);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        Intent intent = getIntent();
        tvTittle.setText(intent.getStringExtra("ct"));
        String content = intent.getStringExtra("content");
        // Only content that the inherited isEmpty does not reject is put into the field; otherwise
        // the field stays blank.
        if (!isEmpty(content)) {
            edtContent.setText(content);
            // Moves the cursor to the end, so for "abc" it sits at position 3 and typing continues
            // after the existing text.
            edtContent.setSelection(content.length());
        }
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Finishing without setResult leaves the result as RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_save:
                Intent data = new Intent();
                // The text is trimmed, so "  abc " comes back as "abc" and whitespace-only input
                // comes back as an empty string.
                data.putExtra("content", edtContent.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
