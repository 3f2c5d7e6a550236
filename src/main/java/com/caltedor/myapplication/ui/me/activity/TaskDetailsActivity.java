/*
 * Shows one task's price, name, address and hours left from the launching Intent, and lets the
 * user attach a card image before submitting the task. Picking an image in onClick starts a chain:
 * getQiNiuToken fetches an upload token, upToQiniu sends the file to Qiniu under imgName, and its
 * completion handler sets isOk and qiNiuUrl. commit runs only once isOk is true. It posts user_id,
 * task_id and the uploaded key, then broadcasts a MessageEvent and closes the screen. onDestroy
 * releases the view bindings and cancels every OkGo request tagged with this activity.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.eventbus.MessageEvent;
import com.caltedor.myapplication.utils.statusbar.CheckVersion;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_setting_back)
    ImageView ivSettingBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_mymessage)
    TextView tvMymessage;
    @BindView(R.id.tv_taskprice)
    TextView tvTaskprice;
    @BindView(R.id.tv_taskname)
    TextView tvTaskname;
    @BindView(R.id.tv_taskaddress)
    TextView tvTaskaddress;
    @BindView(R.id.tv_lefttime)
    TextView tvLefttime;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Task fields start as the text "null", which is also what string concatenation produces for a
     * missing extra, so initdata can treat both cases with one equals check.
     */
    private String taskaddress = "null";
    private String taskid = "null";
    private String worth = "null";
    private String project_name = "null";
    private String lefttime = "null";
    /**
     * Unbinder returned by ButterKnife.bind, kept so onDestroy can clear the bound views and their
     * click listeners.
     */
    private Unbinder bind;
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Local file path of the chosen image, read by upToQiniu as the upload source.
     */
    private String path;
    /**
     * Upload key built as userId + "/check/" + file name; for example, user 15 choosing "a.jpg"
     * gives "15/check/a.jpg".
     */
    private String imgName;
    /**
     * Taken from the "data" field of the token response and set just before upToQiniu runs.
     */
    private String token;
    /**
     * Key reported back by the finished upload, sent as img_url by commit.
     */
    private String qiNiuUrl;
    /**
     * True only after the most recent upload completed, and it gates the submit button.
     */
    private boolean isOk = false;
    private String localeImgename;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Flyme, MIUI or API 23 and later, the status bar is painted white and the
        // light-status-bar flag switches its icons to dark so they stay visible. Layout-fullscreen
        // lets content extend under the bar.
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_task_details);
        // Must follow setContentView, because the bindings look views up in the inflated layout.
        bind = ButterKnife.bind(this);
        initdata();
    }

    private void initdata() {
        userId = MyMethodUtils.getUserId();
        Intent intent = getIntent();
        if (intent != null) {
            // Prefixing "" turns a missing extra (null) into the text "null" instead of leaving
            // the field null, which keeps the equals calls below from throwing.
            taskaddress = "" + intent.getStringExtra("taskaddress");
            taskid = "" + intent.getStringExtra("taskid、");
            worth = "" + intent.getStringExtra("taskworth");
            project_name = "" + intent.getStringExtra("taskname");
            lefttime = "" + intent.getStringExtra("lefttime");
        }
        // The price is shown unconditionally with the currency suffix, while the other three
        // labels keep their layout text when their extra was missing.
        tvTaskprice.setText(worth + "元");
        if (!project_name.equals("null")) {
            tvTaskname.setText(project_name);
        }
        if (!taskaddress.equals("null")) {
            tvTaskaddress.setText(taskaddress);
        }
        if (!lefttime.equals("null")) {

            // For example, a lefttime of "5" is shown as 剩余5小时, meaning 5 hours remaining.
            tvLefttime.setText("剩余" + lefttime + "小时");
        }

    }

    @OnClick({R.id.iv_card, R.id.ll_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                // Opens the album picker in single-choice mode with a camera entry and two
                // columns. Request code 200 is echoed back to the callbacks.
                Album.image(this) // 选择图片。
                .singleChoice() // 单选。
                .requestCode(200)
                        .camera(true) // 设置是否有拍照功能。
                .columnCount(2) // 设置列数。
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        Log.e("tag", "===requestCode=====" + requestCode);
                        mAlbumFiles = result;
                        Log.e("tag", "========" + result.get(0) + "路径" + result.get(0).getPath());
                        // Single choice means the result holds one file, so index 0 is the picked
                        // image.
                        path = result.get(0).getPath();
                        localeImgename = result.get(0).getName();
                        imgName = userId + "/check/" + localeImgename;
                        // Reset before uploading so a submit tap during the new upload, or after
                        // it fails, is refused rather than sending an older image's key.
                        isOk = false;
                        getQiNiuToken();
                        // Shows the picked image in the card view, sized to the view's current
                        // width and height.
                        Album.getAlbumConfig()
                                .getAlbumLoader()
                                .loadAlbumFile(ivCard, result.get(0), ivCard.getWidth(), ivCard.getHeight());
                    }
                })
                        .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        //do nothing
                    }
                })
                        .start();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                // Without a finished upload, a toast asks the user to upload the card image
                // instead of submitting.
                if (isOk) {
                    commit();
                } else {
                    ToastUtils.showLong("请上传招商经理名片");
                }
                break;

        }
    }

    private void commit() {
        Log.e("tag", "======提交参数==" + userId + "==taskid:" + taskid + "img_url:" + qiNiuUrl);
        // Tagged with the activity so onDestroy can cancel it if it is still running.
        OkGo.<String>post(Urls.taskcomit).tag(this).params("user_id", userId).params("task_id", taskid)
                .params("img_url", qiNiuUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    // Only status 200 counts as success, and the MessageEvent "更新" lets
                    // subscribers refresh before this screen closes. Any other status shows the
                    // server's msg.
                    if (status == 200) {
                        ToastUtils.showLong("提交成功");
                        EventBus.getDefault().post(new MessageEvent("更新"));
                        finish();
                    } else {
                        ToastUtils.showLong(msg);
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON or lacks status or msg only logs the stack
                    // trace, and the user sees no message.
                    e.printStackTrace();
                }
            }
        });


    }

    private void getQiNiuToken() {
        OkGo.<String>post(Urls.getQiniuToken).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("tag", "========" + response.body());
                // The body must pass MyMethodUtils.isSuccess, after which the token is read from
                // the object MyMethodUtils.getJsonObject returns. If the check fails, no upload
                // starts and isOk stays false.
                boolean success = MyMethodUtils.isSuccess(response.body());
                if (success) {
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
        // The progress dialog covers the upload, and both branches of the completion handler
        // dismiss it.
        showProgressDialog("正在上传图片....", false);
        // Uploads the file at path under key imgName with the fetched token; the trailing null
        // passes no upload options.
        MyApplication.getUploadManager().put(path, imgName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    dialogDismiss();
                    isOk = true;
                    // The key returned by the upload becomes the img_url that commit sends.
                    qiNiuUrl = key;
                } else {
                    Log.e("tag", "======上传图片失败==");
                    // A failed upload leaves isOk false, so a later submit tap only shows the
                    // upload toast.
                    isOk = false;
                    dialogDismiss();
                }
            }
        }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels the token and submit requests if either is still in flight.
        OkGo.getInstance().cancelTag(this);
    }
}
