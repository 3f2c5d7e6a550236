/*
 * Each click opens a new poster share dialog and attaches a ShareChoiceListener, which reaches
 * back through this object's activity to do the share.
 */
package com.caltedor.myapplication.booktemplate

import android.view.View

import com.caltedor.myapplication.R
import com.caltedor.myapplication.utils.myview.MyShareDialogForPoster

class ShareClickListener(val activity: BookTeamplateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val myShareDialog = MyShareDialogForPoster(activity, R.style.Theme_Light_Dialog2)
        myShareDialog.setOnChoseClickListenner(ShareChoiceListener(this))
        myShareDialog.show()
    }

}
