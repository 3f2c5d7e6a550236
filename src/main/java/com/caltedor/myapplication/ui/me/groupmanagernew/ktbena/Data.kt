/*
 * One element of GroupBean.data, carrying its ids, username and UsersBean list.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena

data class Data(
    val company_id: Int,
    val id: Int,
    val manage_id: Int,
    val parent_id: Int,
    val users: List<UsersBean>,
    val username: String
)
