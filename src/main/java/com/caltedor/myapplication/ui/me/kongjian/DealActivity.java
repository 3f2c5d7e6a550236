/*
 * Lets the user pick one of three deal types on the tabs tv1, tv2 and tv3, then submit that choice
 * for a building to the server. onCreate binds the views and calls initView. initView reads
 * "name", "type" and "building_id" from the launching Intent, prefills the edit text and
 * highlights the tab that matches the incoming type. Tab taps in onClick rewrite the shared type
 * field and the title. The confirm tap posts building_id with type as deal_type, and the screen
 * closes only when the server answers with status 200.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

/**
 * The activity is its own click listener, so every registered view is handled by the single
 * onClick switch, keyed on view id.
 */
public class DealActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * The building the deal applies to. It comes from the Intent's "building_id" extra, is 0 when
     * that extra is absent, and is posted unchanged on submit.
     */
    private int building_id;
    /**
     * The selected deal type: 1, 2 or 3 for the three tabs. It starts at 1 and is the value sent
     * as deal_type.
     */
    private int type = 1;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);//透明状态栏
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_deal);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        // initView must come after binding because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Registers the click listeners, then restores the screen from the Intent. The highlight
     * branches repeat the tab cases in onClick: the chosen tab gets the selected background and
     * text colours, and the other two get the unselected pair.
     */
    private void initView() {
        llFinshi.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tvYes.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            String nameExtra = intent.getStringExtra("name");
            // A missing "type" extra falls back to 1, so tab 1 is selected by default. A value
            // outside 1 to 3 highlights no tab and leaves the title as it is, but it is still the
            // value that gets submitted.
            type = intent.getIntExtra("type", 1);
            building_id = intent.getIntExtra("building_id", 0);
            edText.setText(nameExtra);
            // Example: type 3 from the Intent marks tv3 as selected and copies its label into
            // tvTitle, the same result as a tap on tv3.
            if (type == 1) {
                tv1.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv2.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tv3.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type = 1;
                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText(tv1.getText().toString());
            } else if (type == 2) {
                tv2.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv1.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tv3.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type = 2;
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText("独家");
            } else if (type == 3) {
                tv3.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv2.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tv1.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type = 3;
                tv3.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText(tv3.getText().toString());
            }
        }
    }

    /**
     * The back area closes the screen, each tab selects its type, and the confirm button submits.
     * Any other id falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_finshi:
                finish();
                break;
            // Each tab branch makes its own tab the only highlighted one, stores its number in
            // type and shows its label as the title. Tapping the tab that is already selected just
            // repaints the same state.
            case R.id.tv_1:
                tv1.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv2.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tv3.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type = 1;
                tv1.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText(tv1.getText().toString());
                break;
            case R.id.tv_2:
                tv2.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv1.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tv3.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type = 2;
                tv2.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv3.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText(tv2.getText().toString());
                break;
            case R.id.tv_3:
                tv3.setBackgroundColor(Color.parseColor("#FF315AA6"));
                tv2.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                tv1.setBackgroundColor(Color.parseColor("#FFFCFCFC"));
                type = 3;
                tv3.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));
                tvTitle.setText(tv3.getText().toString());
                break;
            case R.id.tv_yes:
                name = edText.getText().toString();
                // A type of 0 is sent as 1, so this screen never posts deal_type 0.
                if (type == 0) {
                    type = 1;
                }
                // Posts the user id and user type from MyMethodUtils together with building_id and
                // deal_type. The request runs asynchronously, and the outcome is handled only in
                // the success callback below.
                OkGo.<String>post(Urls.getCreated)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("user_type", MyMethodUtils.getUserType())
                        .params("building_id", building_id)
                        .params("deal_type", type)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // The body must be JSON with an int "status" and a string
                                    // "msg". A non-JSON body or a missing key lands in the catch,
                                    // which shows a failure toast and keeps the screen open.
                                    JSONObject object = new JSONObject(response.body());
                                    int status = object.getInt("status");
                                    String msg = object.getString("msg");
                                    // Status 200 shows the server's msg and closes the screen. Any
                                    // other status shows the same msg but keeps the screen open so
                                    // the user can submit again.
                                    if (status == 200) {
                                        Toast.makeText(DealActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(DealActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(DealActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                break;
            default:
                break;
        }
    }
}
