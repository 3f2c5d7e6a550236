package com.caltedor.myapplication.ui.me.directories.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.factory.customer.LookBigImageActivity;
import com.caltedor.myapplication.ui.me.business.adapter.FollowImgAdapter;
import com.caltedor.myapplication.ui.me.directories.bean.ConditonDataBean;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalFollowUpActivity;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.loadingutil.MyLoadingUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录跟进
 */

public class AddServerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.rltypetop)
    RelativeLayout rltypetop;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.img_xiaole)
    ImageView imgXiaole;
    @BindView(R.id.img_content)
    LinearLayout imgContent;
    @BindView(R.id.rv_photo_show)
    RecyclerView rvPhotoShow;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_cao)
    TextView tvNoPhotos;
    @BindView(R.id.toptitile)
    TextView toptitile;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private FollowImgAdapter followImgAdapter;
    private View head;
    private List<String> photos = new ArrayList<>();
    private int titile;
    private int id;
    private List<ConditonDataBean.DataBean.FollowBean> follow;
    private int key;
    private List<PersonalFollowUpActivity.TempPhotoBean> list = new ArrayList<>();
    private PersonalFollowUpActivity.TempPhotoBean tempPhotoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_add_server);
        ButterKnife.bind(this);

        // Both extras default to 0. A non-zero titile switches the screen to the
        // convert-to-customer mode, and onClick checks the same value to pick initAddCom.
        if (getIntent() != null) {
            Intent intent = getIntent();
            id = intent.getIntExtra("id", 0);
            titile = intent.getIntExtra("titile", 0);
            if (titile != 0) {
                toptitile.setText("转化为客户");
                tv1.setText("跟进方式");
            }
        }
        initView();

        initData();


    }

    /**
     * Joins uploaded keys with commas, e.g. ["a.jpg","b.jpg"] gives "a.jpg,b.jpg". With no photos,
     * image is sent as "".
     */
    private void initAdd() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            if (!sb.toString().equals("")) {
                sb.append(",");
            }
            sb.append(photos.get(i));
        }


        // Only an empty description blocks the request. Photos are optional in this mode.
        if (edContent.getText().toString().equals("")) {
            Toast.makeText(AddServerActivity.this, "请填写补充描述后在提交", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("service_type", "1");
        // key stays 0 until a follow-up type is picked in the wheel dialog, so "0" is sent if the
        // user never chooses.
        map.put("follow_up", key + "");
        map.put("describe", edContent.getText().toString());
        map.put("image", sb.toString());
        HttpUtils.getDateFromSYP(AddServerActivity.this, Urls.AddService, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        // Result code 111 hands the caller back its own launch intent, so the
                        // caller can tell a successful submit from a plain back press.
                        setResult(111, getIntent());
                        finish();
                        Toast.makeText(AddServerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddServerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Loads the follow-up options. listType is filled in the same order as follow, so a wheel
     * position indexes both lists.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getDateFromSYP(AddServerActivity.this, Urls.conditionData, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        ConditonDataBean bean = GsonUtil.getGson().fromJson(response.body(), ConditonDataBean.class);
                        follow = bean.getData().getFollow();
                        for (int i = 0; i < follow.size(); i++) {
                            listType.add(follow.get(i).getValue());
                            MyLog.e("测试室数据为什么不娴熟就" + follow.get(i).getValue());
                        }
                    } else if (status == 1000 || status == 1001) {
                        startActivity(new Intent(AddServerActivity.this, MainActivityThree.class));
                        finish();
                        Toast.makeText(AddServerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddServerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void initView() {
        finshi.setOnClickListener(this);
        tvCompany.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        followImgAdapter = new FollowImgAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(AddServerActivity.this, 3);
        rvPhotoShow.setLayoutManager(layoutManager);
        rvPhotoShow.setAdapter(followImgAdapter);

        // The header is the add-photo tile. Inflating with the header layout as parent but without
        // attaching it gives the tile correct layout params.
        head = LayoutInflater.from(AddServerActivity.this).inflate(R.layout.head_upload_img_follow, followImgAdapter.getHeaderLayout(), false);
        // Header-as-flow lets the tile take one grid cell beside the photos instead of a full row.
        followImgAdapter.setHeaderViewAsFlow(true);
        followImgAdapter.addHeaderView(head, 0);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // Positions here index photos directly, not counting the header, so remove(position) drops
        // the tapped image.
        followImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_delete) {
                    photos.remove(position);
                    followImgAdapter.setNewData(photos);
                    // The add tile may have been removed when the grid was full, so it is restored
                    // after any deletion.
                    if (followImgAdapter.getHeaderLayoutCount() == 0) {
                        followImgAdapter.addHeaderView(head);
                    }
                    if (followImgAdapter.getData().size() == 0) {
                        tvNoPhotos.setVisibility(View.VISIBLE);
                    } else {
                        tvNoPhotos.setVisibility(View.GONE);
                    }
                } else {
                    // Any child click other than delete opens the large-image viewer with a
                    // shared-element transition named "img".
                    Intent intent = new Intent(AddServerActivity.this, LookBigImageActivity.class);
                    intent.putExtra("url", followImgAdapter.getData().get(position));
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(AddServerActivity.this, view, "img");
                    AddServerActivity.this.startActivity(intent, options.toBundle());
                }
            }
        });

    }

    /**
     * The pending upload queue is rebuilt per selection. count caps the pick so the shown total
     * stays at 6, e.g. with 4 photos shown only 2 more can be chosen.
     */
    private void selectImage() {
        list.clear();
        int count = 6 - followImgAdapter.getData().size();
        Album.image(this) // Image selection.
                .multipleChoice()
                .selectCount(count)
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        MyLog.e("查看图片大小" + result.size());
                        for (int i = 0; i < result.size(); i++) {
                            PersonalFollowUpActivity.TempPhotoBean tempPhotoBean = new PersonalFollowUpActivity.TempPhotoBean();
                            String path = result.get(i).getPath();
                            // Object names are <userId>/file/<millis>/<i>.jpg. The index i keeps
                            // names distinct within one pick that shares the same millisecond
                            // stamp.
                            String format = System.currentTimeMillis() + "/" + i + ".jpg";
                            tempPhotoBean.setFileName(MyMethodUtils.getUserId() + "/" + "file" + "/" + format);
                            tempPhotoBean.setPath(path);
                            list.add(tempPhotoBean);
                            MyLog.e("为什么一直循环");
                        }
                        // Starts the queue. Images are uploaded one at a time by getQiNiuToken and
                        // upToQiniu calling each other.
                        getQiNiuToken();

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
     * With an empty queue it refreshes the grid from photos and hides tvNoPhotos. Otherwise it fetches
     * a fresh token for the head of the queue only.
     */
    private void getQiNiuToken() {
        if (list.size() == 0) {
            MyLoadingUtils.dialogDismiss();
            followImgAdapter.setNewData(photos);
            tvNoPhotos.setVisibility(View.GONE);
            // The add tile is removed once the grid holds the 6-item limit and the header is
            // still present.
            if (followImgAdapter.getData().size() >= 6 && followImgAdapter.getHeaderLayoutCount() > 0) {
                followImgAdapter.removeHeaderView(head);
            }
        } else {
            tempPhotoBean = list.get(0);
            showProgressDialog("aa", true);
            MyLog.e("tag", "======这里景来了吗， ==");
            OkGo.<String>post(Urls.getQiniuToken)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            MyLog.e("tag", "========" + response.body());
                            if (MyMethodUtils.isSuccess(response.body())) {
                                JSONObject jsonObject = MyMethodUtils.getJsonObject();
                                try {
                                    String data = jsonObject.getString("data");
                                    // tempPhotoBean is a field, so the head of the queue is held
                                    // until its upload finishes.
                                    upToQiniu(tempPhotoBean, data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialogDismiss();
                                }
                            } else {
                                dialogDismiss();
                                Toast.makeText(AddServerActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dialogDismiss();
                            Toast.makeText(AddServerActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void upToQiniu(PersonalFollowUpActivity.TempPhotoBean tempPhotoBean, String token) {
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        MyApplication.getUploadManager().put(tempPhotoBean.getPath(), tempPhotoBean.getFileName(),
                token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject respose) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + respose);
                        if (info.isOK()) {
                            dialogDismiss();
                            // On success the finished item leaves the queue and its key joins
                            // photos before the next round. On failure the queue is left as it is
                            // and the chain stops.
                            list.remove(0);
                            photos.add(key);
                            getQiNiuToken();
                        } else {
                            dialogDismiss();
                            MyLog.e("tag", "======上传图片失败==");
                        }
                    }
                }, null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finshi:
                finish();
                break;
            case R.id.tv_add:
                if (titile == 0) {
                    initAdd();
                } else {
                    initAddCom();
                }
                break;
            case R.id.tv_company:
                // The picker opens only after initData has filled listType. Before that the tap
                // does nothing.
                if (listType.size() > 0) {
                    showChoose(listType, 0, new onSureClickListener() {
                        @Override
                        public void onClick(int position) {
                            tvCompany.setText(listType.get(position));
                            tvCompany.setTextColor(Color.parseColor("#ff333333"));
                            // The chosen wheel position indexes follow, which has the same order
                            // as listType.
                            key = follow.get(position).getKey();
                        }
                    });

                }
                break;
        }

    }

    /**
     * 转化为客户
     */
    private void initAddCom() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            if (!sb.toString().equals("")) {
                sb.append(",");
            }
            sb.append(photos.get(i));
        }

        if (edContent.getText().toString().equals("")) {
            Toast.makeText(AddServerActivity.this, "请填写补充描述后在提交", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sb.toString().equals("")) {
            Toast.makeText(AddServerActivity.this, "请添加照片后在提交", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("settled_id", id + "");
        map.put("follow_up", key + "");
        map.put("describe", edContent.getText().toString());
        map.put("image", sb.toString());

        HttpUtils.getDateFromSYP(AddServerActivity.this, Urls.transFromCustomers, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        setResult(111, getIntent());
                        finish();
                        Toast.makeText(AddServerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddServerActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private List<String> listType = new ArrayList<>();

    public static class TempPhotoBean {
        private String path;
        private String fileName;


        @Override
        public String toString() {
            return "TempPhotoBean{" +
                    "path='" + path + '\'' +
                    ", fileName='" + fileName + '\'' +
                    '}';
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * Builds a bottom wheel dialog starting at pos. Confirming reports the wheel's selected
     * position to listener, and the alternative button just dismisses.
     */
    private void showChoose(List<String> list, int pos, onSureClickListener listener) {
        final BottomDialog bottomDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = inflate.findViewById(R.id.wheel_view);
        wheel_view.setItems(list, pos);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = wheel_view.getSelectedPosition();
                listener.onClick(position);
                bottomDialog.dismiss();
            }
        });
        TextView tvAlternative = inflate.findViewById(R.id.dialog_alternative);
        tvAlternative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(inflate);
        bottomDialog.show();
    }

}
