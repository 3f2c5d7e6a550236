/*
 * Shows building entries, each with its name and a selection mark. The item's isSelect flag picks
 * either the checked icon on a light grey background or the unchecked icon on white. Clicks on
 * rl_item go to the adapter's item-child click listener, which has to change isSelect and refresh
 * the row for the mark to change.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.NewHomeBean

class ProjectAdapter : BaseQuickAdapter<NewHomeBean.DataBean.BuildingsBean, BaseViewHolder>(R.layout.project_responsebilty_item) {

    override fun convert(helper: BaseViewHolder, item: NewHomeBean.DataBean.BuildingsBean) {
        helper.setText(R.id.tv_project_name, item.name)
        helper.addOnClickListener(R.id.rl_item)
        val rl_item = helper.getView<View>(R.id.rl_item) as RelativeLayout
        val iv_isSelect = helper.getView<View>(R.id.iv_isSelect) as ImageView
        // Both branches set the icon and the background, so a recycled row never keeps the
        // previous item's look.
        if (item.isSelect) {
            iv_isSelect.setImageResource(R.drawable.icon_select_yes000)
            rl_item.setBackgroundColor(Color.parseColor("#FBFBFB"))
        } else {
            iv_isSelect.setImageResource(R.drawable.icon_select_nobbb)
            rl_item.setBackgroundColor(Color.parseColor("#FFFFFF"))

        }

    }
}
