/** Stand-in for OkGo 3's request builder base: only the members the app calls; sent for real through OkHttp 3. */
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) params(e.getKey(), e.getValue(), isReplace);
        return (R) this;
    }

    /** isReplace (default true) replaces earlier values of the key; false adds another value. */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** The url with the text params appended as query parameters. */
    protected HttpUrl urlWithQuery() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        return b.build();
    }

    /** Sets url, method and body on the builder. */
    protected abstract void generateRequest(okhttp3.Request.Builder builder);

    /**
     * onStart runs at once when called on the main thread (else posted there); the call runs on
     * OkHttp's dispatcher threads; convertResponse runs there too; onSuccess or onError, then
     * onFinish, are posted to the main looper. A 2xx answer is a success; anything else, or a
     * failure in sending or converting, is an error. Calls cancelled by cancelTag report nothing.
     */
    public void execute(Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        if (Looper.myLooper() == Looper.getMainLooper()) callback.onStart(this);
        else okGo.getDelivery().post(() -> callback.onStart(this));
        final Call call;
        try {
            Headers.Builder hb = new Headers.Builder();
            for (Map.Entry<String, String> h : headers.entrySet()) hb.addUnsafeNonAscii(h.getKey(), h.getValue());
            okhttp3.Request.Builder rb = new okhttp3.Request.Builder().headers(hb.build()).tag(tag);
            generateRequest(rb);
            call = okGo.getOkHttpClient().newCall(rb.build());
        } catch (Exception e) {
            deliver(null, callback, com.lzy.okgo.model.Response.<T>error(e, null));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(c, callback, com.lzy.okgo.model.Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                com.lzy.okgo.model.Response<T> response;
                try {
                    if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    response = com.lzy.okgo.model.Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    response = com.lzy.okgo.model.Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(c, callback, response);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final com.lzy.okgo.model.Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (call != null && call.isCanceled()) return;
            if (response.getException() == null) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
