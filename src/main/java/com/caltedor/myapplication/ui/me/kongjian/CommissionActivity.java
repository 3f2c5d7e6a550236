/*
 * Edits a building's commission, either as a number of months or as a percentage. The launching
 * intent supplies the starting amount, the type and the building id. Taps on tv_1 and tv_2 switch
 * between the two units, and the field's input goes through InputFilterMinMax with bounds 0 and
 * 99. Confirming posts the text and the selected unit to Urls.getCreated, and the screen closes
 * when the server answers status 200. type keeps the unit the screen was opened with, while type1
 * tracks the currently selected unit, and only type1 is sent.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.utils.InputFilterMinMax;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 佣金
 */
public class CommissionActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * Unit from the intent: 1 for months, 2 for percent. Tab taps never change it. It decides
     * whether switching tabs restores name1 or clears the field.
     */
    private int type = 1;
    /**
     * Amount passed in by the intent; it is restored whenever the user returns to the original
     * unit.
     */
    private String name1;
    /**
     * Currently selected unit, sent as commission_type. The branches in initView keep it at 1 or
     * 2.
     */
    private int type1;
    private int building_id;
    /**
     * Text read from the field at the moment of confirming; it is sent as the commission.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBarUtil.transparencyBar(this);
        //状态栏字体颜色为黑色
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_commission);
        //绑定初始化
        ButterKnife.bind(this);
        //初始化
        initView();
    }

    private void initView() {
        llFinshi.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tvYes.setOnClickListener(this);

        Intent intent = getIntent();

        edText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 99.0F)});

        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = edText.getText().toString();
                if (s1.length() == 2) {
                    if (s1.equals("0")) {
                        edText.setFocusable(false);//设置不能获取焦点
                        edText.setFocusableInTouchMode(false);//设置不能focus
                    } else {
                        edText.setFocusable(true);
                        edText.setFocusableInTouchMode(true);
                    }
                }
            }
        });


        // With no extras, type falls back to 1 and building_id to 0. name1 is then null, and
        // setText(null) leaves the field empty.
        if (intent != null) {
            name1 = intent.getStringExtra("name");
            type = intent.getIntExtra("type", 1);
            building_id = intent.getIntExtra("building_id", 0);
            //显示出来佣金数量
            edText.setText(name1);
            // type1 starts equal to type. A type other than 1 or 2 leaves both tabs with their
            // layout colours but still sets type1 to 1, so a valid unit is always sent.
            type1 = type;

            if (type == 1) {//按月
                tv1.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv2.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type1 = 1;
                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("按月");
                tvName.setText("个月");
            } else if (type == 2) {//按%

                tv2.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv1.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type1 = 2;
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("按%");
                tvName.setText("%");
            } else {
                type1 = 1;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All four registered click targets, ll_finshi, tv_1, tv_2 and tv_yes, arrive here and are
        // told apart by id.
        switch (v.getId()) {
            case R.id.ll_finshi:
                finish();
                break;
            //按月
            case R.id.tv_1:
                tv1.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv2.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type1 = 1;
                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("按月");
                tvName.setText("个月");
                // Returning to the unit the screen was opened with restores the intent amount,
                // while switching to the other unit clears the field. For example, if opened with
                // type 2 and "15", tapping tv_1 empties the field and tapping tv_2 shows "15"
                // again.
                if (type == 1) {
                    edText.setText(name1);
                } else {
                    edText.setText("");
                }
                break;
            case R.id.tv_2://按%

                tv2.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv1.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type1 = 2;
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("按%");
                tvName.setText("%");
                if (type == 2) {
                    edText.setText(name1);
                } else {
                    edText.setText("");
                }
                break;
            case R.id.tv_yes://确定
                name = edText.getText().toString();
                // An empty field and these exact spellings of zero are rejected; any other text is
                // sent as entered.
                if (name.isEmpty()) {
                    Toast.makeText(CommissionActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("0")) {
                    Toast.makeText(CommissionActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("00")) {
                    Toast.makeText(CommissionActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("0.0")) {
                    Toast.makeText(CommissionActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("0.00")) {
                    Toast.makeText(CommissionActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This adjusts only type, which is not part of the request. commission_type below
                // comes from type1.
                if (type == 0) {
                    type = 1;
                }

                // The request sends the current user from MyMethodUtils, building_id from the
                // intent, the field text exactly as typed, and type1 for the selected unit.
                OkGo.<String>post(Urls.getCreated)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("user_type", MyMethodUtils.getUserType())
                        .params("building_id", building_id)
                        .params("commission", name)//佣金数量
                        .params("commission_type", type1)//佣金类型
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // A body that is not JSON, or lacks status or msg, throws
                                    // JSONException. The screen stays open with a failure toast.
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    String msg = jsonObject.getString("msg");
                                    // Both outcomes show the server's msg. Only status 200 closes
                                    // the screen; any other status leaves the entry in place to
                                    // correct and resubmit.
                                    if (status == 200) {
                                        Toast.makeText(CommissionActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(CommissionActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(CommissionActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }
}
