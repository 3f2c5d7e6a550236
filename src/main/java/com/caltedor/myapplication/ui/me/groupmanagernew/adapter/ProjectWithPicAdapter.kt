/*
 * Lists rights entries with a name, a thumbnail and a selection mark. Status 1 counts as selected
 * and any other value as not selected. The thumbnail path goes through MyMethodUtils.getImageUrl
 * before it is loaded into iv_bpic. The stored position is only written to the log on each bind
 * and does not affect what is shown.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.RightSettingBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils

class ProjectWithPicAdapter(
        position: Int?) : BaseQuickAdapter<RightSettingBean.DataBean, BaseViewHolder>(R.layout.project_withpic_item) {

    /**
     * Must be non-null both at construction and in setPosition, because a null makes !! throw a
     * NullPointerException.
     */
    var position: Int = position!!

    fun setPosition(position: Int?) {
        this.position = position!!
    }

    protected override fun convert(helper: BaseViewHolder, item: RightSettingBean.DataBean) {
        helper.setText(R.id.tv_project_name, item.name)
        // Clicks on the whole row go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.rl_item)
        val rl_item = helper.getView<View>(R.id.rl_item) as RelativeLayout
        val iv_isSelect = helper.getView<View>(R.id.iv_isSelect) as ImageView
        val iv_bpic = helper.getView<View>(R.id.iv_bpic) as ImageView
        MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(item.thumb_img), iv_bpic)
        MyLog.e("当前位置是：" + this.position)
        // Setting both the icon and the background in each branch resets recycled rows.
        if (item.status == 1) {
            iv_isSelect.setImageResource(R.drawable.icon_select_yes000)
            rl_item.setBackgroundColor(Color.parseColor("#FBFBFB"))
        } else {
            iv_isSelect.setImageResource(R.drawable.icon_select_nobbb)
            rl_item.setBackgroundColor(Color.parseColor("#FFFFFF"))

        }


    }
}
