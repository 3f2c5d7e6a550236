/*
 * Screen for composing a post that combines text, up to nine photos and an optional building
 * chosen on another screen. Picked photos are queued as TempPhotoBean entries in list and uploaded
 * to Qiniu one at a time. getQiNiuToken fetches a fresh token for the head of the queue, and
 * upToQiniu sends that file. A successful upload moves the returned key into photos and calls
 * getQiNiuToken again, until the queue is empty. The uploading flag is shared by selectImage and
 * this chain, so photos picked mid-chain join the running queue instead of starting a second
 * chain. Publishing sends the text, the comma-joined keys and the building id, and
 * onActivityResult fills the building card or resets the form.
 */
package com.caltedor.myapplication.huanxinchat;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.adapter.SelectPhotoAdapterNew;
import com.caltedor.myapplication.huanxinchat.bean.ChoiceBean;
import com.caltedor.myapplication.ui.factory.customer.LookBigImageActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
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

public class ResourcesActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.rl_Release)
    RelativeLayout rlRelease;
    @BindView(R.id.rv_photoShow)
    RecyclerView rvPhotoShow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_Marketing)
    ImageView imgMarketing;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_Gallery)
    TextView tvGallery;
    @BindView(R.id.ll_R)
    LinearLayout llR;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_gh)
    RelativeLayout rlGh;
    @BindView(R.id.rl_xuanze)
    RelativeLayout rlXuanze;
    @BindView(R.id.rl_genghuan)
    RelativeLayout rlGenghuan;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_geshu)
    TextView tvGeshu;
    @BindView(R.id.rl_edt)
    RelativeLayout rlEdt;
    private SelectPhotoAdapterNew selectPhotoAdapter;
    private View head;
    /**
     * Rebuilt on each publish; onActivityResult empties it, so the result handling assumes a
     * publish has already happened.
     */
    private StringBuilder stringBuilder;
    private AlertDialog.Builder builder;
    private String buildingname;
    /**
     * Zero means no building chosen; it is set from the ChoiceActivity result and sent as an empty
     * string when still zero.
     */
    private int building_id = 0;
    private int userId;
    /**
     * Head of list whose upload is in flight; it is kept in a field so the token callback can pass
     * it to upToQiniu.
     */
    private TempPhotoBean tempPhotoBean;
    /**
     * Qiniu keys of uploaded photos, in upload order; this is what the grid shows and what
     * publishing joins.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * FIFO queue of photos still to upload; only index 0 is ever read or removed, and new picks
     * are appended at the end.
     */
    private List<TempPhotoBean> list = new ArrayList<>();
    /**
     * True while an upload chain is running through list.
     */
    private boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_resources);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it reads edContent's window token.
        hideSoftInput();
        userId = MyMethodUtils.getUserId();
        initSelctPhotoRecyclerview();
        //隐藏当前焦点的键盘
        hideSoftKeyboard(this);
        initView();

    }

    /**
     * 隐藏当前焦点视图的键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Nothing happens when no view has focus, so a call before any focus is set is a no-op.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(edContent.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    private void showSoftInput() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(edContent, 0);
    }


    /**
     * The dialog built here is only shown by the close button in onClick. Its positive button
     * finishes the activity, and the null negative listener leaves the button to just close the
     * dialog.
     */
    private void initView() {
        builder = new AlertDialog.Builder(this);//创建对象
        builder.setTitle("确定要取消吗？");//对话框标题
        builder.setMessage("离开后为发布的内容将会丢失");//对话框内容
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { //添加"确定"按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("取消", null);

        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field rather than the changed span, so 12 characters show
                // "12/500字". The counter only displays the length and does not cap the input.
                int count2 = edContent.getText().toString().length();
                tvGeshu.setText(count2 + "/500字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findFinsh.setOnClickListener(this);
        rlRelease.setOnClickListener(this);
        rlXuanze.setOnClickListener(this);
        rlGenghuan.setOnClickListener(this);
        rlEdt.setOnClickListener(this);
    }

    /**
     * Sets up a three-column grid whose header view is the add-photo tile. Tapping the tile opens
     * the picker, tapping a delete control removes a photo, and tapping anything else opens the
     * full-size viewer.
     */
    private void initSelctPhotoRecyclerview() {
        selectPhotoAdapter = new SelectPhotoAdapterNew();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPhotoShow.setLayoutManager(gridLayoutManager);
        rvPhotoShow.setAdapter(selectPhotoAdapter);

        //为recyclerview添加顶部视图
        head = LayoutInflater.from(this).inflate(R.layout.head_upload_img3,
                selectPhotoAdapter.getHeaderLayout(), false);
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

                // The position is used directly as an index into photos and into the adapter data,
                // so both must stay in the same order.
                if (view.getId() == R.id.rl_delete) {
                    photos.remove(position);
                    selectPhotoAdapter.setNewData(photos);
                    //加回顶部视图
                    if (selectPhotoAdapter.getHeaderLayoutCount() == 0)
                        selectPhotoAdapter.addHeaderView(head);

                } else {
                    Intent intent = new Intent(ResourcesActivity.this, LookBigImageActivity.class);
                    intent.putExtra("url", selectPhotoAdapter.getData().get(position));
                    // The shared-element transition needs API 21, which is why this listener
                    // carries @RequiresApi.
                    ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(ResourcesActivity.this, view, "img");
                    startActivity(intent, activityOptions.toBundle());
                }

            }
        });
    }


    /**
     * 选择并上传图片
     */
    private void selectImage() {
        // Entries left from an earlier stopped chain are cleared first; a running chain keeps its
        // queue. The picker limit is 9 minus what is already shown or queued; for example, 4
        // photos shown means 5 more may be picked.
        if (!uploading) {
            list.clear();
        }
        int count = 0;
        count = 9 - selectPhotoAdapter.getData().size() - list.size();
        Album.image(this)
                .multipleChoice()
                .selectCount(count)
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        MyLog.e("查看图片大小" + result.size());

                        // Each key has the form userId/file/time/index.jpg. For example, user 7
                        // picking two photos at time t gets 7/file/t/0.jpg and 7/file/t/1.jpg, and
                        // the index keeps keys from one pick distinct.
                        for (int i = 0; i < result.size(); i++) {
                            TempPhotoBean bean = new TempPhotoBean();
                            String path = result.get(i).getPath();
                            String fileName = System.currentTimeMillis() + "/" + i + ".jpg";
                            bean.setFileName(userId + "/file/" + fileName);
                            bean.setPath(path);
                            list.add(bean);
                            MyLog.e("为什么一直循环");
                        }
                        // During a running chain the new beans are only appended, and the chain
                        // picks them up when it reaches them.
                        if (!uploading) {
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
     * 这个实体类只是用来临时存储一下动态使用七牛云生成的key和上传图片的path的实体类
     */
    public static class TempPhotoBean {
        /**
         * 需要上传的文件的本地路径
         */
        private String path;

        /**
         * 生成的key
         */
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
     * Takes one step of the upload chain: it either ends the chain on an empty queue or requests a
     * token for list's head. On a failed request or bad JSON it stops with uploading false and
     * leaves the queue as it is; the next selectImage then clears it.
     */
    private void getQiNiuToken() {

        // Chain end: the grid is refreshed from photos. When the grid reaches nine, the add tile
        // is removed so the user cannot exceed the limit.
        if (list.size() == 0) {
            uploading = false;
            MyLoadingUtils.dialogDismiss();
            selectPhotoAdapter.setNewData(photos);
            if (selectPhotoAdapter.getData().size() == 9 && selectPhotoAdapter.getHeaderLayoutCount() > 0) {
                selectPhotoAdapter.removeHeaderView(head);
            }
            return;
        }
        tempPhotoBean = list.get(0);
        uploading = true;
        MyLoadingUtils.showProgressDialog("正在上传图片请稍后...", true, ResourcesActivity.this);
        MyLog.e("tag", "======这里景来了吗， ==");
        OkGo.<String>post(Urls.getQiniuToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MyLog.e("tag", "========" + response.body());
                if (MyMethodUtils.isSuccess(response.body())) {
                    JSONObject jsonObject = MyMethodUtils.getJsonObject();
                    try {
                        // A new token is requested for every file, and the token is read from the
                        // "data" field of the object that MyMethodUtils.getJsonObject returns.
                        String token = jsonObject.getString("data");
                        upToQiniu(tempPhotoBean, token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        uploading = false;
                        MyLoadingUtils.dialogDismiss();
                        Toast.makeText(ResourcesActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    uploading = false;
                    MyLoadingUtils.dialogDismiss();
                    Toast.makeText(ResourcesActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Uploads the file at the bean's path under its key. On success it drops list's head, records
     * the key and continues the chain; on failure it stops the chain without touching the queue.
     */
    private void upToQiniu(TempPhotoBean tempPhotoBean, String qiniuToken) {
        MyApplication.getUploadManager().put(tempPhotoBean.getPath(), tempPhotoBean.getFileName(), qiniuToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + response);
                        if (info.isOK()) {
                            // Removing index 0 is correct because nothing else takes items out of
                            // list while uploading is true; selectImage only appends during a
                            // chain.
                            list.remove(0);
                            photos.add(key);
                            getQiNiuToken();
                        } else {
                            uploading = false;
                            MyLoadingUtils.dialogDismiss();
                            MyLog.e("tag", "======上传图片失败==");
                        }
                    }
                }, null);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //关闭页面
            case R.id.find_finsh:
                builder.show();//在按键响应事件中显示此对话框
                break;
            //发布按钮
            case R.id.rl_Release:
                // Joins the uploaded keys with commas, so ["a","b","c"] becomes "a,b,c" and no
                // photos gives an empty string.
                showProgressDialog("发布中，请稍等", true);
                stringBuilder = new StringBuilder();
                for (int i = 0; i < photos.size(); i++) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",").append(photos.get(i));
                    } else {
                        stringBuilder.append(photos.get(i));
                    }
                }
                if (building_id == 0) {
                    buildingname = "";
                } else {
                    buildingname = building_id + "";
                }

                // The user id is sent from MyMethodUtils.getUserId again rather than from the
                // cached userId field.
                OkGo.<String>post(Urls.Resources)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("user_type", 1)
                        .params("building_id", buildingname)
                        .params("content", edContent.getText().toString())
                        .params("path", stringBuilder.toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject json = new JSONObject(response.body());
                                    int status = json.getInt("status");
                                    String msg = json.getString("msg");
                                    // Only status 200 counts as success; the server's msg is shown
                                    // in both branches, and a body that is not JSON shows a
                                    // generic failure.
                                    if (status == 200) {
                                        dialogDismiss();
                                        Toast.makeText(ResourcesActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(ResourcesActivity.this, ReleaseSuccessActivity.class);
                                        // Request code 1; onActivityResult tests this screen's
                                        // return by a code of 22, not by this value.
                                        startActivityForResult(intent, 1);
                                    } else {
                                        dialogDismiss();
                                        Toast.makeText(ResourcesActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialogDismiss();
                                    Toast.makeText(ResourcesActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                break;
            //选择按钮
            case R.id.rl_xuanze:
                Intent intent = new Intent(this, ChoiceActivity.class);
                // Both select and change open the same ChoiceActivity; its result is recognised by
                // a code of 111 in onActivityResult.
                startActivityIfNeeded(intent, 0);
                break;
            //更换按钮
            case R.id.rl_genghuan:
                Intent intent2 = new Intent(this, ChoiceActivity.class);
                startActivityIfNeeded(intent2, 0);
                break;
            case R.id.rl_edt:
                showSoftInput();
                break;

            default:
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code matching is enough. The form is reset by clearing the text, the building,
        // the grid data and the join buffer, and the add tile is restored. A yesid of 0, which is
        // also the default when the extra is missing, closes the screen.
        if (requestCode == 22 || resultCode == 22) {
            int yesid = data.getIntExtra("yesid", 0);
            MyLog.e("测试回传值" + yesid);
            stringBuilder.delete(0, stringBuilder.length());
            building_id = 0;
            List<String> newStorage = selectPhotoAdapter.getData();
            newStorage.clear();
            selectPhotoAdapter.setNewData(newStorage);
            selectPhotoAdapter.notifyDataSetChanged();

            //加回顶部视图
            if (selectPhotoAdapter.getHeaderLayoutCount() == 0)
                selectPhotoAdapter.addHeaderView(head);
            edContent.setText("");

            if (yesid == 0)
                finish();
        }

        if (requestCode == 111 || resultCode == 111) {
            // A null bean leaves the card hidden and building_id unchanged.
            ChoiceBean.DataBean mDatabean = (ChoiceBean.DataBean) data.getSerializableExtra("data");
            if (mDatabean != null) {
                rlGh.setVisibility(View.VISIBLE);
                building_id = mDatabean.getId();
                Glide.with(this)
                        .load(MyMethodUtils.getImageUrl(mDatabean.getThumb_img()))
                        .into(imgMarketing);//外景图
                tvName.setText(mDatabean.getName());//标题
                tvArea.setText(mDatabean.getDistrict_landmark());
                tvGallery.setText(mDatabean.getStation_distance());//距离
                tvPrice.setText(mDatabean.getRentUnit());
                tvState.setText(mDatabean.getAreaUnit());

            }
        }

    }
}
