/*
 * Binds one team card per Data item: the team name, a member-count label and a nested member list
 * driven by TeamPeopleKAdapter. Three flags stored by setPage decide which controls appear, so
 * setPage has to run before rows bind, or rows must be refreshed after it. Clicks on the edit and
 * add-member containers are registered here and reach this adapter's item-child click listener.
 * Clicks inside the nested list open RightSettingKActivity with that member's and team's
 * identifiers, but only in manage mode.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.adapter

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.me.groupmanager.ktbean.Data
import com.caltedor.myapplication.ui.me.groupmanagernew.RightSettingKActivity
import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.UsersBean
import com.caltedor.myapplication.utils.MyLog

class GroupManagerNewKAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_groupmanagernew_k) {

    /**
     * 1 shows each member's settings button in the nested list and lets its click open the rights
     * screen; any other value does neither.
     */
    private var manageMode: Int = 0
    /**
     * 1 shows the add-member control on every card; any other value hides it.
     */
    private var canAddMember: Int = 0
    /**
     * 1 allows the edit control, but only on cards whose parent_id is not 0.
     */
    private var canEdit: Int = 0

    override fun convert(helper: BaseViewHolder, item: Data) {
        //将按钮注册了点击事件
        helper.addOnClickListener(R.id.ll_edt)
        helper.addOnClickListener(R.id.ll_addnewmember)
        val rl_edit = helper.getView<View>(R.id.ll_edt) as LinearLayout
        val ll_addnewmember = helper.getView<View>(R.id.ll_addnewmember) as LinearLayout
        if (canAddMember == 1) {
            //0不能新增成员，1.可以新增成员
            ll_addnewmember.visibility = View.VISIBLE
        } else {
            ll_addnewmember.visibility = View.GONE
        }
        // Example: canEdit 1 with parent_id 0 still hides edit, while canEdit 1 with parent_id 5
        // shows it.
        if (canEdit == 1 && item.parent_id != 0) {
            //0不能编辑成员。1.可以编辑成员
            rl_edit.visibility = View.VISIBLE
        } else {
            rl_edit.visibility = View.GONE
        }
        val lv = helper.getView<View>(R.id.rv_members) as RecyclerView//成员列表

        helper.setText(R.id.tv_teamname, item.username)
        val users = item.users
        val size = users.size
        // An empty member list gets placeholder text instead of a count; 3 users would put 3 into
        // the count text.
        if (size == 0) {
            helper.setText(R.id.tv_teamcount, "暂无团队成员")
        } else {
            helper.setText(R.id.tv_teamcount, "团队成员 " + size + "人")
        }
        // A new nested adapter and layout manager are made on every bind, so a recycled card never
        // keeps the previous team's member list or click listener.
        val adapter = TeamPeopleKAdapter()
        lv.layoutManager = LinearLayoutManager(lv.getContext())//给RecyclerView 设置 LayoutManager
        lv.adapter = adapter
        adapter.setNewData(item.users)
        val companyId = item.company_id
        val id = item.id
        helper.layoutPosition
        val parentId = item.parent_id
        val username = item.username
        // The nested adapter copies the manage mode at bind time; a later setPage call reaches it
        // only after this card binds again.
        adapter.setpage(manageMode)
        adapter.notifyDataSetChanged()

        // The listener captures this card's company id, team id, parent id and name, so a member
        // click sends the team the card was bound with.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Outside manage mode a member click does nothing.
                if (manageMode == 1) {
                    val user_id = users[position].id
                    MyLog.e("获取到的userId" + user_id + "公司id" + companyId + "角色id" + adapter.data[position].role_id)
                    val context = lv.context
                    val intent = Intent(context, RightSettingKActivity::class.java)
                    intent.putExtra("user_id", user_id)
                    intent.putExtra("comid", companyId)
                    intent.putExtra("teamid", id)
                    intent.putExtra("parent_id", parentId)
                    intent.putExtra("name", username)
                    intent.putExtra("config_id", adapter.data[position].config_id)
                    intent.putExtra("real_name", adapter.data[position].real_name)
                    intent.putExtra("role_name", adapter.data[position].role_name)
                    intent.putExtra("role_id", adapter.data[position].role_id)
                    lv.getContext().startActivity(intent)
                }
            }
        })

    }


    /**
     * Only stores the flags and does not refresh, so rows already on screen keep their old state
     * until the caller notifies the adapter.
     */
    fun setPage(manageMode: Int, canEdit: Int, canAddMember: Int) {
        this.manageMode = manageMode
        this.canAddMember = canAddMember
        this.canEdit = canEdit
    }
}
