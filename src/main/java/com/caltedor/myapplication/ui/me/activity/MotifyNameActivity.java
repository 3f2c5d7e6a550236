/*
 * Edits one text value. The field starts with the etcotent extra, and tapping done returns the
 * trimmed text to the caller as comname with RESULT_OK. If the text is empty after trimming, the
 * screen stays open and shows a toast. Back finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.ToastUtils;

public class MotifyNameActivity extends AppCompatActivity {

    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittledone)
    TextView tvTittledone;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motify_name);
        ButterKnife.bind(this);
        // getStringExtra gives null when etcotent is absent; setText(null) then shows an empty
        // field, and the log prints "namenull".
        Intent intent = getIntent();
        if (intent != null) {
            String etcotent = intent.getStringExtra("etcotent");
            MyLog.e("name"+etcotent);
            etInput.setText(etcotent);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_tittledone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tittledone:
                // Because of the trim, "  abc  " is returned as "abc", and "   " is rejected as
                // empty.
                String comName = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(comName)) {
                    Intent intent = new Intent();
                    intent.putExtra("comname", comName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showLong("请输入要修改的信息");
                }
                break;
        }
    }
}
