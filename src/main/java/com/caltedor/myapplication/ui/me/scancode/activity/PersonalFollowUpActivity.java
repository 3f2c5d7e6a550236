/*
 * Screen for adding a service record for a personal customer. onCreate reads the customer ids and
 * name from the launching intent, requests the customer's follow-up items into list1 and follow,
 * and builds a three-column photo grid whose header tile opens the image picker. Picked images are
 * queued in list and uploaded one at a time by getQiNiuToken and upToQiniu; each success appends
 * the returned key to photos, the list the grid shows. Saving joins photos with commas and posts
 * them with the chosen follow-up key, switch state and description. On success it returns result
 * 123 and closes.
 */
package com.caltedor.myapplication.ui.me.scancode.activity;

import android.app.ActivityOptions;
import android.content.Intent;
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
import com.caltedor.myapplication.ui.factory.customer.LookBigImageActivity;
import com.caltedor.myapplication.ui.me.business.adapter.FollowImgAdapter;
import com.caltedor.myapplication.ui.me.business.bean.BasicDataBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.loadingutil.MyLoadingUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增个人客户服务记录
 */
public class PersonalFollowUpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.toptitile)
    TextView toptitile;
    @BindView(R.id.sbtn_iswhow)
    SwitchButton sbtnIswhow;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rltypetop)
    RelativeLayout rltypetop;
    @BindView(R.id.img_xiaole)
    ImageView imgXiaole;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rv_photo_show)
    RecyclerView rvPhotoShow;
    @BindView(R.id.tv_cao)
    TextView tvCao;
    @BindView(R.id.img_content)
    LinearLayout imgContent;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    private int id;//客户id，提交服务时回传
    private int building_id;//楼宇Id
    private int demand_type;//需求类型
    private int company_id;//公司id
    private String name;//客户名字
    private String type;//客户类型
    private FollowImgAdapter followImgAdapter;
    private View head;
    /**
     * Display texts of the follow-up items, in the same order as follow, so one wheel position
     * indexes both lists.
     */
    private List<String> list1 = new ArrayList<>();
    /**
     * Keys of uploaded photos; the grid shows this list, its size caps further picks at six, and
     * saving joins it into one string.
     */
    private List<String> photos = new ArrayList<>();
    private List<BasicDataBean.DataBean.FollowBean> follow;//客户对应的后续服务事项
    /**
     * Stays 0 if the user saves without picking an item on tv_company.
     */
    private int key;//后续服务事项所对应的key
    private int on_off;//开关选中为1，否则为0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Missing int extras fall back to 0 and missing strings to null, which the name TextView
        // shows as empty.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);//设置状态栏黑色字体
        setContentView(R.layout.activity_personal_follow_up);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            building_id = getIntent().getIntExtra("building_id", 0);
            demand_type = getIntent().getIntExtra("demand_type", 0);
            company_id = getIntent().getIntExtra("company_id", 0);
            type = getIntent().getStringExtra("type");
            name = getIntent().getStringExtra("name");
        }
        tvName.setText(name);
        // The request is sent before the views are wired; its reply only fills list1 and follow,
        // which are read when tv_company is tapped.
        initBasicData();
        initView();
    }

    private void initView() {
        finshi.setOnClickListener(this);
        tvCompany.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        followImgAdapter = new FollowImgAdapter();
        // The switch starts on, so on_off is sent as 1 unless the user turns it off.
        sbtnIswhow.setChecked(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPhotoShow.setLayoutManager(gridLayoutManager);
        rvPhotoShow.setAdapter(followImgAdapter);
        // Inflated against the adapter's header layout but not attached, so addHeaderView can
        // attach it; it is kept in head so it can be removed at six photos and added back after a
        // delete.
        head = LayoutInflater.from(this).inflate(R.layout.head_upload_img_follow, followImgAdapter.getHeaderLayout(), false);
        // Lets the add tile take one cell in the grid flow next to the photos instead of a row of
        // its own.
        followImgAdapter.setHeaderViewAsFlow(true);
        followImgAdapter.addHeaderView(head, 0);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
        followImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // The scene transition used to open the large image needs API 21.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_delete) {
                    // position is used as the index into photos for both the removal and the
                    // redraw.
                    photos.remove(position);
                    followImgAdapter.setNewData(photos);
                    // A delete always leaves fewer than six photos, so the add tile comes back if
                    // the six-photo cap had removed it.
                    if (followImgAdapter.getHeaderLayoutCount() == 0) {
                        followImgAdapter.addHeaderView(head);
                    }
                    // tvCao shows only while the grid has no photos.
                    if (followImgAdapter.getData().size() == 0) {
                        tvCao.setVisibility(View.VISIBLE);
                    } else {
                        tvCao.setVisibility(View.GONE);
                    }
                } else {
                    // Any other child view opens the photo key full screen, with the tapped view
                    // as the shared element named img.
                    Intent intent = new Intent(PersonalFollowUpActivity.this, LookBigImageActivity.class);
                    intent.putExtra("url", followImgAdapter.getData().get(position));
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(PersonalFollowUpActivity.this, view, "img").toBundle());
                }

            }
        });
    }


    //客户基础信息
    private void initBasicData() {
        // Posts building_id, id and company_id with type customer; the headers carry the token and
        // a description of the app and device.
        OkGo.<String>post(Urls.CustomersBasicData)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",brand=" + Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("building_id", building_id)
                .params("id", id)
                .params("type", "customer")
                .params("company_id", company_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // getInt and getString throw if status or msg is missing; the catch
                            // below only prints the trace, so the user sees nothing.
                            int status = object.getInt("status");
                            String msg = object.getString("msg");
                            if (status == 200) {
                                BasicDataBean basicDataBean = GsonUtil.getGson().fromJson(response.body(), BasicDataBean.class);
                                follow = basicDataBean.getData().getFollow();
                                // Copies each item's value in order; two items with values A and B
                                // give list1 A, B.
                                for (int i = 0; i < follow.size(); i++) {
                                    list1.add(follow.get(i).getValue());
                                }
                            } else if (status == 1000 || status == 1001) {
                                // For status 1000 or 1001 MainActivityThree is opened with the
                                // message, and this screen is not finished.
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finshi://返回
                finish();
                break;
            case R.id.tv_company://选择后续服务事项
                // The wheel opens on position 0; the callback turns the confirmed position into
                // the shown text and the key to submit.
                showChoose(list1, 0, new onSureClickListener() {

                    @Override
                    public void onClick(int pos) {
                        // Rejects positions outside list1, which also covers an empty wheel when
                        // the basic data has not arrived.
                        if (pos < 0 || pos >= list1.size()) {
                            return;
                        }
                        String s = list1.get(pos);
                        tvCompany.setText(s);
                        // Relies on list1 and follow sharing indexes, since list1 was built from
                        // follow in order.
                        key = follow.get(pos).getKey();
                    }
                });
                break;
            case R.id.tv_add://保存
                // Joins the photo keys with commas: keys a, b, c give a,b,c, and no photos give an
                // empty string.
                StringBuilder followUp = new StringBuilder();
                for (int i = 0; i < photos.size(); i++) {
                    // A comma goes in only once something has been appended, so there is none at
                    // the start.
                    if (!followUp.toString().equals("")) {
                        followUp.append(",");
                    }
                    followUp.append(photos.get(i));
                }
                if (sbtnIswhow.isChecked()) {
                    on_off = 1;
                } else {
                    on_off = 0;
                }
                // The description is sent as typed and may be empty.
                initSubmit(followUp.toString(), key, on_off, edContent.getText().toString());
                break;
        }
    }

    /**
     * service_type is always 1 here; image is the comma-joined key string and follow_up the chosen
     * item key.
     */
    private void initSubmit(String followUp, int key, int on_off, String desc) {
        OkGo.<String>post(Urls.ServiceCreate)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",brand=" + Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("customer_id", id)
                .params("image", followUp)
                .params("follow_up", key)
                .params("on_off", on_off)
                .params("describe", desc)
                .params("service_type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            int status = object.getInt("status");
                            String msg = object.getString("msg");
                            if (status == 200) {
                                Toast.makeText(PersonalFollowUpActivity.this, msg, Toast.LENGTH_SHORT).show();
                                // Hands result code 123 and the launching intent back to the
                                // caller before closing.
                                setResult(123, getIntent());
                                finish();
                            } else if (status == 1000 || status == 1001) {
                                // Same handling as in initBasicData: MainActivityThree is opened
                                // and the screen stays.
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(PersonalFollowUpActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 待上传的图片
     */
    private List<TempPhotoBean> list = new ArrayList<>();
    /**
     * The queue entry being uploaded; getQiNiuToken sets it before the token request and the token
     * callback reads it.
     */
    private TempPhotoBean tempPhotoBean;

    /**
     * Clears any leftovers from an earlier batch and caps the pick at six minus the photos shown,
     * so with 4 photos up to 2 more can be picked.
     */
    private void selectImage() {
        list.clear();
        int i = 6 - followImgAdapter.getData().size();
        Album.image(this) // 选择图片。
                .multipleChoice()
                .selectCount(i)
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // 成功
                        MyLog.e("查看图片大小" + result.size());
                        for (int j = 0; j < result.size(); j++) {
                            TempPhotoBean photoBean = new TempPhotoBean();
                            String path = result.get(j).getPath();
                            // Unique within a batch by index: the second pick becomes the user id,
                            // /file/, the current milliseconds, /1.jpg.
                            String fileName = System.currentTimeMillis() + "/" + j + ".jpg";
                            photoBean.setFileName(MyMethodUtils.getUserId() + "/file/" + fileName);
                            photoBean.setPath(path);
                            list.add(photoBean);
                            MyLog.e("为什么一直循环");
                        }
                        // Starts the upload chain, which handles the queue one photo at a time.
                        getQiNiuToken();
                    }
                })
                .onCancel(new Action<String>() {
                    // 取消
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * Uploads the queued photos one at a time. It takes the head of list, fetches a token and
     * uploads it; the success handler removes that head and calls back here. An empty list ends
     * the batch and redraws the grid from photos. A failed token request or upload stops the chain
     * there and redraws the grid with the photos uploaded so far.
     */
    private void getQiNiuToken() {
        //list大小为0 集合全部上传了
        if (list.size() == 0) {
            MyLoadingUtils.dialogDismiss();
            followImgAdapter.setNewData(photos);
            tvCao.setVisibility(View.GONE);
            // The add tile is removed once the 6-photo limit is shown and the tile is still
            // present.
            if (followImgAdapter.getData().size() >= 6 && followImgAdapter.getHeaderLayoutCount() > 0) {
                followImgAdapter.removeHeaderView(head);
            }
        } else {
            // The head is read but not removed; only a successful upload removes it, so a failure
            // leaves it queued.
            tempPhotoBean = list.get(0);
            showProgressDialog("aa", true);
            MyLog.e("tag", "======这里景来了吗， ==");
            OkGo.<String>post(Urls.getQiniuToken)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            MyLog.e("tag", "========");
                            if (MyMethodUtils.isSuccess(response.body())) {
                                JSONObject jsonObject = MyMethodUtils.getJsonObject();
                                try {
                                    // The token is the data string of the reply; a missing field
                                    // or a failed status ends the chain through onUploadFailed.
                                    String data = jsonObject.getString("data");
                                    upToQiniu(tempPhotoBean, data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    onUploadFailed();
                                }
                            } else {
                                onUploadFailed();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            onUploadFailed();
                        }

                    });
        }
    }

    /**
     * 上传七牛
     */
    private void upToQiniu(TempPhotoBean tempPhotoBean, String upToken) {
        // Uploads the local file under its prepared name with the fetched token; the last null
        // argument passes no upload options.
        MyApplication.getUploadManager().put(tempPhotoBean.getPath(), tempPhotoBean.getFileName(), upToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject respose) {
                MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + respose);
                // For three queued photos this runs three times, each adding one key to photos,
                // then the empty-queue branch redraws the grid.
                if (info.isOK()) {
                    dialogDismiss();
                    list.remove(0);
                    photos.add(key);
                    getQiNiuToken();
                } else {
                    MyLog.e("tag", "======上传图片失败==");
                    onUploadFailed();
                }
            }
        }, null);
    }

    /**
     * Leaves the rest of list in place; the next selectImage clears it, and the grid keeps the
     * photos uploaded before the failure.
     */
    private void onUploadFailed() {
        dialogDismiss();
        followImgAdapter.setNewData(photos);
        Toast.makeText(this, "上传图片失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pairs a picked image's local path with the remote file name it is uploaded under.
     */
    public static class TempPhotoBean {
        private String path;//本地地址
        private String fileName;//七牛上传用的文件名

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

        @Override
        public String toString() {
            return "TempPhotoBean{" +
                    "path='" + path + '\'' +
                    ", fileName='" + fileName + '\'' +
                    '}';
        }

    }

    /**
     * 底部滚轮选择框
     *
     * @param data            可选项
     * @param clickedPosition 默认选中位置
     * @param listener        确定后回调选中位置
     */
    private void showChoose(final List<String> data, int clickedPosition, final onSureClickListener listener) {
        // Builds a bottom sheet holding a wheel of data; confirm passes the wheel's position to
        // listener and closes, cancel only closes.
        final BottomDialog bottomDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = inflate.findViewById(R.id.wheel_view);
        wheel_view.setItems(data, clickedPosition);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is passed on unchecked, so the listener must check its range.
                int selectedPosition = wheel_view.getSelectedPosition();
                listener.onClick(selectedPosition);
                bottomDialog.dismiss();
            }
        });
        TextView tv_cancle = inflate.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(inflate);
        bottomDialog.show();
    }
}
