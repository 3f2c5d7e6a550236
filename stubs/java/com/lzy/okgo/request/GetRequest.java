/** Stand-in for OkGo 3's GET request: params go into the query string. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void generateRequest(okhttp3.Request.Builder builder) {
        builder.url(urlWithQuery()).get();
    }
}
