package com.caltedor.myapplication.ui.me.groupmanagernew.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.UsersBean
import com.caltedor.myapplication.utils.MyMethodUtils

import de.hdodenhof.circleimageview.CircleImageView

/**
 * One row per team member. The setting button is visible only when manageMode is 1.
 */
class TeamPeopleKAdapter : BaseQuickAdapter<UsersBean, BaseViewHolder>(R.layout.teamuseritem_k) {


    private var manageMode: Int = 0


    override fun convert(helper: BaseViewHolder, item: UsersBean) {
        //将按钮注册了点击事件
        helper.addOnClickListener(R.id.rl_setting)
        val tv_manager = helper.getView<View>(R.id.tv_manager) as TextView
        val tv_name = helper.getView<View>(R.id.tv_name) as TextView
        val rl_setting = helper.getView<View>(R.id.rl_setting) as RelativeLayout
        if (manageMode == 1) {
            rl_setting.visibility = View.VISIBLE
        } else {
            rl_setting.visibility = View.GONE
        }
        val iv_headpic = helper.getView<View>(R.id.iv_headpic) as CircleImageView
        val ll_top = helper.getView<View>(R.id.ll_top) as LinearLayout //主布局
        val is_manage = item.is_manage//是否是管理人员
        // Only an exact empty string hides the role label. The text is still assigned in both
        // cases.
        if (item.role_name == "") {
            tv_manager.visibility = View.GONE
        } else {
            tv_manager.visibility = View.VISIBLE
        }
        tv_manager.text = item.role_name

        MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(item.head_img),iv_headpic as ImageView)
        // With no real_name, a manager (is_manage 1) gets the name view made visible. Anyone else
        // gets only the main layout made visible. In both cases the name text is cleared.
        if (TextUtils.isEmpty(item.real_name)) { //为空的情况
            tv_name.text = ""
            if (is_manage == 1) {
                tv_name.visibility = View.VISIBLE
            } else {
                ll_top.visibility = View.VISIBLE
            }
        } else {
            tv_name.visibility = View.VISIBLE
            ll_top.visibility = View.VISIBLE
            helper.setText(R.id.tv_name, item.real_name)
        }
        // TextUtils.isEmpty treats null and "" alike, so phone text is written only when it has
        // content; otherwise it is cleared.
        if (!TextUtils.isEmpty(item.phone)) {
            helper.setText(R.id.tv_phone, item.phone)
        } else {
            helper.setText(R.id.tv_phone, "")
        }


    }


    /**
     * Call this before binding rows, since convert reads the mode at bind time.
     */
    fun setpage(manageMode: Int) {
        this.manageMode = manageMode
    }


}
