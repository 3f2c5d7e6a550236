package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Qiniu's UploadManager. There is no Qiniu bucket here: put() reads the file and
 * keeps its bytes in {@link #uploaded} under the key, then calls the handler on the main looper
 * with the key, an OK ResponseInfo and {"key":..,"hash":..} (the hash is Qiniu's etag of the
 * bytes). A missing token or an unreadable file gives a failed ResponseInfo and no response.
 */
public final class UploadManager {
    /** What was "uploaded" in this process: key -> bytes. */
    public static final Map<String, byte[]> uploaded = new ConcurrentHashMap<>();

    private static final int BLOCK = 4 * 1024 * 1024;

    public UploadManager() {
    }

    public UploadManager(Configuration config) {
    }

    public void put(String filePath, String key, String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        ResponseInfo info;
        JSONObject response = null;
        if (token == null || token.isEmpty()) {
            info = new ResponseInfo(-5, "invalid token");
        } else {
            try {
                byte[] data = Files.readAllBytes(new File(filePath).toPath());
                String hash = etag(data);
                if (key == null) {
                    key = hash;
                }
                uploaded.put(key, data);
                response = new JSONObject().put("key", key).put("hash", hash);
                info = new ResponseInfo(200, null);
            } catch (IOException | RuntimeException | JSONException e) {
                info = new ResponseInfo(-3, "file error: " + e);
            }
        }
        final String k = key;
        final ResponseInfo i = info;
        final JSONObject r = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.complete(k, i, r);
            }
        });
    }

    /** Qiniu's etag: SHA-1 of the data (or of the 4 MB blocks' SHA-1s), prefixed, URL-safe base64. */
    private static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            byte prefix;
            if (data.length <= BLOCK) {
                digest = sha1.digest(data);
                prefix = 0x16;
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < data.length; off += BLOCK) {
                    sha1.update(data, off, Math.min(BLOCK, data.length - off));
                    all.update(sha1.digest());
                }
                digest = all.digest();
                prefix = (byte) 0x96;
            }
            byte[] out = new byte[digest.length + 1];
            out[0] = prefix;
            System.arraycopy(digest, 0, out, 1, digest.length);
            return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
