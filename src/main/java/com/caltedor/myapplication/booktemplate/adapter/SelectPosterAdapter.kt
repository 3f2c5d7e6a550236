/*
 * Binds each building entry to a list row: the row shows the entry's name, reports taps on
 * rl_select through the adapter's child-click listener, and shows or clears a check image. The
 * isFirst flag, fixed at construction, picks which of the entry's two selection flags drives that
 * image.
 */
package com.caltedor.myapplication.booktemplate.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.home.bean.PosterDataBean

class SelectPosterAdapter(private var isFirst: Boolean) : BaseQuickAdapter<PosterDataBean.DataBean.BuildingBean, BaseViewHolder>(R.layout.selectitem) {


    override fun convert(helper: BaseViewHolder?, item: PosterDataBean.DataBean.BuildingBean?) {

        helper!!.setText(R.id.tv_floor, item?.name)
        helper.addOnClickListener(R.id.rl_select)

        val ivIssSelect = helper.getView<ImageView>(R.id.iv_isSlect)
        if (isFirst) {
            val select = item?.isFirstSelected
            if (select!!) {
                ivIssSelect.setImageResource(R.drawable.select_poster)
            } else {
                // Resource id 0 clears the image, so a recycled row that was checked before does
                // not keep the check.
                ivIssSelect.setImageResource(0)
            }
        } else {
            val select = item?.isSecondSelected
            if (select!!) {
                ivIssSelect.setImageResource(R.drawable.select_poster)
            } else {
                ivIssSelect.setImageResource(0)
            }
        }
    }
}
