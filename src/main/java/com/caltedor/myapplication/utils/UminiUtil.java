/*
 * Shares a web card to WeChat through the Umeng share SDK. Both shareMini overloads wrap the
 * thumbnail, as a Bitmap or as an image URL, in a UMImage and pass it on to share. share builds
 * the link, fills in title, description and thumbnail, and reports to the given listener.
 */
package com.caltedor.myapplication.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享小程序 to a WeChat friend: a card with title, text and thumbnail that opens the user's card
 * page (isCard, id = user) or the sales-control page (id = pano_config_id).
 */
public class UminiUtil {

    public static void shareMini(boolean isCard, Activity activity, int id, String title, String content, Bitmap thumb, UMShareListener listener) {
        share(isCard, activity, id, title, content, new UMImage(activity, thumb), listener);
    }

    public static void shareMini(boolean isCard, Activity activity, int id, String title, String content, String thumbUrl, UMShareListener listener) {
        share(isCard, activity, id, title, content, new UMImage(activity, thumbUrl), listener);
    }

    private static void share(boolean isCard, Activity activity, int id, String title, String content, UMImage thumb, UMShareListener listener) {
        // isCard picks the link: SHARE_URL with user_id, or rootUrl plus the applets-share path
        // with pano_config_id. For example, id 42 ends the second link in "pano_config_id=42".
        String url = isCard ? Urls.SHARE_URL + "?user_id=" + id
                : Urls.rootUrl + "api/v2/program/applets-share?pano_config_id=" + id;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(thumb);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(listener).share();
    }
}
