/*
 * Lets a user pick one of three identities by tapping images, then confirms the choice. initView
 * reads the token from the starting intent and keeps it for later use. Each image tap switches all
 * three images to their selected or unselected versions and records type 1, 2 or 3. On confirm,
 * type 3 opens LoginTrailSupplementActivity with the token, while 1 or 2 are posted with the token
 * to Urls.AddAllSf. A 200 reply stores data.user_type in preferences and hands the response to
 * LoginUtil.login.
 */
package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.LoginUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_kh)
    ImageView imgKh;
    @BindView(R.id.img_jjr)
    ImageView imgJjr;
    @BindView(R.id.img_kfs)
    ImageView imgKfs;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * Taken from the starting intent's "token" extra. It is null when that extra is absent and is
     * passed on as it is.
     */
    private String token;
    /**
     * Stays 0 until an image is tapped, so tapping tv_yes first does nothing.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        // Logs only whether a token arrived, never its value.
        MyLog.e("测试token" + (token != null));
        // Listeners are attached by hand, because only @BindView is used and this class itself is
        // the View.OnClickListener.
        imgKh.setOnClickListener(this);
        imgJjr.setOnClickListener(this);
        imgKfs.setOnClickListener(this);
        tvYes.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_kh:
                // Each image case sets all three drawables and selected flags, so exactly one
                // identity appears chosen at a time.
                imgKh.setImageResource(R.drawable.img_identity_kh_yes);
                imgJjr.setImageResource(R.drawable.img_identity_jjr_no);
                imgKfs.setImageResource(R.drawable.img_identity_kfs_no);
                imgKh.setSelected(true);
                imgJjr.setSelected(false);
                imgKfs.setSelected(false);
                type = 1;
                break;
            case R.id.img_jjr:
                imgKh.setImageResource(R.drawable.img_identity_kh_no);
                imgJjr.setImageResource(R.drawable.img_identity_jjr_yes);
                imgKfs.setImageResource(R.drawable.img_identity_kfs_no);
                imgKh.setSelected(false);
                imgJjr.setSelected(true);
                imgKfs.setSelected(false);
                type = 2;
                break;
            case R.id.img_kfs:
                imgKh.setImageResource(R.drawable.img_identity_kh_no);
                imgJjr.setImageResource(R.drawable.img_identity_jjr_no);
                imgKfs.setImageResource(R.drawable.img_identity_kfs_yes);
                imgKh.setSelected(false);
                imgJjr.setSelected(false);
                imgKfs.setSelected(true);
                type = 3;
                break;
            case R.id.tv_yes:
                //选择完成按钮
                if (type == 3) {
                    // Type 3 sends no request and only moves on with the token. This activity
                    // stays on the back stack.
                    MyLog.e("Token" + (token != null));
                    Intent intent = new Intent(IdentityLoginActivity.this, LoginTrailSupplementActivity.class);
                    intent.putExtra("token",token);
                    startActivity(intent);
                } else if (type != 0) {
                    OkGo.<String>post(Urls.AddAllSf)
                            .params("type", type)
                            .params("token", token)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject object = new JSONObject(response.body());
                                        // getInt and getJSONObject throw JSONException when a key
                                        // is missing, and the catch only prints it. Neither that
                                        // path nor a non-200 status shows anything to the user.
                                        int status = object.getInt("status");
                                        if (status == 200) {
                                            JSONObject data = object.getJSONObject("data");
                                            int user_type = data.getInt("user_type");
                                            // user_type from the reply is saved before the whole
                                            // response is passed to LoginUtil.login.
                                            SharePrefUtil.saveInt(IdentityLoginActivity.this,"user_type",user_type);
                                            LoginUtil.login(IdentityLoginActivity.this, response);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                break;
        }
    }


}
