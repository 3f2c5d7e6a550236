/** Stand-in for OkGo 3's entry point: only the members the app calls; requests go through OkHttp 3. */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient okHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Nothing to set up: the client is made on first use. */
    public OkGo init(Application app) {
        return this;
    }

    /** Made on first use; its dispatcher threads are daemons so they never hold the JVM open. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "OkGo");
                t.setDaemon(true);
                return t;
            });
            okHttpClient = new OkHttpClient.Builder().dispatcher(new Dispatcher(pool)).build();
        }
        return okHttpClient;
    }

    /** A handler on the (current) main looper; every callback is delivered through it. */
    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }

    /** Cancels the queued and running calls whose tag equals the given one; their callbacks are dropped. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        Dispatcher d = getOkHttpClient().dispatcher();
        for (Call c : d.queuedCalls()) if (tag.equals(c.request().tag())) c.cancel();
        for (Call c : d.runningCalls()) if (tag.equals(c.request().tag())) c.cancel();
    }
}
