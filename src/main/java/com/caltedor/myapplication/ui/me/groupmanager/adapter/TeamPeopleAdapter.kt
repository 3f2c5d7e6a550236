/*
 * Binds one team member row: a manager badge, a round head image loaded from head_img, the real
 * name and the phone. Whether the top name block shows depends on both the real name and
 * is_manage, and the row's settings area is exposed as a child click.
 */
package com.caltedor.myapplication.ui.me.groupmanager.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.TeamUser
import com.caltedor.myapplication.utils.MyMethodUtils

import de.hdodenhof.circleimageview.CircleImageView

class TeamPeopleAdapter : BaseQuickAdapter<TeamUser, BaseViewHolder>(R.layout.teamuseritem) {
    override fun convert(helper: BaseViewHolder, item: TeamUser) {
        // Taps reach the listener that GroupManagerNewAdapter installs, which opens the
        // right-setting screen for this member.
        helper.addOnClickListener(R.id.rl_setting)
        val tv_manager = helper.getView<TextView>(R.id.tv_manager)
        val civ_head = helper.getView<CircleImageView>(R.id.civ_head)
        val ll_top = helper.getView<LinearLayout>(R.id.ll_top)

        val is_manage = item.is_manage
        val tv_top = helper.getView<TextView>(R.id.tv_top)

        // The badge shows for any nonzero is_manage, while the name branch below checks for
        // exactly 1.
        if (is_manage == 0) {
            tv_manager.visibility = View.GONE
        } else {
            tv_manager.visibility = View.VISIBLE
        }

        val image_url = MyMethodUtils.getImageUrl(item.head_img)
        MyMethodUtils.loadImageForHead(image_url, civ_head)

        // With no real name, a member whose is_manage is 1 keeps ll_top visible but hides tv_top,
        // and anyone else loses the whole ll_top block.
        if (TextUtils.isEmpty(item.real_name)) {
            if (is_manage == 1) {//管理员
                tv_top.visibility = View.GONE
                ll_top.visibility = View.VISIBLE
            } else { //普通员工
                ll_top.visibility=View.GONE
            }
        } else {//有真实姓名
            // This is set explicitly because on a recycled view the manager branch may have hidden
            // tv_top.
            tv_top.visibility = View.VISIBLE
            ll_top.visibility=View.VISIBLE
            helper.setText(R.id.tv_top, item.real_name)
        }

        // An empty phone clears tv_phone's text.
        if (!TextUtils.isEmpty(item.phone)) {
            helper.setText(R.id.tv_phone, item.phone)
        } else {
            helper.setText(R.id.tv_phone, "")
        }
    }
}
