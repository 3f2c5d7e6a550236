/*
 * Static helpers that read device and app facts: the Android ID, locale language, model, OS
 * release, app version name and code, connection type and a local IPv4 address. The methods that
 * use MyApplication.getContext() need that application context to exist before they run; the
 * others take a Context argument. A lookup that can fail returns an empty string or 0 instead of
 * throwing, for the failures each method catches or checks.
 */
package com.caltedor.myapplication.utils.jpush;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.caltedor.myapplication.MyApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

/**
 * 设备信息 for the request headers (user-agent, me_id, network, ip).
 */
public class SystemUtils {

    /** 设备ID (ANDROID_ID) */
    public static String getDeviceID() {
        String id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null is mapped to "" so callers get a non-null string.
        return id == null ? "" : id;
    }

    /** 当前手机系统语言, e.g. "zh" */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 手机系统版本号, e.g. "9" */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 版本名, "" when unknown */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** 版本号, 0 when unknown */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 stands for a failed package lookup.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for no extra package details; a NameNotFoundException becomes null,
            // which both version getters turn into their defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 联网方式: "wifi", "mobile", or "" without a connection */
    public static String getWifi() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both lead to the empty result below.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Every connected type other than TYPE_WIFI, such as ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** 内网IP: the first IPv4 address of a network interface other than loopback, "" if none */
    public static String getInNetIp(Context context) {
        try {
            // getNetworkInterfaces returns null when no interfaces are found, and Collections.list
            // would throw on null; the list is fetched again for the loop below.
            if (NetworkInterface.getNetworkInterfaces() == null) {
                return "";
            }
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Interfaces and addresses are tried in enumeration order and the first
                    // non-loopback IPv4 address wins; IPv6 addresses are skipped, so a device with
                    // only IPv6 gets "".
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return "";
        }
        return "";
    }
}
