/*
 * Drives a screen where a user submits an image for review and sees the review outcome. On start
 * it asks the server for the current state, shows the matching panel, and stores an is_review flag
 * that is 1 only when the review has passed. Choosing an image starts a chain of steps: album
 * picker, then token request, then upload to Qiniu storage through MyApplication's upload manager.
 * That chain leaves the stored key in qiNiuUrl and sets isOk. Commit sends that key with the user
 * id, and is refused until isOk is true. Requests tagged with the activity are cancelled in
 * onDestroy.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.caltedor.myapplication.utils.gson.GsonUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

//资质审核界面
public class CheckActivity extends BaseActivity {

  @BindView(R.id.iv_check_back)
  ImageView ivCheckBack;
  @BindView(R.id.tv_check_tittle)
  TextView tvCheckTittle;
  @BindView(R.id.tv_check_notes)
  TextView tvCheckNotes;
  @BindView(R.id.iv_check_show)
  ImageView ivCheckShow;
  @BindView(R.id.tv_upload)
  TextView tvUpload;
  @BindView(R.id.iv_uploadPic)
  ImageView ivUploadPic;
  @BindView(R.id.rl_uploadpic)
  RelativeLayout rlUploadpic;
  @BindView(R.id.tv_commit)
  TextView tvCommit;
  @BindView(R.id.ll_check)
  LinearLayout llCheck;
  @BindView(R.id.iv_wait_imgback)
  ImageView ivWaitImgback;
  @BindView(R.id.ll_check_wait)
  LinearLayout llCheckWait;
  @BindView(R.id.iv_pass_imgback)
  ImageView ivPassImgback;
  @BindView(R.id.rl_check_success)
  RelativeLayout rlCheckSuccess;
  @BindView(R.id.iv_false_imgback)
  ImageView ivFalseImgback;
  @BindView(R.id.tv_checkagain)
  TextView tvCheckagain;
  @BindView(R.id.ll_check_false)
  LinearLayout llCheckFalse;

  /**
   * Read once in onCreate and sent as user_id. It also forms the first segment of the upload key.
   */
  private int userId;
  /**
   * The key reported by a successful upload, sent as the path parameter on commit; it stays null
   * until an upload succeeds.
   */
  private String qiNiuUrl;
  private ArrayList<AlbumFile> mAlbumFiles;
  /**
   * path is the local file path from the picker, imgName the storage key requested for it, and
   * token the upload token; they are filled in that order by selectImage and getQiNiuToken.
   */
  private String path, imgName, token;
  private String localeImgename;
  /**
   * True only after the upload of the currently selected image has completed successfully;
   * choosing another image resets it.
   */
  private boolean isOk = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The light status bar flag gives dark status bar icons on the white bar; it is applied on
    // Flyme, MIUI or API 23 and above.
    if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    setContentView(R.layout.activity_check);
    userId = MyMethodUtils.getUserId();
    // initView only starts an asynchronous request; its response is handled after onCreate
    // returns, by which time bind below has filled in the panel fields it uses.
    initView();
    ButterKnife.bind(this);
  }

  private void initView() {

    //资质审核的状态(0--待审核，1--审核通过，2--审核不通过)
    OkGo.<String>post(Urls.getCheckStatus).tag(this)
        .params("user_id", userId).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          JSONObject object = new JSONObject(response.body());
          int status = object.getInt("status");
          // The 400 case is checked on the raw JSON before the Gson bean parse, so the
          // not-submitted response never goes through CheckStatusBean.
          if(status == 400){
            //status短期状态码 =400 时为未提交
            llCheck.setVisibility(View.VISIBLE);
            SharePrefUtil.saveInt(CheckActivity.this,"is_review",0);
          }else {
            // The data status selects exactly one panel. Only 1 stores is_review as 1; any value
            // other than 0, 1 or 2 shows no panel and leaves the stored flag unchanged.
            CheckStatusBean data = GsonUtil.getGson().fromJson(response.body(), CheckStatusBean.class);
            int type = data.getData().getStatus();
            if (type == 0) {
              llCheckWait.setVisibility(View.VISIBLE);
              SharePrefUtil.saveInt(CheckActivity.this,"is_review",0);
            } else if (type == 1) {
              rlCheckSuccess.setVisibility(View.VISIBLE);
              SharePrefUtil.saveInt(CheckActivity.this,"is_review",1);
            } else if (type == 2){
              llCheckFalse.setVisibility(View.VISIBLE);
              SharePrefUtil.saveInt(CheckActivity.this,"is_review",0);
            }
          }

        } catch (JSONException e) {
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

  @OnClick({R.id.iv_check_back, R.id.tv_commit, R.id.iv_check_show, R.id.rl_check_success,R.id.iv_wait_imgback,R.id.iv_pass_imgback,R.id.iv_false_imgback,R.id.tv_checkagain,R.id.iv_uploadPic})
  public void onClick(View view) {
    switch (view.getId()) {
      // Swaps the rejected panel back to the upload form. Nothing is reset, so isOk and qiNiuUrl
      // keep any values from an earlier upload in this activity.
      case R.id.tv_checkagain:
        //审核不通过状态下，重新提交审核，要再次上传图片
        llCheckFalse.setVisibility(View.GONE);
        llCheck.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_pass_imgback:
        finish();
        break;
      case R.id.iv_wait_imgback:
        finish();
        break;
      case R.id.iv_check_back:
      case R.id.iv_false_imgback:
        finish();
        break;
      case R.id.tv_commit:
        // Blocks commit until an upload has succeeded, including while an upload is still running,
        // because selecting an image sets isOk to false.
        if (isOk) {
          OkGo.<String>post(Urls.commitChec).tag(this).params("user_id", userId)
              .params("path", qiNiuUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              // A response that isMyMethodUtils.isSuccess rejects gives no message and keeps the
              // screen open.
              if (MyMethodUtils.isSuccess(response.body())) {
                ToastUtils.showLong("资质提交成功请等待");
                finish();
              }
            }

            @Override
            public void onError(Response<String> response) {
              super.onError(response);
              Log.e("tag", "=======联网失败=");
            }
          });
        } else {
          ToastUtils.showLong("上传图片失败请稍后再试");
        }

        break;
      case R.id.iv_uploadPic:
        selectImage();
        break;
      // Both the upload icon and the preview image open the same picker, so tapping the preview
      // again replaces the chosen image.
      case R.id.iv_check_show:
        //审核未提交状态的选择图片上传
        selectImage();
        break;

      case R.id.rl_check_success:
        finish();
        break;
      default:
        break;
    }
  }

  private void selectImage() {
    // Single choice with camera capture and a two-column grid; request code 200 is only logged in
    // the result callback.
    Album.image(this)
        .singleChoice()
        .requestCode(200)
        .camera(true)
        .columnCount(2)
        .onResult(new Action<ArrayList<AlbumFile>>() {
          @Override
          public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
            Log.e("tag", "===requestCode=====" + requestCode);
            mAlbumFiles = result;
            Log.e("tag", "========" + result.get(0) + "路径" + result.get(0).getPath());
            //获取路径等信息
            path = result.get(0).getPath();
            // Cleared before the new upload starts, so a commit cannot send the key of a
            // previously uploaded image while this one is pending.
            isOk = false;
            //绑定七牛云上传的图片名称
            localeImgename = result.get(0).getName();
            // For example, user 42 picking a.jpg gives the key 42/check/a.jpg; picking the same
            // file name again produces the same key.
            imgName = userId + "/check/" + localeImgename;
            ivUploadPic.setVisibility(View.GONE);
            tvUpload.setVisibility(View.GONE);

            //获取七牛云上传token
            getQiNiuToken();
            // The preview is loaded at the image view's current size, which is only meaningful
            // once the view has been laid out.
            Album.getAlbumConfig().getAlbumLoader()
                .loadAlbumFile(ivCheckShow, result.get(0), ivCheckShow.getWidth(), ivCheckShow.getHeight());
          }
        })
        .onCancel(new Action<String>() {
          @Override
          public void onAction(int requestCode, @NonNull String result) {
          }
        })
        .start();
  }

  private void getQiNiuToken() {
    OkGo.<String>post(Urls.getQiniuToken).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        Log.e("tag", "========" + response.body());
        // The token is taken from the data entry of MyMethodUtils.getJsonObject(), and the upload
        // starts only once it is in hand. On failure no upload happens and isOk stays false.
        if (MyMethodUtils.isSuccess(response.body())) {
          JSONObject object = MyMethodUtils.getJsonObject();
          try {
            token = object.getString("data");
            upToQiniu();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  //将图片上传的七牛云
  private void upToQiniu() {
    showProgressDialog("正在上传图片....",false);
    // Uploads the local file under imgName with the fetched token; the completion handler decides
    // isOk.
    MyApplication.getUploadManager().put(path, imgName, token, new UpCompletionHandler() {
      @Override
      public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
          dialogDismiss();
          isOk = true;
          // Stores the key reported by the upload result rather than a full URL; commit sends it
          // as-is. Both branches dismiss the progress dialog.
          qiNiuUrl = key;
        } else {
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
    // Cancels the status and commit requests, which were tagged with this activity, so their
    // callbacks do not touch views after destruction.
    OkGo.getInstance().cancelTag(this);
  }
}
