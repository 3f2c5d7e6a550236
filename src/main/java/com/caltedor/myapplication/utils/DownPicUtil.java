/*
 * Downloads an image URL on a new background thread into a Pictures folder under external storage,
 * naming the file by the current time in milliseconds with a .jpg ending. The stream is copied in
 * 8 KB chunks. On success the listener receives the absolute path; on any exception the partial
 * file is deleted and the listener receives null. Both results are posted to the main looper, so
 * the listener can touch views.
 */
package com.caltedor.myapplication.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网页中的图片 to the pictures folder on a thread of its own; the listener hears on the main thread, with null when the download fails.
 */
public class DownPicUtil {

    public interface DownFinishListener {
        void getDownPath(String s);
    }

    public static void downPic(final String url, final DownFinishListener downFinishListener) {
        new Thread() {
            @Override
            public void run() {
                File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
                // mkdirs returns false when the folder already exists, so its result is not
                // checked. A folder that cannot be made shows up as an exception when the file is
                // opened.
                dir.mkdirs();
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            downFinishListener.getDownPath(file.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    MyLog.e("下载图片失败" + e.getMessage());
                    file.delete();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            downFinishListener.getDownPath(null);
                        }
                    });
                } finally {
                    // Runs after either outcome, so the connection is released whether the copy
                    // finished or threw.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }.start();
    }
}
