/*
 * Immutable message payload with text, picture, link and type strings, plus a list of integer user
 * ids.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class Message(
    val content: String,
    val message: String,
    val pic: String,
    val title: String,
    val url: String,
    val type: String,
    val users: List<Int>,
    val type_value: String
)
