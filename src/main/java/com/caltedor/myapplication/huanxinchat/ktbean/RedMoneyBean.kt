/*
 * Response wrapper pairing a status code and message string with a list of Data entries.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class RedMoneyBean(
    val data: List<Data>,
    val msg: String,
    val status: Int
)
