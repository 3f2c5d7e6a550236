/*
 * An Android screen that edits one record, identified by the vr_id intent extra: it fills a name,
 * title and description field and a preview image from intent extras, then asks the server for
 * nine on/off flags and mirrors them on nine switches. Switch changes are written straight into
 * the loaded flag object `data`, which is the only copy sent back. Tapping the image lets the user
 * pick one picture, fetches an upload token and uploads it to Qiniu storage under a per-user key.
 * The done button checks the text fields and posts the texts, the thumbnail reference and all nine
 * flags in one request, returning RESULT_OK to the caller on success.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdviceBoookEditActivity extends BaseActivity {


    @BindView(R.id.iv_edit_back)
    ImageView ivEditBack;
    @BindView(R.id.tv_edit_done)
    TextView tvEditDone;
    @BindView(R.id.iv_edit_pic)
    ImageView ivEditPic;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.et_edit_name)
    EditText etEditName;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_edit_note)
    TextView tvEditNote;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.et_edit_info)
    EditText etEditInfo;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.et_edit_tittle)
    EditText etEditTittle;
    @BindView(R.id.switch_button0)
    SwitchButton switchButton0;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.switch_button1)
    SwitchButton switchButton1;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.switch_button2)
    SwitchButton switchButton2;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.switch_button3)
    SwitchButton switchButton3;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.switch_button4)
    SwitchButton switchButton4;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.switch_button5)
    SwitchButton switchButton5;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.switch_button6)
    SwitchButton switchButton6;
    @BindView(R.id.switch_button7)
    SwitchButton switchButton7;
    @BindView(R.id.switch_button8)
    SwitchButton switchButton8;
    /**
     * Released in onDestroy; views bound through it must not be touched after that.
     */
    private Unbinder bind;
    private String share_title;
    /**
     * The empty default is overwritten in initdata by the intent extra, which is null when the
     * caller did not pass one.
     */
    private String vr_img = "";
    private String projectName;
    private String share_content;
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Local path of the picked picture; it stays null while no picture has been chosen, and commit
     * uses that to decide whether an upload must have finished.
     */
    private String path;
    private String localeImgename;
    /**
     * Fetched anew for each pick, and upToQiniu is only started once it has been set.
     */
    private String token;
    private String imgName;
    /**
     * True only after the latest picked picture finished uploading; each new pick resets it to
     * false before its upload starts.
     */
    private boolean isOk;
    /**
     * Value sent as thumb_img: first derived from the vr_img extra for the preview, then replaced
     * by the server's thumb_img, then by the storage key of a successful upload.
     */
    private String qiNiuUrl;
    private BookStatusBean bookStatusBean;
    /**
     * Null until the status request succeeds; both the switch listeners and commit test for null,
     * so toggles made earlier are not recorded and submitting is refused.
     */
    private BookStatusBean.DataBean data;
    private int vr_id;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green1);
        setContentView(R.layout.activity_advice_boook_edit);
        // Binding must come before initdata, which writes into the bound EditTexts and ImageView.
        bind = ButterKnife.bind(this);
        // initdata only starts the status request, so the listeners registered next are already in
        // place when the response sets the switches.
        initdata();
        btnClick();
    }

    /**
     * Each listener maps checked to 1 and unchecked to 0 on one field of data: switch 0 gyro, 1
     * auto_rotate, 2 description, 3 vr, 4 writer_name, 5 logo, 6 pv, 7 share, 8 littleplanet.
     */
    private void btnClick() {
        switchButton0.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Before the flags arrive a toggle only changes the switch on screen; the loaded
                // value later resets it.
                if (data == null) return;
                if (isChecked) {
                    data.setGyro(1);
                } else {
                    data.setGyro(0);
                }

            }
        });
        switchButton1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (data == null) return;
                if (isChecked) {
                    data.setAuto_rotate(1);
                } else {
                    data.setAuto_rotate(0);
                }
            }
        });
        switchButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (data == null) return;
                if (isChecked) {
                    data.setDescription(1);
                } else {
                    data.setDescription(0);
                }

            }
        });
        switchButton3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (data == null) return;
                if (isChecked) {
                    data.setVr(1);
                } else {
                    data.setVr(0);

                }
            }
        });
        switchButton4.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                if (data == null) return;
                if (isChecked) {
                    data.setWriter_name(1);
                } else {
                    data.setWriter_name(0);

                }
            }
        });
        switchButton5.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                if (data == null) return;
                if (isChecked) {
                    data.setLogo(1);
                } else {
                    data.setLogo(0);

                }
            }
        });
        switchButton6.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                if (data == null) return;
                if (isChecked) {
                    data.setPv(1);
                } else {
                    data.setPv(0);

                }
            }
        });
        switchButton7.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                if (data == null) return;
                if (isChecked) {
                    data.setShare(1);
                } else {
                    data.setShare(0);

                }
            }
        });
        switchButton8.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                if (data == null) return;
                if (isChecked) {
                    data.setLittleplanet(1);
                } else {
                    data.setLittleplanet(0);

                }
            }
        });
    }

    /**
     * Everything here depends on the intent; with no intent the fields stay empty and no flags are
     * ever loaded, so commit will keep refusing.
     */
    private void initdata() {
        Intent intent = getIntent();
        if (intent != null) {
            share_title = intent.getStringExtra("share_title");
            vr_img = intent.getStringExtra("vr_img");
            projectName = intent.getStringExtra("projectName");
            share_content = intent.getStringExtra("share_content");
            etEditName.setText(projectName);
            etEditTittle.setText(share_title);
            etEditInfo.setText(share_content);
            // A missing extra gives 0, which is then sent as vr_id to both the status and commit
            // requests.
            vr_id = intent.getIntExtra("vr_id", 0);
            userId = MyMethodUtils.getUserId();
            // The preview shown first comes from the extra, before the server's own thumbnail
            // reference is known.
            qiNiuUrl = MyMethodUtils.getImageUrl(vr_img);
            Log.e("tag", "======qiNiuUrl=携带过来的是=" + qiNiuUrl);
            MyMethodUtils.loadImage(qiNiuUrl, ivEditPic);
            //从服务器拿这本书的信息
            try {
                // The try only covers building and enqueueing the request; onSuccess runs later,
                // outside it.
                OkGo.<String>post(Urls.addviceBookStatus)
                        .tag(this)
                        .params("user_id", userId)
                        .params("vr_id", vr_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // On a failed check nothing is stored, data stays null and the
                                // switches keep their layout defaults.
                                if (MyMethodUtils.isSuccess(response.body())) {
                                    bookStatusBean = GsonUtil.getGson().fromJson(response.body(), BookStatusBean.class);
                                    // data is assigned before any setChecked call, so a listener
                                    // callback triggered by these calls finds it non-null and
                                    // writes back the value just read.
                                    data = bookStatusBean.getData();
                                    qiNiuUrl = data.getThumb_img();
                                    // Zero means off and any other value means on, so a stored 2
                                    // shows as checked and only becomes 1 if the user toggles that
                                    // switch.
                                    if (data.getGyro() == 0) {
                                        switchButton0.setChecked(false);
                                    } else {
                                        switchButton0.setChecked(true);
                                    }
                                    if (data.getAuto_rotate() == 0) {
                                        switchButton1.setChecked(false);
                                    } else {
                                        switchButton1.setChecked(true);
                                    }
                                    if (data.getDescription() == 0) {
                                        switchButton2.setChecked(false);
                                    } else {
                                        switchButton2.setChecked(true);
                                    }
                                    if (data.getVr() == 0) {
                                        switchButton3.setChecked(false);
                                    } else {
                                        switchButton3.setChecked(true);
                                    }
                                    if (data.getWriter_name() == 0) {
                                        switchButton4.setChecked(false);
                                    } else {
                                        switchButton4.setChecked(true);
                                    }
                                    if (data.getLogo() == 0) {
                                        switchButton5.setChecked(false);
                                    } else {
                                        switchButton5.setChecked(true);
                                    }
                                    if (data.getPv() == 0) {
                                        switchButton6.setChecked(false);
                                    } else {
                                        switchButton6.setChecked(true);
                                    }
                                    if (data.getShare() == 0) {
                                        switchButton7.setChecked(false);
                                    } else {
                                        switchButton7.setChecked(true);
                                    }
                                    if (data.getLittleplanet() == 0) {
                                        switchButton8.setChecked(false);
                                    } else {
                                        switchButton8.setChecked(true);
                                    }

                                }
                            }

                        });
            } catch (Exception e) {
            }

        }
    }

    /**
     * Handles the back arrow, the preview image and the done text, all bound by id.
     */
    @OnClick({R.id.iv_edit_back, R.id.iv_edit_pic, R.id.tv_edit_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_back:
                finish();
                break;
            case R.id.iv_edit_pic:

                selectImage();
                break;
            case R.id.tv_edit_done:
                String shareTitle = etEditTittle.getText().toString().trim();
                String bookName = etEditName.getText().toString().trim();
                String shareContent = etEditInfo.getText().toString().trim();
                // Because the values are trimmed, a field holding only spaces counts as empty and
                // blocks the submit with a toast.
                if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(bookName) || TextUtils.isEmpty(shareContent)) {
                    ToastUtils.showLong("请完善信息");
                } else {
                    commit(shareTitle, bookName, shareContent);
                }
                break;
        }
    }

    /**
     * Hides the note under the image as soon as the picker opens, even if the user then cancels.
     */
    private void selectImage() {
        tvEditNote.setVisibility(View.GONE);
        Album.image(this) // Image selection.
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // After user click done, single mode can get a image path.
                        mAlbumFiles = result;
                        // singleChoice guarantees one entry, so index 0 is the picked file.
                        path = mAlbumFiles.get(0).getPath();
                        // Reset before the upload starts so that commit refuses until this picture
                        // is stored.
                        isOk = false;
                        localeImgename = result.get(0).getName();
                        // Storage key built from the user id and the file name, e.g. user 42 and
                        // "a.jpg" give "42/check/a.jpg"; two picks with the same file name share
                        // one key.
                        imgName = userId+"/check/" + localeImgename;
                        getQiNiuToken();
                        // The preview shows the local file at once, independent of whether the
                        // upload later succeeds.
                        Album.getAlbumConfig().getAlbumLoader().loadAlbumFile(ivEditPic, result.get(0), ivEditPic.getWidth(), ivEditPic.getHeight());
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        // The user canceled the selection.
                    }
                })
                .start();
    }

    /**
     * First step of the upload chain: token, then upToQiniu, then the completion handler sets isOk
     * and qiNiuUrl.
     */
    private void getQiNiuToken() {
        Log.e("tag", "======这里景来了吗， ==");
        OkGo.<String>post(Urls.getQiniuToken)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response carries the upload token, so its body is not logged.
                        Log.e("tag", "========");
                        if (MyMethodUtils.isSuccess(response.body())) {
                            JSONObject jsonObject = MyMethodUtils.getJsonObject();
                            try {
                                // The token is the "data" string of the object returned by
                                // getJsonObject; if it is missing, the exception is printed, no
                                // upload runs and isOk stays false.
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

        Log.e("tag", "=====上传前的图片地址===" + imgName);
        // Uploads the local file at path under imgName using the fetched token; the trailing null
        // passes no extra upload options.
        MyApplication.getUploadManager().put(path, imgName, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo info, JSONObject respose) {
                        Log.e("tag", "======上传图片成功==" + s + "info" + info + "respose" + respose);
                        // Only a successful upload moves qiNiuUrl to the returned key. Until then,
                        // and after a failure, commit refuses to send the earlier thumbnail.
                        if (info.isOK()) {
                            isOk = true;
                            // s is the key the upload reports, which commit then sends as
                            // thumb_img.
                            qiNiuUrl = s;
                        } else {
                            Log.e("tag", "======上传图片失败==");
                            isOk = false;
                        }
                    }
                }, null);
    }
    //提交信息

    private void commit(String shareTitle, String bookName, String shareContent) {
        // The user id is read again here rather than taken from the userId field filled in
        // initdata.
        int user_id = MyMethodUtils.getUserId();
        // The nine flags are read from data, so without the status response there is nothing to
        // submit.
        if (data == null) {
            ToastUtils.showLong("数据加载中，请稍后");
            return;
        }
        // A picked image has to be uploaded first, else the old thumbnail would go in its place.
        if (path != null && !isOk) {
            ToastUtils.showLong("上传图片失败请稍后再试");
            return;
        }
        // The flags are copied from data as the listeners last left them, so the request carries
        // exactly what the switches show after loading.
        int auto_rotate = data.getAuto_rotate();
        int description = data.getDescription();
        int littleplanet = data.getLittleplanet();
        int logo = data.getLogo();
        int pv = data.getPv();
        int share = data.getShare();
        int vr = data.getVr();
        int writer_name = data.getWriter_name();
        int gyro =data.getGyro();
        Log.e("tag", "======编辑建议书信息参数==userId:"+user_id+"===auto_rotate:"+auto_rotate+"littleplanet"+littleplanet+"logo");
        // One post carries the three texts, the thumbnail reference and all nine flags together.
        OkGo.<String>post(Urls.addviceBookCommit)
                .tag(this)
                .params("user_id", user_id)
                .params("vr_id", vr_id)
                .params("project_name", bookName)
                .params("share_title", shareTitle)
                .params("share_content", shareContent)
                .params("thumb_img", qiNiuUrl)
                .params("gyro", gyro)
                .params("auto_rotate", auto_rotate)
                .params("description", description)
                .params("vr", vr)
                .params("writer_name", writer_name)
                .params("logo", logo)
                .params("pv", pv)
                .params("share", share)
                .params("littleplanet", littleplanet)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On a failed check the screen stays open without any message, so the user
                        // can tap done again.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            ToastUtils.showLong("提交成功");
                            // Lets the opening screen know the record changed before this one
                            // closes.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels every OkGo request tagged with this activity, so the status, token and commit
        // callbacks cannot run against unbound views after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

}
