/*
 * Response wrapper holding a status code, a message and the list of Data entries.
 */
package com.caltedor.myapplication.huanxinchat.bean

data class MesBean(
    val `data`: List<Data>,
    val msg: String,
    val status: Int
)
