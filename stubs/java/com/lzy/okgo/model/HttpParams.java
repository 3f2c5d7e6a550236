/** Stand-in for OkGo 3's HttpParams: text params by key, in insertion order; put replaces. */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        if (params == null) return;
        urlParamsMap.putAll(params.urlParamsMap);
    }

    public void put(String key, String value) {
        put(key, value, true);
    }

    /** Null keys and values are skipped. */
    public void put(String key, String value, boolean isReplace) {
        if (key == null || value == null) return;
        List<String> list = urlParamsMap.get(key);
        if (list == null || isReplace) urlParamsMap.put(key, list = new ArrayList<>());
        list.add(value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
