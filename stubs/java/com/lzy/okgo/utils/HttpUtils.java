/** Stand-in for OkGo 3's HttpUtils: only the helpers the app calls. */
package com.lzy.okgo.utils;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;

import java.net.URLDecoder;

public class HttpUtils {
    public static void runOnUiThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }

    /** File name from Content-Disposition, else the last path segment of the url, else a made-up name. */
    public static String getNetFileName(okhttp3.Response response, String url) {
        String name = null;
        String cd = response == null ? null : response.header("Content-Disposition");
        if (cd != null) {
            int i = cd.toLowerCase().indexOf("filename=");
            if (i >= 0) name = cd.substring(i + 9).replace("\"", "").split(";")[0].trim();
        }
        if (TextUtils.isEmpty(name) && url != null) {
            String path = url.split("[?#]")[0];
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        try {
            if (!TextUtils.isEmpty(name)) name = URLDecoder.decode(name, "UTF-8");
        } catch (Exception ignored) {
        }
        return TextUtils.isEmpty(name) ? "unknownfile_" + System.currentTimeMillis() : name;
    }
}
