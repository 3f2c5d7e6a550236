/*
 * Holds three Int values, nested once inside each GroupBean as its power field.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew.ktbena

data class Power(
    val CJ: Int,
    val TJ: Int,
    val GL: Int
)
