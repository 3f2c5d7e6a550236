/*
 * Describes one user in Data.users; config_id is a String while the other ids are Int.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena

data class UsersBean(
    val head_img: String,
    val id: Int,
    val is_manage: Int,
    val phone: String,
    //名字
    val real_name: String,
    //角色
    val role_name: String,
    val role_id: Int,
    val config_id: String
)
