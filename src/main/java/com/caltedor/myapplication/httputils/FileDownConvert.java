/*
 * Saves an HTTP response body as a file on disk and returns that File. It picks a target folder
 * and name, rejects any name that would resolve outside the folder, and streams the body to the
 * file in 8 KB chunks. An empty folder or name is filled in on the first conversion; the name then
 * comes from the response through OkGo's getNetFileName. If a Callback was set with setCallback,
 * each written chunk updates a Progress object, and onProgress posts it to the main thread for
 * downloadProgress.
 */
package com.caltedor.myapplication.httputils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownConvert implements Converter<File> {

    /**
     * Has a separator at both ends so it can be appended straight to the external-storage root,
     * giving <root>/download/.
     */
    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;  //下载目标文件夹
    private String folder;                          //目标文件存储的文件夹路径
    private String fileName;                        //目标文件存储的文件名
    private Callback<File> callback;                //下载回调

    /**
     * Passing null leaves the name empty, so convertResponse takes it from the response.
     */
    public FileDownConvert() {
        this(null);
    }

    public FileDownConvert(String fileName) {
        this(Environment.getExternalStorageDirectory() + DM_TARGET_FOLDER, fileName);
    }

    /**
     * Empty values are allowed here; convertResponse fills them in and keeps them, so later calls
     * on the same instance reuse the resolved folder and name.
     */
    public FileDownConvert(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    /**
     * Must be set before the request runs, because convertResponse only reports progress when this
     * is non-null.
     */
    public void setCallback(Callback<File> callback) {
        this.callback = callback;
    }

    /**
     * 该方法是子线程处理，不能做ui相关的工作
     * 主要作用是解析网络返回的 response 对象，生产onSuccess回调中需要的数据对象
     */
    @Override
    public File convertResponse(Response response) throws Throwable {
        String url = response.request().url().toString();

        if (TextUtils.isEmpty(folder)) folder = Environment.getExternalStorageDirectory() + DM_TARGET_FOLDER;
        if (TextUtils.isEmpty(fileName)) fileName = com.lzy.okgo.utils.HttpUtils.getNetFileName(response, url);

        File dir = new File(folder);
        IOUtils.createFolder(dir);
        File file = new File(dir, fileName);
        // Both sides are canonical, and a trailing separator is added so that a sibling such as
        // download2 cannot match. For example, the name ../a.apk in <root>/download/ resolves to
        // <root>/a.apk, and an IOException is thrown before anything is written.
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) dirPath = dirPath + File.separator;
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        // Removes any earlier file with the same name, so the download starts fresh. If the body
        // is then null, the old file is already gone and null is returned.
        IOUtils.delFileOrFolder(file);

        byte[] buffer = new byte[8192];
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            ResponseBody body = response.body();
            if (body == null) return null;
            is = body.byteStream();

            Progress progress = new Progress();
            progress.totalSize = body.contentLength();
            progress.fileName = fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = Progress.LOADING;
            progress.url = url;
            progress.tag = url;

            fos = new FileOutputStream(file);
            int len;
            Log.i("FileDown", "-- 当前下载长度："+progress.totalSize);
            // contentLength is -1 when the length is unknown, and then only end of stream ends the
            // loop. changeProgress advances currentSize, so with a callback the loop also stops
            // after totalSize bytes. Without a callback, currentSize stays 0, and a length of 0
            // writes an empty file.
            while (progress.currentSize != progress.totalSize && (len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                if (callback == null) continue;

                //Progress.changeProgress 动态更新
                Progress.changeProgress(progress, len, new Progress.Action() {
                    @Override
                    public void call(Progress progress) {
                        onProgress(progress);
                    }
                });

            }
            fos.flush();
        } finally {
            // Streams close even when a read or write fails, and a partly written file is left in
            // place.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fos);
        }
        return file;
    }

    /**
     * 执行进度的回调,此方法执行在子线程中
     */
    private void onProgress(final Progress progress) {
        // Called on the download thread; this posts the Progress to the main thread so
        // downloadProgress can update the UI.
        com.lzy.okgo.utils.HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /**
                 * progress 信息包括：totalSize 文件长度、currentSize 当前下载的长度、fraction 对应进度的 0~1的浮点数
                 */
                callback.downloadProgress(progress);
            }
        });
    }
}
