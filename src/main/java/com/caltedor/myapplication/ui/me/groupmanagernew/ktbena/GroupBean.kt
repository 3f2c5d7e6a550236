/*
 * Groups a list of Data with one Power, a msg string and an Int status.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena

data class GroupBean(
    val data: List<Data>,
    val power: Power,
    val msg: String,
    val status: Int
)
