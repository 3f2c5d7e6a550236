/*
 * Builds a new Gson on each call, with String values read and written through StringTypeAdapter.
 */
package com.caltedor.myapplication.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
    public static Gson getGson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(String.class, new StringTypeAdapter())
                .create();
        return gson;
    }
}
