package com.umeng.socialize.bean;

/** Stand-in for Umeng Share's platforms: only those the app names. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
