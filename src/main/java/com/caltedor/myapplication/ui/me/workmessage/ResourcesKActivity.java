/*
 * Screen for publishing a resource post. The user picks a building from a list loaded from the
 * server, writes a description whose length is counted, and adds up to 9 photos. Picked photos are
 * queued in list and uploaded one at a time: getQiNiuToken takes the queue head and fetches an
 * upload token, upToQiniu stores the file, and on success the key moves into photos and
 * getQiNiuToken runs again until the queue is empty. The uploading flag stops a new pick from
 * starting a second chain or clearing a queue that is still in use. Releasing posts the chosen
 * building id, the comma-joined photo keys and the text to Urls.findPut.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.factory.customer.LookBigImageActivity;
import com.caltedor.myapplication.ui.me.workmessage.adapter.FindBuildKAdapter;
import com.caltedor.myapplication.ui.me.workmessage.adapter.SelectPhotoKAdapterNew;
import com.caltedor.myapplication.ui.me.workmessage.bean.FindBuildKBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布资源页面
 */

public class ResourcesKActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.rl_Release)
    RelativeLayout rlRelease;
    @BindView(R.id.rv_photo_show)
    RecyclerView rvPhotoShow;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * Confirmation opened by the back control; its positive button finishes the activity and its
     * negative button only closes the dialog.
     */
    private AlertDialog.Builder builder;
    @BindView(R.id.tv_geshu)
    TextView tvGeshu;
    private SelectPhotoKAdapterNew selectPhotoAdapter;
    /**
     * Storage keys of the photos whose upload completed, in upload order; the grid is reset from
     * this list and release sends it.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Upload queue of photos that were picked but not yet uploaded; while uploading is true, its
     * head is the entry in flight.
     */
    private List<TempPhotoBean> list = new ArrayList<>();
    private int userId;
    private String localeImgename;
    /**
     * Queue head captured by getQiNiuToken, so that the token callback uploads that same entry.
     */
    private TempPhotoBean tempPhotoBean;
    private String path;
    private FindBuildKAdapter buildAdapter;
    /**
     * Buildings from the server; buildAdapter is built on this list, and loaded data is appended
     * to it.
     */
    private List<FindBuildKBean.DataBean> findBulid = new ArrayList<>();
    /**
     * Add-photo tile shown as a header in the photo grid; it is removed at 9 photos and added back
     * after a delete or a reset.
     */
    private View head;
    /**
     * Index of the chosen building in findBulid, or -1 while none is chosen.
     */
    private int position1 = -1;
    /**
     * Building id sent on release; it keeps its last value, 0 at first, when no building is
     * chosen.
     */
    private int id;
    private StringBuilder stringBuilder;
    /**
     * True while an upload chain is running through the queue.
     */
    private boolean uploading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);//状态栏显示黑色
        setContentView(R.layout.activity_resources_k);
        // Binding must come before the setup calls below, which all use the bound views.
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();
        initSelctPhotoRecyclerview();
        // initView must run before initData, because the request callback writes into
        // buildAdapter.
        initView();
        initData();//获取楼盘;
    }

    /**
     * Loads this user's buildings with a GET to Urls.findPut. Status 200 appends them to findBulid
     * and refreshes the list, any other status shows the server's msg, and a body that is not
     * valid JSON is only logged.
     */
    private void initData() {
        OkGo.<String>get(Urls.findPut)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // The body is parsed a second time into the bean, and the bean's
                                // own status check guards the list update.
                                FindBuildKBean findBuildKBean = GsonUtil.getGson().fromJson(response.body(), FindBuildKBean.class);
                                if (findBuildKBean.getStatus() == 200) {
                                    List<FindBuildKBean.DataBean> data = findBuildKBean.getData();
                                    findBulid.addAll(data);
                                    buildAdapter.setNewData(findBulid);
                                    buildAdapter.loadMoreComplete();
                                }

                            } else {
                                Toast.makeText(ResourcesKActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    private void initView() {
        builder = new AlertDialog.Builder(this);
        builder.setTitle("确定要取消吗？");
        builder.setMessage("离开后为发布的内容将会丢失");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("取消", null);

        rvItem.setLayoutManager(new LinearLayoutManager(this));
        buildAdapter = new FindBuildKAdapter(findBulid);
        rvItem.setNestedScrollingEnabled(false);
        rvItem.setAdapter(buildAdapter);
        // Choosing a building stores its index, passes it to the adapter with setMyPosition and
        // redraws every row.
        buildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buildAdapter.getEmptyView();
                position1 = position;
                buildAdapter.setMyPosition(position1);
                buildAdapter.notifyDataSetChanged();
            }
        });
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters of the whole text after each change; 12 characters display
                // as 12/500字.
                int length = edContent.getText().toString().length();
                tvGeshu.setText(length + "/500字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findFinsh.setOnClickListener(this);
        rlRelease.setOnClickListener(this);
    }

    private void initSelctPhotoRecyclerview() {
        //选择图片显示的适配器
        selectPhotoAdapter = new SelectPhotoKAdapterNew();
        // Three columns; setHeaderViewAsFlow places the add tile in the grid flow ahead of the
        // photos.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPhotoShow.setLayoutManager(gridLayoutManager);
        rvPhotoShow.setAdapter(selectPhotoAdapter);
        head = LayoutInflater.from(this).inflate(R.layout.head_upload_img3, selectPhotoAdapter.getHeaderLayout(), false);
        selectPhotoAdapter.setHeaderViewAsFlow(true);
        //添加头部
        selectPhotoAdapter.addHeaderView(head,0);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        //child中的点击事件,
        selectPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //删除图片的监听
                if (view.getId() == R.id.rl_delete) {
                    // The position is used directly as an index into photos, and the grid is then
                    // reset from photos; the add tile comes back if a full grid had removed it.
                    photos.remove(position);
                    selectPhotoAdapter.setNewData(photos);
                    if (selectPhotoAdapter.getHeaderLayoutCount()==0){
                        selectPhotoAdapter.addHeaderView(head);
                    }
                } else {
                    // Tapping any other child opens that photo full size, passing its stored key
                    // as url, with a shared-element transition named img that needs Lollipop.
                    Intent intent = new Intent(ResourcesKActivity.this, LookBigImageActivity.class);
                    intent.putExtra("url", selectPhotoAdapter.getData().get(position));
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ResourcesKActivity.this, view, "img").toBundle());
                }
            }
        });
    }

    /**
     * Opens the album picker limited to the free slots and queues each chosen file. A new upload
     * chain starts only when none is running; otherwise the running chain reaches the added
     * entries.
     */
    private void selectImage() {
        // Uploads left queued by an earlier stopped chain are dropped here; a running chain keeps its queue.
        if (!uploading) {
            list.clear();
        }
        // At most 9 photos in total, counting those still queued. With 4 already shown, up to 5
        // more can be picked.
        int countable = 9 - selectPhotoAdapter.getData().size() - list.size();

        // Queued entries take slots too: with 3 photos shown and 2 still queued, 9 - 3 - 2 = 4
        // more can be picked.
        Album.image(ResourcesKActivity.this)
                .multipleChoice()
                .selectCount(countable)
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {

                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        MyLog.e("查看图片大小" + result.size());
                        for (int i = 0; i < result.size(); i++) {
                            TempPhotoBean tempPhotoBean = new TempPhotoBean();
                            String path = result.get(i).getPath();
                            // A key combines the pick time with the index in this batch, so files
                            // from one pick differ by index: user 7 at time 1000 gets
                            // 7/file/1000/0.jpg and 7/file/1000/1.jpg.
                            String localeImgename = System.currentTimeMillis() + "/" + i + ".jpg";
                            tempPhotoBean.setFileName(userId + "/file/" + localeImgename);
                            tempPhotoBean.setPath(path);
                            list.add(tempPhotoBean);
                            MyLog.e("为什么一直循环");
                        }
                        //开始上传图片
                        if (!uploading) {
                            // Starting only when idle keeps one chain consuming the queue; a
                            // running chain re-reads list after each upload and so reaches these
                            // new entries.
                            getQiNiuToken();
                        }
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
     * 七牛上传图片
     */
    private void getQiNiuToken() {
        // Each call handles one queue entry. An empty queue ends the chain, hides the loading
        // dialog, shows photos and drops the add tile once 9 photos are shown.
        if (list.size() == 0) {
            uploading = false;
            MyLoadingUtils.dialogDismiss();
            selectPhotoAdapter.setNewData(photos);
            if (selectPhotoAdapter.getData().size() == 9 && selectPhotoAdapter.getHeaderLayoutCount() > 0) {
                selectPhotoAdapter.removeHeaderView(head);
            }

            return;
        }
        // The head stays in list until its upload succeeds, so selectImage still counts it while
        // it is in flight.
        tempPhotoBean = list.get(0);
        uploading = true;
        MyLog.e("tag", "======这里景来了吗， ==");

        //开始获取七牛token
        OkGo.<String>post(Urls.getQiniuToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MyLog.e("tag", "========" + response.body());
                // On success the token is read from the data field of the object that
                // MyMethodUtils parsed; a failed check or a missing data field ends the chain.
                if (MyMethodUtils.isSuccess(response.body())) {
                    JSONObject jsonObject = MyMethodUtils.getJsonObject();

                    try {
                        String data = jsonObject.getString("data");
                        upToQiniu(tempPhotoBean, data);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        stopUploadChain();
                    }
                } else {
                    stopUploadChain();
                }

            }
        });
    }

    /**
     * Ends the chain after a token failure without removing the queue head, so the entry stays
     * queued until the next pick clears it; the grid is refreshed with the photos that did upload.
     */
    private void stopUploadChain() {
        uploading = false;
        MyLoadingUtils.dialogDismiss();
        selectPhotoAdapter.setNewData(photos);
        Toast.makeText(ResourcesKActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uploads the local file under its fileName key with the fetched token and no extra options;
     * the completion handler decides the next step.
     */
    private void upToQiniu(TempPhotoBean tempPhotoBean, String token1) {
        //上传，回调
        MyApplication.getUploadManager().put(tempPhotoBean.getPath(), tempPhotoBean.getFileName(), token1, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + String.valueOf(res));
                if (info.isOK()) {
                    // Only a confirmed upload leaves the queue. The key reported back is added to
                    // photos, and the recursive call fetches a fresh token for the next entry.
                    list.remove(0);
                    photos.add(key);
                    getQiNiuToken();
                } else {

                    // A failed upload stops the chain with the entry still queued; the grid is not
                    // reset here, so it keeps what it showed before.
                    uploading = false;
                    MyLoadingUtils.dialogDismiss();

                    MyLog.e("tag", "======上传图片失败==");

                }
            }

        }, null);

    }

    /**
     * The back control asks for confirmation first; release gathers the chosen building, the photo
     * keys and the text and posts them.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_finsh:
                builder.show();
                break;
            case R.id.rl_Release:
                if (position1 != -1) {
                    MyLog.e("测试是否走这里" + position1);
                    id = findBulid.get(position1).getId();
                }
                // Joins the keys with commas and no trailing comma: [a, b, c] becomes a,b,c, and
                // no photos give an empty string.
                stringBuilder = new StringBuilder();
                for (int i = 0; i < photos.size(); i++) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                        stringBuilder.append(photos.get(i));
                    } else {
                        stringBuilder.append(photos.get(i));
                    }
                }
                // Same Urls.findPut address as the GET in initData, sent here as a POST carrying
                // the post's fields.
                OkGo.<String>post(Urls.findPut)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("user_type", MyMethodUtils.getUserType())//用户类型
                        .params("building_id", id)
                        .params("path", stringBuilder.toString())//完成后的图片的path用逗号隔开
                        .params("content", edContent.getText().toString())//文字描述
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dialogDismiss();
                                // When the server status is 200, the success screen opens with
                                // request code 1; every branch hides the loading dialog first.
                                if (response.code() == 200) {
                                    dialogDismiss();
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(response.body());
                                        int status = jsonObject.getInt("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status == 200) {
                                            dialogDismiss();
                                            Intent intent = new Intent(ResourcesKActivity.this, ReleaseSuccessKActivity.class);
                                            startActivityForResult(intent, 1);
                                            Toast.makeText(ResourcesKActivity.this, "请输入描述", Toast.LENGTH_SHORT).show();
                                        } else {
                                            dialogDismiss();
                                            Toast.makeText(ResourcesKActivity.this, "请输入描述", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    dialogDismiss();
                                    Toast.makeText(ResourcesKActivity.this, "请输入描述", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * When either code is 22, the form is reset: the text, the joined keys, the building choice
     * and the photo grid are cleared and the add tile is restored. A yesid of 0, which is also the
     * default when the extra is absent, then closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22 || resultCode == 22) {
            int yesid = data.getIntExtra("yesid", 0);
            edContent.setText("");
            stringBuilder.delete(0, stringBuilder.length());
            position1 = -1;
            List<String> data1 = selectPhotoAdapter.getData();
            data1.clear();
            selectPhotoAdapter.setNewData(data1);
            selectPhotoAdapter.notifyDataSetChanged();
            if (selectPhotoAdapter.getHeaderLayoutCount() == 0) {
                selectPhotoAdapter.addHeaderView(head);
            }
            MyLog.e("测试回传值" + yesid);
            if (yesid == 0) {
                finish();
            }
        }
    }



    /**
     * Queue entry that pairs a picked file's local path with the storage key it is uploaded under.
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
