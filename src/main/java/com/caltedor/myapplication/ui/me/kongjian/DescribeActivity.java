/*
 * Edits and submits a free-text supplementary description for a building. onCreate binds the views
 * and calls initView. initView attaches a live character counter to the text box, then prefills
 * the box from the Intent's "name" extra. The confirm tap posts the current text with building_id
 * under the key supplementary_rewards, to the same Urls.getCreated endpoint that DealActivity
 * uses. The screen closes only when the server answers with status 200.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DescribeActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_geshu)
    TextView tvGeshu;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * Comes from the "building_id" extra, and is 0 when the Intent lacks it.
     */
    private int building_id;
    private int type = 1;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);//透明状态栏
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_describe);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The watcher is added before the field is prefilled further down. Because of that order,
        // the prefilled text already triggers onTextChanged and the counter starts at the real
        // length instead of its layout default.
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measures the whole field rather than using the count argument, so an edit
                // anywhere yields the total. For example, 12 characters show "12/100".
                int length = edtContent.getText().toString().length();
                tvGeshu.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            String nameExtra = intent.getStringExtra("name");
            type = intent.getIntExtra("type", 0);
            building_id = intent.getIntExtra("building_id", 0);
            edtContent.setText(nameExtra);
        }
        llFinshi.setOnClickListener(this);
        tvYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back area and the confirm button are registered with this listener, so these
        // two cases cover every click it receives.
        switch (v.getId()) {
            case R.id.ll_finshi:
                this.finish();
                break;
            case R.id.tv_yes:
                name = edtContent.getText().toString();
                // Logs the building id and the text that are about to be sent.
                MyLog.e("测试为什么不可提交" + building_id + "++++" + name);
                // The text is sent exactly as typed, including an empty string; nothing checks its
                // length or content before the request.
                OkGo.<String>post(Urls.getCreated)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("user_type", MyMethodUtils.getUserType())
                        .params("building_id", building_id)
                        .params("supplementary_rewards", name)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // A non-JSON body or a missing "status" or "msg" key shows a
                                    // failure toast, and the screen stays open.
                                    JSONObject object = new JSONObject(response.body());
                                    int status = object.getInt("status");
                                    String msg = object.getString("msg");
                                    // On status 200 the server's msg is shown and the screen
                                    // closes. Any other status shows the msg and leaves the text
                                    // in place for another attempt.
                                    if (status == 200) {
                                        Toast.makeText(DescribeActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(DescribeActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(DescribeActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                break;

        }
    }
}
