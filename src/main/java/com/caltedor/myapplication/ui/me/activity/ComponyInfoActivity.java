/*
 * Shows and edits a company profile: name, website, logo, QR code and up to four contact phone
 * numbers. On create it reads the cached name and website from preferences, then posts the user id
 * to fetch the profile and fills the images and phone list from the reply. Picking an image runs a
 * chain of token fetch and then upload, and the key the upload returns is kept in a field. The
 * submit button posts every field together with these keys and the phone list spread over four
 * slots. Name and website are edited in MotifyNameActivity and come back through onActivityResult
 * under request codes 1080 and 1081.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.adapter.MyPhoneAdapter;
import com.caltedor.myapplication.ui.me.bean.ComponyInfoBean;
import com.caltedor.myapplication.ui.me.business.utils.EditDialog;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公司资料修改界面
 */
public class ComponyInfoActivity extends BaseActivity {

    @BindView(R.id.btn_commentbutton)
    Button btnCommentbutton;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivright1)
    ImageView ivright1;
    @BindView(R.id.ivright2)
    ImageView ivright2;
    @BindView(R.id.ivright3)
    ImageView ivright3;
    @BindView(R.id.ivright4)
    ImageView ivright4;
    @BindView(R.id.ivright5)
    ImageView ivright5;
    @BindView(R.id.cv_logo)
    CircleImageView cvLogo;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_phone)
    RecyclerView rlPhone;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_addphone)
    TextView tvAddphone;
    @BindView(R.id.rl_addPhone)
    RelativeLayout rlAddPhone;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_comname)
    TextView tvComname;
    @BindView(R.id.tv_website)
    TextView tvWebsite;


    /**
     * User id read once in onCreate. It is sent as user_id with both the load and the submit
     * posts, and it forms the first segment of every upload key.
     */
    private int cUserId;
    /**
     * Cached name and website from preferences, passed as the starting text when
     * MotifyNameActivity opens. An edit that comes back updates only the TextViews, not these
     * fields.
     */
    private String cName;
    private String website;
    private String logo;
    /**
     * Result of the last album pick; only its first entry is ever read.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Local path of the last picked image. It stays null until a pick, and submit treats a
     * non-null path as an image that must finish uploading first.
     */
    private String path;
    /**
     * Upload key for the picked file, built as userId/check/fileName. For example, user 25 picking
     * a.jpg gives "25/check/a.jpg".
     */
    private String imgName;
    /**
     * Upload token taken from the "data" field of the Urls.getQiniuToken reply.
     */
    private String token;
    /**
     * Outcome of the most recent upload: set false at each pick and true when an upload completes
     * OK. One flag serves both the logo and the QR code, so it follows whichever image was picked
     * last.
     */
    private boolean isOk;

    /**
     * Keys returned by the upload for the logo and the QR code. Submit sends them as head_img and
     * qr_code, and each stays null unless an upload of that image succeeded on this screen.
     */
    private String logoQiNiuUrl;
    private String qrcodeQiNiuUrl;
    private String localeImgename;
    /**
     * Created only after the first successful profile load, so it is null before then; addPhone
     * checks for that.
     */
    private MyPhoneAdapter myPhoneAdapter;
    /**
     * Phone numbers in display order. Loading, adding and deleting all change this list, and
     * submit copies it into the four phone slots by index.
     */
    private List<String> phoneList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_compony_info);
        // ButterKnife binds views from the inflated layout, so setContentView must run before this
        // call.
        ButterKnife.bind(this);
        // This loading dialog is closed by the load request in setComInfo, from either onSuccess
        // or onFinish.
        showProgressDialog("正在加载请稍等...", true);
        btnCommentbutton.setText("提交修改");
        cUserId = MyMethodUtils.getUserId();
        setComInfo();

    }

    private void setComInfo() {
        // The fallback passed here is the string "null". The checks below leave the TextView's
        // layout text in place whenever that string comes back.
        cName = SharePrefUtil.getString(this, "comname", "null");
        website = SharePrefUtil.getString(this, "cwebsite", "null");

        if (!cName.equals("null")) {
            tvComname.setText(cName);
        }
        if (!website.equals("null")) {
            tvWebsite.setText(website);
        }

        // The whole add-phone row opens the add dialog; the tv_addphone case in onClick does
        // nothing.
        rlAddPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhone();
            }
        });

        MyLog.e("tag", "=====公司id===" + cUserId);
        // Posts user_id with user_type "2" and parses the reply body with Gson into
        // ComponyInfoBean.
        OkGo.<String>post(Urls.getCuserInfo)
                .params("user_id", cUserId)
                .params("user_type", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        ComponyInfoBean componyInfoBean = gson.fromJson(response.body(), ComponyInfoBean.class);
                        int status = componyInfoBean.getStatus();
                        // Only status 200 fills the views. A status of 1000 or 1001 opens
                        // MainActivityThree, and any other status leaves the screen as it was
                        // loaded.
                        if (componyInfoBean.getStatus() == 200) {
                            dialogDismiss();
                            MyLog.e("tag", "===公司信息请求回来的数据=====" + response.body());
                            ComponyInfoBean.DataBean data = componyInfoBean.getData();
                            // Appending "" turns a null field into the string "null". That is why
                            // the checks below compare against "null" rather than against null.
                            String username = data.getUsername()+"";
                            String website =data.getWebsite()+"";
                            String head_img = data.getHead_img()+"";
                            String qr_code = data.getQr_code()+"";
                            String phone =data.getPhone()+"";
                            String phone2 = data.getPhone2()+"";
                            String phone3 = data.getPhone3()+"";
                            String phone4 = data.getPhone4()+"";

                            if (!qr_code.equals("null")) {
                                // The stored value goes through getImageUrl before Picasso loads
                                // it, and mine_boy is shown until the image arrives.
                                String imageUrl = MyMethodUtils.getImageUrl(qr_code);
                                Picasso.with(ComponyInfoActivity.this).load(imageUrl).placeholder(R.drawable.mine_boy).into(ivQrcode);
                            }

                            if (!head_img.equals("null")) {
                                String imageUrl = MyMethodUtils.getImageUrl(head_img);
                                MyLog.e("tag", "=====head_img===" + head_img+"完整头像地址"+imageUrl);
                                Picasso.with(ComponyInfoActivity.this).load(imageUrl).placeholder(R.drawable.mine_boy).into(cvLogo);
                            }


                            // A number is listed only when it is longer than ten characters. An
                            // eleven-digit number passes, while an empty or absent field ("" or
                            // "null") is dropped. The order phone, phone2, phone3, phone4 is kept.
                            if (phone.length() > 10) {
                                phoneList.add(phone);
                            }
                            if (phone2.length() > 10) {
                                phoneList.add(phone2);
                            }
                            if (phone3.length() > 10) {
                                phoneList.add(phone3);
                            }
                            if (phone4.length() > 10) {
                                phoneList.add(phone4);
                            }

                            // A new adapter is built over phoneList on each successful load. Only
                            // child clicks inside an item are handled, and each one asks before
                            // deleting.
                            myPhoneAdapter = new MyPhoneAdapter(phoneList);
                            rlPhone.setLayoutManager(new LinearLayoutManager(ComponyInfoActivity.this));
                            rlPhone.setAdapter(myPhoneAdapter);
                            myPhoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    //弹出询问框
                                    AlertDialog alertDialog = new AlertDialog.Builder(ComponyInfoActivity.this).create();
                                    alertDialog.setTitle("提示");
                                    alertDialog.setMessage("是否删除该招商电话！");
                                    // The positive slot carries the cancel label and the negative
                                    // slot the confirm label. Only the negative button's handler
                                    // deletes anything.
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            MyLog.e("tag", "取消按钮点击了");
                                        }
                                    });
                                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The preference key cleared follows the clicked
                                            // position: position 0 clears "cphone1", position 1
                                            // "cphone2", position 2 "cphone3". Position 3 clears nothing.
                                            // The entry actually removed is the one at the clicked
                                            // position.
                                            if (phoneList.size() != 0) {
                                                if (position == 0) {
                                                    SharePrefUtil.saveString(ComponyInfoActivity.this, "cphone1", "");
                                                } else if (position == 1) {
                                                    SharePrefUtil.saveString(ComponyInfoActivity.this, "cphone2", "");
                                                } else if (position == 2) {
                                                    SharePrefUtil.saveString(ComponyInfoActivity.this, "cphone3", "");
                                                }
                                            }

                                            // Later entries shift up one place after the removal,
                                            // and submit's slots shift with them. For example,
                                            // deleting position 0 of three numbers sends the old
                                            // second number as phone.
                                            phoneList.remove(position);
                                            myPhoneAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            });

                        } else if (status == 1000 || status == 1001) {
                            startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after the request ends, whatever the status, so the loading dialog
                        // also closes when the status was not 200.
                        dialogDismiss();
                    }
                });
    }

    /**
     * 添加电话号码
     */
    private void addPhone() {
        // The four-entry cap is checked when the dialog opens; posClickListener adds without
        // checking again.
        if (phoneList.size() < 4) {
            EditDialog editDialog = new EditDialog(ComponyInfoActivity.this);
            editDialog.show();
            editDialog.setOnPosNegClickListener(new EditDialog.OnPosNegClickListener() {
                @Override
                public void posClickListener(String content) {
                    // The text is added as entered, without the length rule the load applies, so a
                    // short entry still shows and is submitted.
                    phoneList.add(content);
                    MyLog.e("tag", "=====值是多少===" + content);
                    // The key is chosen from the list size after the add. The first entry gives
                    // cphone1, the second cphone2, the third cphone3, and a fourth entry writes no
                    // key.
                    if (phoneList.size() == 0) {
                        SharePrefUtil.saveString(ComponyInfoActivity.this, "cphone", content);
                    } else if (phoneList.size() == 1) {
                        SharePrefUtil.saveString(ComponyInfoActivity.this, "cphone1", content);
                    } else if (phoneList.size() == 2) {
                        SharePrefUtil.saveString(ComponyInfoActivity.this, "cphone2", content);
                    } else if (phoneList.size() == 3) {
                        SharePrefUtil.saveString(ComponyInfoActivity.this, "cphone3", content);
                    }

                    // Before the first successful load there is no adapter, so the number is only
                    // kept in phoneList.
                    if (myPhoneAdapter != null) {
                        myPhoneAdapter.notifyDataSetChanged();
                    }


                }

                @Override
                public void negCliclListener(String negStr) {

                }
            });

        } else {
            ToastUtils.showLong("最多只能添加4条招商电话");
        }
    }


    /**
     * Bound views arrive here by id. The name and website controls open the editor, the logo and
     * QR views start a pick, and the button submits.
     */
    @OnClick({R.id.iv_back, R.id.tv_comname, R.id.ivright1, R.id.tv_website, R.id.ivright2, R.id.cv_logo, R.id.ivright3, R.id.iv_qrcode, R.id.ivright4, R.id.ivright5, R.id.tv_addphone, R.id.btn_commentbutton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comname:
            case R.id.ivright1:
                // The cached name is passed as "etcotent", and the edited value returns in
                // onActivityResult under 1080.
                Intent intent1 = new Intent(this, MotifyNameActivity.class);
                intent1.putExtra("etcotent",cName);
                startActivityForResult(intent1,1080);
                break;
            case R.id.ivright2:
                Intent intent2 = new Intent(this, MotifyNameActivity.class);
                intent2.putExtra("etcotent",website);
                // The edited website returns in onActivityResult under 1081.
                startActivityForResult(intent2,1081);
                break;
            case R.id.cv_logo:
                // Here 1083 marks the logo and 1082 the QR code. The number decides which view
                // shows the preview and which key field the upload fills.
                selectImage(1083);
                break;
            case R.id.iv_qrcode:
                selectImage(1082);
                break;

            case R.id.tv_addphone:
                break;
            case R.id.btn_commentbutton:
                // A picked image has to be uploaded first, else its old key would go in its place.
                if (path != null && !isOk) {
                    ToastUtils.showLong("上传图片失败请稍后再试");
                    return;
                }
                showProgressDialog("正在提交请稍后....", true);
                // Name and website are read back from the TextViews, so values returned by
                // MotifyNameActivity are the ones sent.
                String trim = tvComname.getText().toString().trim();
                String trim2 = tvWebsite.getText().toString().trim();
                // Four fixed slots default to empty strings. With two numbers, phone and phone2
                // carry them and phone3 and phone4 are sent as "". addPhone opens its dialog only
                // while there are fewer than four entries.
                String[] newPhoneArr = {"", "", "", ""};
                for (int i = 0; i < phoneList.size(); i++) {
                    String phoneNum = phoneList.get(i);
                    newPhoneArr[i] = phoneNum;
                }
                MyLog.e("tag", "======== newPhoneArr[0]："+newPhoneArr[0]+" newPhoneArr[1]"+newPhoneArr[1]+" newPhoneArr[2]"+newPhoneArr[2]+" newPhoneArr[3]"+newPhoneArr[3]);
                OkGo.<String>post(Urls.changeComponyInfo)
                        .params("user_id", cUserId)
                        .params("user_type", "2")
                        .params("project_name", trim)
                        .params("website", trim2)
                        .params("head_img", logoQiNiuUrl)
                        .params("qr_code", qrcodeQiNiuUrl)
                        .params("phone", newPhoneArr[0])
                        .params("phone2", newPhoneArr[1])
                        .params("phone3", newPhoneArr[2])
                        .params("phone4", newPhoneArr[3])
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // A body without status or msg throws JSONException, which is
                                    // only printed; onFinish still closes the dialog.
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status == 200) {
                                        finish();
                                        MyLog.e("tag", "======修改信息成功==");
                                    } else if (status == 1000 || status == 1001) {
                                        startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                MyLog.e("tag", "======修改公司联网信息失败了==");
                                dialogDismiss();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dialogDismiss();
                            }
                        });

                break;
        }
    }

    /**
     * 选择图片
     *
     * @param type 1083 为公司logo，其他为二维码
     */
    private void selectImage(int type) {
        // Copied into a final local so the anonymous callbacks can read it.
        final int qrcodeOrLogo = type;
        Album.image(ComponyInfoActivity.this)
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        path = mAlbumFiles.get(0).getPath();
                        // Clearing the flag at every pick makes submit refuse to send until this
                        // new image has uploaded.
                        isOk = false;
                        localeImgename = mAlbumFiles.get(0).getName();
                        imgName = cUserId + "/check/" + localeImgename;
                        // Picking starts a chain: fetch a token, then upload, then store the
                        // returned key. The preview below is drawn from the local file at once,
                        // without waiting for the upload; submit waits for it.
                        getQiNiuToken(qrcodeOrLogo);
                        if (qrcodeOrLogo == 1083) {
                            //加载图片
                            Album.getAlbumConfig().getAlbumLoader().loadAlbumFile(cvLogo, result.get(0), cvLogo.getWidth(), cvLogo.getHeight());
                        } else {
                            //加载图片
                            Album.getAlbumConfig().getAlbumLoader().loadAlbumFile(ivQrcode, result.get(0), ivQrcode.getWidth(), ivQrcode.getHeight());
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                    }
                }).start();
    }

    /**
     * 获取七牛token
     *
     * @param type 1083 为公司logo，其他为二维码
     */
    private void getQiNiuToken(int type) {
        final int qrcodeOrLogo = type;
        // path and imgName are captured now because another pick may overwrite the fields before
        // the token arrives. They are written back just before the upload, so this request uploads
        // its own file.
        final String upPath = path;
        final String upName = imgName;
        OkGo.<String>post(Urls.getQiniuToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("tag", "========");
                        // getJsonObject is read only after isSuccess accepts the body, and the
                        // token is its "data" string. On any other outcome nothing is uploaded and
                        // isOk stays false, so submit stays blocked until a new pick uploads.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            JSONObject jsonObject = MyMethodUtils.getJsonObject();
                            try {
                                token = jsonObject.getString("data");
                                path = upPath;
                                imgName = upName;
                                upToQiniu(qrcodeOrLogo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 把图片上传七牛云
     *
     * @param type 1083 为公司logo，其他为二维码
     */
    private void upToQiniu(int type) {
        final int qrcodeOrLogo = type;
        // path, imgName and token are fields. They hold whatever selectImage and getQiNiuToken
        // last wrote; getQiNiuToken resets path and imgName to its own pick just before this call.
        MyApplication.getUploadManager().put(path, imgName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // The key passed to complete is the stored name of the uploaded object, the value
                // later sent as head_img or qr_code.
                if (info.isOK()) {
                    MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + res.toString());
                    isOk = true;
                    // The type decides which field receives the key: 1083 fills the logo key, and
                    // any other value fills the QR code key.
                    if (qrcodeOrLogo == 1083) {
                        logoQiNiuUrl = key;
                    } else {
                        qrcodeQiNiuUrl = key;
                    }
                } else {
                    MyLog.e("tag", "======上传图片失败==");
                    // On failure the matching key field keeps its previous value, and submit
                    // refuses to send it.
                    isOk = false;
                }
            }
        }, null);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelling the editor leaves both TextViews unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1080) {
                // Both request codes read the "comname" extra. 1080 writes it to the name view and
                // 1081 to the website view, and the string "null" is ignored.
                String comNmae = data.getStringExtra("comname");
                if (!comNmae.equals("null")) {
                    tvComname.setText(comNmae);
                }
            } else if (requestCode == 1081) {
                String comNmae = data.getStringExtra("comname");
                if (!comNmae.equals("null")) {
                    tvWebsite.setText(comNmae);
                }
            }
        }
    }
}
