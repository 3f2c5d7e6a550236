/** Stand-in for OkGo 3's FileCallback: writes the body to the external "download" folder, named from the response. */
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String name = HttpUtils.getNetFileName(response, response.request().url().toString());
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        IOUtils.createFolder(dir);
        // Only the last segment of the derived name is kept, so the file always lands directly in
        // the download folder.
        File file = new File(dir, new File(name).getName());
        IOUtils.delFileOrFolder(file);
        ResponseBody body = response.body();
        if (body == null) return null;
        InputStream is = body.byteStream();
        OutputStream os = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) os.write(buf, 0, len);
            os.flush();
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(os);
        }
        return file;
    }
}
