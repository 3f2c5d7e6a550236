/*
 * Builds OkGo POST requests carrying the app's identity headers and the given form parameters, but
 * does not send them; callers attach a callback and call execute. Both methods build the same
 * request, and OkGoUtils repeats most of the same headers. A header change therefore has to be
 * made in every copy.
 */
package com.caltedor.myapplication.httputils;

import android.content.Context;
import android.os.Build;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

public class HttpUtils {

    /**
     * Header values are read once, when the request is built. A token that changes before execute
     * is called is not picked up.
     */
    public static PostRequest<String> getDateFromSYP(Context context, String url, Map<String, String> params) {
        SystemUtils.getInNetIp(MyApplication.getContext());
        // Tagging with the context lets every request from that screen be cancelled together
        // through OkGo's cancelTag.
        PostRequest<String> postRequest = OkGo.<String>post(url)//
                .tag(context)//
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND
                )
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params(params)
                ;
        // Returned unsent; nothing goes over the network until the caller calls execute.
        return postRequest;
    }

    /**
     * Builds exactly the same request as getDateFromSYP, with the same headers, tag and
     * parameters.
     */
    public static PostRequest<String> getDateFromRRS(Context context, String url, Map<String, String> params) {
        SystemUtils.getInNetIp(MyApplication.getContext());
        PostRequest<String> postRequest = OkGo.<String>post(url)//
                .tag(context)//
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND
                )
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params(params)
                ;

        // As above, the caller must call execute to send it.
        return postRequest;
    }


}
