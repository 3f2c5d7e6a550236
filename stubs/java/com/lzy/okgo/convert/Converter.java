/** Stand-in for OkGo 3's response converter interface (runs on the network thread). */
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
