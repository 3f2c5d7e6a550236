/*
 * Builds a bottom-anchored share picker from the pop_dialog2 layout and turns a tap on one of its
 * five target rows into a Umeng share of a link card. Both public entry points wire the rows the
 * same way; shareWithListenner also adds a callback that runs whenever the dialog goes away. Each
 * row handler first calls shareTo with its platform and the caller's url, image url, title and
 * description, then dismisses the dialog, so the picker closes whatever the share's outcome.
 * shareTo reports success, error or cancel only through toasts and logs, never back to the caller.
 */
package com.caltedor.myapplication.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltedor.myapplication.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shows a bottom dialog with five share targets (Weibo, QQ Zone, QQ, WeChat, WeChat Moments) and
 * sends a web link card through Umeng's ShareAction. Each call keeps its dialog in a local variable,
 * so no static field holds it.
 */
public class UshareUtil {

    /**
     * The arguments are captured by the row handlers and passed unchanged to shareTo only when a
     * row is tapped; nothing is shared just by showing the picker.
     */
    public static void share(final Activity context, final String sharUrl, final String sharImageUrl, final String shareTittle, final String shareContent) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog2);
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflated with a null parent, so the root's own layout width and height are not applied;
        // the window attributes set below decide the size instead.
        View view = inflater.inflate(R.layout.pop_dialog2, null);
        LinearLayout llShareWechat = view.findViewById(R.id.ll_share_wechat);
        LinearLayout llFriend = view.findViewById(R.id.ll_share_friend);
        LinearLayout llShareQQ = view.findViewById(R.id.ll_share_qq);
        LinearLayout llShareQZone = view.findViewById(R.id.ll_share_qqzone);
        LinearLayout llShareWeiBo = view.findViewById(R.id.ll_share_weibo);
        TextView tvCancle = view.findViewById(R.id.tv_share_cancle);
        // Cancel only closes the dialog: no share request starts and no toast appears.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //新浪微博
        llShareWeiBo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share is launched before dismiss, so the request is handed to Umeng while
                // the dialog is still showing; the same two steps repeat for each platform row
                // below.
                shareTo(context, SHARE_MEDIA.SINA, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });

        //QQ空间
        llShareQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(context, SHARE_MEDIA.QZONE, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });


        //QQ
        llShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(context, SHARE_MEDIA.QQ, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });

        //微信
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(context, SHARE_MEDIA.WEIXIN, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });


        //朋友圈
        llFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(context, SHARE_MEDIA.WEIXIN_CIRCLE, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });


        // Window setup happens before show: BOTTOM gravity pins the dialog to the screen bottom,
        // dialogStyle2 supplies the enter and exit animation, and zero decor padding removes the
        // theme's inset so the MATCH_PARENT width below reaches both edges.
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogStyle2);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to lp take effect only once they are written back to the window here.
        mWindow.setAttributes(lp);
        // The content goes in after the window is configured and show comes last, so the dialog
        // first appears already full width at the bottom.
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Wraps the link into a UMWeb card with a title, a description and a thumbnail built from
     * imageUrl, and sends it to one platform through ShareAction. The outcome arrives later on the
     * listener, which only informs the user.
     */
    private static void shareTo(final Activity context, SHARE_MEDIA media, String url, String imageUrl, String title, String content) {
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Success, error and cancel each show a long toast on the passed Activity; onStart
                // does nothing.
                Toast.makeText(context, "您已成功分享", Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享成功了==");
                // The picker itself was already dismissed by its click handler.
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The text is a fixed prefix followed by the throwable's message, so a null
                // message shows as the prefix followed by "null".
                Toast.makeText(context, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享失败==" + t.getMessage());

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(context, "您取消了分享", Toast.LENGTH_LONG).show();
            }
        };
        UMImage image = new UMImage(context, imageUrl);
        UMWeb web = new UMWeb(url);
        //标题
        web.setTitle(title);
        //描述
        web.setDescription(content);
        web.setThumb(image);
        // setPlatform takes the single target tapped in the picker, so each tap produces exactly
        // one share request.
        new ShareAction(context).setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    /**
     * Same picker as share, plus onDismisListenner, which is called on every dismissal of this
     * dialog: from the cancel text, from any of the five share rows, or from any other way the
     * dialog is closed.
     */
    public static void shareWithListenner(final Activity context, final String sharUrl, final String sharImageUrl, final String shareTittle, final String shareContent, final OnDismisListenner onDismisListenner) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog2);
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.pop_dialog2, null);
        LinearLayout llShareWechat = view.findViewById(R.id.ll_share_wechat);
        LinearLayout llFriend = view.findViewById(R.id.ll_share_friend);
        LinearLayout llShareQQ = view.findViewById(R.id.ll_share_qq);
        LinearLayout llShareQZone = view.findViewById(R.id.ll_share_qqzone);
        LinearLayout llShareWeiBo = view.findViewById(R.id.ll_share_weibo);
        TextView tvCancle = view.findViewById(R.id.tv_share_cancle);
        // Registered before show so that even the first dismissal reaches the caller; the
        // parameter named dialog shadows the outer Dialog inside this method.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDismisListenner.dismis();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //新浪微博
        llShareWeiBo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(context, SHARE_MEDIA.SINA, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });

        //QQ空间
        llShareQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(context, SHARE_MEDIA.QZONE, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });


        //QQ
        llShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(context, SHARE_MEDIA.QQ, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });

        //微信
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(context, SHARE_MEDIA.WEIXIN, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });


        //朋友圈
        llFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(context, SHARE_MEDIA.WEIXIN_CIRCLE, sharUrl, sharImageUrl, shareTittle, shareContent);
                dialog.dismiss();
            }
        });


        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogStyle2);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Called with no arguments when the picker from shareWithListenner closes; it does not say
     * which row, if any, was tapped.
     */
    public interface OnDismisListenner {
        public void dismis();
    }
}
