/** Stand-in for OkGo 3's IOUtils: only the helpers the app calls. */
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;

public class IOUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static boolean createFolder(File folder) {
        return folder.isDirectory() || folder.mkdirs();
    }

    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) for (File c : children) delFileOrFolder(c);
        return file.delete();
    }
}
