/*
 * Three integer fields, carried in GroupBean alongside the group list.
 */
package com.caltedor.myapplication.ui.me.groupmanager.ktbean

data class Power(
    val CJ: Int,
    val TJ: Int,
    val GL: Int
)
