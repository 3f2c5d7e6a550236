package com.caltedor.myapplication.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.constant.UserInfoConstants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks one image, crops it to 5:4, fetches an upload token, uploads the crop and reports through
 * the listener. All state is static, so a second call replaces the activity and listener of a run
 * still in progress.
 */
public class QiniuUtils {
    private static Uri outUri;
    private static File outFile;
    private static boolean isOk;
    private static String path = "";
    private static String outPath;
    private static Activity context;
    private static ArrayList<AlbumFile> mAlbumFiles;
    private static OnUpToQiNiuListenner onUpToQiNiuListenner;
    private static String imgName = "";
    private static String qiNiuUrl = "";

    private static String localeImgename;
    private static String token;


    public interface OnUpToQiNiuListenner {
        void onUp(boolean isOk, String qiNiuUrl);
    }





    /**
     * The context must be a BaseActivity, because startCrop casts it to open the crop screen. The
     * listener gets onUp(false, "") when the picker or the crop is cancelled, or when the upload
     * fails.
     */
    public static void selectPhotoWithScrop(final Activity context, OnUpToQiNiuListenner onUpToQiNiuListen) {
        QiniuUtils.onUpToQiNiuListenner = onUpToQiNiuListen;
        QiniuUtils.context = context;
        final int userId = MyMethodUtils.getUserId();
        MyLog.e("获取到的userid是" + userId);
        Album.image(context) // Image selection.
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        // Because of singleChoice, only the first entry of the result is used.
                        path = result.get(0).getPath();
                        localeImgename = result.get(0).getName();
                        // startCrop sets this key again before the upload, so the upload uses the
                        // headimg key.
                        imgName = userId + "/check/" + System.currentTimeMillis() + ".jpg";
                        startCrop(path);

                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        onUpToQiNiuListenner.onUp(false, "");

                    }
                })
                .start();
    }

    private static void startCrop(String path) {
        Uri uri = Uri.fromFile(new File(path));
        //去根据uri裁剪
        // 裁剪：缩放，旋转，移动
        Intent intent = new Intent("com.android.camera.action.CROP");

        // uri：表示要裁剪的源文件
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", true);

        // The 5:4 ratio matches the 650x520 output size.
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 4);
        intent.putExtra("outputX", 650);
        intent.putExtra("outputY", 520);
        intent.putExtra("scale", true);
        // With return-data false, the cropper writes the image to EXTRA_OUTPUT and returns no
        // bitmap, so the file at outPath is what gets uploaded.
        intent.putExtra("return-data", false);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // 用file 保存的文件名
        // outUri: 表示裁剪后的结果文件
        String icoPath = System.currentTimeMillis() + ".jpg";
        // The crop goes to the root of external storage under the current millisecond time. The
        // file is deleted only after a successful upload.
        outPath = Environment.getExternalStorageDirectory().getPath() + "/" + icoPath;
        outFile = new File(outPath);
        // Upload key has the form "<userId>/headimg/<millis>.jpg".
        imgName = UserInfoConstants.userId + "/headimg/" + icoPath;

        outUri = Uri.fromFile(outFile);


        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);

        ((BaseActivity) context).goActivityForResult(intent, 100, new BaseActivity.IntentCallBack() {
            @Override
            public void callBack(int resultCode, Intent intent) {
                BaseActivity activity = (BaseActivity) context;
                if (resultCode == Activity.RESULT_OK) {
                    MyLog.e("resultcode" + resultCode);

                    getQiNiuToken();

                } else {
                    MyLog.e("裁剪取消");
                    onUpToQiNiuListenner.onUp(false, "");
                }

            }
        });


    }

    private static void getQiNiuToken() {

        OkGo.<String>post(Urls.getQiniuToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("tag", "========" + response.body());

                        // The upload starts only if the token response reports success and holds a
                        // "data" string.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            JSONObject jsonObject = MyMethodUtils.getJsonObject();

                            try {
                                token = jsonObject.getString("data");
                                upToQiniu();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onUpToQiNiuListenner.onUp(false, "");
                            }


                        } else {
                            onUpToQiNiuListenner.onUp(false, "");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        onUpToQiNiuListenner.onUp(false, "");
                    }
                });

    }

    private static void upToQiniu() {

        Log.e("tag", "=====上传前的图片地址===" + imgName);

        // Uploads the cropped file under imgName with the token just fetched. The trailing null
        // passes no upload options.
        MyApplication.getUploadManager().put(outPath, imgName, token, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo info, JSONObject response) {


                Log.e("tag", "======上传图片成功==" + s + "info" + info + "respose" + String.valueOf(response));
                if (info.isOK()) {


                    isOk = true;
                    // s is the key the file was stored under, and that key is what the listener
                    // receives.
                    qiNiuUrl = s;
                    onUpToQiNiuListenner.onUp(true, qiNiuUrl);

                    if (outFile != null && outFile.exists()) {
                        outFile.delete();
                    }


                } else {
                    Log.e("tag", "======上传图片失败==");

                    isOk = false;
                    onUpToQiNiuListenner.onUp(false, "");

                }


            }
        }, null);

    }

}
