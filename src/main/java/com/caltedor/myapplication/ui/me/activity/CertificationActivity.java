/*
 * An Android screen that checks a user's qualification review and lets them submit a new one. On
 * creation it asks the server for the current review status and shows a status panel. From there
 * the user can open the upload form. Picking an image starts a chain: selectImage stores the file
 * path and a storage key, getQiNiuToken fetches an upload token, and upToQiniu uploads the file
 * and records the returned key in qiNiuUrl and isOk. The submit button sends that key, plus an
 * optional backup phone and SMS code, to the review endpoint. Every OkGo request is tagged with
 * the activity, so onDestroy can cancel them together.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.utils.GlideRoundTransform;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.RxUtil;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.CheckVersion;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen's states are separate containers switched by visibility: llStatus shows the fetched
 * status, llCommitcheck holds the upload form, and llCheckFalse gives way to ll_check on the retry
 * path.
 */
public class CertificationActivity extends BaseActivity {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.bt_start)
    Button btStart;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_wait_imgback)
    ImageView ivWaitImgback;
    @BindView(R.id.ll_check_wait)
    LinearLayout llCheckWait;
    @BindView(R.id.iv_pass_imgback)
    ImageView ivPassImgback;
    @BindView(R.id.rl_check_success)
    RelativeLayout rlCheckSuccess;
    @BindView(R.id.ll_commitcheck)
    LinearLayout llCommitcheck;
    @BindView(R.id.iv_false_imgback)
    ImageView ivFalseImgback;
    @BindView(R.id.tv_checkagain)
    TextView tvCheckagain;
    @BindView(R.id.ll_check_false)
    LinearLayout llCheckFalse;
    @BindView(R.id.img_upload)
    ImageView imgUpload;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.img_upordown)
    ImageView imgUpordown;
    @BindView(R.id.ll_addphone)
    LinearLayout llAddphone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Local file path of the chosen image. selectImage sets it and upToQiniu reads it.
     */
    private String path;

    /**
     * Storage key returned by a successful upload. It is sent as the "path" parameter of the
     * review request.
     */
    private String qiNiuUrl;
    private RxUtil rxUtil;

    /**
     * Upload token taken from the "data" field of the token response. upToQiniu is called only
     * after it is assigned.
     */
    private String token;
    /**
     * Storage key for the upload, in the form userId/check/<current millis>.jpg. For example, user
     * 42 gives "42/check/123.jpg" when the clock reads 123.
     */
    private String imgName;
    /**
     * Cached once in onCreate and used only to build imgName; the requests call getUserId again.
     */
    private int userId;
    private boolean isOk;
    /**
     * Intent extra "from". The value "applymoney" changes what a rejected status shows.
     */
    private String from;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light-status-bar flag exists from API 23 (M), and Flyme and MIUI are matched
        // separately. LAYOUT_FULLSCREEN lets the layout draw under the white status bar.
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_certification);
        // Must run after setContentView, because the bound fields are looked up in the inflated
        // layout and stay null until then.
        ButterKnife.bind(this);
        middleTv.setText("资质审核");
        btStart.setText("认证");
        rightIv.setVisibility(View.GONE);
        rightTv.setText("联系我们");
        rightTv.getPaint().setFakeBoldText(true);
        rxUtil = new RxUtil();
        userId = MyMethodUtils.getUserId();
        SharePrefUtil.getString(this, "phone", "");
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
        }
        // A user who is not logged in is sent to the login screen and no status is fetched. This
        // activity is not finished here.
        if (MyMethodUtils.isLogin()) {
            getState();
        } else {
            startActivity(new Intent(this, LoginNewActivity.class));
        }
    }

    /**
     * Posts user_id to the status endpoint and picks what to show. It also saves "is_review" as 0
     * (none or pending), 1 (approved) or 2 (rejected) for use elsewhere.
     */
    private void getState() {
        btStart.setText("开始认证");
        OkGo.<String>post(Urls.getCheckStatus)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            int status = object.getInt("status");
                            // A top-level status of 400 is treated as no review on record: it
                            // shows as uncertified and the start button is enabled.
                            if (status == 400) {
                                llStatus.setVisibility(View.VISIBLE);
                                setStateText("未认证", getResources().getColor(R.color.gray_pressed), true);
                                SharePrefUtil.saveInt(CertificationActivity.this, "is_review", 0);
                            } else {
                                // Any other top-level status is parsed as CheckStatusBean, whose
                                // data.status is 0 for in review, 1 for approved and 2 for
                                // rejected. Other values change nothing on screen.
                                CheckStatusBean statusBean = GsonUtil.getGson().fromJson(response.body(), CheckStatusBean.class);
                                int status1 = statusBean.getData().getStatus();
                                if (status1 == 0) {
                                    llStatus.setVisibility(View.VISIBLE);
                                    setStateText("认证中", getResources().getColor(R.color.app_red), false);
                                    SharePrefUtil.saveInt(CertificationActivity.this, "is_review", 0);
                                } else if (status1 == 1) {
                                    llStatus.setVisibility(View.VISIBLE);
                                    SharePrefUtil.saveInt(CertificationActivity.this, "is_review", 1);
                                    setStateText("已认证", getResources().getColor(R.color.green1), false);
                                } else if (status1 == 2) {
                                    // A rejected user arriving with from "applymoney" skips the
                                    // status panel and goes straight to the upload form.
                                    if ("applymoney".equals(from)) {
                                        llCommitcheck.setVisibility(View.VISIBLE);
                                        SharePrefUtil.saveInt(CertificationActivity.this, "is_review", 2);
                                    } else {
                                        llStatus.setVisibility(View.VISIBLE);
                                        setStateText("未通过", getResources().getColor(R.color.gray_pressed), true);
                                        // The button is relabelled, but tapping it still runs the
                                        // same bt_start case that opens the form.
                                        btStart.setText("重新认证");
                                        SharePrefUtil.saveInt(CertificationActivity.this, "is_review", 2);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged. The exception comes from
                            // parsing or reading "status", before any panel is made visible.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("tag", "=====资质审核获取资料失败===");
                        super.onError(response);
                    }
                });
    }

    /**
     * The third argument only enables or disables btStart. Callers pass true for uncertified and
     * rejected states, so the button is usable only when a new submission makes sense.
     */
    private void setStateText(String cwz, int color, boolean isReview) {
        tvState.setText(cwz);
        tvState.setBackgroundColor(color);
        btStart.setEnabled(isReview);
    }

    /**
     * ButterKnife routes a click on any of the listed ids to this single handler, which switches
     * on the view id.
     */
    @OnClick({R.id.ll_left_back, R.id.iv_pass_imgback, R.id.bt_start, R.id.iv_wait_imgback, R.id.tv_checkagain, R.id.iv_false_imgback, R.id.img_upload, R.id.right_tv, R.id.tv_getcode, R.id.bt_complete, R.id.ll_addphone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.iv_wait_imgback:
                finish();
                break;
            case R.id.iv_pass_imgback:
                finish();
                break;
            case R.id.tv_checkagain:
                llCheckFalse.setVisibility(View.GONE);
                ll_check.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_false_imgback:
                finish();
                break;
            case R.id.bt_start:
                //开始认证
                llStatus.setVisibility(View.GONE);
                // The status panel is hidden before the form is shown, so only one of the two is
                // visible.
                llCommitcheck.setVisibility(View.VISIBLE);
                break;
            case R.id.img_upload:
                selectImage();
                break;
            case R.id.right_tv:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is involved.
                Uri data = Uri.parse("tel:4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_getcode:
                //获取验证码
                if (isEmpty(edtPhone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // The format check is delegated to isPhoneNum. The SMS request goes out only after
                // both the empty check and this check pass.
                boolean phoneNum = MyMethodUtils.isPhoneNum(edtPhone.getText().toString());
                if (!phoneNum) {
                    ToastUtils.showShort("请检查手机号格式");
                    return;
                }

                sendMes();
                break;
            case R.id.ll_addphone:
                // The arrow's selected state tracks whether the backup-phone section is open. Each
                // tap flips both the arrow and the section's visibility.
                if (imgUpordown.isSelected()) {
                    imgUpordown.setSelected(false);
                    llPhone.setVisibility(View.GONE);
                } else {
                    imgUpordown.setSelected(true);
                    llPhone.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_complete:
                //提交审核
                if (llPhone.getVisibility() == View.VISIBLE) {
                    // With the section open, the phone and code must be both filled or both empty;
                    // a phone without a code, or a code without a phone, is rejected with a toast.
                    // Both empty submits without a backup phone.
                    if (!isEmpty(edtPhone.getText().toString())) {
                        if (isEmpty(edtCode.getText().toString())) {
                            ToastUtils.showShort("验证码不能为空");
                            return;
                        }
                    } else {
                        if (!isEmpty(edtCode.getText().toString())) {
                            ToastUtils.showShort("手机号不能为空");
                            return;
                        }
                    }
                } else {
                    // Collapsing the section clears both fields, so values typed before collapsing
                    // are not sent with the request below.
                    edtPhone.setText("");
                    edtCode.setText("");
                }

                // isOk only becomes true after a Qiniu upload succeeds, and qiNiuUrl then holds
                // that upload's key. Picking a new image clears the previous result until the new
                // upload finishes.
                if (isOk) {
                    Log.e("参数", MyMethodUtils.getUserId() + "==" + qiNiuUrl + "=="+edtPhone.getText().toString());
                    // The base request always carries user_id and the uploaded key as "path".
                    PostRequest postRequest = OkGo.<String>post(Urls.review)
                            .tag(this)
                            .params("user_id", MyMethodUtils.getUserId())
                            .params("path", qiNiuUrl);
                    // The backup phone and SMS code are attached only when both are non-empty,
                    // which the checks above guarantee if either was filled.
                    if (!isEmpty(edtPhone.getText().toString())&&!isEmpty(edtCode.getText().toString())) {
                        postRequest.params("spare_phone", edtPhone.getText().toString()).params("sms_code", edtCode.getText().toString());
                    }

                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.optInt("status");
                                String msg = jsonObject.optString("msg");
                                // Status 200 posts a string event on EventBus, opens
                                // MainActivityThree and finishes this screen. Any other status
                                // shows the server's "msg".
                                if (status == 200) {
                                    EventBus.getDefault().post("返回个人中心");

                                    ToastUtils.showLong("资质提交成功请等待");
                                    startActivity(new Intent(CertificationActivity.this, MainActivityThree.class));
                                    finish();
                                } else {
                                    ToastUtils.showLong(msg);
                                }
                            } catch (JSONException e) {

                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Log.e("tag", "=======联网失败=");
                        }
                    });
                } else {
                    // Reached when no image was picked, its upload is still running, or the upload
                    // failed. No request is sent.
                    ToastUtils.showLong("上传图片失败请稍后再试");
                }
                break;
        }
    }

    /**
     * Posts the phone with type "1" to the verification-code endpoint. Only a 200 status starts
     * the countdown on tvGetcode through rxUtil; any other status shows the server message.
     */
    private void sendMes() {

        OkGo.<String>post(Urls.getVerCode)
                .tag(this)
                .params("phone", edtPhone.getText().toString())
                .params("type", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            int status = object.optInt("status");
                            String msg = object.optString("msg");
                            if (status == 200) {
                                rxUtil.downTime(tvGetcode);
                                ToastUtils.showShort("短信发送成功");
                            } else {
                                ToastUtils.showShort(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("发送失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so their callbacks do not run against a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Opens the Album picker for one image, with the camera allowed and two grid columns.
     * Cancelling does nothing, so any earlier image and upload result stay as they were.
     */
    private void selectImage() {
        Album.image(this)
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        Log.e("tag", "===requestCode=====" + requestCode);
                        Log.e("tag", "========" + String.valueOf(result.get(0)) + "路径" + result.get(0).getPath());
                        path = result.get(0).getPath();
                        isOk = false;
                        result.get(0).getName();
                        // A new key is built for each pick, so re-picking uploads under a fresh
                        // name instead of reusing the last one.
                        imgName = userId + "/check/" + System.currentTimeMillis() + ".jpg";
                        // Starts the token-then-upload chain. The Glide preview below does not
                        // wait for the upload to finish.
                        getQiNiuToken();
                        Glide.with(CertificationActivity.this).load(result.get(0).getPath()).transform(new GlideRoundTransform(CertificationActivity.this, 20)).into(imgUpload);

                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(int requestCode, @NonNull String result) {

            }
        }).start();
    }

    /**
     * Only when MyMethodUtils.isSuccess accepts the body does it read "data" from the object
     * returned by getJsonObject as the token and start the upload. Otherwise nothing further
     * happens and isOk stays false.
     */
    private void getQiNiuToken() {
        OkGo.<String>post(Urls.getQiniuToken)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            JSONObject jsonObject = MyMethodUtils.getJsonObject();
                            try {
                                token = jsonObject.getString("data");
                                upToQiniu();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void upToQiniu() {
        // The progress dialog is dismissed in both branches of the completion handler.
        showProgressDialog("正在上传图片....", false);
        // Uploads the file at path under imgName with the fetched token. The trailing null passes
        // no upload options.
        MyApplication.getUploadManager().put(path, imgName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the key reported by the upload becomes qiNiuUrl and unlocks
                // submission. On failure isOk stays false, so the submit button shows the failure
                // toast.
                if (info.isOK()) {
                    dialogDismiss();
                    isOk = true;
                    qiNiuUrl = key;
                } else {
                    Log.e("tag", "======上传图片失败==");
                    isOk = false;
                    dialogDismiss();
                }
            }
        }, null);
    }
}
