package com.caltedor.myapplication.utils;

/**
 * 弹窗工具 (kept by CustomerDetailsActivity; the call dialog itself is DialogUtils1).
 */
public class DialogUtils {
}
