/*
 * Turns the poster share dialog's chosen position into a WeChat target and hands it to shareTo on
 * the activity held by the ShareClickListener that created this listener.
 */
package com.caltedor.myapplication.booktemplate

import com.caltedor.myapplication.utils.myview.MyShareDialogForPoster
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareChoiceListener(private val clickListener: ShareClickListener) : MyShareDialogForPoster.OnChoseClickListenner {
    override fun onClick(position: Int) {
        // 0 shares to a WeChat chat, anything else to WeChat Moments
        if (position == 0) {
            clickListener.activity.shareTo(SHARE_MEDIA.WEIXIN)
        } else {
            clickListener.activity.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)

        }

    }


}
