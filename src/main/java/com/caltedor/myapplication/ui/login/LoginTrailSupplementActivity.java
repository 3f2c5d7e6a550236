package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.loadingutil.MyLoadingUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that collects a business card photo and a building, then submits an application. The card
 * is uploaded first, so only its storage key is sent.
 */
public class LoginTrailSupplementActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_finshi)
    ImageView imgFinshi;
    @BindView(R.id.img_compyer_building)
    ImageView imgCompyerBuilding;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.tv_gone)
    TextView tvGone;
    @BindView(R.id.tv_gh_gone)
    TextView tvGhGone;
    @BindView(R.id.tv_icon_gone)
    TextView tvIconGone;
    @BindView(R.id.rl_comy_building)
    RelativeLayout rlComyBuilding;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_text_gone)
    TextView tvTextGone;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rl_name_img)
    RelativeLayout rlNameImg;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.tv_phone_da)
    TextView tvPhoneDa;

    private int userId;
    /**
     * Pending uploads, used as a queue: the head is uploaded, removed on success, and then the
     * next one starts.
     */
    private List<TempPhotoBean> list = new ArrayList<>();
    /**
     * Storage keys of finished uploads; addBuilding sends only the first.
     */
    private List<String> photos = new ArrayList<>();
    private TempPhotoBean tempPhotoBean;
    private String phone;
    private String code;

    private String name;
    private String businessCard;
    /**
     * Set when a building is picked from the search screen; while null, the typed name is sent
     * instead.
     */
    private BuildingLoginBean.DataBean.BuildingsBean databean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.line_gray);
        setContentView(R.layout.activity_login_trail_supplement);
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();
        initView();
    }

    private void initView() {
        imgFinshi.setOnClickListener(this);
        rlComyBuilding.setOnClickListener(this);
        rlNameImg.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        rlComyBuilding.setOnClickListener(this);
        tvPhoneDa.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The "token" extra is kept in phone and sent back unchanged as the token parameter.
            phone = intent.getStringExtra("token");
            code = intent.getStringExtra("code");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_finshi:
                finish();
                break;
            case R.id.rl_comy_building:
                Intent intent = new Intent(this, loginTrailSearchActivity.class);
                // The result arrives in onActivityResult, which also reacts to result code 111 or
                // 1 whatever the request code is.
                startActivityForResult(intent,110);
                break;
            case R.id.tv_phone_da:
                MyMethodUtils.CallProperty(this, "400-0000000");
                break;
            case R.id.rl_name_img:

                selectImage();
                break;
            case R.id.btn_yes:
                addBuilding();
                break;
        }
    }

    private void addBuilding() {
        MyLog.e("测试是否为什么申请失败===="+"phone"+phone+"===="+"id"+photos.size()+"===="+
                (databean == null ? null : databean.getId())+"==="+(databean == null ? null : databean.getName())
                +"===="+name+"===="+(photos.isEmpty() ? null : photos.get(0)));
        // Submitting needs at least one finished upload; picking an image alone does not fill
        // photos.
        if (photos.size()==0){
            Toast.makeText(this, "请上传个人名片", Toast.LENGTH_SHORT).show();
            return;
        }
        businessCard = photos.get(0);
        PostRequest post = OkGo.post(Urls.getAppay);
        post.params("token",phone,new boolean[0]);
        post.params("business_card",businessCard,new boolean[0]);
        // A building from search sends both its id and name; a typed name is sent without an id.
        if (databean==null){
            post.params("building_name",name,new boolean[0]);
        }else {
            post.params("building_id",databean.getId(),new boolean[0]);
            post.params("building_name",databean.getName(),new boolean[0]);
        }

        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    // Only status 200 leaves this screen; any other status shows the server's msg
                    // and keeps the form open.
                    if (status==200){
                        Intent intent = new Intent(LoginTrailSupplementActivity.this,LoginYseActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Toast.makeText(LoginTrailSupplementActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Opens the picker for one image, queues each picked file with a storage key, then starts the
     * upload chain.
     */
    private void selectImage() {
        Album.image(this)
                .multipleChoice()
                .selectCount(1)
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {

                        MyLog.e("查看图片大小" + result.size());
                        // Cleared once a pick arrives so that photos.get(0) is the card from this
                        // pick, not an earlier one.
                        photos.clear();
                        for (int i = 0; i < result.size(); i++) {
                            TempPhotoBean tempPhotoBean = new TempPhotoBean();
                            String path = result.get(i).getPath();

                            // The key sits under the user's folder and is unique per pick time and
                            // index. For example, userId 42 and index 0 give
                            // "42/file/<millis>/0.jpg"; with one image allowed, the index is 0.
                            String fileKey = System.currentTimeMillis() + "/" + i + ".jpg";
                            tempPhotoBean.setFileName(userId + "/file/" + fileKey);
                            tempPhotoBean.setPath(path);

                            list.add(tempPhotoBean);
                            MyLog.e("为什么一直循环");
                        }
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
     * Uploads the queue one file at a time and fetches a new upload token for each file. When the
     * queue is empty, it shows the first uploaded key in imgAdd.
     */
    private void getQiNiuToken() {
        if (list.size() != 0) {  // 判断列表是否有值,无值证明上传完毕,有值需要先上传完整后,再上传
            showProgressDialog("111", true);
            // Kept in a field because the token callback runs later and must upload this same
            // head.
            tempPhotoBean = list.get(0);  //拿出第一张图片 上传
            MyLog.e("tag", "======这里景来了吗， ==");
            OkGo.<String>post(Urls.getQiniuToken)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            MyLog.e("tag", "========");
                            if (MyMethodUtils.isSuccess(response.body())) {
                                JSONObject jsonObject = MyMethodUtils.getJsonObject();
                                try {
                                    String qiniuToken = jsonObject.getString("data");
                                    upToQiniu(tempPhotoBean, qiniuToken);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tokenFailed();
                                }
                            } else {
                                tokenFailed();
                            }
                        }
                    });
        } else {
            //图片加载
            MyLoadingUtils.dialogDismiss();
            // Shows the first stored key in imgAdd and swaps the placeholder text for the content
            // view.
            Glide.with(LoginTrailSupplementActivity.this)
                    .load(MyMethodUtils.getImageUrl(photos.get(0)))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            Toast.makeText(LoginTrailSupplementActivity.this, "图片加载失败,请检查图片是否太大", Toast.LENGTH_SHORT).show();
                            dialogDismiss();
                            // Returning false lets Glide keep its default handling, so the error
                            // or drawable still reaches imgAdd.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            dialogDismiss();
                            return false;
                        }
                    })
                    .into(imgAdd);
            tvTextGone.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }
    }


    private void tokenFailed() {
        list.clear();
        dialogDismiss();
        MyLoadingUtils.dialogDismiss();
        Toast.makeText(LoginTrailSupplementActivity.this, "上传名片失败，请重新上", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uploads one file with the given token. On success it removes the head and calls
     * getQiNiuToken again, so the chain ends when the queue is empty.
     */
    private void upToQiniu(final TempPhotoBean bean, String token) {  // 七牛上传
        UploadManager uploadManager = MyApplication.getUploadManager();

        uploadManager.put(bean.getPath(), bean.getFileName(), token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + response);
                        if (info.isOK()) {
                            Toast.makeText(LoginTrailSupplementActivity.this, "上传名片成功，请稍等", Toast.LENGTH_SHORT).show();
                            // Removing the head before getQiNiuToken is what advances the queue;
                            // without it, the same file would be uploaded again and again.
                            list.remove(0);
                            photos.add(key);
                            getQiNiuToken();
                        } else {
                            list.clear();
                            dialogDismiss();
                            Toast.makeText(LoginTrailSupplementActivity.this, "上传名片失败，请重新上", Toast.LENGTH_SHORT).show();
                            MyLoadingUtils.dialogDismiss();
                            MyLog.e("tag", "======上传图片失败==");
                        }
                    }
                }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 carries a building chosen from search in the "databean" extra.
        if (requestCode==111||resultCode==111){
             databean = (BuildingLoginBean.DataBean.BuildingsBean) data.getSerializableExtra("databean");
            tvGhGone.setVisibility(View.VISIBLE);
            tvBuildingName.setVisibility(View.VISIBLE);
            imgCompyerBuilding.setVisibility(View.VISIBLE);
            tvBuildingName.setText(databean.getName());
            tvGone.setVisibility(View.GONE);
            tvIconGone.setVisibility(View.GONE);
            String thumb_img = databean.getThumb_img();
            Glide.with(LoginTrailSupplementActivity.this)
                    .load(MyMethodUtils.getImageUrl(thumb_img))
                    .into(imgCompyerBuilding);
        }else if (requestCode==1||resultCode==1){
            name = data.getStringExtra("name");
            databean = null;
            data.getStringExtra("par");
            tvBuildingName.setText(name);
            Glide.with(LoginTrailSupplementActivity.this).load(R.drawable.img_wu_buld).into(imgCompyerBuilding);
            tvGone.setVisibility(View.GONE);
            tvIconGone.setVisibility(View.GONE);
            tvGhGone.setVisibility(View.VISIBLE);
            tvBuildingName.setVisibility(View.VISIBLE);
            imgCompyerBuilding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Local path and storage key of one queued upload.
     */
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
}
