/*
 * Collects a project name, share title, description and one picked image, then posts them to
 * Urls.shareDone. On a successful response it opens AdviceBookListActivity and closes this screen.
 * Picking an image starts an asynchronous chain: the album result sets path and imgName,
 * getQiNiuToken fetches an upload token, and upToQiniu uploads the file to Qiniu and stores the
 * returned key in qiNiuUrl. The done button runs independently of that chain and sends whatever
 * qiNiuUrl holds at tap time as thumb_img. OkGo requests are tagged with the activity so onDestroy
 * can cancel them.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.utils.GuideUtil;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MakeWechatShareActivity extends BaseActivity {

    @BindView(R.id.iv_edit_back)
    ImageView ivEditBack;
    @BindView(R.id.tv_share_done)
    TextView tvShareDone;
    @BindView(R.id.iv_share_upload)
    ImageView ivShareUpload;
    @BindView(R.id.iv_share_show)
    ImageView ivShareShow;
    @BindView(R.id.et_share_name)
    EditText etShareName;
    @BindView(R.id.et_share_tittle)
    EditText etShareTittle;
    @BindView(R.id.et_share_des)
    EditText etShareDes;
    @BindView(R.id.tv_share_note)
    TextView tvShareNote;
    /**
     * path and localeImgename come from the picked file, and imgName is the storage key built for
     * it. token is the upload token from the server.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    private String path;
    private int userId;
    private String token;
    private String imgName;
    private boolean isOk;
    /**
     * Keeps its initial value until an upload succeeds, then holds the storage key returned by
     * Qiniu.
     */
    private String qiNiuUrl = "";
    private int userId1;
    private String localeImgename;



    /**
     * Cancels the OkGo requests tagged with this activity, so their callbacks, which start
     * activities, finish or begin uploads, do not run after destroy. The Qiniu upload is not an
     * OkGo request and is not covered by this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens over the text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green1);
        setContentView(R.layout.activity_make_wechat_share);
        // Must follow setContentView so the annotated views exist when they are bound.
        ButterKnife.bind(this);
        // Read once here. Both the share post and the upload key use it.
        userId = MyMethodUtils.getUserId();
        GuideUtil.showGuide(getSupportFragmentManager(), 5, "makeshare");
    }

    /**
     * A single handler serves all four ids, and the upload and preview images both open the
     * picker.
     */
    @OnClick({R.id.iv_edit_back, R.id.tv_share_done, R.id.iv_share_upload, R.id.iv_share_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_back:
                finish();
                break;
            case R.id.tv_share_done:
                // The event is recorded on every tap of done, before the certification and field
                // checks.
                StatService.onEvent(MyApplication.getContext(), "makeAdviceBookDone", "makeAdviceBookDone", 1);
                //判断是否认证
                if (MyMethodUtils.isCheck()){
                // The three texts are read at tap time, so edits made after an earlier failed
                // check are picked up.
                String projectName = etShareName.getText().toString();
                String shareContent = etShareDes.getText().toString();
                String shareTitle = etShareTittle.getText().toString();

                Log.e("tag","=====建议书分享进来了==="+userId+"project_name"+projectName+"share_title"+shareTitle+
                    "share_content"+shareContent+"thumb_img"+qiNiuUrl);

                // The fields are checked in the order name, title, description, and only the first
                // empty one gets a toast. For example, with a name but an empty title, the title
                // toast shows, the description is not checked, and nothing is posted.
                if (!TextUtils.isEmpty(projectName)) {

                    if (!TextUtils.isEmpty(shareTitle)) {

                        if (!TextUtils.isEmpty(shareContent)) {

                            // thumb_img is the key from the last successful upload, or the initial
                            // value if none has succeeded yet. The post goes out either way.
                            OkGo.<String>post(Urls.shareDone).tag(this)
                                    .params("user_id",userId)
                                    .params("project_name",projectName)
                                    .params("share_title",shareTitle)
                                    .params("share_content",shareContent)
                                    .params("thumb_img",qiNiuUrl)

                            .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            Log.e("tag","=====建议书制作进来了==="+response.body() );

                                            // Navigation happens only when the response counts as
                                            // success; otherwise the screen stays open with its
                                            // inputs.
                                            if (MyMethodUtils.isSuccess(response.body())) {
                                                Log.e("tag","=====制作成功啦===");

                                                    startActivity(new Intent(MakeWechatShareActivity.this,AdviceBookListActivity.class));
                                                    finish();
                                            }
                                        }
                                    });

                        }else{
                            ToastUtils.showLong("请输入简介");
                        }
                    }else{
                        ToastUtils.showLong("请输入推荐书标题");
                    }
                }else{
                    ToastUtils.showLong("请输入推荐书名称");
                }
                }else {
                    // Users who fail the check are sent to CertificationActivity without any field
                    // being read.
                    startActivity(new Intent(this, CertificationActivity.class));
                }
                break;
            case R.id.iv_share_upload:
            case R.id.iv_share_show:
                // Both image ids reach this call through the case fall-through above.
                selectImage();
                break;
        }
    }

    /**
     * 选择图片获取路径
     * 设置图片
     */
    private void selectImage() {
        // The upload placeholder is hidden before the picker opens, and it stays hidden if the
        // user cancels.
        ivShareUpload.setVisibility(View.GONE);
        Album.image(this) // 选择图片。
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        // singleChoice means the result holds the one picked file at index 0.
                        path = result.get(0).getPath();
                        localeImgename = result.get(0).getName();
                        // Builds a unique storage key from the user id and the current time. For
                        // example, user 42 at millis 1000 gives "42/check/1000.jpg".
                        imgName = userId + "/"+"check"+"/" + System.currentTimeMillis() + ".jpg";
                        // Starts the token-then-upload chain before the preview is drawn. The
                        // preview loads at the image view's current width and height.
                        getQiNiuToken();
                        Album.getAlbumConfig().getAlbumLoader().loadAlbumFile(ivShareShow, result.get(0), ivShareShow.getWidth(),ivShareShow.getHeight());
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        Log.e("tag","====取消了====");
                    }
                })
                .start();
    }


    /**
     * 获取七牛token
     */
    private void getQiNiuToken() {
        // Tagged with the activity so onDestroy cancels a pending token request.
        OkGo.<String>post(Urls.getQiniuToken).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // the body carries the upload token, so it is not logged
                Log.e("tag","========");
                if (MyMethodUtils.isSuccess(response.body())) {
                    JSONObject jsonObject = MyMethodUtils.getJsonObject();
                    try {
                        // The token is taken from the "data" field. The upload starts only after
                        // it is stored, so path, imgName and token are all set when upToQiniu
                        // runs.
                        token = jsonObject.getString("data");
                        // 上传图片
                        upToQiniu();
                    } catch (JSONException e) {
                        // If parsing fails, no upload starts and qiNiuUrl keeps its previous
                        // value.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * 上传图片到七牛云
     */
    private void upToQiniu() {
        Log.e("tag","=====上传前的图片地址==="+imgName);
        // 上传
        MyApplication.getUploadManager().put(path, imgName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject jsonResponse) {
                Log.e("tag","======上传图片成功=="+key+"info"+info+"respose"+String.valueOf(jsonResponse));
                // Only a successful upload replaces qiNiuUrl. If a later pick fails to upload, the
                // key from an earlier success stays and is what done sends.
                if (info.isOK()){ //判断是否上传成功
                    isOk = true;
                    qiNiuUrl = key;
                }else{
                    Log.e("tag","======上传图片失败==");
                    isOk = false;
                }
            }
        }, null);
    }



}
