/*
 * Downloads an apk with OkHttp into the app's external files folder and, as a separate step, opens
 * the system installer for a file. updateVersion keeps its asynchronous call in a static field so
 * cancle() can stop it. Every listener callback is posted to a main-looper Handler, so it runs on
 * the UI thread.
 */
package com.caltedor.myapplication.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新: downloads the new apk into the app's files and hands it to the installer.
 * The listener hears on the main thread.
 */
public class UpdateUtil {
    /**
     * Holds only the latest download. Starting another replaces it, so cancle() reaches only the
     * newest.
     */
    private static Call call;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface onDownLoadListener {
        void onProgress(int progress);

        void onComplete(File file);

        void onDownFailed(String error);
    }

    public static void updateVersion(Context context, String url, String fileName, final onDownLoadListener listener) {
        final File file = new File(context.getExternalFilesDir(null), fileName);
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    failed(listener, "HTTP " + response.code());
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // contentLength is -1 when the size is unknown, and the progress then stays 0.
                    long total = response.body().contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Whole percent done, e.g. 5,242,880 of 10,485,760 bytes gives 50. Posting
                        // only when it changes sends about one post per percent instead of one per
                        // 8 KB chunk.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            handler.post(() -> listener.onProgress(progress));
                        }
                    }
                    out.flush();
                    // Reached only after the whole body is written. An IOException mid-stream,
                    // such as one from cancle(), goes to onDownFailed instead.
                    handler.post(() -> listener.onComplete(file));
                } catch (IOException e) {
                    failed(listener, e.getMessage());
                }
            }
        });
    }

    private static void failed(final onDownLoadListener listener, final String error) {
        handler.post(() -> listener.onDownFailed(error));
    }

    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer. The installer receives a file:
        // URI with the apk MIME type.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** 取消下载 */
    public static void cancle() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
