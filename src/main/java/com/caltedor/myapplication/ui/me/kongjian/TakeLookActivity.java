/*
 * Collects an amount for a building, prefilled from the launching intent, and posts it as
 * "red_envelopes" to Urls.getCreated with the current user's id and type. onCreate styles the
 * status bar, inflates the layout, binds views with ButterKnife and then calls initView, which
 * attaches listeners and reads the "name", "type" and "building_id" extras. The confirm button
 * checks the text and sends the request. A JSON reply with status 200 shows its msg and closes the
 * screen, while any other status shows msg and keeps the screen open. The back view closes the
 * screen without sending.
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
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeLookActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_finshi)
    LinearLayout imgFinshi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private String name;
    /**
     * Replaced in initView by the "type" extra, which falls back to 0, not 1, when an intent is
     * present without that extra.
     */
    private int type = 1;
    /**
     * Sent as the "building_id" parameter on confirm; it stays 0 when the extra is missing.
     */
    private int building_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_take_look);
        // Must follow setContentView, since the bindings look views up in the inflated content,
        // and must precede initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = edText.getText().toString();
                if (text.length() == 2) {
                    if (text.equals("0")) {
                        edText.setFocusable(false);
                        edText.setFocusableInTouchMode(false);
                    } else {
                        edText.setFocusable(true);
                        edText.setFocusableInTouchMode(true);
                    }
                }
            }
        });
        // Both views share this activity's onClick, which tells them apart by view id.
        tvYes.setOnClickListener(this);
        imgFinshi.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            type = intent.getIntExtra("type", 0);
            building_id = intent.getIntExtra("building_id", 0);
            // The text watcher is already attached, so this prefill also runs afterTextChanged
            // once.
            edText.setText(name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes://确定
                // Empty text and these four literal spellings of zero are rejected. "0.000" or
                // non-numeric text is posted unchanged.
                name = edText.getText().toString();
                if (name.isEmpty()) {
                    Toast.makeText(TakeLookActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("0")) {
                    Toast.makeText(TakeLookActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("00")) {
                    Toast.makeText(TakeLookActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (name.equals("0.0")) {
                    Toast.makeText(TakeLookActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (name.equals("0.00")) {
                    Toast.makeText(TakeLookActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Posts the raw text, not a parsed number, so the server receives exactly what was
                // typed; for example "5.50" is sent as "5.50".
                OkGo.<String>post(Urls.getCreated)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("user_type", MyMethodUtils.getUserType())
                        .params("building_id", building_id)
                        .params("red_envelopes", name)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // The body must be a JSON object with an int "status" and a
                                    // string "msg". A body that is not JSON also ends in the catch
                                    // below.
                                    JSONObject object = new JSONObject(response.body());
                                    int status = object.getInt("status");
                                    String msg = object.getString("msg");
                                    // Only 200 counts as success and closes the screen; otherwise
                                    // the server's msg is shown and the user can edit and retry.
                                    if (status == 200) {
                                        Toast.makeText(TakeLookActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(TakeLookActivity.this, msg, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (JSONException e) {
                                    // A missing status or msg key lands here and shows a failure
                                    // toast.
                                    e.printStackTrace();
                                    Toast.makeText(TakeLookActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.img_finshi:
                finish();
                break;
        }
    }
}
