/*
 * Shows the stored name, phone and avatar next to a server-issued QR code image for one building.
 * The user can switch the building or the stage, save the card to the gallery, or share it.
 * onCreate binds the views, initView fills the profile and wires the clicks, and initList fetches
 * the building list. On success the first building's id is taken and initQr loads its code into
 * imgScan. The fields id and type hold the building and stage that every initQr request sends, and
 * list and data hold building names and records at matching indexes. Save and share both render
 * constraintLayout to a bitmap, so they capture what the card shows at that moment.
 */
package com.caltedor.myapplication.ui.me.scancode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.scancode.bean.ScanBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.easeui.utils.SharePrefUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.player.util.barview.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.finsih)
    ImageView finsih;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.building_name)
    TextView buildingName;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.ic)
    RelativeLayout ic;
    @BindView(R.id.ll_baocun)
    LinearLayout llBaocun;
    @BindView(R.id.ll_shar)
    LinearLayout llShar;
    @BindView(R.id.constraintLayout)
    LinearLayout constraintLayout;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.ll_img)
    RelativeLayout llImg;
    @BindView(R.id.img_danxuan1)
    ImageView imgDanxuan1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.img_danxuan2)
    ImageView imgDanxuan2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_fukan)
    LinearLayout llFukan;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    /**
     * Building names for the picker, appended from data in the same order, so a picker position
     * also indexes data.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Building id sent as building_id; it stays 0 until initList receives a non-empty list.
     */
    private int id;
    /**
     * Building records from the last successful list response; null until that response arrives.
     */
    private List<ScanBean.DataBean> data;
    /**
     * Stage sent with each QR request: 2 while the first option (rl1) is selected, 3 for the
     * second (rl2).
     */
    private int type = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.green1);
        setContentView(R.layout.activity_scan_code);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
        // initList starts the request chain that ends in the first initQr call; no code image
        // loads before it.
        initList();
        // The first option starts selected to match stage 2. The first color string marks the
        // chosen label and the second the unchosen one, here and in onClick.
        type = 2;
        imgDanxuan1.setSelected(true);
        tv1.setTextColor(Color.parseColor("#FF3961D5"));

        imgDanxuan2.setSelected(false);
        tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
    }


    //获取二维码
    private void initQr() {
        // Sends the current id and type as strings; for example, id 15 with type 3 gives
        // building_id "15" and stage "3". The progress dialog shown here is dismissed in every
        // branch of the response, including a JSON error.
        showProgressDialog("", true);
        Map map = new HashMap();
        map.put("building_id", id + "");
        map.put("stage", type + "");
        HttpUtils.getDateFromRRS(this, Urls.Qr, map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            // Only status 200 reads data.QR_code, which goes through
                            // MyMethodUtils.getImageUrl before Glide loads it.
                            if (status == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String qr_code = data.getString("QR_code");
                                if (!isDestroyed()) { // the user may have left before the code came
                                    Glide.with(ScanCodeActivity.this).load(MyMethodUtils.getImageUrl(qr_code)).into(imgScan);
                                }
                                dialogDismiss();
                            } else if (status == 1000 || status == 1001) {
                                // Status 1000 or 1001 opens MainActivityThree and shows the
                                // server's msg; this activity itself is not finished.
                                startActivity(new Intent(ScanCodeActivity.this, MainActivityThree.class));
                                Toast.makeText(ScanCodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                                dialogDismiss();
                            } else {
                                Toast.makeText(ScanCodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                                dialogDismiss();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks msg, status, data or QR_code, ends
                            // here with only the dialog dismissed.
                            e.printStackTrace();
                            dialogDismiss();
                        }
                    }
                });
    }

    /**
     * Requests the building list with the token, device and app details sent as headers. The
     * user-agent header joins key=value pairs with commas, in the form
     * appName=…,appVersion=…,deviceId=….
     */
    private void initList() {
        //显示列表
        OkGo.<String>post(Urls.buildingList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent",
                        "appName=" + "Comegogogo"
                                + ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                                + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                                + ",deviceId=" + SystemUtils.getDeviceID()
                                + ",device=" + "Android"
                                + ",model=" + SystemUtils.getSystemModel()
                                + ",osVersion=" + SystemUtils.getSystemVersion()
                                + ",language=" + SystemUtils.getSystemLanguage()
                                + ",brand=" + Build.BRAND
                )
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");

                            if (status == 200) {
                                // On status 200 the same body is parsed a second time, with Gson,
                                // into ScanBean to read the data list.
                                ScanBean scanBean = GsonUtil.getGson().fromJson(response.body(), ScanBean.class);
                                data = scanBean.getData();
                                // Names are appended in data order, which keeps list and data
                                // index-aligned; list is added to, not replaced.
                                for (int i = 0; i < data.size(); i++) {
                                    String name = data.get(i).getName();
                                    list.add(name);
                                }
                                // With an empty list, id stays 0, no QR request is made and the
                                // building label keeps its layout text.
                                if (data.size() != 0) {
                                    buildingName.setText(data.get(0).getName());
                                    id = data.get(0).getId();
                                    initQr();
                                }

                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(ScanCodeActivity.this, MainActivityThree.class));
                                Toast.makeText(ScanCodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ScanCodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Parse failures are only logged; no toast is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initView() {
        finsih.setOnClickListener(this);
        llBaocun.setOnClickListener(this);
        llShar.setOnClickListener(this);
        // Tapping the building name opens the picker handled in onClick.
        buildingName.setOnClickListener(this);
        //名字
        String comname = SharePrefUtil.getString(this, "comname", "");
        name.setText(comname);
        //电话
        String phone_num = SharePrefUtil.getString(this, "phone", "");
        phone.setText(phone_num);
        //头像
        String img_head = SharePrefUtil.getString(this, "head_img", "");
        Glide.with(this).load(MyMethodUtils.getImageUrl(img_head)).into(img);
        //单选点击
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_baocun:
                //保存输入手机本地
                Bitmap bitmap = convertViewToBitmap(constraintLayout);
                saveToSystemGallery(this, bitmap);
                break;
            case R.id.ll_shar:
                // 分享微信
                shareTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.finsih:
                finish();
                break;
            case R.id.building_name:
                // An empty list means initList has returned no buildings or has not finished yet,
                // so a toast is shown instead of the picker.
                if (list.size() == 0) {
                    Toast.makeText(this, "请通知管理员选择您负责的项目", Toast.LENGTH_SHORT).show();
                } else {
                    // The wheel always opens at index 0, not at the building shown now.
                    showChoose(list, 0, new onSureClickListener() {

                        @Override
                        public void onClick(int position) {
                            String s = list.get(position);
                            buildingName.setText(s);
                            // position indexes data as well as list because both were filled in
                            // the same order.
                            id = data.get(position).getId();
                            initQr();
                        }
                    });
                }
                break;
            case R.id.rl1:
                imgDanxuan1.setSelected(true);
                tv1.setTextColor(Color.parseColor("#FF3961D5"));

                imgDanxuan2.setSelected(false);
                tv2.setTextColor(Color.parseColor("#FFBBBBBB"));
                // Selecting rl1 sets stage 2 and reloads the code for the current building. If
                // this happens before the building list arrives, id is still 0 and the request
                // sends building_id "0".
                type = 2;
                initQr();
                break;
            case R.id.rl2:
                imgDanxuan1.setSelected(false);
                tv1.setTextColor(Color.parseColor("#FFBBBBBB"));

                imgDanxuan2.setSelected(true);
                tv2.setTextColor(Color.parseColor("#FF3961D5"));
                // rl2 is the mirror case, with stage 3.
                type = 3;
                initQr();
                break;
            default:
                break;
        }
    }

    private void shareTo(SHARE_MEDIA shareMedia) {
        // Uses the same drawing-cache render as the save path.
        Bitmap bitmap = convertViewToBitmap(constraintLayout);
        UMImage image = new UMImage(this, bitmap);
        //压缩风格
        image.compressStyle = UMImage.CompressStyle.SCALE;
        //缩略图
        image.setThumb(image);
        // Only a successful result shows a toast; start, error and cancel do nothing.
        new ShareAction(this)
                .setPlatform(shareMedia)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(ScanCodeActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }


    // 将view转换成图片对象
    private Bitmap convertViewToBitmap(View view) {
        // invalidate marks the view for redraw. buildDrawingCache then renders it into the cache
        // that getDrawingCache returns, including any QR image Glide has already loaded.
        view.invalidate();

        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
    }

    /**
     * Writes bmp as a quality-100 JPEG into "vgmap" on external storage, inserts it into
     * MediaStore, then broadcasts a media scan. A failed write shows a failure toast and stops; a
     * failed MediaStore insert is only logged.
     */
    public static void saveToSystemGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "vgmap");
        // mkdir creates only the last path level, and its result is ignored. If the folder still
        // does not exist, the FileOutputStream below throws and the failure toast shows.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Files are named by the current time in milliseconds, so two saves in the same
        // millisecond share a name and the second overwrites the first.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "二维码保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "二维码保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Adds a MediaStore entry titled fileName with no description. Its returned address is
            // ignored, and a failure here is only logged, so the success toast still shows.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)));
        Toast.makeText(context, "二维码保存成功,请前往相册查看....", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a bottom dialog holding a WheelView of list, starting at checkedPosition. OK passes
     * the wheel's selected index to listener and then dismisses; Cancel only dismisses.
     */
    private void showChoose(List<String> list, int checkedPosition, final onSureClickListener listener) {
        final BottomDialog bottomDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheelView = view.findViewById(R.id.wheel_view);
        wheelView.setItems(list, checkedPosition);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPosition = wheelView.getSelectedPosition();
                listener.onClick(selectedPosition);
                bottomDialog.dismiss();
            }
        });
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(view);
        bottomDialog.show();
    }
}
