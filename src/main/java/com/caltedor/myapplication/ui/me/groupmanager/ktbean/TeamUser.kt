/*
 * Team member bound by TeamPeopleAdapter; a nonzero is_manage shows the manager badge.
 */
package com.caltedor.myapplication.ui.me.groupmanager.ktbean

data class TeamUser(
    val head_img: String,
    val id: Int,
    val is_manage: Int,
    val phone: String,
    val real_name: String
)
