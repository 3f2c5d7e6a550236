/*
 * Has the same fields as DevClient, but never equals a DevClient.
 */
package com.caltedor.myapplication.huanxinchat.ktbean

data class IntClient(
    val channel_user_id: Int,
    val client_name: String,
    val company_client_id: Int,
    val id: Int
)
