/*
 * Lets the user assemble a set of images for a space and upload newly picked ones to Qiniu storage
 * one at a time. It then hands the comma-joined storage keys back to the calling screen. Keys
 * passed in by the caller seed a three-column grid whose header cell opens the album picker.
 * Picked files are queued in tempPhotoBeans. getQiNiuToken and upToQiniu then call each other:
 * they fetch a token, upload the head of the queue and append its key to photos, until the queue
 * is empty and the grid refreshes. The confirm button returns the grid's contents as the activity
 * result and finishes.
 */
package com.caltedor.myapplication.ui.home.space;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.factory.customer.LookBigImageActivity;
import com.caltedor.myapplication.ui.home.space.adapter.SelectPhotoAdapter;
import com.caltedor.myapplication.ui.home.space.bean.ImagAndVrBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectPhotoActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_tittle)
  TextView tvTittle;
  @BindView(R.id.rl_tittle)
  RelativeLayout rlTittle;
  @BindView(R.id.rv_photoShow)
  RecyclerView rvPhotoShow;
  @BindView(R.id.iv_photoSelect)
  ImageView ivPhotoSelect;
  @BindView(R.id.rl_normalimg)
  RelativeLayout rlNormalimg;
  @BindView(R.id.tv_btnyes)
  TextView tvBtnyes;
  @BindView(R.id.tv_top)
  TextView tvTop;
  @BindView(R.id.tv_line)
  TextView tvLine;
  private SelectPhotoAdapter selectPhotoAdapter;
  /**
   * The list the picker limit is measured against and the one successful uploads append to; it is
   * handed to the adapter through setNewData.
   */
  private List<String> photos = new ArrayList<>();
  /**
   * Sent back as imgtype; 0 returns the grid's images, any other value returns vrImagePath.
   */
  private int imagType = 0;//默认普通图片
  private String vrImagePath = "";
  private String buildId;
  private String rentId;
  private String images;
  /**
   * The result string; it keeps its previous value if confirm is pressed with an empty grid.
   */
  private String selectImag = "";
  /**
   * The first grid entry at confirm time, returned under MyConstants.CHANGE.
   */
  String forChangeImag = "";
  /**
   * The picker cell shown as the first grid item; it is removed once six images are shown and
   * re-added after a delete.
   */
  private View head;
  private int userId;
  /**
   * The upload queue. Index 0 is the file currently uploading, and it is removed only after its
   * upload succeeds.
   */
  private List<TempPhotoBean> tempPhotoBeans = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setStatusBarColor(this, R.color.white);
    StatusBarUtil.StatusBarLightMode(this);
    setContentView(R.layout.activity_select_photo);
    userId = MyMethodUtils.getUserId();
    // ButterKnife.bind must run before initSelctPhotoRecyclerview, which uses rvPhotoShow. That
    // method must in turn run before getMyIntent, which fills selectPhotoAdapter.
    ButterKnife.bind(this);

    initSelctPhotoRecyclerview();
    getMyIntent();

  }

  /**
   * Reads the building id and the caller's comma-separated image keys, and reads the rent id only
   * when isedit is "1"; it then loads those keys into the grid.
   */
  private void getMyIntent() {
    Intent intent = getIntent();
    if (intent != null) {
      buildId = intent.getStringExtra("bid");
      images = intent.getStringExtra("img");//上传的图片
      if ("1".equals(intent.getStringExtra("isedit"))) {
        rentId = intent.getStringExtra("rentid");
      }
    }
    // A string of six characters or fewer leaves the grid empty; a value like "a/1.jpg,a/2.jpg"
    // splits into two entries.
    if ((images.length() > 6)) {
      String[] s = images.split(",");
      photos.clear();
      for (int i = 0; i < s.length; i++) {
        photos.add(s[i]);
      }
      selectPhotoAdapter.setNewData(photos);
    }
  }

  //获取数据
  private void initData() {
    MyLog.e("获取信息的参数为" + rentId + "楼id：" + buildId);
    OkGo.<String>get(Urls.getImgAndVr)
        .params("building_id", buildId)
        .params("rent_id", rentId)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            ImagAndVrBean imagAndVrBean = GsonUtil.getGson().fromJson(response.body(), ImagAndVrBean.class);
            if (photos.size() < 1) {
              List<ImagAndVrBean.DataBean.ImageBean> image = imagAndVrBean.getData().getImage();
              if (image != null) {
                for (int i = 0; i < image.size(); i++) {
                  photos.add(image.get(i).getImage());
                }
                selectPhotoAdapter.setNewData(photos);
              }
            }
          }
        });
  }

  private void initSelctPhotoRecyclerview() {

    selectPhotoAdapter = new SelectPhotoAdapter();
    // A three-column grid; setHeaderViewAsFlow below makes the header take one cell like an image
    // rather than a full row.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    rvPhotoShow.setLayoutManager(layoutManager);
    rvPhotoShow.setAdapter(selectPhotoAdapter);

    // Inflated against the adapter's header layout with attach set to false, so it gets matching
    // layout params but is added only by addHeaderView.
    head = LayoutInflater.from(this).inflate(R.layout.head_upload_img2,
        selectPhotoAdapter.getHeaderLayout(), false);//头布局
    selectPhotoAdapter.setHeaderViewAsFlow(true);
    selectPhotoAdapter.addHeaderView(head, 0);
    head.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectImage();
      }
    });

    selectPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Delete only drops the entry from the grid; the uploaded file stays in storage. If the
        // header had been removed at six images, it is put back so more can be picked.
        if (view.getId() == R.id.rl_delete) {
          selectPhotoAdapter.remove(position);
          if (selectPhotoAdapter.getHeaderLayoutCount() == 0) {
            selectPhotoAdapter.addHeaderView(head);
          }
        } else {//查看大图
          // Any other child tap opens the full-size image with a shared-element transition named
          // "img"; makeSceneTransitionAnimation needs API 21, hence the annotation.
          Intent intent2 = new Intent(SelectPhotoActivity.this, LookBigImageActivity.class);
          intent2.putExtra("url", selectPhotoAdapter.getData().get(position));
          ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(SelectPhotoActivity.this, view, "img");
          startActivity(intent2, activityOptions.toBundle());
        }
      }
    });
  }

  private void selectImage() {

    // Remaining free slots: with four images, the picker allows two more.
    int imgCounter = 6 - photos.size();

    // when all six slots are taken, start over with a fresh set
    if (imgCounter <= 0) {
      // The check is <= 0, so a list seeded by the caller with more than six entries is also
      // cleared, and the new pick may then take six.
      photos.clear();
      selectPhotoAdapter.notifyDataSetChanged();
      imgCounter = 6;
    }
    // Drops any files left from an earlier batch that stopped on a failure, so they are not
    // uploaded along with this batch.
    tempPhotoBeans.clear();

    //上传图片
    Album.image(this) // 选择图片。
        .multipleChoice() // 多选。
        .selectCount(imgCounter)
        .requestCode(200)
        .camera(true) // 是否有拍照功能。
        .columnCount(2) // 列表的列数。
        .onResult(new Action<ArrayList<AlbumFile>>() {
          @Override
          public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {

            for (int i = 0; i < result.size(); i++) {
              AlbumFile albumFile = result.get(i);
              TempPhotoBean tempPhotoBean = new TempPhotoBean();
              tempPhotoBean.setPath(albumFile.getPath());
              long currentTimeMillis = System.currentTimeMillis();
              // Builds an upload key from userId, "/file/", the current millis and the index in
              // the batch. For example, user 12, millis 1700 and index 1 give "12/file/17001.jpg".
              // The index keeps files handled in the same millisecond apart.
              String fileName = "" + currentTimeMillis + i + ".jpg";
              tempPhotoBean.setFileName(userId + "/file/" + fileName);
              tempPhotoBeans.add(tempPhotoBean);
            }
            // Starts the upload chain; nothing is added to photos until each upload completes.
            getQiNiuToken();
          }
        })
        .onCancel(new Action<String>() {//取消选择
          @Override
          public void onAction(int requestCode, @NonNull String result) {
          }
        }).start();
  }

  /**
   * Each call handles one queued file. An empty queue ends the chain; otherwise a fresh token is
   * fetched and the head file uploaded, and upToQiniu calls back here on success.
   */
  private void getQiNiuToken() {
    Log.e("==getQiNiuToken==", tempPhotoBeans.toString());
    if (tempPhotoBeans.size() == 0) {
      dialogDismiss();
      // Refreshes the grid with every key appended during the chain, and hides the picker cell
      // once six images are shown.
      selectPhotoAdapter.setNewData(photos);
      if (selectPhotoAdapter.getData().size() == 6) {
        selectPhotoAdapter.removeHeaderView(head);
      }
      return;
    }

    TempPhotoBean tempPhotoBean = tempPhotoBeans.get(0);

    // The dialog is shown again for every file in the chain. Every failure path below dismisses it
    // and leaves the rest of the queue unsent.
    showProgressDialog("正在上传图片请稍后...", false);
    MyLog.e("tag", "======这里景来了吗， ==");
    OkGo.<String>post(Urls.getQiniuToken)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            MyLog.e("tag", "========" + response.body());
            if (MyMethodUtils.isSuccess(response.body())) {
              // The token is read under the key "data" from the JSON object MyMethodUtils supplies
              // after isSuccess accepts the body.
              JSONObject jsonObject = MyMethodUtils.getJsonObject();
              String token;
              try {
                token = jsonObject.getString("data");
                upToQiniu(tempPhotoBean.getPath(), tempPhotoBean.getFileName(), token);

              } catch (JSONException e) {
                e.printStackTrace();
                dialogDismiss();
              }
            } else {
              dialogDismiss();
            }
          }

          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            dialogDismiss();
          }
        });

  }


  /**
   * Uploads a local file under the given key with Qiniu's UploadManager; complete reports the key
   * back, and only a successful result continues the chain.
   */
  private void upToQiniu(String filePath, String fileName, String token) {

    MyLog.e("tag", "=====上传前的图片地址===" + fileName);
    MyApplication.getUploadManager().put(filePath, fileName, token,
        new UpCompletionHandler() {
          @Override
          public void complete(String key, ResponseInfo info, JSONObject res) {

            MyLog.e("tag", "======上传图片成功==" + key
                + "info" + info + "respose" + res);
            if (info.isOK()) {
              // Removes the finished file before recursing, so getQiNiuToken picks up the next
              // one.
              tempPhotoBeans.remove(0);
              // The grid and the returned result hold the storage key, not the local path.
              photos.add(key);
              getQiNiuToken();
            } else {
              dialogDismiss();
              MyLog.e("tag", "======上传图片失败==");
            }

          }
        }, null);
  }

  @OnClick({R.id.iv_back, R.id.rl_normalimg, R.id.tv_btnyes})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.rl_normalimg:
        ivPhotoSelect.setImageResource(R.drawable.group2);
        imagType = 0;
        break;

      case R.id.tv_btnyes:
        String srcImg = "";
        if (imagType == 0) {
          List<String> data = selectPhotoAdapter.getData();
          if (data.size() > 0) {
            forChangeImag = data.get(0);
            for (int i = 0; i < data.size(); i++) {
              srcImg = srcImg + data.get(i) + ",";
            }
            // Joins the grid's entries with commas and drops the trailing one: ["a","b"] builds
            // "a,b," and yields "a,b".
            selectImag = srcImg.substring(0, srcImg.length() - 1);
          }
        } else {
          selectImag = vrImagePath;
        }
        // The caller receives img, imgtype as a string, and the first image under
        // MyConstants.CHANGE, together with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("img", selectImag);
        intent.putExtra("imgtype", "" + imagType);
        intent.putExtra(MyConstants.CHANGE, forChangeImag);
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  /**
   * Pairs a picked file's local path with the storage key it will be uploaded under.
   */
  public class TempPhotoBean {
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
