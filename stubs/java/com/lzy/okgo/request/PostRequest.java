/**
 * Stand-in for OkGo 3's POST request: only the members the app calls. Params go as a form body;
 * with upString the string is the body and params go into the query string.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private String content;
    private MediaType mediaType;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upString(String string, MediaType mediaType) {
        this.content = string;
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected void generateRequest(okhttp3.Request.Builder builder) {
        if (content != null) {
            builder.url(urlWithQuery()).post(RequestBody.create(mediaType, content));
            return;
        }
        FormBody.Builder fb = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            for (String v : e.getValue()) fb.add(e.getKey(), v);
        builder.url(url).post(fb.build());
    }
}
