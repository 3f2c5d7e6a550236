/*
 * Bundles Condition entries, industry and status strings, and X records into one value.
 */
package com.caltedor.myapplication.ui.me.bean

data class TelephoneBean(
    val condition : ArrayList<Condition>,
    val industry : List<String>,
    val list : List<X>,
    val status : List<String>
)
