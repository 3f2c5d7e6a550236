package com.qiniu.android.common;

/** Stand-in for Qiniu's storage region. */
public abstract class Zone {
}
