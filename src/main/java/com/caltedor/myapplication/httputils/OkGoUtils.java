/*
 * Provides OkGo request helpers plus small device and network queries. Post and Get send at once
 * with the shared identity headers and a STORE-APPLETS-CONFIG header, which holds the given map as
 * JSON. getAPNType sorts the active connection into a numeric class, and getLocalIpAddress with
 * int2ip formats the Wi-Fi address. getVersion and getVersionCode read this package's info, and
 * Post uses these queries only for a log line. Any exception thrown inside a callback is caught
 * and dropped, so errors in caller code never reach OkGo.
 */
package com.caltedor.myapplication.httputils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;

/**
 * Sends GET and POST requests with the app's common headers and passes the string body to the
 * httpCallBack given with each request.
 */
public class OkGoUtils {

	/**
	 * Holds the callback of the most recent Post or Get; each reply is delivered to the callback
	 * passed with its own request.
	 */
	private static httpCallBack callBack;

	/**
	 * requestSuccess receives only a non-null body string. requestError receives the whole OkGo
	 * Response, which keeps the failure details.
	 */
	public interface httpCallBack {
		void requestSuccess(String response);

		void requestError(Response<String> response);
	}

	/**
	 * @param url    请求路径
	 * @param params 请求参数
	 */

	public static void Post(String url, HashMap<String, String> hashMap, HttpParams params, httpCallBack callBack2) {

		callBack = callBack2;
		// The map is serialized with Gson for the STORE-APPLETS-CONFIG header; a null map becomes
		// the text null.
		String new_hashMap = GsonUtil.getGson().toJson(hashMap);
		MyLog.e("OkGoUtils"+params);
		String str="";
		// Maps the numeric class from getAPNType to a label, for example 4 gives 4G. The label is
		// only written to the log, not sent.
		int net = OkGoUtils.getAPNType(MyApplication.getContext());
		if(net==1){
			str="wifi";
		}else if(net==4){
			str="4G";
		}else if(net==3){
			str="3G";
		}else if(net==2){
			str="2G";
		}else if(net==0){
			str="";
		}
		MyLog.e("测试网络效果"+str+"||||"+ Build.BRAND+"::::"+OkGoUtils.getLocalIpAddress(MyApplication.getContext())+":::"+OkGoUtils.getVersion()+":::::"+OkGoUtils.getVersionCode());

		// Sent asynchronously; the method returns before any reply, and the result arrives only
		// through callBack2.
		OkGo.<String>post(url)//
				.headers("api-token", MyMethodUtils.getToke())
				.headers("me_id", SystemUtils.getDeviceID())
				.headers("source", "client")
				.headers("user-agent", " appName=" + "Comegogogo" + ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," +
						"brand="+Build.BRAND+"," +
						"appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
						"deviceId=" + SystemUtils.getDeviceID() + "," +
						"device=Android" + "," +
						"model=" + SystemUtils.getSystemModel() + "," +
						"osVersion=" + SystemUtils.getSystemVersion() + "," +
						"language=" + SystemUtils.getSystemLanguage() + "," +
						"brand=" + android.os.Build.BRAND
				)
				.headers("network", SystemUtils.getWifi())
				.headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
				.headers("app-device", "2")
				.headers("STORE-APPLETS-CONFIG",new_hashMap)
				.params(params)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						// A null body calls neither method, so the caller gets no notice at all
						// for that reply.
						if (response.body() != null) {
							try {
								callBack2.requestSuccess(response.body());
							} catch (Exception e) {

							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						// Keeps StringCallback's own error handling before the reply is forwarded
						// to the caller.
						super.onError(response);
						if (response != null) {
							try {
								callBack2.requestError(response);
							} catch (Exception e) {

							}
						}
					}
				});
	}


    /**
     * Works like Post without the log line. For a GET, OkGo puts params into the URL query instead
     * of a request body.
     */
    public static void Get(String url, HashMap<String, String> hashMap, HttpParams params, httpCallBack callBack2) {

		OkGoUtils.getAPNType(MyApplication.getContext());
        callBack = callBack2;
        String new_hashMap = GsonUtil.getGson().toJson(hashMap);

		GetRequest<String> stringGetRequest = OkGo.<String>get(url)//
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", " appName=" + "Comegogogo" + ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," +
                        "brand="+Build.BRAND+"," +
                        "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + "," +
                        "device=Android" + "," +
                        "model=" + SystemUtils.getSystemModel() + "," +
                        "osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage() + "," +
                        "brand=" + android.os.Build.BRAND
                )
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .headers("STORE-APPLETS-CONFIG",new_hashMap)
                .params(params)
                 ;

        stringGetRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            try {
                                callBack2.requestSuccess(response.body());
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response != null) {
                            try {
                                callBack2.requestError(response);
                            } catch (Exception e) {

                            }
                        }
                    }
                })
        ;
    }



	/** 获取本地IP函数 */
	public static String getLocalIpAddress(Context mContext) {
		try {
			WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// When the device is not on Wi-Fi this is usually 0, which int2ip turns into 0.0.0.0.
			int ipAddress = wifiInfo.getIpAddress();

			return int2ip(ipAddress);
		} catch (Exception ex) {
			// On failure, returns a readable message instead of null, so callers cannot test for
			// failure with a null check.
			return " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + ex.getMessage();
		}
	}

	/** 将获取的int转为真正的ip地址 */
	public static String int2ip(int ipInt) {
		StringBuilder sb = new StringBuilder();
		sb.append(ipInt & 0xFF).append(".");
		sb.append((ipInt >> 8) & 0xFF).append(".");
		sb.append((ipInt >> 16) & 0xFF).append(".");
		sb.append((ipInt >> 24) & 0xFF);
		return sb.toString();
	}

	/**
	 * 检查当前的联网方式
	 *
	 * @return 0代表无网络 1代表wifi 2代表2G及其他移动网络 3代表3G 4代表4G
	 */
	public static int getAPNType(Context context) {
		// 结果返回值
		int netType = 0;
		// 获取手机所有连接管理对象
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取NetworkInfo对象
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		// No active network counts as 0.
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();

		if (nType == ConnectivityManager.TYPE_WIFI) {
			return 1;
		} else if (nType == ConnectivityManager.TYPE_MOBILE) {
			// The subtype separates mobile generations; roaming is checked on each branch.
			int nSubType = networkInfo.getSubtype();
			TelephonyManager mTelephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// 4G
			if ((nSubType == TelephonyManager.NETWORK_TYPE_LTE || nSubType == TelephonyManager.NETWORK_TYPE_NR) && !mTelephony.isNetworkRoaming()) {
				// LTE or NR counts as 4G only when not roaming; a roaming LTE link falls through
				// to 2.
				return 4;
			}
			// 3G   联通的3G为UMTS或HSDPA 电信的3G为EVDO
			else if ((nSubType == TelephonyManager.NETWORK_TYPE_UMTS
					|| nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
					|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
					|| nSubType == TelephonyManager.NETWORK_TYPE_HSPA
					|| nSubType == TelephonyManager.NETWORK_TYPE_HSPAP
					|| nSubType == TelephonyManager.NETWORK_TYPE_HSUPA
					|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
					|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B
					|| nSubType == TelephonyManager.NETWORK_TYPE_EHRPD
					|| nSubType == TelephonyManager.NETWORK_TYPE_TD_SCDMA)
					&& !mTelephony.isNetworkRoaming()) {
				// Covers the listed UMTS, HSPA, EVDO, eHRPD and TD-SCDMA subtypes, again only when
				// not roaming.
				return 3;
			}
			// 2G及其他移动网络
			else {
				// Every other mobile subtype, and any roaming 3G or 4G link, is reported as 2.
				return 2;
			}
		} else {
			// Types other than Wi-Fi and mobile, such as Ethernet, also give 0, the same code as
			// having no network.
			return 0;
		}
	}

    /**
     * 获取当前版本
     *
     * @return 版本名，出错时为空字符串
     */
    public static String getVersion() {
        // Reads this app's own package info; on any failure the stack trace is printed and an
        // empty string is returned.
        try {
            PackageInfo pi = MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前版本号
     *
     * @return 版本号，出错时为0
     */
    public static int getVersionCode() {
        // Same lookup as getVersion, giving the integer build code, or 0 on failure.
        try {
            PackageInfo pi = MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
