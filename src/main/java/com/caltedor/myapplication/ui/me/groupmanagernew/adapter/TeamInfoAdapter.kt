/*
 * Lists team entries in the same row layout as ProjectAdapter but with different icons. Status 1
 * shows the yes icon on a light grey background, and any other status shows the no icon on white.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.TeamInfoBean

class TeamInfoAdapter : BaseQuickAdapter<TeamInfoBean.DataBean, BaseViewHolder>(R.layout.project_responsebilty_item) {

    override fun convert(helper: BaseViewHolder, item: TeamInfoBean.DataBean) {
        helper.setText(R.id.tv_project_name, item.name)
        // Row clicks go to the adapter's item-child click listener, so any change to status has to
        // be made by the caller.
        helper.addOnClickListener(R.id.rl_item)
        val rl_item = helper.getView<View>(R.id.rl_item) as RelativeLayout
        val iv_isSelect = helper.getView<View>(R.id.iv_isSelect) as ImageView
        if (item.status == 1) {
            iv_isSelect.setImageResource(R.drawable.yes_project)
            rl_item.setBackgroundColor(Color.parseColor("#FBFBFB"))
        } else {
            iv_isSelect.setImageResource(R.drawable.no_project)
            rl_item.setBackgroundColor(Color.parseColor("#FFFFFF"))

        }

    }
}
