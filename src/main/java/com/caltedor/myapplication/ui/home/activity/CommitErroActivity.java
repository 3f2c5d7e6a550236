/*
 * Lets the user report wrong details about a building. Four label views act as toggles through
 * their selected state, a free-text field adds a note, and the submit view joins them into one
 * message. The building id comes from the "bid" intent extra and the user id from MyMethodUtils
 * when the screen is created. commitError tags its request with the activity, so onDestroy cancels
 * it if it is still pending, and the screen closes only when the reply's status is 200.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitErroActivity extends BaseActivity {

    @BindView(R.id.iv_erro_back)
    ImageView ivErroBack;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_erro_price)
    TextView tvErroPrice;
    @BindView(R.id.tv_erro_area)
    TextView tvErroArea;
    @BindView(R.id.tv_erro_phone)
    TextView tvErroPhone;
    @BindView(R.id.tv_erro_position)
    TextView tvErroPosition;
    @BindView(R.id.tv_erro_controler)
    TextView tvErroControler;
    @BindView(R.id.et_erro)
    EditText etErro;
    @BindView(R.id.rl_erro_reward)
    RelativeLayout rlErroReward;
    @BindView(R.id.tv_commiterro)
    TextView tvCommiterro;


    /**
     * Replaced in getMyIntent; getStringExtra returns null when "bid" is missing, so the empty
     * default does not survive in that case.
     */
    private String buildingId = "";

    private String content = "";
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.green1);
        setContentView(R.layout.activity_commit_erro);
        ButterKnife.bind(this);
        getMyIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so their callbacks do not show toasts or
        // call finish after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    private void getMyIntent() {
        userId = MyMethodUtils.getUserId();
        Intent intent = getIntent();
        if (intent != null) {
            buildingId = intent.getStringExtra("bid");
        }
    }


    @OnClick({R.id.iv_erro_back, R.id.rl_erro_reward, R.id.tv_erro_price, R.id.tv_erro_area, R.id.tv_erro_phone, R.id.tv_erro_position, R.id.tv_erro_controler, R.id.tv_commiterro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_erro_back:
                finish();
                break;
            case R.id.rl_erro_reward:
                // Hides the reward banner; nothing on this screen shows it again.
                rlErroReward.setVisibility(View.GONE);
                break;
            // The price label has no toggle, so it never adds anything to the message.
            case R.id.tv_erro_price:
                break;
            case R.id.tv_erro_area:
                // Flips the selected state, which is the only thing the submit branch reads.
                if (tvErroArea.isSelected()) {
                    tvErroArea.setSelected(false);
                } else {
                    tvErroArea.setSelected(true);
                }
                break;
            case R.id.tv_erro_phone:
                if (tvErroPhone.isSelected()) {
                    tvErroPhone.setSelected(false);
                } else {
                    tvErroPhone.setSelected(true);
                }
                break;
            case R.id.tv_erro_position:
                if (tvErroPosition.isSelected()) {
                    tvErroPosition.setSelected(false);
                } else {
                    tvErroPosition.setSelected(true);
                }
                break;
            case R.id.tv_erro_controler:
                if (tvErroControler.isSelected()) {
                    tvErroControler.setSelected(false);
                } else {
                    tvErroControler.setSelected(true);
                }
                break;
            case R.id.tv_commiterro:
                // Reset on each submit so text from an earlier attempt is not repeated.
                content = "";
                // Parts are added in a fixed order: phone, position, sales control, area, then the
                // note. For example, phone and area selected with note "X" gives "电话不对,面积不对,X";
                // with no note the trailing comma stays.
                if (tvErroPhone.isSelected()) {
                    content += "电话不对,";
                }
                if (tvErroPosition.isSelected()) {
                    content += "位置不对,";
                }
                if (tvErroControler.isSelected()) {
                    content += "销控不对,";

                }
                if (tvErroArea.isSelected()) {
                    content += "面积不对,";

                }
                String erro = etErro.getText().toString();
                if (!TextUtils.isEmpty(erro)) {
                    content += erro;
                }

                // The message is empty only when no label is selected and the note is blank.
                if (!TextUtils.isEmpty(content)) {
                    commitError(content);
                } else {
                    ToastUtils.showShort("请填写纠错信息");
                }

                break;
        }
    }

    private void commitError(String content) {
        MyLog.e("提交错误参数：" + userId + "building_id" + buildingId + "message" + content);
        PostRequest<String> commitErro = OkGo.<String>post(Urls.commitErro)
                .tag(this)
                .params("user_id", userId)
                .params("building_id", buildingId)
                .params("message", content);

        commitErro.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A reply without a status field throws JSONException, which is printed while
                    // the screen stays open; any status other than 200 shows the reply's msg.
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtils.showShort("感谢您的支持");
                        finish();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String body = response.body();
                // Shows the raw error body as a toast; a null body becomes the text "null" through
                // string concatenation.
                ToastUtils.showShort(body+"");
                MyLog.e("提交纠错联网失败"+response.body());
            }
        });
    }
}
