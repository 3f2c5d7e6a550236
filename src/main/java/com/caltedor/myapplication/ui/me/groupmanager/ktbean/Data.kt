/*
 * One group entry with ids, username and two member lists; the adapter shows only teamUsers.
 */
package com.caltedor.myapplication.ui.me.groupmanager.ktbean

import com.caltedor.myapplication.ui.me.groupmanagernew.ktbena.UsersBean

data class Data(
    val company_id: Int,
    val id: Int,
    val manage_id: Int,
    val parent_id: Int,
    val teamUsers: List<TeamUser>,
    val users: List<UsersBean>,
    val username: String
)
