/*
 * Turns a lead into a customer. It loads the follow-up options from the server and lets the user
 * pick one in a bottom wheel dialog. The user can attach up to six images and type a description,
 * and the whole form is then posted as a conversion request. Picked images are queued in list and
 * uploaded to Qiniu one at a time: each upload first fetches a fresh token, and on success the
 * returned key moves into photos and the next queued item starts. A successful conversion shows a
 * dialog whose button returns result code 123456 and finishes.
 */
package com.caltedor.myapplication.clue.activity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.clue.bean.ConfigBean;
import com.caltedor.myapplication.ui.factory.customer.LookBigImageActivity;
import com.caltedor.myapplication.ui.me.business.adapter.FollowImgAdapter;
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
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerActivity extends BaseActivity {

    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.img_content)
    LinearLayout imgContent;
    @BindView(R.id.rv_photo_show)
    RecyclerView rvPhotoShow;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_cao)
    TextView tvCao;

    /**
     * Display values of the follow-up options, filled in the same order as data, so one wheel
     * position indexes both lists.
     */
    private List<String> listItem = new ArrayList<>();
    private FollowImgAdapter followImgAdapter;
    private View head;
    /**
     * Keys of uploaded images. This is also the adapter's data set, and it is what gets sent
     * comma-joined as img.
     */
    private List<String> photos = new ArrayList<>();//上传成功之后的list
    /**
     * Pending uploads: getQiNiuToken always works on element 0, and upToQiniu removes that element
     * only after Qiniu reports success.
     */
    private List<TempPhotoBean> list = new ArrayList<>();//点击选择照片的时候插入的
    private String name;
    /**
     * Key of the chosen follow-up option, sent as follow_up; it stays 0 until the user picks an
     * option.
     */
    private int key;
    private List<ConfigBean.DataBean> data;
    /**
     * The item currently being uploaded, kept in a field so the token callback can hand it to
     * upToQiniu.
     */
    private TempPhotoBean tempPhotoBean;
    /**
     * Success dialog, shown only when the conversion request answers with status 200.
     */
    private AlertDialog.Builder builder;
    /**
     * id1, id2 and client come from the launching intent and are passed on unchanged as id, id2
     * and client.
     */
    private String id1;
    private String id2;
    private String client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_customer);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            id1 = intent.getStringExtra("id1");
            id2 = intent.getStringExtra("id2");
            // The extra key is spelled cliend; a launcher that uses any other key leaves client
            // null.
            client = intent.getStringExtra("cliend");
        }
        builder = new AlertDialog.Builder(this);
        builder.setMessage("转换客户成功，请在客户管理页面查看");
        builder.setPositiveButton("确定",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hands result code 123456 and the launching intent back to the caller before
                // closing.
                setResult(123456 ,getIntent());
                finish();
            }
        });
        builder.create();
        initView();
    }

    private void initView() {
        finshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options arrive asynchronously from the config request, so tapping does
                // nothing until they have loaded.
                if (listItem.isEmpty()) return;
                // The wheel opens at index 0, and the chosen position is used to read both
                // listItem and data.
                showChoose(listItem, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        name = listItem.get(position);
                        key = data.get(position).getKey();
                        tvCompany.setText(name);
                        tvCompany.setTextColor(Color.parseColor("#ff333333"));
                    }
                });
            }
        });
        // Loads the follow-up options with key=follow; the headers carry the token, the device id
        // and the app build details.
        OkGo.<String>post(Urls.getConfig)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",brand=" + Build.BRAND + "," + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," + "deviceId=" + SystemUtils.getDeviceID() + "," + "device=Android," + "model=" + SystemUtils.getSystemModel() + "," + "osVersion=" + SystemUtils.getSystemVersion() + "," + "language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("key", "follow")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Status 200 fills the option lists. Status 1000 or 1001 opens
                            // MainActivityThree and shows the message. Any other status only shows
                            // the message.
                            if (status == 200) {
                                ConfigBean configbean = GsonUtil.getGson().fromJson(response.body(), ConfigBean.class);
                                data = configbean.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    listItem.add(data.get(i).getValue());
                                }
                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        followImgAdapter = new FollowImgAdapter();
        // Three columns; the upload tile is added at header index 0, ahead of the image cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPhotoShow.setLayoutManager(gridLayoutManager);
        rvPhotoShow.setAdapter(followImgAdapter);
        // The tile is inflated against the header layout but not attached; addHeaderView attaches
        // it.
        head = LayoutInflater.from(this).inflate(R.layout.head_upload_img_follow, followImgAdapter.getHeaderLayout(), false);
        followImgAdapter.setHeaderViewAsFlow(true);
        followImgAdapter.addHeaderView(head, 0);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        followImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete removes the key from photos and re-renders. If the upload tile had been
                // removed at the six-image limit, it is put back.
                if (view.getId() == R.id.rl_delete) {
                    photos.remove(position);
                    followImgAdapter.setNewData(photos);
                    if (followImgAdapter.getHeaderLayoutCount() == 0)
                        followImgAdapter.addHeaderView(head);
                } else {//点击图片进入大图页面
                    // Any other child click opens the image full size with a shared-element
                    // transition named img. makeSceneTransitionAnimation is what requires API 21.
                    Intent intent = new Intent(CustomerActivity.this, LookBigImageActivity.class);
                    intent.putExtra("url", followImgAdapter.getData().get(position));
                    ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(CustomerActivity.this, view, "img");
                    startActivity(intent, activityOptions.toBundle());

                }

            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the uploaded keys with commas. For keys a, b, c the loop appends a, then
                // ",b", then ",c", giving "a,b,c"; an empty photos list yields "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < photos.size(); i++) {
                    String ss = sb.toString();
                    if (!ss.equals("")) sb.append(",");
                    sb.append(photos.get(i));
                }
                String s = edContent.getText().toString();
                MyLog.e("测试转换客户id1"+id1+"|||id2"+id2+"|||client"+client);
                                // Posts the conversion with behavior=conversion: describe is the
                                // typed text, follow_up the chosen key and img the joined keys.
                                OkGo.<String>post(Urls.Cpmvert)
                                .headers("api-token", MyMethodUtils.getToke())
                                .headers("me_id", SystemUtils.getDeviceID())
                                .headers("source", "client")
                                .headers("user-agent", "appName=Comegogogo,"+"appVersion=" + SystemUtils.getVersion( MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode( MyApplication.getContext()) + "," + "deviceId=" + SystemUtils.getDeviceID() + "," + "device=Android," + "model=" + SystemUtils.getSystemModel() + "," + "osVersion=" + SystemUtils.getSystemVersion() + "," + "language=" + SystemUtils.getSystemLanguage())
                                .headers("network", SystemUtils.getWifi())
                                .headers("ip", SystemUtils.getInNetIp( MyApplication.getContext()))
                                .headers("app-device", "2")
                                .params("behavior","conversion")//转换客户
                                        .params("client",client)
                                        .params("describe",s)
                                        .params("follow_up",key)
                                        .params("id",id1)
                                        .params("id2",id2)
                                        .params("img",sb.toString())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                try {
                                                    JSONObject jsonObject=new JSONObject(response.body());
                                                    int status=jsonObject.getInt("status");
                                                    String msg=jsonObject.getString("msg");
                                                    // Only status 200 shows the success dialog; 1000 and
                                                    // 1001 are handled the same way as in the config
                                                    // request.
                                                    if(status==200){
                                                       builder.show();
                                                    }
                                                    else if(status==1000||status==1001){
                                                        startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                                        Toast.makeText(MyApplication.getContext(), msg,Toast.LENGTH_SHORT).show();
                                                    }
                                                    else {
                                                        Toast.makeText(MyApplication.getContext(), msg,Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
            }
        });

    }

    /**
     * 上传图片
     */
    private void selectImage() {
        // Clears the queue before each pick, so only the new selection is uploaded and any item
        // left over from a failed upload is dropped.
        list.clear();
        // The total is capped at six images: with four already shown, the picker allows two more.
        int size = (6 - followImgAdapter.getData().size());
        Album.image(this).
                multipleChoice().
                selectCount(size).
                requestCode(200).
                camera(true).
                columnCount(2).
                onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        MyLog.e("查看图片大小" + result.size());
                        for (int i = 0; i < result.size(); i++) {
                            TempPhotoBean tempPhotoBean = new TempPhotoBean();
                            String path = result.get(i).getPath();
                            // The object name becomes <userId>/file/<millis>/<index>.jpg; the
                            // index separates files whose timestamps coincide.
                            String photoName = System.currentTimeMillis() + "/" + i + ".jpg";
                            tempPhotoBean.setFileName(MyMethodUtils.getUserId() + "/file/" + photoName);
                            tempPhotoBean.setPath(path);
                            list.add(tempPhotoBean);
                            MyLog.e("为什么一直循环");
                        }
                        // Starts the sequential upload chain with the first queued item.
                        getQiNiuToken();
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(int requestCode, @NonNull String result) {

            }
        }).start();
    }

    /**
     * 调起七牛上传凭证
     */
    private void getQiNiuToken() {
        // An empty queue ends the chain: the grid is refreshed from photos. The upload tile is
        // removed once the 6-image limit is shown.
        if (list.size() == 0) {
            MyLoadingUtils.dialogDismiss();
            followImgAdapter.setNewData(photos);
            if (followImgAdapter.getData().size() >= 6 && followImgAdapter.getHeaderLayoutCount() > 0)
                followImgAdapter.removeHeaderView(head);
            return;
        }
        // Reads the head of the queue without removing it, so a failed upload leaves it in place.
        tempPhotoBean = list.get(0);
        showProgressDialog("aa", true);
        MyLog.e("tag", "======这里景来了吗， ==");
        // A new upload token is requested for every image.
        OkGo.<String>post(Urls.getQiniuToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MyLog.e("tag", "========" + response.body());
                // If the token request fails or has no data field, tvCao is shown and the chain
                // stops with the item still queued.
                if (MyMethodUtils.isSuccess(response.body())) {
                    JSONObject jsonObject = MyMethodUtils.getJsonObject();
                    try {
                        String data = jsonObject.getString("data");
                        upToQiniu(tempPhotoBean, data);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        tvCao.setVisibility(View.VISIBLE);
                        dialogDismiss();
                    }

                } else {
                    tvCao.setVisibility(View.VISIBLE);
                    dialogDismiss();
                }
            }
        });

    }

    /**
     * 上传动作 七牛
     */
    private void upToQiniu(TempPhotoBean tempPhotoBean, final String data) {

        // Uploads the local file under fileName with the token. The completion handler calls
        // getQiNiuToken again, so uploads run one after another until the queue is empty.
        MyApplication.getUploadManager().put(tempPhotoBean.getPath(), tempPhotoBean.getFileName(), data, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + response);
                // On success, tvCao is hidden, the head is dequeued, the stored key is recorded
                // and the chain continues. On failure, tvCao is shown and nothing more is uploaded
                // until the next pick.
                if (info.isOK()) {
                    tvCao.setVisibility(View.GONE);
                    dialogDismiss();
                    list.remove(0);
                    photos.add(key);
                    getQiNiuToken();
                } else {
                    tvCao.setVisibility(View.VISIBLE);
                    dialogDismiss();
                    MyLog.e("tag", "======上传图片失败==");

                }
            }
        }, null);
    }

    /**
     * Shows listItem in a wheel inside a bottom dialog, starting at itemValue. OK passes the
     * wheel's selected position to listener and closes; Cancel only closes.
     */
    private void showChoose(final List<String> listItem, final int itemValue, final onSureClickListener listener) {
        BottomDialog bottomDialog = new BottomDialog(CustomerActivity.this, R.style.Theme_Design_BottomSheetDialog);
        View inflate = LayoutInflater.from(CustomerActivity.this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = inflate.findViewById(R.id.wheel_view);
        wheel_view.setItems(listItem, itemValue);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = wheel_view.getSelectedPosition();
                listener.onClick(position);
                bottomDialog.dismiss();
            }
        });
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(inflate);
        bottomDialog.show();
    }

    /**
     * Converts dp to pixels using the display metrics of the application context.
     */
    private float dipToPx(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, MyApplication.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Pairs a local file path with the object name the file is stored under on Qiniu.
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
