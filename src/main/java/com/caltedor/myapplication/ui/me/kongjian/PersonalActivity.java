/*
 * Lets the user set a personal reward for one building. The caller passes the current amount, a
 * mode number from 1 to 4 and the building id as intent extras. initView highlights the incoming
 * mode and prefills the amount. onClick repaints the four mode buttons, swaps the unit label and
 * input filter, and records the chosen mode in type1. On confirm, the amount is checked against a
 * few spellings of zero and posted together with the mode. Status 200 in the JSON reply closes the
 * screen; any other status only shows the server's message.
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
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so all six clickable views share the single onClick
 * switch.
 */
public class PersonalActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_mi)
    TextView tvMi;
    @BindView(R.id.tv_guding)
    TextView tvGuding;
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
     * Amount passed in as extra "name"; it is written back into the field only when the user picks
     * the mode it came with.
     */
    private String name1;
    /**
     * Mode received from the caller, 1 when the extra is absent; onClick compares against it, and
     * nothing in onClick changes it.
     */
    private int type;
    /**
     * Field text read at confirm time and posted as personal_reward.
     */
    private String name;
    private int building_id;
    /**
     * Mode to post. It stays 0 until a mode button is tapped, and confirm then falls back to type;
     * an incoming type outside 1 to 4 sets it to 1 in initView.
     */
    private int type1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(PersonalActivity.this);
        StatusBarUtil.StatusBarLightMode(PersonalActivity.this);
        setContentView(R.layout.activity_personal);
        // Binding must come before initView, which touches every bound view.
        ButterKnife.bind(PersonalActivity.this);
        initView();
    }

    /**
     * Wires the six clickable views to onClick, then reads the extras and draws the starting
     * state.
     */
    private void initView() {
        tvYue.setOnClickListener(this);
        tvFen.setOnClickListener(this);
        tvMi.setOnClickListener(this);
        tvGuding.setOnClickListener(this);
        llFinshi.setOnClickListener(this);
        tvYes.setOnClickListener(this);
        Intent intent = getIntent();
        // Runs after every edit, including the setText calls made by initView and onClick.
        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = edText.getText().toString();
                if (string.length() == 2) {
                    if (string.equals("0")) {
                        edText.setFocusable(false);
                        edText.setFocusableInTouchMode(false);
                    } else {
                        edText.setFocusable(true);
                        edText.setFocusableInTouchMode(true);
                    }
                }
            }
        });
        // With no intent, nothing is prefilled, no button is highlighted and type keeps its field
        // default of 0.
        if (intent != null) {
            name1 = intent.getStringExtra("name");
            type = intent.getIntExtra("type", 1);
            MyLog.e("测试tyoe数据" + type);
            // Defaults to 0 when absent and is posted unchanged as building_id.
            building_id = intent.getIntExtra("building_id", 0);
            // Set before this mode's filter is installed below, so the prefilled value is not
            // passed through that filter.
            edText.setText(name1);
            // Each branch matches the onClick case for the same mode: highlight one button, grey
            // the other three, set title and unit, and install the range filter. Unlike onClick it
            // leaves type1 at 0, so confirm falls back to type.
            if (type == 1) {
                tvYue.setBackgroundColor(Color.parseColor("#FF315AA6"));//按月
                tvFen.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvMi.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvGuding.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvYue.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvFen.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvMi.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvGuding.setTextColor(Color.parseColor("#FFBBBBBB"));

                // tvTitle names the mode and tvName shows the unit beside the amount field.
                tvTitle.setText("按月");
                tvName.setText("个月");
                // Months, percent and per-square-metre modes use a 0 to 99 range; only the fixed
                // mode uses 0 to 999999.
                edText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 99.0F)});
                type = 1;
            } else if (type == 2) {
                tvFen.setBackgroundColor(Color.parseColor("#FF315AA6"));//按%
                tvYue.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvMi.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvGuding.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvFen.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvYue.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvMi.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvGuding.setTextColor(Color.parseColor("#FFBBBBBB"));

                tvTitle.setText("按%");
                tvName.setText("%");
                edText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 99.0F)});
                type = 2;
            } else if (type == 3) {
                tvMi.setBackgroundColor(Color.parseColor("#FF315AA6"));//平米
                tvFen.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvYue.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvGuding.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvMi.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvFen.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvYue.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvGuding.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("平米");
                edText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 99.0F)});
                tvName.setText("元/㎡");
                type = 3;
            } else if (type == 4) {
                tvGuding.setBackgroundColor(Color.parseColor("#FF315AA6"));//固定
                tvFen.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvMi.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvYue.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvGuding.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvFen.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvMi.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvYue.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("固定");
                tvName.setText("元");
                edText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 999999.0F)});
                type = 4;

            } else {
                // An unknown type highlights no button and sets no title or unit, yet records mode
                // 1 for confirm.
                type1 = 1;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every mode case restores name1 only when its mode equals the incoming type and otherwise
        // clears the field, then records its mode in type1. Example: opened with type 2 and name
        // "5", tapping 按月 empties the field, and tapping 按% afterwards puts "5" back.
        switch (v.getId()) {
            case R.id.tv_yue:
                // Logs the incoming type, not the mode being picked.
                MyLog.e("测试tyoe数据" + type);
                if (type==1){
                    // The text is set while the previous mode's filter is still installed; the new
                    // filter applies only to later edits.
                    edText.setText(name1);
                    type1 = type;
                }else {
                    edText.setText("");
                }
                tvYue.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tvFen.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvMi.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvGuding.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvYue.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvFen.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvMi.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvGuding.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("按月");
                tvName.setText("个月");
                // setFilters replaces the whole array, so only this mode's range is in force
                // afterwards.
                edText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 99.0F)});
                // Recorded after the view changes; confirm posts this number as
                // personal_reward_type.
                type1 = 1;
                break;
            case R.id.tv_fen:
                MyLog.e("测试tyoe数据" + type);
                if (type==2){
                    edText.setText(name1);
                    type1 = type;
                }else {
                    edText.setText("");
                }
                tvFen.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tvYue.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvMi.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvGuding.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvFen.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvYue.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvMi.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvGuding.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("按%");
                tvName.setText("%");
                edText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 99.0F)});
                type1 = 2;
                break;
            case R.id.tv_mi:
                MyLog.e("测试tyoe数据" + type);
                if (type==3){
                    edText.setText(name1);
                    type1 = type;
                }else {
                    edText.setText("");
                }
                tvMi.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tvFen.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvYue.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvGuding.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvMi.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvFen.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvYue.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvGuding.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("平米");
                tvName.setText("元/㎡");
                edText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 99.0F)});
                type1 = 3;
                break;
            case R.id.tv_guding:
                MyLog.e("测试tyoe数据" + type);
                if (type==4){
                    edText.setText(name1);
                    type1 = type;
                }else {
                    edText.setText("");
                }
                tvGuding.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tvFen.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvMi.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvYue.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tvGuding.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvFen.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvMi.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvYue.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("固定");
                tvName.setText("元");
                edText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 999999.0F)});
                type1 = 4;
                break;
            // Closes the screen without posting anything.
            case R.id.ll_finshi:
                finish();
                break;
            case R.id.tv_yes:
                // Only an empty field and these exact spellings of zero are rejected. Any other
                // text goes on to the request.
                name = edText.getText().toString();
                if (name.isEmpty()) {
                    Toast.makeText(PersonalActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("0")) {
                    Toast.makeText(PersonalActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("00")) {
                    Toast.makeText(PersonalActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("0.0")) {
                    Toast.makeText(PersonalActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals("0.00")) {
                    Toast.makeText(PersonalActivity.this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // type1 is still 0 here only when no mode was tapped and either the incoming type
                // was 1 to 4 or there was no intent, so the mode the screen opened with is posted.
                // Example: opened with type 3 and only the amount edited, 3 is sent.
                if (type1==0){
                    type1 = type;
                }
                // The request runs asynchronously; the screen reacts only in onSuccess below.
                OkGo.<String>post(Urls.getCreated)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("user_type", MyMethodUtils.getUserType())
                        .params("building_id", building_id)
                        .params("personal_reward", name)
                        .params("personal_reward_type", type1)
                        .execute(new StringCallback() {
                            // Only the success callback is overridden here; this class defines no
                            // handling for a failed request.
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    // getInt and getString throw JSONException when the body is
                                    // not JSON or a key is missing.
                                    int status = jsonObject.getInt("status");
                                    String msg = jsonObject.getString("msg");
                                    // The server's msg is toasted in both branches, but only
                                    // status 200 closes the screen; any other status keeps it open
                                    // for another try.
                                    if (status == 200) {
                                        Toast.makeText(PersonalActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        // finish runs after the toast is queued, so the message
                                        // still shows once the screen closes.
                                        finish();
                                    } else {
                                        Toast.makeText(PersonalActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A malformed reply gets a generic failure toast, and the
                                    // screen stays open.
                                    Toast.makeText(PersonalActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }

}
