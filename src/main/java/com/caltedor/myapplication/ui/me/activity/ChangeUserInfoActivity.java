/*
 * Lets a logged-in user edit profile fields (name, WeChat, email, self description, company,
 * website) and head image. initEdittext prefills the fields from SharePrefUtil, skipping values
 * stored as the literal text "null". Tapping the photo starts a chain: pick an image, fetch an
 * upload token, upload to Qiniu, and on success keep the returned key in qiNiuUrl. Commit posts
 * the text fields to editInfoNew and, if qiNiuUrl is set, posts the key to editHead; a status of
 * 200 writes the values back to preferences and finishes. The company name comes back from
 * ChangeCompanyActivity under request code 1083.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.UserInfoConstants;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeUserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_changeuserinfo_back)
    ImageView ivChangeuserinfoBack;
    @BindView(R.id.btn_changeuserinfo_commit)
    Button btnChangeuserinfoCommit;
    @BindView(R.id.cv_changephote)
    CircleImageView cvChangephote;
    @BindView(R.id.et_changeuserinfo_changewechat)
    EditText etChangeuserinfoChangewechat;
    @BindView(R.id.et_chageuserinfo_chagemail)
    EditText etChageuserinfoChagemail;
    @BindView(R.id.et_userinfo_myself)
    EditText etUserinfoMyself;
    @BindView(R.id.rl_userinfo_head)
    RelativeLayout rlUserinfoHead;
    @BindView(R.id.tv_changeuserinfo_changename)
    EditText tvChangeuserinfoChangename;
    @BindView(R.id.rl_changeuserinfo_truename)
    RelativeLayout rlChangeuserinfoTruename;
    @BindView(R.id.rl_userinfo_wechat)
    RelativeLayout rlUserinfoWechat;
    @BindView(R.id.rl_userinfo_mail)
    RelativeLayout rlUserinfoMail;
    @BindView(R.id.tv_userinfo_myself1)
    TextView tvUserinfoMyself1;
    @BindView(R.id.rl_userinfo_myself)
    RelativeLayout rlUserinfoMyself;
    @BindView(R.id.tv_setting_modifypw)
    TextView tvSettingModifypw;
    @BindView(R.id.rl_setting_cleardata_modifypw)
    RelativeLayout rlSettingCleardataModifypw;
    @BindView(R.id.tv_userinfo_tittile)
    TextView tvUserinfoTittile;
    @BindView(R.id.tv_chageuserinfocompany)
    TextView tvChageuserinfocompany;
    @BindView(R.id.rl_chageuserinfocompany)
    RelativeLayout rlChageuserinfocompany;
    @BindView(R.id.et_chageuserinfocompanyIP)
    EditText etChageuserinfocompanyIP;
    @BindView(R.id.rl_chageuserinfocompanyip)
    RelativeLayout rlChageuserinfocompanyip;
    private ArrayList<AlbumFile> mAlbumFiles;
    private String localeImgename;
    private String imgName;
    /**
     * Upload token from getQiNiuToken, read only by upToQiniu.
     */
    private String token;
    /**
     * Local file path of the picked image, the source for the upload.
     */
    private String path;
    /**
     * Set only when the photo is tapped; builds imgName and is sent as user_id by modifyHead. The
     * commit branch uses its own local userId.
     */
    private int userId;
    /**
     * Storage key returned by a successful upload; while empty, commit skips modifyHead and no
     * head_img preference is written.
     */
    private String qiNiuUrl;
    private boolean isOk = false;
    /**
     * Read from the int preference "parent_id" with default -1; only the value 0 makes commit send
     * empty company name and website.
     */
    private int parent_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag gives dark icons on the white bar; it is applied only on
        // Flyme, MIUI or API 23+, where that flag is supported.
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_change_user_info);
        // Binding must follow setContentView so the ids exist, and must precede initEdittext,
        // which writes into the bound views.
        ButterKnife.bind(this);
        initEdittext();
    }

    //重写OnActivetyResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is read only when the child reported
        // RESULT_OK.
        if (resultCode==RESULT_OK){
            // 1083: company selection request
            if (requestCode==1083){
                String changename = data.getStringExtra("changename");
                tvChageuserinfocompany.setText(changename);
                // The chosen name is saved at once, before the user commits.
                SharePrefUtil.saveString(ChangeUserInfoActivity.this, UserInfoConstants.company_name,changename);
            }
        }
    }

    private void initEdittext() {
        parent_id = SharePrefUtil.getInt(this, "parent_id", -1);
        String comName = SharePrefUtil.getString(this, "comName", "");
        String website = SharePrefUtil.getString(this, "website", "");
        tvChageuserinfocompany.setText(comName);
        // The literal text "null" is skipped so it is never shown; the empty default passes and
        // just sets empty text.
        if(!website.equals("null")){
            etChageuserinfocompanyIP.setText(website);
        }

        String parentid = SharePrefUtil.getString(this, "parentid", "null");
        // The website field stays editable only when the string preference "parentid" is exactly
        // "0". For example "5" locks it, and a missing value reads as "null" and also locks it.
        if (!parentid.equals("0")){
            etChageuserinfocompanyIP.setFocusable(false);
        }
        String head_img = SharePrefUtil.getString(this, "head_img", "");
        String real_name = SharePrefUtil.getString(this, "real_name","");
        String wechat = SharePrefUtil.getString(this, "wechat", "");
        String description = SharePrefUtil.getString(this, "description", "");
        String email = SharePrefUtil.getString(this, "email", "");

        // head_img holds a storage key, turned into a loadable URL by getImageUrl.
        MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(head_img),cvChangephote);
        if (!real_name.equals("null")){
            tvChangeuserinfoChangename.setText(real_name);
        }
        if (!wechat.equals("null")){
            etChangeuserinfoChangewechat.setText(wechat);
        }
        if (!description.equals("null")){
            etUserinfoMyself.setText(description);
        }
        if (!email.equals("null")){
            etChageuserinfoChagemail.setText(email);
        }
    }

    @OnClick({R.id.iv_changeuserinfo_back, R.id.btn_changeuserinfo_commit,R.id.cv_changephote,R.id.tv_chageuserinfocompany})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_changeuserinfo_back:
                finish();
                break;
            case R.id.btn_changeuserinfo_commit:
                //保存数据到网络
                String name = tvChangeuserinfoChangename.getText().toString();
                String wecahat = etChangeuserinfoChangewechat.getText().toString();
                String mail = etChageuserinfoChagemail.getText().toString();
                String mySelf = etUserinfoMyself.getText().toString();
                String companyname = tvChageuserinfocompany.getText().toString();
                String website = etChageuserinfocompanyIP.getText().toString();
                // -1 means no logged-in user; then nothing is sent and a login prompt is shown.
                int userId = MyMethodUtils.getUserId();
                if (userId !=-1){
                    // parent_id 0 sends empty company and website; any other value, including the
                    // default -1, sends the current texts.
                    if (parent_id ==0){
                        addToNet(userId,name,wecahat,mail,mySelf,"","");
                    }else {
                        addToNet(userId,name,wecahat,mail,mySelf,companyname,website);
                    }
                    //保存照片到七牛后返回的地址，如果有则修改
                    if (!TextUtils.isEmpty(qiNiuUrl)){
                        modifyHead();
                    }
                }else {
                    ToastUtils.showLong("请先登录");
                }
                break;
            case R.id.tv_chageuserinfocompany:
                Intent intent = new Intent(this,ChangeCompanyActivity.class);
                // The result comes back to onActivityResult with request code 1083.
                startActivityForResult(intent,1083);
                break;
            case R.id.cv_changephote:
                // Stored in the field because imgName and modifyHead read it later, after the
                // asynchronous picker and upload.
                this.userId = MyMethodUtils.getUserId();
                if (this.userId !=-1){
                    selectPhoto();
                }else {
                    ToastUtils.showLong("请先登录");
                }
                break;
        }
    }

    //点击保存把头像地址修改
    private void modifyHead() {
        Log.e("tag","======返回的数地址是什么=="+qiNiuUrl);
        // Tagged with the class rather than this instance, so the cancelTag(this) in onDestroy
        // does not cancel it; the response is not read.
        OkGo.<String>post(Urls.editHead)
                .tag(ChangeUserInfoActivity.class)
                .headers("api-token",MyMethodUtils.getToke())
                .params("user_id",userId)
                .params("head_img",qiNiuUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    private void selectPhoto() {
        // Single-choice image picker with camera allowed and two grid columns; request code 200 is
        // handed back to the result action.
        Album.image(this)
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        // With single choice only the first entry is used; the list is expected to
                        // be non-empty.
                        path = result.get(0).getPath();
                        localeImgename = result.get(0).getName();
                        // Object key for storage, e.g. userId 12 and name "a.jpg" give
                        // "12/check/a.jpg".
                        imgName = userId +"/"+"check"+"/"+ localeImgename;
                        //获取七牛的token
                        getQiNiuToken();

                        //展示拿到的照片
                        Album.getAlbumConfig().getAlbumLoader().loadAlbumFile(cvChangephote, result.get(0), cvChangephote.getWidth(), cvChangephote.getHeight());
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                    }
                })
                .start();
    }
    //获取七牛的token
    private void getQiNiuToken() {
        OkGo.<String>post(Urls.getQiniuToken)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("tag", "========");
                        // After isSuccess accepts the body, the token is read from the data field
                        // of the object given by MyMethodUtils.getJsonObject.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            JSONObject jsonObject = MyMethodUtils.getJsonObject();
                            try {
                                token = jsonObject.getString("data");
                                // The upload starts only once a token is in hand; a missing data
                                // field stops the chain after logging.
                                upToQiniu();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //上传照片到七牛，拿到返回的地址
    private void upToQiniu() {
        // Uploads the local file at path under key imgName using the fetched token, with no extra
        // upload options.
        MyApplication.getUploadManager().put(path, imgName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On failure qiNiuUrl keeps any earlier key, so a previous successful upload can
                // still be committed.
                if (info.isOK()) {
                    Log.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + response.toString());
                    isOk = true;
                    // The key, not a full URL, is stored; it is what head_img later holds and what
                    // initEdittext expands with getImageUrl.
                    qiNiuUrl = key;
                } else {
                    Log.e("tag", "======上传图片失败==");
                    isOk = false;
                }
            }

        }, null);
    }
    //把用户的信息保存到网络
    private void addToNet(int userId, String name, String wecahat, String mail, String mySelf,String companyname,String website) {
        OkGo.<String>post(Urls.editInfoNew)
                .tag(this)
                .headers("api-token",MyMethodUtils.getToke())
                .params("user_id",userId)
                .params("real_name",name)
                .params("wechat",wecahat)
                .params("email",mail)
                .params("description",mySelf)
                .params("company_name",companyname)
                .params("website",website)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that is not valid JSON or lacks msg or status is only logged,
                        // with no toast and no finish.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            // Only status 200 saves locally and closes; any other status just
                            // shows the server's msg.
                            if (status==200){
                                ToastUtils.showLong(msg);
                                if (!TextUtils.isEmpty(qiNiuUrl)){

                                    // Saved whenever a key exists, without waiting for the
                                    // separate editHead request to finish.
                                    SharePrefUtil.saveString(ChangeUserInfoActivity.this, "head_img",qiNiuUrl);
                                }
                                SharePrefUtil.saveString(ChangeUserInfoActivity.this, "email",mail);
                                SharePrefUtil.saveString(ChangeUserInfoActivity.this, "website",website);
                                SharePrefUtil.saveString(ChangeUserInfoActivity.this, "wechat",wecahat);
                                SharePrefUtil.saveString(ChangeUserInfoActivity.this, "comname",companyname);
                                SharePrefUtil.saveString(ChangeUserInfoActivity.this, "description",mySelf);
                                SharePrefUtil.saveString(ChangeUserInfoActivity.this, "real_name",name);
                                 // Closing comes after all preference writes, so the previous
                                 // screen can read the new values.
                                 finish();
                            }else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so their callbacks do not run after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }

}
