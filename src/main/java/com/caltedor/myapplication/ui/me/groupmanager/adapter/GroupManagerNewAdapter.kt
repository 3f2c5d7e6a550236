/*
 * Binds one row per Data: it shows the group name and member count, hides the edit button when
 * parent_id is 0, and nests a TeamPeopleAdapter list of the group's members. Tapping a member's
 * settings area opens RightSettingActivity with the group id, that member's id and the company id
 * as extras.
 */
package com.caltedor.myapplication.ui.me.groupmanager.adapter

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.me.groupmanager.activity.RightSettingActivity
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.Data
import com.caltedor.myapplication.utils.MyLog

class GroupManagerNewAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_groupmanagernew) {
    override fun convert(helper: BaseViewHolder, item: Data) {
        // Clicks on these two views go to the OnItemChildClickListener set on this adapter, not to
        // code here.
        helper.addOnClickListener(R.id.tv_edt)
        helper.addOnClickListener(R.id.tv_addnewmember)
        val tv_edt = helper.getView<TextView>(R.id.tv_edt)
        if (item.parent_id == 0) { //编辑 按钮隐藏
            tv_edt.visibility = View.GONE
        } else {
            tv_edt.visibility = View.VISIBLE
        }
        val list = helper.getView<RecyclerView>(R.id.rv_members)

        helper.setText(R.id.tv_teamname, item.username)

        val teamUsers = item.teamUsers

        val size = teamUsers.size
        // For example, three team users show "团队成员 3人"; an empty list shows the no-members text
        // instead.
        if (size == 0) {
            helper.setText(R.id.tv_teamcount, "暂无团队成员")
        } else {
            helper.setText(R.id.tv_teamcount, "团队成员 ${size}人")
        }

        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous group's members or click handler.
        val teamPeopleAdapter = TeamPeopleAdapter()
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = teamPeopleAdapter
        teamPeopleAdapter.setNewData(item.teamUsers)
        val company_id = item.company_id
        val id = item.id
        val position = helper.layoutPosition
        teamPeopleAdapter.onItemChildClickListener =object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Here position is the nested list's row, and it indexes item.teamUsers correctly
                // because that same list was passed to setNewData.
                val userId = item.teamUsers[position].id
                MyLog.e("获取到的userId" + userId+"公司id"+company_id)
                val intent = Intent(list.context, RightSettingActivity::class.java)
                intent.putExtra("teamid",id)
                intent.putExtra("user_id",userId) //被修改用户的id
                intent.putExtra("comid",company_id)

                list.context.startActivity(intent)
            }
        }



    }
}
