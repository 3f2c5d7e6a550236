/*
 * Pairs a district name with its numeric id as one value.
 */
package com.caltedor.myapplication.ui.me.bean

data class Condition(
    val district_name: String,
    val id: Int
)
