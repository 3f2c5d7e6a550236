/*
 * Lets the user assemble up to six ordinary photos or pick one VR group, and returns that choice
 * to the calling screen. onCreate binds the views, builds both lists and then reads the intent,
 * which either supplies comma-separated image paths and VR groups or, when no image extra is
 * present, triggers a POST that loads them from the server. New photos come from the album picker
 * and are uploaded one at a time to Qiniu: selectImage fills the photoBeans queue, then
 * getQiNiuToken and upToQiniu call each other until it is empty. The confirm button writes the
 * chosen paths or VR group id into the starting intent and finishes with RESULT_OK.
 */
package com.caltedor.myapplication.ui.home.space;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.caltedor.myapplication.ui.me.kongjian.adapter.SelectPhotoAdapter;
import com.caltedor.myapplication.ui.me.kongjian.adapter.ShowVrAdapter;
import com.caltedor.myapplication.ui.me.kongjian.bean.ImagAndVrKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.ui.me.kongjian.SelectPhotoActivity.TempPhotoBean;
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

public class SelectPhotoKActivity extends BaseActivity {
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_photoSelect)
    ImageView ivPhotoSelect;
    @BindView(R.id.rv_photoShow)
    RecyclerView rvPhotoShow;
    @BindView(R.id.tv_btnyes)
    TextView tvBtnyes;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.iv_vrSelect)
    ImageView ivVrSelect;
    @BindView(R.id.rv_vrShow)
    RecyclerView rvVrShow;
    @BindView(R.id.rl_normalimg)
    RelativeLayout rlNormalimg;
    @BindView(R.id.rl_vrimag)
    RelativeLayout rlVrimag;
    private Intent intent;
    private SelectPhotoAdapter selectPhotoAdapter;
    private ShowVrAdapter showrVrAdapter;
    /**
     * Entries shown in the photo grid; uploads append Qiniu keys here and the delete button
     * removes entries by adapter position.
     */
    private List<String> photos = new ArrayList<>();
    private String rentId;
    private View head;
    private String buildId;
    private int userId;
    /**
     * VR groups from the intent or the server; the one whose sync flag is true is the group
     * returned on confirm.
     */
    private List<ImagAndVrKBean.DataBean.GroupBeanX> vrList;
    private int imagType = 0; //0正常 1vr
    /**
     * Comma-separated image paths from the intent; after getMyIntent it holds the text "null" when
     * the extra was missing.
     */
    private String images;
    private String vrImagePath = "";
    /**
     * In photo mode this receives the joined photo paths; in VR mode it receives the id of the
     * selected VR group.
     */
    private String selectImag = "";
    private String selectImag2 = "";
    /**
     * Upload queue: index 0 is the photo being uploaded, and it is removed only after Qiniu
     * reports success.
     */
    private List<TempPhotoBean> photoBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo_k2);
        // Read before any upload because it becomes the first segment of every uploaded file name.
        userId = MyMethodUtils.getUserId();
        // Binding must come before the init calls, which configure the bound RecyclerViews and
        // icons.
        ButterKnife.bind(this);
        initSelctPhotoRecyclerview();
        initShowVrRecyclerview();
        // Runs last because it fills the two adapters created by the init methods above.
        getMyIntent();
    }

    private void initShowVrRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVrShow.setLayoutManager(layoutManager);
        showrVrAdapter = new ShowVrAdapter();
        rvVrShow.setAdapter(showrVrAdapter);
        showrVrAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every sync flag and then sets only the tapped item's, so at most one VR
                // group is selected; the icons and imagType then switch to VR mode.
                List<ImagAndVrKBean.DataBean.GroupBeanX> data = showrVrAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSync(false);
                }
                showrVrAdapter.getData().get(position).setSync(true);
                showrVrAdapter.notifyDataSetChanged();
                ivVrSelect.setImageResource(R.drawable.group2);
                ivPhotoSelect.setImageResource(R.drawable.group4);
                imagType = 1;
            }
        });
    }

    private void getMyIntent() {
        intent = getIntent();
        if (intent != null) {
            buildId = intent.getStringExtra("bid");
            // Appending "" turns a missing extra into the text "null", which is what the check
            // further down compares against.
            images = intent.getStringExtra("img") + "";
            // Unchecked cast: the caller must put a serializable list of GroupBeanX under
            // "imggroup", otherwise this throws.
            vrList = (List<ImagAndVrKBean.DataBean.GroupBeanX>) intent.getSerializableExtra("imggroup");
            String imgtype = intent.getStringExtra("imgtype");
            //获取当前页面显示的是VR还是照片
            MyLog.e("测试type" + imgtype + ":::");
            // Any imgtype other than "0", a missing one included, selects VR mode, and the photo
            // paths are then read from "img2" instead of "img".
            if ("0".equals(imgtype)) {
                ivPhotoSelect.setImageResource(R.drawable.group2);
                ivVrSelect.setImageResource(R.drawable.group4);
                imagType = 0;
            } else {
                ivPhotoSelect.setImageResource(R.drawable.group4);
                ivVrSelect.setImageResource(R.drawable.group2);
                imagType = 1;
                images = intent.getStringExtra("img2") + "";
            }
            // rentId is filled only when isedit is "1"; otherwise it stays null for the server
            // request.
            if ("1".equals(intent.getStringExtra("isedit"))) {
                rentId = intent.getStringExtra("rentid");
            }
        }
        Log.e("==getMyIntent==", images + "");
        // Anything other than the text "null" is used directly, but it is split only when longer
        // than six characters, so for example "a.jpg" (five) leaves the grid empty.
        if (!images.equals("null")) {
            if (images.length() > 6) {
                String[] ss = images.split(",");
                photos.clear();
                for (int i = 0; i < ss.length; i++) {
                    photos.add(ss[i]);
                }
                selectPhotoAdapter.setNewData(photos);
            }
            // With no VR groups the VR row is hidden, so only the photo choice remains on screen.
            if (vrList == null || vrList.size() < 1) {
                rlVrimag.setVisibility(View.GONE);
            } else {
                rlNormalimg.setVisibility(View.VISIBLE);
                showrVrAdapter.setNewData(vrList);
            }
        } else {
            initData();
        }
    }

    /**
     * 请求网络数据
     */
    private void initData() {
        MyLog.e("获取信息的参数为" + rentId + "楼id：" + buildId);
        OkGo.<String>post(Urls.getImgAndVrK).params("building_id", buildId).params("rent_id", rentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed with Gson into ImagAndVrKBean; its groups fill the VR
                        // list and its images may fill the grid.
                        ImagAndVrKBean imagAndVrKBean = GsonUtil.getGson().fromJson(response.body(), ImagAndVrKBean.class);
                        vrList = imagAndVrKBean.getData().getGroup();
                        if (vrList != null && vrList.size() >= 1) {
                            rlNormalimg.setVisibility(View.VISIBLE);
                            showrVrAdapter.setNewData(vrList);
                        } else {
                            rlVrimag.setVisibility(View.GONE);
                        }
                        // Server images are added only while the grid is still empty, so photos
                        // that are already listed are not duplicated.
                        if (photos.size() < 1) {
                            List<ImagAndVrKBean.DataBean.ImageBean> image = imagAndVrKBean.getData().getImage();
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
        // Three-column grid whose header view is the upload tile that opens the album picker.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPhotoShow.setLayoutManager(gridLayoutManager);
        rvPhotoShow.setAdapter(selectPhotoAdapter);
        head = LayoutInflater.from(this).inflate(R.layout.head_upload_img2, selectPhotoAdapter.getHeaderLayout(), false);
        selectPhotoAdapter.setHeaderViewAsFlow(true);
        selectPhotoAdapter.addHeaderView(head, 0);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
        selectPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting refreshes the grid and puts the upload header back if it had been
                // removed when six photos were reached.
                if (view.getId() == R.id.rl_delete) {
                    photos.remove(position);
                    selectPhotoAdapter.setNewData(photos);
                    if (selectPhotoAdapter.getHeaderLayoutCount() == 0) {
                        selectPhotoAdapter.addHeaderView(head);
                    }
                } else {
                    // Any other child click opens the photo full screen with a shared-element
                    // transition named "img", which needs API 21.
                    Intent intent = new Intent(SelectPhotoKActivity.this, LookBigImageActivity.class);
                    intent.putExtra("url", selectPhotoAdapter.getData().get(position));
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SelectPhotoKActivity.this, view, "img").toBundle());
                }
            }
        });
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // Clearing here discards any entries left behind by an upload chain that stopped on an
        // error.
        photoBeans.clear();
        //还可以选择几张
        int now = selectPhotoAdapter.getData().size();
        // The picker allows only the remaining slots, for example four photos shown leaves a limit
        // of two.
        int i = 6 - now;
        Album.image(this) // Image selection.
                .multipleChoice()
                .selectCount(i)
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        for (int i = 0; i < result.size(); i++) {
                            TempPhotoBean photoBean = new TempPhotoBean();
                            String path = result.get(i).getPath();
                            // Builds a key such as userId 12, index 0 giving "12/file/<current
                            // millis>/0.jpg"; the index keeps names distinct within one batch.
                            String file = System.currentTimeMillis() + "/" + i + ".jpg";
                            photoBean.setFileName(userId + "/file/" + file);
                            photoBean.setPath(path);
                            photoBeans.add(photoBean);
                        }
                        // Starts the upload chain only after every picked file is queued.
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
     * 获取七牛云key
     */
    private void getQiNiuToken() {
        // An empty queue ends the chain: the grid is refreshed with the uploaded keys and the
        // upload header is removed once six photos are shown.
        if (photoBeans.size() == 0) {
            dialogDismiss();
            //所有图片上传完毕
            selectPhotoAdapter.setNewData(photos);
            if (selectPhotoAdapter.getData().size() == 6) {
                if (selectPhotoAdapter.getHeaderLayoutCount() > 0) {
                    selectPhotoAdapter.removeHeaderView(head);
                }
            }
            return;
        }
        // Only the head of the queue is uploaded; it stays queued until the upload succeeds.
        final TempPhotoBean tempPhotoBean = photoBeans.get(0);
        MyLog.e("tag", "======这里景来了吗， ==");
        OkGo.<String>post(Urls.getQiniuToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MyLog.e("tag", "========" + response.body());
                // The token is taken from the "data" field of the JSON object MyMethodUtils
                // returns after the success check.
                if (MyMethodUtils.isSuccess(response.body())) {
                    JSONObject jsonObject = MyMethodUtils.getJsonObject();
                    try {
                        String keyToken = jsonObject.getString("data");
                        upToQiniu(tempPhotoBean, keyToken);
                        //上传到七牛云
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialogDismiss();
                        // Any failure here stops the chain with the remaining photos still queued;
                        // the next selectImage call clears them.
                        ToastUtils.showShort("上传图片失败");
                    }
                } else {
                    dialogDismiss();
                    ToastUtils.showShort("上传图片失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialogDismiss();
                ToastUtils.showShort("上传图片失败");
            }
        });
    }

    /**
     * 上传到七牛云，完成上传后，查看第二张是否为空，若不是上传第二张
     */
    private void upToQiniu(TempPhotoBean tempPhotoBean, String keyToken) {
        // Uploads the local file under its queued file name as the Qiniu key; the trailing null
        // passes no upload options.
        MyApplication.getUploadManager().put(tempPhotoBean.getPath(), tempPhotoBean.getFileName(), keyToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject respose) {
                        MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + respose);
                        // On success the head is dropped and the returned key, not the local path,
                        // is appended to photos before the next photo starts; on failure the chain
                        // stops without a toast.
                        if (info.isOK()) {
                            if (photoBeans.size() > 0) {
                                photoBeans.remove(0);
                                photos.add(key);
                                getQiNiuToken();
                            }
                        } else {
                            dialogDismiss();
                            MyLog.e("tag", "======上传图片失败==");
                        }
                    }
                }, null);
    }


    /**
     * The value returned under MyConstants.CHANGE: the first photo in photo mode, or the selected
     * VR group's image path.
     */
    String forChangeImag = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.rl_normalimg, R.id.rl_vrimag, R.id.tv_btnyes, R.id.rv_photoShow, R.id.iv_photoSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Switching to ordinary photos also clears every VR selection, so no group is marked
            // as chosen.
            case R.id.rl_normalimg:
                ivPhotoSelect.setImageResource(R.drawable.group2);
                ivVrSelect.setImageResource(R.drawable.group4);
                imagType = 0;
                vrImagePath = "";
                List<ImagAndVrKBean.DataBean.GroupBeanX> data = showrVrAdapter.getData();
                for (ImagAndVrKBean.DataBean.GroupBeanX datas : data) {
                    datas.setSync(false);
                }
                showrVrAdapter.notifyDataSetChanged();
                break;
            // Only switches icons and mode; a group still has to be tapped to be returned.
            case R.id.rl_vrimag:
                ivPhotoSelect.setImageResource(R.drawable.group4);
                ivVrSelect.setImageResource(R.drawable.group2);
                imagType = 1;
                break;
            case R.id.tv_btnyes:
                if (imagType == 0) {
                    //选择普通照片
                    List<String> data1 = selectPhotoAdapter.getData();
                    // Joins all grid entries with commas, for example ["a","b"] gives "a,b," and
                    // the substring below trims it to "a,b".
                    if (data1.size() > 0) {
                        forChangeImag = data1.get(0);
                        String imags = "";
                        for (int i = 0; i < data1.size(); i++) {
                            String s = data1.get(i);
                            imags += s + ",";
                        }
                        selectImag = imags.substring(0, imags.length() - 1);
                    } else {
                        ToastUtils.showShort("请先选择图片");
                        return;
                    }
                } else {
                    //选择VR照片
                    List<String> data1 = selectPhotoAdapter.getData();
                    if (data1.size() > 0) {
                        String imags = "";
                        for (int i = 0; i < data1.size(); i++) {
                            String s = data1.get(i);
                            imags += s + ",";
                        }
                        selectImag2 = imags.substring(0, imags.length() - 1);
                    }
                    List<ImagAndVrKBean.DataBean.GroupBeanX> data2 = showrVrAdapter.getData();
                    for (ImagAndVrKBean.DataBean.GroupBeanX datas : data2) {
                        if (datas.isSync()) {
                            selectImag = datas.getId() + "";
                            forChangeImag = datas.getGroup().getImgPath();
                            break;
                        }
                    }
                }
                // The results are written onto the intent that started this screen and returned
                // with it.
                Intent intent = getIntent();
                intent.putExtra(MyConstants.CHANGE, forChangeImag);
                intent.putExtra("img", selectImag);
                intent.putExtra("img2", selectImag2);
                intent.putExtra("imgtype", imagType + "");
                setResult(RESULT_OK, intent);
                finish();
                break;
            // rv_photoShow and iv_photoSelect are listed in @OnClick but have no case, so clicks
            // on them do nothing.
            default:
                break;
        }
    }
}
