/*
 * Response wrapper holding status, message, a Power record and group entries.
 */
package com.caltedor.myapplication.ui.me.groupmanager.ktbean

data class GroupBean(
    val data: List<Data>,
    val power: Power,
    val msg: String,
    val status: Int
)
