/*
 * Lets the user pick a rental listing's images: either up to six ordinary photos, uploaded to
 * Qiniu one at a time, or one panorama (VR) group chosen from a horizontal list. onCreate builds
 * both lists first, and then getMyIntent does one of two things: it shows the images and groups
 * the caller passed in, or it asks the server for them through initData. Picking photos runs
 * selectImage, which queues TempPhotoBean entries in photoBeans. getQiNiuToken and upToQiniu then
 * call each other until that queue is empty, and each uploaded key is added to photos. The confirm
 * button writes the chosen images, the cover and the mode into the starting intent and returns it
 * with RESULT_OK; imagType decides which of these it fills.
 */
package com.caltedor.myapplication.ui.me.kongjian;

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

/*
*   选择照片界面
*1.可以上传照片 2.直接显示上传过的照片 3.查看大图
* */
public class SelectPhotoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_photoSelect)
    ImageView ivPhotoSelect;
    @BindView(R.id.rv_photoShow)
    RecyclerView rvPhotoShow;
    /**
     * Upload tile shown as the photo grid's header. It is removed when the grid holds six photos
     * and added back after a delete.
     */
    private View head;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.iv_vrSelect)
    ImageView ivVrSelect;
    @BindView(R.id.rv_vrShow)
    RecyclerView rvVrShow;
    @BindView(R.id.tv_btnyes)
    TextView tvBtnyes;
    @BindView(R.id.rl_normalimg)
    RelativeLayout rlNormalimg;
    @BindView(R.id.rl_vrimag)
    RelativeLayout rlVrimag;
    private SelectPhotoAdapter selectPhotoAdapter;
    /**
     * Image keys or addresses shown in the photo grid. They are filled from the intent, the server
     * or finished uploads, and handed to the adapter through setNewData.
     */
    private List<String> photos = new ArrayList<>();
    private ShowVrAdapter showrVrAdapter;
    private String buildId, images;
    private int userId;
    private Intent intent;
    /**
     * 0 means ordinary photos and 1 means a VR group. It is set by the mode rows, by tapping a
     * group and by the incoming "imgtype", and the confirm button reads it.
     */
    private int imagType = 0;
    private String rentId, vrImagePath = "";
    private String selectImag = "", selectImag2 = "";//选中的图片地址（最多6张）或模型的id
    /**
     * Cover image returned under MyConstants.CHANGE: the first photo in photo mode, or the
     * selected group's image path in VR mode.
     */
    String forChangeImag = "";//给租房上传封面

    //待上传到七牛云的本地图片
    private List<TempPhotoBean> photoBeans = new ArrayList<>();
    /**
     * Panorama groups from the intent's "imggroup" extra or from the server reply. Each group's
     * sync flag marks whether it is the selected one.
     */
    private List<ImagAndVrKBean.DataBean.GroupBeanX> vrList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        // Read before any upload can start, because it prefixes every Qiniu file name built in
        // selectImage.
        userId = MyMethodUtils.getUserId();
        ButterKnife.bind(this);
        // Both adapters must exist before getMyIntent runs, since it and initData call setNewData
        // on them.
        initSelctPhotoRecyclerview();
        initShowVrRecyclerview();

        getMyIntent();

    }

    /**
     * Horizontal list of VR groups. Tapping a child view of a group selects only that group and
     * switches the screen to VR mode.
     */
    private void initShowVrRecyclerview() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVrShow.setLayoutManager(manager);
        showrVrAdapter = new ShowVrAdapter();
        rvVrShow.setAdapter(showrVrAdapter);
        showrVrAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ImagAndVrKBean.DataBean.GroupBeanX> groupvrList = showrVrAdapter.getData();
                // Every sync flag is cleared before the tapped group is marked, so at most one
                // group is selected at a time.
                for (int i = 0; i < groupvrList.size(); i++) {
                    groupvrList.get(i).setSync(false);
                }
                showrVrAdapter.getData().get(position).setSync(true);
                showrVrAdapter.notifyDataSetChanged();
                // The group2 drawable marks the active mode and group4 the inactive one; here VR
                // becomes active.
                ivVrSelect.setImageResource(R.drawable.group2);
                ivPhotoSelect.setImageResource(R.drawable.group4);
                imagType = 1;
            }
        });
    }

    /**
     * In photo mode the photos come from "img". In any other mode, including a missing "imgtype",
     * they come from "img2". The confirm button writes the same extras, so feeding its result back
     * in reopens the screen in the same state.
     */
    private void getMyIntent() {     //有传入的图片则直接显示，否则从服务器获取图片和模型数据。
        intent = getIntent();
        if (intent != null) {
            buildId = intent.getStringExtra("bid");
            // Prefixing "" turns a missing extra into the text "null", which the check further
            // down treats as "nothing passed".
            images = "" + intent.getStringExtra("img");
            vrList = (List<ImagAndVrKBean.DataBean.GroupBeanX>) intent.getSerializableExtra("imggroup");
            String imagType2 = intent.getStringExtra("imgtype");
            MyLog.e("测试type" + imagType2 + ":::");
            if ("0".equals(imagType2)) {
                ivPhotoSelect.setImageResource(R.drawable.group2);
                ivVrSelect.setImageResource(R.drawable.group4);
                imagType = 0;
            } else {
                ivPhotoSelect.setImageResource(R.drawable.group4);
                ivVrSelect.setImageResource(R.drawable.group2);
                imagType = 1;
                images = "" + intent.getStringExtra("img2");
            }
            if ("1".equals(intent.getStringExtra("isedit"))) {
                rentId = intent.getStringExtra("rentid");

            }

        }
        Log.e("==getMyIntent==", "" + images);
        // When images were passed in, the server is not asked at all, so VR groups can then come
        // only from "imggroup".
        if (!images.equals("null")) {//传递过来的数据
            // A string of six characters or fewer is not split and leaves photos empty. Example:
            // "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"].
            if (images.length() > 6) {
                String s[] = images.split(",");
                photos.clear();
                for (int i = 0; i < s.length; i++) {
                    photos.add(s[i]);
                }
                selectPhotoAdapter.setNewData(photos);
            }

            // With no groups the VR row is hidden, so only photo mode stays available.
            if (vrList != null && vrList.size() >= 1) {
                rlNormalimg.setVisibility(View.VISIBLE);
                showrVrAdapter.setNewData(vrList);
            } else {
                rlVrimag.setVisibility(View.GONE);
            }
        } else {
            initData();
        }

    }

    /**
     * Posts building_id and rent_id (rentId stays null unless "isedit" was "1") and fills both
     * lists from the ImagAndVrKBean reply when it arrives later.
     */
    private void initData() {
        MyLog.e("获取信息的参数为" + rentId + "楼id：" + buildId);
        OkGo.<String>post(Urls.getImgAndVr)
                .params("building_id", buildId)
                .params("rent_id", rentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ImagAndVrKBean imagAndVrKBean = GsonUtil.getGson().fromJson(response.body(), ImagAndVrKBean.class);
                        vrList = imagAndVrKBean.getData().getGroup();
                        if (vrList == null || vrList.size() < 1) {
                            rlVrimag.setVisibility(View.GONE);
                        } else {
                            rlNormalimg.setVisibility(View.VISIBLE);
                            showrVrAdapter.setNewData(vrList);
                        }
                        // Server photos are added only while photos is still empty, so uploads
                        // finished before the reply are not mixed with them. A null image list
                        // ends the callback after the groups have already been applied.
                        if (photos.size() < 1) {
                            List<ImagAndVrKBean.DataBean.ImageBean> image = imagAndVrKBean.getData().getImage();
                            if (image == null) return;
                            for (int i = 0; i < image.size(); i++) {
                                photos.add(image.get(i).getImage());
                            }
                            selectPhotoAdapter.setNewData(photos);
                        }

                    }
                });
    }

    private void initSelctPhotoRecyclerview() {
        selectPhotoAdapter = new SelectPhotoAdapter();

        // Three columns. setHeaderViewAsFlow(true) below lets the upload tile take one cell beside
        // the photos instead of a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPhotoShow.setLayoutManager(gridLayoutManager);
        rvPhotoShow.setAdapter(selectPhotoAdapter);
        head = LayoutInflater.from(this).inflate(R.layout.head_upload_img2, selectPhotoAdapter.getHeaderLayout(), false);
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Deleting removes the photo at i from photos and redraws the grid.
                if (view.getId() == R.id.rl_delete) {
                    photos.remove(i);
                    selectPhotoAdapter.setNewData(photos);
                    // After a delete the grid holds at most five photos, so the tile is put back
                    // if it was removed at six.
                    if (selectPhotoAdapter.getHeaderLayoutCount() == 0) {
                        selectPhotoAdapter.addHeaderView(head);
                    }
                } else {//显示大图
                    // Any other child view opens the photo full size, passed as "url", with a
                    // shared-element transition named "img". That call needs API 21, which the
                    // RequiresApi mark records.
                    Intent intent = new Intent(SelectPhotoActivity.this, LookBigImageActivity.class);
                    intent.putExtra("url", selectPhotoAdapter.getData().get(i));
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(SelectPhotoActivity.this,
                            view, "img");
                    startActivity(intent, options.toBundle());
                }

            }
        });
    }

    /**
     * Opens the Album picker for as many photos as still fit: with 4 in the grid, 6 - 4 = 2 more
     * may be chosen. Picking queues one TempPhotoBean per file and starts the upload chain;
     * cancelling does nothing.
     */
    private void selectImage() {
        // Clearing first drops entries left over from an earlier chain that stopped on a failed
        // upload.
        photoBeans.clear();
        int photoCount = 6 - selectPhotoAdapter.getData().size();
        Album.image(SelectPhotoActivity.this)
                .multipleChoice()
                .selectCount(photoCount)
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {

                        //记录每张图片的本地路径和上传到七牛云时用的文件名
                        for (int i = 0; i < result.size(); i++) {
                            TempPhotoBean bean = new TempPhotoBean();
                            AlbumFile item = result.get(i);
                            String path = item.getPath();
                            // Example: for user 12 at time t, the third file gets
                            // "12/file/t/2.jpg". The index keeps names apart when files share a
                            // millisecond.
                            String name = System.currentTimeMillis() + "/" + i + ".jpg";
                            bean.setFileName(userId + "/file/" + name);
                            bean.setPath(path);
                            photoBeans.add(bean);
                        }
                        // With an empty result the chain ends at once and only refreshes the grid.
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

    /*
     *  逐张获取七牛云token并上传，全部上传完后刷新列表
     */
    private void getQiNiuToken() {

        // End of the chain. At six photos the upload tile is removed so no more can be added, and
        // the header count check keeps it from being removed twice.
        if (photoBeans.size() == 0) {//所有图片上传完成
            dialogDismiss();
            selectPhotoAdapter.setNewData(photos);
            if (selectPhotoAdapter.getData().size() == 6 && selectPhotoAdapter.getHeaderLayoutCount() > 0)
                selectPhotoAdapter.removeHeaderView(head);
            return;
        }
        // The head of the queue is only read here. upToQiniu removes it after a successful upload,
        // so a failure leaves it queued.
        final TempPhotoBean tempPhotoBean = photoBeans.get(0);
        MyLog.e("tag", "======这里景来了吗， ==");
        // A fresh token is requested for every photo. If the request fails or is not a success,
        // the chain stops with the rest still queued and the grid not refreshed, and a toast
        // tells the user.
        OkGo.<String>post(Urls.getQiniuToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("tag", "========" + response.body());
                        if (MyMethodUtils.isSuccess(response.body())) {
                            JSONObject object = MyMethodUtils.getJsonObject();
                            try {
                                // The token is the "data" field of the object that
                                // MyMethodUtils.getJsonObject returns after the isSuccess check.
                                String token = object.getString("data");
                                upToQiniu(tempPhotoBean, token);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dialogDismiss();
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

    /*
     *   上传图片到七牛云，成功后把返回的key加入photos，再上传下一张
     */
    private void upToQiniu(final TempPhotoBean tempPhotoBean, String s) {
        // Uploads the local file at path under the key fileName using the token s. The handler
        // gets that key back as s, and the key, not a full address, is what goes into photos.
        MyApplication.getUploadManager().put(tempPhotoBean.getPath(), tempPhotoBean.getFileName(), s, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                MyLog.e("tag", "======上传图片成功==" + s + "info" + responseInfo + "respose" + jsonObject);
                if (responseInfo.isOK()) {
                    // Only on success is the head removed and the next upload started. A failed
                    // upload dismisses the dialog with no toast and leaves both the queue and the
                    // grid unchanged.
                    if (photoBeans.size() > 0) {
                        photoBeans.remove(0);
                        photos.add(s);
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
     * iv_photoSelect and rv_photoShow reach this method but match no case, so clicking them does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_normalimg, R.id.rl_vrimag, R.id.rv_photoShow, R.id.tv_btnyes,
            R.id.iv_photoSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_normalimg:
                ivPhotoSelect.setImageResource(R.drawable.group2);
                ivVrSelect.setImageResource(R.drawable.group4);
                imagType = 0;
                // Switching to photo mode also drops any selected VR group, so no group stays
                // marked.
                vrImagePath = "";
                List<ImagAndVrKBean.DataBean.GroupBeanX> groupvrList = showrVrAdapter.getData();
                for (ImagAndVrKBean.DataBean.GroupBeanX g : groupvrList) {
                    g.setSync(false);
                }
                showrVrAdapter.notifyDataSetChanged();
                break;
            // Switching to VR mode selects no group. Until one is tapped, confirming returns
            // selectImag and forChangeImag unchanged.
            case R.id.rl_vrimag://点击全景图
                ivPhotoSelect.setImageResource(R.drawable.group4);
                ivVrSelect.setImageResource(R.drawable.group2);
                imagType = 1;

                break;
            case R.id.tv_btnyes:
                // Example: photos ["a", "b", "c"] build "a,b,c,", and dropping the last character
                // gives "a,b,c"; "a" becomes the cover. The empty check keeps substring from
                // getting an end index of -1.
                if (imagType == 0) {//普通照片，第一张作为封面图
                    List<String> data = selectPhotoAdapter.getData();
                    if (data.size() <= 0) {
                        ToastUtils.showShort("请先选择图片");
                        return;

                    }
                    forChangeImag = data.get(0);
                    String photoString = "";
                    for (int i = 0; i < data.size(); i++) {
                        photoString += data.get(i) + ",";
                    }
                    selectImag = photoString.substring(0, photoString.length() - 1);


                } else {//全景照片
                    // In VR mode the photos travel in selectImag2. selectImag carries the selected
                    // group's id and forChangeImag its image path; with no selected group, both
                    // keep their earlier values.
                    List<String> data = selectPhotoAdapter.getData();
                    if (data.size() > 0) {
                        String photoString = "";
                        for (int i = 0; i < data.size(); i++) {
                            photoString += data.get(i) + ",";
                        }
                        selectImag2 = photoString.substring(0, photoString.length() - 1);
                    }
                    List<ImagAndVrKBean.DataBean.GroupBeanX> datas = showrVrAdapter.getData();
                    for (ImagAndVrKBean.DataBean.GroupBeanX x : datas) {
                        if (x.isSync()) {
                            selectImag = x.getId() + "";
                            forChangeImag = x.getGroup().getImgPath();
                            break;
                        }
                    }
                }

                // The starting intent is reused, so its original extras such as "bid" go back with
                // the result alongside the four written here.
                intent = getIntent();//forChangeImag为封面图，selectImag为图片地址或模型id，selectImag2为全景模式下的图片地址
                intent.putExtra(MyConstants.CHANGE, forChangeImag);
                intent.putExtra("img", selectImag);
                intent.putExtra("img2", selectImag2);
                intent.putExtra("imgtype", "" + imagType);
                setResult(RESULT_OK, intent);
                finish();

                break;

        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Pairs a picked file's local path with the Qiniu key it is uploaded under; entries wait in
     * photoBeans until their upload succeeds.
     */
    public static class TempPhotoBean {
        /* path也是文件地址，fileName（文件名）是上传七牛云时用到的*/
        private String path;
        private String fileName;

        @Override
        public String toString() {
            return "TempPhotoBean{" +
                    "path='" + path + '\'' +
                    ", fileName='" + fileName + '\'' +
                    '}';
        }

        public TempPhotoBean() {
            super();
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
