/*
 * Shows and edits the logged-in user's business card. onCreate makes the photo area square, and
 * initData loads the profile from the server into the views and into cached string fields. Tapping
 * a row opens an editor with the current value. onActivityResult writes the returned value into
 * its view, then update() sends every card value read back from the views. Changing the photo runs
 * a chain through selectPic, startCrop, getQiNiuToken, upToQiniu and modifyHead, which passes the
 * crop path, upload key and token along in fields. Every OkGo request is tagged with the activity
 * so that onDestroy can cancel it.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.view.CommonDialog;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.constant.UserInfoConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCardActivity extends BaseActivity {

    /**
     * Whole parsed profile from the last successful initData; null until a load succeeds.
     */
    private MyUserInfoBean myUserInfoBean;
    /**
     * Logged-in user id, read once in onCreate. update, modifyHead and the unbind request send it
     * as user_id, and startCrop uses it as the first folder of the upload key.
     */
    private int userId;

    @BindView(R.id.iv_photo_small)
    CircleImageView ivPhotoSmall;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_card_job)
    TextView tvCardJob;
    @BindView(R.id.tv_card_wechat)
    TextView tvCardWechat;
    @BindView(R.id.tv_card_phone)
    TextView tvCardPhone;
    @BindView(R.id.edt_card_compony)
    TextView edtCardCompony;
    @BindView(R.id.edt_card_address)
    TextView edtCardAddress;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ll_intoname)
    LinearLayout llIntoname;
    @BindView(R.id.ll_intojob)
    LinearLayout llIntojob;
    @BindView(R.id.ll_intowechat)
    LinearLayout llIntowechat;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.img_unbind)
    ImageView imgUnbind;

    /**
     * Last known card values, filled by initData and onActivityResult. The click handler passes
     * them as the "content" extra so each editor opens with the current text.
     */
    private String head_img;
    private String real_name;
    private String title;
    private String wechat;
    private String phone;
    private String company;
    private String address;
    private String description;
    @BindView(R.id.ll_intocompony)
    LinearLayout llIntocompony;


    /**
     * Picker result; only its first entry is ever read.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Key returned by the upload, not a full URL; MyMethodUtils.getImageUrl builds the address
     * used for display. It stays empty until an upload succeeds.
     */
    private String qiNiuUrl;
    /**
     * Crop output file and its path on external storage. The path is what gets uploaded, and the
     * file is deleted after a good upload.
     */
    private File outFile;
    private String outPath;
    /**
     * Result of the last upload; modifyHead sends the new key only when this is true.
     */
    private boolean isOk = false;
    /**
     * Built in startCrop as userId/headimg/<millis>.jpg.
     */
    private String imgName;// 上传到七牛的文件名
    /**
     * Upload token set by getQiNiuToken and consumed by upToQiniu.
     */
    private String token;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.ll_takephoto)
    LinearLayout llTakephoto;
    /**
     * Name of the picked file; it is only logged.
     */
    private String localeImgename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_my_card2);
        // Views are bound here, before the layout change below and before initData's callback
        // touches them.
        ButterKnife.bind(this);
        // Stored in the field for the later requests; initData reads its own local copy.
        userId = MyMethodUtils.getUserId();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = rlHeight.getLayoutParams();
        // Setting the height to the screen width makes the photo area square; for example, 1080 px
        // wide gives 1080 px tall.
        layoutParams.height = screenWidth;
        rlHeight.setLayoutParams(layoutParams);
        initData();
    }

    /**
     * Loads the profile for user_id with the same client headers that update and modifyHead send.
     * Each view is filled only when its value is non-empty, so an empty server value leaves that
     * view's previous text in place. This also runs after a successful unbind, to refresh the
     * company controls.
     */
    private void initData() {
        int userId = MyMethodUtils.getUserId();
        // -1 means no user is logged in: a toast is shown and no request is sent.
        if (userId == -1) {
            ToastUtils.showLong("请先登录");
            return;
        }
        // The user-agent header packs app version, build, device id, model, OS version, language
        // and brand into comma-separated key=value pairs.
        OkGo.<String>post(Urls.getUserInfo)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=" + "Comegogogo" + ","
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=" + "Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND + "")
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that isSuccess rejects is ignored, and the views keep what they
                        // already show.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            myUserInfoBean = GsonUtil.getGson().fromJson(response.body(), MyUserInfoBean.class);
                            if (myUserInfoBean != null) {
                                MyUserInfoBean.DataBean.UserBean user = myUserInfoBean.getData().getUser();
                                // headImg
                                head_img = user.getHead_img();
                                // The stored value is a key. getImageUrl turns it into the address
                                // that both image views load, while the raw key is cached under
                                // "head_img".
                                if (!isEmpty(head_img)) {
                                    String imageUrl = MyMethodUtils.getImageUrl(head_img);
                                    MyMethodUtils.loadImage(imageUrl, ivPhotoSmall);
                                    MyMethodUtils.loadBigImage(imageUrl, ivPhoto);
                                    SharePrefUtil.saveString(MyApplication.getContext(), "head_img", head_img);
                                }
                                // name
                                real_name = user.getReal_name();
                                if (!isEmpty(real_name)) {
                                    tvCardName.setText(real_name);
                                } else {
                                    tvCardName.setText(user.getReal_name());
                                }
                                // companyPosition
                                title = user.getTitle();
                                if (!isEmpty(title)) {
                                    tvCardJob.setText(title);
                                }
                                // wechat
                                wechat = user.getWechat();
                                if (!isEmpty(wechat)) {
                                    tvCardWechat.setText(wechat);
                                    SharePrefUtil.saveString(MyApplication.getContext(), UserInfoConstants.weChat, wechat);
                                }
                                // phone
                                phone = user.getPhone();
                                if (!isEmpty(phone)) {
                                    tvCardPhone.setText(phone);
                                }
                                // 绑定了公司时显示解绑按钮
                                int parentId = user.getParent_id();

                                // A non-zero parent_id means the user is bound to a company. The
                                // company row then stops taking taps and the unbind icon appears;
                                // with 0, the row is tappable and the icon is hidden.
                                if (parentId != 0) {
                                    edtCardCompony.setClickable(false);
                                    imgUnbind.setVisibility(View.VISIBLE);
                                } else {
                                    edtCardCompony.setClickable(true);
                                    imgUnbind.setVisibility(View.GONE);
                                }

                                edtCardCompony.setFocusable(true);
                                edtCardCompony.setFocusableInTouchMode(true);
                                edtCardCompony.requestFocus();
                                company = user.getCompany_name();
                                address = user.getAddress();
                                if (!isEmpty(company)) {
                                    edtCardCompony.setText(company);
                                }
                                if (!isEmpty(address)) {
                                    edtCardAddress.setText(address);
                                }
                                // 个性签名
                                description = user.getDescription();
                                if (!isEmpty(description)) {
                                    tvDescribe.setText(description);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Every editor row shares one Intent, and the request code chosen here tells onActivityResult
     * which field the returned "content" belongs to. The signature row opens a different editor
     * activity.
     */
    @OnClick({R.id.ll_back, R.id.img_unbind, R.id.ll_takephoto, R.id.ll_intoname, R.id.tv_describe, R.id.ll_intojob, R.id.ll_intowechat, R.id.edt_card_address, R.id.ll_intocompony, R.id.edt_card_compony})
    public void onViewClicked(View v) {
        Intent intent = new Intent(MyCardActivity.this, CommenEdtActivity.class);
        switch (v.getId()) {
            // The left button only closes the dialog; the right button posts quit=1 for this user.
            case R.id.img_unbind:
                CommonDialog commonDialog;
                commonDialog = new CommonDialog(this);
                commonDialog.setTitle("解除当前绑定的公司？")
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setRightTextColor(Color.parseColor("#A52525"))
                        .setContent("解除绑定后，您可以自由修改公司名称。 如需再次绑定，请联系该公司管理员邀请您加入")
                        .setCommonClick(new CommonDialog.DialogClickListener() {
                                            @Override
                                            public void Click(Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        },
                                new CommonDialog.DialogClickListener() {

                                    @Override
                                    public void Click(Dialog dialog) {

                                        OkGo.<String>post(Urls.quit)
                                                .tag(MyCardActivity.this)
                                                .params("quit", 1)
                                                .params("user_id", userId)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        // On success the dialog closes and initData reloads
                                                        // the card, so the company row and unbind icon
                                                        // follow the server's new parent_id. On any other
                                                        // result the dialog stays open.
                                                        if (MyMethodUtils.isSuccess(response.body())) {
                                                            dialog.dismiss();
                                                            ToastUtils.showShort("离职成功");
                                                            initData();
                                                        }
                                                    }
                                                });
                                    }
                                }).show();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_intoname:
                intent.putExtra("content", real_name);
                intent.putExtra("ct", "编辑姓名");
                startActivityForResult(intent, MyConstants.USER_NAME);
                break;
            case R.id.ll_intojob:
                intent.putExtra("ct", "编辑职位");
                intent.putExtra("content", title);
                startActivityForResult(intent, MyConstants.JOB);
                break;
            case R.id.ll_intowechat:
                intent.putExtra("ct", "编辑微信");
                intent.putExtra("content", wechat);
                startActivityForResult(intent, MyConstants.WE_CHAT);
                break;
            // Starts the photo chain; the remaining steps run in callbacks.
            case R.id.ll_takephoto:
                MyLog.e("选择图片。。。。");
                selectPic();
                break;
            case R.id.edt_card_compony:
                intent.putExtra("content", company);
                intent.putExtra("ct", "编辑公司");
                startActivityForResult(intent, MyConstants.COMPONY);
                break;
            case R.id.tv_describe:
                Intent intent2 = new Intent(MyCardActivity.this, CommenEdt_decribeActivity.class);
                intent2.putExtra("content", description);
                intent2.putExtra("ct", "编辑个性签名");
                startActivityForResult(intent2, MyConstants.DESCRIBE);
                break;
            case R.id.edt_card_address:
                intent.putExtra("content", address);
                intent.putExtra("ct", "编辑地址");
                startActivityForResult(intent, MyConstants.ADDRESS);
                break;
        }
    }

    /**
     * Sends the whole card each time, reading every value from the views rather than the fields,
     * so a caller must put the new text into its view first. The phone number is not sent. On
     * status 200 the same values are cached in SharePrefUtil and RESULT_OK is set for the screen
     * that opened this one. Any other status only shows the server's msg.
     */
    private void update() {
        String name = tvCardName.getText().toString().trim();
        String job = tvCardJob.getText().toString().trim();
        String wechat = tvCardWechat.getText().toString().trim();
        // describe is sent as "description", the key the profile is read back under.
        String describe = tvDescribe.getText().toString().trim();
        String companyName = edtCardCompony.getText().toString().trim();
        String address = edtCardAddress.getText().toString().trim();
        MyLog.e("更新名片参数:职位" + job + "公司" + companyName + "姓名" + name + "地址" + address + "微信" + wechat + "联系" + describe);
        OkGo.<String>post(Urls.editInfoNew)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=" + "Comegogogo" + ","
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=" + "Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND + "")
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("user_id", userId)
                .params("real_name", name)
                .params("wechat", wechat)
                .params("title", job)
                .params("address", address)
                .params("company_name", companyName)
                .params("description", describe)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed here directly rather than through isSuccess, and
                        // status 200 is the success test. A body that is not JSON, or that lacks
                        // msg or status, only gets its exception printed.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                ToastUtils.showLong(msg);
                                // Only a good upload sets qiNiuUrl, so the cached head_img is left
                                // alone when the photo was not changed on this screen.
                                if (!TextUtils.isEmpty(qiNiuUrl)) {
                                    SharePrefUtil.saveString(MyCardActivity.this, "head_img", qiNiuUrl);
                                }
                                SharePrefUtil.saveString(MyCardActivity.this, "wechat", wechat);
                                SharePrefUtil.saveString(MyCardActivity.this, "title", job);
                                SharePrefUtil.saveString(MyCardActivity.this, "comname", companyName);
                                SharePrefUtil.saveString(MyCardActivity.this, "description", describe);
                                SharePrefUtil.saveString(MyCardActivity.this, "real_name", name);
                                setResult(Activity.RESULT_OK);
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Last step of the photo chain, called by upToQiniu after a good upload. It posts the uploaded
     * key as head_img with the same client headers that update sends.
     */
    private void modifyHead() {
        Log.e("tag", "======返回的数地址是什么==" + qiNiuUrl);
        if (isOk) {
            OkGo.<String>post(Urls.editHead)
                    .tag(this)
                    .headers("api-token", MyMethodUtils.getToke())
                    .headers("me_id", SystemUtils.getDeviceID())
                    .headers("source", "client")
                    .headers("user-agent", "appName=" + "Comegogogo" + ","
                            + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                            + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                            + "deviceId=" + SystemUtils.getDeviceID() + ","
                            + "device=" + "Android" + ","
                            + "model=" + SystemUtils.getSystemModel() + ","
                            + "osVersion=" + SystemUtils.getSystemVersion() + ","
                            + "language=" + SystemUtils.getSystemLanguage() + ","
                            + "brand=" + Build.BRAND + "")
                    .headers("network", SystemUtils.getWifi())
                    .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                    .headers("app-device", "2")
                    .params("user_id", userId)
                    .params("head_img", qiNiuUrl)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The full URL, not the key, goes into EaseSharePrefUtil. The body is
                            // not inspected before saving.
                            EaseSharePrefUtil.saveString(MyCardActivity.this, "head_img", MyMethodUtils.getImageUrl(qiNiuUrl));
                        }
                    });
        } else {
            ToastUtils.showShort("图片上传失败");
        }
    }

    /**
     * Only RESULT_OK results are handled. For each request code, the returned "content" is stored
     * in its field and view, and then update() runs. An empty value is dropped and nothing is
     * sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MyConstants.COMPONY) {//修改公司名称
                String companyName = data.getStringExtra("content");
                if (!isEmpty(companyName)) {
                    company = companyName;
                    // The view must be set before update(), because update() reads the value back
                    // from the view.
                    edtCardCompony.setText(companyName);
                    update();
                }
            } else if (requestCode == MyConstants.DESCRIBE) {//签名
                String re = data.getStringExtra("content");
                if (!isEmpty(re)) {
                    description = re;
                    tvDescribe.setText(re);
                    update();
                }
            } else if (requestCode == MyConstants.ADDRESS) {//地址
                String address = data.getStringExtra("content");
                if (!isEmpty(address)) {
                    this.address = address;
                    edtCardAddress.setText(address);

                    update();
                }

            } else if (requestCode == MyConstants.USER_NAME) {
                String realname = data.getStringExtra("content");
                if (!isEmpty(realname)) {
                    real_name = realname;
                    tvCardName.setText(realname);

                    update();
                }
            } else if (requestCode == MyConstants.WE_CHAT) {
                String weChat = data.getStringExtra("content");
                if (!isEmpty(weChat)) {
                    wechat = weChat;
                    tvCardWechat.setText(weChat);
                    update();
                }
            } else if (requestCode == MyConstants.JOB) {
                String title = data.getStringExtra("content");
                if (!isEmpty(title)) {
                    this.title = title;
                    tvCardJob.setText(title);
                    update();
                }
            } else if (requestCode == 1083) {
                String changednsme = data.getStringExtra("changename");
                edtCardCompony.setText(changednsme);
                SharePrefUtil.saveString(this, UserInfoConstants.company_name, changednsme);
                update();
            }
        }
    }

    /**
     * Path of the picked image, passed to startCrop.
     */
    private String path;

    /**
     * 选择头像
     */
    private void selectPic() {
        // Opens a single-choice picker with two columns, a camera entry and request code 200.
        // Cancelling does nothing, so the chain ends there.
        Album.image(this) // Image selection.
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        Log.e("tag", "===requestCode=====" + requestCode);

                        // Only the first entry of the result is read.
                        mAlbumFiles = result;
                        Log.e("tag", "========" + mAlbumFiles.get(0) + "路径" + mAlbumFiles.get(0).getPath());
                        path = mAlbumFiles.get(0).getPath();
                        localeImgename=mAlbumFiles.get(0).getName();
                        MyLog.e("图片名字是"+localeImgename);
                        // Cropping starts right away from the picked path.
                        startCrop(path);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * Uri of the crop output file, handed to the crop activity as EXTRA_OUTPUT.
     */
    Uri outUri;

    /**
     * Asks the system crop activity for a 1:1, 500 by 500 JPEG that is written to a new file on
     * external storage rather than returned as data. The local file and the upload key share the
     * same time-based name; for example, userId 42 and the name 123456.jpg give the key
     * 42/headimg/123456.jpg.
     */
    private void startCrop(String path) {
        File file1 = new File(path);
        Uri uri = Uri.fromFile(file1);
        Intent intent1 = new Intent("com.android.camera.action.CROP");
        intent1.setDataAndType(uri, "image/*");
        intent1.putExtra("crop", true);//可裁剪
        // aspectX aspectY 是宽高的比例
        intent1.putExtra("aspectX", 1);
        intent1.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent1.putExtra("outputX", 500);
        intent1.putExtra("outputY", 500);
        intent1.putExtra("scale", true);
        //不以数据形式返回，以URI的形式返回
        intent1.putExtra("return-data", false);
        //图片格式
        intent1.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Naming by the current time gives each crop a new file and a new key.
        String imgName1 = System.currentTimeMillis() +  ".jpg";
        outPath = Environment.getExternalStorageDirectory().getPath() + "/" +imgName1;
        outFile = new File(outPath);
        imgName = userId + "/headimg/" + imgName1;
        outUri = Uri.fromFile(outFile);
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, outUri);//选中的图片赋给uri后进行裁剪
        //向裁剪图片的Activity发起请求并获取结果
        goActivityForResult(intent1, 100, new IntentCallBack() {
            @Override
            public void callBack(int flag, Intent data) {
                getQiNiuToken();
            }
        });
    }

    /**
     * Fetches a Qiniu upload token. Unlike the other requests, it sends no client headers. On
     * success the token is read from the "data" field of the object that
     * MyMethodUtils.getJsonObject() returns, not from response.body() here, and then the upload
     * starts. Otherwise the chain stops without any message.
     */
    private void getQiNiuToken() {
        OkGo.<String>post(Urls.getQiniuToken)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("tag", "======== token response received");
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

    /**
     * Uploads the file at outPath under the key imgName through the application's Qiniu
     * UploadManager, with a progress dialog shown until it completes. The final null passes no
     * upload options.
     */
    private void upToQiniu() {
        MyLog.e("图片名是：" + imgName + ":" + outPath);
        showProgressDialog("正在上传图片....", false);
        MyApplication.getUploadManager().put(outPath, imgName, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // The order matters here. isOk and qiNiuUrl must be set before
                        // modifyHead(), which checks isOk and sends qiNiuUrl. The images are shown
                        // from the uploaded key before the server confirms the change, unless the
                        // screen was closed during the upload; the change is sent either way.
                        if (info.isOK()) {
                            dialogDismiss();
                            isOk = true;
                            qiNiuUrl = key;
                            Log.e("==complete==", qiNiuUrl);
                            if (!isDestroyed()) {
                                Glide.with(MyCardActivity.this)
                                        .load(MyMethodUtils.getImageUrl(qiNiuUrl))
                                        .placeholder(R.drawable.morenxingxiang)
                                        .into(ivPhoto);
                                Glide.with(MyCardActivity.this)
                                        .load(MyMethodUtils.getImageUrl(qiNiuUrl))
                                        .dontAnimate()
                                        .placeholder(R.drawable.head_boy2)
                                        .into(ivPhotoSmall);
                            }
                            // The local crop file is removed once the upload has succeeded; from
                            // here on only the key is used.
                            if (outFile != null && outFile.exists()) {
                                outFile.delete();
                            }
                            modifyHead();
                        } else {
                            // On failure the dialog closes and isOk is cleared, with no message
                            // shown; modifyHead is not called.
                            Log.e("tag", "======上传图片失败==");
                            isOk = false;
                            dialogDismiss();
                        }
                    }
                }, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels every OkGo request tagged with this activity: the card load, the saves, the
        // avatar change, the token and the unbind. Their callbacks then never run against released
        // views. The Qiniu upload is not an OkGo request and is not cancelled here; its callback
        // loads no pictures once the screen is destroyed.
        OkGo.getInstance().cancelTag(this);     //根据 Tag 取消请求
    }
}
