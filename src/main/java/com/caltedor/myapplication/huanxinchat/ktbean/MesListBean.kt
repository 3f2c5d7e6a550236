/*
 * Holds one message-list entry: timestamps, integer status and type codes, username, and a nested
 * Message payload.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class MesListBean(
    val created_at: String,
    val execution_time: String,
    val id: Int,
    val message: Message,
    val status: Int,
    val type: Int,
    val updated_at: String,
    val user_type: Int,
    val username: String
)
